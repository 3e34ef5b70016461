/*
 * Checks an Android device against a fixed catalogue of automation tools and device-identity
 * changer tools, and reports the matches as display-name lists or as one JSON string. The private
 * enum DarkToolsInfo is the catalogue: each constant copies a display name, package name, type
 * code and two service-class arrays out of a nested holder class. Each static method loops over
 * DarkToolsInfo.values() and asks AppStatusUtil about installed packages, running processes,
 * running services or enabled accessibility services. Which of these signals getRunningApps uses
 * depends on the API level. getJSON calls getInstalledApps and getRunningApps, then maps their
 * display names back to constant names, split by type.
 */
package com.cytavio.sdk.core.blackmarkettools;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state: every method is static, takes a Context and builds a fresh result on each call,
 * so a result reflects the device only at the moment of that call.
 */
public class BlackMarketToolsDetector {


    /**
     * Declaration order fixes the order of entries in every list this class returns, since all
     * methods iterate values(). To add a tool, declare a holder class with the five fields and add
     * a constant that passes them in; a holder class that no constant references is never checked.
     */
    private enum DarkToolsInfo {

        //自动化工具
        anjian(AutomationTools.AnjianInfo.DisplayName,
                AutomationTools.AnjianInfo.PackageName,
                AutomationTools.AnjianInfo.Type,
                AutomationTools.AnjianInfo.ServicesWhenRunning,
                AutomationTools.AnjianInfo.ServicesForRunningScript),

        /**
         * Each constant takes its arguments from a holder under AutomationTools or ChangerTools.
         * The holder's Type value, not the section the constant sits in, decides which JSON bucket
         * getJSON puts it in.
         */
        autojs(AutomationTools.AutojsInfo.DisplayName,
                AutomationTools.AutojsInfo.PackageName,
                AutomationTools.AutojsInfo.Type,
                AutomationTools.AutojsInfo.ServicesWhenRunning,
                AutomationTools.AutojsInfo.ServicesForRunningScript),

        yichujifa(AutomationTools.YichujifaInfo.DisplayName,
                AutomationTools.YichujifaInfo.PackageName,
                AutomationTools.YichujifaInfo.Type,
                AutomationTools.YichujifaInfo.ServicesWhenRunning,
                AutomationTools.YichujifaInfo.ServicesForRunningScript),

        tasker(AutomationTools.TaskerInfo.DisplayName,
                AutomationTools.TaskerInfo.PackageName,
                AutomationTools.TaskerInfo.Type,
                AutomationTools.TaskerInfo.ServicesWhenRunning,
                AutomationTools.TaskerInfo.ServicesForRunningScript),

        airtest(AutomationTools.AirtestInfo.DisplayName,
                AutomationTools.AirtestInfo.PackageName,
                AutomationTools.AirtestInfo.Type,
                AutomationTools.AirtestInfo.ServicesWhenRunning,
                AutomationTools.AirtestInfo.ServicesForRunningScript),

        automagic(AutomationTools.AutomagicInfo.DisplayName,
                AutomationTools.AutomagicInfo.PackageName,
                AutomationTools.AutomagicInfo.Type,
                AutomationTools.AutomagicInfo.ServicesWhenRunning,
                AutomationTools.AutomagicInfo.ServicesForRunningScript),

        uiautomator2(AutomationTools.UiAutomator2Info.DisplayName,
                AutomationTools.UiAutomator2Info.PackageName,
                AutomationTools.UiAutomator2Info.Type,
                AutomationTools.UiAutomator2Info.ServicesWhenRunning,
                AutomationTools.UiAutomator2Info.ServicesForRunningScript),

        appium(AutomationTools.AppiumInfo.DisplayName,
                AutomationTools.AppiumInfo.PackageName,
                AutomationTools.AppiumInfo.Type,
                AutomationTools.AppiumInfo.ServicesWhenRunning,
                AutomationTools.AppiumInfo.ServicesForRunningScript),

        touchsprite(AutomationTools.TouchSpriteInfo.DisplayName,
                AutomationTools.TouchSpriteInfo.PackageName,
                AutomationTools.TouchSpriteInfo.Type,
                AutomationTools.TouchSpriteInfo.ServicesWhenRunning,
                AutomationTools.TouchSpriteInfo.ServicesForRunningScript),

        zidongjingling(AutomationTools.ZidongjinglingInfo.DisplayName,
                AutomationTools.ZidongjinglingInfo.PackageName,
                AutomationTools.ZidongjinglingInfo.Type,
                AutomationTools.ZidongjinglingInfo.ServicesWhenRunning,
                AutomationTools.ZidongjinglingInfo.ServicesForRunningScript),

        //变机改机
        shenqi008(ChangerTools.Shenqi008Info.DisplayName,
                ChangerTools.Shenqi008Info.PackageName,
                ChangerTools.Shenqi008Info.Type,
                ChangerTools.Shenqi008Info.ServicesWhenRunning,
                ChangerTools.Shenqi008Info.ServicesForRunningScript),

        mojiwang(ChangerTools.MojiwangInfo.DisplayName,
                ChangerTools.MojiwangInfo.PackageName,
                ChangerTools.MojiwangInfo.Type,
                ChangerTools.MojiwangInfo.ServicesWhenRunning,
                ChangerTools.MojiwangInfo.ServicesForRunningScript),

        realtool(ChangerTools.RealtoolInfo.DisplayName,
                ChangerTools.RealtoolInfo.PackageName,
                ChangerTools.RealtoolInfo.Type,
                ChangerTools.RealtoolInfo.ServicesWhenRunning,
                ChangerTools.RealtoolInfo.ServicesForRunningScript),

        bianjibao(ChangerTools.BianjibaoInfo.DisplayName,
                ChangerTools.BianjibaoInfo.PackageName,
                ChangerTools.BianjibaoInfo.Type,
                ChangerTools.BianjibaoInfo.ServicesWhenRunning,
                ChangerTools.BianjibaoInfo.ServicesForRunningScript),

        xxmoji(ChangerTools.XXMojishenqiInfo.DisplayName,
                ChangerTools.XXMojishenqiInfo.PackageName,
                ChangerTools.XXMojishenqiInfo.Type,
                ChangerTools.XXMojishenqiInfo.ServicesWhenRunning,
                ChangerTools.XXMojishenqiInfo.ServicesForRunningScript),

        idchanger(ChangerTools.IdChangerInfo.DisplayName,
                ChangerTools.IdChangerInfo.PackageName,
                ChangerTools.IdChangerInfo.Type,
                ChangerTools.IdChangerInfo.ServicesWhenRunning,
                ChangerTools.IdChangerInfo.ServicesForRunningScript),

        xyxiugaiqi(ChangerTools.XYXiuGaiQiInfo.DisplayName,
                ChangerTools.XYXiuGaiQiInfo.PackageName,
                ChangerTools.XYXiuGaiQiInfo.Type,
                ChangerTools.XYXiuGaiQiInfo.ServicesWhenRunning,
                ChangerTools.XYXiuGaiQiInfo.ServicesForRunningScript),

        yingyongbianliang(ChangerTools.YingYongBianLiangInfo.DisplayName,
                ChangerTools.YingYongBianLiangInfo.PackageName,
                ChangerTools.YingYongBianLiangInfo.Type,
                ChangerTools.YingYongBianLiangInfo.ServicesWhenRunning,
                ChangerTools.YingYongBianLiangInfo.ServicesForRunningScript),

        suixingai(ChangerTools.SuiXinGaiInfo.DisplayName,
                ChangerTools.SuiXinGaiInfo.PackageName,
                ChangerTools.SuiXinGaiInfo.Type,
                ChangerTools.SuiXinGaiInfo.ServicesWhenRunning,
                ChangerTools.SuiXinGaiInfo.ServicesForRunningScript),

        quanneng(ChangerTools.QuanNengXiuGaiQiInfo.DisplayName,
                ChangerTools.QuanNengXiuGaiQiInfo.PackageName,
                ChangerTools.QuanNengXiuGaiQiInfo.Type,
                ChangerTools.QuanNengXiuGaiQiInfo.ServicesWhenRunning,
                ChangerTools.QuanNengXiuGaiQiInfo.ServicesForRunningScript),

        haibao(ChangerTools.HaiBaoGaiJiInfo.DisplayName,
                ChangerTools.HaiBaoGaiJiInfo.PackageName,
                ChangerTools.HaiBaoGaiJiInfo.Type,
                ChangerTools.HaiBaoGaiJiInfo.ServicesWhenRunning,
                ChangerTools.HaiBaoGaiJiInfo.ServicesForRunningScript),
    /**
     * Ends the constant list; Java allows the trailing comma after the last constant.
     */
    ;

        /**
         * Stores references to the holder's arrays rather than copies, so the enum and the holder
         * share the same array objects.
         */
        DarkToolsInfo(String displayName, String packageName, int type, String[] servicesWhenRunning, String[] servicesForRunningScript) {
            this.displayName = displayName;
            this.packageName = packageName;
            this.type = type;
            this.servicesWhenRunning = servicesWhenRunning;
            this.servicesForRunningScript = servicesForRunningScript;
        }

        //使用0/1来区分功能，0:变机改机，1：自动化工具
        static class TYPE {
            /**
             * getJSON tests type against only these two codes with if/else-if, so a constant
             * carrying any other code would still be detected but would land in neither JSON
             * bucket.
             */
            static final int TYPE_CHANGER = 0;
            static final int TYPE_AUTOMATOR = 1;
        }

        /**
         * 对于Android平台的自动化测试工具
         */
        static class AutomationTools {
            /**
             * Holder fields reach the enum only through the constructor arguments; listeningPort
             * is not among them, so DarkToolsInfo carries no port.
             */
            static class AnjianInfo {
                static final String DisplayName = "按键精灵";
                static final String PackageName = "com.cyjh.mobileanjian";
                static final int Type = TYPE.TYPE_AUTOMATOR;
                static final Integer listeningPort = null;
                static final String[] ServicesWhenRunning = {};
                /**
                 * Passed whole to AppStatusUtil.isServicesRunning by getScriptExecutingApps. An
                 * empty array here means the tool offers no script-running signal of its own.
                 */
                static final String[] ServicesForRunningScript = {
                        "com.cyjh.mobileanjian.service.FloatService",
                };
            }

            static class AutojsInfo {
                static final String DisplayName = "Auto.js";
                static final String PackageName = "org.autojs.autojs";
                static final int Type = TYPE.TYPE_AUTOMATOR;
                static final Integer listeningPort = null;
                /**
                 * getRunningApps compares each entry by exact equality (Set.contains) with the set
                 * from extractToServiceClassNameSet, and only on API levels below 26, so a partial
                 * name never matches.
                 */
                static final String[] ServicesWhenRunning = {
                        "org.autojs.autojs.external.foreground.ForegroundService",
                        "com.stardust.autojs.core.accessibility.AccessibilityService",
                        "com.stardust.enhancedfloaty.FloatyService",
                        "com.stardust.notification.NotificationListenerService",
                };
                /**
                 * Empty, so getScriptExecutingApps has nothing specific to look for with this
                 * tool; it can still appear in the installed, running and accessibility results.
                 */
                static final String[] ServicesForRunningScript = {};
            }

            static class YichujifaInfo {
                static final String DisplayName = "一触即发";
                static final String PackageName = "com.yicu.yichujifa";
                static final int Type = TYPE.TYPE_AUTOMATOR;
                static final Integer listeningPort = null;
                static final String[] ServicesWhenRunning = {
                        "esqeee.xieqing.com.eeeeee.service.XQMainAccess",
                        "esqeee.xieqing.com.eeeeee.service.TimerService",
                        "esqeee.xieqing.com.eeeeee.service.FloattingService",
                };
                static final String[] ServicesForRunningScript = {};
            }

            static class TaskerInfo {
                static final String DisplayName = "Tasker";
                static final String PackageName = "net.dinglisch.android.taskerm";
                static final int Type = TYPE.TYPE_AUTOMATOR;
                static final Integer listeningPort = null;
                static final String[] ServicesWhenRunning = {
                        "net.dinglisch.android.taskerm.MonitorService",
                };
                static final String[] ServicesForRunningScript = {};
            }

            static class AirtestInfo {
                static final String DisplayName = "AirTest";
                static final String PackageName = "jp.co.cyberagent.stf.rotationwatcher";
                static final int Type = TYPE.TYPE_AUTOMATOR;
                static final Integer listeningPort = null;
                static final String[] ServicesWhenRunning = {
                        "com.netease.nie.yosemite.ime.ImeService",
                };
                static final String[] ServicesForRunningScript = {};
            }

            static class AutomagicInfo {
                static final String DisplayName = "AutoMagic";
                static final String PackageName = "ch.gridvision.ppam.androidautomagic";
                static final int Type = TYPE.TYPE_AUTOMATOR;
                static final Integer listeningPort = null;
                static final String[] ServicesWhenRunning = {
                        "ch.gridvision.ppam.androidautomagic.service.ActionManagerService",
                        "ch.gridvision.ppam.androidautomagic.AccessibilityService",
                };
                static final String[] ServicesForRunningScript = {};
            }

            static class MonkeyRunner {
                static final String DisplayName = "MonkeyRunner";
                static final String PackageName = "";
                static final int Type = TYPE.TYPE_AUTOMATOR;
                static final Integer listeningPort = null;
                static final String[] ServicesWhenRunning = {};
                static final String[] ServicesForRunningScript = {};
            }

            static class STF {
                static final String DisplayName = "OpenStf";
                static final String PackageName = null;
                static final int Type = TYPE.TYPE_AUTOMATOR;
                static final Integer listeningPort = null;
                static final String[] ServicesWhenRunning = null;
                static final String[] ServicesForRunningScript = null;
            }

            /**
             * With one listed service, on the service branch this tool counts as running if its
             * package is among running-service packages or that single class is running.
             */
            static class UiAutomator2Info {
                static final String DisplayName = "UiAutomator2";
                static final String PackageName = "com.github.uiautomator";
                static final int Type = TYPE.TYPE_AUTOMATOR;
                static final Integer listeningPort = null;
                static final String[] ServicesWhenRunning = {
                        "com.github.uiautomator.Service",
                };
                static final String[] ServicesForRunningScript = {};
            }

            /**
             * Has no service classes, so on API 23 to 25 it counts as running only when its
             * package is among running-service packages; on other levels only the package name is
             * tested.
             */
            static class AppiumInfo {
                static final String DisplayName = "Appium";
                static final String PackageName = "io.appium.settings";
                static final int Type = TYPE.TYPE_AUTOMATOR;
                static final Integer listeningPort = null;
                static final String[] ServicesWhenRunning = {};
                static final String[] ServicesForRunningScript = {};
            }

            static class TouchSpriteInfo {
                static final String DisplayName = "触动精灵";
                static final String PackageName = "com.touchsprite.android";
                static final int Type = TYPE.TYPE_AUTOMATOR;
                static final Integer listeningPort = null;
                static final String[] ServicesWhenRunning = {
                        "com.touchsprite.android.service.ServiceReceive",
                        "com.touchsprite.android.service.SuspensionWindow",
                };
                static final String[] ServicesForRunningScript = {};
            }

            static class ZidongjinglingInfo {
                static final String DisplayName = "自动精灵";
                static final String PackageName = "com.zdanjian.zdanjian";
                static final int Type = TYPE.TYPE_AUTOMATOR;
                static final Integer listeningPort = null;
                static final String[] ServicesWhenRunning = {
                        "com.zdanjian.zdanjian.services.base.EventToScriptServer",
                        "com.zdanjian.zdanjian.accessibility.ZDAccessibilityServer",
                        "com.zdanjian.zdanjian.adb.AdbService"
                };
                static final String[] ServicesForRunningScript = {
                        "com.zdanjian.zdanjian.services.play_panel.RunScriptService"
                };
            }


        }

        /**
         * 对于Android平台的改机类工具
         */
        static class ChangerTools {
            /**
             * Changer holders mostly leave both service arrays empty, so on the service branch
             * such a tool counts as running only when its package appears among running-service
             * packages.
             */
            static class Shenqi008Info {
                static final String DisplayName = "008神器";
                static final String PackageName = "com.soft.apk008v";
                static final int Type = TYPE.TYPE_CHANGER;
                static final Integer listeningPort = null;
                static final String[] ServicesWhenRunning = {
                        "com.soft.apk008.service.ServiceFor008K",
                };
                static final String[] ServicesForRunningScript = {};
            }

            static class MojiwangInfo {
                static final String DisplayName = "抹机王";
                static final String PackageName = "com.yztc.studio.plugin";
                static final int Type = TYPE.TYPE_CHANGER;
                static final Integer listeningPort = null;
                static final String[] ServicesWhenRunning = {
                        "com.yztc.studio.plugin.service.HttpService",
                };
                static final String[] ServicesForRunningScript = {};
            }

            /**
             * Empty arrays here mean detection rests on the package name alone.
             */
            static class RealtoolInfo {
                static final String DisplayName = "Realtool";
                static final String PackageName = "com.example.myxposed";
                static final int Type = TYPE.TYPE_CHANGER;
                static final Integer listeningPort = null;
                static final String[] ServicesWhenRunning = {};
                static final String[] ServicesForRunningScript = {};
            }

            static class BianjibaoInfo {
                static final String DisplayName = "变机宝";
                static final String PackageName = "com.juejin";
                static final int Type = TYPE.TYPE_CHANGER;
                static final Integer listeningPort = null;
                static final String[] ServicesWhenRunning = {};
                static final String[] ServicesForRunningScript = {};
            }

            static class XXMojishenqiInfo {
                static final String DisplayName = "XX抹机神器";
                static final String PackageName = "zpp.wjy.xxsq";
                static final int Type = TYPE.TYPE_CHANGER;
                static final Integer listeningPort = null;
                static final String[] ServicesWhenRunning = {};
                static final String[] ServicesForRunningScript = {};
            }

            static class IdChangerInfo {
                static final String DisplayName = "AndroidIdChanger";
                static final String PackageName = "com.bigsing.changer";
                static final int Type = TYPE.TYPE_CHANGER;
                static final Integer listeningPort = null;
                static final String[] ServicesWhenRunning = {};
                static final String[] ServicesForRunningScript = {};
            }

            static class XYXiuGaiQiInfo {
                static final String DisplayName = "XY修改器";
                static final String PackageName = "com.xy.tools";
                static final int Type = TYPE.TYPE_CHANGER;
                static final Integer listeningPort = null;
                static final String[] ServicesWhenRunning = {};
                static final String[] ServicesForRunningScript = {};
            }

            static class YingYongBianLiangInfo {
                static final String DisplayName = "应用变量";
                static final String PackageName = "com.sollyu.xposed.hook.model";
                static final int Type = TYPE.TYPE_CHANGER;
                static final Integer listeningPort = null;
                static final String[] ServicesWhenRunning = {};
                static final String[] ServicesForRunningScript = {};
            }

            static class SuiXinGaiInfo {
                static final String DisplayName = "随心改";
                static final String PackageName = "com.uwish.app";
                static final int Type = TYPE.TYPE_CHANGER;
                static final Integer listeningPort = null;
                static final String[] ServicesWhenRunning = {};
                static final String[] ServicesForRunningScript = {};
            }

            static class QuanNengXiuGaiQiInfo {
                static final String DisplayName = "全能安卓修改器";
                static final String PackageName = "com.miui.ui.setting";
                static final int Type = TYPE.TYPE_CHANGER;
                static final Integer listeningPort = null;
                static final String[] ServicesWhenRunning = {};
                static final String[] ServicesForRunningScript = {};
            }

            static class HaiBaoGaiJiInfo {
                static final String DisplayName = "海豹改机";
                static final String PackageName = "com.baidu.md";
                static final int Type = TYPE.TYPE_CHANGER;
                static final Integer listeningPort = null;
                static final String[] ServicesWhenRunning = {};
                static final String[] ServicesForRunningScript = {};
            }


        }

        /**
         * 如何判断工具处于执行脚本状态
         */
        interface ExtraCheckFunc {
            boolean isRunning();
        }

        /**
         * Public mutable fields set once by the constructor; nothing in this class reassigns them
         * afterwards.
         */
        public String displayName;
        public String packageName;
        /**
         * Every declared constant holds either TYPE_CHANGER or TYPE_AUTOMATOR; getJSON splits its
         * output on this value.
         */
        public int type;
        /**
         * Read by getRunningApps, which null-checks it before looping. An empty array leaves the
         * running decision on API 23 to 25 to the package test alone.
         */
        public String[] servicesWhenRunning;
        /**
         * getScriptExecutingApps null-checks this array, then hands the whole of it to
         * AppStatusUtil.isServicesRunning.
         */
        public String[] servicesForRunningScript;

        /**
         * Ignores the constant it is called on and returns the package names of all constants in
         * declaration order, one per constant.
         */
        public List<String> getPackagesList() {
            List<String> packageNames = new ArrayList<>();
            DarkToolsInfo[] values = DarkToolsInfo.values();
            for (DarkToolsInfo value : values) {
                packageNames.add(value.packageName);
            }
            // A new list on each call, so changes a caller makes to it do not affect the enum.
            return packageNames;
        }

    }


    //已安装的黑灰产程序
    public static List<String> getInstalledApps(Context context) {
        // Holds display names, not package names, in enum order; each constant is tested once, so
        // it adds at most one entry.
        List<String> runningApps = new LinkedList<>();
        for (DarkToolsInfo value : DarkToolsInfo.values()) {
            // Unlike getRunningApps and getAccessibilityEnabledApp, no empty-package check is made
            // here; every declared constant has a non-empty package name.
            if (AppStatusUtil.isAppInstalled(context, value.packageName)) {
                runningApps.add(value.displayName);
            }
        }

        // Empty when no catalogued package is installed; never null.
        return runningApps;
    }

    //运行中的黑灰产程序
    public static List<String> getRunningApps(Context context) {
        List<String> runningApps = new LinkedList<>();
        // Arrays.toString joins all services into one string of the form "[x, y]", so the later
        // contains check is a plain substring search: a package name matches if it occurs anywhere
        // inside any entry.
        String accessibilityString = Arrays.toString(AppStatusUtil.getAccessibilityServices(context));
        // All device snapshots are taken once before the loop, so every constant is compared
        // against the same state, whichever branch the API level selects.
        Set<String> runningProcessPackages = AppStatusUtil.extractToProcessNameSet(AppStatusUtil.getRunningAppProcessesList(context));
        List<ActivityManager.RunningServiceInfo> runningServices = AppStatusUtil.getRunningServices(context);
        Set<String> runningServicePackages = AppStatusUtil.extractToServicePackageNameSet(runningServices);
        // Both sets are derived from the same runningServices list and are consulted only in the
        // service branch.
        Set<String> runningServiceClasses = AppStatusUtil.extractToServiceClassNameSet(runningServices);

        for (DarkToolsInfo value : DarkToolsInfo.values()) {
            // TextUtils.isEmpty treats null and "" alike. Skipping these matters because "" is
            // contained in every string and would otherwise match the accessibility string for
            // every constant.
            if (TextUtils.isEmpty(value.packageName)) {
                //1.packageName为空的不检测
                continue;
            }
            // Selects exactly one signal per device. SDK_INT 22 or lower with release "5.1" uses
            // process names. SDK_INT 22 with release "5.1.1" falls to the service branch, because
            // 22 < 26. SDK_INT 23 to 25 uses services, and 26 and above uses the accessibility
            // string.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && !"5.1.1".equals(Build.VERSION.RELEASE)) {
                //2.检测processes，Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1，5.1.1版本除外
                if (runningProcessPackages.contains(value.packageName)) {
                    // Requires exact equality with an entry of runningProcessPackages.
                    runningApps.add(value.displayName);
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                //3.检测服务
                boolean result = false;
                //3.1 先检查服务的包名
                boolean serviceResult = runningServicePackages.contains(value.packageName);

                //3.2 包名不在服务中
                if (!serviceResult) {
                    //3.2.1 查找服务的类名
                    if (value.servicesWhenRunning != null) {
                        // Reached only when the package is absent from the running-service
                        // packages, and stops at the first listed class found running. For a
                        // holder that lists four services, any one of them running is enough.
                        for (String service : value.servicesWhenRunning) {
                            if (runningServiceClasses.contains(service)) {
                                result = true;
                                break;
                            }
                        }
                    }
                } else {
                    // The package already matched, so the class scan is skipped.
                    result = true;
                }

                // A true serviceResult always implies a true result, so this test reduces to
                // result; each matching constant is added once.
                if (serviceResult || result) {
                    runningApps.add(value.displayName);
                }
            } else {
                //4.android8.0及以上，检查无障碍服务
                if (accessibilityString.contains(value.packageName)) {
                    // Because this is a substring test, a package "a.b" also matches an entry
                    // belonging to "a.bc" or "x.a.b".
                    runningApps.add(value.displayName);
                }
            }
        }

        // Empty when nothing matches; never null.
        return runningApps;
    }

    //运行脚本的黑灰产程序，仅在安卓8.0以下检测
    public static List<String> getScriptExecutingApps(Context context) {
        List<String> scriptExecutingApps = new LinkedList<>();

        // On API 26 and above the loop is skipped and an empty list is returned, the same result
        // as when no tool matches.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            for (DarkToolsInfo value : DarkToolsInfo.values()) {
                // AppStatusUtil.isServicesRunning decides on the whole array; how it treats an
                // empty array, which most holders have, is up to that method.
                if (value.servicesForRunningScript != null &&
                        AppStatusUtil.isServicesRunning(context, value.servicesForRunningScript)) {
                    scriptExecutingApps.add(value.displayName);
                }
            }
        }

        // Empty on API 26 and above as well as when no tool matches, so callers cannot tell the
        // two cases apart.
        return scriptExecutingApps;
    }

    //黑灰产程序激活的无障碍服务
    public static List<String> getAccessibilityEnabledApp(Context context) {
        // Unlike the accessibility branch of getRunningApps, this runs on every API level and
        // matches by prefix rather than substring.
        String[] accessibilities = AppStatusUtil.getAccessibilityServices(context);
        List<String> enabledApps = new LinkedList<>();
        for (DarkToolsInfo value : DarkToolsInfo.values()) {
            // The inner loop runs over services, so a tool with two enabled services whose names
            // start with its package is added twice.
            for (String accessibility : accessibilities) {
                // The empty check guards startsWith, since every string starts with "". For
                // example, "a.b/.Svc" starts with package "a.b" and matches, while "x.a.b/.Svc"
                // does not.
                if (!TextUtils.isEmpty(value.packageName) && accessibility.startsWith(value.packageName)) {
                    enabledApps.add(value.displayName);
                }
            }
        }
        // Entries appear in enum order, with repeats as described above, and no entry for
        // constants whose package is empty.
        return enabledApps;
    }

    //返回JSON
    public static String getJSON(Context context) {

        // getInstalledApps and getRunningApps each query the device separately, so the two halves
        // of the JSON are gathered by different calls.
        List<String> installedApps = getInstalledApps(context);
        List<String> runningApps = getRunningApps(context);
        List<String> module_installed_changer = new LinkedList<>();
        List<String> module_installed_automator = new LinkedList<>();
        List<String> module_running_changer = new LinkedList<>();
        List<String> module_running_automator = new LinkedList<>();

        // Maps each returned display name back to its constant by string equality, then files the
        // constant's name under its type. Output order therefore follows enum order, not the order
        // of the input lists.
        for (DarkToolsInfo value : DarkToolsInfo.values()) {
            for (String installedApp : installedApps) {
                // Display names are distinct across the declared constants, so each returned name
                // matches exactly one constant.
                if (value.displayName.equals(installedApp)) {
                    if (value.type == DarkToolsInfo.TYPE.TYPE_CHANGER) {
                        // name() yields the constant's Java identifier, so the JSON carries
                        // identifiers rather than the display names the other methods return.
                        module_installed_changer.add(value.name());
                    } else if (value.type == DarkToolsInfo.TYPE.TYPE_AUTOMATOR) {
                        module_installed_automator.add(value.name());
                    }
                }
            }

            for (String runningApp : runningApps) {
                if (value.displayName.equals(runningApp)) {
                    if (value.type == DarkToolsInfo.TYPE.TYPE_CHANGER) {
                        module_running_changer.add(value.name());
                    } else if (value.type == DarkToolsInfo.TYPE.TYPE_AUTOMATOR) {
                        module_running_automator.add(value.name());
                    }
                }
            }
        }

        // Resulting shape:
        // {"installed":{"device_changer":[...],"automator":[...]},"running":{"device_changer":[...],"automator":[...]}},
        // where any array may be empty.
        JSONObject jsonObject = new JSONObject();
        JSONObject module_installed = new JSONObject();
        JSONObject module_running = new JSONObject();

        // Every key is a non-null literal and every value is a freshly built JSONArray or
        // JSONObject. The catch lets the method return a string even if a put fails.
        try {
            //安装列表
            module_installed.put("device_changer", new JSONArray(module_installed_changer));
            module_installed.put("automator", new JSONArray(module_installed_automator));

            //运行列表
            module_running.put("device_changer", new JSONArray(module_running_changer));
            module_running.put("automator", new JSONArray(module_running_automator));

            jsonObject.put("installed", module_installed);
            jsonObject.put("running", module_running);

        } catch (JSONException e) {
            // On failure the stack trace is printed and whatever was put before the exception is
            // returned, which may be just "{}".
            e.printStackTrace();
        }
        // toString renders compact single-line JSON with no indentation.
        return jsonObject.toString();
    }


}
