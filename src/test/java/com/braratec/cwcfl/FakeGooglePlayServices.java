package com.braratec.cwcfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Parcel;
import android.view.ViewGroup;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Plays the part of Google Play services (the com.google.android.gms app) for tests.
 *
 * <p>The app's GoogleSignInClient intent goes to the library's own SignInHubActivity, which runs
 * inside the app. Under Robolectric no Play services are installed, so the intent carries the
 * action com.google.android.gms.auth.NO_IMPL. The fake re-runs the hub with the action it gets
 * when Play services are present, answers the hub's request to Play services with an account,
 * and lets the hub store the account (GoogleSignIn.getLastSignedInAccount then returns it) and
 * produce the result Intent that GoogleSignIn.getSignedInAccountFromIntent accepts.
 */
final class FakeGooglePlayServices {

    private FakeGooglePlayServices() {
    }

    /** Builds an account through its SafeParcelable wire form (field numbers of GoogleSignInAccount). */
    static GoogleSignInAccount account(String id, String email, String displayName) {
        Parcel parcel = Parcel.obtain();
        try {
            int header = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeInt(parcel, 1, 3);                     // versionCode
            SafeParcelWriter.writeString(parcel, 2, id, false);          // id
            SafeParcelWriter.writeString(parcel, 4, email, false);       // email
            SafeParcelWriter.writeString(parcel, 5, displayName, false); // displayName
            SafeParcelWriter.writeLong(parcel, 8, System.currentTimeMillis() / 1000 + 3600); // expiry, s
            SafeParcelWriter.writeString(parcel, 9, "obfuscated-" + id, false); // obfuscatedIdentifier
            SafeParcelWriter.writeTypedList(parcel, 10, new ArrayList<Scope>(), false); // grantedScopes
            SafeParcelWriter.finishObjectHeader(parcel, header);
            parcel.setDataPosition(0);
            return GoogleSignInAccount.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** What Play services send back to SignInHubActivity: a SignInAccount wrapping the account. */
    private static SignInAccount signInAccount(GoogleSignInAccount account) {
        Parcel parcel = Parcel.obtain();
        try {
            int header = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeString(parcel, 4, account.getEmail(), false);
            SafeParcelWriter.writeParcelable(parcel, 7, account, 0, false);
            SafeParcelWriter.writeString(parcel, 8, account.getId(), false);
            SafeParcelWriter.finishObjectHeader(parcel, header);
            parcel.setDataPosition(0);
            return SignInAccount.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Runs the sign-in that {@code signInIntent} (from GoogleSignInClient.getSignInIntent) asks for,
     * signing in {@code account}. Returns what the hub hands back: RESULT_OK plus an Intent holding
     * the account under "googleSignInAccount".
     */
    static HubResult signIn(Intent signInIntent, GoogleSignInAccount account) throws InterruptedException {
        Intent hubIntent = new Intent(signInIntent).setAction("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, hubIntent).setup().get();

        ShadowActivity.IntentForResult toPlayServices = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms", toPlayServices.intent.getPackage());

        Intent fromPlayServices = new Intent().putExtra("signInAccount", signInAccount(account));
        shadowOf(hub).receiveResult(toPlayServices.intent, Activity.RESULT_OK, fromPlayServices);

        // The hub finishes from a Loader (a background thread, then the main looper).
        long deadline = System.currentTimeMillis() + 10_000;
        while (!hub.isFinishing() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("SignInHubActivity did not finish", hub.isFinishing());
        return new HubResult(shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
    }

    /**
     * Signs {@code displayName} in through MainActivity's Google button, as a user does, and hands
     * the hub's answer back to MainActivity.
     */
    static MainActivity signInThroughMainActivity(String displayName) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        HubResult result = signIn(request.intent, account("id-" + displayName, "player@example.com", displayName));
        shadowOf(main).receiveResult(request.intent, result.resultCode, result.data);
        return main;
    }

    /** Waits until every BackgroundWorker started so far has run and applied its answer. */
    static void awaitWorkers() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long deadline = System.currentTimeMillis() + 15_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < deadline);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static final class HubResult {
        final int resultCode;
        final Intent data;

        HubResult(int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.data = data;
        }
    }
}
