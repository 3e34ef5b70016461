package com.ef.utils;

import android.app.Application;

import com.pf.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

/**
 * Text files of the app's local data, and the icons of file types.
 */
public class FileUtils {

    /**
     * Writes the text (UTF-8) to the file, replacing it and making its folder; false when it
     * fails.
     */
    public static boolean writeTextFile(String path, String text) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try {
            Files.write(file.toPath(), (text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The file's text (UTF-8), or null when it can't be read.
     */
    public static String readTextFile(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The icon drawn for a file in lists, chosen by its extension (unknown types get the plain
     * file icon).
     */
    public static int getFileIcon(final String fileName) {
        String name;
        switch (com.pf.utilcode.util.FileUtils.getFileExtension(fileName).toLowerCase(Locale.ROOT)) {
            case "ppt":
            case "pptx":
                name = "filetype_ppt";
                break;
            case "doc":
            case "docx":
                name = "filetype_word";
                break;
            case "xls":
            case "xlsx":
                name = "filetype_excel";
                break;
            case "txt":
                name = "filetype_txt";
                break;
            case "bmp":
            case "jpg":
            case "png":
            case "jpeg":
                name = "filetype_imgaes";
                break;
            case "mp4":
                name = "filetype_video";
                break;
            case "mp3":
                name = "filetype_vudio";
                break;
            case "pdf":
                name = "filetype_pdf";
                break;
            default:
                name = "filetyle_none";
        }
        Application app = Utils.getApp();
        return app.getResources().getIdentifier(name, "drawable", app.getPackageName());
    }
}
