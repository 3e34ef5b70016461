/*
 * Opens the app's home activity or finds its class. Navigation first goes through TheRouter, using
 * the path RouterFactory maps to "KEY_APP_HOME". If that throws, it falls back to loading the
 * class named by the from_group_backto_first string resource. Each routeToHomeActivity overload
 * funnels into the Bundle variant, filling in false and null for arguments left out.
 */
package com.ef.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ef.mobilecomps.R;
import com.ef.router.RouterFactory;
import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.LogUtils;
import com.therouter.TheRouter;
import com.therouter.router.interceptor.NavigationCallback;

/**
 * 使用路由方式跳转首页
 */
public class HomeRouteUtil {
    public static Class getHomeActivityClass() {
        try {
            // createIntent(null) resolves the route without a context only to read its target
            // component. Any failure, including a missing component, falls through to the
            // resource-based lookup, which can itself return null.
            Intent intent = TheRouter.build(RouterFactory.getRouterPath("KEY_APP_HOME")).createIntent(null);
            ComponentName componentName = intent.getComponent();
            return Class.forName(componentName.getClassName());
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return getReflectHomeClass();
    }

    public static void routeToHomeActivity(Context context) {
        routeToHomeActivity(context, null);
    }

    /**
     * 跳转首页
     *
     * @param callback
     */
    public static void routeToHomeActivity(Context context, NavigationCallback callback) {
        routeToHomeActivity(context, false, callback);
    }

    public static void routeToHomeActivity(Context context, boolean unDoCheck) {
        routeToHomeActivity(context, unDoCheck, null);
    }

    /**
     * @param context
     * @param unDoCheck  true表示向首页传递 unDoCheck 参数
     * @param callback
     */
    public static void routeToHomeActivity(Context context, boolean unDoCheck, NavigationCallback callback) {
        // The bundle is always created, even when it stays empty. unDoCheck is stored as the
        // string "true", not a boolean, and is left out otherwise.
        Bundle bundle = new Bundle();
        if (unDoCheck) {
            bundle.putString("unDoCheck", "true");
        }
        routeToHomeActivity(context, bundle, callback);
    }

    public static void routeToHomeActivity(Context context, Bundle bundle, NavigationCallback callback) {
        try {
            // NEW_TASK together with CLEAR_TASK clears the existing task, so home becomes its root
            // and Back leaves the app. NEW_TASK also lets a non-Activity context start it.
            TheRouter.build(RouterFactory.getRouterPath("KEY_APP_HOME"))
                    .fillParams(compose -> {
                        // 将传入的 Bundle 填充到跳转参数中
                        compose.putAll(bundle);
                        // fillParams expects a value from the lambda; null is returned because
                        // only copying the bundle into compose matters.
                        return null;
                    })
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(context, callback);
        } catch (Exception e) {
            LogUtils.e("请使用路由方式配置HomeActivity，抛弃使用反射R.string.from_group_backto_first");
            // The fallback ignores bundle and callback, so extras such as unDoCheck are not
            // delivered and the callback is not invoked on this path.
            routeByReflect(context);
        }
    }


    private static void routeByReflect(Context context) {
        try {
            Class cla = getReflectHomeClass();
            //使用反射打开首页
            Intent intent = new Intent(context, cla);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Failures here are only logged, so the caller gets no signal when home does not open.
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }


    private static Class getReflectHomeClass() {
        Class chatListActivityClass = null;
        try {
            //homeActivity
            String activityPath = AppContext.getInstance().getString(R.string.from_group_backto_first);

            // Returns null when the string resource or the class it names cannot be loaded; the
            // exception is only printed.
            chatListActivityClass = Class.forName(activityPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chatListActivityClass;
    }
}
