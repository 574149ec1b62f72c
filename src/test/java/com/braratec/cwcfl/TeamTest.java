/*
 * Drives TeamHome, Profiles and Selection under Robolectric with no league server listening, so
 * every BackgroundWorker started here gets null and changes nothing. The screens share static
 * state: TeamlistsDB.Team1 and User_ID, the catalogue TeamHome.productList and the filtered
 * Profiles.templist. reset puts Team1 and the user back before each test. The helpers open
 * screens, read texts and counts, tap rows, set spinners and drag the price bar, and
 * LeagueServerTest reuses openTeamHome, text, names and counts. The fixed screen size gives the
 * lists and the bar a real layout, which the row lookups and drag coordinates depend on.
 */
package com.braratec.cwcfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** TeamHome, Profiles and Selection, with no league server running. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TeamTest {

    @Before
    public void reset() {
        TeamlistsDB.Team1.clear();
        TeamlistsDB.User_ID = "Asha Rao";
    }

    static TeamHome openTeamHome() {
        return Robolectric.buildActivity(TeamHome.class, new Intent().putExtra("Selection", "NO")).setup().get();
    }

    /**
     * Taps Add Player and builds Profiles from the very Intent that TeamHome started, so any
     * extras it sets reach the new screen; the assert fails if some other screen was opened.
     */
    static Profiles openProfiles(TeamHome home) {
        home.findViewById(R.id.Btn_AddPlayer).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Profiles.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Profiles.class, intent).setup().get();
    }

    /**
     * Runs pending main-thread work first so the RecyclerView has laid out its rows; before that,
     * findViewHolderForAdapterPosition gives null and itemView throws. Only rows on screen have
     * holders, so the position must be visible at this screen size.
     */
    static View row(Activity activity, int listId, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** TeamHome's four counts (batsmen, bowlers, all rounders, wicket keepers) and coins left. */
    static List<String> counts(Activity home) {
        return List.of(text(home, R.id.TV_Batsmen), text(home, R.id.TV_Bowlers), text(home, R.id.TV_AllRounder),
                text(home, R.id.TV_WK), text(home, R.id.TV_TeamPrice));
    }

    /**
     * Selects by the entry's text rather than by index, so the test still works if the spinner's
     * array is reordered.
     */
    @SuppressWarnings("unchecked")
    private static void choose(Profiles profiles, int spinnerId, String value) {
        Spinner spinner = profiles.findViewById(spinnerId);
        spinner.setSelection(((ArrayAdapter<CharSequence>) spinner.getAdapter()).getPosition(value));
    }

    static List<String> names(List<Product> players) {
        List<String> names = new ArrayList<>();
        for (Product product : players) {
            names.add(product.getName());
        }
        return names;
    }

    /**
     * Sends one press, one move and one release along the bar's middle line, 10 ms apart; the x
     * values are in the bar's own pixels.
     */
    private static void drag(View bar, float fromX, float toX) {
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /**
     * Expects a plain colour background, which both marked and unmarked rows show in these tests;
     * any other drawable fails here with a ClassCastException.
     */
    private static int backgroundOf(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void profilesFilterMarkAndPick() {
        TeamHome home = openTeamHome();
        TeamlistsDB.Team1.add(TeamHome.productList.get(8)); // Rohit Sharma, already in the team
        Profiles profiles = openProfiles(home);
        RecyclerView list = profiles.findViewById(R.id.recyclerview_players);
        // Before any filter is applied, the list holds the whole catalogue.
        assertEquals(TeamHome.productList.size(), list.getAdapter().getItemCount());

        choose(profiles, R.id.spinner_country, "India");
        choose(profiles, R.id.spinner_type, "Batsman");
        profiles.findViewById(R.id.apply).performClick();
        // India and Batsman together leave these four players, in catalogue order.
        assertEquals(List.of("Virat Kohli", "Rohit Sharma", "Shikhar Dhawan", "Lokesh Rahul"), names(Profiles.templist));

        // Dragging the bar's upper thumb to the middle lowers the top price to 9.
        View bar = profiles.findViewById(R.id.rangeseekbar);
        // The press starts 20 px inside the right end, where the upper thumb sits at full range,
        // and is released at the middle; the bar reads that point as 9.0, shown as "9.0 : Max".
        drag(bar, bar.getWidth() - 20, bar.getWidth() / 2f);
        assertEquals(9.0f, profiles.maxPrice, 0.01f);
        assertEquals("9.0 : Max", text(profiles, R.id.TVmaxvalue));
        profiles.findViewById(R.id.apply).performClick();
        // Apply reruns the filter with the new top price, and of the four batsmen only Lokesh
        // Rahul costs 9 or less.
        assertEquals(List.of("Lokesh Rahul"), names(Profiles.templist));

        // A tap marks a row and a second tap unmarks it.
        row(profiles, R.id.recyclerview_players, 0).performClick();
        // Marking sets the flag on the Product in templist itself and turns the row grey;
        // unmarking turns it white again.
        assertTrue(Profiles.templist.get(0).getIschecked());
        assertEquals(Color.GRAY, backgroundOf(row(profiles, R.id.recyclerview_players, 0)));
        row(profiles, R.id.recyclerview_players, 0).performClick();
        assertFalse(Profiles.templist.get(0).getIschecked());
        assertEquals(Color.WHITE, backgroundOf(row(profiles, R.id.recyclerview_players, 0)));

        // A player already in the team can't be marked.
        drag(bar, bar.getWidth() / 2f, bar.getWidth());
        // Dragging the thumb to the bar's full width restores the top price, so the four batsmen
        // return and row 1 is Rohit Sharma, who is already in Team1.
        profiles.findViewById(R.id.apply).performClick();
        row(profiles, R.id.recyclerview_players, 1).performClick();
        assertEquals("Already Selected", ShadowToast.getTextOfLatestToast());
        assertFalse(Profiles.templist.get(1).getIschecked());

        row(profiles, R.id.recyclerview_players, 0).performClick();
        row(profiles, R.id.recyclerview_players, 2).performClick();
        // Done adds the two marked players, Virat Kohli and Shikhar Dhawan, to Rohit Sharma: three
        // batsmen, whose three prices leave 69.5 of the 100 coins.
        profiles.findViewById(R.id.done).performClick();
        assertTrue(profiles.isFinishing());
        assertEquals(3, TeamlistsDB.Team1.size());
        assertEquals(List.of("3", "0", "0", "0", "69.5 Orange Coins"), counts(home));

        // Five bowlers fit no team shape.
        Profiles again = openProfiles(home);
        choose(again, R.id.spinner_country, "India");
        choose(again, R.id.spinner_type, "Bowler");
        again.findViewById(R.id.apply).performClick();
        for (int i = 0; i < 5; i++) {
            row(again, R.id.recyclerview_players, i).performClick();
        }
        // The fifth row is still grey before Done, so all five marks were taken before Done
        // refuses the team.
        assertEquals(Color.GRAY, backgroundOf(row(again, R.id.recyclerview_players, 4)));
        again.findViewById(R.id.done).performClick();
        assertEquals("Team Not Valid", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        // Team1 keeps its three players, and the screen stays open for another choice.
        assertEquals(3, TeamlistsDB.Team1.size());
        // The refused pick unmarks the rows, and the list shows it.
        assertEquals(Color.WHITE, backgroundOf(row(again, R.id.recyclerview_players, 4)));
    }

    @Test
    public void teamHomeMarkDeleteSaveLeadersAndSignOut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TeamlistsDB.Team1.add(new Product("Virat Kohli", "India", "Batsman", 11, R.drawable.p635, false));
        TeamlistsDB.Team1.add(new Product("Jasprit Bumrah", "India", "Bowler", 9.5, R.drawable.p1532, false));
        TeamlistsDB.Team1.add(new Product("Ben Stokes", "England", "All Rounder", 9, R.drawable.p1161, false));
        TeamlistsDB.Team1.add(new Product("MS Dhoni", "India", "Wicket Keeper", 9, R.drawable.p1, false));
        TeamHome home = openTeamHome();

        // A tap on a team row toggles the ischecked flag of that Product in Team1 itself.
        row(home, R.id.TeamRV, 1).performClick();
        assertTrue(TeamlistsDB.Team1.get(1).getIschecked());
        row(home, R.id.TeamRV, 1).performClick();
        assertFalse(TeamlistsDB.Team1.get(1).getIschecked());

        // Two marked players side by side are both deleted.
        row(home, R.id.TeamRV, 1).performClick();
        row(home, R.id.TeamRV, 2).performClick();
        // Bumrah and Stokes at positions 1 and 2 are removed, and the rows after them close up.
        // 100 minus Virat Kohli's 11 and MS Dhoni's 9 leaves 80.0, with one batsman and one wicket
        // keeper counted.
        home.findViewById(R.id.Btn_DelPlayer).performClick();
        assertEquals("Virat Kohli", TeamlistsDB.Team1.get(0).getName());
        assertEquals("MS Dhoni", TeamlistsDB.Team1.get(1).getName());
        assertEquals(2, TeamlistsDB.Team1.size());
        assertEquals(List.of("1", "0", "0", "1", "80.0 Orange Coins"), counts(home));
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.TeamRV)).getAdapter().getItemCount());

        // Two players do not make a full team, so saving stops with a toast.
        home.findViewById(R.id.Btn_SaveTeam).performClick();
        assertEquals("Team Is Incomplete", ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.Btn_GotoLeaders).performClick();
        Intent leaders = shadowOf(home).getNextStartedActivity();
        assertEquals(Leaderboards.class.getName(), leaders.getComponent().getClassName());
        Leaderboards board = Robolectric.buildActivity(Leaderboards.class, leaders).setup().get();
        board.findViewById(R.id.back).performClick();
        assertTrue(board.isFinishing());

        // Sign-out empties Team1, reopens MainActivity and closes TeamHome.
        home.findViewById(R.id.Btn_Signout).performClick();
        assertTrue(TeamlistsDB.Team1.isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void selectionShowsPlayerAndOpensProfiles() {
        openTeamHome();
        Intent intent = new Intent().putExtra("Selection", "YES")
                .putExtra("profile", new Product("MS Dhoni", "India", "Wicket Keeper", 9, R.drawable.p1, false));
        Selection selection = Robolectric.buildActivity(Selection.class, intent).setup().get();

        assertEquals("MS Dhoni", text(selection, R.id.textView41));
        // The picture shown must be the drawable id carried by the Product in the "profile" extra.
        assertEquals(R.drawable.p1, shadowOf(((ImageView) selection.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
        selection.findViewById(R.id.button).performClick();
        assertEquals(Profiles.class.getName(), shadowOf(selection).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void screensWorkWithoutServer() throws Exception {
        TeamlistsDB.Team1.add(new Product("Virat Kohli", "India", "Batsman", 11, R.drawable.p635, false));
        TeamHome home = openTeamHome();
        // No server listens in this class, so each worker's request fails, doInBackground returns
        // null and onPostExecute changes nothing. Team1 keeps its one player, the points text
        // stays empty, and the leaderboard stays empty after a refresh.
        FakeGooglePlayServices.awaitWorkers();
        assertEquals(1, TeamlistsDB.Team1.size());
        assertEquals("Asha Rao", text(home, R.id.TV_playername));
        assertEquals("", text(home, R.id.TV_totalpoints));

        Profiles profiles = openProfiles(home);
        // Row 1 of the unfiltered catalogue joins the team as a second player.
        row(profiles, R.id.recyclerview_players, 1).performClick();
        profiles.findViewById(R.id.done).performClick();
        assertEquals(2, TeamlistsDB.Team1.size());

        Leaderboards board = Robolectric.buildActivity(Leaderboards.class).setup().get();
        board.findViewById(R.id.refresh).performClick();
        FakeGooglePlayServices.awaitWorkers();
        assertEquals("", text(board, R.id.TV_Leaderboard));
        board.findViewById(R.id.back).performClick();
        assertTrue(board.isFinishing());
    }
}
