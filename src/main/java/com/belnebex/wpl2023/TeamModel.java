/*
 * Gson target for team.json: the "Team" array becomes a list of Team entries, each with a name, an
 * image file name and a "PlayerList" array of players.
 */
package com.belnebex.wpl2023;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TeamModel implements Serializable {
    @SerializedName("Team")
    ArrayList<Team> team;

    public class Team implements Serializable {
        /**
         * TeamsActivity passes this list whole as a Serializable Intent extra, which is why
         * PlayerList implements Serializable.
         */
        @SerializedName("PlayerList")
        ArrayList<PlayerList> playerLists;
        @SerializedName("teamImage")
        String teamImage;
        @SerializedName("teamName")
        String teamName;

        public Team() {
        }
    }

    public class PlayerList implements Serializable {
        @SerializedName("playerImage")
        String playerImage;
        @SerializedName("playerName")
        String playerName;

        public PlayerList() {
        }
    }
}
