/*
 * Shows the live scoreboard and over-by-over commentary for one match. getInstance must first put
 * the match JSON, the match list and a position into static fields. onCreateView then reads them
 * to fill the innings lines and calls getCommentry, which loads the first page of overs into the
 * shared loadedOvers list and attaches a scroll listener. When the last item becomes fully
 * visible, that listener calls loadMore, which fetches the overs before the last one shown and
 * appends them. isFetching guards the first load and isLoading guards paging requests, so each
 * gesture sends at most one request.
 */
package com.belnebex.wpl2023.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveInfoFragment extends Fragment {
    View view;
    public TextView tv_country_inning1;
    public TextView tv_inning1;
    public TextView tv_country_name;
    public TextView tv_inning2;
    public TextView tv_inning3;
    public TextView tv_inning4;
    public TextView tv_score;
    public TextView tv_runrate;
    public TextView tv_rqrunrate;
    public TextView tv_result;
    public TextView tv_upcoming_status;
    public TextView tv_no_records;
    public RecyclerView rv_commentry;
    public ProgressBar mypb;
    public JSONObject compjsonObject;
    public JSONObject homejsonObject;
    public JSONObject awayjsonObject;
    public JSONObject vanuejsonObject;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * These hold sections of the match JSON in smatchdata and are set in onCreateView. The length
     * of inningjsonArray is also sent as an argument with every commentary request.
     */
    public JSONArray inningjsonArray;

    public CommentaryAdapter commentaryAdapter;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Holds the overs from the most recent answer. getCommentry copies them into loadedOvers, and
     * LoadMoreDataList appends them one by one.
     */
    public ArrayList<CommentaryModel.Innings.Overs> oversArrayList;
    public Runnable runnable;
    public final int delay = 20000;
    public final Handler handler = new Handler();
    /**
     * True from the start of getCommentry's request until its callback runs; a call in between
     * only shows the progress bar. The delayed update in LoadMoreDataList also sets it to false.
     */
    public boolean isFetching = false;
    /**
     * The scroll listener sets this when it starts a load-more request, and the answer or failure
     * of that request clears it. A single scroll to the bottom therefore sends one request.
     */
    public boolean isLoading = false;
    public int pageId = 2;
    /**
     * These are static, so every instance shares them and they outlive a recreated view.
     * onCreateView reads mdatasArrayList.get(mposition) and parses smatchdata, so getInstance has
     * to run first.
     */
    public static ArrayList<MatchesModel.Datas> mdatasArrayList = new ArrayList<>();
    public static int mposition;
    public static String smatchdata;
    /**
     * Every over shown in the list: the first page, followed by any older pages. The adapter is
     * built over this same list, so each change to it is followed by a notify call or a new
     * adapter.
     */
    public static ArrayList<CommentaryModel.Innings.Overs> loadedOvers = new ArrayList<>();
    public LinearLayout ll1;
    LinearLayout native_container;

    public LiveInfoFragment() {

    }

    /**
     * Passes the match into the static fields instead of a Bundle. It returns nothing, so the
     * caller creates the fragment separately.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_live_info, container, false);
        tv_country_inning1 = view.findViewById(R.id.tv_country_inning1);
        tv_inning1 = view.findViewById(R.id.tv_inning1);
        tv_country_name = view.findViewById(R.id.tv_country_name);
        tv_inning2 = view.findViewById(R.id.tv_inning2);
        tv_inning3 = view.findViewById(R.id.tv_inning3);
        tv_inning4 = view.findViewById(R.id.tv_inning4);
        tv_score = view.findViewById(R.id.tv_score);
        tv_runrate = view.findViewById(R.id.tv_runrate);
        tv_rqrunrate = view.findViewById(R.id.tv_rqrunrate);
        tv_result = view.findViewById(R.id.tv_result);
        tv_upcoming_status = view.findViewById(R.id.tv_upcoming_status);
        swipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);
        rv_commentry = view.findViewById(R.id.rv_commentry);
        tv_no_records = view.findViewById(R.id.tv_no_records);
        mypb = view.findViewById(R.id.mypb);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_commentry.setLayoutManager(layoutManager);
        // Kept in a field so the scroll listener can ask for the last completely visible position.
        linearLayoutManager = layoutManager;

        // This runs outside the try. If mposition is not a valid index into mdatasArrayList, the
        // IndexOutOfBoundsException is not caught here.
        tv_result.setText(mdatasArrayList.get(mposition).getResultText());

        try {
            // Each line parses smatchdata again. A missing key throws JSONException, which skips
            // every later step, including getCommentry.
            compjsonObject = new JSONObject(smatchdata).getJSONObject("Competition");
            homejsonObject = new JSONObject(smatchdata).getJSONObject("HomeTeam");
            awayjsonObject = new JSONObject(smatchdata).getJSONObject("AwayTeam");
            vanuejsonObject = new JSONObject(smatchdata).getJSONObject("Venue");
            inningjsonArray = new JSONObject(smatchdata).getJSONArray("Innings");
            //check for home and away
            if (inningjsonArray.getJSONObject(0).getString("BattingTeamId").equals(homejsonObject.getString("Id"))) {
                // The line is ShortName, three spaces, then runs-wickets(overs). For example,
                // RunsScored 145, NumberOfWicketsFallen 6 and OversBowled 20 give "145-6(20)". An
                // empty Innings array throws at getJSONObject(0) before this point.
                tv_inning1.setText(homejsonObject.getString("ShortName") + "   " + inningjsonArray.getJSONObject(0).getString("RunsScored") + "-" + inningjsonArray.getJSONObject(0).getString("NumberOfWicketsFallen") + "(" + inningjsonArray.getJSONObject(0).getString("OversBowled") + ")");
            } else {
                // Any BattingTeamId that is not the home team's Id is labelled with the away
                // team's name.
                tv_inning1.setText(awayjsonObject.getString("ShortName") + "   " + inningjsonArray.getJSONObject(0).getString("RunsScored") + "-" + inningjsonArray.getJSONObject(0).getString("NumberOfWicketsFallen") + "(" + inningjsonArray.getJSONObject(0).getString("OversBowled") + ")");
            }
            // tv_inning2 is filled only when a second innings exists; otherwise it keeps whatever
            // the layout gives it.
            if (inningjsonArray.length() > 1) {
                if (inningjsonArray.getJSONObject(1).getString("BattingTeamId").equals(homejsonObject.getString("Id"))) {
                    tv_inning2.setText(homejsonObject.getString("ShortName") + "   " + inningjsonArray.getJSONObject(1).getString("RunsScored") + "-" + inningjsonArray.getJSONObject(1).getString("NumberOfWicketsFallen") + "(" + inningjsonArray.getJSONObject(1).getString("OversBowled") + ")");
                } else {
                    tv_inning2.setText(awayjsonObject.getString("ShortName") + "   " + inningjsonArray.getJSONObject(1).getString("RunsScored") + "-" + inningjsonArray.getJSONObject(1).getString("NumberOfWicketsFallen") + "(" + inningjsonArray.getJSONObject(1).getString("OversBowled") + ")");
                }
            }
            // The third and fourth innings lines are hidden whatever the array holds.
            tv_inning3.setVisibility(View.GONE);
            tv_inning4.setVisibility(View.GONE);
            // Runs only after the header parsed, because the request needs inningjsonArray.
            getCommentry();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Rewrites a stamp shaped yyyy-MM-dd'T'HH:mm:ss'Z' as weekday, month, day and a 12-hour time
     * with AM/PM. The Z is matched as a literal letter, so both formats use the device's default
     * time zone and the clock time is kept as written. If parsing fails, the input string is
     * returned unchanged.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        String outputPattern = "EEE, MMM d hh:mm aaa";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = time;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
        }
        return str;
    }

    /**
     * Adds a new listener on every call. getCommentry calls this after each full refresh, so
     * earlier listeners stay attached; each asks for the overs before the last one shown.
     */
    public void initScrollListener(int overNumber) {
        rv_commentry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // This is the top of the first attached child, or 0 when nothing is attached. A
                // negative value means the first row has scrolled above the list's top edge.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // Swipe-to-refresh is enabled only while the first row sits at or below the top
                // edge.
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);

                if (!isLoading) {
                    // Fires once when the last item is completely visible. isLoading blocks repeat
                    // requests until the load-more response or failure resets it.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == loadedOvers.size() - 1) {
                        //bottom of list!
                        loadMore(loadedOvers.get(loadedOvers.size() - 1).getOverNumber());
                        isLoading = true;
                    }
                }
            }


        });
    }

    /**
     * Passes the over number through unchanged. The scroll listener supplies the number of the
     * last over in loadedOvers.
     */
    public void loadMore(int overNumber) {
        LoadMoreDataList(overNumber);

    }

    /**
     * Asks for the page of overs before overNumber, the last over shown.
     */
    private void LoadMoreDataList(int overNumber) {
        try {
            mypb.setVisibility(View.VISIBLE);
            int matchId = mdatasArrayList.get(mposition).getId();
            // Same request as getCommentry, except that the fifth argument carries the over number
            // as text; for example, 12 becomes "12".
            APIClient.getClient().create(APIService.class).getComments(matchId, "eccn:true", 5, "" + overNumber, true, inningjsonArray.length(), "").enqueue(new Callback<CommentaryModel>() {
                @Override
                public void onResponse(Call<CommentaryModel> call, Response<CommentaryModel> response) {
                    try {
                        // The list update runs 2000 ms later through a new Handler. Until then the
                        // progress bar stays visible and isLoading stays true, so scrolling cannot
                        // start another request.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    rv_commentry.setVisibility(View.VISIBLE);
                                    isFetching = false;
                                    // With a null body nothing is appended, but the progress bar
                                    // is still hidden and isLoading is still cleared.
                                    if (response.body() != null) {
                                        oversArrayList = response.body().getInnings().getOvers();
                                        // listsize is the size after appending. With 10 overs
                                        // shown and 5 returned it is 15, so i runs from 10 to 14
                                        // while j walks the answer from 0 to 4.
                                        int listsize = loadedOvers.size() + oversArrayList.size();

                                        int j = 0;
                                        // Appends the new overs after the existing items. Each new
                                        // position i gets its own notifyItemInserted call.
                                        for (int i = loadedOvers.size(); i < listsize; i++) {
                                            loadedOvers.add(oversArrayList.get(j));
                                            commentaryAdapter.notifyItemInserted(i);
                                            j++;
                                        }
                                        try {
                                            // The header score comes from the first item of
                                            // loadedOvers, which belongs to the first page, not to
                                            // the older page just appended.
                                            tv_score.setText(loadedOvers.get(0).getTotalInningRuns() + "-" + loadedOvers.get(0).getTotalInningWickets() + " (" + loadedOvers.get(0).getOverNumber() + ")");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    mypb.setVisibility(View.GONE);
                                    isLoading = false;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 2000);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CommentaryModel> call, Throwable t) {
                    mypb.setVisibility(View.GONE);
                    isLoading = false;
                    // A failed page hides the whole list behind the message, including overs that
                    // were already loaded.
                    tv_no_records.setVisibility(View.VISIBLE);
                    rv_commentry.setVisibility(View.GONE);
                    String errorMessage = "No data available";
                    // getMessage may be null, which would throw here. The two substrings pick out
                    // DNS and connect failures to show as "No internet connection"; OkHttp writes
                    // "Failed to connect", so the case is not compared.
                    if (t.getMessage().contains("Unable to resolve host") || t.getMessage().toLowerCase().contains("failed to connect")) {
                        errorMessage = "No internet connection";
                    }
                    tv_no_records.setText(errorMessage);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getCommentry() {
        // The progress bar is shown even when a request is already running and this call does
        // nothing else.
        mypb.setVisibility(View.VISIBLE);
        if (!isFetching) {
            isFetching = true;
            int matchId = mdatasArrayList.get(mposition).getId();

            APIClient.getClient().create(APIService.class).getComments(matchId, "eccn:true", 5, "", true, inningjsonArray.length(), "").enqueue(new Callback<CommentaryModel>() {
                @Override
                public void onResponse(Call<CommentaryModel> call, Response<CommentaryModel> response) {
                    mypb.setVisibility(View.GONE);
                    try {
                        if (loadedOvers != null) {
                            // Both lists are emptied before the body is read, so after a bad
                            // answer the catch shows its message over an empty list.
                            loadedOvers.clear();
                        }
                        if (oversArrayList != null) {
                            oversArrayList.clear();
                        }
                        isFetching = false;
                        // A null body throws NullPointerException here. It is caught below, where
                        // the emptied list gives way to "No data available".
                        oversArrayList = response.body().getInnings().getOvers();
                        try {
                            // The header shows the first over of the answer; for example, 145
                            // runs, 6 wickets and over 19 give "145-6 (19)". An empty overs list
                            // throws here, and the inner catch lets the list setup go on.
                            tv_score.setText(oversArrayList.get(0).getTotalInningRuns() + "-" + oversArrayList.get(0).getTotalInningWickets() + " (" + oversArrayList.get(0).getOverNumber() + ")");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        loadedOvers.addAll(oversArrayList);
                        rv_commentry.setVisibility(View.VISIBLE);
                        // A new adapter on each refresh, wrapping the shared loadedOvers.
                        commentaryAdapter = new CommentaryAdapter(getContext(), loadedOvers, 1);
                        rv_commentry.setAdapter(commentaryAdapter);
                        commentaryAdapter.notifyDataSetChanged();
                        pageId = 2;
                        response.body().getNextPage();
                        // The listener needs at least one over. With none, get(-1) throws and the
                        // outer catch shows "No data available".
                        initScrollListener(oversArrayList.get(oversArrayList.size() - 1).getOverNumber());

                    } catch (Exception e) {
                        e.printStackTrace();
                        rv_commentry.setVisibility(View.GONE);
                        tv_no_records.setVisibility(View.VISIBLE);
                        tv_no_records.setText("No data available");
                    }
                }

                @Override
                public void onFailure(Call<CommentaryModel> call, Throwable t) {
                    mypb.setVisibility(View.GONE);
                    isFetching = false;
                    tv_no_records.setVisibility(View.VISIBLE);
                    rv_commentry.setVisibility(View.GONE);
                    String errorMessage = "No data available";
                    if (t.getMessage().contains("Unable to resolve host") || t.getMessage().toLowerCase().contains("failed to connect")) {
                        errorMessage = "No internet connection";
                    }
                    tv_no_records.setText(errorMessage);
                }
            });

        }
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
