package com.jaltatec.form.model;

import com.jaltatec.form.base.DataComponent;
import com.jaltatec.form.builder.IScriptObject;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One column of a column model, as the form XML declares it: the data-set column it shows, the
 * kind of cell (componentType), caption, visibility, editability, requiredness, icon, image
 * settings and event scripts.
 */
public class Column extends DataComponent implements IScriptObject {

    private String dataSetColID;
    private String componentType;
    private String headerText;
    private String icon;
    private boolean visible = true;
    private boolean editable = true;
    private boolean required;
    private String imageUrlPrefix;
    private String imageName;
    private String defaultImageLoadMode;
    private int degree;
    private JSONObject dataJsonObj;
    private Map scriptContext;
    private Map scriptObject = new HashMap();

    public String getDataSetColID() {
        return dataSetColID;
    }

    public void setDataSetColID(String dataSetColID) {
        this.dataSetColID = dataSetColID;
    }

    public String getComponentType() {
        return componentType;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getImageUrlPrefix() {
        return imageUrlPrefix;
    }

    public String getImageName() {
        return imageName;
    }

    public String getDefaultImageLoadMode() {
        return defaultImageLoadMode;
    }

    public int getDegree() {
        return degree;
    }

    /** The record last picked for this column (a help-list row), for its scripts to read. */
    public JSONObject getDataJsonObj() {
        return dataJsonObj;
    }

    public void setDataJsonObj(JSONObject dataJsonObj) {
        this.dataJsonObj = dataJsonObj;
    }

    @Override
    public String getEventScript(String eventName) {
        return (String) scriptObject.get(eventName);
    }

    @Override
    public void setEventScript(String eventName, String script) {
        scriptObject.put(eventName, script);
    }

    @Override
    public Map getScriptContext() {
        return scriptContext;
    }

    @Override
    public void setScriptContext(Map scriptContext) {
        this.scriptContext = scriptContext;
    }

    @Override
    public Map getScriptObject() {
        return scriptObject;
    }

    @Override
    public void setScriptObject(Map scriptObject) {
        this.scriptObject = scriptObject;
    }
}
