/*
 * Declares a Retrofit interface with three GET calls, each resolving its path against the client's
 * base URL and adding every annotated parameter as a query-string entry. Each method returns an
 * unexecuted Call that the caller must enqueue or execute, and the response body is converted into
 * the named model.
 */
package com.belnebex.wpl2023;

import com.belnebex.wpl2023.Models.CommentaryModel;
import com.belnebex.wpl2023.Models.MatchesModel;
import com.belnebex.wpl2023.Models.Scorecard;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APIService {
    @GET("views/comments")
    Call<CommentaryModel> getComments(@Query("FixtureId") int FixtureId, @Query("jsconfig") String jsconfig, @Query("OverLimit") int OverLimit, @Query("lastOverNumber") String lastOverNumber, @Query("IncludeVideoReplays") boolean IncludeVideoReplays, @Query("InningNumber") int inningNumber, @Query("CommentType") String commentType);

    @GET("views/scorecard")
    Call<Scorecard> getScorecard(@Query("FixtureId") int FixtureId, @Query("jsconfig") String jsconfig);

    @GET("views/fixtures")
    Call<MatchesModel> getCategories(@Query("CompletedFixturesCount") int completedFixturesCount, @Query("InProgressFixturesCount") int currentFixturesCount, @Query("UpcomingFixturesCount") int upcomingFixturesCount);
}
