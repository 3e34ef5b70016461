/*
 * Skin loader that resolves skin file names against a directory given at construction and reports
 * a fixed strategy type.
 */
package com.ef.frame.manager;

import android.content.Context;

import java.io.File;

import skin.support.load.SkinSDCardLoader;

/**
 * 自己的sdcard 皮肤加载管理器，在外界使用的情况下，具体到哪个目录特化实现
 */
public class CustomSDCardLoader extends SkinSDCardLoader {
    //皮肤资源所在文件夹
    private String skinDir;
    /**
     * 加载类型，进行标识
     */
    public static final int SKIN_LOADER_STRATEGY_SDCARD = Integer.MAX_VALUE;

    /**
     * @param skinDir 皮肤资源的根目录地址
     */
    public CustomSDCardLoader(String skinDir) {
        this.skinDir = skinDir;
    }

    @Override
    protected String getSkinPath(Context context, String skinName) {
        // The skin name is joined to the directory, e.g. /skins and dark.skin give
        // /skins/dark.skin.
        return new File(skinDir, skinName).getAbsolutePath();
    }

    @Override
    public int getType() {
        return SKIN_LOADER_STRATEGY_SDCARD;
    }
}
