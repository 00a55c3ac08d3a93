/*
 * Persists the user, the password, the theme menu and the subscriptions as strings in an encrypted
 * preferences file, with objects written as Gson JSON. The file password comes from a keystore
 * key, or from the device serial when that fails. Every read parses the JSON again, so callers get
 * a new object each time. The underlying store is static, so each new instance replaces the store
 * seen by all instances, and login state is just the presence of a stored user.
 */
package fr.cybefen.www.global;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.securepreferences.SecurePreferences;

import fr.cybefen.www.data.model.subscription.SubscriptionResponse;
import fr.cybefen.www.data.model.thema.ThemaData;
import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.tools.AppUtils;
import fr.cybefen.www.tools.KeyStoreHelper;

import java.util.List;

public class SharedPreferences {

    /**
     * The short keys "1" to "4" are stored as entries of the same file and must stay distinct.
     */
    private static final String USER_FLAG_PWD = "2";
    private static final String USER_FLAG = "1";
    private static final String THEMA_FLAG = "3";
    private static final String SUBSCRIPTION_FLAG = "4";
    private static final String FILE_NAME_FLAG = "melty_file";
    /**
     * Static, so it is shared by every instance and reassigned by each constructor call.
     */
    private static android.content.SharedPreferences mSharedPreferences;
    private Gson mGson;

    public SharedPreferences(Context context, Gson gson) {
        mSharedPreferences = new SecurePreferences(context, getPassKeyStore(context), FILE_NAME_FLAG);
        mGson = gson;
    }

    /**
     * Creates the keys, then reads the signing key; any exception is logged and falls through to
     * the serial-based password. The same password must come back on each launch for values
     * written earlier to be readable.
     */
    private String getPassKeyStore(Context context) {
        String pass = null;
        try {
            KeyStoreHelper.createKeys(context, context.getPackageName());
            pass = KeyStoreHelper.getSigningKey(context.getPackageName());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (pass == null) {
            pass = AppUtils.bitshiftEntireString(AppUtils.getDeviceSerialNumber(context));
        }
        return pass;
    }

    public UserInfo getUser() {
        String json = mSharedPreferences.getString(USER_FLAG, null);
        // A missing entry gives null, and Gson returns null for null input, so getUser is null
        // until setUser runs; isLoggedIn relies on this.
        return mGson.fromJson(json, UserInfo.class);
    }

    public void setUser(UserInfo userInfo) {
        putPref(USER_FLAG, mGson.toJson(userInfo));
    }

    public String getPassword() {
        return mSharedPreferences.getString(USER_FLAG_PWD, null);
    }

    public void setPassword(String password) {
        putPref(USER_FLAG_PWD, password);
    }

    /**
     * Reads the menu before clearing and writes it back after, so only the menu survives. If no
     * menu was stored, Gson writes the string "null", which getMenuData reads back as null.
     */
    public void clearCache() {
        List<ThemaData> data = getMenuData();
        mSharedPreferences.edit().clear().apply();
        putPref(THEMA_FLAG, mGson.toJson(data));
    }

    public List<ThemaData> getMenuData() {
        String json = mSharedPreferences.getString(THEMA_FLAG, null);
        return mGson.fromJson(json, new TypeToken<List<ThemaData>>() {
        }.getType());
    }

    public void setMenuData(List<ThemaData> data) {
        // A null list is ignored, so the previous menu stays stored.
        if (data != null) {
            putPref(THEMA_FLAG, mGson.toJson(data));
        }
    }

    public void setSubscriptionsData(SubscriptionResponse data) {
        if (data != null) {
            putPref(SUBSCRIPTION_FLAG, mGson.toJson(data));
        }
    }

    public SubscriptionResponse getSubscriptionData() {
        String json = mSharedPreferences.getString(SUBSCRIPTION_FLAG, null);
        return mGson.fromJson(json, new TypeToken<SubscriptionResponse>(){}.getType());
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * right after a put sees the new value.
     */
    private void putPref(String key, String value) {
        android.content.SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public boolean isLoggedIn(){
        return getUser() != null;
    }

}
