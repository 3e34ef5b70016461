/*
 * Declares a contract for loading, querying, editing, serializing and saving an XML document
 * through JDOM Document and Element types. A document can be loaded from a URI string, raw XML
 * text, a File or an InputStream, with each load returning a boolean, or started empty with
 * createXmlEmpty. Element lookups and edits take an explicit parent or context element.
 * Enumeration is split into three calls: beginEnumerate returns a list, enumerate fetches by index
 * from that list, and endEnumerate closes the sequence.
 */
package com.core.xml;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

public interface IDOMXMLBaseObject {
	
	abstract public boolean initXMLURI(String pstrURI);

	abstract public boolean initXMLString(String pstrXML);
	
	abstract public boolean initXMLFile(File pfile);
	
	abstract public boolean initXMLStream(InputStream pfile);
	
	abstract public boolean saveToFile(String pstrFileName);

	abstract public Element getElementByName(Element pElem,String pstrName);
	
	abstract public Element getElementByName(String pstrName);
	
	abstract public Element getNextSibling(Element pElem);
	
	abstract public Element getPreviousSibling(Element pElem);
	
	abstract public List getElementsByTagName(String pstrName);
	
	abstract public Element addChildElement(Element pParentElem, Element pAddElem);
	
	abstract public Element addChildElement(Element pParentElem, String pstrName);

	/**
	 * The two overloads differ only in the third argument, which is either a name string or an
	 * existing element.
	 */
	abstract public Element insertChildElementBefore(Element pParentElem, Element pAddElem, String pstrName);	
	
	abstract public Element insertChildElementBefore(Element pParentElem, Element pAddElem, Element pThisElem);	
	
	abstract public String getElementValue(Element pElem,String pstrName);

	abstract public String getElementValue(Element pElem,String pstrName, String pDefValue);
	
	abstract public void setElementValue(Element pElem,String pstrName, String pstrValue);
	
	abstract public boolean removeElement(Element pParentElem, Element pElem);	
	
	abstract public boolean removeElement(Element pParentElem, int piIndex);	
	
	abstract public Element copyElementValue(Element pElemSource, Element pElemDest);
	
	
	abstract public void createXmlEmpty();
	abstract public Element createElement(String pstrName);

	abstract public String getXMLString(Document pDoc);
	abstract public String getRootXMLString();

	abstract public List beginEnumerate(Element pElem);
	abstract public Element enumerate(List plist,int piIndex);	
	abstract public void endEnumerate();
	
	abstract public String repleaceValue1(String pAttributeStr);

	abstract public String repleaceValue2(String pAttributeStr);
}
