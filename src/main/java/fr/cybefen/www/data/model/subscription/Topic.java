/*
 * Holds what a subscription follows, as Gson reads it from JSON ("kind", "id", "name",
 * "description"), and can pass through a Parcel. The id is an int here, unlike Item's string id.
 * Strings and the int are written and read back in one fixed order: kind, id, name, description.
 */
package fr.cybefen.www.data.model.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * What a subscription follows: a folder or a campaign, with its name and description.
 */
public class Topic implements Parcelable {

    @SerializedName("kind")
    private String mKind;
    @SerializedName("id")
    private int mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("description")
    private String mDescription;

    /**
     * Must read kind, id, name, description in the same order writeToParcel writes them; any
     * change to that order has to be made on both sides.
     */
    protected Topic(Parcel in) {
        mKind = in.readString();
        mId = in.readInt();
        mName = in.readString();
        mDescription = in.readString();
    }

    public Topic() {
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

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mKind);
        // The id goes in as a plain int, so the null-or-missing case has already become 0 by this
        // point.
        dest.writeInt(mId);
        dest.writeString(mName);
        dest.writeString(mDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when it rebuilds a Topic, for example when Item reads it
     * back through readParcelable.
     */
    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };
}
