package com.cydevio.security.sdk;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    public static String packageName = "";

    private static File createFile(){
        File file = new File(Environment.getExternalStorageDirectory(), "加密参数.txt");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static void write(String content) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.CHINA);
            Date date = new Date();
            String currTime = simpleDateFormat.format(date);
            String format = "\n " + "包名：" + packageName + "==版本号：" + "\n" + content;
            String storageState = Environment.getExternalStorageState();
            if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                //写到sd卡上
                File file = createFile();
                RandomAccessFile accessFile = new RandomAccessFile(file, "rw");
                accessFile.seek(file.length());
                accessFile.write(format.getBytes());//需要转byte数组
                accessFile.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
