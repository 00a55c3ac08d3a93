package com.lanrovo.cmp.models

/**
 * A vendor outside the IAB list, whose consent is kept in the private consent.
 */
class VendorFake(val id: Int, val name: String)
