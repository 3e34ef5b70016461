/*
 * Receives UI and lifecycle hooks as static calls and turns selected ones into reported actions. A
 * click is kept only when ReportManager's global flag is on and the clicked view's id is
 * registered; the hosting Activity is found from the view's Context, an action with that
 * Activity's class name is queued, and Tracker.trackEvent uploads the queue at once. Fragment
 * destruction and leaveActivity work the same way, but match on the object's class being
 * registered as a page. initSdk runs a reflective init, then ApiWrapperForMtd.initEnv, then
 * registers the shared lifecycle callback with the Application.
 */
package com.cydevio.sdk;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;

import com.cydevio.api.ApiWrapperForMtd;
import com.cydevio.sdk.liftcallback.TrackerActivityCallBack;
import com.cydevio.sdk.utils.ResourceReader;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public class PluginAgent {
    public static HashMap<Integer, Pair<Integer, String>> sAliveFragMap = new HashMap();
    public static HashMap<Integer, Pair<Long, String>> sAliveActMap = new HashMap();

    /**
     * Single shared callback instance; every initSdk call registers this same object with the
     * given Application.
     */
    public static TrackerActivityCallBack activityCallBack = new TrackerActivityCallBack();

    /**
     * Walks down the ContextWrapper chain through getBaseContext until an Activity appears;
     * returns null when the chain ends at a Context that is neither an Activity nor a wrapper, or
     * when view is null.
     */
    static Activity getActivity(View view) {
        if (view == null) {
            return null;
        }

        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void onClick(View view) {
        // The global flag is tested first, so with reporting off the view is never touched; with
        // reporting on, view must be non-null because getId is called before getActivity's null
        // check.
        if (!ReportManager.Instance.isReport() || !ReportManager.Instance.isReport(view.getId())) {
            return;
        }
        Activity activity = getActivity(view);
        if (activity == null) {
            return;
        }
        // Clicks record the fully qualified class name, while page events below record
        // getSimpleName, so the two kinds of action carry differently shaped page names.
        String activityName = activity.getClass().getName();
        String actionName = ReportManager.Instance.getActionName(view.getId());
        ReportManager.Instance.addAction(actionName, activityName);
        // Each reported click triggers an upload, which drains every action queued so far, not
        // only this one. Example: id registered as "login", clicked in MainActivity, queues
        // {"actionname":"login","currentvcname":"<package>.MainActivity"} and sends it.
        reportOnClickEvent();
    }

    private static void reportOnClickEvent() {
        Tracker.trackEvent();
    }

    /**
     * Only the item's row view is used, so the id that must be registered is that row view's id,
     * not the AdapterView's.
     */
    public static void onItemClick(Object object, AdapterView adapterView, View view, int i, long l) {
        onClick(view);
    }

    /**
     * A selection is reported exactly like a click on the selected row view.
     */
    public static void onItemSelected(Object object, AdapterView adapterView, View view, int i, long l) {
        onItemClick(object, adapterView, view, i, l);
    }

    /**
     * Group and child clicks also go through onClick(view), so the group or child row view's id is
     * what must be registered.
     */
    public static void onGroupClick(Object object, ExpandableListView expandableListView, View view, int i, long l) {
        onClick(view);
    }

    public static void onChildClick(Object object, ExpandableListView expandableListView, View view, int i, int j, long l) {
        onClick(view);
    }

    public static void startActivity(Object object) {

    }


    public static void initSdk(Object object) {

    }

    public static void onCheckedChanged(Object obj, CompoundButton view, boolean isCheck) {

    }

    public static void onCheckedChanged(Object obj, RadioGroup view, int checkId) {

    }

    public static void onClick(Object obj, DialogInterface dialogInterface, int i) {

    }

    public static void onMethodInvoke(Object object, String methodName) {

    }

    public static void onNavigationItemSelected(Object object, MenuItem item) {

    }

    public static void onOptionsItemSelected(Object object, MenuItem item) {

    }

    public static void onRatingChanged(Object object, RatingBar ratingBar, float rating, boolean fromUser) {

    }

    public static void onStopTrackingTouch(Object object, SeekBar seekBar) {

    }

    public static void onTextChanged(Object obj, CharSequence s, int start, int before, int count) {

    }

    public static void onFragmentResume(Object object) {
        addAliveFragment(object);
    }

    public static void onFragmentPause(Object object) {
        removeAliveFragment(object);
    }

    /**
     * Registration of the fragment's class is checked before the global flag; if either check
     * fails nothing is queued or uploaded.
     */
    public static void onFragmentDestroy(Object object) {
        if (ReportManager.Instance.isReport(object)) {
            if (!ReportManager.Instance.isReport()) {
                return;
            } else {
                String actionName = ReportManager.Instance.getPageActionName(object);
                ReportManager.Instance.addAction(actionName, object.getClass().getSimpleName());
                Tracker.trackEvent(
                );
            }
        }
    }

    /**
     * true adds the fragment to the alive set and false removes it, the same helpers used by
     * resume and pause.
     */
    public static void setFragmentUserVisibleHint(Object obj, boolean isVisibleToUser) {
        if (isVisibleToUser) {
            addAliveFragment(obj);
        } else {
            removeAliveFragment(obj);
        }
    }

    /**
     * hidden is inverted, so hidden == true acts as becoming invisible and removes the fragment.
     */
    public static void onFragmentHiddenChanged(Object obj, boolean hidden) {
        setFragmentUserVisibleHint(obj, !hidden);
    }

    private static void addAliveFragment(Object obj) {
    }

    private static void removeAliveFragment(Object obj) {
    }

    private static String getMenuPath(Context context, MenuItem item) {
        int groupId = item.getGroupId();
        String currentpage = "";
        if (groupId == 0) {
            currentpage = "MainMenu";
        } else {
            ResourceReader.Menus mMenus = ResourceReader.Menus.getInstance(context);
            currentpage = "MainMenu" + File.separator + mMenus.nameForId(groupId);
        }
        ResourceReader.Ids mIds = ResourceReader.Ids.getInstance(context);
        currentpage = currentpage + File.separator + mIds.nameForId(item.getItemId()) + "#" + item.getTitle();
        return currentpage;
    }

    private static Activity getObjectActivity(Object object) {
        if (object == null) {
            return null;
        }
        if (object instanceof Activity) {
            return (Activity) object;
        }
        if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        }
        if (object instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) object).getActivity();
        }
        Field[] fields = object.getClass().getDeclaredFields();
        if (fields == null || fields.length <= 0) {
            return null;
        }
        for (Field field : fields) {
            field.setAccessible(true);
            try {
                Object tmp = field.get(object);
                if (tmp instanceof Activity) {
                    return (Activity) tmp;
                }
                if (tmp instanceof Fragment) {
                    return ((Fragment) tmp).getActivity();
                }
                if (tmp instanceof androidx.fragment.app.Fragment) {
                    return ((androidx.fragment.app.Fragment) tmp).getActivity();
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static boolean checkFragment(Fragment fragment) {
        return true;
    }

    private static boolean checkFragment(androidx.fragment.app.Fragment fragment) {
        return true;
    }

    /**
     * Fills in a fixed default scan URL for callers that give only an app id.
     */
    public static void initSdk(Application application, String appId) {
        initSdk(application, appId, "http://dev.vendor.example:8000/xdid");
    }

    /**
     * Passes a null processArg, which VirusManager's InitTask treats as empty and skips the extra
     * native command.
     */
    public static void initSdk(Application application, String appId, String antiVirusUrl) {
        initSdk(application, appId, antiVirusUrl, null);
    }

    /**
     * 初始化一些环境、注册监听器
     *
     * @param application
     * @param antiVirusUrl
     * @param processArg
     */
    public static void initSdk(Application application, String appId, String antiVirusUrl, String processArg) {
        // Any failure here, including the class being absent, is only printed, so environment
        // setup and callback registration still run.
        try {
            Class<?> ss = Class.forName("com.cytavio.sdk.ias.NPSDK");
            Method ias = ss.getMethod("init", Application.class);
            ias.invoke(null, application);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiWrapperForMtd.initEnv(application, appId, antiVirusUrl, processArg);
        // Registered after initEnv, so lifecycle callbacks start only once the environment setup
        // call has returned.
        application.registerActivityLifecycleCallbacks(activityCallBack);
    }

    /**
     * Checks the global flag before page registration, the reverse of onFragmentDestroy, but with
     * the same result: both must hold for the page's action to be queued and uploaded.
     */
    public static void leaveActivity(Object object) {
        if (ReportManager.Instance.isReport() && ReportManager.Instance.isReport(object)) {
            String actionName = ReportManager.Instance.getPageActionName(object);
            ReportManager.Instance.addAction(actionName, object.getClass().getSimpleName());
            Tracker.trackEvent();
        }
    }

}
