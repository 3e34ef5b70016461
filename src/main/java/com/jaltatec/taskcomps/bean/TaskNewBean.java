/*
 * Extends Task with a task type, a URL and two per-platform show values, all stored as Strings and
 * exposed through plain accessors; it is also Serializable.
 */
package com.jaltatec.taskcomps.bean;

import com.ef.model.Task;

import java.io.Serializable;

@Deprecated
public class TaskNewBean extends Task implements Serializable {

    /**
     * The type constants hold lowercase text; this class never compares them with TASK_TYPE
     * itself.
     */
    public static final String TASK_TYPE_DEFAULT= "default";

    public static final String TASK_TYPE_NATIVE= "native";
    public static final String TASK_TYPE_WEB= "web";


    /**
     * ANDROID_SHOW : true
     * IOS_SHOW : true
     * TASK_TYPE : WEB
     */

    private String TASK_TYPE;
    private String URL;
    /**
     * The show values are Strings, not booleans, so callers must compare text to decide
     * visibility.
     */
    private String ANDROID_SHOW;
    private String IOS_SHOW;

    public String getTASK_TYPE() {
        return TASK_TYPE;
    }

    public void setTASK_TYPE(String TASK_TYPE) {
        this.TASK_TYPE = TASK_TYPE;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getANDROID_SHOW() {
        return ANDROID_SHOW;
    }

    public void setANDROID_SHOW(String ANDROID_SHOW) {
        this.ANDROID_SHOW = ANDROID_SHOW;
    }

    public String getIOS_SHOW() {
        return IOS_SHOW;
    }

    public void setIOS_SHOW(String IOS_SHOW) {
        this.IOS_SHOW = IOS_SHOW;
    }
}
