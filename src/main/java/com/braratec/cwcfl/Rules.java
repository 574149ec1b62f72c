/*
 * Shows the rules text in a TextView given a ScrollingMovementMethod, so long text scrolls inside
 * the view, and goback finishes this screen to return to whichever opened it.
 */
package com.braratec.cwcfl;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Rules extends AppCompatActivity {

    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);

        textView = findViewById(R.id.textView4);
        textView.setMovementMethod(new ScrollingMovementMethod());

    }

    // Just go back to the main activity.
    public void goback(View v) {
        finish();
    }

}
