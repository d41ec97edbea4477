/*
 * Stand-in for the events API, which can't be had here: an HTTP server on 127.0.0.1 that answers
 * action=exhibitor_get_all from events.json for the asked event, else {"error":1,...}.
 */
package eventsapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class EventsApiServer {

    private final HttpServer server;
    /** Requests received so far. */
    public final AtomicInteger requests = new AtomicInteger();

    public EventsApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/index.php";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JSONObject answer = new JSONObject();
        try {
            JSONObject events = new JSONObject(Files.readString(Paths.get("stubs/test/eventsapi/events.json")));
            JSONObject event = events.optJSONObject(String.valueOf(params.get("event")));
            if ("exhibitor_get_all".equals(params.get("action")) && event != null) {
                answer.put("error", 0).put("error_name", "")
                        .put("results", event.getJSONArray("exhibitors"))
                        .put("categories", event.getJSONArray("categories"));
            } else {
                answer.put("error", 1).put("error_name", "unknown action or event");
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
