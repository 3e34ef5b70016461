/*
 * Static helpers that ask Android system services whether a package is installed, which processes
 * and services are running, and which accessibility services are enabled. Process and service
 * lookups both start from ActivityManager. getRunningAppProcessesList and getRunningServices fetch
 * the raw lists, which callers either scan for a match or pass to the extract methods to turn into
 * HashSets of names. No state is kept between calls, so each method reads the system afresh
 * through the given Context. The deprecated print methods write the same results to standard
 * output.
 */
package com.cytavio.sdk.core.blackmarkettools;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppStatusUtil {

    /**
     * 最多返回1000个服务
     */
    private static final int SERVICES_LIMIT = 1000;

    /**
     * 判断应用是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // A null or empty name returns false before PackageManager is queried.
        if (TextUtils.isEmpty(packageName)) return false;
        try {
            PackageManager pm = context.getPackageManager();
            // The returned info is ignored, because only whether the lookup throws
            // NameNotFoundException matters, and flag 0 requests no extra details.
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Reached only when the package lookup threw NameNotFoundException.
        return false;
    }

    /**
     * 获取正在运行的进程列表
     *
     * @param context
     * @return
     */
    public static List<RunningAppProcessInfo> getRunningAppProcessesList(Context context) {
        // Stays null if ACTIVITY_SERVICE yields no manager, so callers must handle a null list as
        // well as the list the system returns.
        List<RunningAppProcessInfo> appProcesses = null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            appProcesses = activityManager.getRunningAppProcesses();
        }
        return appProcesses;
    }

    /**
     * 提取正在运行的进程列表的进程名集合
     *
     * @param appProcesses
     * @return
     */
    public static Set<String> extractToProcessNameSet(List<RunningAppProcessInfo> appProcesses) {
        // A null list gives an empty set rather than null, and repeated process names collapse to
        // one entry.
        Set<String> set = new HashSet<>();
        if (appProcesses != null) {
            for (RunningAppProcessInfo appProcess : appProcesses) {
                set.add(appProcess.processName);
            }
        }
        return set;
    }

    /**
     * 进程是否正在运行（进程名）
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAppProcessRunning(Context context, String packageName) {
        List<RunningAppProcessInfo> appProcesses = getRunningAppProcessesList(context);
        if (appProcesses != null) {
            for (RunningAppProcessInfo appProcess : appProcesses) {
                // Entries without a name are skipped, and the match needs exact equality, so a
                // process named "pkg:remote" does not match "pkg".
                if (appProcess.processName != null) {
                    if (appProcess.processName.equals(packageName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 判断某包名的app的任务/页面是否正在运行
     * <p>
     * 需要GET_TASKS权限
     *
     * @param context
     * @param packageName
     * @return
     */
    @Deprecated
    public static boolean isTaskRunning(Context context, String packageName) {//不推荐使用
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at no more than 100 tasks from the system.
        List<RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(100);
        if (runningTaskInfos.size() <= 0) {
            return false;
        }
        for (RunningTaskInfo runningTaskInfo : runningTaskInfos) {
            // A task counts if either its top or its base activity belongs to the package.
            if (runningTaskInfo.topActivity.getPackageName().equals(packageName) ||
                    runningTaskInfo.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取正在运行的服务列表
     *
     * @param context
     * @return
     */
    public static List<RunningServiceInfo> getRunningServices(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The list holds at most SERVICES_LIMIT entries.
        List<RunningServiceInfo> listInfo = activityManager.getRunningServices(SERVICES_LIMIT);
        return listInfo;
    }

    /**
     * 提取正在运行的服务列表的包名集合
     *
     * @param runningServiceInfos
     * @return
     */
    public static Set<String> extractToServicePackageNameSet(List<RunningServiceInfo> runningServiceInfos) {
        Set<String> set = new HashSet<>();
        if (runningServiceInfos != null) {
            for (RunningServiceInfo runningServiceInfo : runningServiceInfos) {
                // Keyed by package, so three running services of one package add a single entry.
                set.add(runningServiceInfo.service.getPackageName());
            }
        }
        return set;
    }

    /**
     * 提取正在运行的服务列表的类名集合
     *
     * @param runningServiceInfos
     * @return
     */
    public static Set<String> extractToServiceClassNameSet(List<RunningServiceInfo> runningServiceInfos) {
        Set<String> set = new HashSet<>();
        if (runningServiceInfos != null) {
            for (RunningServiceInfo runningServiceInfo : runningServiceInfos) {
                // Keyed by fully qualified class name, so services from different packages stay
                // distinct.
                set.add(runningServiceInfo.service.getClassName());
            }
        }
        return set;
    }

    /**
     * 是否有服务在运行（包名）
     *
     * @param context     context
     * @param packageName 包名
     * @return 是否有服务在运行
     */
    public static boolean isAnyServicesOfPackageRunning(Context context, String packageName) {
        // Stays false when the lookup throws SecurityException, so a permission failure reads the
        // same as "not running".
        boolean isRunning = false;
        try {
            List<RunningServiceInfo> listInfo = AppStatusUtil.getRunningServices(context);
            if (listInfo != null) {
                for (RunningServiceInfo runningServiceInfo : listInfo) {
                    // The first matching package ends the scan through the break below.
                    if (runningServiceInfo.service.getPackageName().equals(packageName)) {
                        isRunning = true;
                        break;
                    }
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        return isRunning;
    }

    /**
     * 指定的服务是否有在运行（类名）
     *
     * @param context       context
     * @param serviceClass  类名
     * @return 是否有服务在运行
     */
    public static boolean isServicesRunning(Context context, String... serviceClass) {
        List<RunningServiceInfo> listInfo = AppStatusUtil.getRunningServices(context);
        if (listInfo != null) {
            for (RunningServiceInfo runningServiceInfo : listInfo) {
                // True once any running service's class name equals one of the given names.
                // Calling with no names makes the varargs array empty, so nothing matches and the
                // result is false.
                if (runningServiceInfo.service != null && Arrays.asList(serviceClass).contains(runningServiceInfo.service.getClassName())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 获取正在开启的无障碍服务
     *
     * @param context
     * @return 无障碍服务列表
     */
    public static String[] getAccessibilityServices(Context context) {
        // The empty array is returned when accessibility is off, no services are listed, or
        // reading a setting throws, so callers never receive null.
        String[] accessibilityNames = new String[0];
        try {
            // Defaults to 0 when the setting is absent, which counts as disabled.
            int accessibilityEnabled = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0);
            // Only the value 1 is treated as enabled.
            if (accessibilityEnabled == 1) {
                String enabledServices = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
                if(!TextUtils.isEmpty(enabledServices)) {
                    // The setting joins component names with colons, so "a/.X:b/.Y" splits into
                    // two entries.
                    accessibilityNames = enabledServices.split(":");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return accessibilityNames;
    }

    /**
     * 输出正在运行的进程名（调试用）
     *
     * @param context
     * @deprecated 调试方法
     */
    @Deprecated
    public static void printRunningAppProcess(Context context) {
        System.out.println("当前系统中的进程列表:");
        // Reuses the same lookup as the checks above, so a null list prints only the header.
        List<RunningAppProcessInfo> runningAppProcessesList = getRunningAppProcessesList(context);
        if (runningAppProcessesList != null) {
            for (RunningAppProcessInfo appProcess : runningAppProcessesList) {
                String processName = appProcess.processName;
                System.out.println(processName);
            }
        }
    }

    /**
     * 输出正在运行的服务类名（调试用）
     *
     * @param context
     * @deprecated 调试方法
     */
    @Deprecated
    public static void printRunningServices(Context context) {
        System.out.println("当前系统中正在运行的服务:");
        List<RunningServiceInfo> runningServices = getRunningServices(context);
        if (runningServices != null) {
            for (RunningServiceInfo runningServiceInfo : runningServices) {
                // Prints the class name only, one line per running service, up to SERVICES_LIMIT
                // lines.
                System.out.println(runningServiceInfo.service.getClassName());
            }
        }

    }

    /**
     * 输出开启无障碍服务的类（调试用）
     *
     * @param context
     * @deprecated 调试方法
     */
    @Deprecated
    public static void printAccessibilityServices(Context context) {
        System.out.println("开启了无障碍服务的:");
        // Arrays.toString prints "[]" when no accessibility services are enabled or the read
        // failed.
        System.out.println(Arrays.toString(getAccessibilityServices(context)));
    }

}
