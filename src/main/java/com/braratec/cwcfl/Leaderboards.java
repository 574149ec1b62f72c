/*
 * Shows the leaderboard layout; the back handler closes the screen, and the refresh handler starts
 * a BackgroundWorker with the action "leaderboard", the stored TeamlistsDB.User_ID and an empty
 * third argument.
 */
package com.braratec.cwcfl;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class Leaderboards extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboards);
    }

    public void leaderboardback (View v){
        finish();

    }

    public void leaderboardrefresh(View view){
        new BackgroundWorker(this).execute("leaderboard", TeamlistsDB.User_ID, "");
    }
}
