/*
 * Gson model for a commentary answer that holds one innings and a nextPage string. The innings
 * nests overs, each over nests balls, and each ball nests comments. @SerializedName maps the JSON
 * keys, so Java names differ where the key is "inning" or "id". A key missing from the JSON leaves
 * its field at the Java default: 0 for numbers, false for booleans, and null for strings and
 * lists.
 */
package com.belnebex.wpl2023.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommentaryModel {
    @SerializedName("inning")
    public Innings innings;
    /**
     * Held as a String and null when the key is absent.
     */
    @SerializedName("nextPage")
    public String nextPage;

    public Innings getInnings() {
        return innings;
    }

    public String getNextPage() {
        return nextPage;
    }

    /**
     * A static nested class, so it can be created without a CommentaryModel. Overs, Balls and
     * Comments are inner classes, and Java needs an enclosing Innings, Overs or Balls instance to
     * create them with new.
     */
    public static class Innings {
        @SerializedName("id")
        public int inningId;
        @SerializedName("inningNumber")
        public int inningNumber;
        @SerializedName("overs")
        public ArrayList<Overs> overs;
        @SerializedName("fixtureId")
        public int fixtureId;
        @SerializedName("battingTeamId")
        public int battingTeamId;
        @SerializedName("bowlingTeamId")
        public int bowlingTeamId;
        @SerializedName("penalties")
        public int penalties;
        @SerializedName("wideBalls")
        public int wideBalls;
        @SerializedName("noBalls")
        public int noBalls;
        @SerializedName("byesRuns")
        public int byesRuns;
        @SerializedName("legByesRuns")
        public int legByesRuns;
        @SerializedName("totalExtras")
        public int totalExtras;
        @SerializedName("runsScored")
        public int runsScored;
        @SerializedName("numberOfWicketsFallen")
        public int numberOfWicketsFallen;
        /**
         * oversBowled and duckworthLewisOvers are Strings rather than numbers, so any arithmetic
         * on them needs parsing by the caller.
         */
        @SerializedName("oversBowled")
        public String oversBowled;
        /**
         * A missing rate key gives 0.0 here and in runrate, which cannot be told apart from a real
         * zero rate.
         */
        @SerializedName("currentRunRate")
        public float currentRunRate;
        @SerializedName("duckworthLewisOvers")
        public String duckworthLewisOvers;
        @SerializedName("isForfeited")
        public boolean isForfeited;
        @SerializedName("day")
        public int day;
        @SerializedName("overnightWickets")
        public int overnightWickets;
        @SerializedName("overnightRuns")
        public int overnightRuns;
        @SerializedName("isFollowOn")
        public boolean isFollowOn;
        @SerializedName("isDeclared")
        public boolean isDeclared;

        public int getId() {
            return inningId;
        }

        /**
         * Null, not empty, when the answer has no overs key, so loops over it need a null check.
         */
        public ArrayList<Overs> getOvers() {
            return overs;
        }

        /**
         * Keeps several run and wicket counts as separate keys side by side, and no field is
         * derived from another; most of them are read directly as public fields.
         */
        public class Overs {
            @SerializedName("id")
            public int overId;
            @SerializedName("overNumber")
            public int overNumber;
            @SerializedName("totalInningRuns")
            public int totalInningRuns;
            @SerializedName("totalInningWickets")
            public int totalInningWickets;
            @SerializedName("wickets")
            public int wickets;
            @SerializedName("totalRuns")
            public int totalRuns;
            @SerializedName("runsConceded")
            public int runsConceded;
            @SerializedName("runsExtras")
            public int runsExtras;
            @SerializedName("runrate")
            public float runrate;
            @SerializedName("balls")
            public ArrayList<Balls> balls;

            public ArrayList<Balls> getBalls() {
                return balls;
            }

            public int getId() {
                return overId;
            }

            public int getOverNumber() {
                return overNumber;
            }

            public float getRunrate() {
                return runrate;
            }

            public int getTotalInningRuns() {
                return totalInningRuns;
            }

            public int getTotalInningWickets() {
                return totalInningWickets;
            }

            public int getTotalRuns() {
                return totalRuns;
            }

            public int getWickets() {
                return wickets;
            }

            /**
             * Of this class's fields, only ballNumber, comments, extras, runs and isWicket have
             * getters, so shot, player and fielding values are read as public fields.
             */
            public class Balls {
                @SerializedName("ballNumber")
                public int ballNumber;
                @SerializedName("ballDateTime")
                public String ballDateTime;
                @SerializedName("bowlerPlayerId")
                public int bowlerPlayerId;
                @SerializedName("battingPlayerId")
                public int battingPlayerId;
                @SerializedName("battingHandId")
                public String battingHandId;
                @SerializedName("nonStrikeBattingPlayerId")
                public int nonStrikeBattingPlayerId;
                @SerializedName("shotAngle")
                public int shotAngle;
                @SerializedName("shotMagnitude")
                public int shotMagnitude;
                @SerializedName("isWicket")
                public boolean isWicket;
                @SerializedName("runs")
                public int runs;
                @SerializedName("runsScored")
                public int runsScored;
                @SerializedName("runsConceded")
                public int runsConceded;
                @SerializedName("extras")
                public int extras;
                @SerializedName("fieldingPosition")
                public String fieldingPosition;
                @SerializedName("comments")
                public ArrayList<Comments> comments;

                public int getBallNumber() {
                    return ballNumber;
                }

                public ArrayList<Comments> getComments() {
                    return comments;
                }

                public int getExtras() {
                    return extras;
                }

                public int getRuns() {
                    return runs;
                }

                /**
                 * Gson fills the field, not this method, so the method only serves Java callers.
                 */
                public boolean isWicket() {
                    return isWicket;
                }

                /**
                 * Each comment carries its own overNumber key, separate from the one in the
                 * enclosing Overs, and a commentTypeId held as a String.
                 */
                public class Comments {
                    @SerializedName("overNumber")
                    public int overNumber;
                    @SerializedName("commentTypeId")
                    public String commentTypeId;
                    @SerializedName("message")
                    public String message;

                    public String getCommentTypeId() {
                        return commentTypeId;
                    }

                    public String getMessage() {
                        return message;
                    }
                }
            }
        }
    }
}
