/*
 * Shows one RecyclerView row per bowler by reusing the batsman row layout: overs, maidens, runs
 * conceded, wickets and economy fill the columns the batting card uses for runs, balls, fours,
 * sixes and strike rate, and the dismissal column is hidden. The bowler's name is found by parsing
 * the match JSON on every bind and matching playerId against the "players" entries. A tap sends an
 * intent for PlayerDetailsActivity, carrying the JSON and player id, to AdmobAds.loadInterstital.
 */
package com.belnebex.wpl2023.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.wpl2023.AdmobAds;
import com.belnebex.wpl2023.Models.Scorecard;
import com.belnebex.wpl2023.PlayerDetailsActivity;
import com.belnebex.wpl2023.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BowlerAdapter extends RecyclerView.Adapter<BowlerAdapter.MyViewHolder> {


    public final Activity acontext;
    public ArrayList<Scorecard.Fixture.Innings.Bowlers> bowlersArrayList;
    public String mmatchdata;

    public BowlerAdapter(Activity acontext, ArrayList<Scorecard.Fixture.Innings.Bowlers> bowlersArrayList, String mmatchdata) {
        this.acontext = acontext;
        this.bowlersArrayList = bowlersArrayList;
        this.mmatchdata = mmatchdata;
    }

    @NonNull
    @Override
    public BowlerAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BowlerAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batsman, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull BowlerAdapter.MyViewHolder holder, int position) {

        try {
            Scorecard.Fixture.Innings.Bowlers bowlers = bowlersArrayList.get(position);
            // Overs are whole overs plus extra balls after a dot: oversBowled 3 with ballsBowled 4
            // gives "3.4", while ballsBowled 0 gives just "3" rather than "3.0".
            if (bowlers.ballsBowled == 0) {
                holder.tv_overs.setText("" + bowlers.oversBowled);
            } else {
                holder.tv_overs.setText(bowlers.oversBowled + "." + bowlers.ballsBowled);
            }
            holder.tv_maidens.setText("" + bowlers.maidensBowled);
            holder.tv_runs.setText("" + bowlers.runsConceded);
            holder.tv_wickets.setText("" + bowlers.wicketsTaken);
            holder.tv_er.setText("" + bowlers.economy);
            // Hidden on every bind because the shared layout's dismissal column has no bowling
            // equivalent.
            holder.tv_out_details.setVisibility(View.GONE);

            // Look up the player's display name in the match data
            JSONObject jsonObject = new JSONObject(mmatchdata);
            // A missing "players" array or a malformed entry throws into the catch, leaving the
            // name unset and no click listener attached for this bind.
            JSONArray jsonArray = jsonObject.getJSONArray("players");
            // No break on a match, so duplicate ids leave the last entry's name.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                if (jsonObject1.getInt("id") == bowlers.playerId) {
                    holder.tv_bowler.setText(jsonObject1.getString("displayName"));
                }
            }
            // Each listener captures its own row's bowler, so a tap opens that bowler's playerId.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(acontext, PlayerDetailsActivity.class);
                    intent.putExtra("MATCHDATA", mmatchdata);
                    intent.putExtra("PLAYER_ID", bowlers.playerId);
                    AdmobAds.loadInterstital(acontext,intent);
                }
            });
        } catch (Exception e) {
            // Errors only print a stack trace; stats set before the failure stay on screen.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return bowlersArrayList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Names follow bowling stats, but each view is bound to a batsman-layout id, e.g. tv_overs
         * to R.id.tv_run.
         */
        public TextView tv_out_details, tv_bowler, tv_overs, tv_maidens, tv_runs, tv_wickets, tv_er;
        // Reuses the batsman row layout, mapping bowler stats onto its columns
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_out_details = itemView.findViewById(R.id.tv_out_details);
            tv_bowler = itemView.findViewById(R.id.tv_batsman);
            tv_overs = itemView.findViewById(R.id.tv_run);
            tv_maidens = itemView.findViewById(R.id.tv_balls);
            tv_runs = itemView.findViewById(R.id.tv_fours);
            tv_wickets = itemView.findViewById(R.id.tv_sixs);
            tv_er = itemView.findViewById(R.id.tv_srate);
        }
    }
}
