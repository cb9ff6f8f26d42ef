/*
 * Shows fixed details of one match: series name, competition date range, venue, stadium, match
 * name and toss result. getInstance must put the match JSON, the match list and a position into
 * static fields before onCreateView reads them. The JSON supplies the competition and venue
 * details, and the list entry supplies the name and toss. A JSONException from any missing key
 * stops the remaining fields from being set.
 */
package com.belnebex.wpl2023.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belnebex.wpl2023.Models.MatchesModel;
import com.belnebex.wpl2023.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchInfoFragment extends Fragment {

    View view;
    public JSONObject compjsonObject;
    public JSONObject homejsonObject;
    public JSONObject awayjsonObject;
    public JSONObject vanuejsonObject;
    public TextView tv_match_details;
    public TextView tv_series;
    public TextView tv_date;
    public TextView tv_toss;
    public TextView tv_vanue;
    public TextView tv_stadium;
    /**
     * Static and shared by all instances. It is null until getInstance runs.
     */
    public static ArrayList<MatchesModel.Datas> mdatasArrayList ;
    public static int mposition ;
    public static String smatchdata;

    public static void getInstance(String matchData, ArrayList<MatchesModel.Datas> datasArrayList, int position){
        try {
            MatchInfoFragment.smatchdata =matchData;
            MatchInfoFragment.mdatasArrayList=datasArrayList;
            MatchInfoFragment.mposition=position;


        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_match_info, container, false);

        tv_match_details = view.findViewById(R.id.tv_match_details);
        tv_series = view.findViewById(R.id.tv_series);
        tv_date = view.findViewById(R.id.tv_date);
        tv_toss = view.findViewById(R.id.tv_toss);
        tv_vanue = view.findViewById(R.id.tv_vanue);
        tv_stadium = view.findViewById(R.id.tv_stadium);
        try {
            compjsonObject =new JSONObject(smatchdata).getJSONObject("Competition");
            homejsonObject =new JSONObject(smatchdata).getJSONObject("HomeTeam");
            awayjsonObject =new JSONObject(smatchdata).getJSONObject("AwayTeam");
            vanuejsonObject =new JSONObject(smatchdata).getJSONObject("Venue");

            tv_series.setText(compjsonObject.getString("Name"));

            // The competition start and end each go through parseDateToddMMyyyy and are joined by
            // " - ". Text that cannot be parsed is shown as it came.
            tv_date.setText(parseDateToddMMyyyy(compjsonObject.getString("StartDateTime"))+" - "+parseDateToddMMyyyy(compjsonObject.getString("EndDateTime")));
            String vanue =vanuejsonObject.getString("Name");
            // Keeps the text after the first comma, trimmed, so "Stadium, City" shows "City". With
            // no comma, indexOf returns -1 and substring(0) keeps the whole name.
            tv_vanue.setText(vanue.substring(vanue.indexOf(",") + 1).trim());
            // The stadium line gets the full venue name, including the part shown on the line
            // above.
            tv_stadium.setText(vanuejsonObject.getString("Name"));
            tv_match_details.setText(mdatasArrayList.get(mposition).getName());
            tv_toss.setText(mdatasArrayList.get(mposition).getTossResult());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Uses the same input pattern and literal-Z handling as LiveInfoFragment's version, but the
     * output has no time: only weekday, month and day. Text that cannot be parsed is returned
     * unchanged.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        String outputPattern = "EEE, MMM d";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = time;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
        }
        return str;
    }
}
