package fr.cybefen.www.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a search item's image: kind, a URL template and pixel width and height, each parsed by
 * Gson from its annotated key. getURL turns the stored template into a usable address by filling
 * in the size. The Parcel, toString and setURL all keep the raw template, so the placeholder
 * survives a round trip and the substitution happens on every read.
 */
public class Thumbnail implements Parcelable {
    @SerializedName("kind")
    private String mKind;
    
    @SerializedName("URL")
    private String mURL;
    
    @SerializedName("width")
    private int mWidth;
    
    @SerializedName("height")
    private int mHeight;
    
    public Thumbnail() {
    }
    
    /**
     * Reads kind, URL, width and height in the same order writeToParcel writes them.
     */
    protected Thumbnail(Parcel in) {
        mKind = in.readString();
        mURL = in.readString();
        mWidth = in.readInt();
        mHeight = in.readInt();
    }
    
    public String getKind() {
        return mKind;
    }
    
    public void setKind(String kind) {
        this.mKind = kind;
    }
    
    /**
     * Remplace le paramètre {size} de l'URL par la taille "thumb"
     */
    public String getURL() {
        // Serves as the fallback result when no template is stored.
        String res = "https://";
        if (!TextUtils.isEmpty(mURL)) {
            // String.replace swaps every literal "{size}" for "thumb"; for example,
            // "img/{size}/a.jpg" becomes "img/thumb/a.jpg". A URL without the placeholder comes
            // back unchanged.
            res = mURL.replace("{size}", "thumb");
        }
        return res;
    }
    
    /**
     * Stores the template as given; the "{size}" substitution happens later, in getURL.
     */
    public void setURL(String URL) {
        this.mURL = URL;
    }
    
    public int getWidth() {
        return mWidth;
    }
    
    public void setWidth(int width) {
        this.mWidth = width;
    }
    
    public int getHeight() {
        return mHeight;
    }
    
    public void setHeight(int height) {
        this.mHeight = height;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mKind);
        // Writes the raw template, not the result of getURL, so the rebuilt object still contains
        // "{size}".
        dest.writeString(mURL);
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
    }
    
    public static final Creator<Thumbnail> CREATOR = new Creator<Thumbnail>() {
        @Override
        public Thumbnail createFromParcel(Parcel in) {
            return new Thumbnail(in);
        }
        
        @Override
        public Thumbnail[] newArray(int size) {
            return new Thumbnail[size];
        }
    };
    
    @Override
    public String toString() {
        // Prints the stored template, which may still contain "{size}", rather than the
        // substituted URL.
        return "Thumbnail{"
                + "mKind='" + mKind + '\''
                + ", mURL='" + mURL + '\''
                + ", mWidth=" + mWidth
                + ", mHeight=" + mHeight
                + '}';
    }
}
