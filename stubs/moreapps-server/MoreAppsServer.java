import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the maker's more-apps server, which can't be had: it serves GET /apps, the JSON
 * array of apps (name, description, logo, store_link) read from a data file, and GET /logos/NAME,
 * the logo images beside it. A logo given as a relative path is answered as a full URL on the
 * host the request came to. Listens on 127.0.0.1 only.
 *
 * Run: java stubs/moreapps-server/MoreAppsServer.java [port] [data file]
 * (defaults: 8090, apps.json beside this file; the app's Glob.BASE_URL points at 127.0.0.1:8090).
 */
public class MoreAppsServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path here = Paths.get("stubs", "moreapps-server");
        Path data = args.length > 1 ? Paths.get(args[1]) : here.resolve("apps.json");
        Path logos = here.resolve("logos");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/apps", exchange -> {
            String host = exchange.getRequestHeaders().getFirst("Host");
            String json = new String(Files.readAllBytes(data), StandardCharsets.UTF_8)
                    .replaceAll("(\"logo\"\\s*:\\s*\")(?!https?:)", "$1http://" + host + "/");
            send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/logos/", exchange -> {
            Path file = logos.resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
            if (Files.isRegularFile(file)) {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.out.println("more-apps stand-in on http://127.0.0.1:" + port + "/ serving " + data);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
