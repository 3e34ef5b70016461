/*
 * Adds no members of its own; its three argument constructors pass a URL, XML string or
 * InputStream to the matching JDOMXMLBaseObject constructor.
 */
package com.core.xml;

import java.io.InputStream;
import java.net.URL;

public class JXMLBaseObject extends JDOMXMLBaseObject {
	public JXMLBaseObject() {
		super();
	}
	
	public JXMLBaseObject(URL purl) {
		super(purl);
	}
	
	public JXMLBaseObject(String pstrXML) {
		super(pstrXML);
	}
	
	public JXMLBaseObject(InputStream pStream) {
		super(pStream);
	}
}
