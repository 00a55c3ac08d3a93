package com.lanrovo.cmp.utils.consent

import android.content.Context
import com.lanrovo.cmp.manager.CacheManager
import com.lanrovo.cmp.models.PurposeExternal
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.models.VendorFake
import java.util.Date
import java.util.Locale

/**
 * This class allows access to the cache to save or retrieve current the consent.
 */
class ConsentHandler private constructor(context: Context) {

    /**
     * Set to null by resetManager, which also drops the shared instance, so the next getInstance
     * call builds a new handler.
     */
    private var mCache: CacheManager? = CacheManager.getInstance(context)

    fun getCurrentConsent(consentScreen: Int, allowedPurposes: List<Int>, allowedVendors: List<Int>): Consent {
        val now = Date()

        // If Language rejects the device locale's code with IllegalArgumentException, "en" is used
        // instead.
        val language = try {
            Language(Locale.getDefault().language.toString())
        } catch (e: IllegalArgumentException) {
            Language("en")
        }

        // Any failure reading the cached vendor list version gives 0 instead of aborting the
        // consent.
        val vendorListVersion = try { mCache!!.getMVendorListVersion() } catch (e: Exception) { 0 }
        // Is 0 when no vendors are cached or reading them fails.
        val maxVendorId = getCurrentMaxVendorId()

        // Both timestamps are taken at the time of this call.
        return Consent(1, now, Date(), consentScreen, language, 44, 57, vendorListVersion, allowedPurposes, allowedVendors, maxVendorId)
    }

    fun getVendorsFake(allowedMadvertiseVendors: ArrayList<VendorFake>): ArrayList<Int> {
        val allowedVendors = arrayListOf<Int>()
        // For an empty input the range 0..-1 is empty, so an empty list is returned.
        for (i in 0..(allowedMadvertiseVendors.size - 1)) {
            allowedVendors.add(allowedMadvertiseVendors[i].id)
        }
        return allowedVendors
    }

    fun getPurposesFake(allowedMadvertisePurposes: ArrayList<PurposeExternal>): ArrayList<Int> {
        val allowedPurposes = arrayListOf<Int>()
        for (i in 0..(allowedMadvertisePurposes.size - 1)) {
            allowedPurposes.add(allowedMadvertisePurposes[i].id)
        }
        return allowedPurposes
    }

    /**
     * Saves the fake consent generated internally by Madvertise CMP
     *
     * @param consentScreen the consent screen where this consent was requested
     * @param allowedMadvertiseVendors the vendors list that has been accepted by the user
     * @param allowedMadvertisePurposes the purposes list that has been accepted by the user
     */
    fun saveMAdvertiseConsent(consentScreen: Int,
                              allowedMadvertiseVendors: ArrayList<VendorFake>,
                              allowedMadvertisePurposes: ArrayList<PurposeExternal>) {
        // Inputs are reduced to id lists and passed with purposes before vendors, matching
        // getCurrentConsent's parameter order.
        mCache!!.saveMadvertiseConsent(getCurrentConsent(consentScreen,
                getPurposesFake(allowedMadvertisePurposes), getVendorsFake(allowedMadvertiseVendors)))
    }

    private fun getCurrentMaxVendorId(): Int {
        var maxVendorId = 0
        val vendors = try { mCache!!.getMIABVendors() } catch (e: Exception) { arrayListOf<Vendor>() }

        // For example, vendor ids 3, 12 and 7 give 12.
        vendors.forEach { vendor -> if (maxVendorId < vendor.id) maxVendorId = vendor.id }

        return maxVendorId
    }

    fun resetManager() {
        mCache = null
        sInstance = null
    }

    companion object {
        private var sInstance: ConsentHandler? = null

        /**
         * Gets the unique instance of this class.
         *
         * @return a {@code ConsentHandler}, instanciated on the first call and the same for each call
         */
        fun getInstance(context: Context): ConsentHandler {
            // Only the context from the first call is used; later contexts are ignored until
            // resetManager runs.
            if (sInstance == null) {
                sInstance = ConsentHandler(context)
            }
            return sInstance!!
        }
    }
}
