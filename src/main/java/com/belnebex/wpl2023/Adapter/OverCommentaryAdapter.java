/*
 * Shows one row per over of commentary, holding the over number with its run total, a short
 * comment taken from the first ball, and a horizontal nested list of that over's balls.
 * onBindViewHolder sorts the over's balls by ball number and hands them to a new OverballsAdapter,
 * which draws one badge per ball. The ballsArrayList field is overwritten on every bind and holds
 * only the list of the row bound last.
 */
package com.belnebex.wpl2023.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.wpl2023.Models.CommentaryModel;
import com.belnebex.wpl2023.R;

import java.util.ArrayList;
import java.util.Collections;

public class OverCommentaryAdapter extends RecyclerView.Adapter<OverCommentaryAdapter.MyViewHolder> {

    public final Context acontext;
    public ArrayList<CommentaryModel.Innings.Overs> oversArrayList;
    /**
     * Collections.sort reorders the list returned by getBalls in place, so that list itself stays
     * sorted after the bind.
     */
    public ArrayList<CommentaryModel.Innings.Overs.Balls> ballsArrayList;

    public OverCommentaryAdapter(Context acontext, ArrayList<CommentaryModel.Innings.Overs> oversArrayList) {
        this.acontext = acontext;
        this.oversArrayList = oversArrayList;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_overs_runs, tv_comment;
        public RecyclerView rv_commentry;

        public MyViewHolder(View view) {
            super(view);
            tv_overs_runs = view.findViewById(R.id.tv_overs_runs);
            tv_comment = view.findViewById(R.id.tv_comment);
            rv_commentry = view.findViewById(R.id.rv_commentry);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_over_commentary, viewGroup, false);
        return new MyViewHolder(v);
    }

    /**
     * Each bind builds a fresh layout manager and a fresh OverballsAdapter for the nested list;
     * the outer try prints any failure, such as a missing over, and leaves the row partly bound.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, @SuppressLint("RecyclerView") final int position) {
        try {
            CommentaryModel.Innings.Overs oversModel = oversArrayList.get(position);
            // E.g. over 5 with 12 runs shows "Ov 5", a blank line, then "12 runs".
            myViewHolder.tv_overs_runs.setText("Ov " + oversModel.getOverNumber() + "\n\n" + oversModel.getTotalRuns() + " runs");
            myViewHolder.rv_commentry.setLayoutManager(new LinearLayoutManager(acontext, LinearLayoutManager.HORIZONTAL, false));
            ballsArrayList = oversArrayList.get(position).getBalls();
            myViewHolder.tv_comment.setText("");
            try {
                // Uses the second comment of the first ball, cut before its first full stop. A
                // missing ball, a missing comment or a message without "." (indexOf gives -1)
                // throws. That failure is caught here, so the comment stays empty and the rest of
                // the row still binds.
                String comment = ballsArrayList.get(0).getComments().get(1).getMessage();
                int index = comment.indexOf(".");
                // E.g. the message "Abc. Def" has its first "." at index 3, giving "Abc".
                String textstr = comment.substring(0, index);
                myViewHolder.tv_comment.setText(textstr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Sorts ascending by ball number, e.g. 3, 1, 2 becomes 1, 2, 3; if sorting fails
                // the balls keep their current order and are still shown.
                Collections.sort(ballsArrayList, (balls, t1) -> Integer.valueOf(balls.getBallNumber()).compareTo(t1.getBallNumber()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The over number is passed along with the sorted balls, and each bind replaces the
            // nested adapter.
            myViewHolder.rv_commentry.setAdapter(new OverballsAdapter(acontext, ballsArrayList, oversModel.getOverNumber()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return oversArrayList.size();
    }
}
