package com.lanrovo.cmp.models

/**
 * An IAB purpose or special feature of the vendor list.
 */
class Purpose(val id: Int, val name: String)
