package com.lanrovo.cmp.utils.tools

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.lanrovo.cmp.global.ConsentToolConfiguration
import com.lanrovo.cmp.manager.ConsentManager
import java.util.Calendar

object GlobalUtils {
    private const val TAG = "CMP"

    /**
     * Logs only while the debug mode is on.
     */
    fun printLog(message: String) {
        if (ConsentManager.sharedInstance.isDebugModeEnable) Log.d(TAG, message)
    }

    fun logErrorMessage(message: String) {
        Log.e(TAG, message)
    }

    fun getConfigString(context: Context, configuration: ConsentToolConfiguration): String = Gson().toJson(configuration)

    /**
     * True once now is at least the given number of calendar months after from (both epoch ms).
     */
    fun didReachMonthDifference(months: Int, from: Long, now: Long): Boolean {
        val due = Calendar.getInstance().apply { timeInMillis = from; add(Calendar.MONTH, months) }
        return now >= due.timeInMillis
    }
}
