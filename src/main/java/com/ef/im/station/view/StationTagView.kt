/*
 * Lays out short tag labels in a wrapping row with 4dp gaps, giving each label padding and a
 * rounded background. When no colour resources are given, colours come from two matching
 * five-entry palettes, picked by how many tags already exist, and getColorRgba turns each palette
 * string into a colour. A click on any tag passes its text to the callback stored by
 * setOnTagClickListener.
 */
package com.ef.im.station.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIFloatLayout

class StationTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : QMUIFloatLayout(context, attrs, defStyleAttr) {

    init {
        setChildHorizontalSpacing(QMUIDisplayHelper.dp2px(context, 4))
        setChildVerticalSpacing(QMUIDisplayHelper.dp2px(context, 4))
    }

    fun addItem(tagName: String, textColorId: Int, bgColorId: Int, textSize: Float) {
        // The count is read before the new view is added, so the n-th tag (0-based) uses palette
        // index n % 5. The sixth tag (child = 5) reuses index 0. After removals, the index follows
        // the current count.
        val child = getChildCount()
        val tv = TextView(context)
        val dp8 = QMUIDisplayHelper.dp2px(context, 8)
        val dp2 = QMUIDisplayHelper.dp2px(context, 2)
        tv.setPadding(dp8, dp2, dp8, dp2)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        // An id of 0 means "use the palette". Any other value is read as a colour resource id.
        if (textColorId == 0) {
            tv.setTextColor(getColorRgba(textColors[child % 5]))
        } else {
            tv.setTextColor(context.resources.getColor(textColorId))
        }
        tv.text = tagName

        val drawable = GradientDrawable()
        if (bgColorId == 0) {
            drawable.setColor(getColorRgba(bgColors[child % 5]))
        } else {
            drawable.setColor(context.resources.getColor(bgColorId))
        }
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = QMUIDisplayHelper.dpToPx(20).toFloat()
        tv.setBackgroundDrawable(drawable)
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tv.setOnClickListener {
            val textView = it as TextView
            // The label's current text is sent, not a value captured when the tag was created.
            tagClickListener.invoke(textView.text.toString())
        }
        addView(tv, layoutParams)
    }

    fun addItem(tagName: String) {
        // Uses the palette colours for both text and background, at 11sp.
        addItem(tagName,0,0,11f)
    }

    fun removeItem() {
        if (childCount == 0) {
            return
        }
        // Only the most recently added tag is removed.
        removeView(getChildAt(childCount - 1))
    }


    fun clearAllItem() {
        if (childCount == 0) {
            return
        }
        removeAllViews()
    }

    fun maxNumber(num : Int){
        setMaxNumber(num)
    }

    // Parses "RGBA(r,g,b,a)" into a color int; returns 0 for out-of-range or malformed values.
    fun getColorRgba(rgba: String): Int {
        // Strips the five-character "RGBA(" prefix and the closing ")", then splits the rest on
        // commas. For "RGBA(40,73,135,0.15)", alpha becomes (0.15 * 255).toInt() = 38.
        val values = rgba.substring(5, (rgba.length - 1)).split(",")
        try {
            val r = values[0].trim().toInt()
            val g = values[1].trim().toInt()
            val b = values[2].trim().toInt()
            val a = values[3].trim().toFloat()
            if (r in 0..255 && g in 0..255 && b in 0..255 && 0.0f <= a && a <= 1.0f)
                return Color.argb((a * 255).toInt(), r, g, b)
        } catch (e: NumberFormatException) {
        }

        return 0
    }

    /**
     * Index for index, these entries share hues with textColors but use 0.15 alpha, so each tag's
     * background is a faint tint of its text colour.
     */
    val bgColors: Array<String> = arrayOf(
        "RGBA(40,73,135,0.15)",
        "RGBA(0,89,255,0.15)",
        "RGBA(0,193,123,0.15)",
        "RGBA(255,102,0,0.15)",
        "RGBA(154,59,255,0.15)"
    )

    val textColors: Array<String> = arrayOf(
        "RGBA(40,73,135,1)",
        "RGBA(0,89,255,1)",
        "RGBA(0,193,123,1)",
        "RGBA(255,102,0,1)",
        "RGBA(154,59,255,1)"
    )

    interface IOnTagClickListener {
        fun onTagClick(tagName: String)
    }

    /**
     * Defaults to doing nothing, so clicks made before a listener is set have no effect.
     */
    var tagClickListener: (String) -> Unit = {}

    fun setOnTagClickListener(e: (String) -> Unit) {
        tagClickListener = e
    }
}
