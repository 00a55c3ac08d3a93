package com.lanrovo.cmp.models

/**
 * An IAB vendor of the vendor list, with the purposes it uses on legitimate interest.
 */
class Vendor(val id: Int, val name: String, val legIntPurposes: List<Int>)
