// Stand-in for the ad SDK's RsyncRequest (outside code): one ad request to report,
// with the result code it got.
package com.soltebex.util.rsync;

public class RsyncRequest {

    private final String url;
    private final String payload;
    private final int requestId;
    private int resultCode;

    public RsyncRequest(String url, String payload, int requestId) {
        this.url = url;
        this.payload = payload;
        this.requestId = requestId;
    }

    public String getUrl() {
        return url;
    }

    public String getPayload() {
        return payload;
    }

    public int getRequestId() {
        return requestId;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
