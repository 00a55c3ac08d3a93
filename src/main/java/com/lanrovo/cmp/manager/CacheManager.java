package com.lanrovo.cmp.manager;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.iabtcf.encoder.TCStringEncoder;
import com.lanrovo.cmp.models.GoogleATP;
import com.lanrovo.cmp.models.Purpose;
import com.lanrovo.cmp.models.PurposeExternal;
import com.lanrovo.cmp.models.Vendor;
import com.lanrovo.cmp.models.VendorFake;
import com.lanrovo.cmp.utils.consent.Consent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import fr.cybefen.www.R;

/**
 * The consent tool's cache: the vendor list last downloaded, in memory, and the settings and the
 * consent, in the default shared preferences beside the IAB keys.
 */
public class CacheManager {

    private static CacheManager instance;

    private final Context context;
    private final SharedPreferences preferences;

    public ArrayList<Purpose> mIABPurposes = new ArrayList<>();
    public ArrayList<Vendor> mIABVendors = new ArrayList<>();
    public ArrayList<Purpose> mSpecialFeatures = new ArrayList<>();
    public List<PurposeExternal> mExternalPurposes = new ArrayList<>();
    public ArrayList<VendorFake> mFakeVendors = new ArrayList<>();
    public List<GoogleATP> mGoogleATP = new ArrayList<>();
    public int mVendorListVersion;
    /**
     * Checksum of the vendor list last downloaded, null before the first download.
     */
    String checksum;

    private CacheManager(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * One instance for the application context.
     */
    public static CacheManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new CacheManager(context.getApplicationContext());
        }
        return instance;
    }

    public ArrayList<Vendor> getMIABVendors() {
        return mIABVendors;
    }

    public int getMVendorListVersion() {
        return mVendorListVersion;
    }

    /**
     * The scheme, host and port the vendor list is asked from.
     */
    public String getVendorListHost() {
        return context.getString(R.string.cmp_vendor_list_host);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void saveAppId(int appId) {
        preferences.edit().putInt("CMP_AppId", appId).apply();
    }

    public void saveLanguage(String language) {
        preferences.edit().putString("CMP_Language", language).apply();
    }

    public String getLanguage() {
        return preferences.getString("CMP_Language", "");
    }

    public void saveConfig(String config) {
        preferences.edit().putString("CMP_Config", config).apply();
    }

    public void saveConfigBgResId(int resId) {
        preferences.edit().putInt("CMP_ConfigBgResId", resId).apply();
    }

    public int getConfigBgResId() {
        return preferences.getInt("CMP_ConfigBgResId", 0);
    }

    public void saveConfigConsentToolWidth(int width) {
        preferences.edit().putInt("CMP_ConfigWidth", width).apply();
    }

    public int getConfigConsentToolWidth() {
        return preferences.getInt("CMP_ConfigWidth", 0);
    }

    public void saveConfigConsentToolHeight(int height) {
        preferences.edit().putInt("CMP_ConfigHeight", height).apply();
    }

    public int getConfigConsentToolHeight() {
        return preferences.getInt("CMP_ConfigHeight", 0);
    }

    public boolean isFirstInstall() {
        return preferences.getBoolean("CMP_FirstInstall", true);
    }

    public void setFirstInstall(boolean firstInstall) {
        preferences.edit().putBoolean("CMP_FirstInstall", firstInstall).apply();
    }

    /**
     * 3 after accept all, 1 after refuse all, 2 after saved settings, 0 before any consent.
     */
    public int getStateCmp() {
        return preferences.getInt("CMP_State", 0);
    }

    /**
     * When the TC string was last written (epoch ms), 0 if never.
     */
    public long getLastUpdateDateCMP() {
        return preferences.getLong("CMP_LastUpdate", 0);
    }

    /**
     * Stores a TC string with its outcome, and the publisher restrictions of the external purposes
     * it allows (the others are removed).
     */
    public void saveTCFConsent(String tcString, int state, Map<Integer, String> restrictions) {
        SharedPreferences.Editor editor = preferences.edit().putString("IABTCF_TCString", tcString)
                .putInt("CMP_State", state).putLong("CMP_LastUpdate", System.currentTimeMillis());
        for (PurposeExternal purpose : mExternalPurposes) {
            editor.remove("IABTCF_PublisherRestrictions" + purpose.getId());
        }
        for (Map.Entry<Integer, String> restriction : restrictions.entrySet()) {
            editor.putString("IABTCF_PublisherRestrictions" + restriction.getKey(), restriction.getValue());
        }
        editor.apply();
    }

    public void saveAddtlConsent(String addtlConsent) {
        preferences.edit().putString("IABTCF_AddtlConsent", addtlConsent).apply();
    }

    /**
     * Stores the private consent as a TCF v1 consent string.
     */
    public void saveMadvertiseConsent(Consent consent) {
        TCStringEncoder.Builder builder = TCStringEncoder.newBuilder().version(consent.getVersion())
                .created(consent.getCreated().toInstant()).lastUpdated(consent.getUpdated().toInstant())
                .cmpId(consent.getCmpId()).cmpVersion(consent.getCmpVersion()).consentScreen(consent.getConsentScreen())
                .consentLanguage(consent.getLanguage().toString()).vendorListVersion(consent.getVendorListVersion());
        for (int id : consent.getPurposes()) {
            builder.addPurposesConsent(id);
        }
        for (int id : consent.getVendors()) {
            builder.addVendorConsent(id);
        }
        preferences.edit().putString("CMP_PrivateConsent", builder.encode()).apply();
    }

    /**
     * Keeps the external vendors allowed (none after refuse all).
     */
    public void saveExternalVendors(ArrayList<VendorFake> vendors) {
        preferences.edit().putString("CMP_ExternalVendors", new Gson().toJson(vendors)).apply();
    }

    /**
     * Marks the vendor list downloaded last as the one the stored consent was given on.
     */
    public void saveChecksumUpdate() {
        preferences.edit().putString("CMP_Checksum", checksum).apply();
    }

    /**
     * True when the vendor list changed since the consent was given, null if either is unknown.
     */
    public Boolean getChecksumUpdate() {
        String consented = preferences.getString("CMP_Checksum", null);
        return consented == null || checksum == null ? null : !consented.equals(checksum);
    }
}
