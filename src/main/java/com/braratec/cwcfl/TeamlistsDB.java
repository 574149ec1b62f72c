/*
 * Holds the user's name and the team lists as static state. Its helpers count a team's players of
 * one type, work out the coins left from a budget of 100, and check a team against squad limits.
 * Team1 holds the accepted team, and Profiles uses Team2 to build a candidate. Counters are static
 * fields reset at the start of each helper call.
 */
package com.braratec.cwcfl;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TeamlistsDB {

    public static List<Product> Team1 = new ArrayList<>();
    public static List<Product> Team2 = new ArrayList<>();

    static int players = 0;
    static float teamprice;
    static boolean teamvalid = false;

    static int batsmen = 0;
    static int bowlers = 0;
    static int allrounders = 0;
    static int wkeepers = 0;
    static String User_ID = "";

    public static Integer get_teamplayertype (List<Product> team, String playertype){
        players = 0;
        for (int i = 0; i < team.size(); i++) {
            // Objects.equals needs an exact, case-sensitive match, and a null type matches only a
            // null playertype.
            if (Objects.equals(team.get(i).getType(), playertype)) {
                players++;
            }
        }
        return players;
    }

    // Returns the coins left from the budget of 100 after paying for the team.
    public static float get_coinsleft (List<Product> team){
        teamprice = 0;
        for (int i = 0; i < team.size(); i++) {
            Product product = team.get(i);
            teamprice = teamprice + product.getPrice().floatValue();
        }
        return 100-teamprice;
    }

    public static Boolean checkteam (List<Product> team){

        batsmen=0;
        bowlers=0;
        allrounders=0;
        wkeepers=0;
        teamprice=0;
        teamvalid =false;

        for (int i = 0; i < team.size(); i++) {
            Product product = team.get(i);
            teamprice = teamprice + product.getPrice().floatValue();

            switch (product.getType()) {
                case "Batsman":
                    batsmen++;
                    break;
                case "Bowler":
                    bowlers++;
                    break;
                case "All Rounder":
                    allrounders++;
                    break;
                case "Wicket Keeper":
                    wkeepers++;
                    break;
            }
        }

        // Valid when the total is at most 100 coins and the counts fit one of three limit sets of
        // bowlers, batsmen and all rounders, each allowing one wicket keeper: 3, 4, 3; 4, 4, 2; or
        // 3, 5, 2. Example: 4 bowlers, 4 batsmen, 2 all rounders and a keeper costing 95 pass only
        // the second set. Only maxima are checked, so an empty team is valid, and types outside
        // the four names are not counted.
        if (teamprice <= 100){
            if (bowlers <= 3 && batsmen <= 4 && allrounders <= 3 && wkeepers <=1){
                teamvalid = true;
            }
            if (bowlers <= 4 && batsmen <= 4 && allrounders <= 2 && wkeepers <=1){
                teamvalid = true;
            }
            if (bowlers <= 3 && batsmen <= 5 && allrounders <= 2 && wkeepers <=1){
                teamvalid = true;
            }
        }

        return teamvalid;
    }
}
