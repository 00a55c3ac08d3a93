/*
 * Filters for the consent choices: external purposes by type MF or MNG, and legitimate-interest
 * purposes and vendors, with null lists counting as empty.
 */
package com.lanrovo.cmp.utils.tools

import com.lanrovo.cmp.models.Purpose
import com.lanrovo.cmp.models.PurposeExternal
import com.lanrovo.cmp.models.Vendor

object SimpleUtils {
    fun getListMFPurposes(purposes: List<PurposeExternal>): ArrayList<PurposeExternal> = purposes.filterTo(ArrayList()) { it.type == "MF" }

    fun getListMNGPurposes(purposes: List<PurposeExternal>): ArrayList<PurposeExternal> = purposes.filterTo(ArrayList()) { it.type == "MNG" }

    /**
     * The purposes that at least one of the vendors uses on legitimate interest.
     */
    fun getListPurposeLG(purposes: List<Purpose>?, vendors: List<Vendor>?): ArrayList<Purpose> =
        purposes.orEmpty().filterTo(ArrayList()) { purpose -> vendors.orEmpty().any { purpose.id in it.legIntPurposes } }

    /**
     * legIntPurposes [2] keeps the vendor, and an empty list drops it.
     */
    fun getListVendorsLG(vendors: List<Vendor>?): ArrayList<Vendor> = vendors.orEmpty().filterTo(ArrayList()) { it.legIntPurposes.isNotEmpty() }

    /**
     * Matches by id only, so any vendor with that id counts.
     */
    fun containsVendorWithID(vendors: ArrayList<Vendor>, id: Int): Boolean = vendors.any { it.id == id }
}
