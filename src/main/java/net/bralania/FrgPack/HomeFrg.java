/*
 * Builds a home page of horizontal movie rows, each filled from one array of a single JSON
 * document fetched from UtCon.HOME_URL. onCreateView binds the views, creates empty lists and sets
 * up each RecyclerView. If the network check passes, it also starts the Home task. Home downloads
 * the text off the UI thread, parses it into the lists and into static fields, then calls
 * setResult, which attaches an adapter to each non-empty row and hides empty ones. The static
 * fields outlive any one view, and some of them are read by the click handlers that open genre,
 * list and store screens. onDestroyView cancels a fetch that is still running.
 */
package net.bralania.FrgPack;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralania.kmoviefreehd.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import net.bralania.AdPack.Channel;
import net.bralania.AdPack.DataBig;
import net.bralania.AdPack.FronCatAdapter;
import net.bralania.ItPack.ItemCat;
import net.bralania.ItPack.ItemChan;
import net.bralania.ItPack.ItemDec;
import net.bralania.SetPack.UJson;
import net.bralania.SetPack.UtCon;
import net.bralania.kmoviefreehd.DetGenAct;
import net.bralania.kmoviefreehd.FeatAct;
import net.bralania.kmoviefreehd.MainActivity;
import net.bralania.kmoviefreehd.NewAct;
import net.bralania.kmoviefreehd.ReqallAct;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFrg extends Fragment{

    private static String LOG_TAG = "EXAMPLE";
    private ProgressBar progressBar;
    public static Integer InterFb;
    public static String ads_inter = "",Typeads="";
    public static String intersial_adm = "";
    public static String banner_id = "";
    public static String banner_adm = "";

    /**
     * Holds all the rows. It is hidden while loading, when no data came back, and while a server
     * message fills msgFront.
     */
    NestedScrollView mScrollView;
    /**
     * Shown only when the fetch returns null or empty text.
     */
    RelativeLayout noData;
    ProgressBar mProgressBar;
    FronCatAdapter mCatadapter;

    /**
     * Each of these layouts except msgFront wraps one row's title and list, and setResult shows it
     * only when that row's list has items. msgFront is the message panel that takes the place of
     * the scroll view when Message is non-empty.
     */
    RelativeLayout msgFront,rnewrelease,radventure, raction,rpopular,rrandom, rscifi,ranimation,rhororthriler, rdramaromance,rcomedycrime, rrequest;
    RecyclerView mCatView, mLatestView, mFeaturedView, mRandomView, mActionView, mAdventureView, mAnimationView, mScifiView, mHorthriView, mDraromView, mComcrimeView, mRequestView;
    ImageView img_bg, imgUpdate;
    TextView txtpesan, txtLink;
    /**
     * btnDismiss and btnUpdate belong to the message panel. The other buttons open full screens
     * for a row.
     */
    Button btnDismiss, btnUpdate, btnnewUpdate, btnPopular, btnAction, btnAdventure, btnAnimation, btnScifi, btnHorthri, btnDrarom, btnComcrime, btnRequest;
    RelativeLayout lupdate;


    /**
     * Featured and random rows use DataBig and the other channel rows use Channel. setResult
     * creates each adapter anew over the list that Home filled.
     */
    DataBig mFeaturedAdapter;
    DataBig mRandomAdapter;
    Channel mLatestAdapter;
    Channel mActionAdapter,mAnimationAdapter,mAdventureAdapter,mScifiAdapter,mHorthriAdapter,mDraromAdapter,mComcrimeAdapter,mRequestAdapter;

    /**
     * Home.onPostExecute fills these lists in place, and setResult hands them to adapters only
     * afterwards. Categories go into mListItem as ItemCat, and every other row goes into its list
     * as ItemChan.
     */
    ArrayList<ItemCat> mListItem;
    ArrayList<ItemChan> mLatestList;
    ArrayList<ItemChan> mActionList;
    ArrayList<ItemChan> mAnimationList;
    ArrayList<ItemChan> mAdventureList;
    ArrayList<ItemChan> mScifiList;
    ArrayList<ItemChan> mFeaturedList;
    ArrayList<ItemChan> mRandomList;
    ArrayList<ItemChan> mHorthriList;
    ArrayList<ItemChan> mDraromList;
    ArrayList<ItemChan> mComcrimeList;
    ArrayList<ItemChan> mRequestList;

    private FragmentManager fragmentManager;
    /**
     * Kept so onDestroyView can cancel the fetch. It stays null when the network check failed.
     */
    private AsyncTask<String, Void, String> mHomeTask;


    /**
     * count_showawal is the raw count_show text from the last app entry, and count_show is its
     * parsed value. Both are static, so they keep the last parsed values across views.
     */
    public static String count_showawal;
    public static int count_show;

    public static String pacname;
    /**
     * Category id for each genre row, copied from cat_id of the last entry in that genre's array
     * and sent to DetGenAct as the Id extra. If the array was empty or never parsed, the field
     * keeps the value from an earlier load, or null if there was none, and the button sends that.
     */
    public static String bAction;
    public static String bAdventure;
    public static String bAnimation;
    public static String bScifi;
    public static String bHorthri;
    public static String bDrarom;
    public static String bComcrime;
    public static String bRequest;

    /**
     * Message and Link come from the last entry of the app array. A non-empty Message makes
     * setResult show the message panel in place of the rows, and a non-empty Link also shows its
     * update button. Link is appended to store addresses as an app id. Being static, both survive
     * between views, so a load whose app array is empty keeps the old values.
     */
    public static String Message = "";
    public static String Link = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        final View view = inflater.inflate(R.layout.frag_home, container, false);


        // All views are looked up before the task starts. execute runs onPreExecute at once on
        // this thread, and it touches mScrollView and progressBar.
        mScrollView = view.findViewById(R.id.fronthome);
        msgFront = view.findViewById(R.id.msgfront);
        mLatestView = view.findViewById(R.id.rv_latest);
        mActionView = view.findViewById(R.id.rv_action);
        mAnimationView = view.findViewById(R.id.rv_animation);



        progressBar = view.findViewById(R.id.progressBar);
        lupdate = view.findViewById(R.id.l_update);
        noData = view.findViewById(R.id.nodata);

        rnewrelease= view.findViewById(R.id.newrelease);
        rpopular= view.findViewById(R.id.popular);
        rrandom= view.findViewById(R.id.random);
        raction= view.findViewById(R.id.action);
        radventure= view.findViewById(R.id.adventure);
        ranimation= view.findViewById(R.id.animation);
        rscifi= view.findViewById(R.id.scifi);
        rhororthriler= view.findViewById(R.id.hororthriler);
        rdramaromance= view.findViewById(R.id.dramaromance);
        rcomedycrime= view.findViewById(R.id.comedycrime);
        rrequest= view.findViewById(R.id.requestmovi);




        mAdventureView = view.findViewById(R.id.rv_adventure);
        mScifiView = view.findViewById(R.id.rv_scifi);
        mHorthriView = view.findViewById(R.id.rv_horthri);
        mDraromView = view.findViewById(R.id.rv_drarom);
        mComcrimeView = view.findViewById(R.id.rv_comcrime);
        mRequestView = view.findViewById(R.id.rv_request);



        mCatView = view.findViewById(R.id.rv_category);
        mFeaturedView = view.findViewById(R.id.rv_featured);
        mRandomView = view.findViewById(R.id.rv_random);

        imgUpdate= view.findViewById(R.id.pic_update);

        txtpesan = view.findViewById(R.id.psn);
        txtLink = view.findViewById(R.id.link);
        btnDismiss = view.findViewById(R.id.dismiss);
        btnUpdate = view.findViewById(R.id.tomupdate);
        btnnewUpdate= view.findViewById(R.id.btn_update);
        btnPopular= view.findViewById(R.id.btn_popular);
        btnAction= view.findViewById(R.id.btn_action);
        btnAdventure= view.findViewById(R.id.btn_adventure);
        btnAnimation= view.findViewById(R.id.btn_animation);
        btnScifi= view.findViewById(R.id.btn_scifi);
        btnHorthri= view.findViewById(R.id.btn_horthri);
        btnDrarom= view.findViewById(R.id.btn_drarom);
        btnComcrime= view.findViewById(R.id.btn_comcrime);
        btnRequest= view.findViewById(R.id.btn_requestmovi);


        mLatestList = new ArrayList<>();
        mActionList = new ArrayList<>();
        mAnimationList = new ArrayList<>();
        mAdventureList = new ArrayList<>();
        mScifiList = new ArrayList<>();
        mHorthriList = new ArrayList<>();
        mDraromList = new ArrayList<>();
        mComcrimeList = new ArrayList<>();
        mRequestList = new ArrayList<>();

        mListItem = new ArrayList<>();
        mFeaturedList = new ArrayList<>();
        mRandomList = new ArrayList<>();
        fragmentManager = getActivity().getSupportFragmentManager();


        //inisialisasi title listview horizontal
        mLatestView.setHasFixedSize(false);
        // Every row repeats the same setup: size not fixed, nested scrolling turned off so the
        // RecyclerView does not run nested scrolling with the outer NestedScrollView, a horizontal
        // LinearLayoutManager, and an ItemDec decoration built with the item_offset dimension. A
        // new row needs the same four calls before setResult gives it an adapter.
        mLatestView.setNestedScrollingEnabled(false);
        mLatestView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false));
        mLatestView.addItemDecoration(new ItemDec(getActivity(), R.dimen.item_offset));


        mFeaturedView.setHasFixedSize(false);
        mFeaturedView.setNestedScrollingEnabled(false);
        mFeaturedView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false));
        mFeaturedView.addItemDecoration(new ItemDec(getActivity(), R.dimen.item_offset));

        mRandomView.setHasFixedSize(false);
        mRandomView.setNestedScrollingEnabled(false);
        mRandomView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false));
        mRandomView.addItemDecoration(new ItemDec(getActivity(), R.dimen.item_offset));


        mCatView.setHasFixedSize(false);
        mCatView.setNestedScrollingEnabled(false);
        // The category row is set up like the others but has no wrapping section. setResult gives
        // it an adapter even when mListItem is empty.
        mCatView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false));
        mCatView.addItemDecoration(new ItemDec(getActivity(), R.dimen.item_offset));


        mActionView.setHasFixedSize(false);
        mActionView.setNestedScrollingEnabled(false);
        mActionView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false));
        mActionView.addItemDecoration(new ItemDec(getActivity(), R.dimen.item_offset));


        mAdventureView.setHasFixedSize(false);
        mAdventureView.setNestedScrollingEnabled(false);
        mAdventureView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false));
        mAdventureView.addItemDecoration(new ItemDec(getActivity(), R.dimen.item_offset));


        mAnimationView.setHasFixedSize(false);
        mAnimationView.setNestedScrollingEnabled(false);
        mAnimationView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false));
        mAnimationView.addItemDecoration(new ItemDec(getActivity(), R.dimen.item_offset));



        mScifiView.setHasFixedSize(false);
        mScifiView.setNestedScrollingEnabled(false);
        mScifiView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false));
        mScifiView.addItemDecoration(new ItemDec(getActivity(), R.dimen.item_offset));


        mHorthriView.setHasFixedSize(false);
        mHorthriView.setNestedScrollingEnabled(false);
        mHorthriView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false));
        mHorthriView.addItemDecoration(new ItemDec(getActivity(), R.dimen.item_offset));


        mDraromView.setHasFixedSize(false);
        mDraromView.setNestedScrollingEnabled(false);
        mDraromView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false));
        mDraromView.addItemDecoration(new ItemDec(getActivity(), R.dimen.item_offset));

        mComcrimeView.setHasFixedSize(false);
        mComcrimeView.setNestedScrollingEnabled(false);
        mComcrimeView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false));
        mComcrimeView.addItemDecoration(new ItemDec(getActivity(), R.dimen.item_offset));

        mRequestView.setHasFixedSize(false);
        mRequestView.setNestedScrollingEnabled(false);
        mRequestView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false));
        mRequestView.addItemDecoration(new ItemDec(getActivity(), R.dimen.item_offset));


        //cek jaringan
        if (!UJson.isNetworkAvailable(getActivity())) {
            // With no network the task is never started, so mHomeTask stays null and every list
            // stays empty. setResult never runs, so no adapters are set and the rows keep their
            // layout defaults.
            showToast(getString(R.string.conne_msg1));
        } else {
            // An AsyncTask instance can be executed only once, so each new view creates its own
            // Home task. The lists it fills were just created above, so each view starts with
            // empty lists. onDestroyView cancels the task, so it never fills a view that is gone.
            mHomeTask = new Home().execute(UtCon.HOME_URL);
        }

        // Opens the store entry for MainActivity.linkUpdate, which Home sets from update_link. It
        // tries a market: address first and, if no app handles that and ActivityNotFoundException
        // is thrown, opens the store web page instead.
        imgUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MainActivity.linkUpdate)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "http://play.google.com/store/apps/details?id=" + MainActivity.linkUpdate)));
                }

            }
        });

        // Closes the message panel and shows the rows again. The panel stays closed until
        // setResult runs again with a non-empty Message.
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScrollView.setVisibility(View.VISIBLE);
                msgFront.setVisibility(View.GONE);
            }
        });
        // Opens the store web page for Link directly, without the market: attempt that imgUpdate
        // makes, then closes the panel the same way btnDismiss does.
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Link)));
                msgFront.setVisibility(View.GONE);
                mScrollView.setVisibility(View.VISIBLE);
            }
        });
        // The list buttons open full screens with no extras: NewAct for new releases, FeatAct for
        // popular and ReqallAct for requests.
        btnnewUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(getContext(),NewAct.class);
                startActivity(i);
            }
        });
        btnPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(getContext(),FeatAct.class);
                startActivity(i);
            }
        });
        // The genre buttons all open DetGenAct with the genre's static category id as Id and a
        // fixed screen title as name. The id is read at click time, so a tap before Home finishes
        // sends the previous load's id, or null if there was none.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(getContext(),DetGenAct.class);
                i.putExtra("Id",bAction);
                i.putExtra("name","Chose Your Action");
                startActivity(i);
            }
        });
        btnAdventure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(getContext(),DetGenAct.class);
                i.putExtra("Id",bAdventure);
                i.putExtra("name","Adventure Time");
                startActivity(i);
            }
        });
        btnAnimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(getContext(),DetGenAct.class);
                i.putExtra("Id",bAnimation);
                i.putExtra("name","Enjoy Animation");
                startActivity(i);
            }
        });
        btnScifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(getContext(),DetGenAct.class);
                i.putExtra("Id",bScifi);
                i.putExtra("name","More Science Fiction");
                startActivity(i);
            }
        });
        btnHorthri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(getContext(),DetGenAct.class);
                i.putExtra("Id",bHorthri);
                i.putExtra("name","Don't Watch Alon");
                startActivity(i);
            }
        });
        btnDrarom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(getContext(),DetGenAct.class);
                i.putExtra("Id",bDrarom);
                i.putExtra("name","More Drama and Romance");
                startActivity(i);
            }
        });
        btnComcrime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(getContext(),DetGenAct.class);
                i.putExtra("Id",bComcrime);
                i.putExtra("name","Just Fun and Crime");
                startActivity(i);
            }
        });
        btnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(getContext(),ReqallAct.class);
                startActivity(i);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard covers the no-network path, where the task was never created.
        if (mHomeTask != null) {
            // Passing true interrupts the worker thread if the download is running. After a
            // cancel, AsyncTask calls onCancelled instead of onPostExecute, so setResult never
            // touches the old layout. Cancelling a task that has already finished has no effect.
            mHomeTask.cancel(true);
        }
    }

    /**
     * Runs on the UI thread from onPostExecute after parsing, even when parsing stopped early, so
     * it must handle any mix of filled and empty lists. For each row it builds a new adapter over
     * the list and shows the section, or hides the section when the list is empty. For example, an
     * empty drarom_channels array hides rdramaromance while the other rows still show.
     */
    private void setResult() {
        // add list data
       if(!mLatestList.isEmpty()) {
           mLatestAdapter = new Channel(getActivity(), mLatestList);
           mLatestView.setAdapter(mLatestAdapter);
           rnewrelease.setVisibility(View.VISIBLE);
       }else{
           rnewrelease.setVisibility(View.GONE);
       }
       if(!mActionList.isEmpty()){
            mActionAdapter = new Channel(getActivity(), mActionList);
            mActionView.setAdapter(mActionAdapter);
           raction.setVisibility(View.VISIBLE);
       }else{
           raction.setVisibility(View.GONE);
       }
        if(!mAdventureList.isEmpty()) {
            mAdventureAdapter= new Channel(getActivity(), mAdventureList);
            mAdventureView.setAdapter(mAdventureAdapter);
            radventure.setVisibility(View.VISIBLE);
        }else{
            radventure.setVisibility(View.GONE);
        }
        if (!mAnimationList.isEmpty()){
            mAnimationAdapter= new Channel(getActivity(), mAnimationList);
            mAnimationView.setAdapter(mAnimationAdapter);
            ranimation.setVisibility(View.VISIBLE);
        }else{
            ranimation.setVisibility(View.GONE);
        }

        if(!mScifiList.isEmpty()){
            mScifiAdapter = new Channel(getActivity(), mScifiList);
            mScifiView.setAdapter(mScifiAdapter);
            rscifi.setVisibility(View.VISIBLE);
        }else{
            rscifi.setVisibility(View.GONE);
        }
        if(!mFeaturedList.isEmpty()) {
            mFeaturedAdapter = new DataBig(getActivity(), mFeaturedList);
            mFeaturedView.setAdapter(mFeaturedAdapter);
            rpopular.setVisibility(View.VISIBLE);
        }else{
            rpopular.setVisibility(View.GONE);
        }

        if(!mRandomList.isEmpty()) {
            mRandomAdapter = new DataBig(getActivity(), mRandomList);
            mRandomView.setAdapter(mRandomAdapter);
            rrandom.setVisibility(View.VISIBLE);
        }else{
            rrandom.setVisibility(View.GONE);
        }

        if(!mHorthriList.isEmpty()){
            mHorthriAdapter = new Channel(getActivity(), mHorthriList);
            mHorthriView.setAdapter(mHorthriAdapter);
            rhororthriler.setVisibility(View.VISIBLE);
        }else{
            rhororthriler.setVisibility(View.GONE);
        }

        if(!mDraromList.isEmpty()){
            mDraromAdapter = new Channel(getActivity(), mDraromList);
            mDraromView.setAdapter(mDraromAdapter);
            rdramaromance.setVisibility(View.VISIBLE);
        }else{
            rdramaromance.setVisibility(View.GONE);
        }
        if (!mComcrimeList.isEmpty()){
            mComcrimeAdapter= new Channel(getActivity(), mComcrimeList);
            mComcrimeView.setAdapter(mComcrimeAdapter);
            rcomedycrime.setVisibility(View.VISIBLE);
        }else{
            rcomedycrime.setVisibility(View.GONE);
        }
        if (!mRequestList.isEmpty()){
            mRequestAdapter= new Channel(getActivity(), mRequestList);
            mRequestView.setAdapter(mRequestAdapter);
            rrequest.setVisibility(View.VISIBLE);
        }else{
            rrequest.setVisibility(View.GONE);
        }

        // The category adapter is attached without an emptiness check, and the category row has no
        // section to hide.
        mCatadapter = new FronCatAdapter(this.getActivity(), mListItem);
        mCatView.setAdapter(mCatadapter);

       // Chooses between the rows and the message panel. For example, a non-empty Message with a
       // non-empty Link shows the panel with the text, hides the rows and makes btnUpdate visible.
       // With an empty Link the button is hidden, and only btnDismiss leads back to the rows.
       if (Message.isEmpty()) {
			msgFront.setVisibility(View.GONE);
			mScrollView.setVisibility(View.VISIBLE);
		} else {
			msgFront.setVisibility(View.VISIBLE);
			txtpesan.setText(Message);
			mScrollView.setVisibility(View.GONE);

			if (!Link.isEmpty()) {
				btnUpdate.setVisibility(View.VISIBLE);
			} else {
				btnUpdate.setVisibility(View.GONE);
			}
		}
    }

	/**
	 * Shows Message in an alert dialog, as an alternative to the in-page panel. With an empty Link
	 * only a Close button is offered. Otherwise an install button opens the store entry for Link,
	 * trying market: first and the web page on ActivityNotFoundException, and a second button just
	 * dismisses. It reads the static fields, so it shows whatever the last parse stored.
	 */
	private void MessageApp() {
		AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
		alert.setIcon(R.drawable.logo);
		alert.setTitle("Information");
		alert.setMessage(Message);
		if (Link.isEmpty()) {
			alert.setNegativeButton("Close",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// code for negative button
							dialog.dismiss();
						}
					});
		} else {
			alert.setPositiveButton("See and Install",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Uri marketUri = Uri.parse("market://details?id=" + Link);
							Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
							try {
								startActivity(marketIntent);
							} catch (ActivityNotFoundException e) {
								startActivity(new Intent(Intent.ACTION_VIEW,
										Uri.parse("http://play.google.com/store/apps/details?id=" + Link)));
							}

							dialog.dismiss();
						}
					});

			alert.setNegativeButton("Latter",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// code for negative button
							dialog.dismiss();
						}
					});

		}
		alert.create();
		alert.show();
	}

    /**
     * Shows a long toast through the host activity. It is used for the no-network and no-data
     * notices.
     */
    public void showToast(String message){
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * The fetch-and-parse task for the page. As an inner class it writes straight into the
     * fragment's lists, views and static fields. Its input is the single URL passed to execute,
     * and its String result is the raw response text.
     */
    private class Home extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hides the rows and shows the spinner before the download begins. onPostExecute
            // reverses this.
            mScrollView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a worker thread and uses only params[0]. Whatever UJson.getJSONString
            // returns, including null, is handed to onPostExecute.
            return UJson.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String mJsonResult) {
            super.onPostExecute(mJsonResult);
            // Back on the UI thread, the spinner is always hidden. The branch below then picks
            // between the rows and the noData view.
            progressBar.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);

            // Null or empty text counts as no data. noData takes the place of the rows and
            // setResult is not called, so no adapters are attached and the sections keep their
            // layout defaults.
            if (mJsonResult == null || mJsonResult.length() == 0) {
                showToast(getString(R.string.nodata));
                mScrollView.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            } else {
                mScrollView.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                try {
                    JSONObject jsonRootObject = new JSONObject(mJsonResult);
                    // Every array below is read from the MOVIANDEV object with getJSONArray, which
                    // throws when a key is missing or is not an array. The arrays are parsed one
                    // after another in a fixed order, so a failure at one key leaves that list and
                    // all later lists empty while earlier lists keep their items.
                    JSONObject jsonObject = jsonRootObject.getJSONObject("MOVIANDEV");

                    JSONArray updateArray = jsonObject.getJSONArray("update_list");
                    // Each update entry rewrites the banner state, so the last entry decides. For
                    // example, entries with update_link "a" then "" leave lupdate hidden while
                    // MainActivity.linkUpdate keeps "a". An empty array leaves lupdate as the
                    // layout set it.
                    for (int j = 0; j < updateArray.length(); j++) {
                        JSONObject objUpdate = updateArray.getJSONObject(j);
                        if (objUpdate.getString("update_link").isEmpty()) {
                            lupdate.setVisibility(View.GONE);
                        } else {
                            lupdate.setVisibility(View.VISIBLE);
                            MainActivity.linkUpdate = objUpdate.getString("update_link");
                            // Picasso loads the banner image asynchronously from LOCATION_IMAGE
                            // followed by update_gambar.
                            Picasso.with(getActivity())
                                    .load(UtCon.LOCATION_IMAGE + objUpdate.getString("update_gambar"))
                                    .into(imgUpdate);
                        }
                    }


                    // get app data
                    JSONArray mArray = jsonObject.getJSONArray("app");
                    // Each app entry overwrites Message, Link and count_show, so only the last
                    // entry counts. With two entries whose messages are "A" and "B", setResult
                    // shows "B".
                    for (int i = 0; i < mArray.length(); i++) {
                        JSONObject object = mArray.getJSONObject(i);
                        Message = object.getString("message");
                        Link = object.getString("link");
                        count_showawal = object.getString("count_show");
                        // count_show must be an integer string such as "3". A value like "3x"
                        // makes parseInt throw NumberFormatException, which ends parsing like a
                        // wrong JSON type does.
                        count_show = Integer.parseInt(count_showawal);
                    }

                    // Get Category data
                    JSONArray category = jsonObject.getJSONArray("category_list");
                    // Categories carry only an id, a name and an image. getInt also accepts a
                    // numeric string such as "7", which org.json coerces, while a non-numeric cid
                    // throws JSONException.
                    for (int i = 0; i < category.length(); i++) {
                        JSONObject objCategory = category.getJSONObject(i);
                        ItemCat mCategory = new ItemCat();
                        mCategory.setCategoryId(objCategory.getInt("cid"));
                        mCategory.setCategoryName(objCategory.getString("category_name"));
                        mCategory.setCategoryImage(objCategory.getString("category_image"));

                        mListItem.add(mCategory);
                    }

                    // Get Request data
                    JSONArray request = jsonObject.getJSONArray("request_channels");
                    // The request rows, and every channel row below, copy the same ten fields into
                    // an ItemChan. If any field is missing from an entry, the throw stops all
                    // further parsing. The partly built entry is not added, because add comes
                    // after the setters.
                    for (int i = 0; i < request.length(); i++) {
                        JSONObject objRequest = request.getJSONObject(i);
                        ItemChan mRequest = new ItemChan();
                        mRequest.setId(objRequest.getInt("id"));
                        mRequest.setChannelName(objRequest.getString("channel_title"));
                        mRequest.setChannelQuality(objRequest.getString("channel_quality"));
                        mRequest.setImage(objRequest.getString("channel_thumbnail"));
                        mRequest.setChannelUrl(objRequest.getString("channel_url"));
                        mRequest.setChannelSubtitle(objRequest.getString("channel_subtitle"));
                        mRequest.setDescription(objRequest.getString("channel_desc"));
                        mRequest.setDirector(objRequest.getString("channel_director"));
                        mRequest.setChannelYear(objRequest.getString("year"));
                        mRequest.setCategoryName(objRequest.getString("category_name"));

                        mRequestList.add(mRequest);
                    }

                    // Get latest data
                    JSONArray newpost = jsonObject.getJSONArray("latest_channels");
                    // Feeds the new-release row shown in rnewrelease.
                    for (int i = 0; i < newpost.length(); i++) {
                        JSONObject objLatest = newpost.getJSONObject(i);
                        ItemChan mLatest = new ItemChan();
                        mLatest.setId(objLatest.getInt("id"));
                        mLatest.setChannelName(objLatest.getString("channel_title"));
                        mLatest.setChannelQuality(objLatest.getString("channel_quality"));
                        mLatest.setImage(objLatest.getString("channel_thumbnail"));
                        mLatest.setChannelUrl(objLatest.getString("channel_url"));
                        mLatest.setChannelSubtitle(objLatest.getString("channel_subtitle"));
                        mLatest.setDescription(objLatest.getString("channel_desc"));
                        mLatest.setDirector(objLatest.getString("channel_director"));
                        mLatest.setChannelYear(objLatest.getString("year"));
                        mLatest.setCategoryName(objLatest.getString("category_name"));

                        mLatestList.add(mLatest);
                    }

                    // Get featured data
                    JSONArray popular = jsonObject.getJSONArray("featured_channels");
                    // Featured entries feed the popular row, shown through DataBig rather than
                    // Channel.
                    for (int i = 0; i < popular.length(); i++) {
                        JSONObject objFeatured = popular.getJSONObject(i);
                        ItemChan mFeatured = new ItemChan();
                        mFeatured.setId(objFeatured.getInt("id"));
                        mFeatured.setChannelName(objFeatured.getString("channel_title"));
                        mFeatured.setChannelQuality(objFeatured.getString("channel_quality"));
                        mFeatured.setImage(objFeatured.getString("channel_thumbnail"));
                        mFeatured.setChannelUrl(objFeatured.getString("channel_url"));
                        mFeatured.setChannelSubtitle(objFeatured.getString("channel_subtitle"));
                        mFeatured.setDescription(objFeatured.getString("channel_desc"));
                        mFeatured.setDirector(objFeatured.getString("channel_director"));
                        mFeatured.setChannelYear(objFeatured.getString("year"));
                        mFeatured.setCategoryName(objFeatured.getString("category_name"));

                        mFeaturedList.add(mFeatured);
                    }

                    // get random data
                    JSONArray random = jsonObject.getJSONArray("random_channels");
                    // Random entries also use DataBig, shown in rrandom.
                    for (int i = 0; i < random.length(); i++) {
                        JSONObject object = random.getJSONObject(i);
                        ItemChan mRandom = new ItemChan();
                        mRandom.setId(object.getInt("id"));
                        mRandom.setChannelName(object.getString("channel_title"));
                        mRandom.setChannelQuality(object.getString("channel_quality"));
                        mRandom.setImage(object.getString("channel_thumbnail"));
                        mRandom.setChannelUrl(object.getString("channel_url"));
                        mRandom.setChannelSubtitle(object.getString("channel_subtitle"));
                        mRandom.setDescription(object.getString("channel_desc"));
                        mRandom.setDirector(object.getString("channel_director"));
                        mRandom.setChannelYear(object.getString("year"));
                        mRandom.setCategoryName(object.getString("category_name"));

                        mRandomList.add(mRandom);
                    }

                    // Genre arrays add one step: each entry's cat_id overwrites the genre's static
                    // id, so the genre button sends the last entry's cat_id. For example, action
                    // entries with cat_id "3" then "4" leave bAction as "4". getString also
                    // returns a numeric cat_id as text.
                    JSONArray action = jsonObject.getJSONArray("action_channels");
                    for (int i = 0; i < action.length(); i++) {
                        JSONObject objAction = action.getJSONObject(i);
                        ItemChan mAction = new ItemChan();
                        mAction.setId(objAction.getInt("id"));
                        mAction.setChannelName(objAction.getString("channel_title"));
                        mAction.setChannelQuality(objAction.getString("channel_quality"));
                        mAction.setImage(objAction.getString("channel_thumbnail"));
                        mAction.setChannelUrl(objAction.getString("channel_url"));
                        mAction.setChannelSubtitle(objAction.getString("channel_subtitle"));
                        mAction.setDescription(objAction.getString("channel_desc"));
                        mAction.setDirector(objAction.getString("channel_director"));
                        mAction.setChannelYear(objAction.getString("year"));
                        mAction.setCategoryName(objAction.getString("category_name"));
                        bAction= objAction.getString("cat_id");

                        mActionList.add(mAction);
                    }
                    // Same shape as action. bAdventure is what btnAdventure sends.
                    JSONArray adventure = jsonObject.getJSONArray("adventure_channels");
                    for (int i = 0; i < adventure.length(); i++) {
                        JSONObject objAdventure = adventure.getJSONObject(i);
                        ItemChan mAdventure = new ItemChan();
                        mAdventure.setId(objAdventure.getInt("id"));
                        mAdventure.setChannelName(objAdventure.getString("channel_title"));
                        mAdventure.setChannelQuality(objAdventure.getString("channel_quality"));
                        mAdventure.setImage(objAdventure.getString("channel_thumbnail"));
                        mAdventure.setChannelUrl(objAdventure.getString("channel_url"));
                        mAdventure.setChannelSubtitle(objAdventure.getString("channel_subtitle"));
                        mAdventure.setDescription(objAdventure.getString("channel_desc"));
                        mAdventure.setDirector(objAdventure.getString("channel_director"));
                        mAdventure.setChannelYear(objAdventure.getString("year"));
                        mAdventure.setCategoryName(objAdventure.getString("category_name"));
                        bAdventure= objAdventure.getString("cat_id");

                        mAdventureList.add(mAdventure);
                    }
                    // Same shape as action. bAnimation is what btnAnimation sends.
                    JSONArray animation = jsonObject.getJSONArray("animation_channels");
                    for (int i = 0; i < animation.length(); i++) {
                        JSONObject objAnimation = animation.getJSONObject(i);
                        ItemChan mAnimation = new ItemChan();
                        mAnimation.setId(objAnimation.getInt("id"));
                        mAnimation.setChannelName(objAnimation.getString("channel_title"));
                        mAnimation.setChannelQuality(objAnimation.getString("channel_quality"));
                        mAnimation.setImage(objAnimation.getString("channel_thumbnail"));
                        mAnimation.setChannelUrl(objAnimation.getString("channel_url"));
                        mAnimation.setChannelSubtitle(objAnimation.getString("channel_subtitle"));
                        mAnimation.setDescription(objAnimation.getString("channel_desc"));
                        mAnimation.setDirector(objAnimation.getString("channel_director"));
                        mAnimation.setChannelYear(objAnimation.getString("year"));
                        mAnimation.setCategoryName(objAnimation.getString("category_name"));
                        bAnimation= objAnimation.getString("cat_id");

                        mAnimationList.add(mAnimation);
                    }
                    // Same shape as action. bScifi is what btnScifi sends.
                    JSONArray scifi = jsonObject.getJSONArray("scifi_channels");
                    for (int i = 0; i < scifi.length(); i++) {
                        JSONObject objScifi = scifi.getJSONObject(i);
                        ItemChan mScifi = new ItemChan();
                        mScifi.setId(objScifi.getInt("id"));
                        mScifi.setChannelName(objScifi.getString("channel_title"));
                        mScifi.setChannelQuality(objScifi.getString("channel_quality"));
                        mScifi.setImage(objScifi.getString("channel_thumbnail"));
                        mScifi.setChannelUrl(objScifi.getString("channel_url"));
                        mScifi.setChannelSubtitle(objScifi.getString("channel_subtitle"));
                        mScifi.setDescription(objScifi.getString("channel_desc"));
                        mScifi.setDirector(objScifi.getString("channel_director"));
                        mScifi.setChannelYear(objScifi.getString("year"));
                        mScifi.setCategoryName(objScifi.getString("category_name"));
                        bScifi= objScifi.getString("cat_id");

                        mScifiList.add(mScifi);
                    }

                    // horthri_channels feeds mHorthriList and bHorthri, and the row is shown in
                    // the rhororthriler section.
                    JSONArray horthri = jsonObject.getJSONArray("horthri_channels");
                    for (int i = 0; i < horthri.length(); i++) {
                        JSONObject objHorthri = horthri.getJSONObject(i);
                        ItemChan mHorthri = new ItemChan();
                        mHorthri.setId(objHorthri.getInt("id"));
                        mHorthri.setChannelName(objHorthri.getString("channel_title"));
                        mHorthri.setChannelQuality(objHorthri.getString("channel_quality"));
                        mHorthri.setImage(objHorthri.getString("channel_thumbnail"));
                        mHorthri.setChannelUrl(objHorthri.getString("channel_url"));
                        mHorthri.setChannelSubtitle(objHorthri.getString("channel_subtitle"));
                        mHorthri.setDescription(objHorthri.getString("channel_desc"));
                        mHorthri.setDirector(objHorthri.getString("channel_director"));
                        mHorthri.setChannelYear(objHorthri.getString("year"));
                        mHorthri.setCategoryName(objHorthri.getString("category_name"));
                        bHorthri= objHorthri.getString("cat_id");

                        mHorthriList.add(mHorthri);
                    }

                    // drarom_channels feeds mDraromList and bDrarom, and the row is shown in the
                    // rdramaromance section.
                    JSONArray Drarom = jsonObject.getJSONArray("drarom_channels");
                    for (int i = 0; i < Drarom.length(); i++) {
                        JSONObject objDrarom = Drarom.getJSONObject(i);
                        ItemChan mDrarom = new ItemChan();
                        mDrarom.setId(objDrarom.getInt("id"));
                        mDrarom.setChannelName(objDrarom.getString("channel_title"));
                        mDrarom.setChannelQuality(objDrarom.getString("channel_quality"));
                        mDrarom.setImage(objDrarom.getString("channel_thumbnail"));
                        mDrarom.setChannelUrl(objDrarom.getString("channel_url"));
                        mDrarom.setChannelSubtitle(objDrarom.getString("channel_subtitle"));
                        mDrarom.setDescription(objDrarom.getString("channel_desc"));
                        mDrarom.setDirector(objDrarom.getString("channel_director"));
                        mDrarom.setChannelYear(objDrarom.getString("year"));
                        mDrarom.setCategoryName(objDrarom.getString("category_name"));
                        bDrarom= objDrarom.getString("cat_id");

                        mDraromList.add(mDrarom);
                    }

                    // The last array parsed. Comcrime entries set year before quality, and setter
                    // order has no effect on the result.
                    JSONArray Comcrime = jsonObject.getJSONArray("comcrime_channels");
                    for (int i = 0; i < Comcrime.length(); i++) {
                        JSONObject objComcrime = Comcrime.getJSONObject(i);
                        ItemChan mComcrime = new ItemChan();
                        mComcrime.setId(objComcrime.getInt("id"));
                        mComcrime.setChannelName(objComcrime.getString("channel_title"));
                        mComcrime.setChannelYear(objComcrime.getString("year"));
                        mComcrime.setChannelQuality(objComcrime.getString("channel_quality"));
                        mComcrime.setImage(objComcrime.getString("channel_thumbnail"));
                        mComcrime.setChannelUrl(objComcrime.getString("channel_url"));
                        mComcrime.setChannelSubtitle(objComcrime.getString("channel_subtitle"));
                        mComcrime.setDescription(objComcrime.getString("channel_desc"));
                        mComcrime.setDirector(objComcrime.getString("channel_director"));
                        mComcrime.setCategoryName(objComcrime.getString("category_name"));
                        bComcrime= objComcrime.getString("cat_id");

                        mComcrimeList.add(mComcrime);
                    }



                } catch (JSONException | NumberFormatException e) {
                    // A JSON or number error only stops parsing. It is printed, and setResult
                    // below still runs with whatever the lists hold. For example, a missing
                    // scifi_channels key leaves the earlier rows up to animation filled, while the
                    // sci-fi, horthri, drarom and comcrime rows stay empty and hidden.
                    e.printStackTrace();
                }

                // Runs after the try so partial results are still displayed. It also applies
                // Message, which can hold a value from an earlier load if parsing failed before
                // the app array.
                setResult();
            }
        }
    }


}
