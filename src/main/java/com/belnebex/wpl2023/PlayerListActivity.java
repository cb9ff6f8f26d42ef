/*
 * Shows a team header and a scrolling list of that team's players, all taken from the launching
 * Intent. The Intent supplies the team name, the team image file name and a serialized list of
 * TeamModel.PlayerList entries. Image file names are turned into drawable resource ids at display
 * time. Two banner ads are placed in the screen's banner containers.
 */
package com.belnebex.wpl2023;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PlayerListActivity extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView recycleView;
    ArrayList<TeamModel.PlayerList> playerList;
    String teamName;
    String teamImage;
    ImageView imgTeam;
    TextView tvTeamName;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_player_list);
        this.teamName = getIntent().getStringExtra("teamName");
        this.teamImage = getIntent().getStringExtra("teamImage");

        // This extra must hold an ArrayList of PlayerList entries. The adapter reads its size
        // directly, so a missing list fails when the RecyclerView asks for the row count.
        this.playerList = (ArrayList<TeamModel.PlayerList>) getIntent().getSerializableExtra("playerList");


        AdmobAds.loadBanner(this, findViewById(R.id.linerBanner));
        AdmobAds.loadNativeBanner(this, findViewById(R.id.linerNativeBanner));
        this.toolbar = findViewById(R.id.toolbar);
        this.recycleView = findViewById(R.id.recycleView);

        this.imgTeam = findViewById(R.id.imgTeam);
        this.tvTeamName = findViewById(R.id.tvTeamName);

        // Removes ".png" to get a resource name, so "team_a.png" becomes "team_a", then looks up a
        // drawable of that name in this package. getIdentifier yields 0 when no such drawable
        // exists. teamImage must not be null at this point.
        int id = getResources().getIdentifier(teamImage.replace(".png", ""), "drawable", getPackageName());
        imgTeam.setImageResource(id);
        tvTeamName.setText(teamName);

        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerListActivity.super.onBackPressed();
            }
        });

        recycleView.setAdapter(new PlayersAdapter(this, this.playerList));

    }


    /**
     * Binds each PlayerList entry to an item_player row, using the holder's two views for the
     * player's name and picture.
     */
    private class PlayersAdapter extends RecyclerView.Adapter<PlayersAdapter.ViewHolder> {
        ArrayList<TeamModel.PlayerList> allPlayers;
        Context context;

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgTeam;
            TextView tvTeamName;

            public ViewHolder(View itemView) {
                super(itemView);

                imgTeam = itemView.findViewById(R.id.imgTeam);
                tvTeamName = itemView.findViewById(R.id.tvTeamName);
            }
        }

        public PlayersAdapter(Context context, ArrayList<TeamModel.PlayerList> allPlayers) {
            this.context = context;
            this.allPlayers = allPlayers;
        }

        @Override
        public PlayersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player, parent, false);
            return new PlayersAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PlayersAdapter.ViewHolder holder, final int position) {
            // The holder's tvTeamName shows the player's name, and imgTeam below shows the
            // player's image.
            holder.tvTeamName.setText(allPlayers.get(position).playerName);

            // Uses the same file-name-to-drawable lookup as the team header, repeated on every
            // bind, so scrolling redoes it for each row shown.
            int id = getResources().getIdentifier(allPlayers.get(position).playerImage.replace(".png", ""), "drawable", getPackageName());

            holder.imgTeam.setImageResource(id);

        }

        @Override
        public int getItemCount() {
            // The row count follows the list passed in. That list is held by reference, not
            // copied, so changes to it appear only after a notify call on the adapter.
            return allPlayers.size();
        }


    }
}
