/*
 * Wraps a list of image entries, each a set of string fields plus a downloadUrl slot. The list
 * starts empty, so a new instance can be iterated at once, and both levels are Serializable so
 * they go through Java serialization together.
 */
package com.jaltatec.taskcomps.mvvm.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageDataBean implements Serializable {

    private List<ImageListItemBean> ImageList = new ArrayList<>();

    /**
     * The getter and setter use different names, getImageListBeans and setImageList, so
     * accessor-based tools see them as two separate properties; the getter returns the live list,
     * not a copy.
     */
    public List<ImageListItemBean> getImageListBeans() {
        return ImageList;
    }

    public void setImageList(List<ImageListItemBean> imageList) {
        ImageList = imageList;
    }

    public static class ImageListItemBean implements Serializable{
        // 扩展的下载地址字段
        private String downloadUrl;
        /**
         * downloadUrl is only stored and read back; nothing here derives it from FDFS_SERVER,
         * F_GROUPID or F_OBJECTID.
         */
        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
        private String F_CCFS;
        private String F_MC;
        private String F_THUMB;
        private String F_OBJECTID;
        private String F_GROUPID;
        private String FDFS_SERVER;

        public String getF_CCFS() {
            return F_CCFS;
        }

        public void setF_CCFS(String F_CCFS) {
            this.F_CCFS = F_CCFS;
        }

        public String getF_MC() {
            return F_MC;
        }

        public void setF_MC(String F_MC) {
            this.F_MC = F_MC;
        }

        public String getF_THUMB() {
            return F_THUMB;
        }

        public void setF_THUMB(String F_THUMB) {
            this.F_THUMB = F_THUMB;
        }

        public String getF_OBJECTID() {
            return F_OBJECTID;
        }

        public void setF_OBJECTID(String F_OBJECTID) {
            this.F_OBJECTID = F_OBJECTID;
        }

        public String getF_GROUPID() {
            return F_GROUPID;
        }

        public void setF_GROUPID(String F_GROUPID) {
            this.F_GROUPID = F_GROUPID;
        }

        public String getFDFS_SERVER() {
            return FDFS_SERVER;
        }

        public void setFDFS_SERVER(String FDFS_SERVER) {
            this.FDFS_SERVER = FDFS_SERVER;
        }
    }
}
