/*
 * Holds three date strings from a search result's "date" object: kind, published and last_article.
 * It round-trips them through a Parcel in that fixed order. Only kind has a getter and setter; the
 * other two reach callers only through toString or after parcelling.
 */
package fr.cybefen.www.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Date implements Parcelable {
    @SerializedName("kind")
    private String mKind;
    
    @SerializedName("published")
    private String mPublished;
    
    @SerializedName("last_article")
    private String mLastArticle;
    
    /**
     * Gson can build an empty instance through this constructor and then fill the fields from the
     * JSON keys.
     */
    public Date() {
    }
    
    /**
     * Must read the fields in the same order that writeToParcel writes them; swapping two reads
     * would silently put one string into the wrong field.
     */
    protected Date(Parcel in) {
        mKind = in.readString();
        mPublished = in.readString();
        mLastArticle = in.readString();
    }
    
    public String getKind() {
        return mKind;
    }
    
    public void setKind(String kind) {
        this.mKind = kind;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order kind, published, last_article is the contract the Parcel constructor
        // relies on.
        dest.writeString(mKind);
        dest.writeString(mPublished);
        dest.writeString(mLastArticle);
    }
    
    public static final Creator<Date> CREATOR = new Creator<Date>() {
        @Override
        public Date createFromParcel(Parcel in) {
            return new Date(in);
        }
        
        @Override
        public Date[] newArray(int size) {
            return new Date[size];
        }
    };
    
    @Override
    public String toString() {
        return "Date{"
                + "mKind='" + mKind + '\''
                + ", mPublished='" + mPublished + '\''
                + ", mLastArticle='" + mLastArticle + '\''
                + '}';
    }
}
