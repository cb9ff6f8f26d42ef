/*
 * Shows one row per fallen wicket with the batsman, the team score with wicket number, and the
 * over at which it fell. The name starts as the raw playerId and is replaced when the match JSON's
 * "players" array has an entry with that id. Tapping a row starts PlayerDetailsActivity directly
 * with the match JSON and player id, while the batting and bowling lists route their intent
 * through AdmobAds.loadInterstital.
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

import com.belnebex.wpl2023.Models.Scorecard;
import com.belnebex.wpl2023.PlayerDetailsActivity;
import com.belnebex.wpl2023.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FallWickersAdapter extends RecyclerView.Adapter<FallWickersAdapter.MyViewHolder> {


    /**
     * Must be an Activity because the click handler calls startActivity on it.
     */
    public final Activity acontext;
    public ArrayList<Scorecard.Fixture.Innings.Wickets> wicketsArrayList;
    public String mmatchdata;

    public FallWickersAdapter(Activity acontext, ArrayList<Scorecard.Fixture.Innings.Wickets> wicketsArrayList, String mmatchdata) {
        this.acontext = acontext;
        this.wicketsArrayList = wicketsArrayList;
        this.mmatchdata = mmatchdata;
    }

    @NonNull
    @Override
    public FallWickersAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FallWickersAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fallofwicket,parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull FallWickersAdapter.MyViewHolder holder, int position) {

        try {
            Scorecard.Fixture.Innings.Wickets wickets = wicketsArrayList.get(position);
            // Setting the raw id first means an id with no match in "players", or JSON that fails
            // to parse, still shows a number instead of stale text.
            holder.tv_batsman.setText(""+wickets.playerId);
            // runs 45 with order 3 displays "45-3".
            holder.tv_score.setText(wickets.runs +"-"+wickets.order);
            // overBallDisplay is shown as given, without the overs formatting the bowler rows
            // apply.
            holder.tv_overs.setText(""+wickets.overBallDisplay);

            // Replace the player id with the display name from the match data
            JSONObject jsonObject = new JSONObject(mmatchdata);
            JSONArray jsonArray = jsonObject.getJSONArray("players");
            // No break, so with duplicate ids the last matching name wins.
            for(int i=0; i< jsonArray.length();i++){
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                if(jsonObject1.getInt("id") ==wickets.playerId){
                    holder.tv_batsman.setText(jsonObject1.getString("displayName"));
                }
            }
            // If the JSON lookup throws, the catch skips this, so no listener is set in that bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(acontext, PlayerDetailsActivity.class);
                    intent.putExtra("MATCHDATA",mmatchdata);
                    intent.putExtra("PLAYER_ID",wickets.playerId);
                    acontext.startActivity(intent);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return wicketsArrayList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_score, tv_batsman, tv_overs;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_batsman = itemView.findViewById(R.id.tv_batsman);
            tv_score = itemView.findViewById(R.id.tv_score);
            tv_overs = itemView.findViewById(R.id.tv_overs);
        }
    }
}
