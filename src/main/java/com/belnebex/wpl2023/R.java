package com.belnebex.wpl2023;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int banner = 2131165308;
        public static final int btn1 = 2131165309;
        public static final int btn2 = 2131165310;
        public static final int btn3 = 2131165311;
        public static final int btn4 = 2131165312;
        public static final int btn5 = 2131165313;
        public static final int btn6 = 2131165314;
        public static final int calendar = 2131165323;
        public static final int circle_blue = 2131165324;
        public static final int circle_gray = 2131165325;
        public static final int circle_purple = 2131165326;
        public static final int circle_red = 2131165327;
        public static final int cricket = 2131165347;
        public static final int dc1 = 2131165348;
        public static final int dc10 = 2131165349;
        public static final int dc11 = 2131165350;
        public static final int dc12 = 2131165351;
        public static final int dc13 = 2131165352;
        public static final int dc14 = 2131165353;
        public static final int dc15 = 2131165354;
        public static final int dc16 = 2131165355;
        public static final int dc2 = 2131165356;
        public static final int dc3 = 2131165357;
        public static final int dc4 = 2131165358;
        public static final int dc5 = 2131165359;
        public static final int dc6 = 2131165360;
        public static final int dc7 = 2131165361;
        public static final int dc8 = 2131165362;
        public static final int dc9 = 2131165363;
        public static final int guj1 = 2131165371;
        public static final int guj10 = 2131165372;
        public static final int guj11 = 2131165373;
        public static final int guj12 = 2131165374;
        public static final int guj13 = 2131165375;
        public static final int guj14 = 2131165376;
        public static final int guj15 = 2131165377;
        public static final int guj16 = 2131165378;
        public static final int guj17 = 2131165379;
        public static final int guj2 = 2131165380;
        public static final int guj3 = 2131165381;
        public static final int guj4 = 2131165382;
        public static final int guj5 = 2131165383;
        public static final int guj6 = 2131165384;
        public static final int guj7 = 2131165385;
        public static final int guj8 = 2131165386;
        public static final int guj9 = 2131165387;
        public static final int ic_arrow_right = 2131165389;
        public static final int ic_down_extend = 2131165392;
        public static final int ic_launcher_background = 2131165394;
        public static final int ic_launcher_foreground = 2131165395;
        public static final int ic_player = 2131165403;
        public static final int ic_up_collapse = 2131165405;
        public static final int icon = 2131165406;
        public static final int icsad = 2131165407;
        public static final int iv_back = 2131165408;
        public static final int mi1 = 2131165430;
        public static final int mi10 = 2131165431;
        public static final int mi11 = 2131165432;
        public static final int mi12 = 2131165433;
        public static final int mi2 = 2131165434;
        public static final int mi3 = 2131165435;
        public static final int mi4 = 2131165436;
        public static final int mi5 = 2131165437;
        public static final int mi6 = 2131165438;
        public static final int mi7 = 2131165439;
        public static final int mi8 = 2131165440;
        public static final int mi9 = 2131165441;
        public static final int no = 2131165480;
        public static final int no_user = 2131165481;
        public static final int progress_drwable = 2131165494;
        public static final int ranking = 2131165495;
        public static final int rcb1 = 2131165496;
        public static final int rcb10 = 2131165497;
        public static final int rcb11 = 2131165498;
        public static final int rcb12 = 2131165499;
        public static final int rcb13 = 2131165500;
        public static final int rcb14 = 2131165501;
        public static final int rcb15 = 2131165502;
        public static final int rcb16 = 2131165503;
        public static final int rcb17 = 2131165504;
        public static final int rcb2 = 2131165505;
        public static final int rcb3 = 2131165506;
        public static final int rcb4 = 2131165507;
        public static final int rcb5 = 2131165508;
        public static final int rcb6 = 2131165509;
        public static final int rcb7 = 2131165510;
        public static final int rcb8 = 2131165511;
        public static final int rcb9 = 2131165512;
        public static final int result = 2131165513;
        public static final int stadium = 2131165514;
        public static final int stadium1 = 2131165515;
        public static final int stadium2 = 2131165516;
        public static final int team = 2131165517;
        public static final int team1 = 2131165518;
        public static final int team2 = 2131165519;
        public static final int team3 = 2131165520;
        public static final int team4 = 2131165521;
        public static final int team5 = 2131165522;
        public static final int tv = 2131165526;
        public static final int up1 = 2131165527;
        public static final int up10 = 2131165528;
        public static final int up11 = 2131165529;
        public static final int up12 = 2131165530;
        public static final int up13 = 2131165531;
        public static final int up14 = 2131165532;
        public static final int up2 = 2131165533;
        public static final int up3 = 2131165534;
        public static final int up4 = 2131165535;
        public static final int up5 = 2131165536;
        public static final int up6 = 2131165537;
        public static final int up7 = 2131165538;
        public static final int up8 = 2131165539;
        public static final int up9 = 2131165540;
        public static final int yes = 2131165541;

        private drawable() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int colorAccent = 2131034162;
        public static final int colorPrimary = 2131034163;
        public static final int colorPrimaryDark = 2131034164;
        public static final int colorPrimary_light = 2131034165;
        public static final int gray = 2131034223;
        public static final int gray1 = 2131034224;
        public static final int scorecolor = 2131034759;
        public static final int white = 2131034772;

        private color() {
        }
    }

    public static final class layout {
        public static final int activity_live_score = 2131427356;
        public static final int activity_main = 2131427357;
        public static final int activity_match_details = 2131427358;
        public static final int activity_player_details = 2131427359;
        public static final int activity_player_list = 2131427360;
        public static final int activity_schedule = 2131427361;
        public static final int activity_splash = 2131427362;
        public static final int activity_teams = 2131427363;
        public static final int activity_venue = 2131427364;
        public static final int activity_web_view = 2131427365;
        public static final int comming_soon_dialog = 2131427369;
        public static final int exit_dialog = 2131427386;
        public static final int fragment_highlights = 2131427387;
        public static final int fragment_live_info = 2131427388;
        public static final int fragment_live_score = 2131427389;
        public static final int fragment_match_info = 2131427390;
        public static final int fragment_over_info = 2131427391;
        public static final int fragment_recent_match = 2131427392;
        public static final int fragment_scorecard = 2131427393;
        public static final int fragment_upcoming_match = 2131427394;
        public static final int item_batsman = 2131427395;
        public static final int item_commentary = 2131427396;
        public static final int item_commentary_details = 2131427397;
        public static final int item_commentary_highlight = 2131427398;
        public static final int item_fallofwicket = 2131427399;
        public static final int item_matches = 2131427400;
        public static final int item_over_balls = 2131427401;
        public static final int item_over_commentary = 2131427402;
        public static final int item_player = 2131427403;
        public static final int item_scoreboard = 2131427404;
        public static final int item_team = 2131427405;
        public static final int schedule_item = 2131427463;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class id {
        public static final int appbar = 2131230802;
        public static final int batting_style = 2131230812;
        public static final int birth_date = 2131230816;
        public static final int birth_place = 2131230817;
        public static final int bowling_style = 2131230824;
        public static final int bowller_ll = 2131230825;
        public static final int country1_flag = 2131230865;
        public static final int country1_name = 2131230866;
        public static final int country1_score1 = 2131230867;
        public static final int country1_score2 = 2131230868;
        public static final int country2_flag = 2131230869;
        public static final int country2_name = 2131230870;
        public static final int country2_score1 = 2131230871;
        public static final int country2_score2 = 2131230872;
        public static final int country_cl = 2131230873;
        public static final int country_name = 2131230874;
        public static final int didyouKnow = 2131230894;
        public static final int extra_rl = 2131230925;
        public static final int fall_wicket_ll = 2131230927;
        public static final int flad = 2131230938;
        public static final int imgAwayTeam = 2131230967;
        public static final int imgBanner = 2131230968;
        public static final int imgCancle = 2131230969;
        public static final int imgExit = 2131230970;
        public static final int imgHomeTeam = 2131230971;
        public static final int imgTeam = 2131230972;
        public static final int iv_updown = 2131230981;
        public static final int linearLayout = 2131230993;
        public static final int linearLayout2 = 2131230994;
        public static final int linearLayout3 = 2131230995;
        public static final int linearLayout4 = 2131230996;
        public static final int linearLayout5 = 2131230997;
        public static final int linearLayout6 = 2131230998;
        public static final int linerBanner = 2131230999;
        public static final int linerLiveScore = 2131231000;
        public static final int linerNative = 2131231001;
        public static final int linerNativeBanner = 2131231002;
        public static final int linerRankings = 2131231003;
        public static final int linerResults = 2131231004;
        public static final int linerSchedule = 2131231005;
        public static final int linerTeams = 2131231006;
        public static final int linerVenues = 2131231007;
        public static final int ll1 = 2131231010;
        public static final int ll_1 = 2131231011;
        public static final int ll_spinner = 2131231012;
        public static final int match_info = 2131231017;
        public static final int match_result = 2131231019;
        public static final int match_vanue = 2131231020;
        public static final int match_vanue_type = 2131231021;
        public static final int mypb = 2131231077;
        public static final int noLiveMatch = 2131231088;
        public static final int personal_details = 2131231114;
        public static final int player_name = 2131231116;
        public static final int profile_image = 2131231120;
        public static final int recycleView = 2131231126;
        public static final int rl_country_score = 2131231132;
        public static final int run_ll = 2131231135;
        public static final int rv_bowlers = 2131231136;
        public static final int rv_commentry = 2131231137;
        public static final int rv_fall_wicket = 2131231138;
        public static final int rv_match = 2131231139;
        public static final int rv_players_scores = 2131231140;
        public static final int rv_team_details = 2131231141;
        public static final int series_name = 2131231179;
        public static final int spinner_country = 2131231197;
        public static final int spinner_highlights = 2131231198;
        public static final int swipeToRefresh = 2131231220;
        public static final int tabLayout = 2131231221;
        public static final int tabs = 2131231223;
        public static final int toolbar = 2131231258;
        public static final int total_rl = 2131231261;
        public static final int tvAwayTeam = 2131231271;
        public static final int tvDateTime = 2131231272;
        public static final int tvHomeTeam = 2131231273;
        public static final int tvTeamName = 2131231274;
        public static final int tvVenue = 2131231275;
        public static final int tv_balls = 2131231276;
        public static final int tv_batsman = 2131231277;
        public static final int tv_bio = 2131231278;
        public static final int tv_comment = 2131231279;
        public static final int tv_commentry = 2131231280;
        public static final int tv_country = 2131231281;
        public static final int tv_country_inning1 = 2131231282;
        public static final int tv_country_name = 2131231283;
        public static final int tv_crr = 2131231284;
        public static final int tv_date = 2131231285;
        public static final int tv_extra = 2131231286;
        public static final int tv_extras = 2131231287;
        public static final int tv_fours = 2131231288;
        public static final int tv_height = 2131231289;
        public static final int tv_inning1 = 2131231290;
        public static final int tv_inning2 = 2131231291;
        public static final int tv_inning3 = 2131231292;
        public static final int tv_inning4 = 2131231293;
        public static final int tv_match_details = 2131231294;
        public static final int tv_no_records = 2131231295;
        public static final int tv_out_details = 2131231296;
        public static final int tv_overs = 2131231297;
        public static final int tv_overs_runs = 2131231298;
        public static final int tv_result = 2131231299;
        public static final int tv_role = 2131231300;
        public static final int tv_rqrunrate = 2131231301;
        public static final int tv_run = 2131231302;
        public static final int tv_run_rate = 2131231303;
        public static final int tv_runrate = 2131231304;
        public static final int tv_score = 2131231305;
        public static final int tv_series = 2131231306;
        public static final int tv_sixs = 2131231307;
        public static final int tv_srate = 2131231308;
        public static final int tv_stadium = 2131231309;
        public static final int tv_status = 2131231310;
        public static final int tv_toss = 2131231311;
        public static final int tv_total_extras = 2131231312;
        public static final int tv_total_run = 2131231313;
        public static final int tv_total_score = 2131231314;
        public static final int tv_upcoming_status = 2131231315;
        public static final int tv_vanue = 2131231316;
        public static final int vanue_guide = 2131231322;
        public static final int viewPager = 2131231324;
        public static final int viewpager = 2131231331;
        public static final int webView = 2131231334;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689500;
        public static final int hello_blank_fragment = 2131689539;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_WPL2023 = 2131755619;
        public static final int ToolbarTheme = 2131755731;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131886080;
        public static final int data_extraction_rules = 2131886081;
        public static final int network_security_config = 2131886083;

        private xml() {
        }
    }
}
