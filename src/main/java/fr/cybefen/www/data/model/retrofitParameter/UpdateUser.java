/*
 * Holds the profile fields that Gson writes as JSON, each under the key named in its
 * @SerializedName annotation, with the birthday nested as a UserDate object under "date". One
 * constructor also sets the old and new password; the other leaves both password fields null. The
 * class has no getters, so its private fields are read only through reflection, as Gson does.
 */
package fr.cybefen.www.data.model.retrofitParameter;

import com.google.gson.annotations.SerializedName;

public class UpdateUser {
    @SerializedName("lastname")
    private String mLastName;
    
    @SerializedName("firstname")
    private String mFirstName;
    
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
    
    @SerializedName("date")
    private UserDate mUserDate;
    
    @SerializedName("old_password")
    private String mOldPassword;
    
    @SerializedName("new_password")
    private String mNewPassword;
    
    /**
     * Constructeur lors de la mise à jour du mot de passe
     */
    public UpdateUser(final String lastName, final String firstName, final String email,
                      final String phoneNumber, final String address, final String zipCode, final String city, final UserDate userDate, final String oldPassword, final String newPassword) {
        // Every argument is stored as given: nothing is checked, trimmed or copied, so a null
        // argument becomes a null field.
        mLastName = lastName;
        mFirstName = firstName;
        mEmail = email;
        mPhoneNumber = phoneNumber;
        mAddress = address;
        mZipCode = zipCode;
        mCity = city;
        mUserDate = userDate;
        mOldPassword = oldPassword;
        mNewPassword = newPassword;
    }
    
    /**
     * Lors de la mise à jour des informations utilisateur autres que le mot de passe
     */
    public UpdateUser(final String lastName, final String firstName, final String email,
                      final String phoneNumber, final String address, final String zipCode, final String city, final UserDate userDate) {
        // mOldPassword and mNewPassword stay null here; with Gson's default settings, null fields
        // are left out of the JSON, so no password keys are sent.
        mLastName = lastName;
        mFirstName = firstName;
        mEmail = email;
        mPhoneNumber = phoneNumber;
        mAddress = address;
        mZipCode = zipCode;
        mCity = city;
        mUserDate = userDate;
    }
}
