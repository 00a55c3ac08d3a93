/*
 * Fetches the vendor list on a worker thread, parses it into the CacheManager's public lists,
 * version and checksum, then posts one callback to the main thread. saveVendorList finishes before
 * any callback runs, so listeners already see the new cache.
 */
package com.lanrovo.cmp.manager

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lanrovo.cmp.listener.AskAgainListener
import com.lanrovo.cmp.listener.ConsentManagerListener
import com.lanrovo.cmp.models.GoogleATP
import com.lanrovo.cmp.models.Purpose
import com.lanrovo.cmp.models.PurposeExternal
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.models.VendorFake
import com.lanrovo.cmp.utils.request.BuildURL
import com.lanrovo.cmp.utils.tcf.TCString
import com.lanrovo.cmp.utils.tools.GlobalUtils
import com.lanrovo.cmp.utils.tools.VendorsComparator
import com.lanrovo.cmp.utils.tools.VendorsFakeComparator
import java.math.BigInteger
import java.net.URL
import java.security.MessageDigest

/**
 * Downloads the vendor list at the path that BuildURL builds, from the host of the CacheManager's
 * setting, into the CacheManager; the listeners are called on the main thread.
 */
class NetworkingManager(
    private val cacheManager: CacheManager,
    private val consentManagerListener: ConsentManagerListener?,
    private val askAgainListener: AskAgainListener?,
    private val language: String,
    private val appId: Int
) {

    fun startRefresh(tcString: TCString?, showCmp: Boolean) {
        val mainHandler = Handler(Looper.getMainLooper())
        Thread {
            try {
                // Only the path and query (URL.file) of BuildURL's address are kept; scheme, host
                // and port come from the cached host setting. readText blocks, which is why this
                // runs off the main thread.
                saveVendorList(URL(cacheManager.vendorListHost + URL(BuildURL(language, appId).getURL()).file).readText())
                // Reached only when download and parsing both succeeded; any throw skips to the
                // catch.
                mainHandler.post {
                    // A consent given on another version of the vendor list is asked again.
                    if (showCmp && tcString != null && tcString.vendorListVersion != cacheManager.mVendorListVersion) {
                        // Needs showCmp and a decoded consent; a null listener means nothing is
                        // called at all.
                        askAgainListener?.onReadyToShow()
                    } else {
                        consentManagerListener?.onSuccess()
                    }
                }
            } catch (exception: Exception) {
                // Network and parsing errors both land here; CacheManager fields assigned before
                // the throw keep their new values.
                GlobalUtils.logErrorMessage("Could not load the vendor list: $exception")
                mainHandler.post { consentManagerListener?.onFailure(exception) }
            }
        }.start()
    }

    /**
     * Reads a vendor list: version, then maps by id of purposes, specialFeatures, vendors,
     * externalPurposes, fakeVendors and googleATP.
     */
    private fun saveVendorList(body: String) {
        val list = JsonParser.parseString(body).asJsonObject
        // Parses each entry's value under key into type, in JSON order; the keys (ids) are
        // dropped. A missing key throws, which ends in the catch of startRefresh.
        fun <T> values(key: String, type: Class<T>) = list.getAsJsonObject(key).entrySet().mapTo(ArrayList()) { Gson().fromJson(it.value, type) }
        cacheManager.mVendorListVersion = list.get("vendorListVersion").asInt
        cacheManager.mIABPurposes = values("purposes", Purpose::class.java)
        cacheManager.mSpecialFeatures = values("specialFeatures", Purpose::class.java)
        // Vendors and fake vendors are sorted by their comparators; the other lists keep JSON
        // order.
        cacheManager.mIABVendors = values("vendors", Vendor::class.java).apply { sortWith(VendorsComparator()) }
        cacheManager.mExternalPurposes = values("externalPurposes", PurposeExternal::class.java)
        cacheManager.mFakeVendors = values("fakeVendors", VendorFake::class.java).apply { sortWith(VendorsFakeComparator()) }
        cacheManager.mGoogleATP = values("googleATP", GoogleATP::class.java)
        // SHA-256 of the body's UTF-8 bytes as unsigned hex; leading zero digits are dropped, so
        // it can be shorter than 64 characters. CacheManager compares it with the checksum saved
        // alongside the consent.
        cacheManager.checksum = BigInteger(1, MessageDigest.getInstance("SHA-256").digest(body.toByteArray())).toString(16)
    }
}
