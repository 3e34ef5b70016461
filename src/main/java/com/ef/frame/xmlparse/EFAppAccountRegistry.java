/*
 * Loads a menu XML file into static maps and then trims the menu tree to the current user's
 * permission list. init clears the maps, saves the path in EnvironmentVariable and parses.
 * recurParseElement turns each element into a StubObject, records each parent tag's list of
 * element children in hierarchyMap, and indexes elements that have an id in elementMap. If a
 * permission list was set before parsing, filterHierarchyMapByPermission rebuilds hierarchyMap
 * from menuRoot down, keeping only permitted nodes, and adds the child lists of "package" entries
 * marked necessary. When a getter finds its map empty, it reparses from the saved path.
 */
package com.ef.frame.xmlparse;

import android.text.TextUtils;
import android.util.Log;

import com.core.xml.StubObject;
import com.jaltatec.constant.EnvironmentVariable;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * description ：从XML配置文件中读取服务号数据信息
 */
public class EFAppAccountRegistry {
    public final static String  NODE_TEXT = "_text";
    /**
     * After parsing, keys are parent tag names. After filtering, kept nodes that have children are
     * keyed by their getID().
     */
    private static Map<String, List<StubObject>> hierarchyMap = new HashMap<String, List<StubObject>>();//节点层次结构map
    /**
     * Unfiltered copy of the hierarchy, read while hierarchyMap is rebuilt. It is only emptied by
     * clearRegister.
     */
    private static Map<String, List<StubObject>> tempMap = new HashMap<String, List<StubObject>>();//存放读取的整个xml节点结构
    /**
     * Holds only elements whose "id" attribute is non-empty.
     */
    private static Map<String, StubObject> elementMap = new HashMap<>();//存放读取的所有有id属性的节点
    /**
     * Null, or a single "null" entry, means the parsed hierarchy is kept without filtering.
     */
    private static List<String> permissionList;//当前用户权限数据
    private static final String KEY_XML_PATH = "key_xml_path";
    public final static String ATTR_PARENT_ID = "parentID";
    public final static String  ELE_MENU_ROOT = "menuRoot";//根元素
    public final static String  ATTR_PERMISSION = "permission";//xml配置文件中节点权限

    private final static String  ELEMENT_NAME = "_elementName";
    private EFAppAccountRegistry() {
    }

    public static void init(String xmlPath) {
        // Clearing first means no entries from a previously loaded file remain beside the new
        // ones.
        clearRegister();
        EnvironmentVariable.setProperty(KEY_XML_PATH,xmlPath);
        parseXml(xmlPath);
    }

    public static void clearRegister() {
        hierarchyMap.clear();
        elementMap.clear();
        tempMap.clear();
    }

    private static void parseXml(String xmlPath) {
        // An empty path or a missing file leaves the maps untouched. Parse errors are printed and
        // swallowed.
        if (TextUtils.isEmpty(xmlPath)){
            return;
        }
        File file = new File(xmlPath);
        if (file.exists()) {
            try {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                DocumentBuilder db = dbf.newDocumentBuilder();
                Document doc;
                // try-with-resources closes the stream even when parse throws.
                try (InputStream inputStream = new FileInputStream(file)) {
                    doc = db.parse(inputStream);
                }
                Element elt = doc.getDocumentElement();
                recurParseElement(elt);
                if (permissionList == null) {
                    return;
                }
                // Example: ["null"] returns here, so every parsed node stays visible.
                if (permissionList.size() == 1 && (permissionList.get(0).equals("null"))) {//如果没有权限数据就直接退出
                    return;
                }
                filterHierarchyMapByPermission();//更新hierarchyMap权限
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Filters the lists in place. It drops children whose permission is not listed and recurses
     * into kept ones. A list that ends empty is removed, and its owner is unlinked from the list
     * named by the owner's parentID, which expects elementMap and that list to hold those keys.
     */
    private static void filterHierarchyMapByPermission (String key){
        List<StubObject> childStubList = hierarchyMap.get(key);
        if (childStubList == null){
            return;
        }
        Iterator<StubObject> iterator = childStubList.iterator();
        while (iterator.hasNext()) {
            StubObject childStub = iterator.next();
            String permission = childStub.getString(ATTR_PERMISSION, null);
            if (permission != null && !permissionList.contains(permission)) {//节点有permission属性且权限中没有包含该值就删除
                iterator.remove();
                continue;
            }else {
                filterHierarchyMapByPermission(childStub.getID());
            }
        }
        if (childStubList.size() == 0) {//如果子节点全部被删除那就将父节点也剔除

            hierarchyMap.remove(key);
            StubObject currentStub = elementMap.get(key);
            String parentID = currentStub.getString(ATTR_PARENT_ID, null);
            List<StubObject> parentChildList = hierarchyMap.get(parentID);
            parentChildList.remove(currentStub);
        }

    }

    /*更新由xml文件的数据得到的hierarchyMap,过滤掉不包含权限的子节点*/
    private static void filterHierarchyMapByPermission(){
        // tempMap keeps the original lists while hierarchyMap is rebuilt from scratch.
        tempMap.putAll(hierarchyMap);
        hierarchyMap.clear();
        List<StubObject> childStubList = tempMap.get(ELE_MENU_ROOT);
        childStubList = getChildStubList(childStubList);
        hierarchyMap.put(ELE_MENU_ROOT,childStubList);
        // Iterates the "package" list directly, so the file must have "package" children. Lists
        // copied here are not permission-filtered.
        List<StubObject> listObjects = tempMap.get("package");
        for (StubObject listObject : listObjects) {
            if ("1".equals(listObject.getString("necessary","0"))) {
                String elementName = listObject.getString(ELEMENT_NAME,"");
                hierarchyMap.put(elementName,tempMap.get(elementName));
            }
        }
        Log.i("","");



    }

    /*递归获取有权限的所有节点*/
    private static List<StubObject> getChildStubList(List<StubObject> childStubList) {
        // A node survives if it has no permission attribute or its permission is in the list. A
        // permitted leaf is always kept. A node with children is kept only if at least one
        // descendant survives. Example: with list ["b"], an item with permission "a" is dropped
        // along with its whole subtree.
        List<StubObject> newStubList = new ArrayList<>();
        for (StubObject childStub : childStubList) {
            String permission = childStub.getString(ATTR_PERMISSION, null);
            if (permission != null && !permissionList.contains(permission)) {//节点有permission属性且权限中没有包含该值就删除
                continue;
            }
            List<StubObject> childObjects = tempMap.get(childStub.getID());
            if(childObjects == null){
                newStubList.add(childStub);
                continue;
            }
            List<StubObject> stubObjects = getChildStubList(childObjects);

            if(stubObjects.size() > 0) {
                newStubList.add(childStub);
            }
            // The filtered list is stored even when empty, so a dropped group still has an empty
            // entry under its id.
            hierarchyMap.put(childStub.getID(),stubObjects);
        }

        return newStubList;
    }

    /**
     * Each child element becomes a stub holding all its attributes, its tag under _elementName,
     * its trimmed leading text under _text, and the parent's tag under parentID. Whitespace and
     * other non-element children are skipped. An element with no child nodes gets no hierarchyMap
     * entry of its own.
     */
    private static void recurParseElement(Element element) {
        String parentName = element.getNodeName();
        NodeList childNode = element.getChildNodes();
        List<StubObject> childStubList = new ArrayList<StubObject>();
        for (int i = 0; i < childNode.getLength(); i++) {
            Node node = childNode.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                StubObject stub = new StubObject();
                NamedNodeMap keySet = node.getAttributes();//获取所有的属性数据
                for (int j = 0; j < keySet.getLength(); j++) {
                    Node attrNode = keySet.item(j);
                    stub.setString(attrNode.getNodeName(), attrNode.getNodeValue());
                }
                stub.setString(ELEMENT_NAME,node.getNodeName());
                Node firstChild = node.getFirstChild();//获取文本数据
                // Only the first child is checked, so text that follows a nested element is not
                // stored.
                if (firstChild != null && firstChild.getNodeType() == Node.TEXT_NODE &&
                        firstChild.getNodeValue() != null && !"".equals(firstChild.getNodeValue().trim())) {
                    stub.setString(NODE_TEXT, firstChild.getNodeValue().trim());
                }
                stub.setString(ATTR_PARENT_ID,parentName);
                childStubList.add(stub);
                String childID = stub.getString(EFXmlConstants.ATTR_ID, "");
                if (!childID.equals("")) {
                    elementMap.put(childID, stub);
                }
                if (node.hasChildNodes()) {
                    recurParseElement((Element) node);
                }
            }
        }
        // Stored after the children have been recursed, so nested lists are put first. A later
        // element with the same tag replaces an earlier list.
        hierarchyMap.put(parentName,childStubList);
    }

    public static StubObject getStubByID(String id) {
        // Lazy reload uses the path saved by init. Any successful parse leaves this map non-empty.
        if (elementMap.size() == 0) {
            parseXml(EnvironmentVariable.getProperty(KEY_XML_PATH));
        }
        return elementMap.get(id);
    }

    public static List<StubObject> getStubListByElementName(String elementName) {
        if (hierarchyMap.size() == 0) {
            parseXml(EnvironmentVariable.getProperty(KEY_XML_PATH));
        }
        return hierarchyMap.get(elementName);
    }

    public static List<String> getPermissionList() {
        return permissionList;
    }

    /**
     * Must be called before init for the permission filtering to take effect.
     */
    public static void setPermissionList(List<String> permissionList) {
        EFAppAccountRegistry.permissionList = permissionList;
    }


}
