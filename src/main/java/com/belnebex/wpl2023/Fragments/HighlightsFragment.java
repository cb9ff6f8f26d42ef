/*
 * Shows filtered ball commentary (fours, sixes or wickets) for one innings of a match, loading it
 * in pages and polling for updates. getInstance must run first to store the match JSON, the match
 * list and the position in static fields; onCreateView then builds the innings spinner from that
 * JSON and starts the first fetch. getCommentry loads the first page into the static loadedOvers
 * and installs a scroll listener whose path through loadMore, LoadMoreDataList and handleResponse
 * appends later pages, while isFetching and isLoading each keep one request of their kind open. A
 * Handler reruns getCommentry every 20 seconds while the fragment is resumed, and swipe-to-refresh
 * runs it at once.
 */
package com.belnebex.wpl2023.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnebex.wpl2023.APIClient;
import com.belnebex.wpl2023.APIService;
import com.belnebex.wpl2023.Adapter.CommentaryAdapter;
import com.belnebex.wpl2023.Models.CommentaryModel;
import com.belnebex.wpl2023.Models.MatchesModel;
import com.belnebex.wpl2023.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HighlightsFragment extends Fragment {
    /**
     * Created with the fragment, so it posts to the looper of the thread that built the fragment;
     * the polling runnable runs there.
     */
    public final Handler handler = new Handler();
    public Runnable runnable;
    View view;
    public Spinner spinner_country, spinner_highlights;
    /**
     * The labels shown in the spinner. The entry at the same index in highlightTypes is the value
     * sent to the API, so both arrays must stay in the same order.
     */
    public String[] highlightNames = {"Four", "Sixes", "Wickets"};
    public String[] highlightTypes = {"four", "six", "wicket"};

   public JSONArray inningjsonArray;
    /**
     * Spinner labels "Inning 1" to "Inning n", one per element of the Innings array; the selection
     * listener parses the number back out of the label, so the label text is also the data.
     */
    public ArrayList<String> innings = new ArrayList<>();
    public ProgressBar mypb;
    public TextView tv_no_records;
    public LinearLayoutManager linearLayoutManager;
    public RecyclerView rv_commentry;
    public LinearLayout ll_spinner;
    /**
     * True from the moment the scroll listener starts a page load until its answer is appended,
     * dropped or fails; while true, scrolling starts no further page.
     */
    public boolean isLoading = false;
    public int pageId = 2;
    public CommentaryAdapter commentaryAdapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * These statics are shared by every instance and read by the request callbacks, which compare
     * against them to see whether the user changed type or innings while a request was open.
     */
    public static String highlightType;
    public static String smatchdata;
    /**
     * 1-based innings number sent to the API, matching the spinner labels.
     */
    public static  int inning;
    public static int mposition;
    /**
     * Set only through getInstance; mdatasArrayList.get(mposition) supplies the match id and
     * status for every fetch.
     */
    public static ArrayList<MatchesModel.Datas> mdatasArrayList = new ArrayList<>();

    /**
     * The list the CommentaryAdapter shows: emptied and refilled by each first-page answer and
     * appended to by handleResponse. Being static, it is one list for every instance.
     */
    public static ArrayList<CommentaryModel.Innings.Overs> loadedOvers = new ArrayList<>();
    /**
     * The overs of the most recent answer, whether first page or later page.
     */
    public ArrayList<CommentaryModel.Innings.Overs> oversArrayList;
    public JSONObject compjsonObject;
    public JSONObject homejsonObject;
    public JSONObject awayjsonObject;
    public JSONObject vanuejsonObject;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        this.view = layoutInflater.inflate(R.layout.fragment_highlights, viewGroup, false);
        ll_spinner = view.findViewById(R.id.ll_spinner);
        rv_commentry = view.findViewById(R.id.rv_commentry);
        spinner_country = view.findViewById(R.id.spinner_country);
        spinner_highlights = view.findViewById(R.id.spinner_highlights);
        mypb = view.findViewById(R.id.mypb);
        tv_no_records = view.findViewById(R.id.tv_no_records);

        // Raw ArrayAdapter over highlightNames; the selected index is then looked up in
        // highlightTypes.
        ArrayAdapter dataAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, highlightNames);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_highlights.setAdapter(dataAdapter);


        linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_commentry.setLayoutManager(linearLayoutManager);
        try {
            // Competition, HomeTeam, AwayTeam and Venue must all exist, or the catch skips the
            // innings setup below.
            compjsonObject = new JSONObject(smatchdata).getJSONObject("Competition");
             homejsonObject = new JSONObject(smatchdata).getJSONObject("HomeTeam");
            awayjsonObject = new JSONObject(smatchdata).getJSONObject("AwayTeam");
            vanuejsonObject = new JSONObject(smatchdata).getJSONObject("Venue");


            inningjsonArray = new JSONObject(smatchdata).getJSONArray("Innings");
            // With no innings, or when any lookup above throws, the innings spinner stays empty
            // and highlightType and inning keep whatever the statics already held, null and 0 on
            // first use.
            if (inningjsonArray.length() != 0) {

                // Starting innings: one innings gives 1, and n innings give n-1, so 2 give 1 and 3
                // give 2.
                if (inningjsonArray.length() > 1) {
                    inning = inningjsonArray.length() - 1;
                } else {
                    inning = inningjsonArray.length();
                }
                // Resets the type to the first spinner entry only when innings exist.
                highlightType = "four";
                for (int l = 0; l < inningjsonArray.length(); l++) {

                    innings.add("Inning " + (l + 1));
                }

                ArrayAdapter dataAdapter2 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, innings);
                dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner_country.setAdapter(dataAdapter2);
                // The spinner names the starting innings, so its first selection keeps it.
                spinner_country.setSelection(inning - 1);



            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        spinner_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view1, int i, long l) {
                // i is the spinner index and the label carries the 1-based number, e.g. index 1 is
                // "Inning 2" and gives 2.
                inning = Integer.parseInt(innings.get(i).replace("Inning ", ""));
                getCommentry(highlightType, inning);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_highlights.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view1, int i, long l) {
                // The same index picks the API value, e.g. "Sixes" at index 1 sends "six".
                highlightType = highlightTypes[i];
                getCommentry(highlightType, inning);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The spinners also report their starting selection once laid out, so getCommentry can be
        // called several times at start; isFetching lets only one request out, and its response
        // check catches up to the latest choice.
        getCommentry(highlightType, inning);

        try {
            // A match that has not started hides the list and spinners behind a message; the fetch
            // above has been sent regardless.
            if (mdatasArrayList.get(mposition).getGameStatusId().equals("Prematch")) {
                rv_commentry.setVisibility(View.GONE);
                ll_spinner.setVisibility(View.GONE);
                tv_no_records.setVisibility(View.VISIBLE);
                tv_no_records.setText("Match has not started yet");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        swipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshCommentary();
            }
        });

        // Swipe-to-refresh is enabled only while the first visible row's top is at or below the
        // list top, so a downward drag mid-list scrolls instead of refreshing; an empty list
        // counts as being at the top.
        rv_commentry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);

            }
        });
        // Polls every 20 seconds by reposting itself. onPause and onDestroy remove it, and onResume
        // posts it again. The first run comes 20 seconds after creation, since a fetch was just
        // started.
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
              getCommentry(highlightType,inning);
                handler.postDelayed(this, 20000);
            }
        }, 20000);

        return view;
    }

    /**
     * The parameters shadow the static fields of the same names, so the callback reaches the
     * current choice through HighlightsFragment.highlightType and HighlightsFragment.inning.
     */
    public void getCommentry(String highlightType, int inning) {
        // The progress bar shows even when a request is already open and this call is dropped;
        // that request's callback hides it.
        mypb.setVisibility(View.VISIBLE);

        if (!isFetching) {
            isFetching = true;
            // This first page passes 5 and an empty from-over, where LoadMoreDataList passes 10
            // and the last loaded over number.
            APIClient.getClient().create(APIService.class).getComments(mdatasArrayList.get(mposition).getId(), "eccn:true", 5, "", true, inning, highlightType).enqueue(new Callback<CommentaryModel>() {

                @Override
                public void onResponse(Call<CommentaryModel> call, Response<CommentaryModel> response) {

                mypb.setVisibility(View.GONE);
                    // A choice made while this request was open was dropped above, so it is asked
                    // for now instead.
                    if (!TextUtils.equals(highlightType, HighlightsFragment.highlightType) || inning != HighlightsFragment.inning) {
                        isFetching = false;
                        getCommentry(HighlightsFragment.highlightType, HighlightsFragment.inning);
                        return;
                    }
                    try {

                        // Both lists are emptied before the new page, so a first page replaces
                        // what was shown rather than extending it.
                        if (loadedOvers != null) {

                            loadedOvers.clear();
                        }
                        if (oversArrayList != null) {

                            oversArrayList.clear();
                        }
                        // Cleared before the body is read, so a null body, which throws on the
                        // next line, does not leave the flag set.
                        isFetching = false;
                        oversArrayList = response.body().getInnings().getOvers();

                        if (oversArrayList.size() != 0) {
                            rv_commentry.setVisibility(View.VISIBLE);
                            loadedOvers.addAll(oversArrayList);
                                // A new adapter is bound on every first page; handleResponse later
                                // notifies this adapter for appended rows, so it must stay the one
                                // over loadedOvers.
                                commentaryAdapter = new CommentaryAdapter(getContext(), loadedOvers, 2);
                                rv_commentry.setAdapter(commentaryAdapter);
                                commentaryAdapter.notifyDataSetChanged();

                            pageId = 2;
                            response.body().getNextPage();
                            // Paging is installed only when the last over number is above 1;
                            // otherwise the scroll listener already on the list stays as it was.
                            int lastOver = oversArrayList.get(oversArrayList.size() - 1).getOverNumber();
                            if (lastOver > 1) {
                                initScrollListener(lastOver, highlightType, inning);
                            }
                            tv_no_records.setVisibility(View.GONE);

                        } else {
                            rv_commentry.setVisibility(View.GONE);
                            tv_no_records.setVisibility(View.VISIBLE);
                            tv_no_records.setText("No data available");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An error answer has no body: the emptied list gives way to the message.
                        rv_commentry.setVisibility(View.GONE);
                        tv_no_records.setVisibility(View.VISIBLE);
                        tv_no_records.setText("No data available");
                    }
                }

                @Override
                public void onFailure(Call<CommentaryModel> call, Throwable th) {
                    // Matching is by message text: "Unable to resolve host" must match case,
                    // "failed to connect" is matched in any case, and any other failure shows the
                    // generic message.
                    tv_no_records.setVisibility(View.VISIBLE);
                    rv_commentry.setVisibility(View.GONE);
                    mypb.setVisibility(View.GONE);
                    isFetching = false;
                    if (th.getMessage().contains("Unable to resolve host") || th.getMessage().toLowerCase().contains("failed to connect")) {
                        tv_no_records.setText("No internet connection");
                    } else {
                        tv_no_records.setText("No data available");
                    }
                }
            });
        }
    }
    /**
     * getCommentry checks it and every outcome of its request clears it; handleResponse also
     * clears it when a later page is appended.
     */
    public boolean isFetching =false; // Tracks if a fetch is in progress.

    /**
     * Must be called before the fragment's view is created, since onCreateView parses smatchdata
     * and every fetch reads mdatasArrayList.get(mposition). It only sets the statics, so all
     * instances see the last values given.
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

    /**
     * Loads the next page when the last item becomes fully visible. isLoading keeps one load in
     * flight until handleResponse or a failure clears it. It replaces the listeners added before.
     */
    public void initScrollListener(int lastOver, String highlightType, int inning) {
        // Clearing also removes the swipe-enable listener from onCreateView, which is why the new
        // listener repeats that check.
        rv_commentry.clearOnScrollListeners();
        rv_commentry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);

                // With 5 overs loaded, the next page is asked for once row 4 is fully visible.
                if (!isLoading) {
                    // An emptied list, laid out after an empty or error answer, has no last over.
                    if (linearLayoutManager != null && !loadedOvers.isEmpty() && linearLayoutManager.findLastCompletelyVisibleItemPosition() == loadedOvers.size() - 1) {

                        // The type and innings chosen now, not those this listener was made with.
                        loadMore(loadedOvers.get(loadedOvers.size() - 1).getOverNumber(), HighlightsFragment.highlightType, HighlightsFragment.inning);
                        // Set after starting the request; Retrofit delivers its callbacks later on
                        // the main thread, so they cannot run before this line.
                        isLoading = true;
                    }
                }
            }
        });
    }

    /**
     * Only passes its arguments on to LoadMoreDataList.
     */
    public void loadMore(int fromOver, String highlightType, int inning) {

            LoadMoreDataList(fromOver, highlightType, inning);

    }

  private void LoadMoreDataList(int fromOver, String highlightType, int inning) {
        try {
            // The progress bar stays visible until handleResponse hides it, about 2 seconds after
            // the answer arrives.
            mypb.setVisibility(View.VISIBLE);
            int matchId = mdatasArrayList.get(mposition).getId();

            // Pages hold 10 overs and start from fromOver.
            APIClient.getClient().create(APIService.class).getComments(matchId, "eccn:true", 10, fromOver + "", true, inning, highlightType).enqueue(new Callback<CommentaryModel>() {

                @Override
                public void onResponse(Call<CommentaryModel> call, Response<CommentaryModel> response) {

                    try {
                        // The list is shown at once, but the page is applied only after a 2000 ms
                        // delay, and only if the choice is still the same when the delay ends.
                        rv_commentry.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // A page asked for before another type or innings was chosen is
                                // not appended to the new list.
                                if (highlightType.equals(HighlightsFragment.highlightType) && inning == HighlightsFragment.inning) {
                                    handleResponse(response);
                                } else {
                                    isLoading = false;
                                }
                            }
                        }, 2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CommentaryModel> call, Throwable th) {
                    // A failed page hides the whole list behind the message, though loadedOvers
                    // keeps the rows already loaded; isLoading is cleared so scrolling can try
                    // again.
                    mypb.setVisibility(View.GONE);
                    isLoading = false;
                    tv_no_records.setVisibility(View.VISIBLE);
                    rv_commentry.setVisibility(View.GONE);
                    if (th.getMessage().contains("Unable to resolve host") || th.getMessage().toLowerCase().contains("failed to connect")) {
                        tv_no_records.setText("No internet connection");
                    } else {
                        tv_no_records.setText("No data available");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Appends the next page to the shared list. With a null body it appends nothing.
     */
    private void handleResponse(Response<CommentaryModel> response) {
        // Requires commentaryAdapter to be the adapter over loadedOvers, as set by getCommentry.
        isFetching = false;
        if (response.body() != null) {

            oversArrayList = response.body().getInnings().getOvers();
        } else {
            oversArrayList = new ArrayList<>();
        }
        // Rows are added one by one with a notify for each position: 5 rows loaded and a page of 3
        // give positions 5, 6 and 7. end is fixed before the loop starts adding.
        int start = loadedOvers.size();


        int end = loadedOvers.size() + oversArrayList.size();
        int j = 0;
        for (int i = start; i < end; i++) {
            loadedOvers.add(oversArrayList.get(j));
            j++;

            commentaryAdapter.notifyItemInserted(i);

        }
        mypb.setVisibility(View.GONE);

        isLoading = false;
    }

    /**
     * Run by the swipe listener: repeats the prematch check, asks for the first page again, and
     * stops the swipe spinner at once rather than on the answer, leaving mypb to show the load.
     */
    public void refreshCommentary() {
        try {
            if (mdatasArrayList.get(mposition).getGameStatusId().equals("Prematch")) {
                rv_commentry.setVisibility(View.GONE);
                ll_spinner.setVisibility(View.GONE);
                tv_no_records.setVisibility(View.VISIBLE);
                tv_no_records.setText("Match has not started yet");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getCommentry(highlightType, inning);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        // Stops polling so no fetch is started after the fragment is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // No polling while paused; onResume posts the runnable again.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    /**
     * Removing before posting keeps at most one copy queued: on first start onCreateView has
     * already posted the runnable before onResume runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Polling stopped on pause starts again.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 20000);
    }

}
