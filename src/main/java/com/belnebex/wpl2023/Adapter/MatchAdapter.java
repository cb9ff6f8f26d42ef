/*
 * Binds a list of matches to RecyclerView rows, each showing game type, series and match name,
 * venue, both teams' short names and logos, per-team innings scores and the result text. A tap on
 * a row passes the match details on through an ad call. The list, a context and a type flag are
 * fixed at construction, onCreateViewHolder inflates a row, MyViewHolder caches its views, and
 * onBindViewHolder fills them. Each score is a runs-wickets string placed by matching the innings'
 * batting team id against the home and away team ids, with the layout chosen by the number of
 * innings from 1 to 4.
 */
package com.belnebex.wpl2023.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belnebex.wpl2023.AdmobAds;
import com.belnebex.wpl2023.MatchDetailsActivity;
import com.belnebex.wpl2023.Models.MatchesModel;
import com.belnebex.wpl2023.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MyViewHolder> {

    /**
     * Backing list, read by index in onBindViewHolder and getItemCount, and also sent whole to the
     * detail screen on a tap.
     */
    public ArrayList<MatchesModel.Datas> matchesModelArrayList;
    /**
     * scoreOne, scoreTwo and scoreThree are scratch strings kept as fields, so they outlive each
     * bind; in the three- and four-innings cases scoreThree is rewritten as later innings are
     * processed.
     */
    String scoreOne;
    String scoreTwo;
    String scoreThree;
    /**
     * Context used for the Glide logo loads, for building the detail Intent and for the ad call.
     */
    public final Context acontext;
    Activity mActivity;

    public String amatchdata;

    /**
     * Only the value 1 makes onBindViewHolder fill a row; any other value leaves each holder as
     * inflated or as last bound.
     */
    public int type;

    public MatchAdapter(Activity mActivity, Context acontext, ArrayList<MatchesModel.Datas> matchesModelArrayList, String amatchdata, int type) {
        this.mActivity = mActivity;
        this.acontext = acontext;
        this.matchesModelArrayList = matchesModelArrayList;
        this.amatchdata = amatchdata;
        this.type = type;

    }

    public void onDataUpdated(int position, String data) {
    }

    /**
     * Looks up each row view once, when the row is inflated, so binding only has to set values.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView match_vanue_type, series_name, match_vanue, country1_name, country1_score1, country1_score2, country2_name, country2_score1, country2_score2, match_result;
        public ImageView country1_flag, country2_flag;

        public MyViewHolder(View view) {
            super(view);
            match_vanue_type = view.findViewById(R.id.match_vanue_type);
            series_name = view.findViewById(R.id.series_name);
            match_vanue = view.findViewById(R.id.match_vanue);
            country1_name = view.findViewById(R.id.country1_name);
            country1_score1 = view.findViewById(R.id.country1_score1);
            country1_score2 = view.findViewById(R.id.country1_score2);
            country2_name = view.findViewById(R.id.country2_name);
            country2_score1 = view.findViewById(R.id.country2_score1);
            country2_score2 = view.findViewById(R.id.country2_score2);
            match_result = view.findViewById(R.id.match_result);
            country1_flag = view.findViewById(R.id.country1_flag);
            country2_flag = view.findViewById(R.id.country2_flag);
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params are built for it.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_matches, viewGroup, false);
        return new MyViewHolder(v);
    }

    /**
     * The whole body sits in one try, so an exception anywhere, such as a null competition or
     * venue, stops binding this row at that point and is only printed.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, @SuppressLint("RecyclerView") final int position) {

        try {
            if (type == 1) {
                MatchesModel.Datas matchData = matchesModelArrayList.get(position);
                myViewHolder.match_vanue_type.setText(matchData.getGameType());
                // Joins the competition name and the match name with a space, e.g. competition "A"
                // and match "B" give "A B".
                myViewHolder.series_name.setText(matchData.getCompetition().getName() + " " + matchData.getName());
                myViewHolder.match_vanue.setText(matchData.getVenue().getName());
                myViewHolder.country1_name.setText(matchData.getHomeTeam().getShortName());
                myViewHolder.country2_name.setText(matchData.getAwayTeam().getShortName());
                // Glide loads both logos asynchronously, so each flag image appears only when its
                // load finishes.
                Glide.with(acontext).load(matchData.getHomeTeam().getLogoUrl()).into(myViewHolder.country1_flag);
                Glide.with(acontext).load(matchData.getAwayTeam().getLogoUrl()).into(myViewHolder.country2_flag);

                Log.e("=====111", "onBindViewHolder: " + (position));
                // Only innings counts of 1 to 4 write a score. Any other count, including 0,
                // leaves both scores empty.
                myViewHolder.country1_score1.setText("");
                // Clearing both score views matters because a recycled holder would otherwise keep
                // the previous match's scores when this match writes none.
                myViewHolder.country2_score1.setText("");
                // One innings: its score goes to whichever team's id equals the batting team id,
                // e.g. 145 runs for 6 wickets by the away team shows "145-6" under the away team;
                // a batting id matching neither team writes nothing.
                if (matchData.getInnings().size() == 1) {

                    for (int i = 0; i < matchData.getInnings().size(); i++) {

                        if (matchData.getInnings().get(i).getBattingTeamId() == matchData.getHomeTeam().getId()) {
                            scoreOne = matchData.getInnings().get(i).getRunsScored() + "-" + matchData.getInnings().get(i).getNumberOfWicketsFallen();
                            myViewHolder.country1_score1.setText(scoreOne);
                        } else if (matchData.getInnings().get(i).getBattingTeamId() == matchData.getAwayTeam().getId()) {
                            scoreOne = matchData.getInnings().get(i).getRunsScored() + "-" + matchData.getInnings().get(i).getNumberOfWicketsFallen();
                            myViewHolder.country2_score1.setText(scoreOne);
                        }

                    }


                } else if (matchData.getInnings().size() == 2) {

                    // Two innings: each is placed by its batting team id, so home batting first
                    // with 160-7 and away replying with 150-9 shows "160-7" for home and "150-9"
                    // for away; if both innings carry the same team id, the second overwrites the
                    // first in that team's view.
                    for (int i = 0; i < matchData.getInnings().size(); i++) {

                        if (i == 0) {
                            if (matchData.getInnings().get(0).getBattingTeamId() == matchData.getHomeTeam().getId()) {
                                scoreTwo = matchData.getInnings().get(0).getRunsScored() + "-" + matchData.getInnings().get(0).getNumberOfWicketsFallen();
                                myViewHolder.country1_score1.setText(scoreTwo);
                            } else if (matchData.getInnings().get(0).getBattingTeamId() == matchData.getAwayTeam().getId()) {
                                scoreTwo = matchData.getInnings().get(0).getRunsScored() + "-" + matchData.getInnings().get(0).getNumberOfWicketsFallen();
                                myViewHolder.country2_score1.setText(scoreTwo);
                            }
                        } else if (i == 1) {
                            if (matchData.getInnings().get(1).getBattingTeamId() == matchData.getHomeTeam().getId()) {
                                scoreTwo = matchData.getInnings().get(1).getRunsScored() + "-" + matchData.getInnings().get(1).getNumberOfWicketsFallen();
                                myViewHolder.country1_score1.setText(scoreTwo);
                            } else if (matchData.getInnings().get(1).getBattingTeamId() == matchData.getAwayTeam().getId()) {
                                scoreTwo = matchData.getInnings().get(i).getRunsScored() + "-" + matchData.getInnings().get(1).getNumberOfWicketsFallen();
                                myViewHolder.country2_score1.setText(scoreTwo);
                            }
                        }

                    }

                } else if (matchData.getInnings().size() == 3) {

                    // score of the first innings, prefixed to the third innings score
                    String firstInningsScore = null;
                    // Three innings: the first two are placed as in the two-innings case, then the
                    // third is written as the batting team's earlier score, " & " and the new
                    // score, replacing what that team's view showed.
                    for (int i = 0; i < matchData.getInnings().size(); i++) {

                        if (i == 0) {
                            if (matchData.getInnings().get(0).getBattingTeamId() == matchData.getHomeTeam().getId()) {
                                firstInningsScore = matchData.getInnings().get(0).getRunsScored() + "-" + matchData.getInnings().get(0).getNumberOfWicketsFallen();
                                myViewHolder.country1_score1.setText(firstInningsScore);
                            } else if (matchData.getInnings().get(0).getBattingTeamId() == matchData.getAwayTeam().getId()) {
                                firstInningsScore = matchData.getInnings().get(0).getRunsScored() + "-" + matchData.getInnings().get(0).getNumberOfWicketsFallen();
                                myViewHolder.country2_score1.setText(firstInningsScore);
                            }
                        } else if (i == 1) {
                            if (matchData.getInnings().get(1).getBattingTeamId() == matchData.getHomeTeam().getId()) {
                                scoreThree = matchData.getInnings().get(1).getRunsScored() + "-" + matchData.getInnings().get(1).getNumberOfWicketsFallen();
                                myViewHolder.country1_score1.setText(scoreThree);
                            } else if (matchData.getInnings().get(1).getBattingTeamId() == matchData.getAwayTeam().getId()) {
                                scoreThree = matchData.getInnings().get(i).getRunsScored() + "-" + matchData.getInnings().get(1).getNumberOfWicketsFallen();
                                myViewHolder.country2_score1.setText(scoreThree);
                            }
                        } else if (i == 2) {
                            // The team batting third may have batted first or second; its own
                            // earlier innings comes first. scoreThree holds the second innings.
                            String earlierScore = matchData.getInnings().get(2).getBattingTeamId() == matchData.getInnings().get(0).getBattingTeamId() ? firstInningsScore : scoreThree;
                            // E.g. home 250-10, away 120-10, then away again 200-4: innings 2's
                            // team differs from innings 0's, so earlierScore is "120-10" and the
                            // away view shows "120-10 & 200-4".
                            if (matchData.getInnings().get(2).getBattingTeamId() == matchData.getHomeTeam().getId()) {
                                // If that innings matched neither team, earlierScore is null here
                                // and the text starts with "null & ".
                                scoreThree = earlierScore + " & " + matchData.getInnings().get(2).getRunsScored() + "-" + matchData.getInnings().get(2).getNumberOfWicketsFallen();
                                myViewHolder.country1_score1.setText(scoreThree);
                            } else if (matchData.getInnings().get(i).getBattingTeamId() == matchData.getAwayTeam().getId()) {
                                scoreThree = earlierScore + " & " + matchData.getInnings().get(2).getRunsScored() + "-" + matchData.getInnings().get(2).getNumberOfWicketsFallen();
                                myViewHolder.country2_score1.setText(scoreThree);
                            }
                        }
                    }

                } else if (matchData.getInnings().size() == 4) {

                    // scores of the first two innings, prefixed to the third and fourth innings scores
                    String firstInningsScore = null;
                    String secondInningsScore = null;
                    // Four innings: the first two are placed by team, then innings 2 is prefixed
                    // with innings 0's score and innings 3 with innings 1's, picked by position in
                    // the list and not by team.
                    for (int i = 0; i < matchData.getInnings().size(); i++) {

                        if (i == 0) {
                            if (matchData.getInnings().get(0).getBattingTeamId() == matchData.getHomeTeam().getId()) {
                                firstInningsScore = matchData.getInnings().get(0).getRunsScored() + "-" + matchData.getInnings().get(0).getNumberOfWicketsFallen();
                                myViewHolder.country1_score1.setText(firstInningsScore);
                            } else if (matchData.getInnings().get(0).getBattingTeamId() == matchData.getAwayTeam().getId()) {
                                firstInningsScore = matchData.getInnings().get(0).getRunsScored() + "-" + matchData.getInnings().get(0).getNumberOfWicketsFallen();
                                myViewHolder.country2_score1.setText(firstInningsScore);
                            }
                        } else if (i == 1) {
                            if (matchData.getInnings().get(1).getBattingTeamId() == matchData.getHomeTeam().getId()) {
                                secondInningsScore = matchData.getInnings().get(1).getRunsScored() + "-" + matchData.getInnings().get(1).getNumberOfWicketsFallen();
                                myViewHolder.country1_score1.setText(secondInningsScore);
                            } else if (matchData.getInnings().get(1).getBattingTeamId() == matchData.getAwayTeam().getId()) {
                                secondInningsScore = matchData.getInnings().get(1).getRunsScored() + "-" + matchData.getInnings().get(1).getNumberOfWicketsFallen();
                                myViewHolder.country2_score1.setText(secondInningsScore);
                            }
                        } else if (i == 2) {
                            if (matchData.getInnings().get(2).getBattingTeamId() == matchData.getHomeTeam().getId()) {
                                // E.g. home 200-10, away 180-10, home 150-5, away 90-3 ends with
                                // home showing "200-10 & 150-5" and away showing "180-10 & 90-3".
                                scoreThree = firstInningsScore + " & " + matchData.getInnings().get(2).getRunsScored() + "-" + matchData.getInnings().get(2).getNumberOfWicketsFallen();
                                myViewHolder.country1_score1.setText(scoreThree);
                            } else if (matchData.getInnings().get(2).getBattingTeamId() == matchData.getAwayTeam().getId()) {
                                scoreThree = firstInningsScore + " & " + matchData.getInnings().get(2).getRunsScored() + "-" + matchData.getInnings().get(2).getNumberOfWicketsFallen();
                                myViewHolder.country2_score1.setText(scoreThree);
                            }
                        } else if (i == 3) {
                            if (matchData.getInnings().get(3).getBattingTeamId() == matchData.getHomeTeam().getId()) {
                                // As in the three-innings case, the prefix is null and prints as
                                // "null & " when the earlier innings matched neither team.
                                scoreThree = secondInningsScore + " & " + matchData.getInnings().get(3).getRunsScored() + "-" + matchData.getInnings().get(3).getNumberOfWicketsFallen();
                                myViewHolder.country1_score1.setText(scoreThree);
                            } else if (matchData.getInnings().get(3).getBattingTeamId() == matchData.getAwayTeam().getId()) {
                                scoreThree = secondInningsScore + " & " + matchData.getInnings().get(3).getRunsScored() + "-" + matchData.getInnings().get(3).getNumberOfWicketsFallen();
                                myViewHolder.country2_score1.setText(scoreThree);
                            }
                        }
                    }

                }

                // Set for every innings count, including counts outside 1 to 4.
                myViewHolder.match_result.setText(matchData.getResultText());

                // The listener captures this bind's position and matchData, so a tap reports the
                // row as it was last bound.
                myViewHolder.itemView.setOnClickListener(v -> {
                    Intent i = new Intent(acontext, MatchDetailsActivity.class);
                    // MATCHDETAILS gets the whole list and POSITION the index, while MATCHDATA
                    // carries the tapped match alone as a Gson JSON string, so the next screen
                    // receives the same match in both forms.
                    i.putParcelableArrayListExtra("MATCHDETAILS", matchesModelArrayList);
                    i.putExtra("POSITION", position);
                    i.putExtra("MATCHDATA", new Gson().toJson(matchData));
                    // The Intent is not started here; it is handed, with the context, to
                    // AdmobAds.rewardAds.
                    AdmobAds.rewardAds(acontext, i);
                });
            }


        } catch (Exception e) {
            // Views set before the failure keep their new values, and the rest keep whatever they
            // showed before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry whatever the type, so when type is not 1 the rows still exist but are
        // never filled.
        return matchesModelArrayList.size();
    }
}
