package com.pushwoosh;

import android.content.Context;

import com.pushwoosh.notification.NotificationServiceExtension;
import com.pushwoosh.notification.PushMessage;

/**
 * Stand-in for the push SDK's entry point (the push service is not rebuilt here): the app registers
 * for pushes, and deliver(context, message) stands for the push service handing a message to this
 * device, which then goes to the manifest's notification hook.
 */
public class Pushwoosh {
    private static final Pushwoosh INSTANCE = new Pushwoosh();
    private boolean mRegistered;

    public static Pushwoosh getInstance() {
        return INSTANCE;
    }

    public void registerForPushNotifications() {
        mRegistered = true;
    }

    public void deliver(Context context, PushMessage message) {
        if (mRegistered) {
            NotificationServiceExtension.receive(context.getApplicationContext(), message);
        }
    }
}
