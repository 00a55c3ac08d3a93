/*
 * Callbacks for a TC string rewritten by accept all or refuse all.
 */
package com.lanrovo.cmp.listener

interface OnTCFConsentStringDidChange {
    fun didAcceptAllTcfConsentString()
    fun didRefuseAllTcfConsentString()
}
