/*
 * Lets the user filter TeamHome.productList and mark players to add to the team. templist starts
 * as a copy of the full list and is what the RecyclerView shows. btnapply rebuilds it from the
 * price range and the two spinners. A tap flips a row's checked flag unless a player of that name
 * is already in Team1. plyrSelected merges the marked players with Team1 into Team2, checks it
 * with TeamlistsDB.checkteam and, if it passes, copies it into Team1, updates TeamHome's views and
 * closes.
 */
package com.braratec.cwcfl;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class Profiles extends AppCompatActivity implements MyAdapter.OnNoteListener {

    /**
     * Price bounds used by btnapply; 6 and 12 are the halves of the seek bar's 12 to 24 range, so
     * an untouched bar covers the full span.
     */
    public float minPrice = 6, maxPrice = 12;
    /**
     * Set to 1 when the tapped player is already in Team1 and reset to 0 in that same call, so
     * each tap starts from 0.
     */
    public int Goodtogo = 0;
    RangeSeekBar rangeSeekBar;
    Spinner SpinCountry, SpinPlayerType;
    TextView tvmax, tvmin;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter mAdapter;
    public static List<Product> templist;
    private static final String TAG = "CLK";
    private Product toggledplayer;
    private Product tappedplayer;
    private int pos;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profiles);

        templist = new ArrayList<>();
        // addAll copies references, so templist shares its Product objects with
        // TeamHome.productList, while removing or inserting rows in templist leaves that list
        // alone.
        templist.addAll(TeamHome.productList);

        tvmax = findViewById(R.id.TVmaxvalue);
        tvmin = findViewById(R.id.TVMinvalue);
        rangeSeekBar = findViewById(R.id.rangeseekbar);
        SpinCountry = findViewById(R.id.spinner_country);
        SpinPlayerType = findViewById(R.id.spinner_type);

        //Initialize Recyclerview
        recyclerView = findViewById(R.id.recyclerview_players);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter(this, templist, this);
        recyclerView.setAdapter(mAdapter);

        // The bar works in integer halves of a coin: the listener divides by 2, so dragging to 15
        // and 20 gives minPrice 7.5 and maxPrice 10.0.
        rangeSeekBar.setRangeValues(12, 24);
        rangeSeekBar.setNotifyWhileDragging(true);

        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Object minValue, Object maxValue) {
                minPrice = Float.parseFloat(minValue.toString()) / 2;
                maxPrice = Float.parseFloat(maxValue.toString()) / 2;
                tvmin.setText("Min : " + String.valueOf(minPrice));
                tvmax.setText( String.valueOf(maxPrice) + " : Max");
            }
        });

    }

    public void btnapply(View v){
        templist.clear();
        // Each apply starts from the full TeamHome.productList, so filters do not stack. A product
        // is kept when its price is between minPrice and maxPrice inclusive, and its country and
        // type each match the spinner text ignoring case; "All" matches any value.
        for (int i = 0; i < TeamHome.productList.size(); i++) {
            Product product = TeamHome.productList.get(i);
            Number price = product.getPrice();
            String type = product.getType();
            String Country = product.getCountry();
            if ((price.floatValue() >= minPrice) && (price.floatValue() <= maxPrice)  && (Country.equalsIgnoreCase(SpinCountry.getSelectedItem().toString())  || SpinCountry.getSelectedItem().toString().equalsIgnoreCase("All")) && (type.equalsIgnoreCase(SpinPlayerType.getSelectedItem().toString())  || SpinPlayerType.getSelectedItem().toString().equalsIgnoreCase("All")) ) {
                templist.add(product);
            }
        }
        recyclerView.setAdapter(new MyAdapter(this, templist, this));
    }

    @Override
    public void onNoteClick(int position) {
        // Players are matched by name to find one already in Team1.
        tappedplayer = templist.get(position);

        for (int i = 0; i < TeamlistsDB.Team1.size(); i++) {

            if (TeamlistsDB.Team1.get(i).getName().equals(tappedplayer.getName())) {
                Toast.makeText(this, "Already Selected", Toast.LENGTH_SHORT).show();
                Goodtogo = 1;
            }
        }

        if (Goodtogo==0){

        // A new object carrying the inverse of the tapped row's checked flag, so the Product
        // shared with TeamHome.productList stays unmarked; the setters copy the tapped player's
        // details over the placeholders.
        toggledplayer = new Product("AQ", "AQ", "AQ", 12, 12, !tappedplayer.getIschecked());
        toggledplayer.setName(tappedplayer.getName());
        toggledplayer.setCountry(tappedplayer.getCountry());
        toggledplayer.setType(tappedplayer.getType());
        toggledplayer.setPrice(tappedplayer.getPrice());
        toggledplayer.setImage(tappedplayer.getImage());

        // Removing and re-adding at the same index keeps the row in place; another tap swaps in a
        // copy with the flag flipped back.
        templist.remove(position);
        templist.add(position, toggledplayer);

        Log.d(TAG, "onNoteClick:" + toggledplayer.getName() + TeamHome.productList.get(position).getName());
        pos = position;
        recyclerView.setAdapter(new MyAdapter(this, templist, this));
        recyclerView.getLayoutManager().scrollToPosition(pos - 1);
    }
        else {
            Goodtogo = 0;
        }
    }

    public void plyrSelected(View v) {
        // Team2 becomes Team1 followed by every checked player in templist; checked flags are
        // cleared as players are added, whether or not the team proves valid.
        TeamlistsDB.Team2.clear();
        TeamlistsDB.Team2.addAll(TeamlistsDB.Team1);

        for (int i = 0; i < templist.size(); i++) {
            Product product = templist.get(i);
                if (product.getIschecked() == Boolean.TRUE) {
                    product.setIschecked(false);
                    TeamlistsDB.Team2.add(templist.get(i));
                }
        }

        // Only a valid team replaces Team1 and refreshes TeamHome; otherwise Team1 stays as it
        // was, and the list is redrawn to show the flags cleared above.
        if (TeamlistsDB.checkteam(TeamlistsDB.Team2).equals(Boolean.TRUE)){

            TeamlistsDB.Team1.clear();
            TeamlistsDB.Team1.addAll(TeamlistsDB.Team2);

            //Add Team to Recycler View
            TeamHome.recyclerView.setAdapter(TeamHome.mAdapter);

            TeamHome.tvbowler.setText(TeamlistsDB.get_teamplayertype(TeamlistsDB.Team1, "Bowler").toString());
            TeamHome.tvbatsmen.setText(TeamlistsDB.get_teamplayertype(TeamlistsDB.Team1, "Batsman").toString());
            TeamHome.tvallrounder.setText(TeamlistsDB.get_teamplayertype(TeamlistsDB.Team1, "All Rounder").toString());
            TeamHome.tvwk.setText(TeamlistsDB.get_teamplayertype(TeamlistsDB.Team1, "Wicket Keeper").toString());
            // Example: players costing 8, 9.5 and 10 leave 100 - 27.5, shown as "72.5 Orange
            // Coins".
            TeamHome.tvteamprice.setText(TeamlistsDB.get_coinsleft(TeamlistsDB.Team1) + " Orange Coins");


            finish();
        }
        else {
            recyclerView.getAdapter().notifyDataSetChanged();
            Toast.makeText(this, "Team Not Valid", Toast.LENGTH_SHORT).show();
        }



    }

    public void backtohome (View v){

        finish();
    }

}
