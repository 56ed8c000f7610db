package appsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the apps server behind http://apps-server.example: a JDK HTTP server on 127.0.0.1.
 * POST /api/add.php answers the apps of a data file (id, package, icon, name; tab-separated) as
 * {"data":[{"id","pkname","icon","appname"},...]}. POST /api/like_count.php counts a like
 * (status=like) for the form field img_id, prints the new count and answers with it.
 * Alone: java stubs/appsserver/AppsServer.java PORT [DATA_FILE]
 */
public class AppsServer {
    public static final String DATA = "stubs/appsserver/apps.tsv";
    /** Likes by img_id. */
    public final Map<String, Integer> likes = new ConcurrentHashMap<>();
    private final HttpServer server;

    public AppsServer(int port, Path data) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/add.php", exchange -> answer(exchange, apps(data)));
        server.createContext("/api/like_count.php", exchange -> {
            Map<String, String> form = form(exchange.getRequestBody());
            String id = form.get("img_id");
            int count = "like".equals(form.get("status")) ? likes.merge(id, 1, Integer::sum) : likes.getOrDefault(id, 0);
            System.out.println("likes of " + id + ": " + count);
            answer(exchange, String.valueOf(count));
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static String apps(Path data) throws IOException {
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            if (f.length < 4) {
                continue;
            }
            json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                    .append("{\"id\":").append(Integer.parseInt(f[0].trim()))
                    .append(",\"pkname\":").append(quote(f[1])).append(",\"icon\":").append(quote(f[2]))
                    .append(",\"appname\":").append(quote(f[3])).append('}');
        }
        return json.append("]}").toString();
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> form(InputStream body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        AppsServer server = new AppsServer(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : DATA));
        System.out.println("apps server on 127.0.0.1:" + server.port());
    }
}
