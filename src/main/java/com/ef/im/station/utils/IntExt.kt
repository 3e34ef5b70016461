/*
 * Formats a count as a short label that depends on the app's locale country. For "CN", 10000 to
 * 99999 is divided by 10000 and shown with one decimal followed by 万, and anything from 100000 up
 * becomes "10万+". Other countries use thousands with "k", capped at "100k+". Negative and smaller
 * values print unchanged. The companion function and the Int extension hold the same logic.
 */
package com.ef.im.station.utils

import com.ef.frame.language.MultiLanguageUtil
import com.pf.utilcode.util.NumberUtils
import com.pf.utilcode.util.Utils

class IntExt {
    companion object {
        fun handlerNum(num: Int): String = when (MultiLanguageUtil.getSetLanguageLocale(Utils.getApp()).country) {
            "CN" -> when (num) {
                in 10000..99999 -> "${NumberUtils.format(num / 10000f, 1, false)}万"
                in 100000..Int.MAX_VALUE -> "10万+"
                else -> num.toString()
            }
            else -> when (num) {
                in 1000..99999 -> "${NumberUtils.format(num / 1000f, 1, false)}k"
                in 100000..Int.MAX_VALUE -> "100k+"
                else -> num.toString()
            }
        }
    }
}

fun Int.handlerNum(): String = when (MultiLanguageUtil.getSetLanguageLocale(Utils.getApp()).country) {
    "CN" -> when (this) {
        in 10000..99999 -> "${NumberUtils.format(this / 10000f, 1, false)}万"
        in 100000..Int.MAX_VALUE -> "10万+"
        else -> toString()
    }
    else -> when (this) {
        in 1000..99999 -> "${NumberUtils.format(this / 1000f, 1, false)}k"
        in 100000..Int.MAX_VALUE -> "100k+"
        else -> toString()
    }
}
