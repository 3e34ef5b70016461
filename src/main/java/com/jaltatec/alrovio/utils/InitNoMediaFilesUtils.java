/*
 * Prepares the image folders used by the resource manager. It creates the main image folder, the
 * menu image folder and two form-card icon folders if they are absent, marks each one, and deletes
 * the "update" folder under the unzip directory. All failures are caught and only printed.
 */
package com.jaltatec.alrovio.utils;

import com.pf.resmanager.ResFileManager;
import com.pf.utilcode.util.FileUtils;

import java.io.File;

/**
 * describe:初始化　去掉文件夹多媒体提取
 *
 */
public class InitNoMediaFilesUtils {
	public static void initNoMediaFiles(){
		try {

			File imageDir = new File(ResFileManager.IMAGE_DIR);
			//菜单图片目录
			File menuImageDir = new File(ResFileManager.UNZIP_DIR + "/menuImage");
			File cardHeaderImageDir = new File(ResFileManager.IMAGE_DIR + "/FormCardHeaderIcons");
			File cardRowImageDir = new File(ResFileManager.IMAGE_DIR + "/FormCardRowIcons");
			FileUtils.createOrExistsDir(imageDir);
			FileUtils.createOrExistsDir(menuImageDir);
			FileUtils.createOrExistsDir(cardHeaderImageDir);
			FileUtils.createOrExistsDir(cardRowImageDir);
			/** 创建.nomedia 屏蔽所有文件夹 */
			FileUtils.createOrExistsFile(imageDir + "/" + ".nomedia");
			FileUtils.createOrExistsFile(menuImageDir + "/" + ".nomedia");
			FileUtils.createOrExistsFile(cardHeaderImageDir + "/" + ".nomedia");
			FileUtils.createOrExistsFile(cardRowImageDir + "/" + ".nomedia");

			//清除update目录下的文件
			FileUtils.delete(ResFileManager.UNZIP_DIR + "/update");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
