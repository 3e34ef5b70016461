/*
 * Builds form and model component trees from XML by reflection and wires them to a V8 engine.
 * generateForm passes each Form to readXML, which instantiates C elements under form and M
 * elements under models from the class ComponentsRegistry names, applies the P properties,
 * resolves id references and gives each script object a context map. After parsing, a UI-thread
 * task injects every component into V8 under its id, calls creationComplete and notifies the
 * listener. componentMap, referenceMap and compList are reset per form, while scCompMap and
 * modelContainer persist across the forms of one build.
 */
package com.jaltatec.form.builder;

import android.util.Log;

import com.core.xml.StubObject;
import com.eclipsesource.v8.V8;
import com.jaltatec.form.DataSetComponent;
import com.jaltatec.form.application.ApplicationContainer;
import com.jaltatec.form.application.FormApplication;
import com.jaltatec.form.application.FormContainer;
import com.jaltatec.form.application.FormViewContainer;
import com.jaltatec.form.application.util.Form;
import com.jaltatec.form.application.util.V8Util;
import com.jaltatec.form.base.DataComponent;
import com.jaltatec.form.base.IComponent;
import com.jaltatec.form.builder.util.ReflectUtil;
import com.jaltatec.form.comp.IUIComponent;
import com.jaltatec.form.group.IGroup;
import com.jaltatec.form.model.ModelContainer;
import com.jaltatec.form.util.ComponentsRegistry;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.AppContext;
import com.jaltatec.v8.ConcurrentV8;
import com.jaltatec.v8.ConcurrentV8Runnable;
import com.jaltatec.v8.V8JavaAdapter;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XML2Forms {
    private static final String TAG = "XML2Forms";

    public static final String TAG_APP = "application";
    public static final String TAG_FORMS = "forms";
    public static final String TAG_MODLES = "models";
    public static final String TAG_EVENTS = "events";

    public static final String TAG_FORM = "form";

    /**
     * Element names: C is a UI component, M a model node, P a property, and k one script entry
     * inside a scriptObject property.
     */
    public static final String TAG_C = "C";
    public static final String TAG_M = "M";
    public static final String TAG_P = "P";

    public static final String TAG_K = "k";

    public static final String TAG_CLAZZ = "clazz";
    public static final String TAG_NAME = "name";
    public static final String TAG_TYPE = "type";
    public static final String TAG_ISREFTYPE = "isRefType";

    //保存ID和component
    private Map<String, Object> componentMap = new HashMap<>();

    //保存ID和引用关系
    private Map<String, List> referenceMap = new HashMap<>();

    private List<IComponent> compList = new ArrayList<>();
    /**
     * Id to component, in build order, across every form of one build; a repeated id replaces the
     * value but keeps its first position.
     */
    private Map<String, IComponent> scCompMap = new LinkedHashMap<>();

    private ApplicationContainer container;
    /**
     * The last ModelContainer built; model nodes parsed after it use it as their data container.
     */
    private ModelContainer modelContainer;
    private StubObject context;

    /**
     * View size of the form being read; parseComp gives it to FormViewContainer components.
     */
    private ViewSize size;

    /**
     * One engine for the whole build; setCompsContext puts it in every script context under "v8".
     */
    private ConcurrentV8 v8;

    private String formName;

    public ApplicationContainer generateForm(List<Form> formList) {
        return generateForm(formList, null, null, null);
    }

    public ApplicationContainer generateForm(List<Form> formList, StubObject context, ConcurrentV8 v8, final FormCreationCompleteListener listener) {
        this.context = context;
        this.v8 = v8;

        // Without an engine from the caller, a new one with the registry classes is created.
        if (this.v8 == null) {
            this.v8 = V8Util.createV8();
        }
        container = new ApplicationContainer();
        Date date1 = new Date();
        for (int i = 0; i < formList.size(); i++) {
            // Because the maps are reset per form, id references resolve only within the same
            // form; the "ApplicationContainer" entry lets an isRefType property with that value
            // point at the top container.
            componentMap = new HashMap<>();
            componentMap.put("ApplicationContainer", container);
            referenceMap = new HashMap<>();
            compList = new ArrayList<>();

            Form form = formList.get(i);
            formName = form.getFormName();
            FormApplication applicationContainer = readXML(form.getFormName(), form.getInputStream(), form.getViewSize());
            container.addFormApplication(applicationContainer);
        }
        Date date2 = new Date();
        long l = date2.getTime() - date1.getTime();
        Log.d("javor----","解析表单 "+l);
        date1 = new Date();
        Date date3 = new Date();
        l = date3.getTime() - date1.getTime();
        Log.d("javor----","执行脚本 "+l);
        // Activity.runOnUiThread runs the task at once on the UI thread but only posts it from
        // other threads. Called off the UI thread, this method returns before any injection or
        // creationComplete happens, and the listener marks that point.
        AppContext.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Injection comes first, so every component is already a V8 global when any
                // creationComplete runs.
                setV8Runtime();

                Date createStart = new Date();
                doCreateComplete();
                Date createEnd = new Date();
                long createTime = createEnd.getTime() - createStart.getTime();
                Log.d("javor----","CreateComplete "+createTime);
                if (listener != null) {
                    listener.onFormCreationComplete();
                }
            }
        });

        return container;
    }

    public interface FormCreationCompleteListener {
        void onFormCreationComplete();
    }

    /**
     * Calls loadByParam(null, null) on each direct child of modelContainer, which must already be
     * set. A failure is printed and the loop goes on to the next child.
     */
    private void loadAllModelData() {
        List<DataComponent> children = modelContainer.getChildren();
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                DataSetComponent component = children.get(i);
                try {
                    component.loadByParam(null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void readXML(String formName, String xmlString, ViewSize viewSize) {
        InputStream inputStream = new ByteArrayInputStream(xmlString.getBytes());
        readXML(formName, inputStream, viewSize);
    }

    /**
     * Parse and build errors are printed and swallowed, so the caller may get a FormApplication
     * with some or all containers missing.
     */
    public FormApplication readXML(String formName, InputStream stream, ViewSize viewSize) {
        this.size = viewSize;

        FormApplication application = new FormApplication(formName);

        DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
        DocumentBuilder dombuilder;
        try {
            dombuilder = domfac.newDocumentBuilder();

            Document doc = dombuilder.parse(stream);

            Element root = doc.getDocumentElement();
            // getElementsByTagName searches all descendants, so nested form elements count too;
            // parseModels uses only the first models element.
            NodeList forms = root.getElementsByTagName(TAG_FORM);
            NodeList models = root.getElementsByTagName(TAG_MODLES);

            List formContainers = parseForms(forms, viewSize);
            IComponent compModel = parseModels(models);

            // References are resolved only once both trees exist, because a P element may name an
            // id declared later in the file.
            inferenceToInstance();
            setCompsContext();

            for (int i = 0; i < formContainers.size(); i++) {
                application.addFormContainer((FormContainer) formContainers.get(i));
            }
            application.setModelContainer((ModelContainer) compModel);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return application;
    }

    /**
     * XML 表单解析
     */
    private List parseForms(NodeList forms, ViewSize viewSize) {
        if (forms == null) {
            return null;
        }
        List formContainers = new ArrayList();
        for (int i = 0; i < forms.getLength(); i++) {
            Element formNode = (Element) forms.item(i);
            NodeList formChildNodes = formNode.getChildNodes();
            // Only C elements directly under a form become form containers; each must be a
            // FormViewContainer, and its id attribute becomes the form id.
            for (int k = 0; k < formChildNodes.getLength(); k++) {
                Node cNode = formChildNodes.item(k);
                if (cNode.getNodeType() == Node.ELEMENT_NODE) {
                    if (cNode.getNodeName().equals(TAG_C)) {
                        Element node = (Element) cNode;
                        IComponent component = (IComponent) parseComp(node, null);
                        ((FormViewContainer) component).setFormId(node.getAttribute("id"));
                        formContainers.add(component);
                    }
                }
            }
        }
        return formContainers;
    }

    /**
     * XML 模型解析
     */
    private IComponent parseModels(NodeList models) {
        // Returns null when there is no models element. Every M child of the first one is built,
        // but only the last one is returned.
        if (models == null || models.getLength() == 0) {
            return null;
        }
        IComponent component = null;
        Element modelNode = (Element) models.item(0);
        NodeList modelChildNodes = modelNode.getChildNodes();
        for (int k = 0; k < modelChildNodes.getLength(); k++) {
            Node mNode = modelChildNodes.item(k);
            if (mNode.getNodeType() == Node.ELEMENT_NODE) {
                if (mNode.getNodeName().equals(TAG_M)) {
                    Element node = (Element) mNode;
                    component = (IComponent) parseModel(node, null);
                }
            }
        }
        return component;
    }

    /**
     * For each component with isRefType properties, looks up each referenced id in componentMap.
     * It stores the result in the field with the property's name and then passes it to the
     * matching setter. For example, property "dataSet" calls setDataSet with the field's type. An
     * unknown id stores null, and a failure on one key is printed before the next key.
     */
    private void inferenceToInstance() {
        Iterator<String> iterator = referenceMap.keySet().iterator();
        //遍历referenceMap集合键值对 Map<componentId, List<Map<prop,refId>>> keyRefList
        while (iterator.hasNext()) {
            String id = iterator.next();//componentId
            List keyRefList = referenceMap.get(id);//keyRefList <key,refId>
            Object instance = componentMap.get(id);//component
            for (int k = 0; k < keyRefList.size(); k++) {
                Map<String, String> keyRef = (Map<String, String>) keyRefList.get(k);
                for (String key : keyRef.keySet()) {
                    String refId = keyRef.get(key);
                    Object refInstace = componentMap.get(refId);
                    Class insrance_clazz = instance.getClass();
                    try {
                        //赋值
                        Field declareField = ReflectUtil.getDeclaredField(instance, key);
                        declareField.setAccessible(true);
                        declareField.set(instance, refInstace);
                        //获取属性对应的set方法
                        String invokedM = "set" + (key.substring(0, 1).toUpperCase()) + key.substring(1);
                        Method setM = ReflectUtil.getDeclaredMethod(instance, invokedM, new Class[]{declareField.getType()});
                        //反射执行set方法
                        setM.invoke(instance, refInstace);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    /**
     * All IScriptObject components share one map, so FormAppUtil.executeCompScripts finds this
     * build's engine under "v8"; the top container is under "ApplicationContainer".
     */
    private void setCompsContext() {
        Map contextMap = new HashMap();
        contextMap.put("v8", v8);
        contextMap.put("ApplicationContainer", container);
        Iterator<String> iterator = componentMap.keySet().iterator();
        String id;
        Object object;
        while (iterator.hasNext()) {
            id = iterator.next();//componentId
            object = componentMap.get(id);
            if (object instanceof IScriptObject) {
                ((IScriptObject) object).setScriptContext(contextMap);
            }
        }
    }

    /**
     * Each scCompMap entry becomes a V8 global named by its id, so for an id repeated across forms
     * only the last component built is reachable.
     */
    private void setV8Runtime() {
        v8.runQuietly(new ConcurrentV8Runnable() {
            @Override
            public void run(V8 v8) throws Exception {
                //向v8注入javaBeans
                Iterator<String> iterator = scCompMap.keySet().iterator();
                String id;
                while (iterator.hasNext()) {
                    id = iterator.next();
                    V8JavaAdapter.injectObject(id, scCompMap.get(id), v8);
                }
            }
        });
    }

    /**
     * Runs in scCompMap order: a UI parent comes before its children, but model children come
     * before their parent.
     */
    private void doCreateComplete() {
        Iterator<String> iterator = scCompMap.keySet().iterator();
        String id;
        IComponent object;
        while (iterator.hasNext()) {
            id = iterator.next();
            object = scCompMap.get(id);
            object.creationComplete();
        }
    }


    /**
     * Builds one M element and then its M children recursively. The new component is linked under
     * a DataComponent parent. A ModelContainer receives a copy of the build context, and any other
     * DataComponent points at the current modelContainer.
     */
    private Object parseModel(Element components, IComponent parent) {
        int count = components.getChildNodes().getLength();
        String clazz = components.getAttribute(TAG_CLAZZ);
        String className = ComponentsRegistry.getComponentName(clazz);
        List<Node> cList = new ArrayList<Node>();
        List<Node> pList = new ArrayList<Node>();
        for (int i = 0; i < count; i++) {
            Node node = components.getChildNodes().item(i);
            if (node.getNodeName().equals(TAG_M)) {
                cList.add(node);
            } else if (node.getNodeName().equals(TAG_P)) {
                pList.add(node);
            }
        }
        Object component = getReflectObject(className, pList);

        if (parent != null && parent instanceof DataComponent)
            ((DataComponent) parent).insertChild((DataComponent) component);

        // Assigned before the children are parsed, so each child gets this container as its data
        // container.
        if (component instanceof ModelContainer) {
            modelContainer = (ModelContainer) component;
            if (context != null) {
                Set<String> keys = context.getStubTable().keySet();
                for (String key : keys) {
                    modelContainer.setValue(key, context.getStubTable().get(key));
                }
            }
        } else if (component instanceof DataComponent) {
            ((DataComponent) component).setDataContainer(modelContainer);
        }
        for (int i = 0; i < cList.size(); i++) {
            Node cNode = cList.get(i);
            parseModel((Element) cNode, (IComponent) component);
        }
        compList.add((IComponent) component);
        scCompMap.put(((IComponent) component).getID(), (IComponent) component);
        return component;
    }

    /**
     * Builds one C element and its C descendants. It links the component both ways with an IGroup
     * parent, lays it out, registers it and then recurses into the children.
     */
    private Object parseComp(Element components, IComponent parent) {
        int count = components.getChildNodes().getLength();
        String clazz = components.getAttribute(TAG_CLAZZ);
        String className = ComponentsRegistry.getComponentName(clazz);
        List<Node> cList = new ArrayList<Node>();
        List<Node> pList = new ArrayList<Node>();
        for (int i = 0; i < count; i++) {
            Node node = components.getChildNodes().item(i);
            if (node.getNodeName().equals(TAG_C)) {
                cList.add(node);
            } else if (node.getNodeName().equals(TAG_P)) {
                pList.add(node);
            }
        }

        Object component = getReflectObject(className, pList);
        if (parent != null && parent instanceof IGroup) {
            ((IGroup) parent).addChildComponent((IUIComponent) component);
            ((IUIComponent)component).setParentComp((IUIComponent)parent);
        }
        // setLayout runs before any child is added, since children are parsed only after this
        // point; only form containers receive a size first.
        if (component instanceof FormViewContainer) {
            ((FormViewContainer) component).setViewSize(size);
            ((FormViewContainer) component).setLayout();
        } else if (component instanceof IUIComponent) {
            ((IUIComponent) component).setLayout();
        }
        compList.add((IComponent) component);
        scCompMap.put(((IComponent) component).getID(), (IComponent) component);
        for (int i = 0; i < cList.size(); i++) {
            Node cNode = cList.get(i);
            parseComp((Element) cNode, (IComponent) component);
        }
        return component;
    }

    /**
     * Creates className through its no-argument constructor and applies each P element. An
     * isRefType "true" value is recorded for inferenceToInstance, a Map-typed "scriptObject" goes
     * to parseScript, and anything else goes to parseProp. The instance is stored under its "id"
     * value, or "" if it has none. If Class.forName or newInstance fails, null is returned.
     */
    private Object getReflectObject(String className, List<Node> pList) {
        Object component = null;
        try {
            Class clazz = Class.forName(className);
            component = clazz.newInstance();
            String componentId = "";
            Boolean isHasRef = false;
            List<Map> keyRefList = new ArrayList<>();
            for (int i = 0; i < pList.size(); i++) {
                Node pNode = pList.get(i);
                if (pNode.getNodeType() == Node.ELEMENT_NODE) {
                    Element pElement = (Element) pNode;
                    String pName = pElement.getAttribute(TAG_NAME);//属性名
                    String pType = pElement.getAttribute(TAG_TYPE);//数据类型
                    String isRefType = pElement.getAttribute(TAG_ISREFTYPE);//是否属于组件引用关系
                    String pValue = pNode.getTextContent();//属性值(或组件引用关系的id)

                    // A later id property overrides an earlier one; id also goes through
                    // parseProp, so setID receives it.
                    componentId = pName.equals("id") ? pValue : componentId;
                    if (isRefType.equals("true")) {
                        //组件之间存在引用关系
                        Map<String, String> refInfo = new HashMap<>();
                        // One map per reference, e.g. a P named dataSet with text ds1 records
                        // {dataSet=ds1}.
                        refInfo.put(pName, pValue);
                        keyRefList.add(refInfo);
                        isHasRef = true;
                    } else if (pType.equals("Map") && pName.equals("scriptObject")) {
                        parseScript(pNode, clazz, component, null);
                    } else {
                        try {
                            parseProp(pName, pType, clazz, component, null, pValue);
                        } catch (Exception e) {

                        }
                    }
                }
            }
            //所有的实例
            componentMap.put(componentId, (IComponent) component);
            if (isHasRef) {
                referenceMap.put(componentId, keyRefList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return component;
    }

    /**
     * Maps the name attribute of each k element to its text and stores the map in the scriptObject
     * field. The field is looked up with getDeclaredField on clazz, so an inherited field is not
     * found, and a failure is ignored.
     */
    private void parseScript(final Node pNode, final Class<?> clazz, Object component, Field field) {
        Map scriptMap = new HashMap<String, String>();
        NodeList childNodes = pNode.getChildNodes();
        for (int j = 0; j < childNodes.getLength(); j++) {
            Node scriptNode = childNodes.item(j);
            if (scriptNode.getNodeType() == Node.ELEMENT_NODE) {
                if (scriptNode.getNodeName().equals(TAG_K)) {
                    NodeList scriptChildNodes = scriptNode.getChildNodes();
                    for (int k = 0; k < scriptChildNodes.getLength(); k++) {
                        Element scripts = (Element) childNodes.item(j);
                        String script = scripts.getTextContent();
                        String scriptId = scripts.getAttribute("name");
                        scriptMap.put(scriptId, script);
                    }
                }
            }
            try {
                field = clazz.getDeclaredField("scriptObject");
                field.setAccessible(true);
                field.set(component, scriptMap);
            } catch (Exception e) {

            }
        }

    }

    /**
     * Converts pValue by pType and applies it twice, first to the field ReflectUtil finds and then
     * through a setter. Number, int and uint become an int by truncating a double parse, so "12.7"
     * gives 12. Boolean is true only for exactly "true", and any other type stays a String.
     */
    private void parseProp(String pName, String pType, Class<?> clazz, Object component, Field field, String pValue) {
        Class[] parameterTypes = null;
        Object parameterValue = null;
        try {
            field = ReflectUtil.getDeclaredField(component, pName);
            if (field != null) {
                field.setAccessible(true);
            }
            if (pType.equals("Number") || pType.equals("int") || pType.equals("uint")) {
                parameterTypes = new Class[]{int.class};
                // An unparseable number throws here, before the field is touched, and the property
                // is skipped.
                parameterValue = (int) Double.parseDouble(pValue);
            } else if (pType.equals("Boolean")) {
                parameterTypes = new Class[]{boolean.class};
                parameterValue = pValue.equals("true");
            } else {
                parameterTypes = new Class[]{String.class};
                parameterValue = pValue;
            }

            if (field != null) {
                field.set(component, parameterValue);
            }

            // id, width and height map to setID, setCompWidth and setCompHeight. Any other name
            // maps to "set" plus the capitalised name, e.g. "title" to setTitle, called with the
            // converted type.
            StringBuffer invokedM = new StringBuffer();
            if (pName.equals("id")) {
                invokedM.append("setID");
            } else if (pName.equals("width")) {
                invokedM.append("setCompWidth");
            } else if (pName.equals("height")) {
                invokedM.append("setCompHeight");
            } else {
                invokedM.append("set");
                //获取属性对应的set方法
                invokedM.append(pName.substring(0, 1).toUpperCase());
                invokedM.append(pName.substring(1));
            }
            // If the setter is missing or fails, the error is ignored and the field value set
            // above stays.
            Method setM = ReflectUtil.getDeclaredMethod(component, invokedM.toString(), parameterTypes);
            setM.invoke(component, parameterValue);
        } catch (Exception e) {
            //反射操作....
        }

    }


}
