package com.pushwoosh.notification;

import android.app.Notification;

/**
 * Stand-in for the push SDK's notification builder (the push service is not rebuilt here): it
 * builds no notification.
 */
public class PushwooshNotificationFactory {

    public Notification onGenerateNotification(PushMessage pushMessage) {
        return null;
    }
}
