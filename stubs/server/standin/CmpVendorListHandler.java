// Stand-in for the consent vendor-list server (BuildURL's host): serves the vendor list of
// stubs/server/cmp-vendor-list.json at /cmp/vendor-list-v2-{appid}-{language}.json, 404 elsewhere.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CmpVendorListHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        boolean found = exchange.getRequestURI().getPath().matches("/cmp/vendor-list-v2-\\d+-[a-z]{2}\\.json");
        byte[] body = found ? Files.readAllBytes(Paths.get("stubs/server/cmp-vendor-list.json")) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
