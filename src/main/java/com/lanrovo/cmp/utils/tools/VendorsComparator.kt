/*
 * Orders Vendor objects by name, lowercasing both with Locale.ROOT first, so "alpha" sorts before
 * "Beta".
 */
package com.lanrovo.cmp.utils.tools

import com.lanrovo.cmp.models.Vendor
import java.util.Locale

class VendorsComparator : Comparator<Vendor> {
    override fun compare(first: Vendor, second: Vendor): Int {
        val compareString1 = first.name.toLowerCase(Locale.ROOT)
        val compareString2 = second.name.toLowerCase(Locale.ROOT)
        return compareString1.compareTo(compareString2)
    }
}
