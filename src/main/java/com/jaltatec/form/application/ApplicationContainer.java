/*
 * Top-level registry of form applications, kept both in insertion order and by application ID. It
 * also holds a shared key-value store for environment objects. Its component ID is always null,
 * and setID ignores its argument.
 */
package com.jaltatec.form.application;

import com.jaltatec.form.base.IComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表单应用容器
 */

public class ApplicationContainer implements IComponent {

    private List<FormApplication> formApplicationList;
    private Map<String, FormApplication> formApplicationMap;
    private Map<String, Object> envMap;


    public ApplicationContainer() {
        this.formApplicationList=new ArrayList<>();
        this.formApplicationMap=new HashMap<>();
        this.envMap=new HashMap<>();
    }

    public void addFormApplication(FormApplication formApplication){
        this.formApplicationList.add(formApplication);
        // If two applications share an ID, the map keeps the later one, while the list keeps both.
        this.formApplicationMap.put(formApplication.getFormAppID(),formApplication);
    }

    public FormApplication getFormApplication(String formAppID){
        return this.formApplicationMap.get(formAppID);
    }

    public Object getObject(String key){
        return this.envMap.get(key);
    }

    public void putObject(String key,Object value){
        this.envMap.put(key,value);
    }

    @Override
    public void creationComplete() {

    }

    @Override
    public String getID() {
        return null;
    }

    @Override
    public void setID(String id) {

    }
}
