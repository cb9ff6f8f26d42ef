/*
 * Shows one match's innings scores and its over-by-over commentary, loading earlier overs as the
 * list is scrolled to its end. getInstance must run before the view is created, since onCreateView
 * reads the static match JSON, match list and position it stores. onCreateView fills the innings
 * lines and calls getCommentry, which fetches a first page of overs into the static loadedOvers
 * list, binds a new adapter to that same list and installs the scroll listener. Reaching the last
 * row calls loadMore, whose answer is appended to loadedOvers after a 2 second delay; isFetching
 * guards the first page and isLoading the later ones.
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
import com.belnebex.wpl2023.Adapter.OverCommentaryAdapter;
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

public class OverInfoFragment extends Fragment {
    public OverInfoFragment() {
    }

    View view;
    public TextView tv_no_records,tv_country_inning1,tv_inning1,tv_country_name,tv_inning2,tv_inning3,tv_inning4,tv_score,tv_runrate,tv_rqrunrate,tv_result,tv_upcoming_status;
    public RecyclerView rv_commentry;
    public ProgressBar mypb;
    public OverCommentaryAdapter overCommentaryAdapter;
    public LinearLayoutManager linearLayoutManager;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set by getInstance and read on every view creation and reload; being static, these hold the
     * last values passed by any caller.
     */
    public static String smatchdata;
    /**
     * The list object passed to getInstance is kept as is, not copied; mposition indexes it for
     * the match id, the result text and the game status.
     */
    public static ArrayList<MatchesModel.Datas> mdatasArrayList = new ArrayList<>();
    public static int mposition;
    public JSONArray inningjsonArray;
    public JSONObject compjsonObject,awayjsonObject,homejsonObject,vanuejsonObject;
    /**
     * Holds the latest response page; replaced on each answer, and cleared by getCommentry before
     * its next answer is read.
     */
    public ArrayList<CommentaryModel.Innings.Overs> oversArrayList;
    public final Handler handler = new Handler();
    public Runnable runnable;
    /**
     * isFetching is true while the first-page request of getCommentry is in flight; isLoading is
     * true from the moment a load-more starts until its answer is applied or it fails.
     */
    public boolean isFetching = false;
    public boolean isLoading = false;
    /**
     * Static, so it outlives this fragment; it is the list the adapter displays, so every change
     * to it must be followed by a notify call on overCommentaryAdapter.
     */
    public static ArrayList<CommentaryModel.Innings.Overs> loadedOvers = new ArrayList<>();
    public int pageId=2;
    /**
     * Only stores its arguments in the static fields and creates no fragment, so it has to be
     * called before the fragment's view is created.
     */
    public static void getInstance(String matchData, ArrayList<MatchesModel.Datas> datasArrayList, int position) {
        try {
            smatchdata= matchData;
            mdatasArrayList = datasArrayList;
            mposition = position;

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        view = layoutInflater.inflate(R.layout.fragment_over_info, viewGroup, false);

        tv_country_inning1  = view.findViewById(R.id.tv_country_inning1);
        tv_inning1  = view.findViewById(R.id.tv_inning1);
        tv_country_name  = view.findViewById(R.id.tv_country_name);
        tv_inning2  = view.findViewById(R.id.tv_inning2);
        tv_inning3  = view.findViewById(R.id.tv_inning3);
        tv_inning4  = view.findViewById(R.id.tv_inning4);
        tv_score  = view.findViewById(R.id.tv_score);
        tv_runrate  = view.findViewById(R.id.tv_runrate);
        tv_rqrunrate  = view.findViewById(R.id.tv_rqrunrate);
        tv_result  = view.findViewById(R.id.tv_result);
        tv_upcoming_status  = view.findViewById(R.id.tv_upcoming_status);
        swipeRefreshLayout  = view.findViewById(R.id.swipeToRefresh);
        rv_commentry  = view.findViewById(R.id.rv_commentry);
        tv_no_records  = view.findViewById(R.id.tv_no_records);
        mypb  = view.findViewById(R.id.mypb);
        LinearLayoutManager manager= new LinearLayoutManager(getContext());
        rv_commentry.setLayoutManager(manager);
        linearLayoutManager = manager;
        // A pull to refresh goes through updateMatchStatus, which refetches the first page.
        swipeRefreshLayout.setOnRefreshListener(this::updateMatchStatus);

        // mposition must be a valid index into mdatasArrayList here, as this line sits outside the
        // try.
        tv_result.setText(mdatasArrayList.get(mposition).getResultText());

        try {
            // Any missing key or bad JSON jumps to the catch, leaving the later innings lines
            // unset and the commentary not fetched, since getCommentry is the last step of the
            // try.
            JSONObject jsonObject=new JSONObject(smatchdata);
            compjsonObject =  jsonObject.getJSONObject("Competition");
            homejsonObject =  jsonObject.getJSONObject("HomeTeam");
            awayjsonObject =  jsonObject.getJSONObject("AwayTeam");
            vanuejsonObject =  jsonObject.getJSONObject("Venue");


            // The innings are read by index 0 and 1; the second only once it has started.
            inningjsonArray =  jsonObject.getJSONArray("Innings");

           // The line names the home team when its Id equals BattingTeamId and otherwise the away
           // team; with ShortName "ABC", 150 runs, 4 wickets and 20 overs it reads "ABC
           // 150-4(20)".
           if (inningjsonArray.getJSONObject(0).getString("BattingTeamId").equals(homejsonObject.getString("Id"))){
               tv_inning1.setText(homejsonObject.getString("ShortName")+"   "+inningjsonArray.getJSONObject(0).getString("RunsScored")+"-"+inningjsonArray.getJSONObject(0).getString("NumberOfWicketsFallen")+"("+inningjsonArray.getJSONObject(0).getString("OversBowled")+")");
           }
           else {
               tv_inning1.setText(awayjsonObject.getString("ShortName")+"   "+inningjsonArray.getJSONObject(0).getString("RunsScored")+"-"+inningjsonArray.getJSONObject(0).getString("NumberOfWicketsFallen")+"("+inningjsonArray.getJSONObject(0).getString("OversBowled")+")");
           }

            if (inningjsonArray.length() > 1) {
                if (inningjsonArray.getJSONObject(1).getString("BattingTeamId").equals(homejsonObject.getString("Id"))){
                    tv_inning2.setText(homejsonObject.getString("ShortName")+"   "+inningjsonArray.getJSONObject(1).getString("RunsScored")+"-"+inningjsonArray.getJSONObject(1).getString("NumberOfWicketsFallen")+"("+inningjsonArray.getJSONObject(1).getString("OversBowled")+")");
                }
                else {
                    tv_inning2.setText(awayjsonObject.getString("ShortName")+"   "+inningjsonArray.getJSONObject(1).getString("RunsScored")+"-"+inningjsonArray.getJSONObject(1).getString("NumberOfWicketsFallen")+"("+inningjsonArray.getJSONObject(1).getString("OversBowled")+")");
                }
            }

            // Only two innings are shown; the third and fourth lines stay hidden.
            tv_inning3.setVisibility(View.GONE);
            tv_inning4.setVisibility(View.GONE);

            getCommentry();

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return view;
    }
    @Override
    public void onDestroy() {
        // Removes pending posts of runnable from this fragment's handler; the delayed load-more
        // result is posted to its own Handler and is not removed here.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // The same removal runs on pause, so it also happens when the fragment leaves the screen
        // without being destroyed.
        handler.removeCallbacks(runnable);
        super.onPause();
    }
    /**
     * Fetches the overs before over number pageno and appends them to loadedOvers. The request
     * matches getCommentry's except for 5 in place of 10 and pageno as a string in place of the
     * empty string; the innings count is sent as the array's length.
     */
    private void LoadMoreDataList(int pageno) {
        try {
            mypb.setVisibility(View.VISIBLE);
            int matchid = mdatasArrayList.get(mposition).getId();

            APIClient.getClient().create(APIService.class).getComments(matchid, "eccn:true",5, pageno + "", true, inningjsonArray.length(), "").enqueue(new Callback<CommentaryModel>() {
                @Override
                public void onFailure(Call<CommentaryModel> call, Throwable t) {
                    mypb.setVisibility(View.GONE);
                    isLoading = false;
                    // A failed load-more hides the whole list, including the overs already loaded,
                    // and shows the message; isLoading is reset so the next scroll to the end
                    // tries again.
                    tv_no_records.setVisibility(View.VISIBLE);
                    rv_commentry.setVisibility(View.GONE);
                    // Connection failures are told apart from other failures only by the exception
                    // message text.
                    if (t.getMessage().contains("Unable to resolve host") || t.getMessage().toLowerCase().contains("failed to connect")) {
                        tv_no_records.setText("No internet connection");
                    } else {
                        tv_no_records.setText("No data available");
                    }
                }

                @Override
                public void onResponse(final Call<CommentaryModel> call, final Response<CommentaryModel> response) {
                    try {
                        Handler handler = new Handler();
                        // The result is applied 2 seconds after it arrives, which keeps the
                        // progress bar showing for at least that long. isLoading goes back to false
                        // once this runnable has run.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                try {
                                    rv_commentry.setVisibility(View.VISIBLE);
                                    isFetching = false;
                                    if ((response.body() != null)) {
                                        oversArrayList = response.body().getInnings().getOvers();
                                        // Appends in order at the end: with 10 overs loaded and 5
                                        // received, listsize is 15, i runs from 10 to 14 and count
                                        // from 0 to 4, so positions 10 to 14 are notified.
                                        int listsize = loadedOvers.size() + oversArrayList.size();
                                        int count = 0;
                                        for (int i = loadedOvers.size(); i < listsize; i++) {
                                            loadedOvers.add(oversArrayList.get(count));
                                            count++;
                                            // Each position has just been inserted. The adapter is
                                            // handed the same list object when it is created, and
                                            // it must exist before any load-more runs.
                                            overCommentaryAdapter.notifyItemInserted(i);
                                        }
                                        try {
                                            // The first page is shown first and older overs are
                                            // appended after it, so index 0 holds the latest over
                                            // and its totals give the running score; the catch
                                            // covers an empty list.
                                            tv_score.setText(loadedOvers.get(0).getTotalInningRuns() + "-"+loadedOvers.get(0).getTotalInningWickets() + " (" + loadedOvers.get(0).getOverNumber() + ")");
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                    mypb.setVisibility(View.GONE);
                                    // Reset only here or in onFailure, so no second load-more
                                    // starts while one is pending.
                                    isLoading = false;
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }, 2000);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    public void getCommentry() {
        // The progress bar shows even when a fetch is already in flight; that fetch's callbacks
        // hide it.
        mypb.setVisibility(View.VISIBLE);
        if (!isFetching) {
            isFetching = true;
            // The first page passes 10 and an empty string where LoadMoreDataList passes 5 and an
            // over number.
            APIClient.getClient().create(APIService.class).getComments(mdatasArrayList.get(mposition).getId(), "eccn:true",10, "", true, inningjsonArray.length(), "").enqueue(new Callback<CommentaryModel>() {
                @Override
                public void onFailure(Call<CommentaryModel> call, Throwable t) {
                    mypb.setVisibility(View.GONE);
                    tv_no_records.setVisibility(View.VISIBLE);
                    rv_commentry.setVisibility(View.GONE);
                    if(t.getMessage().contains("Unable to resolve host") || t.getMessage().toLowerCase().contains("failed to connect")){
                        tv_no_records.setText("No internet connection");
                    }else{
                        tv_no_records.setText("No data available");
                    }
                    // isFetching is reset on failure too, so a later refresh can fetch again; the
                    // list and the adapter keep their old contents.
                    isFetching = false;
                }
                @Override
                public void onResponse( Call<CommentaryModel> call,  Response<CommentaryModel> response) {

                    mypb.setVisibility(View.GONE);
                    try {
                        if (loadedOvers!=null){
                            // Both lists are emptied first so the answer replaces what was shown
                            // instead of extending it; oversArrayList may still be the list of an
                            // earlier answer.
                            loadedOvers.clear();
                        }
                        if (oversArrayList!=null){
                            oversArrayList.clear();
                        }
                        isFetching = false;
                        if (response.body()!=null){
                            oversArrayList = response.body().getInnings().getOvers();

                            // addAll puts the entries into loadedOvers itself, so a later clear of
                            // oversArrayList does not empty what the adapter shows.
                            loadedOvers.addAll(oversArrayList);
                            try {
                                // On an empty page get(0) throws and the catch keeps the old score
                                // text.
                                tv_score.setText(oversArrayList.get(0).getTotalInningRuns() + "-"+oversArrayList.get(0).getTotalInningWickets() + " (" + oversArrayList.get(0).getOverNumber() + ")");
                            }catch (Exception ex){ex.printStackTrace();}
                            rv_commentry.setVisibility(View.VISIBLE);
                            // A new adapter is made for each first-page answer, bound to the
                            // static loadedOvers, which LoadMoreDataList later grows.
                            overCommentaryAdapter = new OverCommentaryAdapter(getContext(), loadedOvers);
                            rv_commentry.setAdapter(overCommentaryAdapter);
                            overCommentaryAdapter.notifyDataSetChanged();
                            pageId=2;
                            response.body().getNextPage();
                            if (!oversArrayList.isEmpty()) {
                                // Load-more asks for the overs before the last over shown.
                                initScrollListener(oversArrayList.get(oversArrayList.size() - 1).getOverNumber());
                            }

                            // With no overs, the scroll listener from an earlier load stays
                            // installed and the message is shown in place of the list contents.
                            if (oversArrayList.size() == 0) {
                                tv_no_records.setVisibility(View.VISIBLE);
                                tv_no_records.setText("No data available");

                            } else {
                                tv_no_records.setVisibility(View.GONE);
                            }
                        } else {
                            // An error answer has no body: the emptied list gives way to the message.
                            rv_commentry.setVisibility(View.GONE);
                            tv_no_records.setVisibility(View.VISIBLE);
                            tv_no_records.setText("No data available");
                        }


                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }
            });
        }
    }
    /**
     * The argument is not read: the listener takes the last over from loadedOvers at scroll time,
     * so it follows every appended page.
     */
    public void initScrollListener(int pagenoo) {
        // Each first-page load replaces the listener of the one before.
        rv_commentry.clearOnScrollListeners();
        rv_commentry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull to refresh is enabled only while the first attached row's top edge is at or
                // below the list's top; with no rows it stays disabled.
                boolean enable = false;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    int topRowVerticalPosition =  recyclerView.getChildAt(0).getTop();
                    enable = topRowVerticalPosition >= 0;
                }
                swipeRefreshLayout.setEnabled(enable);

                // Fires once the last loaded row is fully visible; isLoading is set right after,
                // blocking repeats on later scroll events until the answer is applied.
                if (!isLoading) {
                    // An emptied list, laid out after an empty or error answer, has no last over.
                    if (linearLayoutManager != null && !loadedOvers.isEmpty() && linearLayoutManager.findLastCompletelyVisibleItemPosition() == loadedOvers.size() - 1) {
                        loadMore(loadedOvers.get(loadedOvers.size() - 1).getOverNumber());
                        isLoading = true;
                    }
                }
            }
        });
    }
    /**
     * Passes the over number on unchanged.
     */
    public void loadMore(int pno) {
        LoadMoreDataList(pno);

    }

    /**
     * Only the Prematch status changes the labels; for any status the first page is refetched. The
     * refresh spinner stops straight away, while mypb shows the request's progress.
     */
    public void updateMatchStatus() {

        try {
            // If the status or the list entry is missing, the catch skips the label changes and
            // the refetch still runs.
            if (mdatasArrayList.get(mposition).getGameStatusId().equals("Prematch")){
                tv_result.setVisibility(View.GONE);
                tv_country_inning1.setVisibility(View.GONE);
                tv_country_name.setVisibility(View.GONE);
                tv_no_records.setVisibility(View.VISIBLE);
                tv_no_records.setText("Match has not started yet");

            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        getCommentry();
        swipeRefreshLayout.setRefreshing(false);
    }

}
