/*
 * Supplies environment values from the SPUtils store "envResSystemData", which an optional
 * RemoteEnv.xml fills. Construction starts a background parse when that file exists. Each entry
 * element's id and value attributes are then stored as a key/value pair. get reads the store
 * directly, so a call made before the worker finishes sees only entries stored earlier.
 */
package com.ef.utils

import com.core.xml.StubObject
import com.ef.frame.utils.GlobalAppPathManager
import com.jaltatec.constant.IEnvironmentDataSource
import com.jaltatec.util.JFThreadPoolUtils
import com.pf.utilcode.util.FileUtils
import com.pf.utilcode.util.LogUtils
import com.pf.utilcode.util.SPUtils
import com.pf.utilcode.util.StringUtils
import java.io.File
import java.io.FileInputStream
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

class EnvironmentRemoteResDataSource : IEnvironmentDataSource {
    init {
        // Nothing is loaded when the file is absent.
        val path = GlobalAppPathManager.PACKAGE_DIR + "/RemoteEnv.xml"
        val file = File(path)
        if (FileUtils.isFile(file)) {
            // Parsing runs on the pool, so the constructor returns before any entry is stored.
            JFThreadPoolUtils.execute(Runnable {
                try {
                    val builder = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    val document = FileInputStream(file).use { builder.parse(it) }
                    // The element whose id attribute is "remoteEnv" holds the entries, else the root
                    // does; without a DTD getElementById finds none, so the id is compared here.
                    val elements = document.getElementsByTagName("*")
                    val root = (0 until elements.length).map { elements.item(it) as Element }
                        .firstOrNull { it.getAttribute("id") == "remoteEnv" } ?: document.documentElement
                    // Only direct element children of the root are read. Text and comment nodes
                    // are skipped, and nested elements are not visited.
                    val childNodes = root.childNodes
                    for (i in 0 until childNodes.length) {
                        val node = childNodes.item(i)
                        if (node.nodeType == org.w3c.dom.Node.ELEMENT_NODE) {
                            putItem2Sp(node as Element)
                        }
                    }
                    LogUtils.i("远程res配置加载完成")
                } catch (e: Exception) {
                    // A parse failure is logged, and entries stored before it remain.
                    LogUtils.e(e)
                }
            })
        }

    }

    override fun get(key: String): String {
        // Looks up the key itself, then "remote" + key, so get("host") tries "host" and then
        // "remotehost". A blank or whitespace-only value counts as missing.
        var value = SPUtils.getInstance("envResSystemData").getString(key)
        if (StringUtils.isTrimEmpty(value)) {
            value = SPUtils.getInstance("envResSystemData").getString("remote$key")
        }
        if (!StringUtils.isTrimEmpty(value)) {
            LogUtils.d("使用res远程配置加载$key" + "成功，结果为$value")
        }
        return value!!

    }

    /**
     * Copies every attribute, then keeps only id and value. An element with no id is skipped, and
     * a missing value is stored as "". For example, <item id="host" value="a"/> stores host = a.
     */
    private fun putItem2Sp(element: Element) {
        val stubObject = StubObject()
        var attributes = element.attributes
        for (i in 0 until attributes.length) {
            val node = attributes.item(i)
            stubObject.setString(node.nodeName, node.nodeValue)
        }
        val itemId = stubObject.getString("id", "")
        val itemValue = stubObject.getString("value", "")
        if (!StringUtils.isEmpty(itemId)) {
            SPUtils.getInstance("envResSystemData").put(itemId, itemValue)
        }
    }
}
