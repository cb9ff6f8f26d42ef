/*
 * Lists finished fixtures whose game type is "T20 Domestic", reloading them when the view opens,
 * on pull to refresh and every 20 seconds. Each reload goes through getRecentMatchData, which
 * empties arrayList and filters the completed fixtures of the answer into it. It then shows either
 * a new MatchAdapter over that list, together with the whole answer as JSON, or the empty view.
 * onCreateView posts the poll to the handler and onDestroyView removes it.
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

public class RecentMatchFragment extends Fragment {

    /**
     * Refilled in place on every reload; each adapter made in getRecentMatchData is given this
     * same list.
     */
    public ArrayList<MatchesModel.Datas> arrayList = new ArrayList<>();
    View view;
    SwipeRefreshLayout swipeToRefresh;
    RecyclerView rv_match;
    ProgressBar mypb;
    LinearLayout noLiveMatch;
    /**
     * Created for each view; only the poll runnable is posted to it.
     */
    Handler handler;

    public RecentMatchFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        view = layoutInflater.inflate(R.layout.fragment_recent_match, viewGroup, false);
        swipeToRefresh  = view.findViewById(R.id.swipeToRefresh);
        rv_match  = view.findViewById(R.id.rv_match);
        mypb  = view.findViewById(R.id.mypb);
        noLiveMatch  = view.findViewById(R.id.noLiveMatch);

        handler = new Handler();
        // Reschedules itself every 20 seconds until onDestroyView removes it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getRecentMatchData();
                // Reload the match list every 20 seconds
                handler.postDelayed(this, 20000);

            }
        }, 20000);
        swipeToRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                getRecentMatchData();
                // The refresh spinner stops at once; mypb shows the request until its answer
                // arrives.
                swipeToRefresh.setRefreshing(false);
            }
        });

        // A one-column grid, so the matches are laid out as a single vertical list.
        rv_match.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        getRecentMatchData();
        rv_match.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean enable = false;
                // Pull to refresh is enabled only while the first attached row's top edge is at or
                // below the list's top; with no rows it stays disabled.
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    int topRowVerticalPosition =  recyclerView.getChildAt(0).getTop();
                    enable = topRowVerticalPosition >= 0;
                }
                swipeToRefresh.setEnabled(enable);

            }
        });


        return view;
    }
    /**
     * Each call starts a new request; calls from the poll, a refresh and the first load may
     * overlap, and whichever answer is handled last sets the list.
     */
    public void getRecentMatchData() {
        mypb.setVisibility(View.VISIBLE);

        APIClient.getClient().create(APIService.class).getCategories(20,0,0).enqueue(new Callback<MatchesModel>() {

            @Override
            public void onFailure(Call<MatchesModel> call, Throwable t) {
                // A failure hides the list but leaves noLiveMatch as it was.
                mypb.setVisibility(View.GONE);
                rv_match.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<MatchesModel> call, final Response<MatchesModel> response) {
                try {
                    // If the body is null, this throws, and the catch hides the list as a failure
                    // does.
                    ArrayList<MatchesModel.Datas> fixtures = response.body().getCompletedFixtures();
                    // Rebuild the list on every reload instead of appending duplicates
                    arrayList.clear();
                    if (rv_match.getAdapter() != null) {
                        // The adapter is told right after the clear, so it does not keep the old
                        // item count while the list is refilled.
                        rv_match.getAdapter().notifyDataSetChanged();
                    }
                    for (int i = 0; i < fixtures.size(); i++) {
                        // Uses an exact, case-sensitive match on the game type string. A fixture
                        // with no game type is left out.
                        if ("T20 Domestic".equals(fixtures.get(i).getGameType())) {
                            arrayList.add(fixtures.get(i));

                        }
                    }
                    // Gson turns the whole answer, not just the filtered list, into the JSON
                    // string handed to the adapter.
                    String jsonData = new Gson().toJson(response.body());
                    if (arrayList.size() == 0) {
                        // Either the list or the empty message is shown.
                        noLiveMatch.setVisibility(View.VISIBLE);
                        rv_match.setVisibility(View.GONE);
                    }
                    else {
                        noLiveMatch.setVisibility(View.GONE);
                        rv_match.setVisibility(View.VISIBLE);
                        // A fresh adapter replaces the old one on each non-empty reload.
                        MatchAdapter matchAdapter = new MatchAdapter(getActivity(), getContext(), arrayList, jsonData,1);
                        rv_match.setAdapter(matchAdapter);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    rv_match.setVisibility(View.GONE);
                }
                // Reached on both the normal and the exception path.
                mypb.setVisibility(View.GONE);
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
