/*
 * Shows one player's name and image when started with "Selection" set to "YES" and a parcelable
 * Product under "profile"; with any other value the views keep their layout defaults. showname
 * opens the Profiles picker.
 */
package com.braratec.cwcfl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Selection extends AppCompatActivity {

    String src = "NO";
    TextView plName;
    ImageView plPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);

        plName = findViewById(R.id.textView41);

        plPic = findViewById(R.id.imageView1);

        Intent in = getIntent();
        // getStringExtra returns null when the extra is absent, and calling equals on null throws,
        // so every launch must include "Selection".
        if (in.getStringExtra("Selection").equals("YES")) {
            Product profile = in.getParcelableExtra("profile");
            plName.setText(profile.getName());
            plPic.setImageDrawable(getResources().getDrawable(profile.getImage()));

        }
    }

    public void showname(View v) {

        Intent in = new Intent(this, Profiles.class);
        startActivity(in);
    }

}
