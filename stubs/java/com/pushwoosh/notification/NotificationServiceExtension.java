/*
 * Reads class names from the manifest's meta-data and builds them by reflection in create. receive
 * lets the app's extension handle a message first; otherwise the named factory builds the
 * notification, whose tap broadcast to NotificationOpenReceiver carries the message and its custom
 * data. open only calls startActivityForPushMessage.
 */
package com.pushwoosh.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Stand-in for the push SDK's hook on push messages (the push service is not rebuilt here): the
 * app's subclass, named in the manifest's meta-data com.pushwoosh.notification_service_extension,
 * hears each received message; unless it says it handled it, the factory's notification is shown,
 * and a tap on it (NotificationOpenReceiver) runs startActivityForPushMessage.
 */
public abstract class NotificationServiceExtension {
    static final String EXTRA_MESSAGE = "pw_message";
    static final String EXTRA_CUSTOM_DATA = "pw_custom_data";
    private static int sNotificationId;
    private Context mApplicationContext;

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    protected abstract boolean onMessageReceived(PushMessage pushMessage);

    protected abstract void startActivityForPushMessage(PushMessage pushMessage);

    public static void receive(Context context, PushMessage message) {
        NotificationServiceExtension extension = create(context, "com.pushwoosh.notification_service_extension");
        if (extension.onMessageReceived(message)) {
            return;
        }
        PushwooshNotificationFactory factory = create(context, "com.pushwoosh.notification_factory");
        factory.mApplicationContext = context;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(PushwooshNotificationFactory.CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = factory.onGenerateNotification(message);
        Intent tap = new Intent(context, NotificationOpenReceiver.class)
                .putExtra(EXTRA_MESSAGE, message.getMessage()).putExtra(EXTRA_CUSTOM_DATA, message.getCustomData());
        int id = ++sNotificationId;
        notification.contentIntent = PendingIntent.getBroadcast(context, id, tap, PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, notification);
    }

    static void open(Context context, PushMessage message) {
        NotificationServiceExtension extension = create(context, "com.pushwoosh.notification_service_extension");
        extension.startActivityForPushMessage(message);
    }

    @SuppressWarnings("unchecked")
    private static <T> T create(Context context, String key) {
        try {
            String name = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);
            T instance = (T) Class.forName(name).getDeclaredConstructor().newInstance();
            if (instance instanceof NotificationServiceExtension) {
                ((NotificationServiceExtension) instance).mApplicationContext = context.getApplicationContext();
            }
            return instance;
        } catch (Exception e) {
            throw new IllegalStateException("No " + key + " in the manifest", e);
        }
    }
}
