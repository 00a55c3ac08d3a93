package com.lanrovo.cmp.manager

import com.iabtcf.encoder.TCStringEncoder
import com.lanrovo.cmp.models.Purpose
import com.lanrovo.cmp.models.PurposeExternal
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.models.VendorFake
import com.lanrovo.cmp.utils.tcf.TCString
import java.time.Instant
import java.util.Locale

/**
 * TCF v2 consent strings, encoded and decoded by the served iabtcf library.
 */
object TCFManager {

    fun TCFDecoded(tcString: String): TCString? = TCString.decode(tcString)

    /**
     * Encodes the choices into a TC string and stores it with its state (3 accept all, 2 settings,
     * 1 refuse all). Each allowed external purpose gets a publisher restriction string of the
     * allowed external vendors ('1' at the position of each vendor id).
     */
    fun TCFEncoded(
        cacheManager: CacheManager, consentScreen: Int, publisherCC: String, vendorListVersion: Int,
        purposes: List<Purpose>, vendors: List<Vendor>, specialFeatures: List<Purpose>, externalPurposes: List<PurposeExternal>,
        purposesLI: List<Purpose>, vendorsLI: List<Vendor>, fakeVendors: List<VendorFake>, state: Int,
        mngPurposes: List<PurposeExternal>?, oldTCString: TCString?
    ) {
        val now = Instant.now()
        val language = cacheManager.getLanguage().takeIf { it.length == 2 } ?: Locale.getDefault().language
        val builder = TCStringEncoder.newBuilder().version(2).created(oldTCString?.created ?: now).lastUpdated(now)
            .cmpId(44).cmpVersion(57).consentScreen(consentScreen).consentLanguage(language.uppercase())
            .vendorListVersion(vendorListVersion).tcfPolicyVersion(2).publisherCC(publisherCC)
        purposes.forEach { builder.addPurposesConsent(it.id) }
        vendors.forEach { builder.addVendorConsent(it.id) }
        specialFeatures.forEach { builder.addSpecialFeatureOptIns(it.id) }
        externalPurposes.forEach { builder.addCustomPurposesConsent(it.id) }
        purposesLI.forEach { builder.addPurposesLITransparency(it.id) }
        vendorsLI.forEach { builder.addVendorLegitimateInterest(it.id) }
        val restriction = (1..(fakeVendors.maxOfOrNull { it.id } ?: 0)).joinToString("") { id -> if (fakeVendors.any { it.id == id }) "1" else "0" }
        cacheManager.saveTCFConsent(builder.encode(), state, (externalPurposes + mngPurposes.orEmpty()).associate { it.id to restriction })
    }
}
