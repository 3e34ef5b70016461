/*
 * Adds a key-value store to a DataComponent; the store is created on the first setValue.
 */
package com.jaltatec.form.base;

import com.core.xml.StubObject;

public class DataContainer extends DataComponent {

    /**
     * 存储一些变量
     */
    protected StubObject nodeContext = null;

    /**
     * Returns defaultValue when nothing has been stored yet and also when the stored value is
     * null.
     */
    public Object getValue(String key, Object defaultValue) {
        if (nodeContext == null) {
            return defaultValue;
        } else {
            Object obj = nodeContext.getObject(key, defaultValue);
            if (obj == null) {
                return defaultValue;
            }
            return obj;
        }
    }

    public void setValue(String key, Object value) {
        if (nodeContext == null) {
            nodeContext = new StubObject();
        }
        nodeContext.setObject(key, value);
    }
}
