/*
 * Shows the scorecard of one match picked from a list held in static fields. It fetches the
 * scorecard when the view is built, on swipe to refresh, and every 20 seconds while the fragment
 * is resumed. getInstance has to fill those statics first, since onCreateView, refreshData and
 * getScorecard all read mdatasArrayList.get(mposition). getScorecard enqueues a Retrofit call for
 * that match's id, and its callback hands the innings and the re-serialized response to a new
 * ScorecardAdapter.
 */
package com.belnebex.wpl2023.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnebex.wpl2023.APIClient;
import com.belnebex.wpl2023.APIService;
import com.belnebex.wpl2023.Adapter.ScorecardAdapter;
import com.belnebex.wpl2023.Models.MatchesModel;
import com.belnebex.wpl2023.Models.Scorecard;
import com.belnebex.wpl2023.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScorecardFragment extends Fragment {
    View view;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment, normally the main thread, which lets the runnable touch views.
     */
    public final Handler handler = new Handler();
    public Runnable runnable;
    public final int delay = 20000; // milliseconds
    public RecyclerView rv_team_details;
    public LinearLayoutManager linearLayoutManager;
    public ProgressBar mypb;
    public ScorecardAdapter scorecardAdapter;
    /**
     * These fields are static, so every instance of this fragment shares the match data, list,
     * position and innings, and a later getInstance call changes what an existing instance fetches
     * on its next poll.
     */
    public static String smatchdata;
    public static int mposition;
    public static ArrayList<Scorecard.Fixture.Innings> inningsArrayList = new ArrayList<>();
    public static ArrayList<MatchesModel.Datas> mdatasArrayList = new ArrayList<>();
    public TextView tv_no_records, tv_status;

    /**
     * Must run before onCreateView, because getScorecard reads mdatasArrayList.get(mposition) and
     * throws if the list is empty or the position is out of range.
     */
    public static void getInstance(String matchData, ArrayList<MatchesModel.Datas> datasArrayList, int position) {
        try {
            smatchdata = matchData;
            mdatasArrayList = datasArrayList;
            mposition = position;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_scorecard, container, false);
        mypb = view.findViewById(R.id.mypb);
        tv_status = view.findViewById(R.id.tv_status);
        rv_team_details = view.findViewById(R.id.rv_team_details);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_team_details.setLayoutManager(linearLayoutManager);
        tv_no_records = view.findViewById(R.id.tv_no_records);
        // The runnable reposts itself after each fetch, so one post keeps polling until
        // removeCallbacks runs in onPause or onDestroy; onResume posts it again.
        runnable = new Runnable() {
            public void run() {
                getScorecard();
                handler.postDelayed(this, delay);
            }
        };

        // The first poll is scheduled for 20 seconds from now; the immediate fetch comes from the
        // getScorecard call below.
        handler.postDelayed(runnable, delay);
        try {
            // A status of exactly "Prematch" shows the not-started message, but getScorecard below
            // still runs, and its answer sets the list and message views again.
            if (mdatasArrayList.get(mposition).getGameStatusId().equals("Prematch")) {
                tv_status.setVisibility(View.GONE);
                rv_team_details.setVisibility(View.GONE);
                tv_no_records.setVisibility(View.VISIBLE);
                tv_no_records.setText("Match has not started yet");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getScorecard();

        swipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        rv_team_details.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Uses the top offset of the first attached child. If the list is scrolled so that
                // this child starts at, say, -40 pixels, swipe refresh is disabled, and it comes
                // back once that top reaches 0, so a downward drag scrolls the list instead of
                // refreshing it. An empty list counts as 0.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });
        return view;
    }

    public void getScorecard() {
        // Both callbacks hide the bar, so it stays up until this call answers or fails.
        mypb.setVisibility(View.VISIBLE);
        APIService apiService = APIClient.getClient().create(APIService.class);
        // A new APIService is created from APIClient on each fetch, and the second argument is
        // passed as written.
        Call<Scorecard> call = apiService.getScorecard(mdatasArrayList.get(mposition).getId(), "eccn:true");
        call.enqueue(new Callback<Scorecard>() {
            @Override
            public void onResponse(Call<Scorecard> call, Response<Scorecard> response) {
                mypb.setVisibility(View.GONE);
                try {
                    // A null body, as from a non-2xx answer, throws here and is caught, which
                    // leaves every view as the last good answer set it.
                    inningsArrayList = response.body().getFixture().getInnings();
                    Gson gson = new Gson();
                    // The whole response goes to the adapter as a JSON string, next to the innings
                    // list.
                    String scorecardData = gson.toJson(response.body());
                    tv_status.setText(response.body().getFixture().getResultText());
                    // An empty innings list shows "No data available" while the empty list stays
                    // visible, and a non-empty one hides that message.
                    if (inningsArrayList.size() == 0) {
                        tv_no_records.setVisibility(View.VISIBLE);
                        tv_no_records.setText("No data available");
                    } else {
                        tv_no_records.setVisibility(View.GONE);
                    }
                    rv_team_details.setVisibility(View.VISIBLE);
                    scorecardAdapter = new ScorecardAdapter(getActivity(), inningsArrayList, scorecardData);
                    rv_team_details.setAdapter(scorecardAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Scorecard> call, Throwable t) {
                mypb.setVisibility(View.GONE);
                tv_no_records.setVisibility(View.VISIBLE);
                rv_team_details.setVisibility(View.GONE);
                // The first check is case-sensitive and the second lowercases the message. Only
                // these host and connection messages give the no-internet text, and any other
                // failure shows "No data available".
                if (t.getMessage().contains("Unable to resolve host") || t.getMessage().toLowerCase().contains("failed to connect")) {
                    tv_no_records.setText("No internet connection");
                } else {
                    tv_no_records.setText("No data available");
                }
            }
        });

    }

    public void refreshData() {
        try {
            if (mdatasArrayList.get(mposition).getGameStatusId().equals("Prematch")) {
                tv_status.setVisibility(View.GONE);
                rv_team_details.setVisibility(View.GONE);
                tv_no_records.setVisibility(View.VISIBLE);
                tv_no_records.setText("Match has not started yet");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getScorecard();
        // Runs right after the call is queued, not when it answers, so the swipe spinner stops at
        // once and mypb alone shows the fetch.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Polling stops on pause, and onResume starts it again.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView has already posted the runnable, and onResume follows it when the fragment
        // starts, so removing first leaves exactly one poll queued instead of two.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, delay);
    }
}
