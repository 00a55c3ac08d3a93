/*
 * Callbacks; NetworkingManager calls onReadyToShow when consent used another vendor-list version.
 */
package com.lanrovo.cmp.listener

interface AskAgainListener {
    fun onReadyToShow()
    fun onNotReadyToShow()
}
