/*
 * Shows one row per ball of a single over, each with an over.ball label, the ball's commentary
 * text and a coloured badge for a four, six or wicket. The parent CommentaryAdapter supplies the
 * balls and the over number, and the badge is chosen by searching the ball's last comment for
 * fixed marker words.
 */
package com.belnebex.wpl2023.Adapter;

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

public class CommentaryDetailsAdapter extends RecyclerView.Adapter<CommentaryDetailsAdapter.MyViewHolder> {


    public final Context acontext;
    public ArrayList<CommentaryModel.Innings.Overs.Balls> ballsArrayList;
    /**
     * Overwritten on every bind with the current ball's comments, so it holds only the most
     * recently bound ball.
     */
    public ArrayList<CommentaryModel.Innings.Overs.Balls.Comments> commentsArrayList;
    public int moverNumber;

    public CommentaryDetailsAdapter(Context acontext, ArrayList<CommentaryModel.Innings.Overs.Balls> ballsArrayList, int moverNumber) {
        this.acontext = acontext;
        this.ballsArrayList = ballsArrayList;
        this.moverNumber = moverNumber;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commentary_details, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        try {
            int over = moverNumber;
            int balls = ballsArrayList.get(position).getBallNumber();
            // The label uses the completed-over count: moverNumber 5 and ball number 3 give "4.3".
            holder.tv_balls.setText((over - 1) + "." + balls);
            commentsArrayList = ballsArrayList.get(position).getComments();
            // The last comment of the ball is the one shown
            String commentry = commentsArrayList.get(commentsArrayList.size() - 1).getMessage();
            // Checked in the order FOUR!, SIX!, OUT!, so a message containing both "FOUR!" and
            // "OUT!" gets the "4" badge.
            if(commentry.contains("FOUR!")){
                holder.tv_extra.setText("4");
                holder.tv_extra.setBackgroundResource(R.drawable.circle_blue);
            }else if(commentry.contains("SIX!")){
                holder.tv_extra.setText("6");
                holder.tv_extra.setBackgroundResource(R.drawable.circle_purple);
            } else if(commentry.contains("OUT!")){
                holder.tv_extra.setText("W");
                holder.tv_extra.setBackgroundResource(R.drawable.circle_red);
            } else {
                // Clearing both text and background matters on recycled rows, otherwise a previous
                // ball's badge would stay visible.
                holder.tv_extra.setText("");
                holder.tv_extra.setBackgroundResource(0);
            }
            holder.tv_commentry.setText(commentry);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return ballsArrayList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_commentry, tv_balls, tv_extra;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_commentry = itemView.findViewById(R.id.tv_commentry);
            tv_balls = itemView.findViewById(R.id.tv_balls);
            tv_extra = itemView.findViewById(R.id.tv_extra);
        }
    }
}
