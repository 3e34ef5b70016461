package com.jaltatec.service.util;

import android.util.Log;

import com.core.xml.StubObject;
import com.pf.utilcode.util.ReflectUtils;
import com.jaltatec.service.Registry;

import java.io.File;
import java.io.FileInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 注册表的工具类
 */
public class RegistryUtil {

	/**
	 * Key added to every registered entry, holding the tag name of the element that groups it.
	 */
	public static final String ATTR_PARENT_ID = "_parentID";
	private static final String LOG_TAG = "RegistryUtil";

	/**
	 * 注册单个Element
	 * 
	 * @param rootName
	 *            根节点名称
	 * @param node
	 *            Element
	 */
	private static void registerElement(String rootName, Element node) {
		StubObject regItem = new StubObject();
		NamedNodeMap map = node.getAttributes();
		for (int i = 0; i < map.getLength(); i++) {
            Node item = map.item(i);
            String name = item.getNodeName();
			String value = item.getNodeValue();
			// Each attribute is copied as a string; an attribute already named _parentID is
			// overwritten on the next line.
			regItem.setString(name, value);
		}
		regItem.setString(ATTR_PARENT_ID, rootName);
		Registry.regStubObjectList(rootName, regItem);
		// DOM getAttribute returns "" when the attribute is absent. Example: item id="a" name="x"
		// under menu becomes {id:a, name:x, _parentID:menu}, listed under "menu" and stored under
		// "a".
		String id = node.getAttribute("id");
		if (id != null && !"".equals(id)) {
			Registry.regStubObject(id, regItem);
		}
	}

	/**
	 * xml文档node元素的注册
	 * 
	 * @param node
	 */
	private static void registerChildElements(Element node) {
		// This is the grouping element's tag, not the document root's tag.
		String rootName = node.getNodeName();
		NodeList list = node.getChildNodes();
		for (int i = 0; i < list.getLength(); i++) {
			Node n = list.item(i);
			// Text, comment and other non-element children are skipped, and only one level below
			// the grouping element is read.
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				registerElement(rootName, (Element) n);
			}
		}
	}

	private static void parseXmlFile(String absolutePath) {
		File file = new File(absolutePath);
		// A missing file is skipped without logging.
		if (!file.exists()) {
			return;
		}
		DocumentBuilder b;
		try {
			DocumentBuilderFactory df = DocumentBuilderFactory.newInstance();
			b = df.newDocumentBuilder();
			Document doc = parse(b, file);
			Element node = doc.getDocumentElement();
			// A file whose root has id mobile_fmt goes only to the format utility and adds nothing
			// to Registry.
			if ("mobile_fmt".equals(node.getAttribute("id"))) {
				try {
					ReflectUtils reflectUil = getFmtFormatUil();
					if (reflectUil != null) {
						reflectUil.method("parseXML", node);
					}
				} catch (Exception e) {
					Log.e(LOG_TAG, "反射MobileFormatUtil失败");
				}
			} else {
				parseRootChildren(node);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// 打印错误：xml文件解析不合法，应该使用notePad++或记事本进行检查
			Log.e(LOG_TAG, "----xml文件解析失败，文件不合法-->" + "文件名:" + file.getAbsolutePath()
					+ " 请使用notePad++检查您的文件----");
		}
	}

	/** Parses the file and closes its stream, whether or not the parse succeeds. */
	private static Document parse(DocumentBuilder b, File file) throws Exception {
		// try-with-resources closes the stream after both a successful and a failed parse.
		try (FileInputStream in = new FileInputStream(file)) {
			return b.parse(in);
		}
	}

	/**
	 * 注册xml文档根节点下的各个子节点
	 * 
	 * @param root
	 */
	private static void parseRootChildren(Element root) {
		NodeList list = root.getChildNodes();
		for (int i = 0; i < list.getLength(); i++) {
			Node node = list.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				registerChildElements((Element) node);
			}
		}
	}

	/**
	 * Calls the static getInstance method by name and returns null if the class or method cannot
	 * be reached, so callers must handle null.
	 */
	public static ReflectUtils getFmtFormatUil() {
		ReflectUtils reflectUil;
		try {
			reflectUil = ReflectUtils.reflect(
					"com.pf.xmlparse.MobileFormatUtil").method("getInstance");
			return reflectUil;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns null when the file is missing, fails to parse or has no mobile_fmt root id, and
	 * never touches Registry.
	 */
	public static Element parseFmtXml(String absolutePath) {
		File file = new File(absolutePath);
		if (file.exists()) {
			DocumentBuilder b;
			try {
				DocumentBuilderFactory df = DocumentBuilderFactory.newInstance();
				b = df.newDocumentBuilder();
				Document doc = parse(b, file);
				Element node = doc.getDocumentElement();
				if ("mobile_fmt".equals(node.getAttribute("id"))) {
					return node;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Registry中调用
	 * @param absolutePath
	 */
	public static void startParseXmlFile(final String absolutePath){
		// Called from Registry's pool tasks, so several files go through here at the same time.
		parseXmlFile(absolutePath);
	}

}
