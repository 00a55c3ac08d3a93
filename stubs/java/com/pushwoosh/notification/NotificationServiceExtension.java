package com.pushwoosh.notification;

import android.content.Context;

/**
 * Stand-in for the push SDK's hook on push messages (the push service is not rebuilt here):
 * open(context, message), a tap on a message's notification, runs startActivityForPushMessage.
 */
public abstract class NotificationServiceExtension {
    private Context mApplicationContext;

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    public void open(Context context, PushMessage pushMessage) {
        mApplicationContext = context.getApplicationContext();
        startActivityForPushMessage(pushMessage);
    }

    protected abstract boolean onMessageReceived(PushMessage pushMessage);

    protected abstract void startActivityForPushMessage(PushMessage pushMessage);
}
