/*
 * Runs the jobs that go through the league's server from end to end. One server process, launched
 * from stubs/LeagueServer.java, is started before the class and stopped after it, and it serves
 * every test. Each test drives real screens or BackgroundWorker against it, then calls
 * awaitWorkers so that every request's answer has been applied before anything is asserted. Each
 * test uses a different player name, and reset clears the sign-in and Team1 left by the test
 * before.
 */
package com.braratec.cwcfl;

import static com.braratec.cwcfl.FakeGooglePlayServices.awaitWorkers;
import static com.braratec.cwcfl.TeamTest.names;
import static com.braratec.cwcfl.TeamTest.openTeamHome;
import static com.braratec.cwcfl.TeamTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.Socket;
import java.util.List;

/** The jobs that go through the league's server, against its stand-in started from stubs/. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LeagueServerTest {

    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        server = new ProcessBuilder(java, "stubs/LeagueServer.java").inheritIO().start();
        long deadline = System.currentTimeMillis() + 60_000;
        while (true) {
            try (Socket socket = new Socket("127.0.0.1", 8642)) {
                return;
            } catch (java.io.IOException notYet) {
                assertTrue("stub server did not start", server.isAlive() && System.currentTimeMillis() < deadline);
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.destroy();
        server.waitFor();
    }

    @Before
    public void reset() {
        GoogleSignIn.getClient(RuntimeEnvironment.getApplication(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
        TeamlistsDB.Team1.clear();
    }

    private static String refreshedLeaderboard() throws Exception {
        Leaderboards board = Robolectric.buildActivity(Leaderboards.class).setup().get();
        board.findViewById(R.id.refresh).performClick();
        awaitWorkers();
        return text(board, R.id.TV_Leaderboard);
    }

    @Test
    public void signingInRegistersThePlayer() throws Exception {
        FakeGooglePlayServices.signInThroughMainActivity("Dana Smith");
        awaitWorkers();
        assertTrue(refreshedLeaderboard().contains("Dana Smith: 40"));
    }

    /**
     * Sabbir-Rahman holds a dash, so this checks that getteam finds names by looking them up in
     * the saved string rather than by splitting it. The wait after each openTeamHome lets the
     * answers to the requests the screen starts be applied first, so that a late answer can't
     * clear Team1 after the picks go in.
     */
    @Test
    public void savedTeamComesBackOnNextStart() throws Exception {
        TeamlistsDB.User_ID = "Ben Carter";
        TeamHome home = openTeamHome();
        awaitWorkers();
        List<String> picked = List.of("Sabbir-Rahman", "Asif Ali", "James Vince", "Noor Ali Zadran", "Abu Jayed",
                "Aftab Alam", "Hamid Hassan", "Mohammad Saifuddin", "Mosaddek Hossain", "Samiullah Shinwari",
                "Ikram Ali Khil");
        for (Product product : TeamHome.productList) {
            if (picked.contains(product.getName())) {
                TeamlistsDB.Team1.add(product);
            }
        }
        // Both lists follow catalogue order, because the picks here and the getteam answer are
        // each gathered by walking productList, so the two compare equal without sorting.
        List<String> saved = names(TeamlistsDB.Team1);
        home.findViewById(R.id.Btn_SaveTeam).performClick();
        awaitWorkers();
        assertEquals("Team Saved", ShadowToast.getTextOfLatestToast());

        TeamlistsDB.Team1.clear();
        TeamHome next = openTeamHome();
        awaitWorkers();
        assertEquals(saved, names(TeamlistsDB.Team1));
        assertEquals(List.of("4", "3", "3", "1", "22.0 Orange Coins"), TeamTest.counts(next));
        assertEquals(11, TeamHome.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void teamHomeShowsThePlayersPoints() throws Exception {
        TeamlistsDB.User_ID = "Chen Wei";
        TeamHome home = openTeamHome();
        awaitWorkers();
        assertEquals("150", text(home, R.id.TV_totalpoints));
    }

    /**
     * chkplayer has no case in onPostExecute, so these three calls only reach the server; the
     * assert then needs Chen Wei above Ben Carter and Ben Carter above Newcomer on the board.
     */
    @Test
    public void leaderboardRanksPlayersByPoints() throws Exception {
        for (String player : List.of("Ben Carter", "Newcomer", "Chen Wei")) {
            new BackgroundWorker(RuntimeEnvironment.getApplication()).execute("chkplayer", player, "");
        }
        awaitWorkers();
        String board = refreshedLeaderboard();
        int chen = board.indexOf("Chen Wei: 150");
        int ben = board.indexOf("Ben Carter: 85");
        int newcomer = board.indexOf("Newcomer: 0");
        assertTrue(board, chen >= 0 && chen < ben && ben < newcomer);
    }
}
