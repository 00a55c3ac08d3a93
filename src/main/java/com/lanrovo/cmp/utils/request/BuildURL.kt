/*
 * Builds the vendor-list download address once, at construction, by filling the {appid} and
 * {language} placeholders of a fixed template, so getURL just returns the stored string.
 */
package com.lanrovo.cmp.utils.request

import com.lanrovo.cmp.global.Constants
import java.util.Locale

class BuildURL(language: String, appId: Int) {
    var baseURL: String = "https://dispatcher.vendors.example/cmp/vendor-list-v2-{appid}-{language}.json"

    init {
        baseURL = baseURL.replace("{appid}", appId.toString())
        // A language shorter than two characters falls back to the device locale's language;
        // either candidate is used only if DEF_LANG_ARRAY contains it, otherwise DEF_LANG fills
        // the placeholder.
        baseURL = if (language.isNullOrEmpty() || language.length < 2) {
            if (Constants.Default.DEF_LANG_ARRAY.contains(Locale.getDefault().language.toLowerCase(Locale.getDefault())))
                baseURL.replace("{language}", Locale.getDefault().language.toLowerCase(Locale.getDefault()))
            else
                baseURL.replace("{language}", Constants.Default.DEF_LANG)
        } else {
            if (Constants.Default.DEF_LANG_ARRAY.contains(language))
                baseURL.replace("{language}", language.toLowerCase(Locale.getDefault()))
            else
                baseURL.replace("{language}", Constants.Default.DEF_LANG)
        }
    }

    fun getURL(): String {
        return baseURL
    }
}
