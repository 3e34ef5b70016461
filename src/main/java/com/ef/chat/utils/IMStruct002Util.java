package com.ef.chat.utils;

import android.text.TextUtils;

import com.ef.chat.R;
import com.ef.common.http.imfiledownload.FileInfo;
import com.ef.common.http.imfiledownload.FileLoadingBean;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.utils.GsonUtil;

import java.io.File;
import java.util.Locale;

/**
 * File messages on this device: where a received file is downloaded (a temporary folder per
 * message, then the download folder), its icon, and its download state, kept in the message's
 * "FileLoadingBean" extra.
 */
public class IMStruct002Util {

    /** Sent messages of these child types are system notices, not chat bubbles. */
    public static boolean isSystemMessage(IMStruct002 imStruct002) {
        Short type = imStruct002.getMessageChildType();
        if (type == null) {
            return false;
        }
        return type == 97 || type == 98 || type == 100 || type == 102 || type == 103
                || type == 111 || type >= 0x00FB;
    }

    /** The folder a file message is downloaded into before it is complete (made here: DownloadTask writes into it). */
    public static String getTempDirPath(IMStruct002 imStruct002) {
        String dir = GlobalAppPathManager.DOWN_LOAD + "/.temp/" + imStruct002.getMessageID();
        new File(dir).mkdirs();
        return dir;
    }

    /**
     * Where the file of a file message is kept once downloaded to this device: the download
     * folder (the message's FileLocalPath is the sender's own path, which callers check apart).
     */
    public static String getLocalFilePath(IMStruct002 imStruct002) {
        FileInfo fileInfo = GsonUtil.gsonToBean(imStruct002.getMessage(), FileInfo.class);
        String name = fileInfo == null ? null : fileInfo.getFileName();
        if (name != null) {
            name = name.substring(name.lastIndexOf('/') + 1);
        }
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            name = imStruct002.getMessageID();
        }
        return GlobalAppPathManager.DOWN_LOAD + "/" + name;
    }

    /** The icon for a file, by its extension. */
    public static int getFileIcon(String fileName) {
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.ROOT);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        switch (ext) {
            case "doc":
            case "docx":
            case "wps":
                return R.drawable.chat_file_icon_word;
            case "xls":
            case "xlsx":
            case "et":
                return R.drawable.chat_file_icon_excel;
            case "ppt":
            case "pptx":
                return R.drawable.chat_file_icon_ppt;
            case "pdf":
                return R.drawable.chat_file_icon_pdf;
            case "txt":
                return R.drawable.chat_file_icon_txt;
            case "zip":
            case "rar":
            case "7z":
                return R.drawable.chat_file_icon_zip;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
                return R.drawable.chat_file_icon_image;
            case "mp4":
            case "3gp":
            case "avi":
            case "mov":
                return R.drawable.chat_file_icon_video;
            case "mp3":
            case "amr":
            case "wav":
                return R.drawable.chat_file_icon_audio;
            default:
                return R.drawable.chat_file_icon_other;
        }
    }

    /** Stores the download state in the message and saves it. */
    public static void updateMessage(IMStruct002 imStruct002, FileLoadingBean fileLoadingBean) {
        if (imStruct002 == null) {
            return;
        }
        imStruct002.putExtra("FileLoadingBean", GsonUtil.gsonString(fileLoadingBean));
        JFMessageManager.getInstance().updateMessage(imStruct002);
    }

    /** Same, for the message with this id. */
    public static void updateMessage(String messageId, FileLoadingBean fileLoadingBean) {
        updateMessage(JFMessageManager.getInstance().queryMessage(messageId), fileLoadingBean);
    }
}
