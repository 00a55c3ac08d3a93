/*
 * Models one entry of a search response's "items" array. It combines scalar fields with four
 * nested Parcelable objects: Date, Thumbnail, Thema and Social. Gson fills the fields from JSON,
 * and setSubscribed sets the subscription flag after parsing. writeToParcel and the Parcel
 * constructor walk the same ten fields in the same order, so the item and its nested objects
 * survive being passed between Android components.
 */
package fr.cybefen.www.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * SearchItem est un objet du tableau items du json.
 */
public class SearchItem implements Parcelable {
    /**
     * Used by Parcel.createTypedArrayList in SearchResponse to rebuild each item of its list.
     */
    public static final Creator<SearchItem> CREATOR = new Creator<SearchItem>() {
        @Override
        public SearchItem createFromParcel(final Parcel in) {
            return new SearchItem(in);
        }
        
        @Override
        public SearchItem[] newArray(final int size) {
            return new SearchItem[size];
        }
    };
    
    @SerializedName("kind")
    private String mKind;
    
    @SerializedName("URL")
    private String mURL;
    
    /**
     * Stays 0 when the JSON has no "id" key, because int fields cannot be null.
     */
    @SerializedName("id")
    private int mId;
    
    @SerializedName("name")
    private String mName;
    
    @SerializedName("description")
    private String mDescription;
    
    @SerializedName("date")
    private Date mDate;
    
    @SerializedName("thumbnail")
    private Thumbnail mThumbnail;
    
    @SerializedName("thema")
    private Thema mThema;
    
    @SerializedName("social")
    private Social mSocial;
    
    /**
     * Has no annotation, so Gson maps it under its own field name "isSubscribed". It is also
     * parcelled as one byte.
     */
    private boolean isSubscribed;
    
    public SearchItem() {
    }
    
    /**
     * Builds an item that carries only an id, parsed from text; for example, "42" gives mId 42. A
     * null or non-numeric string makes Integer.parseInt throw NumberFormatException.
     */
    public SearchItem(final String id) {
        setId(Integer.parseInt(id));
    }
    
    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Each nested object is
     * read with its own class's loader, and a nested field that was null when written comes back
     * null.
     */
    protected SearchItem(final Parcel in) {
        mKind = in.readString();
        mURL = in.readString();
        mId = in.readInt();
        mName = in.readString();
        mDescription = in.readString();
        mDate = in.readParcelable(Date.class.getClassLoader());
        mThumbnail = in.readParcelable(Thumbnail.class.getClassLoader());
        mThema = in.readParcelable(Thema.class.getClassLoader());
        mSocial = in.readParcelable(Social.class.getClassLoader());
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        isSubscribed = in.readByte() != 0;
    }
    
    public String getKind() {
        return mKind;
    }
    
    public void setKind(final String kind) {
        this.mKind = kind;
    }
    
    public String getURL() {
        return mURL;
    }
    
    public void setURL(final String URL) {
        this.mURL = URL;
    }
    
    public int getId() {
        return mId;
    }
    
    public void setId(final int id) {
        this.mId = id;
    }
    
    public String getName() {
        return mName;
    }
    
    public void setName(final String name) {
        this.mName = name;
    }
    
    /**
     * The description has a getter but no setter, so only Gson or the Parcel constructor fills it.
     */
    public String getDescription() {
        return mDescription;
    }
    
    public Date getDate() {
        return mDate;
    }
    
    public void setDate(final Date date) {
        this.mDate = date;
    }
    
    public Thumbnail getThumbnail() {
        return mThumbnail;
    }
    
    public void setThumbnail(final Thumbnail thumbnail) {
        this.mThumbnail = thumbnail;
    }
    
    public Thema getThema() {
        return mThema;
    }
    
    public void setThema(final Thema thema) {
        this.mThema = thema;
    }
    
    /**
     * Social has a getter but no setter here, unlike Date, Thumbnail and Thema.
     */
    public Social getSocial() {
        return mSocial;
    }
    
    public boolean isSubscribed() {
        return isSubscribed;
    }
    
    public void setSubscribed(final boolean subscribed) {
        isSubscribed = subscribed;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(mKind);
        dest.writeString(mURL);
        dest.writeInt(mId);
        dest.writeString(mName);
        dest.writeString(mDescription);
        // The nested objects are written with their class names, and readParcelable uses those
        // names to pick each class's CREATOR.
        dest.writeParcelable(mDate, flags);
        dest.writeParcelable(mThumbnail, flags);
        dest.writeParcelable(mThema, flags);
        dest.writeParcelable(mSocial, flags);
        // The flag is stored as a byte: 1 for true, 0 for false.
        dest.writeByte((byte) (isSubscribed ? 1 : 0));
    }
    
    @Override
    public String toString() {
        return "SearchItem{"
                + "mKind='" + mKind + '\''
                + ", mURL='" + mURL + '\''
                + ", mId=" + mId
                + ", mName='" + mName + '\''
                + ", mDescription='" + mDescription + '\''
                + ", mDate=" + mDate
                + ", mThumbnail=" + mThumbnail
                + ", mThema=" + mThema
                + ", mSocial=" + mSocial
                + ", isSubscribed=" + isSubscribed
                + '}';
    }
}
