package com.core.xml;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An XML document held with JDOM: loading, finding elements by name, editing their attributes
 * (an element's "values") and children, and writing it out.
 */
public class JDOMXMLBaseObject implements IDOMXMLBaseObject {

    protected Document document;

    public JDOMXMLBaseObject() {
    }

    public JDOMXMLBaseObject(URL purl) {
        initXMLURI(purl.toString());
    }

    public JDOMXMLBaseObject(String pstrXML) {
        initXMLString(pstrXML);
    }

    public JDOMXMLBaseObject(InputStream pStream) {
        initXMLStream(pStream);
    }

    public Document getDocument() {
        return document;
    }

    public boolean initXMLURI(String pstrURI) {
        try {
            document = new SAXBuilder().build(pstrURI);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean initXMLString(String pstrXML) {
        try {
            document = new SAXBuilder().build(new StringReader(pstrXML));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean initXMLFile(File pfile) {
        try {
            document = new SAXBuilder().build(pfile);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean initXMLStream(InputStream pfile) {
        try {
            document = new SAXBuilder().build(pfile);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean saveToFile(String pstrFileName) {
        try (OutputStream out = new FileOutputStream(pstrFileName)) {
            new XMLOutputter(Format.getPrettyFormat()).output(document, out);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public Element getElementByName(Element pElem, String pstrName) {
        return pElem == null ? null : pElem.getChild(pstrName);
    }

    /**
     * The root when it has that name, else the first element below it with that name.
     */
    public Element getElementByName(String pstrName) {
        if (document == null || !document.hasRootElement()) {
            return null;
        }
        Element root = document.getRootElement();
        if (root.getName().equals(pstrName)) {
            return root;
        }
        List found = getElementsByTagName(pstrName);
        return found.isEmpty() ? null : (Element) found.get(0);
    }

    private Element sibling(Element pElem, int offset) {
        Element parent = pElem == null ? null : pElem.getParentElement();
        if (parent == null) {
            return null;
        }
        List children = parent.getChildren();
        int index = children.indexOf(pElem) + offset;
        return index >= 0 && index < children.size() ? (Element) children.get(index) : null;
    }

    public Element getNextSibling(Element pElem) {
        return sibling(pElem, 1);
    }

    public Element getPreviousSibling(Element pElem) {
        return sibling(pElem, -1);
    }

    public List getElementsByTagName(String pstrName) {
        List<Element> result = new ArrayList<>();
        if (document != null && document.hasRootElement()) {
            Iterator it = document.getRootElement().getDescendants(new ElementFilter(pstrName));
            while (it.hasNext()) {
                result.add((Element) it.next());
            }
        }
        return result;
    }

    public Element addChildElement(Element pParentElem, Element pAddElem) {
        pParentElem.addContent(pAddElem);
        return pAddElem;
    }

    public Element addChildElement(Element pParentElem, String pstrName) {
        return addChildElement(pParentElem, new Element(pstrName));
    }

    /**
     * Inserts before the first child named pstrName, or at the end when there is none.
     */
    public Element insertChildElementBefore(Element pParentElem, Element pAddElem, String pstrName) {
        return insertChildElementBefore(pParentElem, pAddElem, pParentElem.getChild(pstrName));
    }

    public Element insertChildElementBefore(Element pParentElem, Element pAddElem, Element pThisElem) {
        int index = pThisElem == null ? -1 : pParentElem.indexOf(pThisElem);
        if (index < 0) {
            pParentElem.addContent(pAddElem);
        } else {
            pParentElem.addContent(index, pAddElem);
        }
        return pAddElem;
    }

    public String getElementValue(Element pElem, String pstrName) {
        return getElementValue(pElem, pstrName, null);
    }

    public String getElementValue(Element pElem, String pstrName, String pDefValue) {
        String value = pElem == null ? null : pElem.getAttributeValue(pstrName);
        return value == null ? pDefValue : value;
    }

    public void setElementValue(Element pElem, String pstrName, String pstrValue) {
        if (pstrValue == null) {
            pElem.removeAttribute(pstrName);
        } else {
            pElem.setAttribute(pstrName, pstrValue);
        }
    }

    public boolean removeElement(Element pParentElem, Element pElem) {
        return pParentElem.removeContent(pElem);
    }

    public boolean removeElement(Element pParentElem, int piIndex) {
        List children = pParentElem.getChildren();
        if (piIndex < 0 || piIndex >= children.size()) {
            return false;
        }
        return pParentElem.removeContent((Element) children.get(piIndex));
    }

    /**
     * Copies every attribute of the source onto the destination.
     */
    public Element copyElementValue(Element pElemSource, Element pElemDest) {
        for (Object o : pElemSource.getAttributes()) {
            Attribute attribute = (Attribute) o;
            pElemDest.setAttribute(attribute.getName(), attribute.getValue());
        }
        return pElemDest;
    }

    public void createXmlEmpty() {
        document = new Document();
    }

    public Element createElement(String pstrName) {
        Element element = new Element(pstrName);
        if (document != null && !document.hasRootElement()) {
            document.setRootElement(element);
        }
        return element;
    }

    public String getXMLString(Document pDoc) {
        return new XMLOutputter(Format.getCompactFormat()).outputString(pDoc);
    }

    public String getRootXMLString() {
        return document == null ? null : getXMLString(document);
    }

    public List beginEnumerate(Element pElem) {
        return pElem == null ? new ArrayList() : pElem.getChildren();
    }

    public Element enumerate(List plist, int piIndex) {
        return plist != null && piIndex >= 0 && piIndex < plist.size() ? (Element) plist.get(piIndex) : null;
    }

    public void endEnumerate() {
    }

    /**
     * Writes the XML special characters of a value as entities.
     */
    public String repleaceValue1(String pAttributeStr) {
        if (pAttributeStr == null) {
            return null;
        }
        return pAttributeStr.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * Turns the entities back into characters.
     */
    public String repleaceValue2(String pAttributeStr) {
        if (pAttributeStr == null) {
            return null;
        }
        return pAttributeStr.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }
}
