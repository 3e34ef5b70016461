/*
 * Bundles one task's data: history and current task beans, the bill as a raw map with a lazily
 * built json-lib JSONObject view, attachment and image beans, and client display settings. It also
 * holds position, opened, input-text and show-more values that the caller sets and reads back
 * unchanged.
 */
package com.jaltatec.taskcomps.mvvm.bean;

import com.jaltatec.taskcomps.bean.TaskListDataBean.TaskListBean.ShowClientBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

public class TaskListBean implements Serializable{

    private HistoryTaskDataBean HistoryTaskData;
    private TaskDataBean TaskData;

    /**
     * Stored as a raw HashMap; getBillData returns it typed as Map, while setBillData accepts only
     * a HashMap.
     */
    private HashMap BillData;

    /**
     * This is json-lib's JSONObject, a different class from the fastjson JSONObject that
     * BillFenluResponse returns.
     */
    private JSONObject BillDataJsonObject;

    private AffixDataBean AffixData;

    private ImageDataBean ImageData;
    private ShowClientBean ShowClient;

    private int currentPosition;
    //在线子表编辑是否选中
    private boolean isOpened;

    private String inputTextString;

    private boolean isShowMore;
    public TaskListBean() {
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean opened) {
        isOpened = opened;
    }

    public String getInputTextString() {
        return inputTextString;
    }

    public void setInputTextString(String inputTextString) {
        this.inputTextString = inputTextString;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    public ShowClientBean getShowClient() {
        return ShowClient;
    }

    public void setShowClient(ShowClientBean showClient) {
        ShowClient = showClient;
    }

    public HistoryTaskDataBean getHistoryTaskData() {
        return HistoryTaskData;
    }

    public void setHistoryTaskData(HistoryTaskDataBean historyTaskData) {
        HistoryTaskData = historyTaskData;
    }

    public TaskDataBean getTaskData() {
        return TaskData;
    }

    public void setTaskData(TaskDataBean taskData) {
        TaskData = taskData;
    }

    public Map getBillData() {
        return BillData;
    }

    public void setBillData(HashMap billData) {
        BillData = billData;
    }

    /**
     * Builds the cached view on the first call. A null map gives an empty object, and a conversion
     * error also leaves an empty object. Once built, the view is returned unchanged even if
     * setBillData later swaps the map.
     */
    public JSONObject getBillDataJsonObject() {
        try {
            if (BillDataJsonObject == null){
                if (BillData!=null){
                    BillDataJsonObject = JSONObject.fromObject(BillData);
                }else {
                    BillDataJsonObject = new JSONObject();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            BillDataJsonObject = new JSONObject();
        }

        return BillDataJsonObject;
    }
    public AffixDataBean getAffixData() {
        return AffixData;
    }

    public void setAffixData(AffixDataBean affixData) {
        AffixData = affixData;
    }

    public ImageDataBean getImageData() {
        return ImageData;
    }

    public void setImageData(ImageDataBean imageData) {
        ImageData = imageData;
    }



}
