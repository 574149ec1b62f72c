/*
 * Checks TeamlistsDB's static team rules. The team helper builds players of chosen types at 9
 * coins each, and the tests pass those lists to checkteam, get_coinsleft and get_teamplayertype,
 * changing single prices with setPrice.
 */
package com.braratec.cwcfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The team rules that Profiles and TeamHome rest on. */
public class TeamlistsDBTest {

    /** A team of the given counts of batsmen, bowlers, all rounders and wicket keepers, 9 coins each. */
    private static List<Product> team(int batsmen, int bowlers, int allRounders, int keepers) {
        List<Product> team = new ArrayList<>();
        String[] types = {"Batsman", "Bowler", "All Rounder", "Wicket Keeper"};
        int[] counts = {batsmen, bowlers, allRounders, keepers};
        // Adds players type by type in the order of types, so get(0) is the first batsman whenever
        // batsmen is above zero.
        for (int t = 0; t < types.length; t++) {
            for (int i = 0; i < counts[t]; i++) {
                team.add(new Product(types[t] + i, "India", types[t], 9, 0, false));
            }
        }
        return team;
    }

    @Test
    public void checkteamAcceptsEachShapeWithinBudget() {
        assertTrue(TeamlistsDB.checkteam(team(4, 3, 3, 1)));
        assertTrue(TeamlistsDB.checkteam(team(4, 4, 2, 1)));
        assertTrue(TeamlistsDB.checkteam(team(5, 3, 2, 1)));
    }

    @Test
    public void checkteamRefusesOtherShapesASecondKeeperAndOverBudget() {
        // Each of these teams has eleven players, but the shape or the keeper count differs from
        // the accepted ones.
        assertFalse(TeamlistsDB.checkteam(team(5, 4, 2, 0)));
        assertFalse(TeamlistsDB.checkteam(team(4, 4, 3, 0)));
        assertFalse(TeamlistsDB.checkteam(team(4, 3, 2, 2)));
        List<Product> overBudget = team(4, 3, 3, 1);
        // Eleven players at 9 coins cost 99, and raising one price to 11 makes the total 101.
        overBudget.get(0).setPrice(11);
        assertFalse(TeamlistsDB.checkteam(overBudget));
    }

    @Test
    public void teamPriceGivesCoinsLeft() {
        List<Product> team = team(1, 1, 0, 0);
        team.get(1).setPrice(10.5);
        // The two players cost 9 + 10.5 = 19.5, and 80.5 is what is left of 100.
        assertEquals(80.5f, TeamlistsDB.get_coinsleft(team), 0.001f);
        assertEquals(2, (int) TeamlistsDB.get_teamplayertype(team(2, 1, 0, 0), "Batsman"));
    }
}
