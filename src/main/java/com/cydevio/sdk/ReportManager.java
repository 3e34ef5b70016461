/*
 * Process-wide enum singleton that holds what to report and what has been recorded. View ids map
 * to action names in a SparseArray, and fully qualified page class names map to action names in a
 * HashMap. Recorded actions pile up in a JSON array until getReportActions hands them out. A
 * global flag, true by default, gates reporting, and flipping it also starts or stops every
 * sensor.
 */
package com.cydevio.sdk;

import android.util.SparseArray;

import com.cytavio.sdk.ias.sensor.SensorController;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public enum ReportManager {
    Instance;
    private JSONArray reportActions;
    private boolean isReport;

    ReportManager() {
        reportActions = new JSONArray();
        isReport = true;
    }

    private SparseArray<String> reportActionMap = new SparseArray<>();
    private HashMap<String, String> reportActionPage = new HashMap<>();

    public void addReportPage(Class pageClass, String actionName) {
        reportActionPage.put(pageClass.getName(), actionName);
    }

    /**
     * Matches only the exact runtime class name, so a subclass of a registered page needs its own
     * registration.
     */
    public boolean isReport(Object obj) {
        return reportActionPage.containsKey(obj.getClass().getName());
    }

    public String getPageActionName(Object obj) {
        return reportActionPage.get(obj.getClass().getName());
    }

    public void addReportId(Integer id, String actionName) {
        reportActionMap.put(id, actionName);
    }

    public boolean isReport(int id) {
        // indexOfKey tests presence, so an id registered with a null action name still counts as
        // reportable.
        return reportActionMap.indexOfKey(id) >= 0;
    }

    public String getActionName(int id) {
        return reportActionMap.get(id);
    }

    /**
     * A JSONException is only printed, and the possibly incomplete object is still appended to the
     * queue.
     */
    public void addAction(String actionName, String pageName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("actionname", actionName);
            jsonObject.put("currentvcname", pageName);
            jsonObject.put("actionntime", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportActions.put(jsonObject);
    }

    /**
     * Swaps in a fresh array, so each recorded action is returned by exactly one call; the caller
     * owns the returned array.
     */
    public JSONArray getReportActions() {
        JSONArray actions = reportActions;
        reportActions = new JSONArray();
        return actions;
    }

    /**
     * The sensors are switched before the flag changes, so the flag reflects the new state only
     * after the sensor call returns.
     */
    public void setIsReport(boolean isReport) {
        if (isReport) {
            // 开启每个sensor
            SensorController.getInstance().startAllSensors();
        } else {
            // 关闭每个sensor
            SensorController.getInstance().stopAllSensors();
        }
        this.isReport = isReport;
    }

    public boolean isReport() {
        return isReport;
    }
}
