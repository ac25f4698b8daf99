// Stand-in for the novel SDK's SaaS server (ApiPaths.serverHost and the domain it hands out), on this machine only:
// domain discovery, stay-time, init, the home page, the prompt query and the ad log. Run it with
//   java -cp target/classes novelserver.NovelServer [port]
// and point the app at it with -Dnovel.host=http://localhost:<port>/ (see README "Start the program").
package novelserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class NovelServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String self = "http://localhost:" + server.getAddress().getPort();
        server.createContext("/geDomain", ex -> json(ex, "\"" + self + "/api\""));
        server.createContext("/api/userLog/stayTime", ex -> json(ex, "\"" + UUID.randomUUID() + "\""));
        server.createContext("/api/novel-sdk", ex -> json(ex, "\"ok\""));
        server.createContext("/api/banner/recommendSdkAd", ex -> json(ex, "{\"interval\":0}"));
        server.createContext("/api/userLog/saLog", ex -> json(ex, "\"\""));
        server.createContext("/api/novel", ex -> send(ex, "text/html", "<!DOCTYPE html><html><head><title>书架</title>"
                + "</head><body><h3>书架</h3><p>" + ex.getRequestURI().getQuery() + "</p></body></html>"));
        server.start();
        System.out.println("novel server on " + self + "/");
    }

    static void json(HttpExchange ex, String data) throws IOException {
        send(ex, "application/json", "{\"code\":0,\"msg\":\"\",\"data\":" + data + "}");
    }

    /** Answers 200 with the body; the campaign server stand-in answers through it too. */
    public static void send(HttpExchange ex, String type, String body) throws IOException {
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + ";charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
