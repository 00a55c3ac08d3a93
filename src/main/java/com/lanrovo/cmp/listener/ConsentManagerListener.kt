/*
 * NetworkingManager reports each vendor list download here, on the main thread.
 */
package com.lanrovo.cmp.listener

interface ConsentManagerListener {
    fun onSuccess()
    fun onFailure(exception: Exception)
}
