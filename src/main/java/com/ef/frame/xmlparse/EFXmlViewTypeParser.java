/*
 * Lazily loads assets/view_type.xml into a static map from each "node" element's viewType
 * attribute to a StubObject holding all of that element's attributes. The first lookup that finds
 * the map empty triggers the parse.
 */
package com.ef.frame.xmlparse;

import android.content.Context;

import com.core.xml.StubObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EFXmlViewTypeParser {
	private static Map<String, StubObject> viewTypeMap= new HashMap<String, StubObject>();
	
	private static void parseViewTypeXML(Context context) {
		// try-with-resources closes the asset stream. A failure leaves the map empty, so the next
		// lookup tries again.
		try (InputStream inputStream = context.getAssets().open("view_type.xml")) {
			parseViewTypeXML(inputStream);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private static void parseViewTypeXML(InputStream inputStream) {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(inputStream);
			// Matches "node" elements at any depth, in document order.
			NodeList nodeList = doc.getElementsByTagName("node");
			for (int i = 0; i < nodeList.getLength(); i++) {
				Node node_child = nodeList.item(i);
				if (node_child.getNodeType() == Node.ELEMENT_NODE) {
					Element element = (Element) node_child;
					// getAttribute returns "" when the attribute is absent, so such nodes share
					// the "" key. A later duplicate replaces an earlier one.
					String viewType = element.getAttribute("viewType");
					NamedNodeMap namedNodeMap = element.getAttributes();
					StubObject stubObject = new StubObject();
					for (int j = 0; j < namedNodeMap.getLength(); j++) {
						Node node = namedNodeMap.item(j);
						String attrName = node.getNodeName();
						String attrValue = node.getNodeValue();
						stubObject.setString(attrName, attrValue);
					}
					viewTypeMap.put(viewType, stubObject);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static StubObject getStubByViewType(Context context, String viewType) {
		// A parse that stopped partway leaves the map non-empty, so no reload is attempted later.
		if (viewTypeMap.size() == 0) {
			parseViewTypeXML(context);
		}
		return viewTypeMap.get(viewType);
	}
}
