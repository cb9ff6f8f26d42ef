/*
 * Stand-in for the cricket web API that the app reads through APIService, which can't be had
 * here. It answers views/fixtures, views/scorecard and views/comments, working each answer out of
 * api-data.json and the query, and serves plain team and player images under /images/.
 * Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.api.ApiStandIn [-Dexec.args=PORT]
 */
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class ApiStandIn {
    /** Comment type, runs, wicket and message of each ball code that api-data.json uses. */
    private static final Map<String, Object[]> BALLS = new HashMap<>();

    static {
        BALLS.put("0", new Object[]{"Dot", 0, false, "Dot ball. Defended back to the bowler."});
        BALLS.put("1", new Object[]{"One", 1, false, "1 run. Pushed into the gap."});
        BALLS.put("2", new Object[]{"Two", 2, false, "2 runs. Worked away for two."});
        BALLS.put("3", new Object[]{"Three", 3, false, "3 runs. Chased down just short of the rope."});
        BALLS.put("4", new Object[]{"Four", 4, false, "FOUR! Driven through the covers."});
        BALLS.put("6", new Object[]{"Six", 6, false, "SIX! Lofted over long on."});
        BALLS.put("W", new Object[]{"Wicket", 0, true, "OUT! Bowled through the gate."});
        BALLS.put("C", new Object[]{"Catch", 0, true, "OUT! Caught in the deep."});
        BALLS.put("Wd", new Object[]{"Wide", 1, false, "Wide. Down the leg side."});
        BALLS.put("Nb", new Object[]{"NoBall", 1, false, "No ball. Overstepped."});
        BALLS.put("Lb", new Object[]{"LegBye", 1, false, "Leg bye. Off the pad."});
    }

    private final JsonObject data;
    private final HttpServer server;

    public ApiStandIn(int port) throws IOException {
        this(port, defaultData());
    }

    public ApiStandIn(int port, JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ApiStandIn standIn = new ApiStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("API stand-in answering on http://localhost:" + standIn.getPort() + "/");
    }

    /** A fresh copy of api-data.json. */
    public static JsonObject defaultData() {
        return JsonParser.parseReader(new InputStreamReader(ApiStandIn.class.getResourceAsStream("/api-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        byte[] body = null;
        String type = "application/json; charset=utf-8";
        if (path.endsWith("/views/fixtures")) {
            body = json(fixtures(query, host));
        } else if (path.endsWith("/views/scorecard")) {
            body = json(scorecard(fixture(query), host));
        } else if (path.endsWith("/views/comments")) {
            body = json(comments(fixture(query), query));
        } else if (path.startsWith("/images/")) {
            body = image(path);
            type = "image/png";
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static byte[] json(JsonElement element) {
        return element == null ? null : new Gson().toJson(element).getBytes(StandardCharsets.UTF_8);
    }

    private static int count(Map<String, String> query, String name) {
        String value = query.get(name);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    private JsonObject fixture(Map<String, String> query) {
        for (JsonElement fixture : data.getAsJsonArray("fixtures")) {
            if (String.valueOf(fixture.getAsJsonObject().get("id").getAsInt()).equals(query.get("FixtureId"))) {
                return fixture.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject team(int id) {
        for (JsonElement team : data.getAsJsonArray("teams")) {
            if (team.getAsJsonObject().get("id").getAsInt() == id) {
                return team.getAsJsonObject();
            }
        }
        return null;
    }

    /** Completed, in-progress and upcoming fixtures by their status, each list cut to its count. */
    private JsonObject fixtures(Map<String, String> query, String host) {
        String[] lists = {"CompletedFixtures", "InProgressFixtures", "UpcomingFixtures"};
        int[] limits = {count(query, "CompletedFixturesCount"), count(query, "InProgressFixturesCount"), count(query, "UpcomingFixturesCount")};
        JsonObject answer = new JsonObject();
        for (String list : lists) {
            answer.add(list, new JsonArray());
        }
        JsonObject competition = data.getAsJsonObject("competition");
        for (JsonElement element : data.getAsJsonArray("fixtures")) {
            JsonObject fixture = element.getAsJsonObject();
            String status = fixture.get("gameStatusId").getAsString();
            int kind = status.equals("Completed") ? 0 : status.equals("InProgress") ? 1 : 2;
            JsonArray list = answer.getAsJsonArray(lists[kind]);
            if (list.size() >= limits[kind]) {
                continue;
            }
            JsonObject match = new JsonObject();
            match.addProperty("Id", fixture.get("id").getAsInt());
            match.addProperty("Name", fixture.get("name").getAsString());
            match.addProperty("GameType", fixture.get("gameType").getAsString());
            match.addProperty("GameStatusId", status);
            match.addProperty("ResultText", fixture.get("resultText").getAsString());
            match.addProperty("TossResult", fixture.get("tossResult").getAsString());
            JsonObject matchCompetition = new JsonObject();
            matchCompetition.addProperty("Name", competition.get("name").getAsString());
            matchCompetition.addProperty("StartDateTime", competition.get("startDateTime").getAsString());
            matchCompetition.addProperty("EndDateTime", competition.get("endDateTime").getAsString());
            match.add("Competition", matchCompetition);
            JsonObject venue = new JsonObject();
            venue.addProperty("Name", fixture.get("venue").getAsString());
            match.add("Venue", venue);
            match.add("HomeTeam", matchTeam(fixture.get("homeTeamId").getAsInt(), host));
            match.add("AwayTeam", matchTeam(fixture.get("awayTeamId").getAsInt(), host));
            JsonArray innings = new JsonArray();
            for (JsonElement inning : fixture.getAsJsonArray("innings")) {
                int[] totals = totals(inning.getAsJsonObject());
                JsonObject summary = new JsonObject();
                summary.addProperty("BattingTeamId", inning.getAsJsonObject().get("battingTeamId").getAsInt());
                summary.addProperty("RunsScored", totals[0]);
                summary.addProperty("NumberOfWicketsFallen", totals[1]);
                summary.addProperty("OversBowled", overs(totals[2]));
                innings.add(summary);
            }
            match.add("Innings", innings);
            list.add(match);
        }
        return answer;
    }

    private JsonObject matchTeam(int id, String host) {
        JsonObject team = new JsonObject();
        team.addProperty("Id", id);
        team.addProperty("ShortName", team(id).get("shortName").getAsString());
        team.addProperty("LogoUrl", host + "/images/team-" + id + ".png");
        return team;
    }

    private JsonObject scoreTeam(int id, String host) {
        JsonObject team = team(id).deepCopy();
        team.addProperty("logoUrl", host + "/images/team-" + id + ".png");
        return team;
    }

    /** Runs, wickets, legal balls, wides, no-balls and leg byes of one innings, from its balls. */
    private static int[] totals(JsonObject inning) {
        int[] totals = new int[6];
        for (JsonElement over : inning.getAsJsonArray("overs")) {
            for (String code : over.getAsString().split(" ")) {
                Object[] ball = BALLS.get(code);
                totals[0] += (Integer) ball[1];
                totals[1] += (Boolean) ball[2] ? 1 : 0;
                totals[2] += code.equals("Wd") || code.equals("Nb") ? 0 : 1;
                totals[3] += code.equals("Wd") ? 1 : 0;
                totals[4] += code.equals("Nb") ? 1 : 0;
                totals[5] += code.equals("Lb") ? 1 : 0;
            }
        }
        return totals;
    }

    /** Legal balls as overs.balls, as cricket writes them: 75 balls are "12.3". */
    private static String overs(int balls) {
        return balls / 6 + (balls % 6 == 0 ? "" : "." + balls % 6);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private JsonObject scorecard(JsonObject fixture, String host) {
        if (fixture == null) {
            return null;
        }
        int fixtureId = fixture.get("id").getAsInt();
        int home = fixture.get("homeTeamId").getAsInt();
        int away = fixture.get("awayTeamId").getAsInt();
        JsonObject card = new JsonObject();
        card.addProperty("id", fixtureId);
        card.addProperty("name", fixture.get("name").getAsString());
        card.addProperty("gameType", fixture.get("gameType").getAsString());
        card.addProperty("gameStatusId", fixture.get("gameStatusId").getAsString());
        card.addProperty("resultText", fixture.get("resultText").getAsString());
        card.addProperty("tossResult", fixture.get("tossResult").getAsString());
        card.add("homeTeam", scoreTeam(home, host));
        card.add("awayTeam", scoreTeam(away, host));
        JsonArray innings = new JsonArray();
        int number = 0;
        for (JsonElement element : fixture.getAsJsonArray("innings")) {
            JsonObject inning = element.getAsJsonObject();
            int[] totals = totals(inning);
            int batting = inning.get("battingTeamId").getAsInt();
            JsonObject score = new JsonObject();
            score.addProperty("id", fixtureId * 10 + ++number);
            score.addProperty("fixtureId", fixtureId);
            score.addProperty("inningNumber", number);
            score.addProperty("battingTeamId", batting);
            score.addProperty("bowlingTeamId", batting == home ? away : home);
            score.addProperty("runsScored", totals[0]);
            score.addProperty("numberOfWicketsFallen", totals[1]);
            score.addProperty("oversBowled", overs(totals[2]));
            score.addProperty("wideBalls", totals[3]);
            score.addProperty("noBalls", totals[4]);
            score.addProperty("legByesRuns", totals[5]);
            score.addProperty("byesRuns", 0);
            score.addProperty("penalties", 0);
            score.addProperty("totalExtras", totals[3] + totals[4] + totals[5]);
            JsonArray batsmen = inning.getAsJsonArray("batsmen").deepCopy();
            for (JsonElement batsman : batsmen) {
                JsonObject b = batsman.getAsJsonObject();
                int balls = b.get("ballsFaced").getAsInt();
                b.addProperty("strikeRate", balls == 0 ? 0 : round(b.get("runsScored").getAsInt() * 100.0 / balls));
            }
            score.add("batsmen", batsmen);
            JsonArray bowlers = inning.getAsJsonArray("bowlers").deepCopy();
            for (JsonElement bowler : bowlers) {
                JsonObject b = bowler.getAsJsonObject();
                int balls = b.remove("balls").getAsInt();
                b.addProperty("oversBowled", String.valueOf(balls / 6));
                b.addProperty("ballsBowled", balls % 6);
                b.addProperty("economy", round(b.get("runsConceded").getAsInt() * 6.0 / balls));
            }
            score.add("bowlers", bowlers);
            score.add("wickets", inning.getAsJsonArray("wickets"));
            innings.add(score);
        }
        // Before the first ball the API sends no innings at all.
        if (innings.size() > 0) {
            card.add("innings", innings);
        }
        JsonArray players = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("players")) {
            JsonObject player = element.getAsJsonObject();
            int team = player.get("teamId").getAsInt();
            if (team == home || team == away) {
                JsonObject copy = player.deepCopy();
                copy.addProperty("imageUrl", host + "/images/player-" + player.get("id").getAsInt() + ".png");
                players.add(copy);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("fixture", card);
        answer.add("players", players);
        return answer;
    }

    /**
     * One innings' overs, newest first: before lastOverNumber when it is given, only the balls of
     * CommentType (four, six or wicket) and the overs that keep one, at most OverLimit overs.
     */
    private JsonObject comments(JsonObject fixture, Map<String, String> query) {
        if (fixture == null) {
            return null;
        }
        JsonArray allInnings = fixture.getAsJsonArray("innings");
        int inningNumber = count(query, "InningNumber");
        int limit = count(query, "OverLimit");
        int before = query.containsKey("lastOverNumber") && !query.get("lastOverNumber").isEmpty() ? count(query, "lastOverNumber") : Integer.MAX_VALUE;
        String commentType = query.getOrDefault("CommentType", "");
        JsonArray built = new JsonArray();
        if (inningNumber >= 1 && inningNumber <= allInnings.size()) {
            JsonArray overs = allInnings.get(inningNumber - 1).getAsJsonObject().getAsJsonArray("overs");
            int runs = 0;
            int wickets = 0;
            int legal = 0;
            for (int o = 0; o < overs.size(); o++) {
                int overNumber = o + 1;
                int overRuns = 0;
                int overWickets = 0;
                JsonArray balls = new JsonArray();
                String[] codes = overs.get(o).getAsString().split(" ");
                for (int b = 0; b < codes.length; b++) {
                    Object[] outcome = BALLS.get(codes[b]);
                    overRuns += (Integer) outcome[1];
                    overWickets += (Boolean) outcome[2] ? 1 : 0;
                    legal += codes[b].equals("Wd") || codes[b].equals("Nb") ? 0 : 1;
                    boolean keep = commentType.isEmpty() || (commentType.equalsIgnoreCase("wicket") ? (Boolean) outcome[2] : commentType.equalsIgnoreCase((String) outcome[0]));
                    if (keep) {
                        balls.add(ball(overNumber, b + 1, outcome));
                    }
                }
                runs += overRuns;
                wickets += overWickets;
                if (overNumber >= before || balls.size() == 0) {
                    continue;
                }
                JsonObject over = new JsonObject();
                over.addProperty("id", fixture.get("id").getAsInt() * 1000 + inningNumber * 100 + overNumber);
                over.addProperty("overNumber", overNumber);
                over.addProperty("totalRuns", overRuns);
                over.addProperty("wickets", overWickets);
                over.addProperty("totalInningRuns", runs);
                over.addProperty("totalInningWickets", wickets);
                over.addProperty("runrate", round(runs * 6.0 / legal));
                over.add("balls", balls);
                built.add(over);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = built.size() - 1; i >= 0 && page.size() < limit; i--) {
            page.add(built.get(i));
        }
        JsonObject inning = new JsonObject();
        inning.addProperty("inningNumber", inningNumber);
        inning.addProperty("fixtureId", fixture.get("id").getAsInt());
        inning.add("overs", page);
        JsonObject answer = new JsonObject();
        answer.add("inning", inning);
        boolean more = page.size() > 0 && built.size() > page.size();
        answer.addProperty("nextPage", more ? page.get(page.size() - 1).getAsJsonObject().get("overNumber").getAsString() : null);
        return answer;
    }

    private static JsonObject ball(int overNumber, int ballNumber, Object[] outcome) {
        JsonObject ball = new JsonObject();
        ball.addProperty("ballNumber", ballNumber);
        ball.addProperty("runs", (Integer) outcome[1]);
        ball.addProperty("isWicket", (Boolean) outcome[2]);
        JsonArray comments = new JsonArray();
        comments.add(comment(overNumber, "Text", "Over " + overNumber + ", ball " + ballNumber + "."));
        comments.add(comment(overNumber, (String) outcome[0], (String) outcome[3]));
        ball.add("comments", comments);
        return ball;
    }

    private static JsonObject comment(int overNumber, String type, String message) {
        JsonObject comment = new JsonObject();
        comment.addProperty("overNumber", overNumber);
        comment.addProperty("commentTypeId", type);
        comment.addProperty("message", message);
        return comment;
    }

    /** A plain square in a colour drawn from the image's name, so that each team and player differs. */
    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(path.hashCode() & 0x7f7f7f));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
