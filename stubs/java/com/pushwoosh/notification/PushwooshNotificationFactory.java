package com.pushwoosh.notification;

import android.app.Notification;
import android.content.Context;

/**
 * Stand-in for the push SDK's notification builder (the push service is not rebuilt here): a
 * notification that shows the message's text under the app's name. The app's subclass is named
 * in the manifest's meta-data com.pushwoosh.notification_factory.
 */
public class PushwooshNotificationFactory {
    static final String CHANNEL = "push";
    Context mApplicationContext;

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    public Notification onGenerateNotification(PushMessage pushMessage) {
        return new Notification.Builder(mApplicationContext, CHANNEL)
                .setSmallIcon(mApplicationContext.getApplicationInfo().icon)
                .setContentTitle(mApplicationContext.getApplicationInfo().loadLabel(mApplicationContext.getPackageManager()))
                .setContentText(pushMessage.getMessage())
                .setAutoCancel(true)
                .build();
    }
}
