/*
 * Models one pattern cell with its center, radius and hit flag, and tests whether a touch point
 * lands within its reach.
 */
package com.cydevio.security.moblie.patternlocker

data class CellBean(
    val id: Int,
    val x: Float,
    val y: Float,
    val radius: Float,
    var isHit: Boolean = false
) {
    fun of(x: Float, y: Float, enableSkip: Boolean): Boolean {
        val dx = this.x - x
        val dy = this.y - y
        // Without skip the reach widens by half, so radius 10 accepts a touch up to 15 away from
        // the center.
        val minDistance = if (enableSkip) radius else radius * 1.5f
        return Math.sqrt((dx * dx + dy * dy).toDouble()) <= minDistance
    }
}
