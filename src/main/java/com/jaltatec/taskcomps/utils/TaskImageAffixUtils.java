/*
 * Builds the image-service URL for an image attachment, with two overloads that produce the same
 * query, one for the task-list bean and one for the MVVM bean. ifThFO picks F_THUMB over
 * F_OBJECTID as the F_OBJECTID parameter. CCLX is F_CCFS passed through StringUtils.null2Length0
 * and upper-cased. FileName is appended without URL encoding.
 */
package com.jaltatec.taskcomps.utils;

import com.jaltatec.taskcomps.bean.TaskListDataBean;
import com.jaltatec.taskcomps.mvvm.bean.ImageDataBean;
import com.pf.utilcode.util.StringUtils;

/**
 * 获取图片显示url连接工具类
 */

public class TaskImageAffixUtils {


    /**
     * For example, ifThFO true, F_THUMB "t1", F_GROUPID "g", F_CCFS "db" and F_MC "a.jpg" make the
     * query end "&F_OBJECTID=t1&F_GROUPID=g&CCLX=DB&FileName=a.jpg".
     */
    public static String getImageUrl(TaskListDataBean.TaskListBean.ImageDataBean.ImageListBean imageData, boolean ifThFO) {
        StringBuffer imgURL = new StringBuffer();

        imgURL.append(TaskConstant.getImageAttachmentsBaseURl());
        imgURL.append("/CtrlService?action=loadImage&ServiceKey=SYS_IMAGE_DOWNLOAD");
        imgURL.append("&F_OBJECTID=");
        if (ifThFO) {
            imgURL.append(imageData.getF_THUMB());
        } else {
            imgURL.append(imageData.getF_OBJECTID());
        }
        imgURL.append("&F_GROUPID=");
        imgURL.append(imageData.getF_GROUPID());
        imgURL.append("&CCLX=");
        imgURL.append(StringUtils.null2Length0(imageData.getF_CCFS()).toUpperCase());
        imgURL.append("&FileName=");
        imgURL.append(imageData.getF_MC());
        return imgURL.toString();
    }

    /**
     * Builds the same query as the overload above, so a change to one must be mirrored in the
     * other to keep both beans' URLs identical.
     */
    public static String getImageUrl(ImageDataBean.ImageListItemBean imageData, boolean ifThFO) {
        StringBuffer imgURL = new StringBuffer();
        imgURL.append(TaskConstant.getImageAttachmentsBaseURl());
        imgURL.append("/CtrlService?action=loadImage&ServiceKey=SYS_IMAGE_DOWNLOAD");
        imgURL.append("&F_OBJECTID=");
        if (ifThFO) {
            imgURL.append(imageData.getF_THUMB());
        } else {
            imgURL.append(imageData.getF_OBJECTID());
        }
        imgURL.append("&F_GROUPID=");
        imgURL.append(imageData.getF_GROUPID());
        imgURL.append("&CCLX=");
        imgURL.append(StringUtils.null2Length0(imageData.getF_CCFS()).toUpperCase());
        imgURL.append("&FileName=");
        imgURL.append(imageData.getF_MC());
        return imgURL.toString();
    }
}
