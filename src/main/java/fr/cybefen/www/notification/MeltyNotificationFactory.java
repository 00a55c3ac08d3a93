/*
 * Notification factory whose generation step hands every push message unchanged to the Pushwoosh
 * default factory, so pushes are rendered exactly as the library renders them.
 */
package fr.cybefen.www.notification;

import android.app.Notification;

import com.pushwoosh.notification.PushMessage;
import com.pushwoosh.notification.PushwooshNotificationFactory;

public class MeltyNotificationFactory extends PushwooshNotificationFactory {

    @Override
    public Notification onGenerateNotification(PushMessage pushMessage) {
        return super.onGenerateNotification(pushMessage);
    }
}
