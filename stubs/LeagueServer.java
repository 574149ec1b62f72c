/*
 * Stand-in for the league's server, which is not part of this project: a small working
 * replacement written from its one caller, the app's BackgroundWorker. It keeps the league in
 * memory while it runs.
 *
 * Start it from the project's root with:  java stubs/LeagueServer.java
 * It listens on 127.0.0.1:8642 (the app's R.string.server_url) and reads the players' points from
 * stubs/points.txt, a player name and points a line; a registered player not in it has 0.
 *
 * Each request is a POST of the form fields action, user_id and team; the answer is plain text:
 *   chkplayer    registers user_id                       "Registered" or "Welcome back"
 *   save         stores team ("-name1-name2...")          "Team Saved"
 *   getteam      the team stored for user_id               "" when none was saved
 *   getpoints    the points of user_id                     e.g. "120"
 *   leaderboard  every registered player, highest first    "name: points" a line
 */

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class LeagueServer {

    static final Map<String, Integer> points = new HashMap<>();
    /** Registered players and their saved teams ("" for none), in the order they registered. */
    static final Map<String, String> teams = new LinkedHashMap<>();

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(Path.of("stubs/points.txt"))) {
            String entry = line.trim();
            int space = entry.lastIndexOf(' ');
            if (space > 0) {
                points.put(entry.substring(0, space).trim(), Integer.parseInt(entry.substring(space + 1)));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8642), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            byte[] answer = answer(form.getOrDefault("action", ""), form.getOrDefault("user_id", ""),
                    form.getOrDefault("team", "")).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.out.println("League server on http://127.0.0.1:8642/");
    }

    static synchronized String answer(String action, String user, String team) {
        switch (action) {
            case "chkplayer":
                return teams.putIfAbsent(user, "") == null ? "Registered" : "Welcome back";
            case "save":
                teams.put(user, team);
                return "Team Saved";
            case "getteam":
                return teams.getOrDefault(user, "");
            case "getpoints":
                return String.valueOf(points.getOrDefault(user, 0));
            case "leaderboard":
                return teams.keySet().stream()
                        .sorted(Comparator.comparing((String name) -> points.getOrDefault(name, 0)).reversed())
                        .map(name -> name + ": " + points.getOrDefault(name, 0))
                        .collect(Collectors.joining("\n"));
            default:
                return "Unknown action";
        }
    }
}
