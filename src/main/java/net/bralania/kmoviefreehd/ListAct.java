/*
 * Base for the full-list screens. onCreate builds a three-column grid and checks the network. When
 * online, it starts one Load on listUrl(), which each subclass supplies. Load fetches the body in
 * the background, then parses the MOVIANDEV array on the main thread and either installs a Channel
 * adapter or shows the no-data toast. An offline start only shows a toast and is never retried.
 */
package net.bralania.kmoviefreehd;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.bralania.kmoviefreehd.R;

import java.util.ArrayList;

import net.bralania.AdPack.Channel;
import net.bralania.ItPack.ItemChan;
import net.bralania.ItPack.ItemDec;
import net.bralania.SetPack.UJson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the four "see all" screens share: the whole list at listUrl(), {"MOVIANDEV": [channel, ...]},
 * in a grid through the Channel adapter.
 */
public abstract class ListAct extends AppCompatActivity {

    RecyclerView mListView;

    /**
     * Called from within onCreate, so an implementation can read the intent but not anything a
     * subclass sets after super.onCreate returns.
     */
    protected abstract String listUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        mListView = findViewById(R.id.rv_list);
        mListView.setLayoutManager(new GridLayoutManager(this, 3));
        mListView.addItemDecoration(new ItemDec(this, R.dimen.item_offset));

        if (!UJson.isNetworkAvailable(this)) {
            showToast(getString(R.string.conne_msg1));
        } else {
            new Load().execute(listUrl());
        }
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private class Load extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            return UJson.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String mJsonResult) {
            ArrayList<ItemChan> mList = new ArrayList<>();
            try {
                // A null body from a failed fetch becomes an empty string, so JSONObject throws
                // JSONException and the flow ends at the no-data toast instead of a
                // NullPointerException.
                JSONArray array = new JSONObject(mJsonResult == null ? "" : mJsonResult).getJSONArray("MOVIANDEV");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject objItem = array.getJSONObject(i);
                    ItemChan item = new ItemChan();
                    item.setId(objItem.getInt("id"));
                    item.setChannelName(objItem.getString("channel_title"));
                    item.setImage(objItem.getString("channel_thumbnail"));
                    mList.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Items parsed before a bad entry are kept. For example, if the third entry lacks
            // channel_title, the first two still show. Only an empty result gets the toast.
            if (mList.isEmpty()) {
                showToast(getString(R.string.nodata));
            } else {
                mListView.setAdapter(new Channel(ListAct.this, mList));
            }
        }
    }
}
