/*
 * Gson wrapper whose "items" key holds a single LikeData object, not a list.
 */
package fr.cybefen.www.data.model.like;

import com.google.gson.annotations.SerializedName;

public class LikesReponseItem {

    @SerializedName("items") private LikeData mLikeData;

    public LikeData getLikeData() {
        return mLikeData;
    }

}
