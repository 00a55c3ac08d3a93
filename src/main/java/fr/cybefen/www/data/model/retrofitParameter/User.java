/*
 * Holds six values that Gson writes as JSON under the keys in their annotations: kind, login, sex,
 * email, password, and a nested UserDate under "date". The one constructor sets all six, and there
 * are no getters or setters.
 */
package fr.cybefen.www.data.model.retrofitParameter;

import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("kind")
    private String mKind;
    
    @SerializedName("login")
    private String mLogin;
    
    @SerializedName("sex")
    private String mSex;
    
    @SerializedName("email")
    private String mEmail;
    
    @SerializedName("password")
    private String mPassword;
    
    @SerializedName("date")
    private UserDate mUserDate;
    
    public User(final String kind, final String login, final String sex, final String email, final String password, final UserDate userDate) {
        mKind = kind;
        mLogin = login;
        mSex = sex;
        mEmail = email;
        mPassword = password;
        mUserDate = userDate;
    }
}
