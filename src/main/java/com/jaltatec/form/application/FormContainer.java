/*
 * Contract for a form container: it carries a forms ID, a form ID, a name and an icon.
 * FormApplication registers containers by their form ID.
 */
package com.jaltatec.form.application;

public interface FormContainer {
    public void setFormsId(String id);
    public String getFormsId();
    /**
     * 设置表单id
     */
    public void setFormId(String id);

    /**
     * 获取表单id
     */
    public String getFormId();

    /**
     * 设置表单名称
     */
    public void setFormName(String formName);

    /**
     * 获取表单名称
     */
    public String getFormName();

    /**
     * 设置表单图标
     */
    public void setFormIcon(String formIcon);

    /**
     * 获取表单图标
     */
    public String getFormIcon();

}
