/*
 * Lists commentary one over per row, and gives each row its own nested RecyclerView backed by a
 * fresh CommentaryDetailsAdapter over that over's balls. The constructor's mtype picks the layout
 * for every row: 1 uses item_commentary with a summary line of over runs, innings score and
 * current run rate, while any other value uses item_commentary_highlight with only the nested ball
 * list filled.
 */
package com.belnebex.wpl2023.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.wpl2023.Models.CommentaryModel;
import com.belnebex.wpl2023.R;

import java.util.ArrayList;

public class CommentaryAdapter extends RecyclerView.Adapter<CommentaryAdapter.MyViewHolder> {


    public final Context acontext;
    public ArrayList<CommentaryModel.Innings.Overs> oversArrayList;
    /**
     * Not set by the constructor; each bind overwrites it with the balls of the row just bound, so
     * it reflects only the latest bind.
     */
    public ArrayList<CommentaryModel.Innings.Overs.Balls> ballsArrayList;
    public int mtype;

    public CommentaryAdapter(Context acontext, ArrayList<CommentaryModel.Innings.Overs> oversArrayList, int mtype) {
        this.acontext = acontext;
        this.oversArrayList = oversArrayList;
        this.mtype = mtype;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; the layout depends only on mtype, so all rows share one layout.
        if (mtype == 1) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commentary, parent, false));
        } else {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commentary_highlight, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        try {
            CommentaryModel.Innings.Overs overs = oversArrayList.get(position);
            if (mtype == 1) {
                // For over 5 with 9 runs this reads "5 OVERS    9 Runs"; the next line shows a
                // total such as "42 - 2".
                holder.tv_overs_runs.setText(overs.getOverNumber() + " OVERS" + "    " + overs.getTotalRuns() + " Runs");
                holder.tv_total_run.setText(overs.getTotalInningRuns() + " - " + overs.getTotalInningWickets());
                holder.tv_run_rate.setText("CRR " + overs.getRunrate());
            }

            // A one-column GridLayoutManager lists the balls vertically; a new manager and adapter
            // replace the previous ones whenever a recycled row is rebound.
            holder.rv_commentry.setLayoutManager(new GridLayoutManager(acontext, 1));
            ballsArrayList = oversArrayList.get(position).getBalls();
            // The over number is passed down so the child can label each ball.
            CommentaryDetailsAdapter commentaryDetailsAdapter = new CommentaryDetailsAdapter(acontext, ballsArrayList, overs.getOverNumber());
            holder.rv_commentry.setAdapter(commentaryDetailsAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return oversArrayList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_overs_runs, tv_total_run, tv_run_rate;
        public RecyclerView rv_commentry;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_overs_runs = itemView.findViewById(R.id.tv_overs_runs);
            tv_total_run = itemView.findViewById(R.id.tv_total_run);
            tv_run_rate = itemView.findViewById(R.id.tv_run_rate);
            rv_commentry = itemView.findViewById(R.id.rv_commentry);
        }
    }
}
