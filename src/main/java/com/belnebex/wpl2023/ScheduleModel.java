/*
 * Gson target for Schedule.json: the top-level "Schedule" array becomes allScheduleList, and the
 * keys of each element fill one Schedule.
 */
package com.belnebex.wpl2023;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ScheduleModel implements Serializable {
    @SerializedName("Schedule")
    ArrayList<Schedule> allScheduleList;

    /**
     * The SerializedName keys must match the JSON exactly, including the mixed-case homeTEamImage;
     * a key with other spelling leaves its field null.
     */
    public class Schedule implements Serializable {
        @SerializedName("awayTeam")
        String awayTeam;
        @SerializedName("awayTeamImage")
        String awayTeamImage;
        @SerializedName("date")
        String date;
        @SerializedName("homeTEamImage")
        String homeTEamImage;
        @SerializedName("homeTeam")
        String homeTeam;
        @SerializedName("time")
        String time;
        @SerializedName("venue")
        String venue;

        public Schedule() {
        }
    }
}
