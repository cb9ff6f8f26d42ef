/*
 * Lists the upcoming fixtures whose game type is "T20 Domestic". They are fetched when the view is
 * built, on swipe to refresh, and every 20 seconds until the view is destroyed.
 * getUpcomingMatchData enqueues a Retrofit call, and its callback refills the shared arrayList and
 * then shows either the list through a new MatchAdapter or the noLiveMatch placeholder. The
 * Handler and its self-reposting Runnable are created for each view and cleared in onDestroyView.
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

public class UpcomingMatchFragment extends Fragment {
    View view;
    RecyclerView rv_match;
    ProgressBar mypb;
    LinearLayout noLiveMatch;
    public ArrayList<MatchesModel.Datas> arrayList = new ArrayList<>();
    SwipeRefreshLayout swipeToRefresh;
    /**
     * Replaced in each onCreateView, so onDestroyView clears only the handler of the current view.
     */
    Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_upcoming_match, container, false);
        swipeToRefresh = view.findViewById(R.id.swipeToRefresh);
        rv_match = view.findViewById(R.id.rv_match);
        mypb = view.findViewById(R.id.mypb);
        noLiveMatch = view.findViewById(R.id.noLiveMatch);
        // Polls until onDestroyView removes the runnable; each new view starts it again.
        handler = new Handler();
        // The first poll runs 20 seconds after creation, and the immediate fetch is the
        // getUpcomingMatchData call further down.
        final int delay = 20000; // milliseconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getUpcomingMatchData();
                handler.postDelayed(this, delay);
            }
        }, delay);
        swipeToRefresh.setColorSchemeResources(R.color.colorPrimary);
        // setRefreshing(false) runs as soon as the call is queued, so the spinner stops before the
        // answer arrives.
        swipeToRefresh.setOnRefreshListener(() -> {
            {
                getUpcomingMatchData();
                swipeToRefresh.setRefreshing(false);
            }
        });
        rv_match.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        getUpcomingMatchData();
        rv_match.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Swipe refresh works only while the first attached child's top is at or below 0,
                // so a drag in a scrolled list scrolls it. For example, a top of -40 disables the
                // swipe and a top of 0 enables it.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
        return view;
    }

    public void getUpcomingMatchData() {
        mypb.setVisibility(View.VISIBLE);
        APIService apiService = APIClient.getClient().create(APIService.class);
        // The three numbers are passed to getCategories as written, and the loop below keeps only
        // the matching fixtures from getUpcomingFixtures.
        Call<MatchesModel> call = apiService.getCategories(0, 0, 20);
        call.enqueue(new Callback<MatchesModel>() {
            @Override
            public void onResponse(Call<MatchesModel> call, Response<MatchesModel> response) {
                try {
                    ArrayList<MatchesModel.Datas> fixtures = response.body().getUpcomingFixtures();
                    // Drop the previous results so periodic refreshes do not duplicate matches
                    arrayList.clear();
                    if (rv_match.getAdapter() != null) {
                        rv_match.getAdapter().notifyDataSetChanged();
                    }
                    for (int i = 0; i < fixtures.size(); i++) {
                        // Exact, case-sensitive match; a fixture with no game type is left out.
                        if ("T20 Domestic".equals(fixtures.get(i).getGameType())) {
                            arrayList.add(fixtures.get(i));
                        }
                    }
                    Gson gson = new Gson();
                    // Serialized from the whole response, not only from the filtered list, and
                    // passed to the adapter with it.
                    String smatchModel = gson.toJson(response.body());
                    // An empty result swaps the list for the placeholder, and a later non-empty
                    // result swaps them back.
                    if (arrayList.size() == 0) {
                        noLiveMatch.setVisibility(View.VISIBLE);
                        rv_match.setVisibility(View.GONE);
                    } else {
                        noLiveMatch.setVisibility(View.GONE);
                        rv_match.setVisibility(View.VISIBLE);
                        // Passes the shared arrayList itself, so the next clear() empties the list
                        // the adapter is showing; the clear notifies that adapter.
                        rv_match.setAdapter(new MatchAdapter(getActivity(), getContext(), arrayList, smatchModel, 1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An answer with no body hides the list, as a failure does.
                    rv_match.setVisibility(View.GONE);
                }
                // Runs after both the try and the catch, so the bar is hidden after a good answer
                // and after a thrown one.
                mypb.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<MatchesModel> call, Throwable t) {
                mypb.setVisibility(View.GONE);
                // A failure hides the list but leaves noLiveMatch as it was, so the placeholder
                // shows only if the last answer was empty.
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
