package com.galvolia.zxing.config;

import android.content.Context;

/**
 * Camera settings that pick a preview and analysis resolution near the screen's.
 */
public class ResolutionCameraConfig extends com.king.zxing.config.ResolutionCameraConfig {

    public ResolutionCameraConfig(Context context) {
        super(context);
    }
}
