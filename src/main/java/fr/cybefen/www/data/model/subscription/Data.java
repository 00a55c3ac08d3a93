/*
 * Holds a JSON object with a kind string and a live flag, which Gson maps through the serialized
 * names, and lets it travel between Android components as a Parcel. The parcel constructor reads
 * the fields in the same order that writeToParcel writes them.
 */
package fr.cybefen.www.data.model.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Data implements Parcelable {

    @SerializedName("kind")
    private String mKind;
    @SerializedName("live")
    private boolean mLive;

    /**
     * Reads kind first, then one byte for live, where any nonzero byte means true.
     */
    protected Data(Parcel in) {
        mKind = in.readString();
        mLive = in.readByte() != 0;
    }

    public Data() {
    }

    public String getKind() {
        return mKind;
    }

    public void setKind(String kind) {
        this.mKind = kind;
    }

    public boolean isLive() {
        return mLive;
    }

    public void setLive(boolean live) {
        this.mLive = live;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mKind);
        // The boolean is stored as one byte: true becomes 1, false becomes 0.
        dest.writeByte((byte) (mLive ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Data{" +
                "mKind='" + mKind + '\'' +
                ", mLive=" + mLive +
                '}';
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
}
