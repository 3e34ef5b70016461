/*
 * Navigation helpers that start Activities from whichever Activity was last passed to
 * setCurrentActivity, so that call must come before any navigation. push sends Activity classes
 * straight to startActivity. It handles Fragment classes by putting their class name under
 * "fragmentName" in the arguments and starting EFTransformFragmentActivity. Enter and exit
 * animations are applied after the start, and only when both ids are non-zero.
 */
package com.ef.frame.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ef.frame.activity.EFTransformFragmentActivity;
import com.ef.frame.exception.NotActivityOrFragmentException;

import java.lang.ref.WeakReference;

/**
 * 轻框架辅助类
 **/

public class EFFrameUtils {

    /**
     * A weak reference lets a finished Activity be garbage collected, after which get() returns
     * null.
     */
    private static WeakReference<Activity> currentActivityWeakReference;

    /**
     * 获取当前最顶层的activity
     * 此处用弱引用存储并管理
     * @return Activity
     */
    public static Activity getCurrentActivity(){
        if (null != currentActivityWeakReference) {
            return currentActivityWeakReference.get();
        } else {
            return null;
        }
    }

    public static void setCurrentActivity(Activity activity){
        // Replaces the previous reference, so the latest call wins.
        currentActivityWeakReference = new WeakReference<>(activity);
    }


    public static void pop(){

    }

    public static void push(Class<?> clazz, Bundle argument){
        // isAssignableFrom accepts the class itself or any subclass. Any other class throws
        // NotActivityOrFragmentException.
        if(Activity.class.isAssignableFrom(clazz)){
            pushActivity((Class<? extends Activity>) clazz,argument);
        }else if(Fragment.class.isAssignableFrom(clazz)){
            pushFragment((Class<? extends Fragment>) clazz, argument);
        }else{
            throw new NotActivityOrFragmentException("传入的class不是Activity或android.support.v4.app.Fragment");
        }
    }

    /**
     * 跳转到一个Activity， 同时带入进出Activity的动画
     * @param clazz
     * @param argument
     * @param enterAnim
     * @param exitAnim
     */
    public static void pushActivity(Class<? extends Activity> clazz, Bundle argument, int enterAnim, int exitAnim){
        startActivity(clazz, argument, enterAnim, exitAnim);
    }

    /**
     * 跳转到一个Activity
     * @param clazz
     * @param argument
     */
    public static void pushActivity(Class<? extends Activity> clazz, Bundle argument){
        startActivity(clazz, argument);
    }

    /**
     * 跳转到一个Fragment
     * @param clazz
     * @param argument
     */
    public static void pushFragment(Class<? extends Fragment> clazz, Bundle argument){
        if(argument == null){
            argument = new Bundle();
        }
        // Writes into the caller's Bundle and overwrites any existing "fragmentName" entry.
        argument.putString("fragmentName", clazz.getName());
        startActivity(EFTransformFragmentActivity.class, argument);
    }

    /**
     * 跳转到一个fragment 同时带入进出Activity的动画
     * @param clazz
     * @param argument
     * @param enterAnim
     * @param exitAnim
     */
    public static void pushFragment(Class<? extends Fragment> clazz, Bundle argument, int enterAnim, int exitAnim){
        if(argument == null){
            argument = new Bundle();
        }
        argument.putString("fragmentName", clazz.getName());
        startActivity(EFTransformFragmentActivity.class, argument, enterAnim, exitAnim);
    }


    private static void startActivity(Class<? extends Activity> clazz, Bundle argument){
        // The current Activity is both the Intent's context and the launcher, so it must still be
        // alive. A null reference ends in NullPointerException.
        Intent intent = new Intent(getCurrentActivity(), clazz);
        if(argument != null) {
            intent.putExtras(argument);
        }
        getCurrentActivity().startActivity(intent);
    }

    /**
     *
     * @param clazz
     * @param argument
     * @param enterAnim
     * @param exitAnim
     */
    public static void startActivity(Class<? extends Activity> clazz, Bundle argument, int enterAnim, int exitAnim){
        startActivity(clazz,argument,enterAnim,exitAnim,false);
    }

    /**
     * 跳转activity
     * @param clazz    activity类类型
     * @param argument 需要传递的参数
     * @param enterAnim  出现动画
     * @param exitAnim   消失动画
     * @param isResult   是否需要返回值
     */
    public static void startActivity(Class<? extends Activity> clazz, Bundle argument, int enterAnim, int exitAnim, boolean isResult){
        Intent intent = new Intent(getCurrentActivity(), clazz);
        if(argument != null) {
            intent.putExtras(argument);
        }
        // Request code 20 is used for every result start, so the current Activity's
        // onActivityResult sees 20 for all of them.
        if(isResult)
            getCurrentActivity().startActivityForResult(intent, 20);
        else
            getCurrentActivity().startActivity(intent);
        // overridePendingTransition is called right after the start, as Android requires. A zero
        // id on either side skips it.
        if(enterAnim != 0 && exitAnim != 0){
            getCurrentActivity().overridePendingTransition(enterAnim, exitAnim);
        }
    }

    /**
     * fragment跳转activity
     */
    public static void startActivity(Fragment fragment, Class<? extends Activity> clazz, Bundle argument, int enterAnim, int exitAnim, boolean isResult){
        // The context comes from the current Activity, but the launch goes through the fragment,
        // so results return to the fragment's onActivityResult.
        Intent intent = new Intent(getCurrentActivity(), clazz);
        if(argument != null) {
            intent.putExtras(argument);
        }
        if(isResult)
            fragment.startActivityForResult(intent, 20);
        else
            fragment.startActivity(intent);
        if(enterAnim != 0 && exitAnim != 0){
            getCurrentActivity().overridePendingTransition(enterAnim, exitAnim);
        }
    }

}
