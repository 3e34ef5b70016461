/*
 * Maps a viewType string to a UI class configured in view_type.xml. getClassName fetches the
 * StubObject for the viewType from EFXmlViewTypeParser and reads its "class" attribute. The public
 * methods load that name by reflection and check its type. getFragment falls back to an
 * EFDefaultFragment, while the class getters return null. Missing or mismatched classes are logged
 * rather than thrown.
 */
package com.ef.frame.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.core.xml.StubObject;
import com.ef.frame.fragment.EFDefaultFragment;
import com.ef.frame.xmlparse.EFXmlViewTypeParser;
import com.jaltatec.util.AppContext;

/**
 * viewType辅助类
 **/

public class EFViewTypeUtils {

    /**
     * 如果view_type标签下没有class的配置或者没有配置对应的类
     * 则返回EFDefaultFragment的实例
     *
     * 此方法不可以执行耗时操作，特别是不能从服务器获取信息
     * @param viewType
     * @return
     */
    public static Fragment getFragment(String viewType){
        String className = null;
        Fragment fragment = null;
        Class clazz = null;
        // A missing viewType entry gives null here. A blank class attribute comes back as "" and
        // fails in Class.forName, landing in the catch below.
        className = getClassName(viewType);
        if(className == null){
            return new EFDefaultFragment();
        }

        try {
            clazz = Class.forName(className);
            //验证是否能够转为相应类的实例
            if(Fragment.class.isAssignableFrom(clazz)) {
                // newInstance needs an accessible no-argument constructor. If it fails, the
                // exception is caught and the default fragment is returned.
                fragment = (Fragment) clazz.newInstance();
            }else{
                Log.e("--", "view_type.xml中viewType=" + viewType + ",类：" + className + "不是Fragment（V4）实例");
                //返回一个默认的fragment
                return new EFDefaultFragment();
            }
        }catch (Exception e){
            Log.e("--", "view_type.xml中viewType=" + viewType + ",没有找到类：" + className);
            //返回一个默认的fragment
            return new EFDefaultFragment();
        }
        return fragment;
    }

    /**
     * 如果view_type标签下没有class的配置或者没有配置对应的类
     * 则返回null
     * @param viewType
     * @return
     */
    public static Class<Activity> getActivityClass(String viewType){
        String className = null;
        Class<Activity> activityClass = null;
        className = getClassName(viewType);
        if(className == null){
            return null;
        }

        try {
            Class clazz = Class.forName(className);
            //验证是否是Activity的子类
            if(Activity.class.isAssignableFrom(clazz)) {
                // The raw Class is assigned only after the runtime check. For any other class, the
                // initial null is returned.
                activityClass = clazz;
            }else{
                Log.e("--", "view_type.xml中viewType=" + viewType + ",类：" + className + "不是Activity子类");
            }
        }catch (Exception e){
            Log.e("--", "view_type.xml中viewType=" + viewType + ",没有找到类：" + className);
        }
        return activityClass;
    }


    /**
     * 获取Activity或者是fragment的class实例
     * 两者只能选其一
     * @param viewType
     * @return
     */
    public static Class getActivityOrFragmentClass(String viewType){
        String className = null;
        Class<Activity> activityClass = null;
        className = getClassName(viewType);
        if(className == null){
            return null;
        }

        try {
            Class clazz = Class.forName(className);
            //验证是否是Activity或Fragment的子类
            if(Activity.class.isAssignableFrom(clazz)||Fragment.class.isAssignableFrom(clazz)) {
                // A Fragment class is returned here too; generic types are erased at run time, so
                // this variable can hold any Class. Only ClassNotFoundException is caught in this
                // method.
                activityClass = clazz;
            }else{
                Log.e("--", "view_type.xml中viewType=" + viewType + ",类：" + className + "不是Activity子类,也不是Fragment的子类");
            }
        }catch (ClassNotFoundException e){
            Log.e("--", "view_type.xml中viewType=" + viewType + ",没有找到类：" + className);
        }
        return activityClass;
    }

    private static String getClassName(String viewType){
        String className = null;
        // The context comes from AppContext.getInstance(), not from the caller.
        Context context = AppContext.getInstance();

        StubObject stubObject = EFXmlViewTypeParser.getStubByViewType(context,viewType);

        if(stubObject == null){
            Log.e("--", "view_type.xml中没有viewType=" + viewType + "的相关配置！");
        }else{
            // A blank value is logged but still returned, untrimmed.
            className = stubObject.getString("class", "");
            if(className.trim().equals("")){
                Log.e("--", "view_type.xml中没有viewType=" + viewType + "的class的配置！");
            }
        }
        return className;
    }

}
