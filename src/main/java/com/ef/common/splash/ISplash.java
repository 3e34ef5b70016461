/*
 * Contract for a splash screen: implementers supply the mode, display mode, image list and
 * launchApp. By default it runs 5000 ms, shown in 1000 ms countdown steps, with privacy-policy
 * support off.
 */
package com.ef.common.splash;

import java.util.List;

/**
 * splash 接口
 */
public interface ISplash {
    /**
     * Both constant pairs reuse 0 and 1, so read each one against getSplashMode or getDisplayMode.
     */
    int MODE_IMAGE = 0;
    int MODE_VIDEO = 1;
    int MODE_DISPLAY_AS_BACKGROUND = 0;
    int MODE_DISPLAY_AS_SRC = 1;

    int getSplashMode();

    int getDisplayMode();

    List<Object> getImageList();

    default long getSplashDuration(){
        return 5000;
    }

    default boolean isShowCountDownTimer(){
        return true;
    }

    default boolean isShowSkipButton(){
        return true;
    }

    default long getCountDownInterval(){
        return 1000;
    }

    default int getVideoResourceId(){
        return 0;
    }

    default int getPrivacyPolicyVersion(){
        return 1;
    }

    default boolean isSupportPrivacyPolicy(){
        return false;
    }

    default void showPrivacyPolicy(){

    }

    default void checkAndRequestPermission(){

    }

    void launchApp();
}
