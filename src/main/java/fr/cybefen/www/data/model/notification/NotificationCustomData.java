package fr.cybefen.www.data.model.notification;

import com.google.gson.annotations.SerializedName;

/**
 * The custom data of a push message: the article to open and its type.
 */
public class NotificationCustomData {

    @SerializedName("id")
    private String mId;
    @SerializedName("type")
    private String mType;

    public String getId() {
        return mId;
    }

    public String getType() {
        return mType;
    }
}
