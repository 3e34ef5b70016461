package com.galvolia.preview.filePreview;

import java.io.Serializable;
import java.util.Map;

/** The file a preview screen shows: its url or local path, name and the details it lists. */
public class FilePreviewBean implements Serializable {

    private String fileUrl;
    private String fileName;
    private Map<String, String> extraData;

    public FilePreviewBean(String fileUrl, String fileName, Map<String, String> extraData) {
        this.fileUrl = fileUrl;
        this.fileName = fileName;
        this.extraData = extraData;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Map<String, String> getExtraData() {
        return extraData;
    }

    public void setExtraData(Map<String, String> extraData) {
        this.extraData = extraData;
    }
}
