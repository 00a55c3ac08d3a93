/*
 * Groups a kind string with two Data settings, one under the JSON key push and one under mail. The
 * group is parcelable: its own kind is written first, then both Data objects are nested in the
 * same parcel.
 */
package fr.cybefen.www.data.model.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Destination implements Parcelable {

    @SerializedName("kind")
    private String mKind;
    @SerializedName("push")
    private Data mPush;
    @SerializedName("mail")
    private Data mMail;

    /**
     * Must read kind, push and mail in exactly the order writeToParcel writes them; the Data class
     * loader lets the parcel rebuild each nested object through its CREATOR.
     */
    protected Destination(Parcel in) {
        mKind = in.readString();
        mPush = in.readParcelable(Data.class.getClassLoader());
        mMail = in.readParcelable(Data.class.getClassLoader());
    }

    public Destination() {
    }

    public String getKind() {
        return mKind;
    }

    public void setKind(String kind) {
        this.mKind = kind;
    }

    public Data getPush() {
        return mPush;
    }

    public void setPush(Data push) {
        this.mPush = push;
    }

    public Data getMail() {
        return mMail;
    }

    public void setMail(Data mail) {
        this.mMail = mail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mKind);
        // Each nested Data is written with the same flags passed in here, push before mail.
        dest.writeParcelable(mPush, flags);
        dest.writeParcelable(mMail, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Destination{" +
                "mKind='" + mKind + '\'' +
                ", mPush=" + mPush +
                ", mMail=" + mMail +
                '}';
    }

    public static final Creator<Destination> CREATOR = new Creator<Destination>() {
        @Override
        public Destination createFromParcel(Parcel in) {
            return new Destination(in);
        }

        @Override
        public Destination[] newArray(int size) {
            return new Destination[size];
        }
    };
}
