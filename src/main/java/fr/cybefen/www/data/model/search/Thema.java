/*
 * Describes the theme attached to a search item: kind, articles_URL, a numeric id, URL and name,
 * each mapped by Gson from its annotated key. All five fields go through a Parcel in one fixed
 * order. Four of them have getters and setters, while mArticlesURL has none, so it is visible only
 * through toString or after parcelling.
 */
package fr.cybefen.www.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Thema implements Parcelable {
    @SerializedName("kind")
    private String mKind;
    
    /**
     * Filled only by Gson or the Parcel constructor, since no method reads or sets it.
     */
    @SerializedName("articles_URL")
    private String mArticlesURL;
    
    /**
     * Stays 0 when the JSON has no "id" key.
     */
    @SerializedName("id")
    private int mId;
    
    @SerializedName("URL")
    private String mURL;
    
    @SerializedName("name")
    private String mName;
    
    public Thema() {
    }
    
    /**
     * Reads kind, articles URL, id, URL and name in the order writeToParcel writes them. The two
     * URL strings sit apart, with the int between them, so a mismatch in order would shift every
     * later value.
     */
    protected Thema(Parcel in) {
        mKind = in.readString();
        mArticlesURL = in.readString();
        mId = in.readInt();
        mURL = in.readString();
        mName = in.readString();
    }
    
    public String getKind() {
        return mKind;
    }
    
    public void setKind(String kind) {
        this.mKind = kind;
    }
    
    public int getId() {
        return mId;
    }
    
    public void setId(int id) {
        this.mId = id;
    }
    
    public String getURL() {
        return mURL;
    }
    
    public void setURL(String URL) {
        this.mURL = URL;
    }
    
    public String getName() {
        return mName;
    }
    
    public void setName(String name) {
        this.mName = name;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the one the Parcel constructor depends on; adding a field means
        // adding it at the same position in both methods.
        dest.writeString(mKind);
        dest.writeString(mArticlesURL);
        dest.writeInt(mId);
        dest.writeString(mURL);
        dest.writeString(mName);
    }
    
    /**
     * Rebuilds a Thema from a Parcel through the protected constructor, and makes typed arrays of
     * Thema.
     */
    public static final Creator<Thema> CREATOR = new Creator<Thema>() {
        @Override
        public Thema createFromParcel(Parcel in) {
            return new Thema(in);
        }
        
        @Override
        public Thema[] newArray(int size) {
            return new Thema[size];
        }
    };
    
    @Override
    public String toString() {
        return "Thema{"
                + "mKind='" + mKind + '\''
                + ", mArticlesURL='" + mArticlesURL + '\''
                + ", mId=" + mId
                + ", mURL='" + mURL + '\''
                + ", mName='" + mName + '\''
                + '}';
    }
}
