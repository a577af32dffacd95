package stubs;

// Stands in for the URL shortening service (settings urlshorten.apiUrl/apiUser/apiSecret).
// GET /api/shorten?user=&secret=&url= answers a short URL (one code per long URL) for the account of
// application.yml, 401 for another account, 400 without url; GET /<code> redirects to the long URL.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class UrlShortenerStub {

    static final String USER = "gz", SECRET = "gz-secret";

    public static HttpServer start(int port) throws IOException {
        Map<String, String> codes = new HashMap<>(), urls = new HashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/shorten", ex -> {
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
            String url = q.get("url");
            if (!USER.equals(q.get("user")) || !SECRET.equals(q.get("secret"))) {
                reply(ex, 401, "bad user or secret");
            } else if (url == null || url.isEmpty()) {
                reply(ex, 400, "url missing");
            } else {
                String code;
                synchronized (codes) {
                    code = codes.computeIfAbsent(url, u -> Integer.toString(codes.size() + 1, 36));
                    urls.put(code, url);
                }
                reply(ex, 200, "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + code);
            }
        });
        server.createContext("/", ex -> {
            String url;
            synchronized (codes) {
                url = urls.get(ex.getRequestURI().getPath().substring(1));
            }
            if (url == null) {
                reply(ex, 404, "unknown code");
            } else {
                ex.getResponseHeaders().set("Location", url);
                reply(ex, 302, "");
            }
        });
        server.start();
        return server;
    }

    private static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
