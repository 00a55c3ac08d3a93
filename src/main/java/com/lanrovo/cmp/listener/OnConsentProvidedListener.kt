/*
 * Callbacks with the button that gave consent, or an error text.
 */
package com.lanrovo.cmp.listener

interface OnConsentProvidedListener {
    fun consentProvided(button: String)
    fun consentFailed(error: String)
}
