package com.lanrovo.cmp.models

/**
 * A Google ad technology provider, listed in the Additional Consent string.
 */
class GoogleATP(val id: Int)
