/*
 * Describes the JSON shape of one match scorecard so that Gson can turn a response into nested
 * Java objects. A Scorecard holds one Fixture and a list of Players. The Fixture nests its two
 * Teams and its Innings, and each Innings nests Partnership, Batsman, Bowlers and Wickets records.
 * Each field's @SerializedName string is the exact JSON key it reads, so Java field names can
 * differ from the keys. Every getter returns the stored field unchanged, and list getters hand
 * back the parser's own list object, so any change a caller makes is seen by every other reader.
 */
package com.belnebex.wpl2023.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Root object for one scorecard response. Gson fills both fields by reflection, so the class needs
 * no constructor or setters. A response lacking the "fixture" or "players" key leaves that field
 * null, not empty, so callers must check before use.
 */
public class Scorecard {

    /**
     * Key matching is exact and case-sensitive. If the server renames a key, change the annotation
     * string; the Java field can be renamed freely as long as the annotation stays.
     */
    @SerializedName("fixture")
    public Fixture fixture;

    /**
     * Player profiles sit beside the fixture, not inside it. The batsman, bowler, partnership and
     * wicket records below refer to players only by int ids and hold no player object themselves.
     */
    @SerializedName("players")
    public ArrayList<Players> players;

    public Fixture getFixture() {
        return fixture;
    }

    /**
     * Returns the list itself, not a copy, so sorting or removing entries here changes what every
     * later caller sees. It is null when the key was absent.
     */
    public ArrayList<Players> getPlayers() {
        return players;
    }

    /**
     * Match header plus its teams, officials, channels, venue, competition and innings. It is a
     * non-static inner class, so code that builds one by hand needs an enclosing Scorecard, as in
     * scorecard.new Fixture().
     */
    public class Fixture {

        /**
         * The JSON "id" is stored in fixtureId, and getId below exposes it under the shorter name.
         */
        @SerializedName("id")
        public int fixtureId;

        @SerializedName("name")
        public String Name;

        /**
         * Overs values are kept as strings, here and in Innings and Bowlers, while most counts are
         * ints. Any arithmetic on overs needs the caller to parse the text first.
         */
        @SerializedName("oversRemaining")
        public String OversRemaining;


        @SerializedName("gameTypeId")
        public int GameTypeId;

        @SerializedName("gameType")
        public String GameType;

        @SerializedName("startDateTime")
        public String StartDateTime;

        @SerializedName("endDateTime")
        public String EndDateTime;

        /**
         * GameStatusId, ResultTypeId and the other id strings are typed String although most ids
         * here are ints. Gson reads a JSON number placed in a String field as its text, so both
         * number and string forms are accepted.
         */
        @SerializedName("gameStatusId")
        public String GameStatusId;

        @SerializedName("gameStatus")
        public String GameStatus;

        @SerializedName("resultTypeId")
        public String ResultTypeId;

        @SerializedName("resultText")
        public String ResultText;

        @SerializedName("resultType")
        public String ResultType;

        /**
         * The home and away team ids are plain ints. A missing key leaves 0, which cannot be told
         * apart from a real id of 0.
         */
        @SerializedName("homeTeamId")
        public int HomeTeamId;

        @SerializedName("awayTeamId")
        public int AwayTeamId;

        @SerializedName("socialEventId")
        public String SocialEventId;

        @SerializedName("venueId")
        public int VenueId;

        @SerializedName("competitionId")
        public int CompetitionId;

        @SerializedName("numberOfDays")
        public int NumberOfDays;

        @SerializedName("fanSocialEventId")
        public String FanSocialEventId;

        @SerializedName("fanHashTag")
        public String FanHashTag;

        @SerializedName("twitterHandle")
        public String TwitterHandle;

        @SerializedName("matchDay")
        public int MatchDay;

        /**
         * The boolean flags default to false when their key is absent, so a missing isLive reads
         * the same as a match reported as not live.
         */
        @SerializedName("isLive")
        public boolean IsLive;

        @SerializedName("isCompleted")
        public boolean IsCompleted;

        @SerializedName("isPublished")
        public boolean IsPublished;

        @SerializedName("moreInfoUrl")
        public String MoreInfoUrl;

        @SerializedName("isEnableGameday")
        public boolean IsEnableGameday;

        @SerializedName("ticketUrl")
        public String TicketUrl;

        @SerializedName("gamedayStatus")
        public String GamedayStatus;

        @SerializedName("isInProgress")
        public boolean IsInProgress;

        @SerializedName("isDuckworthLewis")
        public boolean IsDuckworthLewis;

        @SerializedName("isWomensMatch")
        public boolean IsWomensMatch;

        @SerializedName("isVideoReplays")
        public boolean IsVideoReplays;

        @SerializedName("matchDayHomePageImageUrl")
        public String MatchDayHomePageImageUrl;

        @SerializedName("legacyFixtureId")
        public int LegacyFixtureId;

        @SerializedName("order")
        public int Order;


        @SerializedName("featured")
        public boolean Featured;

        @SerializedName("tuneIn")
        public boolean TuneIn;

        /**
         * Full team objects for each side. They come from different keys than HomeTeamId and
         * AwayTeamId, and nothing here checks that the two sets agree.
         */
        @SerializedName("homeTeam")
        public Team homeTeam;

        @SerializedName("awayTeam")
        public Team awayTeam;

        /**
         * Officials, channels, venue and competition reuse nested types from MatchesModel.Datas.
         * Changing those classes changes what this scorecard can read too.
         */
        @SerializedName("officials")
        public ArrayList<MatchesModel.Datas.Officials> officials;

        @SerializedName("channels")
        public ArrayList<MatchesModel.Datas.Channels> channels;

        @SerializedName("venue")
        public MatchesModel.Datas.Venue venue;

        @SerializedName("competition")
        public MatchesModel.Datas.Competition competition;

        /**
         * One entry per innings, kept in the order of the JSON array. Each entry's InningNumber
         * and Day fields are read as sent; list position is not checked against them.
         */
        @SerializedName("innings")
        public ArrayList<Innings> innings;

        @SerializedName("tossResult")
        public String tossResult;

        @SerializedName("tossDecision")
        public String tossDecision;

        @SerializedName("totalOvers")
        public String TotalOvers;

        /**
         * Reads fixtureId, which was filled from the JSON "id" key.
         */
        public int getId() {
            return fixtureId;
        }

        public String getName() {
            return Name;
        }

        public String getOversRemaining() {
            return OversRemaining;
        }

        public int getGameTypeId() {
            return GameTypeId;
        }

        public String getGameType() {
            return GameType;
        }

        public String getGameStatusId() {
            return GameStatusId;
        }

        public String getGameStatus() {
            return GameStatus;
        }

        public String getStartDateTime() {
            return StartDateTime;
        }

        public String getEndDateTime() {
            return EndDateTime;
        }

        public String getResultTypeId() {
            return ResultTypeId;
        }

        public String getResultText() {
            return ResultText;
        }

        public String getResultType() {
            return ResultType;
        }

        public int getHomeTeamId() {
            return HomeTeamId;
        }

        public int getAwayTeamId() {
            return AwayTeamId;
        }

        public String getSocialEventId() {
            return SocialEventId;
        }

        public int getVenueId() {
            return VenueId;
        }

        public int getCompetitionId() {
            return CompetitionId;
        }

        public int getNumberOfDays() {
            return NumberOfDays;
        }

        public String getFanSocialEventId() {
            return FanSocialEventId;
        }

        public String getFanHashTag() {
            return FanHashTag;
        }

        public String getTwitterHandle() {
            return TwitterHandle;
        }

        public int getMatchDay() {
            return MatchDay;
        }

        public boolean isLive() {
            return IsLive;
        }

        public boolean isCompleted() {
            return IsCompleted;
        }

        public boolean isPublished() {
            return IsPublished;
        }

        public String getMoreInfoUrl() {
            return MoreInfoUrl;
        }

        public boolean isEnableGameday() {
            return IsEnableGameday;
        }

        public String getTicketUrl() {
            return TicketUrl;
        }

        public String getGamedayStatus() {
            return GamedayStatus;
        }

        public boolean isInProgress() {
            return IsInProgress;
        }

        public boolean isDuckworthLewis() {
            return IsDuckworthLewis;
        }

        public boolean isWomensMatch() {
            return IsWomensMatch;
        }

        public boolean isVideoReplays() {
            return IsVideoReplays;
        }

        public String getMatchDayHomePageImageUrl() {
            return MatchDayHomePageImageUrl;
        }

        public int getLegacyFixtureId() {
            return LegacyFixtureId;
        }

        public int getOrder() {
            return Order;
        }

        public boolean isFeatured() {
            return Featured;
        }

        public boolean isTuneIn() {
            return TuneIn;
        }

        public Team getHomeTeam() {
            return homeTeam;
        }

        public Team getAwayTeam() {
            return awayTeam;
        }

        /**
         * Like the other list getters, this returns the stored list or null. Callers should handle
         * null and copy the list before changing it.
         */
        public ArrayList<MatchesModel.Datas.Officials> getOfficials() {
            return officials;
        }

        public MatchesModel.Datas.Venue getVenue() {
            return venue;
        }

        public MatchesModel.Datas.Competition getCompetition() {
            return competition;
        }

        public ArrayList<Innings> getInnings() {
            return innings;
        }

        public String getTossResult() {
            return tossResult;
        }

        public String getTossDecision() {
            return tossDecision;
        }

        public ArrayList<MatchesModel.Datas.Channels> getChannels() {
            return channels;
        }

        public String getTotalOvers() {
            return TotalOvers;
        }

        /**
         * One side of the fixture. Several keys here begin with a capital letter, unlike the keys
         * of Fixture, and they must keep that exact case to be matched.
         */
        public class Team {
            /**
             * The JSON "id" is stored as teamId and read back through getId.
             */
            @SerializedName("id")
            public int teamId;

            @SerializedName("FixtureId")
            public int FixtureId;

            @SerializedName("name")
            public String Name;

            @SerializedName("shortName")
            public String ShortName;

            @SerializedName("teamColor")
            public String TeamColor;

            @SerializedName("logoUrl")
            public String LogoUrl;

            @SerializedName("BackgroundImageUrl")
            public String BackgroundImageUrl;

            @SerializedName("LegacyTeamId")
            public int LegacyTeamId;

            @SerializedName("TeambadgeImageUrl")
            public String TeambadgeImageUrl;

            @SerializedName("IsHomeTeam")
            public boolean IsHomeTeam;

            @SerializedName("IsTossWinner")
            public boolean IsTossWinner;

            @SerializedName("IsMatchWinner")
            public boolean IsMatchWinner;

            @SerializedName("IsActive")
            public boolean IsActive;

            /**
             * Bonus values are floats. JSON numbers with fractions parse into them, and absent
             * keys leave 0.0.
             */
            @SerializedName("BattingBonus")
            public float BattingBonus;

            @SerializedName("BowlingBonus")
            public float BowlingBonus;

            /**
             * Returns teamId. A Team built by hand without parsing also reports 0 here.
             */
            public int getId() {
                return teamId;
            }

            public int getFixtureId() {
                return FixtureId;
            }

            public String getName() {
                return Name;
            }

            public String getShortName() {
                return ShortName;
            }

            public String getTeamColor() {
                return TeamColor;
            }

            public String getLogoUrl() {
                return LogoUrl;
            }

            public String getBackgroundImageUrl() {
                return BackgroundImageUrl;
            }

            public int getLegacyTeamId() {
                return LegacyTeamId;
            }

            public String getTeambadgeImageUrl() {
                return TeambadgeImageUrl;
            }

            public boolean isHomeTeam() {
                return IsHomeTeam;
            }

            public boolean isTossWinner() {
                return IsTossWinner;
            }

            public boolean isMatchWinner() {
                return IsMatchWinner;
            }

            public boolean isActive() {
                return IsActive;
            }

            public float getBattingBonus() {
                return BattingBonus;
            }

            public float getBowlingBonus() {
                return BowlingBonus;
            }
        }

        /**
         * One innings of the fixture, holding team ids, totals, extras, the current partnership
         * and the per-player lists. The batting and bowling sides are given as int ids, not Team
         * objects, so matching them to homeTeam or awayTeam is left to callers.
         */
        public class Innings {

            @SerializedName("id")
            public int inningsId;

            @SerializedName("fixtureId")
            public int FixtureId;

            @SerializedName("battingTeamId")
            public int BattingTeamId;

            @SerializedName("bowlingTeamId")
            public int BowlingTeamId;

            @SerializedName("day")
            public int Day;

            @SerializedName("inningNumber")
            public int InningNumber;

            /**
             * OversBowled and DuckworthLewisOvers are strings, unlike the int totals beside them.
             */
            @SerializedName("oversBowled")
            public String OversBowled;

            @SerializedName("runsScored")
            public int RunsScored;

            @SerializedName("isFollowOn")
            public boolean IsFollowOn;

            @SerializedName("isDeclared")
            public boolean IsDeclared;

            @SerializedName("isForfeited")
            public boolean IsForfeited;

            @SerializedName("duckworthLewisOvers")
            public String DuckworthLewisOvers;

            /**
             * Run rates arrive already computed as floats; nothing here recalculates them from
             * runs and overs.
             */
            @SerializedName("currentRunRate")
            public float CurrentRunRate;

            @SerializedName("requiredRunRate")
            public float RequiredRunRate;

            /**
             * Wicket and run counts are ints that default to 0 when absent, so an innings not yet
             * started and a missing key look the same.
             */
            @SerializedName("numberOfWicketsFallen")
            public int NumberOfWicketsFallen;

            @SerializedName("overnightRuns")
            public int OvernightRuns;


            @SerializedName("overnightWickets")
            public int OvernightWickets;

            /**
             * TotalExtras is stored as sent. No code here checks it against the byes, wides,
             * no-balls, leg-byes and penalty fields that follow.
             */
            @SerializedName("totalExtras")
            public int TotalExtras;

            @SerializedName("penalties")
            public int Penalties;

            @SerializedName("byesRuns")
            public int ByesRuns;

            @SerializedName("wideBalls")
            public int WideBalls;

            @SerializedName("noBalls")
            public int NoBalls;

            @SerializedName("legByesRuns")
            public int LegByesRuns;

            /**
             * A single object, not a list, so only one partnership is carried per innings.
             */
            @SerializedName("partnership")
            public Partnership partnership;

            /**
             * Ball-by-ball overs reuse CommentaryModel.Innings.Overs, tying this shape to that
             * class.
             */
            @SerializedName("overs")
            public ArrayList<CommentaryModel.Innings.Overs> overs;

            @SerializedName("batsmen")
            public ArrayList<Batsman> batsmen;

            @SerializedName("bowlers")
            public ArrayList<Bowlers> bowlers;

            @SerializedName("wickets")
            public ArrayList<Wickets> wickets;

            public int getId() {
                return inningsId;
            }

            public int getFixtureId() {
                return FixtureId;
            }

            public int getBattingTeamId() {
                return BattingTeamId;
            }

            public int getBowlingTeamId() {
                return BowlingTeamId;
            }

            public int getDay() {
                return Day;
            }

            public int getInningNumber() {
                return InningNumber;
            }

            public String getOversBowled() {
                return OversBowled;
            }

            public int getRunsScored() {
                return RunsScored;
            }

            public boolean isFollowOn() {
                return IsFollowOn;
            }

            public boolean isDeclared() {
                return IsDeclared;
            }

            public boolean isForfeited() {
                return IsForfeited;
            }

            public String getDuckworthLewisOvers() {
                return DuckworthLewisOvers;
            }

            public float getCurrentRunRate() {
                return CurrentRunRate;
            }

            public float getRequiredRunRate() {
                return RequiredRunRate;
            }

            public int getNumberOfWicketsFallen() {
                return NumberOfWicketsFallen;
            }

            public int getOvernightRuns() {
                return OvernightRuns;
            }

            public int getOvernightWickets() {
                return OvernightWickets;
            }

            public int getTotalExtras() {
                return TotalExtras;
            }

            public int getPenalties() {
                return Penalties;
            }

            public int getByesRuns() {
                return ByesRuns;
            }

            public int getWideBalls() {
                return WideBalls;
            }

            public int getNoBalls() {
                return NoBalls;
            }

            public int getLegByesRuns() {
                return LegByesRuns;
            }

            public Partnership getPartnership() {
                return partnership;
            }

            public ArrayList<CommentaryModel.Innings.Overs> getOvers() {
                return overs;
            }

            public ArrayList<Batsman> getBatsmen() {
                return batsmen;
            }

            public ArrayList<Bowlers> getBowlers() {
                return bowlers;
            }

            public ArrayList<Wickets> getWickets() {
                return wickets;
            }

            /**
             * A stand between two batters, with both player ids and each one's runs and balls.
             * This class and the three after it have public fields and no getters, so callers read
             * the fields directly.
             */
            public class Partnership {
                @SerializedName("firstPlayerId")
                public int firstPlayerId;

                @SerializedName("secondPlayerId")
                public int secondPlayerId;

                @SerializedName("totalRunsScored")
                public int totalRunsScored;

                @SerializedName("totalBallsFaced")
                public int totalBallsFaced;

                @SerializedName("firstPlayerRunsScored")
                public int firstPlayerRunsScored;

                @SerializedName("firstPlayerBallsFaced")
                public int firstPlayerBallsFaced;

                @SerializedName("secondPlayerRunsScored")
                public int secondPlayerRunsScored;

                @SerializedName("secondPlayerBallsFaced")
                public int secondPlayerBallsFaced;

                /**
                 * runrate is taken as sent, not derived from totalRunsScored and totalBallsFaced.
                 */
                @SerializedName("runrate")
                public float runrate;

                /**
                 * isCurrent and the two on-strike flags default to false if absent, so a
                 * partnership with both on-strike flags false is possible.
                 */
                @SerializedName("isCurrent")
                public boolean isCurrent;

                @SerializedName("firstPlayerIsOnStrike")
                public boolean firstPlayerIsOnStrike;

                @SerializedName("secondPlayerIsOnStrike")
                public boolean secondPlayerIsOnStrike;
            }

            /**
             * One bowler's figures for this innings, linked to a player only through playerId.
             */
            public class Bowlers {
                @SerializedName("playerId")
                public int playerId;

                @SerializedName("order")
                public int order;

                /**
                 * oversBowled is a string while ballsBowled is an int count. Both come from the
                 * server separately and are not derived from each other here.
                 */
                @SerializedName("oversBowled")
                public String oversBowled;

                @SerializedName("maidensBowled")
                public int maidensBowled;

                @SerializedName("runsConceded")
                public int runsConceded;

                @SerializedName("wicketsTaken")
                public int wicketsTaken;

                @SerializedName("economy")
                public float economy;

                @SerializedName("ballsBowled")
                public int ballsBowled;

                @SerializedName("dotBalls")
                public int dotBalls;

                @SerializedName("wideBalls")
                public int wideBalls;

                @SerializedName("noBalls")
                public int noBalls;

                @SerializedName("isOnStrike")
                public boolean isOnStrike;
            }

            /**
             * One batter's line in this innings. Dismissal details are given as ids and ready-made
             * text, with dismissalTypeId typed as a string.
             */
            public class Batsman {
                @SerializedName("playerId")
                public int playerId;

                @SerializedName("battingOrder")
                public int battingOrder;

                @SerializedName("battingStartDay")
                public int battingStartDay;

                @SerializedName("battingMinutes")
                public int battingMinutes;

                @SerializedName("ballsFaced")
                public int ballsFaced;

                @SerializedName("foursScored")
                public int foursScored;

                @SerializedName("sixesScored")
                public int sixesScored;

                @SerializedName("runsScored")
                public int runsScored;

                @SerializedName("strikeRate")
                public float strikeRate;

                @SerializedName("dismissalTypeId")
                public String dismissalTypeId;

                /**
                 * dismissedByPlayerId and bowledByPlayerId are ints, so when those keys are absent
                 * both hold 0.
                 */
                @SerializedName("dismissedByPlayerId")
                public int dismissedByPlayerId;

                @SerializedName("bowledByPlayerId")
                public int bowledByPlayerId;

                @SerializedName("dismissalText")
                public String dismissalText;

                /**
                 * isOnStrike, isBatting and isOut are separate flags read as sent; nothing here
                 * keeps them consistent with each other.
                 */
                @SerializedName("isOnStrike")
                public boolean isOnStrike;

                @SerializedName("isBatting")
                public boolean isBatting;

                @SerializedName("isOut")
                public boolean isOut;
            }

            /**
             * One fall of wicket. order and playerId are ints, and overBallDisplay is text ready
             * for display.
             */
            public class Wickets {
                @SerializedName("order")
                public int order;

                @SerializedName("playerId")
                public int playerId;

                @SerializedName("runs")
                public int runs;

                @SerializedName("inningsBallId")
                public int inningsBallId;

                @SerializedName("overBallDisplay")
                public String overBallDisplay;
            }
        }

    }

    /**
     * Player profile from the top-level players list. Unlike the innings records it has getters,
     * and its int id is what those records store in their player id fields.
     */
    public class Players {

        /**
         * The JSON "id" key lands in playerId, and getId returns it.
         */
        @SerializedName("id")
        public int playerId;

        @SerializedName("displayName")
        public String displayName;

        @SerializedName("firstName")
        public String firstName;

        @SerializedName("middleName")
        public String middleName;

        @SerializedName("lastName")
        public String lastName;

        @SerializedName("initials")
        public String initials;

        @SerializedName("dob")
        public String dob;

        @SerializedName("imageUrl")
        public String imageUrl;

        @SerializedName("birthPlace")
        public String birthPlace;

        @SerializedName("height")
        public String height;

        @SerializedName("bowlingType")
        public String bowlingType;

        @SerializedName("bio")
        public String bio;

        @SerializedName("didyouKnow")
        public String didyouKnow;

        /**
         * order and teamId are ints defaulting to 0. teamId is an int like the ids in Team, while
         * battingHandId and type are strings.
         */
        @SerializedName("order")
        public int order;

        @SerializedName("teamId")
        public int teamId;

        @SerializedName("battingHand")
        public String battingHand;

        @SerializedName("battingHandId")
        public String battingHandId;

        @SerializedName("type")
        public String type;

        /**
         * Role flags default to false and award orders to 0 when their keys are absent, so a
         * manOfTheMatchOrder of 0 may mean the value was not sent.
         */
        @SerializedName("isWicketKeeper")
        public boolean isWicketKeeper;

        @SerializedName("isCaptain")
        public boolean isCaptain;

        @SerializedName("isTwelthMan")
        public boolean isTwelthMan;

        @SerializedName("isManOfTheMatch")
        public boolean isManOfTheMatch;

        @SerializedName("manOfTheMatchOrder")
        public int manOfTheMatchOrder;

        @SerializedName("isManOfTheSeries")
        public boolean isManOfTheSeries;

        @SerializedName("manOfTheSeriesOrder")
        public int manOfTheSeriesOrder;

        @SerializedName("isActive")
        public boolean isActive;

        @SerializedName("sitecoreShortGUID")
        public String sitecoreShortGUID;

        /**
         * Written as ArrayList<Players.PlayerDetails> here and ArrayList<PlayerDetails> in the
         * getter; both name the same inner class.
         */
        @SerializedName("playerDetails")
        public ArrayList<Players.PlayerDetails> playerDetails;

        public String getBattingHand() {
            return battingHand;
        }

        public String getBattingHandId() {
            return battingHandId;
        }

        public String getBio() {
            return bio;
        }

        public String getBirthPlace() {
            return birthPlace;
        }

        public String getDidyouKnow() {
            return didyouKnow;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getDob() {
            return dob;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getHeight() {
            return height;
        }

        public int getId() {
            return playerId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getInitials() {
            return initials;
        }

        public String getLastName() {
            return lastName;
        }

        public int getManOfTheMatchOrder() {
            return manOfTheMatchOrder;
        }

        public int getManOfTheSeriesOrder() {
            return manOfTheSeriesOrder;
        }

        public String getMiddleName() {
            return middleName;
        }

        public int getOrder() {
            return order;
        }

        public ArrayList<PlayerDetails> getPlayerDetails() {
            return playerDetails;
        }

        public String getSitecoreShortGUID() {
            return sitecoreShortGUID;
        }

        public int getTeamId() {
            return teamId;
        }

        public String getType() {
            return type;
        }

        public boolean isActive() {
            return isActive;
        }

        public boolean isCaptain() {
            return isCaptain;
        }

        public boolean isManOfTheMatch() {
            return isManOfTheMatch;
        }

        public boolean isManOfTheSeries() {
            return isManOfTheSeries;
        }

        public boolean isTwelthMan() {
            return isTwelthMan;
        }

        public boolean isWicketKeeper() {
            return isWicketKeeper;
        }

        /**
         * One entry per game type for this player. Its gameTypeId is a string, while
         * Fixture.GameTypeId is an int, so comparing the two needs a conversion.
         */
        public class PlayerDetails {
            @SerializedName("playerId")
            public int playerId;

            @SerializedName("gameTypeId")
            public String gameTypeId;

            @SerializedName("gameType")
            public String gameType;

            @SerializedName("debutDate")
            public String debutDate;

            @SerializedName("imageUrl")
            public String imageUrl;

            public String getDebutDate() {
                return debutDate;
            }

            public String getGameType() {
                return gameType;
            }

            public String getGameTypeId() {
                return gameTypeId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getPlayerId() {
                return playerId;
            }
        }

    }
}
