/*
 * Shows the match schedule. onCreate reads the bundled Schedule.json asset into a string, Gson
 * maps it onto ScheduleModel, and its entries are copied into allList. The inner ScheduleAdapter
 * then shows one row per match. The adapter keeps a reference to allList itself rather than a
 * copy, so both see the same entries. Team logos are stored in the JSON as file names, not
 * resource ids, and each row resolves them to drawables when it is bound. The toolbar's navigation
 * icon goes back, and the two ad containers are requested before the data loads.
 */
package com.belnebex.wpl2023;

import android.content.Context;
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

public class ScheduleActivity extends AppCompatActivity {
    RecyclerView recycleView;
    Toolbar toolbar;
    /**
     * Filled once in onCreate and then shared with the adapter; it stays empty if reading or
     * parsing the asset fails.
     */
    ArrayList<ScheduleModel.Schedule> allList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        this.toolbar = findViewById(R.id.toolbar);
        this.recycleView = findViewById(R.id.recycleView);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ScheduleActivity.this.onToolbarBack(view);
            }
        });
        AdmobAds.loadBanner(this, findViewById(R.id.linerBanner));
        AdmobAds.loadNativeBanner(this, findViewById(R.id.linerNativeBanner));
        // Any failure here is caught and logged, and the screen is left without an adapter. One
        // case is loadJSONFromAsset returning null, so Gson yields null and reading
        // allScheduleList throws. Another is JSON with no Schedule array, so addAll receives null.
        try {
            this.allList.clear();
            ScheduleModel scheduleModel = new Gson().fromJson(loadJSONFromAsset(), ScheduleModel.class);
            this.allList.addAll(scheduleModel.allScheduleList);
            ScheduleAdapter scheduleAdapter = new ScheduleAdapter(this, this.allList);
            this.recycleView.setAdapter(scheduleAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onToolbarBack(View v) {
        super.onBackPressed();
    }

    /**
     * Reads the whole asset into one byte array sized by available() and decodes it as UTF-8. On
     * an IOException it logs the error and returns null, which ends up in onCreate's catch.
     */
    public String loadJSONFromAsset() {
        try {
            AssetManager assetManager = getAssets();
            InputStream is = assetManager.open("Schedule.json");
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

    public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {
        ArrayList<ScheduleModel.Schedule> allSchedule;
        Context context;

        public ScheduleAdapter(Context context, ArrayList<ScheduleModel.Schedule> allSchedule) {
            this.context = context;
            this.allSchedule = allSchedule;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A field missing from the JSON is left null, and string concatenation then prints it
            // as the text null.
            holder.tvDateTime.setText(this.allSchedule.get(position).date + " " + this.allSchedule.get(position).time);
            holder.tvVenue.setText(this.allSchedule.get(position).venue);
            holder.tvHomeTeam.setText(this.allSchedule.get(position).homeTeam);
            holder.tvAwayTeam.setText(this.allSchedule.get(position).awayTeam);
            // The JSON holds image file names, so stripping .png gives the drawable name. For
            // example, "up1.png" becomes "up1", which getIdentifier maps to R.drawable.up1 for
            // this package. getIdentifier returns 0 when no drawable has that name.
            int resourceHome = ScheduleActivity.this.getResources().getIdentifier(this.allSchedule.get(position).homeTEamImage.replace(".png", ""), "drawable", ScheduleActivity.this.getPackageName());
            holder.imgHomeTeam.setImageResource(resourceHome);
            int resourceAway = ScheduleActivity.this.getResources().getIdentifier(this.allSchedule.get(position).awayTeamImage.replace(".png", ""), "drawable", ScheduleActivity.this.getPackageName());
            holder.imgAwayTeam.setImageResource(resourceAway);
        }

        @Override
        public int getItemCount() {
            return this.allSchedule.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgAwayTeam;
            ImageView imgHomeTeam;
            TextView tvAwayTeam;
            TextView tvDateTime;
            TextView tvHomeTeam;
            TextView tvVenue;

            public ViewHolder(View itemView) {
                super(itemView);
                this.tvDateTime = itemView.findViewById(R.id.tvDateTime);
                this.tvVenue = itemView.findViewById(R.id.tvVenue);
                this.tvHomeTeam = itemView.findViewById(R.id.tvHomeTeam);
                this.tvAwayTeam = itemView.findViewById(R.id.tvAwayTeam);
                this.imgHomeTeam = itemView.findViewById(R.id.imgHomeTeam);
                this.imgAwayTeam = itemView.findViewById(R.id.imgAwayTeam);
            }
        }
    }
}
