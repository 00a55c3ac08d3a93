/*
 * Holds one subscription as Gson reads it from JSON ("kind", "id", "topic", "destination") and
 * lets it travel between screens as a Parcelable. writeToParcel writes the two strings and then
 * the nested Topic and Destination parcelables. The Parcel constructor reads them back in that
 * same order, and CREATOR calls that constructor.
 */
package fr.cybefen.www.data.model.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One subscription of the user: a topic (a folder or a campaign) and where its alerts go.
 */
public class Item implements Parcelable {

    @SerializedName("kind")
    private String mKind;
    @SerializedName("id")
    private String mId;
    @SerializedName("topic")
    private Topic mTopic;
    @SerializedName("destination")
    private Destination mDestination;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a change to one order without
     * the other shifts every later field.
     */
    protected Item(Parcel in) {
        mKind = in.readString();
        mId = in.readString();
        // The nested objects need their own class loader so that Parcel can find their CREATOR
        // fields; an empty slot reads back as null.
        mTopic = in.readParcelable(Topic.class.getClassLoader());
        mDestination = in.readParcelable(Destination.class.getClassLoader());
    }

    /**
     * Gson and callers use this empty constructor, then fill the fields by hand or from JSON.
     */
    public Item() {
    }

    public void setKind(String kind) {
        this.mKind = kind;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public Topic getTopic() {
        return mTopic;
    }

    public void setTopic(Topic topic) {
        this.mTopic = topic;
    }

    public Destination getDestination() {
        return mDestination;
    }

    public void setDestination(Destination destination) {
        this.mDestination = destination;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mKind);
        dest.writeString(mId);
        // The flags are passed on to the nested objects so they write themselves under the same
        // conditions.
        dest.writeParcelable(mTopic, flags);
        dest.writeParcelable(mDestination, flags);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild an Item from a Parcel; without it,
     * unparcelling fails.
     */
    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
