package fr.cybefen.www.data.model.thema;

import com.google.gson.annotations.SerializedName;

/**
 * A thema of the menu, as the API lists it and as the menu is stored.
 */
public class ThemaData {

    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mName;

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
