package com.ef.common.badge

/**
 * Badge变化回调
 */
interface BadgeCountChangeListener {
    /**
     * 具体实现需要根据情况确定刷新Badge还是刷新所有数据
     * @param count 未读的数量
     * @param pos   code所在区域的索引
     */
    fun onChange(count: Int, pos: Int = 0)
}
