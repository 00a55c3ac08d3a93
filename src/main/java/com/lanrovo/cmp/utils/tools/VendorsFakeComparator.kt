/*
 * Sorts VendorFake entries by name regardless of letter case; Locale.ROOT keeps the lowercasing
 * independent of the device language.
 */
package com.lanrovo.cmp.utils.tools

import com.lanrovo.cmp.models.VendorFake
import java.util.Locale

class VendorsFakeComparator : Comparator<VendorFake> {
    override fun compare(first: VendorFake, second: VendorFake): Int {
        val compareString1 = first.name.toLowerCase(Locale.ROOT)
        val compareString2 = second.name.toLowerCase(Locale.ROOT)
        return compareString1.compareTo(compareString2)
    }
}
