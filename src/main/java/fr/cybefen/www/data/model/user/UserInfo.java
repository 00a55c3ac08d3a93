/*
 * Holds a user's profile as parsed from JSON: eleven text fields plus a nested date and thumbnail.
 * It can be passed between Android components as a Parcel. The parcel constructor and
 * writeToParcel must list all thirteen fields in the same order. A new field must be added at the
 * same position in both, or every later field would be read into the wrong place. Only id, login
 * and email have setters; the other values come from parsing or from a parcel.
 */
package fr.cybefen.www.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import fr.cybefen.www.data.model.retrofitParameter.UserDate;

public class UserInfo implements Parcelable {

    @SerializedName("id")
    private String mId;
    @SerializedName("login")
    private String mLogin;
    @SerializedName("lastname")
    private String mLastName;
    @SerializedName("firstname")
    private String mFirstName;
    @SerializedName("sex")
    private String mSex;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("phone_number")
    private String mPhoneNumber;
    @SerializedName("address")
    private String mAddress;
    @SerializedName("zipcode")
    private String mZipCode;
    @SerializedName("city")
    private String mCity;
    @SerializedName("country")
    private String mCountry;
    /**
     * Nested object from the retrofitParameter package, written and read as a Parcelable.
     */
    @SerializedName("date")
    private UserDate mUserDate;
    @SerializedName("thumbnail")
    private UserThumbnail mUserThumbnail;

    /**
     * Reads eleven strings in field order from id to country. It then reads the two nested objects
     * using their own class loaders, so each is rebuilt by its CREATOR.
     */
    protected UserInfo(Parcel in) {
        mId = in.readString();
        mLogin = in.readString();
        mLastName = in.readString();
        mFirstName = in.readString();
        mSex = in.readString();
        mEmail = in.readString();
        mPhoneNumber = in.readString();
        mAddress = in.readString();
        mZipCode = in.readString();
        mCity = in.readString();
        mCountry = in.readString();
        mUserDate = in.readParcelable(UserDate.class.getClassLoader());
        mUserThumbnail = in.readParcelable(UserThumbnail.class.getClassLoader());
    }

    public UserInfo() {
    }

    /**
     * Returns the nested thumbnail, whose getSizedURL builds an image address for a given size.
     */
    public UserThumbnail getUserThumbnail() {
        return mUserThumbnail;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getLogin() {
        return mLogin;
    }

    public void setLogin(String login) {
        this.mLogin = login;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getZipCode() {
        return mZipCode;
    }

    public String getCity() {
        return mCity;
    }

    public UserDate getUserDate() {
        return mUserDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eleven strings first and then the date and thumbnail, passing the same flags down
     * to both nested objects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mLogin);
        dest.writeString(mLastName);
        dest.writeString(mFirstName);
        dest.writeString(mSex);
        dest.writeString(mEmail);
        dest.writeString(mPhoneNumber);
        dest.writeString(mAddress);
        dest.writeString(mZipCode);
        dest.writeString(mCity);
        dest.writeString(mCountry);
        dest.writeParcelable(mUserDate, flags);
        dest.writeParcelable(mUserThumbnail, flags);
    }

    /**
     * Used by the platform to rebuild a UserInfo from a parcel and to size arrays of them.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Lists every field, including the nested objects through their own toString methods.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "mId='" + mId + '\'' +
                ", mLogin='" + mLogin + '\'' +
                ", mLastName='" + mLastName + '\'' +
                ", mFirstName='" + mFirstName + '\'' +
                ", mSex='" + mSex + '\'' +
                ", mEmail='" + mEmail + '\'' +
                ", mPhoneNumber='" + mPhoneNumber + '\'' +
                ", mAddress='" + mAddress + '\'' +
                ", mZipCode='" + mZipCode + '\'' +
                ", mCity='" + mCity + '\'' +
                ", mCountry='" + mCountry + '\'' +
                ", mUserDate=" + mUserDate +
                ", mUserThumbnail=" + mUserThumbnail +
                '}';
    }
}
