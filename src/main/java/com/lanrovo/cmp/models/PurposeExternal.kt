package com.lanrovo.cmp.models

/**
 * A purpose outside the IAB list: type "MF" is a custom purpose of the TC string, "MNG" one of
 * the private consent.
 */
class PurposeExternal(val id: Int, val name: String, val type: String)
