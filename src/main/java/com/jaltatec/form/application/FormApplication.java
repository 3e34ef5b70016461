/*
 * Groups form containers under one application ID, keeping them in a list in insertion order and
 * in a keyed StubObject. The application also owns a ModelContainer, which is created empty and
 * can be replaced through setModelContainer.
 */
package com.jaltatec.form.application;

import com.core.xml.StubObject;
import com.jaltatec.form.model.ModelContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单应用，包含多个表单容器
 */

public class FormApplication {
    private List<FormContainer> formContainerList;
    private StubObject formContainerMap;
    private String formAppID;
    private ModelContainer modelContainer;

    public FormApplication(String formAppID) {
        this.formContainerList = new ArrayList<>();
        this.modelContainer = new ModelContainer();
        this.formContainerMap = new StubObject();
        this.formAppID = formAppID;
    }

    public void addFormContainer(FormContainer formContainer) {
        // The key is the container's form ID. A repeated ID replaces the keyed entry, but the list
        // keeps both.
        this.formContainerMap.setObject(formContainer.getFormId(), formContainer);
        this.formContainerList.add(formContainer);
    }

    public FormContainer getFormContainer(String formID) {
        // Returns null when no container was registered under formID.
        return (FormContainer) this.formContainerMap.getObject(formID, null);
    }

    public String getFormAppID() {
        return formAppID;
    }

    public void setFormAppID(String formAppID) {
        this.formAppID = formAppID;
    }

    public List<FormContainer> getFormContainerList() {
        return formContainerList;
    }

    public StubObject getFormContainerMap() {
        return formContainerMap;
    }

    public ModelContainer getModelContainer() {
        return modelContainer;
    }

    public void setModelContainer(ModelContainer modelContainer) {
        this.modelContainer = modelContainer;
    }
}
