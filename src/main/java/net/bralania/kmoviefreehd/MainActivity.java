package net.bralania.kmoviefreehd;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import net.bralania.FrgPack.HomeFrg;

/**
 * The launcher: shows the home screen.
 */
public class MainActivity extends AppCompatActivity {

    /** The package name of the update banner's app; HomeFrg sets it from update_list. */
    public static String linkUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new HomeFrg()).commit();
        }
    }
}
