package com.ef.common.badge

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.ef.model.event.UpdateBadgeViewEvent
import com.ef.util.AppMenuGnqxUtil
import com.jaltatec.service.Registry
import com.pf.utilcode.util.LogUtils
import com.pf.utilcode.util.ReflectUtils
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.greenrobot.eventbus.EventBus

/*
    1. 此类的主要功能是获取整个应用或者某个应用、模块下的角标计数。
    2. 其中 registerNodeBadgeObtain 主要是向 ${badgeObtainClassNameMap} 中注册 id 与 IBadgeObtain 实现类的对应关系。存放全路径的类名。
    3. 其中 cacheBadgeCount 主要是缓存 id 与角标个数的对应关系。
    4. 其中 groupMap 主要是初始化的时候，根据 Registry 中的各菜单项关系构建的一幅有向图数据结构，用来根据父节点进行角标的统计。
    5. 其中 clearBadge 可根据父节点清除所有的角标。
    6. 可根据父节点，通过 ${groupMap.get(nodeId)} 得到所有子节点。
    7. 某个角标可通过两种形式获取：
        a: Registry 中的配置编号，此节点对应的 ${badgeObtainClassNameMap.get} 获取
        b: 继承 IBadgeObtain 的 BadgeObtain 实现 getBadgeCount() 获得。

 */


class BadgeManager {
    companion object {
        const val BADGE_TYPE_MESSAGE = "message"
        const val BADGE_TYPE_TXL = "txl"
        const val BADGE_TYPE_ZONE = "tansuo"
        const val BADGE_TYPE_NEWS = "zixun"

        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BadgeManager()
        }

        private val badgeCountCacheMap: MutableMap<String, Int> =
            Collections.synchronizedMap(mutableMapOf())

        /**
         * These companion maps are shared by every BadgeManager, while groupMap belongs to each
         * instance. Only the count cache is synchronized.
         */
        private val badgeObtainClassInstanceMap = mutableMapOf<String, IBadgeObtain>()

        private val badgeObtainClassNameMap = mutableMapOf<String, String>()

        var extraMap = mutableMapOf<String, MutableList<String>>()

        init {
            badgeObtainClassNameMap["txl"] = "com.ef.chat.utils.ChatBadgeObtain"
            badgeObtainClassNameMap["message"] = "com.ef.chat.utils.ChatBadgeObtain"
            badgeObtainClassNameMap["total_assets"] = "com.ef.chat.utils.ChatBadgeObtain"
            badgeObtainClassNameMap["tansuo"] = "com.ef.zone.util.ZoneBadgeObtain"
            badgeObtainClassNameMap["zixun"] = "com.ef.news.utils.NewsBadgeObtain"
        }

        /**
         * 缓存某个节点的角标计数，并发送角标刷新事件
         *
         * @param nodeId
         * @param badgeCount
         */
        @JvmStatic
        fun cacheBadgeCount(nodeId: String, badgeCount: Int) {
            cacheBadgeCount(nodeId, count = badgeCount)
        }

        /**
         * 缓存某个节点的角标计数
         *
         * @param nodeId
         * @param count
         * @param postEvent 是否发送 UpdateBadgeViewEvent
         */
        @JvmStatic
        fun cacheBadgeCount(nodeId: String, count: Int, postEvent: Boolean = true) {
            badgeCountCacheMap[nodeId] = count
            if (postEvent) {
                // The event carries no data, so listeners re-read counts through
                // getCachedBadgeCount.
                EventBus.getDefault().post(UpdateBadgeViewEvent())
            }
        }

        @JvmStatic
        fun getCachedBadgeCount(nodeId: String): Int {
            var count = badgeCountCacheMap.get(nodeId)

            // A node that was never cached reads as 0.
            if (null == count) count = 0

            return count
        }
    }

    var groupMap = mutableMapOf<String, MutableList<String>>()


    fun initBadgeMenu() {
        val registryStore = Registry.registryStore
        // Rebuilds the graph from Registry. Re-merging extraMap afterwards keeps nodes registered
        // before or between init calls.
        groupMap.clear()
        registryStore.forEach {
            var list = AppMenuGnqxUtil.handleGNQXWithNewList(it.value)
            val idList = mutableListOf<String>()
            list.forEach { obj ->
                if (null != obj.id) {
                    idList.add(obj.id as String)
                }
            }

            if (groupMap.containsKey(it.key)) {
                groupMap[it.key]?.addAll(idList)
            } else {

                groupMap[it.key] = idList
            }
        }

        mergeExtraMapToGroupMap()
    }

    /**
     * 根据节点 id，统计节点所包含的各子节点的角标个数
     *
     * @param context
     * @param nodeId
     * @param countChange
     * @param pos
     */
    @JvmOverloads
    fun getBadgeCount(context: Context?, nodeId: String, countChange: BadgeCountChangeListener, pos: Int = 0) {
        // Only AppCompatActivity contexts get a callback, delivered on the activity's lifecycle
        // scope. Other contexts never receive one.
        if (context is AppCompatActivity)
            context.lifecycleScope.launch {
                countChange.onChange(getBadgeCount(nodeId), pos)
            }

    }

    /**
     * 根据节点 id，统计节点所包含的各子节点的角标个数
     *
     * @param nodeId
     */
    suspend fun getBadgeCount(nodeId: String): Int {
        val badgeCount = AtomicInteger(0)

        var isNeedDotNode = false

        val containedChildNodeIds: MutableList<String> = ArrayList()
        statContainedChildNodeIds(nodeId, containedChildNodeIds)

        // Each collected node's getBadgeCount runs on Dispatchers.IO, and flatMapMerge lets
        // several run at once. Results are collected one at a time in the caller's context.
        containedChildNodeIds.asFlow().flatMapMerge { nodeId ->
            flow {
                emit(badgeObtainClassInstanceMap.get(nodeId)?.getBadgeCount(nodeId) ?: 0)
            }.flowOn(Dispatchers.IO)
        }.collect {
            // -1 表示该节点只显示红点
            if (it == -1) {
                isNeedDotNode = true
            }

            if (it != -1) {
                badgeCount.addAndGet(it)
            } else if (it == -1 && containedChildNodeIds.size == 1) {
                badgeCount.addAndGet(it)
            }
        }

        if (badgeCount.get() == 0 && isNeedDotNode) {
            badgeCount.set(-1)
        }

        return badgeCount.get()
    }

    /**
     * 统计所有的子节点
     *
     * @param parentNodeId
     * @param containedChildNodeIds
     */
    private fun statContainedChildNodeIds(
        parentNodeId: String,
        containedChildNodeIds: MutableList<String>
    ) {

        // A node with a registered class name is a leaf: it is counted itself, and its groupMap
        // children are not visited.
        var ids = groupMap.get(parentNodeId)

        if (badgeObtainClassNameMap.containsKey(parentNodeId)) {

            // The instance is created once per node id with a no-arg constructor and then reused.
            // The three chat ids each get their own instance.
            if (!badgeObtainClassInstanceMap.containsKey(parentNodeId)) {

                try {
                    val newInstance =
                        ReflectUtils.reflect(badgeObtainClassNameMap.get(parentNodeId)!!).newInstance()

                    badgeObtainClassInstanceMap[parentNodeId] = newInstance.get<IBadgeObtain>()
                } catch (e: Exception) {
                    LogUtils.e("实例化${badgeObtainClassNameMap.get(parentNodeId)}失败！！！")
                    // A failed instantiation is not cached, so it is retried on the next count and
                    // the node is left out this time.
                    return
                }
            }

            badgeObtainClassInstanceMap[parentNodeId]?.let {
                containedChildNodeIds.add(parentNodeId)
            }
        } else if (ids?.size ?: 0 > 0) {
            ids?.forEach {
                statContainedChildNodeIds(it, containedChildNodeIds)
            }
        }
    }

    /**
     * A node missing from groupMap is cleared only if it has a registered class. Otherwise each
     * child is cleared recursively.
     */
    fun clearBadge(nodeId: String) {
        if (!groupMap.containsKey(nodeId)) {
            if (badgeObtainClassNameMap.containsKey(nodeId)) {
                clearBadgeCount(nodeId)
            }
        } else {
            val ids = groupMap[nodeId]
            ids?.forEach {
                clearBadgeCount(it)
            }
        }
    }

    /**
     * 根据节点 id 清除所有的子节点与本身的角标
     *
     * @param parentNodeId
     */
    private fun clearBadgeCount(parentNodeId: String) {
        val ids = groupMap[parentNodeId]
        if (ids != null && ids.size > 0) {
            ids.forEach {
                clearBadgeCount(it)
            }
        } else {
            // Only instances already created by an earlier count are cleared. A node that was
            // registered but never counted is skipped.
            val badgeObtain = badgeObtainClassInstanceMap[parentNodeId]
            badgeObtain?.clearBadgeCount(parentNodeId)
        }
    }

    /**
     * 将子节点注册到父节点下，并可同时注册子节点的 IBadgeObtain 实现类
     * @param parentNodeId
     * @param childNodeId
     * @param iBadgeObtainClassName IBadgeObtain 实现类的全路径名
     */
    fun registerBadgeNodeByName(
        parentNodeId: String,
        childNodeId: String,
        iBadgeObtainClassName: String? = null
    ) {
        if (extraMap.containsKey(parentNodeId)) {
            extraMap[parentNodeId]?.add(childNodeId)
        } else {
            var list = mutableListOf(childNodeId)
            extraMap[parentNodeId] = list
        }

        mergeExtraMapToGroupMap()

        iBadgeObtainClassName?.takeIf {
            it.isNotBlank()
        }?.also {
            // Only the class name is recorded. An instance already cached for childNodeId is kept
            // and is not replaced.
            registerNodeBadgeObtain(childNodeId, it)
        }
    }

    private fun mergeExtraMapToGroupMap() {
        extraMap.forEach { (t, u) ->
            if (groupMap.containsKey(t)) {
                u.forEach {
                    // Skips duplicates, since the same child may be registered more than once.
                    if (groupMap[t]?.contains(it) == false) {
                        groupMap[t]?.add(it)
                    }
                }
            } else {
                // The extraMap list itself is stored here, so later appends to it in
                // registerBadgeNodeByName also appear in groupMap.
                groupMap.put(t, u)
            }
        }
    }

    /**
     * 将子节点注册到父节点下，并可同时注册子节点的 IBadgeObtain 实现类
     * @param parentNodeId
     * @param childNodeId
     * @param iBadgeObtain IBadgeObtain 实现类的类对象
     */
    fun <T : IBadgeObtain> registerBadgeNodeByClass(
        parentNodeId: String,
        childNodeId: String,
        iBadgeObtain: Class<T>?
    ) {
        registerBadgeNodeByName(parentNodeId, childNodeId, iBadgeObtain?.canonicalName)
    }

    /**
     * 注册节点 id 与 IBadgeObtain 实现类的对应关系，记录其全路径类名
     * @param nodeId
     * @param iBadgeObtain IBadgeObtain 实例
     */
    fun registerNodeBadgeObtain(nodeId: String, iBadgeObtain: IBadgeObtain) {
        // Only the class is kept, not this instance; a new one is created later by reflection.
        // canonicalName is null for anonymous and local classes, so those throw here.
        badgeObtainClassNameMap[nodeId] = iBadgeObtain::class.java.canonicalName!!
    }

    /**
     * 注册节点 id 与 IBadgeObtain 实现类全路径名的对应关系
     * @param nodeId
     * @param iBadgeObtainClassName IBadgeObtain 实现类全路径名称
     */
    fun registerNodeBadgeObtain(nodeId: String, iBadgeObtainClassName: String) {
        badgeObtainClassNameMap[nodeId] = iBadgeObtainClassName
    }

    fun getMenuTotalBadgeCount(lifecycle: Lifecycle, countChange: BadgeCountChangeListener) {
        lifecycle.coroutineScope.launch {
            try {
                var menuRootList = Registry.getRegEntryList("menuRoot");

                val size = menuRootList.size

                var totalBadgeCount = 0

                for (i in 0 until size) {
                    val nodeId = menuRootList.get(i).id as String

                    // Roots are counted one after another. A root that reports only a dot adds -1
                    // to the total.
                    val badgeCount = getBadgeCount(nodeId)

                    totalBadgeCount += badgeCount
                }

                countChange.onChange(totalBadgeCount)
            } catch (e: Exception) {
                LogUtils.e(e)

                countChange.onChange(0)
            }

        }

    }

    fun getShowDotAppIds(context: Context): List<String> {

        return context.resources.getStringArray(com.ef.mobilecomps.R.array.red_dot_app_list).toMutableList()
    }

}
