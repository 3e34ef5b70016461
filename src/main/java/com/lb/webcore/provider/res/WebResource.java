/*
 * Describes one locally served web resource and opens its content from the app's assets or from a
 * file path, chosen by resType.
 */
package com.lb.webcore.provider.res;

import com.pf.utilcode.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class WebResource {
    public String  resUrl;
    public int    resType;
    public String  resPath;
    public static final int TYPE_ASSET = 0x00;
    public static final int TYPE_FILE = 0x01;

    /**
     * Returns null for an unknown type or when opening fails; the caller owns closing the returned
     * stream.
     */
    public InputStream loadResourse(){
        try {
            if(resType== TYPE_ASSET){
                return Utils.getApp().getAssets().open(resPath);
            }
            if(resType == TYPE_FILE){
                return new FileInputStream(new File(resPath));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public WebResource(String  resUrl, int resType, String resPath) {
        this.resUrl = resUrl;
        this.resType = resType;
        this.resPath = resPath;
    }
}
