/*
 * Builds the audio, photo and video folder paths under EFConstants.EXTERNAL_ROOT and creates each
 * folder when it is first asked for. haveSdCard reports whether external storage is mounted. The
 * extension, MIME type and int code constants are kept alongside the folders for callers that name
 * or pick media files.
 */
package com.jaltatec.util;

import android.os.Environment;

import com.jaltatec.frame.utils.EFConstants;

import java.io.File;

/**
 *
 * emb多媒体存放和获取
 * 
 */
public class MediaEnvironment {

	public static final String AUDIO_DIR = "/ESP/Audio";
	public static final String PHOTO_DIR = "/ESP/Photo";
	public static final String VIDEO_DIR = "/ESP/Video";
	public static final String AUDIO_EXT = ".amr";
	public static final String PHOTO_EXT = ".png";
	public static final String VIDEO_EXT = ".mp4";
	public static final String PHOTO_TYPE = "image/*";
	public static final String MEDIA_TYPE = "video/*";
	public static final int PHOTO_CODE = 0x386;
	public static final int AUDIO_CODE = 0x32c;
	public static final int VIDEO_CODE = 0x1AD;


	/** 获取语音存放的目录 */
	public static File getAudioDir() {
		File audioDir = new File(EFConstants.EXTERNAL_ROOT+AUDIO_DIR);
		// The result of mkdirs is not checked, so the returned File is the same path even when the
		// folder could not be created.
		if (!audioDir.exists()) {
			audioDir.mkdirs();
		}
		return audioDir;
	}

	/** 获取图片存放的目录 */
	public static File getPhotoDir() {
		File photoDir = new File(EFConstants.EXTERNAL_ROOT+PHOTO_DIR);
		if (!photoDir.exists()) {
			photoDir.mkdirs();
		}
		return photoDir;
	}

	/** 获取视频存放的目录 */
	public static File getVideoDir() {
		File audioDir = new File(EFConstants.EXTERNAL_ROOT+VIDEO_DIR);
		if (!audioDir.exists()) {
			audioDir.mkdirs();
		}
		return audioDir;
	}

	/** 是否有sd卡 */
	public static boolean haveSdCard() {
		// Only MEDIA_MOUNTED counts, so storage mounted read-only reports false.
		return Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED);
	}
}
