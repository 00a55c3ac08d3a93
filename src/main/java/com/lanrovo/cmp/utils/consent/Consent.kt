package com.lanrovo.cmp.utils.consent

import com.soltebex.util.consent.VendorConsent
import java.util.Date

/**
 * The private consent, in the TCF v1 layout that the ad SDK's VendorConsent holds (which takes the
 * consent screen and the vendor list version in the other order).
 */
class Consent(
    val version: Int, val created: Date, val updated: Date, val consentScreen: Int, val language: Language, val cmpId: Int,
    val cmpVersion: Int, val vendorListVersion: Int, val purposes: List<Int>, vendors: List<Int>, maxVendorId: Int
) : VendorConsent(version, created, updated, vendorListVersion, language, cmpId, cmpVersion, consentScreen, purposes, vendors, maxVendorId)
