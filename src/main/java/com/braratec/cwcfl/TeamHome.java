/*
 * Runs the team screen, which shows the signed-in user's team from the static TeamlistsDB.Team1
 * list in a RecyclerView and lets the user mark, delete and save players. onCreate builds a static
 * catalog of Product entries, wires up the views and starts "getteam" and "getpoints" requests
 * through BackgroundWorker for TeamlistsDB.User_ID. A tap on a row goes to onNoteClick, which
 * replaces that entry with a copy whose checked flag is flipped. DelPlayers then removes every
 * checked entry and refreshes the role counts and coins left, and save_team sends the player names
 * once the team has at least 11 entries. The handlers read views that onCreate assigns, so they
 * depend on onCreate having run first.
 */
package com.braratec.cwcfl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MyAdapter.OnNoteListener so the adapters built here can pass row taps back to
 * onNoteClick as a position in TeamlistsDB.Team1.
 */
public class TeamHome extends AppCompatActivity implements MyAdapter.OnNoteListener{

    /**
     * Both lists are created empty in onCreate.
     */
    public List<Product> TeamList;
    public List<Product> Teamtemplist;
  /**
   * Set on each tap in onNoteClick: tappedplayer is the entry taken out of Team1 and toggledplayer
   * is the copy put in its place. Both keep the last tap's pair until the next tap.
   */
  public  Product tappedplayer;
    public Product toggledplayer;
    /**
     * Because this field is static, one catalog is shared by every instance of the class, and each
     * onCreate replaces it with a fresh list rather than adding to the old one.
     */
    public static List<Product> productList;
    /**
     * Built in onCreate over TeamlistsDB.Team1 itself, not a copy of its contents, so it reads
     * whatever that shared list holds when it binds rows.
     */
    public static RecyclerView.Adapter mAdapter;


    /**
     * Static and reassigned in onCreate. onNoteClick and DelPlayers install new adapters on it
     * after each change.
     */
    public static RecyclerView recyclerView;


    private int pos;
    /**
     * These buttons are static and reassigned by each onCreate, so they always point at the views
     * of the most recently created screen. No click listeners are set on them in this class.
     */
    public static Button btnsave;
    public static Button btnadd;
    public static Button btndel;
    public static Button btnsignout;
    public static Button btnleaderboards;
    /**
     * Role-count labels, static like the buttons. DelPlayers writes the counts of the four role
     * strings into them.
     */
    public static TextView   tvbatsmen;
public static TextView   tvbowler;
public static TextView   tvwk;
public static TextView   tvallrounder;
public static TextView tvteamprice;
public static TextView tvplayername;
public static TextView tvtotalpoints;

    /**
     * LinearLayoutManager with its default vertical orientation, so team rows stack top to bottom.
     * onNoteClick reaches it through recyclerView.getLayoutManager() to restore the scroll
     * position.
     */
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Lays out the screen, fills the catalog and starts loading this user's team and points. Views
     * must be looked up after setContentView, because before it findViewById has no layout to
     * search.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_home);
        // Every static view field is bound here. The click handlers below would fail on a null
        // view if they ran before this point.
        tvbatsmen = findViewById(R.id.TV_Batsmen);
        tvbowler = findViewById(R.id.TV_Bowlers);
        tvwk = findViewById(R.id.TV_WK);
        tvallrounder = findViewById(R.id.TV_AllRounder);
        tvteamprice = findViewById(R.id.TV_TeamPrice);
        tvplayername = findViewById(R.id.TV_playername);
        tvtotalpoints = findViewById(R.id.TV_totalpoints);

        // Each entry is built as (name, country, role, price, drawable id, checked). Prices run
        // from 11 down to 6 in non-increasing order, and every entry starts unchecked (false).
        productList = new ArrayList<>();
        // Roles use exactly four strings, "Batsman", "Bowler", "Wicket Keeper" and "All Rounder".
        // These are the same literals DelPlayers passes to get_teamplayertype.
        productList.add(new Product("Virat Kohli", "India", "Batsman",11, R.drawable.p635,false));
        productList.add(new Product("David Warner", "Australia", "Batsman",10.5, R.drawable.p119,false));
        productList.add(new Product("Kane Williamson", "New Zealand", "Batsman",10.5, R.drawable.p988,false));
        productList.add(new Product("Babar Azam", "Pakistan", "Batsman", 10, R.drawable.p1466,false));
        productList.add(new Product("Chris Gayle", "West Indies", "Batsman", 10, R.drawable.p309,false));
        productList.add(new Product("Faf Du Plessis", "South Africa", "Batsman", 10, R.drawable.p1085,false));
        productList.add(new Product("Joe Root", "England", "Batsman", 10,R.drawable.p1375,false));
        productList.add(new Product("Jonny Bairstow", "England", "Batsman",10,R.drawable.p1189,false));
        productList.add(new Product("Rohit Sharma", "India", "Batsman",10, R.drawable.p6 ,false));
        productList.add(new Product("Ross Taylor", "New Zealand", "Batsman", 10, R.drawable.p432,false));
        productList.add(new Product("Steven Smith", "Australia", "Batsman",10,R.drawable.p863,false));
        productList.add(new Product("Quintin De Kock", "South Africa", "Wicket Keeper", 10, R.drawable.p1343,false));
        productList.add(new Product("Andre Russel", "West Indies", "All Rounder",9.5,R.drawable.p1091,false));
        productList.add(new Product("Eoin Morgan", "England", "Batsman",9.5,R.drawable.p612,false));
        productList.add(new Product("Hashim Amla", "South Africa", "Batsman",9.5,R.drawable.p348,false));
        productList.add(new Product("Imam ul Haq", "Pakistan", "Batsman",9.5,R.drawable.p1927,false));
        productList.add(new Product("Martin Guptill", "New Zealand", "Batsman",9.5, R.drawable.p442,false));
        productList.add(new Product("Shikhar Dhawan", "India", "Batsman",9.5,R.drawable.p646,false));
        productList.add(new Product("Tamim Iqbal", "Bangladesh", "Batsman",9.5,R.drawable.p183,false));
        productList.add(new Product("Jasprit Bumrah", "India", "Bowler", 9.5,R.drawable.p1532,false));
        productList.add(new Product("Kagiso Rabada", "South Africa", "Bowler",9.5,R.drawable.p1979,false));
        productList.add(new Product("Rashid Khan", "Afghanistan", "Bowler",9.5, R.drawable.p8384,false));
        productList.add(new Product("Jos Buttler", "England", "Wicket Keeper",9.5, R.drawable.p873 ,false));
        productList.add(new Product("Shai Hope", "West Indies", "Wicket Keeper",9.5,R.drawable.p5996,false));
        productList.add(new Product("Ben Stokes", "England", "All Rounder", 9, R.drawable.p1161,false));
        productList.add(new Product("Glenn Maxwell", "Australia", "All Rounder", 9,R.drawable.p1066,false));
        productList.add(new Product("Hardik Pandya", "India", "All Rounder",9, R.drawable.p5983,false));
        productList.add(new Product("Marcus Stoinis", "Australia", "All Rounder",9,R.drawable.p1436,false));
        productList.add(new Product("Mohammad Nabi", "Afghanistan", "All Rounder",9,R.drawable.p994,false));
        productList.add(new Product("Shakib Al Hasan", "Bangladesh", "All Rounder",9, R.drawable.p196,false));
        productList.add(new Product("Aaron Finch", "Australia", "Batsman", 9,R.drawable.p899,false));
        productList.add(new Product("Angelo Mathews", "Sri Lanka", "Batsman",9, R.drawable.p164,false));
        productList.add(new Product("Fakhar Zaman", "Pakistan", "Batsman",9,R.drawable.p10001,false));
        productList.add(new Product("Jason Roy", "England", "Batsman",9, R.drawable.p1453,false));
        productList.add(new Product("Shimron Hetmyer", "West Indies", "Batsman",9,R.drawable.p2019,false));
        productList.add(new Product("Shoaib Malik", "Pakistan", "Batsman", 9,R.drawable.p41,false));
        productList.add(new Product("Trent Boult", "New Zealand", "Bowler", 9, R.drawable.p1193,false));
        productList.add(new Product("Adil Rashid", "England", "Bowler",9, R.drawable.p269,false));
        productList.add(new Product("Chris Woakes", "England", "Bowler", 9, R.drawable.p1087,false));
        productList.add(new Product("Imran Tahir", "South Africa", "Bowler",9,R.drawable.p1086,false));
        productList.add(new Product("Mitchell Starc", "Australia", "Bowler", 9,R.drawable.p1080,false));
        productList.add(new Product("Pat Cummins", "Australia", "Bowler",9,R.drawable.p1172,false));
        productList.add(new Product("MS Dhoni", "India", "Wicket Keeper",9, R.drawable.p1,false));
        productList.add(new Product("Mohammad Shahzad", "Afghanistan", "Wicket Keeper",9,R.drawable.p1002,false));
        productList.add(new Product("Mushfiqur Rahim", "Bangladesh", "Wicket Keeper",9, R.drawable.p191 ,false));
        productList.add(new Product("Jason Holder", "West Indies", "All Rounder",8.5, R.drawable.p1385,false));
        productList.add(new Product("Jean Paul Duminy", "South Africa", "All Rounder", 8.5, R.drawable.p351,false));
        productList.add(new Product("Jimmy Neesham", "New Zealand", "All Rounder",8.5,R.drawable.p1441,false));
        productList.add(new Product("Muhammed Hafeez", "Pakistan", "All Rounder",8.5,R.drawable.p79,false));
        productList.add(new Product("Thisara Parera", "Sri Lanka", "All Rounder",8.5,R.drawable.p907,false));
        productList.add(new Product("Henry Nicolas", "New Zealand", "Batsman",8.5,R.drawable.p8451,false));
        productList.add(new Product("Lokesh Rahul", "India", "Batsman",8.5,R.drawable.p1534,false));
        productList.add(new Product("Rahmat Shah", "Afghanistan", "Batsman",8.5,R.drawable.p1625,false));
        productList.add(new Product("Rassie Van Dur Dussen", "South Africa", "Batsman",8.5,R.drawable.p1600,false));
        productList.add(new Product("Shaun Marsh", "Australia", "Batsman",8.5,R.drawable.p110,false));
        productList.add(new Product("Soumya Sarkar", "Bangladesh", "Batsman",8.5,R.drawable.p1478,false));
        productList.add(new Product("Usman Khawaja", "Australia", "Batsman",8.5, R.drawable.p1023,false));
        productList.add(new Product("Jofra Archer", "England", "Bowler",8.5, R.drawable.p10012,false));
        productList.add(new Product("Bhuvneshwar Kumar", "India", "Bowler", 8.5, R.drawable.p732,false));
        productList.add(new Product("Dale Steyn", "South Africa", "Bowler",8.5,R.drawable.p346,false));
        productList.add(new Product("Hasan Ali", "Pakistan", "Bowler",8.5,R.drawable.p9334,false));
        productList.add(new Product("Kemar Roach", "West Indies", "Bowler",8.5,R.drawable.p314,false));
        productList.add(new Product("Lasith Malinga", "Sri Lanka", "Bowler",8.5,R.drawable.p169,false));
        productList.add(new Product("Mohammed Amir", "Pakistan", "Bowler",8.5,R.drawable.p810,false));
        productList.add(new Product("Mohammed Shami", "India", "Bowler",8.5, R.drawable.p1134,false));
        productList.add(new Product("Mustafizur Rahman", "Bangladesh", "Bowler", 8.5, R.drawable.p1843,false));
        productList.add(new Product("Suranga Lakmal", "Sri Lanka", "Bowler", 8.5, R.drawable.p823,false));
        productList.add(new Product("Tim Southee", "New Zealand", "Bowler", 8.5, R.drawable.p431,false));
        productList.add(new Product("Yuzvendra Chahal", "India", "Bowler",8.5, R.drawable.p1132,false));
        productList.add(new Product("Kusal Parera", "Sri Lanka", "Wicket Keeper",8.5,R.drawable.p1077,false));
        productList.add(new Product("Kusal Mendis", "Sri Lanka", "Wicket Keeper",8.5,R.drawable.p1983,false));
        productList.add(new Product("Sarfraz Ahmed", "Pakistan", "Wicket Keeper",8.5,R.drawable.p1888,false));
        productList.add(new Product("Tom Latham", "New Zealand", "Wicket Keeper",8.5, R.drawable.p1213,false));
        productList.add(new Product("Chris Morris", "South Africa", "All Rounder",8, R.drawable.p1257,false));
        productList.add(new Product("Dhananjaya de Silva", "Sri Lanka", "All Rounder", 8, R.drawable.p1318,false));
        productList.add(new Product("Gulbadin Naib", "Afghanistan", "All Rounder",8, R.drawable.p1324,false));
        productList.add(new Product("Imad Wasim", "Pakistan", "All Rounder",8, R.drawable.p6100,false));
        productList.add(new Product("Moeen Ali", "England", "All Rounder",8, R.drawable.p1488 ,false));
        productList.add(new Product("Asghar Afghan", "Afghanistan", "Batsman",8,R.drawable.p999,false));
        productList.add(new Product("Colin Munro", "New Zealand", "Batsman",8,R.drawable.p1333,false));
        productList.add(new Product("David Miller", "South Africa", "Batsman",8,R.drawable.p1013,false));
        productList.add(new Product("Dimuth Karunaratne", "Sri Lanka", "Batsman",8,R.drawable.p1155,false));
        productList.add(new Product("Evin Lewis", "West Indies", "Batsman",8, R.drawable.p1364,false));
        productList.add(new Product("Haris Sohail", "Pakistan", "Batsman",8,R.drawable.p1251,false));
        productList.add(new Product("Hazratullah Zazai", "Afghanistan", "Batsman",8, R.drawable.p11448,false));
        productList.add(new Product("Lahiru Thrimanne", "Sri Lanka", "Batsman",8, R.drawable.p928,false));
        productList.add(new Product("Mahmudullah", "Bangladesh", "Batsman",8,R.drawable.p182,false));
        productList.add(new Product("Sabbir-Rahman", "Bangladesh", "Batsman",8,R.drawable.p1444,false));
        productList.add(new Product("Adam Zampa", "Australia", "Bowler", 8, R.drawable.p1418,false));
        productList.add(new Product("Ish Sodhi", "New Zealand", "Bowler", 8, R.drawable.p1666,false));
        productList.add(new Product("Isuru Udana", "Sri Lanka", "Bowler", 8, R.drawable.p813,false));
        productList.add(new Product("Kuldeep Yadav", "India", "Bowler",8,R.drawable.p1889,false));
        productList.add(new Product("Lockie Ferguson", "New Zealand", "Bowler", 8, R.drawable.p8426,false));
        productList.add(new Product("Lungi Ngidi", "South Africa", "Bowler", 8, R.drawable.p8506,false));
        productList.add(new Product("Mashrafe Mortaza", "Bangladesh", "Bowler", 8, R.drawable.p637,false));
        productList.add(new Product("Mitchell Santner", "New Zealand", "Bowler",8,R.drawable.p3653,false));
        productList.add(new Product("Mujeeb ur Rahman", "Afghanistan", "Bowler", 8, R.drawable.p15141,false));
        productList.add(new Product("Oshane Thomas", "West Indies", "Bowler", 8, R.drawable.p9970,false));
        productList.add(new Product("Shadab Khan", "Pakistan", "Bowler", 8, R.drawable.p9230,false));
        productList.add(new Product("Shaheen Afridi", "Pakistan", "Bowler", 8, R.drawable.p15200,false));
        productList.add(new Product("Shannon Gabriel", "West Indies", "Bowler", 8, R.drawable.p1164,false));
        productList.add(new Product("Sheldon Cottrell", "West Indies", "Bowler", 8, R.drawable.p1558,false));
        productList.add(new Product("Wahab Riaz", "Pakistan", "Bowler",8, R.drawable.p53,false));
        productList.add(new Product("Beuran Hendricks", "South Africa", "Bowler",8,R.drawable.p1695,false));
        productList.add(new Product("Andile Phehlukwayo", "South Africa", "All Rounder",7.5,R.drawable.p1978,false));
        productList.add(new Product("Carlos Braithwaite", "West Indies", "All Rounder",7.5,R.drawable.p1188,false));
        productList.add(new Product("Colin de Grandhomme", "New Zealand", "All Rounder",7.5,R.drawable.p1216,false));
        productList.add(new Product("Kedar Jadhav", "India", "All Rounder",7.5, R.drawable.p737,false));
        productList.add(new Product("Liam Dawson", "England", "All Rounder",7.5, R.drawable.p1336,false));
        productList.add(new Product("Milinda Siriwardana", "Sri Lanka", "All Rounder", 7.5,R.drawable.p1315,false));
        productList.add(new Product("Vijay Shankar", "India", "All Rounder",7.5,R.drawable.p1513,false));
        productList.add(new Product("Aiden Markram", "South Africa", "Batsman",7.5,R.drawable.p1968,false));
        productList.add(new Product("Asif Ali", "Pakistan", "Batsman",7.5,R.drawable.p1590,false));
        productList.add(new Product("Darren Bravo", "West Indies", "Batsman",7.5, R.drawable.p820,false));
        productList.add(new Product("Hashmatullah Shahidi", "Afghanistan", "Batsman", 7.5,R.drawable.p4433a,false));
        productList.add(new Product("James Vince", "England", "Batsman", 7.5,R.drawable.p1340,false));
        productList.add(new Product("Mohammad Mithun", "Bangladesh", "Batsman", 7.5,R.drawable.p8577,false));
        productList.add(new Product("Najibullah Zadran", "Afghanistan", "Batsman", 7.5,R.drawable.p1327,false));
        productList.add(new Product("Matt Henry", "New Zealand", "Bowler", 7.5,R.drawable.p1808,false));
        productList.add(new Product("Ashley Nurse", "West Indies", "Bowler",7.5,R.drawable.p1152,false));
        productList.add(new Product("Dawlat Zadran", "Afghanistan", "Bowler", 7.5, R.drawable.p1323,false));
        productList.add(new Product("Jason Behrendorff", "Australia", "Bowler", 7.5,R.drawable.p1421,false));
        productList.add(new Product("Liam Plunkett", "England", "Bowler", 7.5, R.drawable.p286,false));
        productList.add(new Product("Mark Wood", "England", "Bowler", 7.5, R.drawable.p2198,false));
        productList.add(new Product("Mehidy Hasan Miraz", "Bangladesh", "Bowler",7.5, R.drawable.p9119,false));
        productList.add(new Product("Nathan Coulter Nile", "Australia", "Bowler", 7.5,R.drawable.p1347,false));
        productList.add(new Product("Nuwan Pardeep", "Sri Lanka", "Bowler",7.5, R.drawable.p1124,false));
        productList.add(new Product("Ravindra Jadeja", "India", "Bowler",7.5, R.drawable.p36,false));
        productList.add(new Product("Rubel Hossain", "Bangladesh", "Bowler",7.5, R.drawable.p208,false));
        productList.add(new Product("Tom Curran", "England", "Bowler", 7.5, R.drawable.p2280,false));
        productList.add(new Product("Nicolas Pooran", "West Indies", "Wicket Keeper", 7.5, R.drawable.p1576,false));
        productList.add(new Product("Mohammad Saifuddin", "Bangladesh", "All Rounder",7, R.drawable.p9120,false));
        productList.add(new Product("Mosaddek Hossain", "Bangladesh", "All Rounder", 7, R.drawable.p1842,false));
        productList.add(new Product("Samiullah Shinwari", "Afghanistan", "All Rounder", 7, R.drawable.p1004,false));
        productList.add(new Product("Noor Ali Zadran", "Afghanistan", "Batsman",7, R.drawable.p1003,false));
        productList.add(new Product("Abu Jayed", "Bangladesh", "Bowler", 7,R.drawable.p8576,false));
        productList.add(new Product("Aftab Alam", "Afghanistan", "Bowler", 7,R.drawable.p2100,false));
        productList.add(new Product("Hamid Hassan", "Afghanistan", "Bowler", 7, R.drawable.p1000,false));
        productList.add(new Product("Kane Richardson", "Australia", "Bowler",7, R.drawable.p1176,false));
        productList.add(new Product("Nathan Lyon", "Australia", "Bowler",7, R.drawable.p1160,false));
        productList.add(new Product("Tabraiz Shamsi", "South Africa", "Bowler",7,R.drawable.p4702,false));
        productList.add(new Product("Alex Carey", "Australia", "Wicket Keeper",7, R.drawable.p1643,false));
        productList.add(new Product("Dinesh Karthik", "India", "Wicket Keeper", 7, R.drawable.p20,false));
        productList.add(new Product("Dwaine Pretorius", "South Africa", "All Rounder", 6.5,R.drawable.p1345,false));
        productList.add(new Product("Fabian Allen", "West Indies", "All Rounder",6.5,R.drawable.p2015,false));
        productList.add(new Product("Jeevan Mendis", "Sri Lanka", "All Rounder",6.5,R.drawable.p1014,false));
        productList.add(new Product("Avishka Fernando", "Sri Lanka", "Batsman",6.5,R.drawable.p9267,false));
        productList.add(new Product("Jeffrey Vandersay", "Sri Lanka", "Bowler",6.5, R.drawable.p7298a,false));
        productList.add(new Product("Mohammed Hasnain", "Pakistan", "Bowler",6.5, R.drawable.p16081,false));
        productList.add(new Product("Litton Das", "Bangladesh", "Wicket Keeper",6.5, R.drawable.p1479,false));
        productList.add(new Product("Tom Blundell","New Zealand", "Wicket Keeper", 6.5, R.drawable.p8447,false));
        productList.add(new Product("Ikram Ali Khil", "Afghanistan","Wicket Keeper", 6, R.drawable.p15143,false));




        // A RecyclerView draws no rows until it has both a layout manager and an adapter. The
        // manager is set here and the adapter further down.
        recyclerView= findViewById(R.id.TeamRV);
         layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        btnsave = findViewById(R.id.Btn_SaveTeam);
        btnadd = findViewById(R.id.Btn_AddPlayer);
        btndel = findViewById(R.id.Btn_DelPlayer);
        btnsignout = findViewById(R.id.Btn_Signout);
        btnleaderboards = findViewById(R.id.Btn_GotoLeaders);
        // Both working lists start empty on every creation of the screen.
        TeamList = new ArrayList<Product>();
        Teamtemplist = new ArrayList<Product>();
        // The activity is passed twice: once as the context, and once as the OnNoteListener that
        // receives row taps.
        mAdapter = new TeamAdapter(this, TeamlistsDB.Team1 , this);
        // each request needs its own worker, a task can only be executed once
      new BackgroundWorker(this).execute("getteam",TeamlistsDB.User_ID, "");
      // Both requests carry an empty third argument. They run as separate BackgroundWorker
      // objects, so this code sets no order for when each one finishes.
      new BackgroundWorker(this).execute("getpoints",TeamlistsDB.User_ID, "");


      // The adapter is attached after both requests have been started.
      recyclerView.setAdapter(mAdapter);

      // Labels the screen with the same user id that the requests above send.
      tvplayername.setText(TeamlistsDB.User_ID);

    }


    /**
     * Flips the checked state of the tapped player by putting a modified copy in its slot, then
     * rebuilds the list view. Example: tapping an unchecked player at position 3 puts a copy with
     * checked true at index 3, and the list keeps the same size.
     */
    @Override
    public void onNoteClick(int position) {




        // The position indexes Team1 directly, which holds because the adapter is built over Team1
        // in the same order.
        tappedplayer  = TeamlistsDB.Team1.get(position);
        // copy of the clicked player with the checked state toggled
        toggledplayer = new Product("AQ", "AQ", "AQ", 12, 12,!(tappedplayer.getIschecked()));
        // The constructor's "AQ" and 12 values are placeholders that these setters overwrite; only
        // the toggled checked flag comes from the constructor.
        toggledplayer.setName(tappedplayer.getName());
        toggledplayer.setCountry(tappedplayer.getCountry());
        toggledplayer.setType(tappedplayer.getType());
        toggledplayer.setPrice(tappedplayer.getPrice());
        toggledplayer.setImage(tappedplayer.getImage());
        // Removing and inserting at the same index keeps the list's size and order. A new Product
        // takes the slot, and tappedplayer itself is never modified.
        TeamlistsDB.Team1.remove(position);
        TeamlistsDB.Team1.add(position, toggledplayer);
         // A fresh TeamAdapter is installed instead of reusing mAdapter, so every row is bound
         // again from the updated Team1.
         recyclerView.setAdapter(new TeamAdapter(this, TeamlistsDB.Team1, this));

        // Installing a new adapter discards the current scroll offset. Scrolling to position - 1
        // brings the tapped row back into view, so a tap on row 5 scrolls to row 4, which keeps
        // one row above the tapped one.
        recyclerView.getLayoutManager().scrollToPosition(position-1);





    }

    /**
     * Opens the Profiles screen. Its public void (View) signature is the form Android needs for a
     * handler named in a layout's onClick attribute.
     */
    public void GotoAddPlayer(View view) {
        Intent i = new Intent(this, Profiles.class);
        startActivity(i);
    }

    /**
     * Removes every checked player from Team1 and then refreshes the four role counts, the coins
     * left and the list.
     */
    public void DelPlayers(View view) {

        // The bound is read again on each pass, because removals shrink Team1 during the loop.
        for(int i = 0; i<TeamlistsDB.Team1.size();i++){
            // equals(true) autoboxes true to a Boolean, so only an entry whose flag is TRUE is
            // removed.
            if(TeamlistsDB.Team1.get(i).getIschecked().equals(true)){
                // remove(i) shifts every later entry one place left. --i cancels the loop's i++ so
                // the entry that moved into slot i is checked too. Example: with checked entries
                // at 2 and 3, entry 2 is removed, the old entry 3 moves to 2, i returns to 2, and
                // it is removed as well; without --i it would be skipped.
                TeamlistsDB.Team1.remove(i);
                --i;
            }

        }

        // Each label shows the toString of what get_teamplayertype returns for the reduced Team1
        // and one role string.
        tvbowler.setText(TeamlistsDB.get_teamplayertype(TeamlistsDB.Team1, "Bowler").toString()  );
        tvbatsmen.setText(TeamlistsDB.get_teamplayertype(TeamlistsDB.Team1, "Batsman").toString()  );
        tvallrounder.setText(TeamlistsDB.get_teamplayertype(TeamlistsDB.Team1, "All Rounder").toString()  );
        tvwk.setText(TeamlistsDB.get_teamplayertype(TeamlistsDB.Team1, "Wicket Keeper").toString()  );
        // The coins left are shown with the " Orange Coins" suffix.
        tvteamprice.setText(String.valueOf(TeamlistsDB.get_coinsleft(TeamlistsDB.Team1)) +" Orange Coins");

        // Like onNoteClick, this installs a new adapter so the deleted rows disappear from the
        // list.
        recyclerView.setAdapter(new TeamAdapter(this, TeamlistsDB.Team1, this));
    }

    /**
     * Sends the team to be saved only when Team1 has at least 11 entries. Below that it shows a
     * short toast and sends nothing. More than 11 entries also pass this check.
     */
    public void save_team(View view) {
        if(TeamlistsDB.Team1.size()  < 11){
            Toast.makeText(this, "Team Is Incomplete", Toast.LENGTH_SHORT).show();
        }else{
            // Builds one string from the names, each preceded by a dash, so the string starts with
            // a dash. Example: names A, B and C give "-A-B-C"; with exactly 11 players there are
            // 11 dashes.
            String temp = "";
            for(int i = 0;i<TeamlistsDB.Team1.size(); i++){
                temp  =  temp + "-" + TeamlistsDB.Team1.get(i).getName();
            }
            // A new worker is created for this request with the "save" action, the user id and the
            // joined names.
            BackgroundWorker backgroundWorker = new BackgroundWorker(this);
            backgroundWorker.execute("save", TeamlistsDB.User_ID,temp);

        }
    }

    /**
     * Signs the user out and returns to MainActivity.
     */
    public void sign_out_click(View view) {

        // Team1 is static and outlives this screen, so it is emptied before sign-out. Otherwise
        // the next account to sign in would start with this user's team.
        TeamlistsDB.Team1.clear();
        // Signs out through the Google Sign-In client that MainActivity holds in a static field.
        MainActivity.mGoogleSignInClient.signOut();
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        // finish() removes this screen from the back stack, so pressing back on MainActivity does
        // not return to the signed-out team.
        finish();
    }

    /**
     * Opens the Leaderboards screen on top of this one. Unlike sign-out, it does not finish this
     * screen, so back returns here with Team1 unchanged.
     */
    public void gotoleaderboards(View view) {

        Intent i = new Intent(this, Leaderboards.class);
        startActivity(i);
    }
}
