/*
 * Holds the social counters of a search item: a kind string plus two ints read from "likes" and
 * "facebook". When a key is missing from the JSON, its count stays 0. All three values are
 * parcelled in the fixed order kind, likes, facebook, and the Parcel constructor reads them back
 * in that order.
 */
package fr.cybefen.www.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Social implements Parcelable {
    @SerializedName("kind")
    private String mKind;
    
    @SerializedName("likes")
    private int mLikes;
    
    @SerializedName("facebook")
    private int mFacebook;
    
    /**
     * Gson can use this constructor to create the object before filling its fields; the counts
     * start at 0.
     */
    public Social() {
    }
    
    /**
     * The read order must match writeToParcel exactly; reading the ints before the string would
     * misread the Parcel.
     */
    protected Social(Parcel in) {
        mKind = in.readString();
        mLikes = in.readInt();
        mFacebook = in.readInt();
    }
    
    public String getKind() {
        return mKind;
    }
    
    public void setKind(String kind) {
        this.mKind = kind;
    }
    
    public int getLikes() {
        return mLikes;
    }
    
    public void setLikes(int likes) {
        this.mLikes = likes;
    }
    
    public int getFacebook() {
        return mFacebook;
    }
    
    public void setFacebook(int facebook) {
        this.mFacebook = facebook;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // An int is written with writeInt and read with readInt, so each count keeps the full int
        // range after the round trip.
        dest.writeString(mKind);
        dest.writeInt(mLikes);
        dest.writeInt(mFacebook);
    }
    
    /**
     * SearchItem's Parcel constructor passes Social's class loader to readParcelable, which then
     * uses this CREATOR.
     */
    public static final Creator<Social> CREATOR = new Creator<Social>() {
        @Override
        public Social createFromParcel(Parcel in) {
            return new Social(in);
        }
        
        @Override
        public Social[] newArray(int size) {
            return new Social[size];
        }
    };
    
    @Override
    public String toString() {
        return "Social{"
                + "mKind='" + mKind + '\''
                + ", mLikes=" + mLikes
                + ", mFacebook=" + mFacebook
                + '}';
    }
}
