package com.lanrovo.cmp.global

object Constants {
    object Default {
        const val APP_ID_UNAVAILABLE = -1
        /**
         * The languages the vendor list is served in, and the one used for any other.
         */
        val DEF_LANG_ARRAY = arrayOf("fr", "en")
        const val DEF_LANG = "en"
    }
}
