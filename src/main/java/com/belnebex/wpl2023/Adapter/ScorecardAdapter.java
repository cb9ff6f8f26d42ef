/*
 * Fills a RecyclerView with one expandable card per innings of a cricket scorecard.
 * onCreateViewHolder inflates item_scoreboard and MyViewHolder looks up its views once.
 * onBindViewHolder reads the innings at that position and the match JSON string given to the
 * constructor, sets the team name, score, extras and run rate, and gives each of three nested
 * lists its own layout manager and an adapter over the innings' batsmen, bowlers or wickets.
 * Tapping the card header calls toggleCountryVisibility, which shows or hides the detail section
 * and swaps the arrow icon.
 */
package com.belnebex.wpl2023.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.wpl2023.Models.Scorecard;
import com.belnebex.wpl2023.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class ScorecardAdapter extends RecyclerView.Adapter<ScorecardAdapter.MyViewHolder> {


    public final Activity acontext;
    /**
     * Every bind overwrites these with the home and away teams parsed from matchdata; all rows
     * parse the same string, so each bind stores equal values.
     */
    public JSONObject homejsonObject;
public JSONObject awayjsonObject;
/**
 * Match JSON text; each bind parses it again and reads fixture.homeTeam and fixture.awayTeam, each
 * with an id and a name. The nested adapters get the same string.
 */
public String matchdata;

    /**
     * The innings this adapter shows, as passed to its constructor.
     */
    public ArrayList<Scorecard.Fixture.Innings> inningsArrayList = new ArrayList<>();


    /**
     * Keeps the given list itself rather than a copy, so changes the caller makes to it show after
     * the adapter is notified.
     */
    public ScorecardAdapter(Activity mcontext, ArrayList<Scorecard.Fixture.Innings> inningsList, String matchdata) {

        this.acontext = mcontext;
        this.inningsArrayList = inningsList;
        this.matchdata = matchdata;



    }






    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the inflated root its layout params.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scoreboard, parent, false));

    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {


       // One try wraps the whole bind: if matchdata cannot be parsed, nothing below is set for
       // this row, but the click listener after the try is still attached.
       try {




           Scorecard.Fixture.Innings innings = inningsArrayList.get(position);

          JSONObject fixtureJsonObject = new JSONObject(matchdata).getJSONObject("fixture");
           homejsonObject = fixtureJsonObject.getJSONObject("homeTeam");
          awayjsonObject = fixtureJsonObject.getJSONObject("awayTeam");

           // A missing id or name here only skips the name, and the score and lists below still
           // bind. Any batting team id other than the home id shows the away name. replace drops
           // every "Men" substring and keeps the spaces, so "Team Men" becomes "Team ".
           try {
               if (innings.getBattingTeamId() == homejsonObject.getInt("id")){
                   myViewHolder.tv_country.setText(homejsonObject.getString("name").replace("Men",""));

               }else {
                   myViewHolder.tv_country.setText(awayjsonObject.getString("name").replace("Men",""));

               }

           }catch (Exception e){
               e.printStackTrace();

           }


     // Example: 150 runs, 4 wickets and overs "20" give "150-4 (20)"; tv_total_score below shows
     // the same without the overs.
     myViewHolder.tv_score.setText(innings.getRunsScored() + "-" + innings.getNumberOfWicketsFallen() + " (" + innings.getOversBowled() + ")");


           // Each nested list needs its own LayoutManager, since one cannot be attached to two
           // RecyclerViews at once.
           LinearLayoutManager linearLayoutManager_p = new LinearLayoutManager(acontext);
           LinearLayoutManager linearLayoutManager_b = new LinearLayoutManager(acontext);
           LinearLayoutManager linearLayoutManager_f = new LinearLayoutManager(acontext);

           myViewHolder.rv_players_scores.setLayoutManager(linearLayoutManager_p);
           myViewHolder.rv_bowlers.setLayoutManager(linearLayoutManager_b);
           myViewHolder.rv_fall_wicket.setLayoutManager(linearLayoutManager_f);

           // New nested adapters are built on every bind and replace whatever a recycled holder
           // had before.
           BatsmanScoreAdapter batsmanScoreAdapter = new BatsmanScoreAdapter(acontext,innings.getBatsmen(),matchdata);
           BowlerAdapter bowlerAdapter = new BowlerAdapter(acontext,innings.getBowlers(),matchdata);
           FallWickersAdapter fallWickersAdapter = new FallWickersAdapter(acontext,innings.getWickets(),matchdata);

           myViewHolder.rv_players_scores.setAdapter(batsmanScoreAdapter);
           myViewHolder.rv_bowlers.setAdapter(bowlerAdapter);
           myViewHolder.rv_fall_wicket.setAdapter(fallWickersAdapter);

           myViewHolder.tv_total_extras.setText(innings.getTotalExtras()+"");

           // Extras broken down by kind, e.g. "b 1, lb 2, w 5, nb 1, p 0"; the total on
           // tv_total_extras is taken as given, not summed here.
           myViewHolder.tv_extras.setText("b " + innings.getByesRuns() + ", lb " + innings.getLegByesRuns() + ", w " + innings.getWideBalls() + ", nb " + innings.getNoBalls() + ", p " + innings.getPenalties());

           String totalScore = innings.getRunsScored() + "-" + innings.getNumberOfWicketsFallen();

           myViewHolder.tv_total_score.setText(totalScore);

           try {
               // Run rate is runs*6 / balls. The overs string is overs.balls, e.g. 150 runs and "20"
               // give 900/120 = 7.5, and "12.3" counts 12*6+3 = 75 balls.
               int runsTimesSix=innings.getRunsScored()*6;
               // split takes a regex, so the dot is escaped; an overs string with no dot gives one
               // part and adds no balls.
               String[] oversAndBalls = innings.getOversBowled().split("\\.");
               int ballsBowled=Integer.parseInt(oversAndBalls[0])*6 + (oversAndBalls.length > 1 ? Integer.parseInt(oversAndBalls[1]) : 0);
               // With no ball bowled yet the rate is 0.
               double crr=ballsBowled == 0 ? 0 : (double) runsTimesSix/ballsBowled;

               // The double is printed unrounded: 100 runs in "13.2" (80 balls) shows "CRR 7.5",
               // and 110 runs in "15" (90 balls) shows "CRR 7.333333333333333".
               myViewHolder.tv_crr.setText("CRR "+crr);

           }catch (NumberFormatException nfe)
           {
               // A non-numeric overs string leaves tv_crr unchanged while the rest of the row is
               // still bound.
               nfe.printStackTrace();
           }



       }catch(Exception e){
           e.printStackTrace();

       }


        // Set outside the try so a row whose data failed to bind can still collapse and expand; a
        // recycled view gets a new listener on each bind.
        myViewHolder.rl_country_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCountryVisibility(myViewHolder);
            }


        });


    }

    /**
     * Static and uses only the holder it is given. Visible details collapse and show the up icon;
     * gone or invisible ones expand and show the down icon.
     */
    public static void toggleCountryVisibility(MyViewHolder myViewHolder) {
        if (myViewHolder.country_cl.getVisibility() == View.VISIBLE) {
            myViewHolder.iv_updown.setImageResource(R.drawable.ic_up_collapse);
            myViewHolder.country_cl.setVisibility(View.GONE);
        } else {
            myViewHolder.iv_updown.setImageResource(R.drawable.ic_down_extend);
            myViewHolder.country_cl.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // One card per innings; the rows of the nested lists are not counted here.
        return inningsArrayList.size();
    }

    /**
     * Holds the views of one scorecard card, found once by id from item_scoreboard when the holder
     * is made, so binds don't search the view tree again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_country,tv_score,tv_total_extras,tv_extras,tv_total_score,tv_crr;

        public ConstraintLayout country_cl;
        public ImageView iv_updown;

        public RecyclerView rv_players_scores;
        public RecyclerView rv_bowlers;
        public RecyclerView rv_fall_wicket;
        public RelativeLayout rl_country_score;


        public MyViewHolder(final View view) {
            super(view);

            country_cl = view.findViewById(R.id.country_cl);
            rl_country_score = view.findViewById(R.id.rl_country_score);
            tv_country = view.findViewById(R.id.tv_country);
            tv_score = view.findViewById(R.id.tv_score);
            tv_total_extras = view.findViewById(R.id.tv_total_extras);
            tv_extras = view.findViewById(R.id.tv_extras);
            tv_total_score = view.findViewById(R.id.tv_total_score);
            tv_crr = view.findViewById(R.id.tv_crr);

            iv_updown = view.findViewById(R.id.iv_updown);

            rv_players_scores = view.findViewById(R.id.rv_players_scores);
            rv_bowlers = view.findViewById(R.id.rv_bowlers);
            rv_fall_wicket = view.findViewById(R.id.rv_fall_wicket);




        }
    }
}
