package stubs;

// Stands in for the URL shortening service (settings urlshorten.apiUrl/apiUser/apiSecret).
// GET /api/shorten?user=&secret=&url= answers a short URL (one code per long URL) for the account of
// application.yml, 401 for another account, 400 without url; GET /<code> redirects to the long URL.

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

public class UrlShortenerStub {

    static final String USER = "gz", SECRET = "gz-secret";

    public static HttpServer start(int port) throws IOException {
        Map<String, String> codes = new HashMap<>(), urls = new HashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/shorten", ex -> {
            Map<String, String> q = CoreSystemStub.query(ex);
            String url = q.get("url");
            if (!USER.equals(q.get("user")) || !SECRET.equals(q.get("secret"))) {
                CoreSystemStub.reply(ex, 401, "text/plain", "bad user or secret");
            } else if (url == null || url.isEmpty()) {
                CoreSystemStub.reply(ex, 400, "text/plain", "url missing");
            } else {
                String code;
                synchronized (codes) {
                    code = codes.computeIfAbsent(url, u -> Integer.toString(codes.size() + 1, 36));
                    urls.put(code, url);
                }
                CoreSystemStub.reply(ex, 200, "text/plain", "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + code);
            }
        });
        server.createContext("/", ex -> {
            String url;
            synchronized (codes) {
                url = urls.get(ex.getRequestURI().getPath().substring(1));
            }
            if (url == null) {
                CoreSystemStub.reply(ex, 404, "text/plain", "unknown code");
            } else {
                ex.getResponseHeaders().set("Location", url);
                CoreSystemStub.reply(ex, 302, "text/plain", "");
            }
        });
        server.start();
        return server;
    }
}
