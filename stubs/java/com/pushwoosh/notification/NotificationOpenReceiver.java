package com.pushwoosh.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the push SDK's receiver of notification taps (the push service is not rebuilt
 * here): hands the tapped message to the app's notification hook.
 */
public class NotificationOpenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationServiceExtension.open(context.getApplicationContext(), new PushMessage(
                intent.getStringExtra(NotificationServiceExtension.EXTRA_MESSAGE),
                intent.getStringExtra(NotificationServiceExtension.EXTRA_CUSTOM_DATA)));
    }
}
