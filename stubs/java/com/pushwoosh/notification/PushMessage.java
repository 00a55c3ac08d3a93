package com.pushwoosh.notification;

/**
 * Stand-in for the push SDK's message (the push service is not rebuilt here): its text, and the
 * custom data that the sender attached, as JSON text.
 */
public class PushMessage {
    private final String mMessage;
    private final String mCustomData;

    public PushMessage(String message, String customData) {
        mMessage = message;
        mCustomData = customData;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getCustomData() {
        return mCustomData;
    }
}
