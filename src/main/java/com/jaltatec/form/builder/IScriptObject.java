package com.jaltatec.form.builder;

import java.util.Map;

/**
 * A form object that carries event scripts (run through V8) and the script context they see.
 */
public interface IScriptObject {

    String getEventScript(String eventName);

    void setEventScript(String eventName, String script);

    Map getScriptContext();

    void setScriptContext(Map scriptContext);

    Map getScriptObject();

    void setScriptObject(Map scriptObject);
}
