/*
 * Shows one RecyclerView row per batsman of an innings, filling runs, balls, fours, sixes, strike
 * rate and dismissal text from the Scorecard model. The name is not in that model, so each bind
 * parses the match JSON string given at construction and scans its "players" array for the entry
 * whose id equals the batsman's playerId. Tapping a row builds an intent for PlayerDetailsActivity
 * carrying the same JSON and the player id, and hands it to AdmobAds.loadInterstital with the
 * activity.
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

public class BatsmanScoreAdapter extends RecyclerView.Adapter<BatsmanScoreAdapter.MyViewHolder> {


    public final Activity acontext;
    public ArrayList<Scorecard.Fixture.Innings.Batsman> batsmanArrayList;
    /**
     * Raw match JSON; names only appear if it holds a "players" array of objects with "id" and
     * "displayName".
     */
    public String mmatchdata;

    public BatsmanScoreAdapter(Activity acontext, ArrayList<Scorecard.Fixture.Innings.Batsman> batsmanArrayList, String mmatchdata) {
        this.acontext = acontext;
        this.batsmanArrayList = batsmanArrayList;
        this.mmatchdata = mmatchdata;
    }

    @NonNull
    @Override
    public BatsmanScoreAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BatsmanScoreAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batsman, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull BatsmanScoreAdapter.MyViewHolder holder, int position) {

        try {
            Scorecard.Fixture.Innings.Batsman batsman = batsmanArrayList.get(position);
            // Concatenating with "" turns each numeric field into text; a null dismissalText shows
            // as "null".
            holder.tv_out_details.setText("" + batsman.dismissalText);
            holder.tv_run.setText("" + batsman.runsScored);
            holder.tv_balls.setText("" + batsman.ballsFaced);
            holder.tv_fours.setText("" + batsman.foursScored);
            holder.tv_sixs.setText("" + batsman.sixesScored);
            holder.tv_srate.setText("" + batsman.strikeRate);

            // Look up the player's display name in the match data
            JSONObject jsonObject = new JSONObject(mmatchdata);
            // If "players" is missing, or an entry lacks an int "id" or a "displayName", the
            // JSONException jumps to the catch, so the click listener below is not attached in
            // this bind.
            JSONArray jsonArray = jsonObject.getJSONArray("players");
            // The loop does not stop at a match, so with duplicate ids the last entry's name wins;
            // with no match the name view is not set here.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                if (jsonObject1.getInt("id") == batsman.playerId) {
                    holder.tv_batsman.setText(jsonObject1.getString("displayName"));
                }
            }
            // The listener captures this position's batsman, so each row opens the details for its
            // own playerId.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(acontext, PlayerDetailsActivity.class);
                    intent.putExtra("MATCHDATA", mmatchdata);
                    intent.putExtra("PLAYER_ID", batsman.playerId);
                    AdmobAds.loadInterstital(acontext,intent);
                }
            });
        } catch (Exception e) {
            // A failure leaves the row with only the fields set before the exception.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return batsmanArrayList.size();
    }

    /**
     * Looks up the seven item_batsman TextViews once per inflated row, so binding only sets text.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_balls, tv_fours, tv_sixs, tv_srate, tv_batsman, tv_run, tv_out_details;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_batsman = itemView.findViewById(R.id.tv_batsman);
            tv_out_details = itemView.findViewById(R.id.tv_out_details);
            tv_run = itemView.findViewById(R.id.tv_run);
            tv_balls = itemView.findViewById(R.id.tv_balls);
            tv_fours = itemView.findViewById(R.id.tv_fours);
            tv_sixs = itemView.findViewById(R.id.tv_sixs);
            tv_srate = itemView.findViewById(R.id.tv_srate);


        }
    }
}
