/*
 * Holds the fixture lists that Gson builds from the server's JSON: three lists of Datas, each
 * under its SerializedName key, with nested Competition, Venue, Team and Innings objects. Datas is
 * Parcelable by writing itself to a single JSON string with Gson and rebuilding from that string,
 * so a parcel round trip keeps only what Gson can write and read. A key missing from the JSON
 * leaves its field null, or zero for an int.
 */
package com.belnebex.wpl2023.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of views/fixtures: the completed, in-progress and upcoming fixtures, each list as
 * long as the count asked for at most.
 */
public class MatchesModel {
    /**
     * Each list is null, not empty, when its key is missing from the response, so code that
     * iterates it has to check for null first.
     */
    @SerializedName("CompletedFixtures")
    public ArrayList<Datas> completedFixtures;
    @SerializedName("InProgressFixtures")
    public ArrayList<Datas> inProgressFixtures;
    @SerializedName("UpcomingFixtures")
    public ArrayList<Datas> upcomingFixtures;

    public ArrayList<Datas> getCompletedFixtures() {
        return completedFixtures;
    }

    public ArrayList<Datas> getInProgressFixtures() {
        return inProgressFixtures;
    }

    public ArrayList<Datas> getUpcomingFixtures() {
        return upcomingFixtures;
    }

    /**
     * One fixture. Its JSON names are the ones the fragments read back from Gson's output of it.
     * It travels in an Intent as its own JSON.
     */
    public static class Datas implements Parcelable {
        @SerializedName("Id")
        public int id;
        @SerializedName("Name")
        public String name;
        @SerializedName("GameType")
        public String gameType;
        @SerializedName("GameStatusId")
        public String gameStatusId;
        @SerializedName("ResultText")
        public String resultText;
        @SerializedName("TossResult")
        public String tossResult;
        @SerializedName("Competition")
        public Competition competition;
        @SerializedName("Venue")
        public Venue venue;
        @SerializedName("HomeTeam")
        public Team homeTeam;
        @SerializedName("AwayTeam")
        public Team awayTeam;
        @SerializedName("Innings")
        public ArrayList<Innings> innings;

        /**
         * Reads back the one string that writeToParcel wrote. Both sides use the same
         * SerializedName keys, so every mapped field survives the round trip.
         */
        public static final Creator<Datas> CREATOR = new Creator<Datas>() {
            @Override
            public Datas createFromParcel(Parcel in) {
                // A new Gson is made on each call. A null string in the parcel makes fromJson
                // return null, so the created element is null.
                return new Gson().fromJson(in.readString(), Datas.class);
            }

            @Override
            public Datas[] newArray(int size) {
                return new Datas[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds only one string and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Gson writes the SerializedName keys, such as HomeTeam and Innings, and nested
            // objects in full. It leaves the static CREATOR out, since Gson skips static fields by
            // default. The string therefore has the server's shape, and createFromParcel reads it
            // with the same annotations.
            dest.writeString(new Gson().toJson(this));
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getGameType() {
            return gameType;
        }

        public String getGameStatusId() {
            return gameStatusId;
        }

        public String getResultText() {
            return resultText;
        }

        public String getTossResult() {
            return tossResult;
        }

        public Competition getCompetition() {
            return competition;
        }

        public Venue getVenue() {
            return venue;
        }

        public Team getHomeTeam() {
            return homeTeam;
        }

        public Team getAwayTeam() {
            return awayTeam;
        }

        public ArrayList<Innings> getInnings() {
            return innings;
        }

        /**
         * The dates stay the strings that were sent; nothing here parses them. startDateTime and
         * endDateTime have no getters and can be read only through the public fields.
         */
        public static class Competition {
            @SerializedName("Name")
            public String name;
            @SerializedName("StartDateTime")
            public String startDateTime;
            @SerializedName("EndDateTime")
            public String endDateTime;

            public String getName() {
                return name;
            }
        }

        public static class Venue {
            @SerializedName("Name")
            public String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Match officials and broadcast channels; nothing reads their fields.
         */
        public static class Officials {
        }

        /**
         * Like Officials, declares no fields, so Gson maps nothing into it.
         */
        public static class Channels {
        }

        /**
         * Only three keys of a team object are mapped; Gson ignores any other key in it.
         */
        public static class Team {
            @SerializedName("Id")
            public int id;
            @SerializedName("ShortName")
            public String shortName;
            @SerializedName("LogoUrl")
            public String logoUrl;

            public int getId() {
                return id;
            }

            public String getShortName() {
                return shortName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }
        }

        /**
         * One innings' summary; OversBowled is overs.balls as sent.
         */
        public static class Innings {
            @SerializedName("BattingTeamId")
            public int battingTeamId;
            @SerializedName("RunsScored")
            public int runsScored;
            @SerializedName("NumberOfWicketsFallen")
            public int numberOfWicketsFallen;
            /**
             * Stored as a String rather than a number, so a value like 12.3 stays twelve overs and
             * three balls instead of becoming a double. It has no getter and is read through the
             * field.
             */
            @SerializedName("OversBowled")
            public String oversBowled;

            public int getBattingTeamId() {
                return battingTeamId;
            }

            public int getRunsScored() {
                return runsScored;
            }

            public int getNumberOfWicketsFallen() {
                return numberOfWicketsFallen;
            }
        }
    }
}
