/*
 * Two callbacks telling a caller whether the consent tool is ready.
 */
package com.lanrovo.cmp.listener

interface OnCMPIsReadyListener {
    fun onReady()
    fun onNotReady()
}
