/*
 * Wraps one birthday string, written by Gson under "birthday" and nested as "date" in User and
 * UpdateUser. It is Parcelable, so it can be passed between Android components as a single string.
 */
package fr.cybefen.www.data.model.retrofitParameter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserDate implements Parcelable {
    
    /**
     * Android uses this to rebuild instances from a Parcel, and to size arrays of them.
     */
    public static final Creator<UserDate> CREATOR = new Creator<UserDate>() {
        @Override
        public UserDate createFromParcel(Parcel in) {
            return new UserDate(in);
        }
        
        @Override
        public UserDate[] newArray(int size) {
            return new UserDate[size];
        }
    };
    
    @SerializedName("birthday")
    private String mBirthday;
    
    public UserDate(final String birthday) {
        mBirthday = birthday;
    }
    
    /**
     * Reads the single string written by writeToParcel; a null birthday is written and read back
     * as null.
     */
    protected UserDate(final Parcel in) {
        mBirthday = in.readString();
    }
    
    public String getBirthday() {
        return mBirthday;
    }
    
    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(mBirthday);
    }
    
    @Override
    public String toString() {
        return "UserDate{"
                + "mBirthday='" + mBirthday + '\''
                + '}';
    }
}
