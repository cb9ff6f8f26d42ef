/*
 * Shows one player's profile from two values passed in the launching Intent: a JSON document and a
 * player id. The code finds the matching entry in the document's players array and copies its
 * fields into the screen's text views and image. A failure in reading the extras or parsing leaves
 * the remaining views as inflated.
 */
package com.belnebex.wpl2023;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayerDetailsActivity extends AppCompatActivity {
    public TextView batting_style;
    public TextView bowling_style;
    public TextView birth_date;
    public TextView birth_place;
    public TextView country_name;
    public TextView player_name;
    public TextView didyouKnow;
    public String match_data;
    public int player_id;
    public TextView tv_bio;
    public TextView tv_height;
    public TextView tv_role;
    public CircleImageView profile_image;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_player_details);
        this.toolbar = findViewById(R.id.toolbar);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PlayerDetailsActivity.super.onBackPressed();
            }
        });
        this.toolbar.setTitle("Player Details");
        this.profile_image = findViewById(R.id.profile_image);
        this.player_name = findViewById(R.id.player_name);
        this.country_name = findViewById(R.id.country_name);
        this.birth_date = findViewById(R.id.birth_date);
        this.birth_place = findViewById(R.id.birth_place);
        this.tv_height = findViewById(R.id.tv_height);
        this.tv_role = findViewById(R.id.tv_role);
        this.batting_style = findViewById(R.id.batting_style);
        this.bowling_style = findViewById(R.id.bowling_style);
        this.tv_bio = findViewById(R.id.tv_bio);
        this.didyouKnow = findViewById(R.id.didyouKnow);
        try {
            // A missing extras bundle or MATCHDATA string makes this throw, and the outer catch
            // then leaves every view unset.
            this.match_data = getIntent().getExtras().getString("MATCHDATA");
            // getInt returns 0 when PLAYER_ID is absent, so in that case only a player whose id is
            // 0 would match.
            this.player_id = getIntent().getExtras().getInt("PLAYER_ID");
            JSONArray arryPlayers = new JSONObject(this.match_data).getJSONArray("players");
            // The loop does not stop at a match, so when ids are duplicated the last matching
            // entry's values stay on screen.
            for (int i = 0; i < arryPlayers.length(); i++) {
                JSONObject jsonObj = arryPlayers.getJSONObject(i);
                if (jsonObj.getInt("id") == this.player_id) {
                    // Each getString throws if its key is missing, which jumps to the outer catch.
                    // Fields set before that point keep their values. For example, with no
                    // "height" key the name, date and place are set, but height, role, bio and
                    // didyouKnow stay unset.
                    this.player_name.setText(jsonObj.getString("displayName"));
                    this.birth_date.setText(jsonObj.getString("dob"));
                    this.birth_place.setText(jsonObj.getString("birthPlace"));
                    this.tv_height.setText(jsonObj.getString("height"));
                    this.tv_role.setText(jsonObj.getString("type"));
                    this.tv_bio.setText(jsonObj.getString("bio"));
                    this.didyouKnow.setText(jsonObj.getString("didyouKnow"));
                    // The image and playing styles sit in their own try, so a missing imageUrl,
                    // battingHandId or bowlingType skips only the steps after it in this block.
                    try {
                        // Glide shows the ic_player drawable until the remote image has loaded.
                        Glide.with(this).load(jsonObj.getString("imageUrl")).placeholder( R.drawable.ic_player).into(this.profile_image);
                        this.batting_style.setText(jsonObj.getString("battingHandId"));
                        this.bowling_style.setText(jsonObj.getString("bowlingType"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
