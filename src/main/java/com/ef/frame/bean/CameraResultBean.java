/*
 * Parcelable holder for one captured or picked file: its local path, whether it is a video, a
 * remote id or URL, an upload flag, a name, a local guid, the guid after upload and a bill guid.
 * Instances come from one of three constructors, are filled through setters and travel between
 * components as a Parcel through CREATOR. writeToParcel and the Parcel constructor must keep the
 * same field order and types, or values shift into the wrong fields.
 */
package com.ef.frame.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class CameraResultBean implements Parcelable {

    private String fileUrl;//文件id或网址地址
    private String filePath;//文件本地路径
    private boolean isVideo;//文件类型是否是视频
    //点击地址是否需要上传文件
    private boolean isUpLoad;
    /**
     * 文件名
     */
    private String fileName;
    /**
     * 本地guid
     */
    private String fileGuid;
    /**
     * 上传成功后的fileGuid
     */
    private String fileLoadedGuid;
    private String fileBillGuid;

    public CameraResultBean() {
    }

    /**
     * Leaves the upload flag false and the name and guids null.
     */
    public CameraResultBean(String path, boolean isVideo) {
        this.filePath = path;
        this.isVideo = isVideo;
    }

    public CameraResultBean(String path, String fileName, String fileGuid, boolean isUpLoad) {
        // Logs at error level; a null path logs a fixed placeholder, otherwise fileName joined to
        // path, where a null fileName prints as "null".
        Log.e("图片地址===============", path == null ? "没有获取到地址" : fileName + path);
        this.filePath = path;
        this.isUpLoad = isUpLoad;
        this.fileName = fileName;
        this.fileGuid = fileGuid;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isUpLoad() {
        return isUpLoad;
    }

    public void setUpLoad(boolean upLoad) {
        isUpLoad = upLoad;
    }

    public String getFileGuid() {
        return fileGuid;
    }

    public String getFileLoadedGuid() {
        return fileLoadedGuid;
    }

    public void setFileLoadedGuid(String fileLoadedGuid) {
        this.fileLoadedGuid = fileLoadedGuid;
    }

    public String getFileBillGuid() {
        return fileBillGuid;
    }

    public void setFileBillGuid(String fileBillGuid) {
        this.fileBillGuid = fileBillGuid;
    }

    public void setFileGuid(String fileGuid) {
        this.fileGuid = fileGuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written order is filePath, isVideo, fileUrl, isUpLoad, fileName, fileGuid,
        // fileLoadedGuid, fileBillGuid; each boolean takes one byte, 1 for true and 0 for false.
        dest.writeString(this.filePath);
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileUrl);
        dest.writeByte(this.isUpLoad ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileName);
        dest.writeString(this.fileGuid);
        dest.writeString(this.fileLoadedGuid);
        dest.writeString(this.fileBillGuid);
    }

    protected CameraResultBean(Parcel in) {
        this.filePath = in.readString();
        // Any nonzero byte reads as true, matching the 1/0 written above.
        this.isVideo = in.readByte() != 0;
        this.fileUrl = in.readString();
        this.isUpLoad = in.readByte() != 0;
        this.fileName = in.readString();
        this.fileGuid = in.readString();
        this.fileLoadedGuid = in.readString();
        this.fileBillGuid = in.readString();
    }

    /**
     * Required by the Parcelable contract to rebuild instances; newArray returns an array of the
     * given size with every slot null.
     */
    public static final Creator<CameraResultBean> CREATOR = new Creator<CameraResultBean>() {
        @Override
        public CameraResultBean createFromParcel(Parcel source) {
            return new CameraResultBean(source);
        }

        @Override
        public CameraResultBean[] newArray(int size) {
            return new CameraResultBean[size];
        }
    };
}
