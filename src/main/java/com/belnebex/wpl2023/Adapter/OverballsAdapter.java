/*
 * Draws each ball of one over as a short label on a coloured circle, chosen from the comment type
 * id of the ball's last comment. OverCommentaryAdapter creates one instance per over row with that
 * over's sorted balls, and each bind reads only the ball at its own position.
 */
package com.belnebex.wpl2023.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.wpl2023.Models.CommentaryModel;
import com.belnebex.wpl2023.R;

import java.util.ArrayList;

public class OverballsAdapter extends RecyclerView.Adapter<OverballsAdapter.MyViewHolder> {

    public final Context acontext;
    public int moverNumber;
    public ArrayList<CommentaryModel.Innings.Overs.Balls> ballsArrayList;
    /**
     * Overwritten on every bind, so it holds only the comments of the ball bound last.
     */
    public ArrayList<CommentaryModel.Innings.Overs.Balls.Comments> commentsArrayList;

    public OverballsAdapter(Context acontext, ArrayList<CommentaryModel.Innings.Overs.Balls> ballsArrayList, int overNumber) {
        this.acontext = acontext;
        this.ballsArrayList = ballsArrayList;
        this.moverNumber = overNumber;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_balls;

        public MyViewHolder(View view) {
            super(view);
            tv_balls = view.findViewById(R.id.tv_balls);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_over_balls, viewGroup, false);
        return new MyViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(OverballsAdapter.MyViewHolder myViewHolder, @SuppressLint("RecyclerView") final int position) {
        try {
            commentsArrayList = ballsArrayList.get(position).getComments();
            // The last comment decides the badge, e.g. with three comments index 2 is read; an
            // empty list gives index -1 and a null type id fails at contains, and both land in the
            // catch below.
            String commentTypeId = commentsArrayList.get(commentsArrayList.size() - 1).getCommentTypeId();
            // Checks run in a fixed order and the first substring found wins, e.g. a type id
            // containing both "Wicket" and "Catch" shows "W"; matching is case-sensitive, so
            // "four" matches no branch.
            if (commentTypeId.contains("Four")) {
                myViewHolder.tv_balls.setText("4");
                myViewHolder.tv_balls.setBackgroundResource(R.drawable.circle_blue);
            } else if (commentTypeId.contains("Six")) {
                myViewHolder.tv_balls.setText("6");
                myViewHolder.tv_balls.setBackgroundResource(R.drawable.circle_purple);
            } else if (commentTypeId.contains("Wicket")) {
                myViewHolder.tv_balls.setText("W");
                myViewHolder.tv_balls.setBackgroundResource(R.drawable.circle_red);
            } else if (commentTypeId.contains("LegBye")) {
                myViewHolder.tv_balls.setText("LB");
                myViewHolder.tv_balls.setBackgroundResource(R.drawable.circle_gray);
            } else if (commentTypeId.contains("Three")) {
                myViewHolder.tv_balls.setText("3");
                myViewHolder.tv_balls.setBackgroundResource(R.drawable.circle_gray);
            } else if (commentTypeId.contains("Catch")) {
                myViewHolder.tv_balls.setText("C");
                myViewHolder.tv_balls.setBackgroundResource(R.drawable.circle_gray);
            } else if (commentTypeId.contains("Wide")) {
                myViewHolder.tv_balls.setText("WD");
                myViewHolder.tv_balls.setBackgroundResource(R.drawable.circle_gray);
            } else if (commentTypeId.contains("Two")) {
                myViewHolder.tv_balls.setText("2");
                myViewHolder.tv_balls.setBackgroundResource(R.drawable.circle_gray);
            } else if (commentTypeId.contains("One")) {
                myViewHolder.tv_balls.setText("1");
                myViewHolder.tv_balls.setBackgroundResource(R.drawable.circle_gray);
            } else if (commentTypeId.contains("NoBall")) {
                myViewHolder.tv_balls.setText("NB");
                myViewHolder.tv_balls.setBackgroundResource(R.drawable.circle_gray);
            } else {
                // Any type id that contains none of the checked words shows "0" on a gray circle.
                myViewHolder.tv_balls.setText("0");
                myViewHolder.tv_balls.setBackgroundResource(R.drawable.circle_gray);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A ball with no comment shows no label.
            myViewHolder.tv_balls.setText("");
            // Resource 0 removes the background, so a recycled holder does not keep the previous
            // ball's circle.
            myViewHolder.tv_balls.setBackgroundResource(0);
        }
    }

    @Override
    public int getItemCount() {
        // One badge per ball of the over.
        return ballsArrayList.size();
    }
}
