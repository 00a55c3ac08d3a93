/*
 * Holds the image address found under the JSON key URL, parcels it as a single string and builds a
 * sized address from it.
 */
package fr.cybefen.www.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserThumbnail implements Parcelable {
    @SerializedName("URL")
    private String mURL;

    protected UserThumbnail(Parcel in) {
        mURL = in.readString();
    }

    public UserThumbnail() {
    }

    public String getURL() {
        return mURL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mURL);
    }

    @Override
    public String toString() {
        return "UserThumbnail{" +
                "mURL='" + mURL + '\'' +
                '}';
    }

    public static final Creator<UserThumbnail> CREATOR = new Creator<UserThumbnail>() {
        @Override
        public UserThumbnail createFromParcel(Parcel in) {
            return new UserThumbnail(in);
        }

        @Override
        public UserThumbnail[] newArray(int size) {
            return new UserThumbnail[size];
        }
    };

    /**
     * Cuts the address at the first opening brace and appends size. An address without a brace is
     * returned as is, and a null address gives the literal https:. For example, with mURL
     * a/b{w}.jpg and size 300, the prefix a/b is kept and the result is a/b300, so the text after
     * the brace is dropped.
     */
    public String getSizedURL(String size) {
        String baseURL;
        if (mURL == null)
            return "https:";
        if (!mURL.contains("{")) {
            baseURL = mURL;
        } else {
            baseURL = mURL.substring(0, mURL.indexOf("{"));
            baseURL = baseURL + size;
        }
        return baseURL;
    }
}
