/*
 * Network helpers used before and during a load: isNetworkAvailable gates whether a load starts,
 * and getJSONString fetches a body as text for the JSON parsers. A failed fetch returns null
 * instead of throwing, so callers must treat null as no data.
 */
package net.bralania.SetPack;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

public class UJson {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network at all counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * Returns the body of a GET of url, or null when the request fails.
     */
    public static String getJSONString(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Any status other than 200, for example the 404 a missing answer gets, returns
                // null without reading the body.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                StringBuilder body = new StringBuilder();
                // The body is always decoded as UTF-8, whatever charset the server declares.
                Reader in = new InputStreamReader(conn.getInputStream(), "UTF-8");
                char[] buffer = new char[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.append(buffer, 0, n);
                }
                in.close();
                return body.toString();
            } finally {
                // Runs on every way out of the block, including the early null return.
                conn.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
