// Stand-in for the ad SDK's HttpRequests (outside code): POSTs a body with headers
// and reads the answer's status and one named header.
package com.soltebex.util;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class HttpRequests {

    public static ServerResponse send(String url, HashMap<String, String> headers, String body, String responseHeader) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            return new ServerResponse(connection.getResponseCode(), connection.getHeaderField(responseHeader));
        } finally {
            connection.disconnect();
        }
    }
}
