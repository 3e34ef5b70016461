/*
 * Filters log output against the level set in the SDK's IM config and forwards what passes to
 * android.util.Log. Each public method fixes a level and calls log, which reads the configured
 * level again on every call, so a change to the config applies from the next message on.
 */
package com.ef.imsdklib.message.common

import android.util.Log

object IMLog {
    /**
     * OFF is 0 and the other values match android.util.Log's priority constants, so a larger
     * number means a more severe message.
     */
    const val LOG_LEVEL_OFF = 0
    const val LOG_LEVEL_VERBOSE = 2
    const val LOG_LEVEL_DEBUG = 3
    const val LOG_LEVEL_INFO = 4
    const val LOG_LEVEL_WARN = 5
    const val LOG_LEVEL_ERROR = 6

    private val TAG = IMLog::class.simpleName
    @JvmStatic
    fun v(strTag: String, strInfo: String) {
        log(
            LOG_LEVEL_VERBOSE, strTag,
            strInfo
        )
    }

    @JvmStatic
    fun d(strTag: String, strInfo: String) {
        log(
            LOG_LEVEL_DEBUG, strTag,
            strInfo
        )
    }

    @JvmStatic
    fun i(strTag: String, strInfo: String) {
        log(
            LOG_LEVEL_INFO, strTag,
            strInfo
        )
    }

    @JvmStatic
    fun w(strTag: String, strInfo: String) {
        log(
            LOG_LEVEL_WARN, strTag,
            strInfo
        )
    }

    @JvmStatic
    fun e(strTag: String, strInfo: String) {
        log(
            LOG_LEVEL_ERROR, strTag,
            strInfo
        )
    }

    private fun log(logLevel: Int, strTag: String, strInfo: String) {
        // Falls back to INFO when there is no config; with INFO (4), i, w and e print, while v (2)
        // and d (3) are dropped.
        val curLogLevel = IMContext.getInstance().imConfig?.logLevel ?: LOG_LEVEL_INFO
        // This checks the configured level, so OFF turns logging off entirely.
        if (curLogLevel == LOG_LEVEL_OFF) {
            return
        }
        // Only messages at or above the configured level are printed. A configured level of OFF
        // (0) returns above, before this threshold is reached.
        if (logLevel >= curLogLevel) {
            when (logLevel) {
                LOG_LEVEL_VERBOSE -> Log.v(strTag, strInfo)
                LOG_LEVEL_DEBUG -> Log.d(strTag, strInfo)
                LOG_LEVEL_INFO -> Log.i(strTag, strInfo)
                LOG_LEVEL_WARN -> Log.w(strTag, strInfo)
                LOG_LEVEL_ERROR -> Log.e(strTag, strInfo)
                else -> Log.w(strTag, strInfo)
            }
        }
    }
}
