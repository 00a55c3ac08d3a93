/*
 * Holds the ThemaData list read from the JSON key items, exposed through a getter and with no
 * setter.
 */
package fr.cybefen.www.data.model.thema;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ThemaReponse {

    @SerializedName("items")
    private ArrayList<ThemaData> mThema;

    public ThemaReponse() {

    }

    public ArrayList<ThemaData> getThema() {
        return mThema;
    }
}
