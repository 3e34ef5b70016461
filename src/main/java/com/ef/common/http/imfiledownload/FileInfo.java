/*
 * Mutable holder for one file to download: its ID, source URL, local path, size, name and type,
 * all stored as strings. Every field starts null and is set through setters. Only the local-path
 * getter normalizes its value, so callers can test that one for emptiness without a null check.
 */
package com.ef.common.http.imfiledownload;

import com.pf.utilcode.util.StringUtils;

public class FileInfo {
    private String FileId;
    private String url;
    private String FileLocalPath;
    private String FileSize;
    private String FileName;
    private String FileType;

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        FileId = fileId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileLocalPath() {
        // Null and empty both come back as an empty string, while the other getters can return
        // null.
        if (StringUtils.isEmpty(FileLocalPath)) {
            return "";
        } else {
            return FileLocalPath;
        }
    }

    public void setFileLocalPath(String fileLocalPath) {
        FileLocalPath = fileLocalPath;
    }

    public String getFileSize() {
        return FileSize;
    }

    public void setFileSize(String fileSize) {
        FileSize = fileSize;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }
}
