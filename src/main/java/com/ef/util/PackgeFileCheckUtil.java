/*
 * Returns true only when every name in the menuRootFile string array exists as a file under
 * PACKAGE_DIR, and stops at the first missing one.
 */
package com.ef.util;

import android.content.Context;

import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.mobilemanager.R;
import com.pf.utilcode.util.FileUtils;

public class PackgeFileCheckUtil {
    static public boolean checkFileIsFull(Context context) {
        //判断是否文件吧够
        boolean isFileFull;
        String dir = GlobalAppPathManager.PACKAGE_DIR;
        String[] menuFile = context.getApplicationContext().getResources().getStringArray(
                R.array.menuRootFile);
        // A null array is treated as complete.
        if (menuFile ==null){
            return  true;
        }
        isFileFull=true;
        for (int i = 0; i < menuFile.length; i++) {
            String filePath = dir + "/" + menuFile[i];
            if (!FileUtils.isFileExists(filePath)){
                isFileFull =false;
                break;
            }
        }
        return isFileFull;
    }
}
