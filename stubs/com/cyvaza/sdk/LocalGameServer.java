// Stand-in for the H5 game SDK's servers, on this machine (127.0.0.1): the login (licence) server, which
// always refuses, and the game server of adsdk.util.CyvaZaH5Bridge (open game id, save data, scores, ranking),
// kept in memory. Point the SDK at it with HttpClient.baseUrl = LocalGameServer.start().
package com.cyvaza.sdk;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import h5game.ads.util.HttpClient;

public class LocalGameServer {
    private static HttpServer server;
    private static final Map<String, String> saves = new HashMap<>(), openGames = new HashMap<>(), names = new HashMap<>();
    private static final Map<String, long[]> bests = new HashMap<>();

    /** Starts the server once and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", LocalGameServer::handle);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : HttpClient.readAll(exchange.getRequestBody()).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        Object[] reply;
        synchronized (LocalGameServer.class) {
            reply = answer(exchange.getRequestURI().getPath(), form);
        }
        Map<String, Object> body = new HashMap<>();
        body.put("code", reply[0]);
        body.put("msg", reply[1]);
        body.put("data", reply[2]);
        byte[] bytes = GsonUtils.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Returns {code, msg, data}: code 1 is success. */
    private static Object[] answer(String path, Map<String, String> form) {
        String game = form.get("gameId"), key = game + "/" + form.get("userId");
        names.put(form.get("userId"), form.get("nickName"));
        switch (path) {
            case "/game/open":
                String openGameId = UUID.randomUUID().toString();
                openGames.put(openGameId, key);
                return new Object[]{1, "ok", openGameId};
            case "/game/data/save":
                saves.put(key, form.get("data"));
                return new Object[]{1, "ok", null};
            case "/game/data/get":
                return new Object[]{1, "ok", saves.getOrDefault(key, "{}")};
            case "/game/score":
                if (!key.equals(openGames.get(form.get("openGameId")))) {
                    return new Object[]{0, "无效的游戏局", null};
                }
                long score = Long.parseLong(form.get("score"));
                long[] best = bests.getOrDefault(key, new long[]{0, 0});
                bests.put(key, new long[]{Math.max(best[0], score), score > best[0] ? System.currentTimeMillis() : best[1]});
                return new Object[]{1, "ok", progress(best[0], Math.max(best[0], score))};
            case "/game/highScore":
                long[] high = bests.getOrDefault(key, new long[]{0, 0});
                return new Object[]{1, "ok", progress(high[0], high[1])};
            case "/game/ranking":
                List<String> rows = new ArrayList<>();
                bests.entrySet().stream().filter(e -> e.getKey().startsWith(game + "/"))
                        .sorted((a, b) -> Long.compare(b.getValue()[0], a.getValue()[0])).limit(10)
                        .forEach(e -> rows.add(names.get(e.getKey().substring(game.length() + 1)) + " " + e.getValue()[0]));
                return new Object[]{1, "ok", rows};
            default:
                // The login server: the licence check refuses every app.
                return new Object[]{0, "应用未授权，无法启动游戏", null};
        }
    }

    private static Map<String, Long> progress(long start, long end) {
        Map<String, Long> map = new HashMap<>();
        map.put("start", start);
        map.put("end", end);
        return map;
    }
}
