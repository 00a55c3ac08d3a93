package com.pushwoosh.notification;

/**
 * Stand-in for the push SDK's message (the push service is not rebuilt here): the custom data
 * that the sender attached, as JSON text.
 */
public class PushMessage {
    private final String mCustomData;

    public PushMessage(String customData) {
        mCustomData = customData;
    }

    public String getCustomData() {
        return mCustomData;
    }
}
