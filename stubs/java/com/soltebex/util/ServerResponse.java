// Stand-in for the ad SDK's ServerResponse (outside code): status code and one header of an answer.
package com.soltebex.util;

public class ServerResponse {

    private final int statusCode;
    private final String headerValue;

    public ServerResponse(int statusCode, String headerValue) {
        this.statusCode = statusCode;
        this.headerValue = headerValue;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getHeaderValue() {
        return headerValue;
    }
}
