/*
 * Fills EFRegistry from XML, taken either from a local file or from package strings returned by a
 * remote call. Both paths clear the registry first, then walk each document with circleReadXML.
 * That walk registers every element's attributes under its parent's tag name, and also by id when
 * one is present. Only the file path rebuilds the fragment positions afterwards. Parse and I/O
 * errors are printed and swallowed, which can leave the registry partly filled.
 */
package com.ef.frame.xmlparse;

import android.content.Context;
import android.util.Log;

import com.core.xml.StubObject;
import com.jaltatec.eai.EAI;
import com.jaltatec.eai.data.JParamObject;
import com.jaltatec.eai.data.JResponseObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class EFRegistryUtil {
	/**
	 * Calls EAI.DAL.IOM with "SecurityObject" and "initApplication", then reads "PackageClient"
	 * followed by "PackagePublic". Because of that order, a node in the second package with the
	 * same id replaces one from the first. An exception stops the remaining packages.
	 */
	public static void initRegistry(JParamObject inPo, Context act) throws JSONException {
		EFRegistry.clearRegistry();
		try {
			JResponseObject rspDefObj = EAI.DAL.IOM(
					"SecurityObject", "initApplication", inPo, null, null,null);
			// PackageClient包
			EFRegistryUtil.procPackageXML(rspDefObj, "PackageClient");
			// PackagePublic包
			EFRegistryUtil.procPackageXML(rspDefObj, "PackagePublic");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void initRegistry(File AppInitFile) {
		EFRegistry.clearRegistry();
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		InputStream inputStream = null;
		try {
			DocumentBuilder db = dbf.newDocumentBuilder();
			inputStream = new FileInputStream(AppInitFile);
			Document doc = db.parse(inputStream);
			Element elt = doc.getDocumentElement();
			circleReadXML(elt);
			// Runs after circleReadXML because it reads the "menuRoot" category that the walk
			// registered.
			EFRegistry.initFragmentPositionStore();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The finally block closes the stream whether parsing succeeded or not.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private static void procPackageXML(JResponseObject rspDefObj, String packageName)
			throws ParserConfigurationException, SAXException, IOException {
		// The response value is expected to be an ArrayList of XML strings. A missing key skips
		// the package.
		ArrayList<String> packageList = (ArrayList<String>) rspDefObj.getResponseMap().get(packageName);
		if (packageList == null) {
			return;
		}
		for (int i = 0; i < packageList.size(); i++) {
			StringReader sReader = new StringReader(packageList.get(i));
			InputSource iSource = new InputSource(sReader);
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(iSource);
			Element elt = doc.getDocumentElement();
			circleReadXML(elt);
		}
	}
	
	/**
	 * The root element's parent is the Document node, whose DOM name is "#document", so the root
	 * is registered under that key. getAttributes is non-null for every element, so elements
	 * without attributes are registered as empty stubs. The parent is stored as "parentId". Text
	 * and comment children are only logged.
	 */
	private static void circleReadXML(Element element) {
		
		String parentElementName = element.getParentNode().getNodeName();
		Log.d("element", "parentElementName:"+parentElementName);
		NodeList nodeList = element.getChildNodes();
		NamedNodeMap namedNodeMap = element.getAttributes();
		if (namedNodeMap != null) {
			StubObject stubObject = new StubObject();
			for (int i = 0; i < namedNodeMap.getLength(); i++) {
				Node node = namedNodeMap.item(i);
				String attrName = node.getNodeName();
				String attrValue = node.getNodeValue();
				stubObject.setString(attrName, attrValue);
				Log.d("attr", "attrName: " + attrName + "     attrValue:"+ attrValue);
			}
			stubObject.setString("parentId",parentElementName);
			// 存进注册表
			EFRegistry.regObject(parentElementName, stubObject);
			String id = stubObject.getString("id","");
			if (!"".equals(id)) {
				EFRegistry.regNode(id, stubObject);
			}

		}
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node node_child = nodeList.item(i);
			short childNodeType = node_child.getNodeType();
			if (childNodeType == Node.ELEMENT_NODE) {
				circleReadXML((Element) node_child);
			} else if (childNodeType == Node.TEXT_NODE) {
				Log.d("TEXT_NODE", node_child.getNodeValue());
			} else if (childNodeType == Node.COMMENT_NODE) {
				Log.d("COMMENT_NODE", "<!-- ");
				Log.d("COMMENT_NODE", ((Comment) node_child).getData() + " -->");
			}
			
		}
		
	}
	
	/**
	 * JSON form: each top-level key becomes a one-field stub holding the value's toString(),
	 * registered under that key.
	 */
	private static void procPackageJson(JResponseObject rspDefObj, String packageName) throws JSONException {
		ArrayList<String> packageList = (ArrayList<String>) rspDefObj.getResponseMap().get(packageName);
		if (packageList == null) {
			return;
		}
		for (int i = 0; i < packageList.size(); i++) {
			String packageJson = packageList.get(i);
			JSONObject jsonObj = new JSONObject(packageJson);
			Iterator iterator = jsonObj.keys();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				String value = jsonObj.get(key).toString();
				StubObject stubObject = new StubObject();
				stubObject.setString(key, value);
				// 存进注册表
				EFRegistry.regObject(key, stubObject);
			}
		}
	}
}
