/*
 * A single callback for a request to show the privacy policy.
 */
package com.lanrovo.cmp.listener

interface OnPrivacyPolicyRequestedListener {
    fun onPrivacyPolicyRequested()
}
