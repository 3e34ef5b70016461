package com.lansalix.filedownloader.download.dbcontrol;

import com.jaltatec.util.AppContext;

import java.io.File;

/**
 * Where downloads go: one folder per user under the base folder; a finished file is
 * "(&lt;task id&gt;)&lt;file name&gt;" in the user's folder, a part-downloaded one lies in its
 * temp folder.
 */
public class FileHelper {

    private static String userID = "default";

    public static void setUserID(String id) {
        userID = filterIDChars(id == null || id.isEmpty() ? "default" : id);
    }

    /**
     * The base folder of all downloads, ending with a separator.
     */
    public static String getBaseFilePath() {
        File root = AppContext.getInstance().getExternalFilesDir(null);
        if (root == null) {
            root = AppContext.getInstance().getFilesDir();
        }
        return root.getAbsolutePath() + File.separator + "DownLoadFile" + File.separator;
    }

    public static String getFileDefaultPath() {
        return getBaseFilePath() + userID;
    }

    public static String getTempDirPath() {
        return getFileDefaultPath() + File.separator + "temp";
    }

    /**
     * The id with the characters a file name can't hold replaced by "_".
     */
    public static String filterIDChars(String id) {
        return id == null ? "" : id.replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    /**
     * The finished file of a task.
     */
    public static String getFilePath(String taskID, String fileName) {
        return getFileDefaultPath() + "/(" + filterIDChars(taskID) + ")" + fileName;
    }

    public static String getTempFilePath(String taskID, String fileName) {
        return getTempDirPath() + "/(" + filterIDChars(taskID) + ")" + fileName;
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static boolean DeleteFolder(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        return delete(file);
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
