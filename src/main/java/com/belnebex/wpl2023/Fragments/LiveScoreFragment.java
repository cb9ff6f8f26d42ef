/*
 * Lists in-progress matches whose game type is "T20 Domestic" and keeps that list current.
 * onCreateView loads once straight away, starts a poll that repeats the load every 20 seconds, and
 * lets a pull-down gesture load again. Each load refills arrayList and builds a new MatchAdapter
 * over it, together with the whole response serialized back to JSON. onDestroyView removes every
 * pending post on handler, which ends the poll.
 */
package com.belnebex.wpl2023.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnebex.wpl2023.APIClient;
import com.belnebex.wpl2023.APIService;
import com.belnebex.wpl2023.Adapter.MatchAdapter;
import com.belnebex.wpl2023.Models.MatchesModel;
import com.belnebex.wpl2023.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveScoreFragment extends Fragment {

    View view;
    RecyclerView rv_match;
    /**
     * Cleared and refilled on each load. The adapter from the previous load reads this same list
     * until a new one replaces it.
     */
    public ArrayList<MatchesModel.Datas> arrayList = new ArrayList<>();
    ProgressBar mypb;
    LinearLayout noLiveMatch;
    SwipeRefreshLayout swipeToRefresh;
    /**
     * Created in onCreateView and used only for the 20 second poll.
     */
    Handler handler;


    public LiveScoreFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_live_score, container, false);
        swipeToRefresh = view.findViewById(R.id.swipeToRefresh);
        rv_match = view.findViewById(R.id.rv_match);
        mypb = view.findViewById(R.id.mypb);
        noLiveMatch = view.findViewById(R.id.noLiveMatch);

        //call api every 20 sec for live match
        handler = new Handler();
        int delay = 20000; //milliseconds
        // The runnable reposts itself after each call, so a request goes out every 20 seconds
        // whether or not the previous one has answered.
        handler.postDelayed(new Runnable() {
            public void run() {
                getLiveMatchData();
                handler.postDelayed(this, delay);
            }
        }, delay);

        swipeToRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipeToRefresh.setOnRefreshListener(() -> {
            getLiveMatchData();
            // The refresh spinner stops at once rather than when the answer arrives; mypb shows
            // progress instead.
            swipeToRefresh.setRefreshing(false);
        });
        // A one-column grid, which lays the items out as a plain vertical list.
        rv_match.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        getLiveMatchData();

        // enable pull-to-refresh only while the list is at its top
        rv_match.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
        return view;
    }

    public void getLiveMatchData() {
        mypb.setVisibility(View.VISIBLE);
        APIClient.getClient().create(APIService.class).getCategories(0, 20, 0).enqueue(new Callback<MatchesModel>() {
            @Override
            public void onResponse(Call<MatchesModel> call, Response<MatchesModel> response) {
                try {
                    // A null body throws here, before the old list is cleared, so the catch hides
                    // the list while arrayList keeps its old items.
                    ArrayList<MatchesModel.Datas> fixtures = response.body().getInProgressFixtures();
                    arrayList.clear();
                    if (rv_match.getAdapter() != null) {
                        // The current adapter is told about the emptied list before refilling, so
                        // it does not point at rows that are gone.
                        rv_match.getAdapter().notifyDataSetChanged();
                    }
                    for (int i = 0; i < fixtures.size(); i++) {
                        // Exact, case-sensitive match. A fixture with no game type is left out.
                        if ("T20 Domestic".equals(fixtures.get(i).getGameType())) {
                            arrayList.add(fixtures.get(i));
                        }
                    }
                    // The adapter receives the whole response as JSON, not only the filtered
                    // fixtures.
                    String matchesData = new Gson().toJson(response.body());
                    // Either the list or noLiveMatch is shown.
                    if (arrayList.size() == 0) {
                        noLiveMatch.setVisibility(View.VISIBLE);
                        rv_match.setVisibility(View.GONE);
                    } else {
                        noLiveMatch.setVisibility(View.GONE);
                        rv_match.setVisibility(View.VISIBLE);
                        rv_match.setAdapter(new MatchAdapter(getActivity(), getContext(), arrayList, matchesData, 1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An answer with no body is shown as a failure is.
                    rv_match.setVisibility(View.GONE);
                }
                // Placed after the try, so the progress bar is hidden on both the success and the
                // error path.
                mypb.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<MatchesModel> call, Throwable t) {
                mypb.setVisibility(View.GONE);
                // On failure only the list is hidden; noLiveMatch keeps whatever visibility it
                // had.
                rv_match.setVisibility(View.GONE);

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops the 20 second poll with the view it updates; a new view starts it again.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
