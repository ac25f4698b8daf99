// Stand-in for the XM campaign SDK's servers (the campaign page, its static-file list, materials, exposure/click
// reports, activity config, NF ads), on this machine only. Run it with
//   java -cp target/classes xmserver.XmServer [port]
// and point the app at it with -Dxm.host=http://localhost:<port>/ (see README "Start the program").
package xmserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class XmServer {
    static final String PAGE = "<!DOCTYPE html><html><head><title>小满活动</title><script src=\"/static/campaign.js\"></script>"
            + "</head><body><h3>小满活动</h3><p id=\"log\"></p>"
            + "<a href=\"javascript:open(1)\">清理</a> <a href=\"javascript:open(2)\">加速</a> <a href=\"javascript:open(3)\">热点</a> "
            + "<a href=\"javascript:open(4)\">设置</a> <a href=\"javascript:open(5)\">首页</a> "
            + "<a href=\"javascript:video()\">看视频领奖励</a></body></html>";
    static final String SCRIPT = "function call(m,p,c){android.showInterface(JSON.stringify({method:m,params:JSON.stringify(p),callback:c}));}\n"
            + "function open(n){call('openPage',{linkUrl:'scheme='+n},'opened');}\n"
            + "function video(){call('showAd',{adType:1,requestId:'r'+Date.now()},'');}\n"
            + "function say(t){document.getElementById('log').textContent=t;}\n"
            + "function opened(d){say('opened '+d.linkUrl);}\n"
            + "['setVideoLoad','setVideoExposeComplete','setVideoError','setVideoClose','setVideoSkip','setVideoClickComplete']"
            + ".forEach(function(f){window[f]=function(id){say(f+' '+id);};});\n";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String self = "http://localhost:" + server.getAddress().getPort();
        server.createContext("/h5/index.html", ex -> send(ex, "text/html", PAGE));
        server.createContext("/static/campaign.js", ex -> send(ex, "text/javascript", SCRIPT));
        server.createContext("/activity/getActivityLoadJs", ex -> json(ex, "{\"version\":1,\"files\":[\"" + self + "/static/campaign.js\"]}"));
        server.createContext("/placeEnter", ex -> json(ex, "{\"materialPath\":\"" + self + "/h5/index.html\",\"title\":\"小满活动\"}"));
        server.createContext("/userLog/placeLogReport", ex -> json(ex, "\"\""));
        server.createContext("/activity/getUserActConfig", ex -> json(ex, "{}"));
        server.createContext("/game/nf/getAdvertInfo", ex -> json(ex, "{\"title\":\"Ad\"}"));
        server.createContext("/game/nf/reportAdvertEvent", ex -> json(ex, "\"\""));
        server.start();
        System.out.println("xm server on " + self + "/");
    }

    static void json(HttpExchange ex, String data) throws IOException {
        send(ex, "application/json", "{\"code\":0,\"desc\":\"\",\"data\":" + data + "}");
    }

    static void send(HttpExchange ex, String type, String body) throws IOException {
        novelserver.NovelServer.send(ex, type, body);
    }
}
