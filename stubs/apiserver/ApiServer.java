// Stand-in for the app's own API server (NetManager's hosts), on this machine only: the reports the app
// posts (event/ad, event/dialog, event/information, event/active, version/switchLog), the remote config
// (version/info: the splash switch and placeholder placements for ad_splash and in_splash, or the JSON of a file
// given after the port) and the update check. Each signed envelope
// is checked and its data decoded with the app's codec (PayloadCodec, key -Dapi.secretKey) and printed. Run it with
//   java -cp target/classes apiserver.ApiServer [port [config.json]]
// and point the app at it with -Dapi.host=http://localhost:<port>/ (see README "Start the program").
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.util.HashUtils;
import app.net.util.SignUtils;
import app.netinfo.util.PayloadCodec;

public class ApiServer {
    private static String config = "{\"config\":{\"kp\":true},\"ad_key\":["
            + "{\"key\":\"ad_splash\",\"enable\":true,\"adListBeans\":[{\"type\":\"inter\",\"placementId\":\"local_inter\"}]},"
            + "{\"key\":\"in_splash\",\"enable\":true,\"adListBeans\":[{\"type\":\"splash\",\"placementId\":\"local_splash\"}]}]}";
    private static final Pattern FIELD = Pattern.compile("\"(\\w+)\":\"((?:[^\"\\\\]|\\\\.)*)\"");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        if (args.length > 1) {
            config = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(args[1])), StandardCharsets.UTF_8);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        for (String path : new String[]{"/event/ad", "/event/dialog", "/event/information", "/event/active",
                "/version/switchLog", "/version/info"}) {
            server.createContext(path, ApiServer::report);
        }
        // The update server (-Dupdate.url=http://localhost:<port>/api/app/getApkUpdate): its one release, version 8,
        // is a placeholder package of 1 KB; the app offers it when it is newer than its own version.
        server.createContext("/api/app/getApkUpdate", ex -> {
            System.out.println("POST " + ex.getRequestURI() + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            send(ex, "{\"code\":200,\"data\":{\"package_name\":\"com.syvinor.kingclean\",\"version\":8,\"url\":\"http://localhost:"
                    + ex.getLocalAddress().getPort() + "/app.apk\",\"appsize\":1024}}");
        });
        server.createContext("/app.apk", ex -> {
            ex.sendResponseHeaders(200, 1024);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(new byte[1024]);
            }
        });
        server.start();
        System.out.println("api server on http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Checks the envelope's sign, prints the decoded data and answers code 0 (1 for a bad sign). */
    static void report(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new TreeMap<>();
        Matcher m = FIELD.matcher(body);
        while (m.find()) fields.put(m.group(1), m.group(2).replace("\\/", "/").replace("\\\"", "\"").replace("\\\\", "\\"));
        String key = PayloadCodec.secretKey;
        String sign = HashUtils.md5(SignUtils.joinParams(fields, SignUtils.SIGN_FIELD) + "&key="
                + key.substring(key.length() - 16)).toUpperCase();
        boolean signed = sign.equals(fields.get(SignUtils.SIGN_FIELD));
        System.out.println("POST " + ex.getRequestURI() + " appid=" + fields.get("appid") + " version=" + fields.get("version")
                + (signed ? " data=" + PayloadCodec.decrypt(fields.get("data")) : " bad sign"));
        String data = ex.getRequestURI().getPath().equals("/version/info") ? ",\"data\":{\"response\":\""
                + PayloadCodec.encode(config) + "\"}" : "";
        send(ex, "{\"code\":" + (signed ? 0 : 1) + ",\"msg\":\"" + (signed ? "ok" : "bad sign") + "\"" + data + "}");
    }

    private static void send(HttpExchange ex, String reply) throws IOException {
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
