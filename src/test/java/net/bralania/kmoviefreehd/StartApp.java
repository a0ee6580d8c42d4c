/*
 * Builds MainActivity, lets real time pass while draining the main looper, then reads the views
 * for a printout and draws the window into a bitmap. It asserts nothing and starts no server of
 * its own, so without one answering, the printout shows only what a failed load leaves on screen.
 */
package net.bralania.kmoviefreehd;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bralania.kmoviefreehd.R;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (not a test): runs MainActivity as a phone would against the API at UtCon.SERVER_URL,
 * which stubs/api_server.py serves, prints what the home screen shows and saves a picture of it
 * to target/home.png. The README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sleeping lets background work such as the HTTP fetch and the picture downloads progress,
        // and each idle delivers the results to the main thread. 60 rounds of 50 ms give about 3
        // seconds of wall time.
        for (int i = 0; i < 60; i++) { // the home payload, then Picasso's pictures and their fade-in
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (activity.findViewById(R.id.msgfront).getVisibility() == View.VISIBLE) {
            System.out.println("Message: " + ((TextView) activity.findViewById(R.id.psn)).getText());
        }
        if (activity.findViewById(R.id.l_update).getVisibility() == View.VISIBLE) {
            System.out.println("Update banner: market://details?id=" + MainActivity.linkUpdate);
        }
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.fronthome)).getChildAt(0);
        // isShown ends the loop at once when fronthome is hidden, for example behind the message
        // or no-data panel.
        for (int i = 0; rows.isShown() && i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // The update banner was already printed above, so it is skipped here, along with every
            // hidden row.
            if (row.getVisibility() != View.VISIBLE || row.getId() == R.id.l_update) continue;
            String label = activity.getResources().getResourceEntryName(row.getId());
            // Expects each row to be either a RecyclerView itself or a group whose last child is
            // its list.
            RecyclerView list = (RecyclerView) (row instanceof RecyclerView ? row : ((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1));
            // A row headed by a button is labelled with the button's text; otherwise the label
            // stays the resource entry name of the row's id.
            if (((ViewGroup) row).getChildAt(0) instanceof Button) {
                label = ((Button) ((ViewGroup) row).getChildAt(0)).getText().toString();
            }
            StringBuilder titles = new StringBuilder();
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int p = 0; adapter != null && p < adapter.getItemCount(); p++) {
                // Each position gets a fresh holder bound off screen, so every title is read, not
                // only the laid-out ones. viewType 0 is right because Channel and FronCatAdapter
                // do not override getItemViewType.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
                adapter.bindViewHolder(holder, p);
                titles.append(p == 0 ? "" : " | ").append(((TextView) holder.itemView.findViewById(R.id.text)).getText());
            }
            System.out.println(label + ": " + titles);
        }

        View screen = activity.getWindow().getDecorView();
        // 1080 by 1920 pixels equals 360 by 640 dp at xxhdpi, three pixels per dp, matching the
        // Config qualifiers.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory; if the target folder does not exist,
        // opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/home.png");
    }
}
