/*
 * Holds a kind string and a list of Item entries parsed from the items JSON array, and carries
 * both across a Parcel by writing the kind and then the list.
 */
package fr.cybefen.www.data.model.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionResponse implements Parcelable {

    @SerializedName("kind")
    private String mKind;
    /**
     * Starts as an empty list, so a default-built instance returns an empty list rather than null
     * until setItems replaces it.
     */
    @SerializedName("items")
    private List<Item> mItems = new ArrayList<>();

    /**
     * Builds a new list and fills it with readList, which needs Item's class loader to recreate
     * each element written by writeList.
     */
    protected SubscriptionResponse(Parcel in) {
        mKind = in.readString();
        mItems = new ArrayList();
        in.readList(mItems, Item.class.getClassLoader());
    }

    public SubscriptionResponse() {
    }

    public String getKind() {
        return mKind;
    }

    public void setKind(String kind) {
        this.mKind = kind;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object.
     */
    public List<Item> getItems() {
        return mItems;
    }

    public void setItems(List<Item> items) {
        this.mItems = items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mKind);
        dest.writeList(mItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SubscriptionResponse{" +
                "mKind='" + mKind + '\'' +
                ", mItems=" + mItems +
                '}';
    }

    public static final Creator<SubscriptionResponse> CREATOR = new Creator<SubscriptionResponse>() {
        @Override
        public SubscriptionResponse createFromParcel(Parcel in) {
            return new SubscriptionResponse(in);
        }

        @Override
        public SubscriptionResponse[] newArray(int size) {
            return new SubscriptionResponse[size];
        }
    };
}
