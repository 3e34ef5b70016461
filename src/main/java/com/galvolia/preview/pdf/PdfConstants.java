/*
 * Names the source kinds passed as sourceType to PdfPreviewFragment and PdfPriviewActivity, where
 * they are matched by string equality.
 */
package com.galvolia.preview.pdf;

public class PdfConstants {

    /**
     * 传入本地文件绝对地址，使用 FromFile 播放方式播放
     */
    public static final String SOURCE_TYPE_FILE = "file";
    /**
     * 从字节数组中播放
     */
    public static final String SOURCE_TYPE_BYTES = "bytes";
    public static final String SOURCE_TYPE_ASSET = "asset";
    public static final String SOURCE_TYPE_URI = "uri";
}
