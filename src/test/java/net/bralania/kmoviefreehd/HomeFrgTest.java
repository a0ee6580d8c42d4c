package net.bralania.kmoviefreehd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bralania.kmoviefreehd.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs, from the start: MainActivity shows HomeFrg, which loads from a server that this test
 * runs at UtCon.SERVER_URL; its buttons open the list screens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFrgTest {

    /**
     * Every row key the home payload carries. serveHome first gives each key one movie, then
     * overrides latest and animation.
     */
    private static final String[] ROWS = {"request_channels", "latest_channels", "featured_channels",
            "random_channels", "action_channels", "adventure_channels", "animation_channels",
            "scifi_channels", "horthri_channels", "drarom_channels", "comcrime_channels"};

    /**
     * Maps a raw query to the body served for it. A query with no entry gets a 404 with no body,
     * which UJson turns into null.
     */
    private final Map<String, String> answers = new HashMap<>();
    private int requests;
    private HttpServer server;
    /**
     * Holds the AsyncTask background work until start calls runAll, so each test decides when
     * loads finish.
     */
    private PausedExecutorService background;

    @Before
    public void serve() throws Exception {
        // Binds the fixed port the app's constants point at. create fails if something else
        // already holds 8080, so stop must release the port after every test.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/", exchange -> {
            requests++;
            String answer = answers.get(exchange.getRequestURI().getRawQuery());
            byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
            // The length argument is -1 for no body and the exact byte count otherwise. An empty
            // answer is therefore a 200 with no body, while a missing one is a 404.
            exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        background = new PausedExecutorService();
        // Routes AsyncTask work to the paused executor, so doInBackground runs only inside
        // background.runAll().
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Gives every other channel field the value x, so a parser that requires those keys finds
     * them. The title is Movie followed by the id.
     */
    private static JSONObject movie(int id, String catId) throws Exception {
        JSONObject movie = new JSONObject().put("id", id).put("channel_title", "Movie " + id).put("cat_id", catId);
        for (String key : new String[]{"channel_quality", "channel_thumbnail", "channel_url", "channel_subtitle",
                "channel_desc", "channel_director", "year", "category_name"}) {
            movie.put(key, "x");
        }
        return movie;
    }

    /**
     * Ids run from 1 to count, so the last title is Movie count. seeAll relies on this.
     */
    private static JSONArray movies(int count, String catId) throws Exception {
        JSONArray list = new JSONArray();
        for (int id = 1; id <= count; id++) {
            list.put(movie(id, catId));
        }
        return list;
    }

    /** A home payload: every row holds one movie of cat_id 7, latest two, animation none. */
    private void serveHome(String message, String link, String updateLink) throws Exception {
        JSONObject home = new JSONObject()
                .put("update_list", new JSONArray().put(new JSONObject().put("update_link", updateLink).put("update_gambar", "u.png")))
                .put("app", new JSONArray().put(new JSONObject().put("message", message).put("link", link).put("count_show", "3")))
                .put("category_list", new JSONArray().put(new JSONObject().put("cid", 7).put("category_name", "Action").put("category_image", "a.png")));
        for (String row : ROWS) {
            home.put(row, movies(1, "7"));
        }
        // Overrides two rows after the loop: latest gets two movies, and animation gets an empty
        // array that must leave its row hidden.
        home.put("latest_channels", movies(2, "7")).put("animation_channels", new JSONArray());
        answers.put("home", new JSONObject().put("MOVIANDEV", home).toString());
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start, resume and visible. The loads it queues
        // run only at runAll, and the 100 ms idle then delivers onPostExecute and any other posted
        // main-thread work.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private MainActivity home() {
        return start(MainActivity.class, null);
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Reads an already laid-out child, so it works only for positions that are on screen.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void homeShowsTheRowsWithMoviesAndHidesTheEmptyOnes() throws Exception {
        serveHome("", "", "");
        MainActivity activity = home();

        RecyclerView latest = activity.findViewById(R.id.rv_latest);
        assertEquals(2, latest.getAdapter().getItemCount());
        assertEquals("Movie 1", title(latest, 0));
        assertEquals("Movie 2", title(latest, 1));
        assertEquals("Action", title(activity.findViewById(R.id.rv_category), 0));
        for (int row : new int[]{R.id.newrelease, R.id.popular, R.id.random, R.id.requestmovi, R.id.action,
                R.id.adventure, R.id.scifi, R.id.hororthriler, R.id.dramaromance, R.id.comedycrime}) {
            assertEquals(View.VISIBLE, visibility(activity, row));
        }
        // The empty animation array hides its row. The empty update link and empty message keep
        // the banner and the message panel hidden.
        assertEquals(View.GONE, visibility(activity, R.id.animation));
        assertEquals(View.GONE, visibility(activity, R.id.l_update));
        assertEquals(View.GONE, visibility(activity, R.id.msgfront));
    }

    @Test
    public void updateBannerOpensTheStorePageOfItsLink() throws Exception {
        serveHome("", "", "com.example.update");
        MainActivity activity = home();

        assertEquals(View.VISIBLE, visibility(activity, R.id.l_update));
        activity.findViewById(R.id.pic_update).performClick();
        assertEquals("market://details?id=com.example.update",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void messagePanelHidesTheRowsUntilDismissedAndOffersUpdateOnlyWithALink() throws Exception {
        serveHome("New version out", "com.example.app", "");
        MainActivity activity = home();

        assertEquals(View.VISIBLE, visibility(activity, R.id.msgfront));
        assertEquals(View.GONE, visibility(activity, R.id.fronthome));
        assertEquals("New version out", ((TextView) activity.findViewById(R.id.psn)).getText().toString());
        assertEquals(View.VISIBLE, visibility(activity, R.id.tomupdate));
        activity.findViewById(R.id.tomupdate).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.example.app",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(View.VISIBLE, visibility(activity, R.id.fronthome));

        // A second home start on the same server: a message without a link must hide the update
        // button, and dismiss must bring the rows back.
        serveHome("Maintenance tonight", "", "");
        activity = home();
        assertEquals(View.GONE, visibility(activity, R.id.tomupdate));
        activity.findViewById(R.id.dismiss).performClick();
        assertEquals(View.GONE, visibility(activity, R.id.msgfront));
        assertEquals(View.VISIBLE, visibility(activity, R.id.fronthome));
    }

    @Test
    public void withoutNetworkAToastShowsAndNothingIsRequested() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, UJson.isNetworkAvailable is false both for the home screen and
        // for the list screen started below.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        serveHome("", "", "");

        home();
        assertEquals(context.getString(R.string.conne_msg1), ShadowToast.getTextOfLatestToast());
        start(NewAct.class, null);
        assertEquals(context.getString(R.string.conne_msg1), ShadowToast.getTextOfLatestToast());
        // Zero hits proves that neither screen reached the server.
        assertEquals(0, requests);
    }

    @Test
    public void anEmptyAnswerShowsTheNoDataToastAndPanel() throws Exception {
        // An empty body with status 200 is not valid JSON, and the home screen must answer it with
        // both the nodata toast and the nodata panel.
        answers.put("home", "");
        MainActivity activity = home();

        assertEquals(activity.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visibility(activity, R.id.nodata));
        assertEquals(View.GONE, visibility(activity, R.id.fronthome));

        // An empty MOVIANDEV array parses but yields no items, which leads to ListAct's no-data
        // toast. reset makes sure the toast checked next is the new one.
        answers.put("latest", "{\"MOVIANDEV\": []}");
        ShadowToast.reset();
        start(NewAct.class, null);
        assertEquals(activity.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void turningThePhoneMidLoadDropsTheOldLoadAndTheNewScreenLoadsItsOwn() throws Exception {
        answers.put("home", "");
        // recreate replaces the first activity before runAll lets any queued load run. The single
        // request counted below shows that only one load reached the server.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(1, requests);
        assertEquals(View.VISIBLE, visibility(activity, R.id.nodata));
    }

    @Test
    public void aCountShowThatIsNoNumberEndsTheParseWithoutACrash() throws Exception {
        serveHome("", "", "com.example.update");
        // Replaces count_show with an empty string. The checks below expect the parse to stop
        // without a crash: the progress bar is gone and the update banner shows, but the latest
        // row stays hidden.
        answers.put("home", answers.get("home").replace("\"count_show\":\"3\"", "\"count_show\":\"\""));
        MainActivity activity = home();

        assertEquals(View.GONE, visibility(activity, R.id.progressBar));
        assertEquals(View.VISIBLE, visibility(activity, R.id.l_update));
        assertEquals(View.GONE, visibility(activity, R.id.newrelease));
    }

    /** Taps the button on the home screen, checks the screen it opens and returns that screen's list. */
    private RecyclerView seeAll(int button, Class<? extends ListAct> screen, String query, int count) throws Exception {
        serveHome("", "", "");
        // The full list is served only under query, so the opened screen must request exactly that
        // query.
        answers.put(query, new JSONObject().put("MOVIANDEV", movies(count, "7")).toString());
        MainActivity activity = home();
        activity.findViewById(button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The component shows which screen the button opens. Passing the same intent on to start
        // keeps its extras, such as a genre's Id and name.
        assertEquals(screen.getName(), intent.getComponent().getClassName());

        RecyclerView list = start(screen, intent).findViewById(R.id.rv_list);
        assertEquals(count, list.getAdapter().getItemCount());
        // Checking the last title proves the list is complete; with count 7 that is Movie 7 at
        // position 6.
        assertEquals("Movie " + count, title(list, count - 1));
        return list;
    }

    @Test
    public void latestSeeAllShowsAllLatestMovies() throws Exception {
        seeAll(R.id.btn_update, NewAct.class, "latest", 7);
    }

    @Test
    public void featuredSeeAllShowsAllFeaturedMovies() throws Exception {
        seeAll(R.id.btn_popular, FeatAct.class, "featured", 6);
    }

    @Test
    public void genreButtonShowsThatGenresMoviesUnderItsTitle() throws Exception {
        RecyclerView list = seeAll(R.id.btn_action, DetGenAct.class, "cat_id=7", 3);
        // DetGenAct takes its title from the name extra, so this is the name the home screen sends
        // for the Action button.
        assertEquals("Chose Your Action", ((Activity) list.getContext()).getTitle().toString());
    }

    @Test
    public void requestedSeeAllShowsAllRequestedMovies() throws Exception {
        seeAll(R.id.btn_requestmovi, ReqallAct.class, "request", 4);
    }
}
