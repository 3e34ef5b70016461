package com.landalin.tpformlib.bean;

import java.io.Serializable;

/**
 * One attachment of a form: its file, the bill it belongs to, its order number there, and
 * whether it has been uploaded.
 */
public class AffixResultBean implements Serializable {

    private String fileName;
    private String filePath;
    private String fileUrl;
    private String fileSize;
    private String fileBillGuid;
    private String fileMDLId;
    private String fileLoadOrde;
    private boolean upLoad;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileBillGuid() {
        return fileBillGuid;
    }

    public void setFileBillGuid(String fileBillGuid) {
        this.fileBillGuid = fileBillGuid;
    }

    public String getFileMDLId() {
        return fileMDLId;
    }

    public void setFileMDLId(String fileMDLId) {
        this.fileMDLId = fileMDLId;
    }

    public String getFileLoadOrde() {
        return fileLoadOrde;
    }

    public void setFileLoadOrde(String fileLoadOrde) {
        this.fileLoadOrde = fileLoadOrde;
    }

    public boolean isUpLoad() {
        return upLoad;
    }

    public void setUpLoad(boolean upLoad) {
        this.upLoad = upLoad;
    }
}
