package com.braratec.cwcfl;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends one request to the league's server and applies its answer. Executed as (action, user id,
 * team); the actions are "chkplayer", "getteam", "getpoints", "save" and "leaderboard". The request
 * is an HTTP POST of the form fields action, user_id and team to the address in R.string.server_url;
 * the answer is plain text.
 */
public class BackgroundWorker extends AsyncTask<String, Void, String> {

    private final Context context;
    private final String serverUrl;
    private String action;

    public BackgroundWorker(Context context) {
        this.context = context;
        this.serverUrl = context.getString(R.string.server_url);
    }

    /** Returns the server's answer, or null when the server can't be reached. */
    @Override
    protected String doInBackground(String... params) {
        action = params[0];
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            try {
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                String body = "action=" + URLEncoder.encode(action, "UTF-8")
                        + "&user_id=" + URLEncoder.encode(params[1], "UTF-8")
                        + "&team=" + URLEncoder.encode(params[2], "UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        answer.write(buffer, 0, n);
                    }
                }
                return answer.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (result == null) {
            return;
        }
        switch (action) {
            case "getteam":
                // The answer is the saved team as save_team sent it ("-name1-name2"); a name may hold
                // a dash itself, so catalogue names are looked up in it rather than split out of it.
                String team = result.trim() + "-";
                TeamlistsDB.Team1.clear();
                for (Product product : TeamHome.productList) {
                    if (team.contains("-" + product.getName() + "-")) {
                        TeamlistsDB.Team1.add(product);
                    }
                }
                // Every player added is unmarked, so this deletes none: it redraws the list, the four
                // counts and the coins left.
                ((TeamHome) context).DelPlayers(null);
                break;
            case "getpoints":
                TeamHome.tvtotalpoints.setText(result.trim());
                break;
            case "save":
                Toast.makeText(context, result.trim(), Toast.LENGTH_SHORT).show();
                break;
            case "leaderboard":
                ((TextView) ((Activity) context).findViewById(R.id.TV_Leaderboard)).setText(result);
                break;
        }
    }
}
