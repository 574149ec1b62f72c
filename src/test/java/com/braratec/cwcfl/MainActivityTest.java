/*
 * Checks the entry screen's paths under Robolectric: a sign-in through the Play services fake, a
 * cancelled sign-in, the rules screen and the team button. Each test starts signed out, with
 * User_ID and Team1 cleared, because TeamlistsDB keeps them in static fields that the tests share.
 */
package com.braratec.cwcfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Sign-in, the rules screen and the team button of the entry screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void signOut() {
        GoogleSignIn.getClient(RuntimeEnvironment.getApplication(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
        TeamlistsDB.User_ID = "";
        TeamlistsDB.Team1.clear();
    }

    /**
     * Reads the Intent the activity started last; if no screen was started, getComponent is called
     * on null and the test fails with an exception.
     */
    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signInOpensTeamHomeAndIsRemembered() throws Exception {
        MainActivity main = FakeGooglePlayServices.signInThroughMainActivity("Asha Rao");

        assertEquals("Login Success", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha Rao", TeamlistsDB.User_ID);
        assertEquals(TeamHome.class.getName(), nextScreen(main));
        assertTrue(main.isFinishing());

        // A user already signed in goes straight to the team screen with an empty Team1.
        TeamlistsDB.Team1.add(new Product("Virat Kohli", "India", "Batsman", 11, R.drawable.p635, false));
        // The fake sign-in left the account stored, so this launch reaches TeamHome without any
        // tap on the button.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(TeamHome.class.getName(), nextScreen(again));
        assertTrue(again.isFinishing());
        assertTrue(TeamlistsDB.Team1.isEmpty());
    }

    @Test
    public void cancelledSignInFails() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();

        // A cancelled result with no data Intent must show the failure toast, leave User_ID as
        // signOut set it, and keep the screen open.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);

        assertEquals("Login Failure", ShadowToast.getTextOfLatestToast());
        assertEquals("", TeamlistsDB.User_ID);
        assertFalse(main.isFinishing());
    }

    @Test
    public void rulesAndTeamButtons() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.rules).performClick();
        Intent rulesIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(Rules.class.getName(), rulesIntent.getComponent().getClassName());
        Rules rules = Robolectric.buildActivity(Rules.class, rulesIntent).setup().get();
        String text = ((TextView) rules.findViewById(R.id.textView4)).getText().toString();
        // The rules must state the 100-coin budget and the 11-player team; TeamTest's coins-left
        // figures are worked out from the same 100.
        assertTrue(text, text.contains("100 Orange Coins") && text.contains("11 players"));
        rules.findViewById(R.id.back).performClick();
        assertTrue(rules.isFinishing());

        // The team button opens TeamHome without any sign-in and closes the entry screen.
        main.findViewById(R.id.button).performClick();
        assertEquals(TeamHome.class.getName(), nextScreen(main));
        assertTrue(main.isFinishing());
    }
}
