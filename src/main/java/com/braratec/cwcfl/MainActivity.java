/*
 * Handles Google sign-in with the email scope and sends the user on to TeamHome. onCreate stores a
 * sign-in client in a static field. When an account is already signed in, it records that
 * account's display name in TeamlistsDB.User_ID, empties Team1 and opens TeamHome at once.
 * Otherwise the sign-in button launches Google's sign-in intent under request code 1.
 * onActivityResult passes the finished task to handleSignInResult, which on success records the
 * name, starts a "chkplayer" BackgroundWorker and opens TeamHome.
 */
package com.braratec.cwcfl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.tasks.Task;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "Test";
    /**
     * Public and static, so it outlives this activity after gotoS finishes it; each onCreate
     * replaces it with a new client.
     */
    public static GoogleSignInClient mGoogleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        SignInButton signInButton = findViewById(R.id.sign_in_button);
        signInButton.setSize(SignInButton.SIZE_STANDARD);
        signInButton.setOnClickListener(this);

        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);

        // A returning user skips the sign-in flow; Team1 is emptied so TeamHome starts without
        // players left in the static list from earlier in the same process.
        if (account != null) {
            TeamlistsDB.User_ID = account.getDisplayName();
            TeamlistsDB.Team1.clear();
            // gotoS ignores its View argument, so the view passed here only has to satisfy the
            // signature.
            gotoS(findViewById(R.id.button));
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void gotoV(View v) {
        Intent in = new Intent(this, Rules.class);
        startActivity(in);
    }

    // Go to the team screen. Cannot return back to this activity.
    public void gotoS(View v) {
        Intent in = new Intent(this, TeamHome.class);
        in.putExtra("Selection", "NO");
        startActivity(in);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_in_button:
                signIn();
                break;
        }
    }

    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // Request code 1 must match the check in onActivityResult, which ignores every other code.
        startActivityForResult(signInIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent()
        if (requestCode == 1) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        if (completedTask.isSuccessful()) {
            GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(this);
            // Signed in successfully, register the player and open the team screen.

            TeamlistsDB.User_ID = acct.getDisplayName();
            Toast.makeText(this, "Login Success", Toast.LENGTH_SHORT).show();

            // Unlike the returning-user path in onCreate, this path does not empty Team1 before
            // opening TeamHome.
            new BackgroundWorker(this).execute("chkplayer", TeamlistsDB.User_ID ,"");

            gotoS(findViewById(R.id.button));
        } else {
            // Sign in failed.
            Toast.makeText(this, "Login Failure", Toast.LENGTH_SHORT).show();
        }
    }
}
