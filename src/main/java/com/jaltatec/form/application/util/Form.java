/*
 * Carries one form's name, XML definition stream and view size, plus extra context, to the
 * builder; XML2Forms.generateForm reads the name, stream and size of each Form it is given.
 */
package com.jaltatec.form.application.util;

import com.core.xml.StubObject;
import com.jaltatec.frame.ViewSize;

import java.io.InputStream;

public class Form {
    /**
     * 表单名称
     */
    private String formName;
    /**
     * 表单文件流
     */
    private InputStream inputStream;
    /**
     * 表单大小
     */
    private ViewSize viewSize;
    //某些表单需要的其他数据
    private StubObject context;

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    /**
     * XML2Forms.readXML closes this stream after parsing, even when parsing fails, so a Form's
     * stream can be built only once.
     */
    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public ViewSize getViewSize() {
        return viewSize;
    }

    public void setViewSize(ViewSize viewSize) {
        this.viewSize = viewSize;
    }

    public StubObject getContext() {
        return context;
    }

    public void setContext(StubObject context) {
        this.context = context;
    }
}
