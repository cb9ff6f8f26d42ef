/*
 * Lists the teams from the bundled team.json asset. onCreate reads the file, Gson maps it onto
 * TeamModel, the teams are copied into allTeams, and the inner TeamAdapter shows a name and logo
 * per row. Tapping a row packs that team's name, image file name and player list into an Intent
 * for PlayerListActivity. The intent is then handed to AdmobAds.rewardAds rather than started
 * here. The toolbar's navigation icon goes back.
 */
package com.belnebex.wpl2023;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class TeamsActivity extends AppCompatActivity {
    RecyclerView recycleView;
    Toolbar toolbar;
    ArrayList<TeamModel.Team> allTeams = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams);
        this.toolbar = findViewById(R.id.toolbar);
        this.recycleView = findViewById(R.id.recycleView);
        AdmobAds.loadBanner(this, findViewById(R.id.linerBanner));
        AdmobAds.loadNativeBanner(this, findViewById(R.id.linerNativeBanner));
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TeamsActivity.this.onToolbarBack(view);
            }
        });
        // If the asset can't be read, loadJSONFromAsset returns null and Gson gives null, so
        // reading teamModel.team throws. That error, or a missing Team array, is caught and
        // logged, and no adapter is set.
        try {
            this.allTeams.clear();
            TeamModel teamModel = new Gson().fromJson(loadJSONFromAsset(), TeamModel.class);
            this.allTeams.addAll(teamModel.team);
            TeamAdapter teamsAdapter = new TeamAdapter(this, this.allTeams);
            this.recycleView.setAdapter(teamsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onToolbarBack(View v) {
        super.onBackPressed();
    }

    /**
     * Reads the asset into one buffer sized by available() and decodes it as UTF-8, returning null
     * after logging on an IOException.
     */
    public String loadJSONFromAsset() {
        try {
            AssetManager assetManager = getAssets();
            InputStream is = assetManager.open("team.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.ViewHolder> {
        ArrayList<TeamModel.Team> allTeam;
        Context context;

        public TeamAdapter(Context context, ArrayList<TeamModel.Team> allTeam) {
            this.context = context;
            this.allTeam = allTeam;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.tvTeamName.setText(this.allTeam.get(position).teamName);
            // teamImage is a file name such as "team1.png"; dropping .png leaves "team1", which
            // getIdentifier looks up among this package's drawables. It returns 0 if nothing
            // matches.
            int resource = TeamsActivity.this.getResources().getIdentifier(this.allTeam.get(position).teamImage.replace(".png", ""), "drawable", TeamsActivity.this.getPackageName());
            holder.imgTeam.setImageResource(resource);
            // The listener captures the position from bind time. Since allTeam is not changed
            // after onCreate, that position still indexes the tapped team.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(TeamAdapter.this.context, PlayerListActivity.class);
                    intent.putExtra("teamName", TeamAdapter.this.allTeam.get(position).teamName);
                    intent.putExtra("teamImage", TeamAdapter.this.allTeam.get(position).teamImage);
                    // ArrayList is Serializable, so the player list is stored as a Serializable
                    // extra under the key playerList.
                    intent.putExtra("playerList", TeamAdapter.this.allTeam.get(position).playerLists);
                    // rewardAds gets the intent together with the adapter's context, which is this
                    // activity as passed in onCreate.
                    AdmobAds.rewardAds(TeamAdapter.this.context, intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return this.allTeam.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgTeam;
            TextView tvTeamName;

            public ViewHolder(View itemView) {
                super(itemView);
                this.imgTeam = itemView.findViewById(R.id.imgTeam);
                this.tvTeamName = itemView.findViewById(R.id.tvTeamName);
            }
        }
    }
}
