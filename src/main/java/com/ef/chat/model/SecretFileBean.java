/*
 * Plain holder for one file's name, type, path and size, all public Strings.
 */
package com.ef.chat.model;

public class SecretFileBean {

    public String fileName;
    /**
     * 文件类型
     */
    public String fileType;
    /**
     * 文件路径
     */
    public String filePath;
    /**
     * 文件大小
     */
    public String fileSize;

}
