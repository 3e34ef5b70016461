package com.pf.xmlparse;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the bill display formats. The registry hands every XML file whose root has
 * id="mobile_fmt" to {@link #parseXML(Element)}. The file's shape:
 * <pre>
 * &lt;formats id="mobile_fmt"&gt;
 *   &lt;table id="FLOW_ID" caption="..." detailName="..." detailCol="..." defaultRowNum="5"&gt;
 *     &lt;row&gt;&lt;col dataSetColID="F_JE" caption="金额" columnType="number" numberPrecision="2"/&gt;&lt;/row&gt;
 *   &lt;/table&gt;
 *   &lt;tableTab id="FLOW_ID_Tab"&gt;&lt;row&gt;&lt;col tabName="..." dataSetColID="FLOW_ID_FL_01"/&gt;&lt;/row&gt;&lt;/tableTab&gt;
 * &lt;/formats&gt;
 * </pre>
 * Every attribute lands in the element's field map.
 */
public class MobileFormatUtil {

    private static MobileFormatUtil instance;

    private final FormatSet formatSet = new FormatSet();

    private MobileFormatUtil() {
    }

    public static synchronized MobileFormatUtil getInstance() {
        if (instance == null) {
            instance = new MobileFormatUtil();
        }
        return instance;
    }

    /** Drops every format read so far; the next getInstance starts empty. */
    public static synchronized void release() {
        instance = null;
    }

    public FormatSet getFormatSet() {
        return formatSet;
    }

    /** Adds the tables of one mobile_fmt file. */
    public void parseXML(Element root) {
        NodeList tables = root.getChildNodes();
        for (int i = 0; i < tables.getLength(); i++) {
            Node node = tables.item(i);
            if (node.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            Element element = (Element) node;
            if ("tableTab".equals(element.getNodeName())) {
                FormatTableTab table = new FormatTableTab();
                readAttributes(element, table.getFieldMap());
                for (Element row : children(element)) {
                    FormatRowTab formatRow = new FormatRowTab();
                    for (Element col : children(row)) {
                        FormatColTab formatCol = new FormatColTab();
                        readAttributes(col, formatCol.getFieldMap());
                        formatRow.getList().add(formatCol);
                    }
                    table.getFormatRowList().add(formatRow);
                }
                formatSet.putFormatTableTab(table);
            } else {
                FormatTable table = new FormatTable();
                readAttributes(element, table.getFieldMap());
                for (Element row : children(element)) {
                    FormatRow formatRow = new FormatRow();
                    for (Element col : children(row)) {
                        FormatCol formatCol = new FormatCol();
                        readAttributes(col, formatCol.getFieldMap());
                        formatRow.getList().add(formatCol);
                    }
                    table.getFormatRowList().add(formatRow);
                }
                formatSet.putFormatTable(table);
            }
        }
    }

    private static void readAttributes(Element element, Map<String, String> map) {
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            map.put(attribute.getNodeName(), attribute.getNodeValue());
        }
    }

    private static List<Element> children(Element element) {
        List<Element> list = new ArrayList<>();
        NodeList nodes = element.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                list.add((Element) nodes.item(i));
            }
        }
        return list;
    }
}
