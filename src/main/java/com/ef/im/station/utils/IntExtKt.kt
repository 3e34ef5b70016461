package com.ef.im.station.utils

import com.ef.frame.language.MultiLanguageUtil
import com.pf.utilcode.util.NumberUtils
import com.pf.utilcode.util.Utils

/**
 * Same rules as IntExt.handlerNum. Elsewhere 1500 becomes 1.5k, 100000 and above shows "100k+",
 * and negatives print as plain digits.
 */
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
