package fr.cybefen.www.notification;

import android.content.Intent;

import com.pushwoosh.notification.NotificationServiceExtension;
import com.pushwoosh.notification.PushMessage;

import fr.cybefen.www.MeltyApplication;
import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.data.model.notification.NotificationCustomData;
import fr.cybefen.www.ui.activity.SplashActivity;

/**
 * Service which receive a push notification message.
 */

public class MeltyNotificationServiceExtension extends NotificationServiceExtension {

    /*
     * Key used in extras.
     */
    public static final String TAG_ARTICLE_TYPE = "TAG_ARTICLE_TYPE";

    @Override
    protected boolean onMessageReceived(PushMessage pushMessage) {
        //Return false to show notification on public notification bar
        return false;
    }

    @Override
    protected void startActivityForPushMessage(PushMessage pushMessage) {
        //Generated custom push data object
        NotificationCustomData customData = ((MeltyApplication) getApplicationContext()).getGson()
                .fromJson(pushMessage.getCustomData(), NotificationCustomData.class);
        // The splash screen receives the article id and the type, and SplashPresenter reads the
        // same keys.
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        // A push without custom data opens the app on its start screen.
        intent.putExtra(MenuThemaHolder.TAG_ID, customData == null ? null : customData.getId());
        // Only the "quiz" type maps to the multiple-choice article type; any other type, or none,
        // opens as a plain article.
        intent.putExtra(TAG_ARTICLE_TYPE, customData != null && "quiz".equals(customData.getType()) ? "Article<MultipleChoice>" : "Article");
        // CLEAR_TOP removes activities above an existing splash; NEW_TASK is required when
        // starting from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        getApplicationContext().startActivity(intent);
    }
}
