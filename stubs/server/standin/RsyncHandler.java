// Stand-in for the ad SDK's sync server (ads are not rebuilt): at /rsync/ it takes an upload of queued requests
// (a JSON array), records each request and answers 200 with the next sync interval in Adrequest-Rsync-Interval.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RsyncHandler implements HttpHandler {

    /** Every request received so far, in order. */
    public static final List<JsonElement> received = new CopyOnWriteArrayList<>();

    /** Seconds until the next sync, as answered to the app. */
    public static long interval = 300;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonParser.parseString(body).getAsJsonArray().forEach(received::add);
            exchange.getResponseHeaders().set("Adrequest-Rsync-Interval", String.valueOf(interval));
        } catch (RuntimeException e) {
            status = 400;
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }
}
