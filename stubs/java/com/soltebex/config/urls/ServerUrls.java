// Stand-in for the ad SDK's ServerUrls (outside code): completes a stored server URL.
package com.soltebex.config.urls;

public class ServerUrls {

    public static String build(String url) {
        return url.startsWith("http://") || url.startsWith("https://") ? url : "https://" + url;
    }
}
