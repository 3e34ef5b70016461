/*
 * Stores download records in the "LocalDownload" SharedPreferences file, one JSON string per
 * download URL. insertDownloadTask merges bean fields into any existing record, and setValue
 * changes a single field of an existing one. Both write through operateSharedPreferences, which
 * deletes the key when given an empty value. queryDownloadTask reads the stored id and prunes
 * completed records whose file is gone.
 */
package com.landalin.cscecstudynews.utils;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.landalin.cscecstudynews.model.CStudyDownloadBean;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.SPUtils;

/**
 * @description: 本地存储工具类，封装各类本地存储方法，保存下载任务记录
 */
public class StoreUtil {

    /**
     * @title 查询下载任务
     * @description 查询下载任务记录，若记录为下载完成但文件已不存在，则删除该记录
     *
     * @param url 文件下载地址
     * @return String 返回下载id，为空时表示无记录或文件已不存在
     */
    public static String queryDownloadTask(String url) {
        String taskJson = SPUtils.getInstance("LocalDownload").getString(url);
        if (TextUtils.isEmpty(taskJson)) return "";
        // A stored value that is not JSON throws here, since nothing here catches it.
        JSONObject task = JSON.parseObject(taskJson);
        if ("9".equals(task.getString("status")) && !FileUtils.isFile(task.getString("path"))) {
            SPUtils.getInstance("LocalDownload").remove(url);
            return "";
        }
        // May be null when the record has no id field.
        return task.getString("id");
    }

    /**
     * @title 插入下载任务
     * @description 将下载任务插入本地存储
     *
     * @param downloadTask 下载任务对象
     * @return Boolean 是否插入成功
     */
    public static boolean insertDownloadTask(CStudyDownloadBean downloadTask) {
        // 查询旧的下载任务记录，避免覆盖其他属性
        String taskJson = SPUtils.getInstance("LocalDownload").getString(downloadTask.getUrl());
        // 下载对象
        JSONObject task;
        try {
            // Starting from the existing record keeps fields that the listeners wrote, such as
            // current, total and path.
            if (TextUtils.isEmpty(taskJson)) task = new JSONObject();
            else task = JSON.parseObject(taskJson);

            task.put("id", downloadTask.getId());
            task.put("F_MKFL", downloadTask.getF_MKFL());
            task.put("F_NAME", downloadTask.getF_NAME());
            task.put("F_FILENAME", downloadTask.getFileName());
            task.put("type", downloadTask.getType());
            task.put("status", downloadTask.getStatus());
            task.put("coverUrl", downloadTask.getThumbnailUrl());

            // 存储为json字符串对象,使用url作为key
            return operateSharedPreferences(downloadTask.getUrl(), JSON.toJSONString(task));
        } catch (JSONException e) {
            // When the existing value cannot be parsed, the record is deleted and false is
            // returned.
            Log.e("本地存储JSON操作报错", "insertDownloadTask: 插入本地存储时json操作报错", e);
            // 如果插入时出现报错，删除该下载任务
            operateSharedPreferences(downloadTask.getUrl(), "");
        }
        return false;
    }

    /**
     * @title 更新下载任务记录
     * @description 查询本地存储中的指定下载任务后，修改下载任务的指定属性值，并更新保存该下载任务记录
     *
     * @param key 文件下载地址
     * @param field 文件属性字段
     * @param value 文件属性值
     * @return Boolean 是否操作成功
     */
    public static boolean setValue(String key, String field, String value) {
        String taskJson = SPUtils.getInstance("LocalDownload").getString(key);
        // setValue never creates a record: without one it returns false and writes nothing.
        if (TextUtils.isEmpty(taskJson)) {
            return false;
        }
        // A parse failure here is not caught and reaches the caller, including listener callbacks.
        JSONObject task = JSON.parseObject(taskJson);
        task.put(field, value);
        return operateSharedPreferences(key, JSON.toJSONString(task));
    }

    /**
     * @title 更新（插入、删除）下载任务记录
     * @description 将下载任务JSON字符串写入本地存储，记录下载任务
     *              如果传入的数据为空字符串，则删除该记录
     *
     * @param key 文件下载地址，本地存储key
     * @param value 文件JSON字符串
     * @return Boolean 是否操作成功
     */
    public static boolean operateSharedPreferences(String key, String value) {
        // An empty or null value deletes the key instead of storing an empty string.
        if (TextUtils.isEmpty(value)) {
            SPUtils.getInstance("LocalDownload").remove(key);
        } else {
            SPUtils.getInstance("LocalDownload").put(key, value);
        }
        // Returns true in both branches, whatever the write does.
        return true;
    }

}
