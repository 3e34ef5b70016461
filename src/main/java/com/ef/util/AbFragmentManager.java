/*
 * Turns a StubObject configuration entry into a screen: either an Activity that gets launched, or
 * a BaseFragment built by reflection from a class name. getFragment chooses that class name from
 * the entry's viewType, style and show/AndroidShow keys and from its child entries in Registry. It
 * then hands off to one of several private factories, which differ only in the constructor or
 * arguments they use. Each factory prints the stack trace of the reflection errors it catches and
 * returns null; getFragment then falls back to FragmentFirst, and in some branches to
 * ErrorFragment. The start methods call getFragment only to learn a class name when AndroidShow is
 * blank, then launch that Activity or CommonTransformFragmentActivity with the StubObject under
 * the "stubObject" key.
 */
package com.ef.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.core.xml.StubObject;
import com.ef.frame.activity.CommonTransformFragmentActivity;
import com.ef.frame.baseui.BaseFragment;
import com.ef.frame.fragment.ErrorFragment;
import com.ef.frame.utils.EFFrameUtils;
import com.ef.mobilemanager.R;
import com.ef.utils.ResStringUtil;
import com.jaltatec.service.Registry;
import com.pf.utilcode.util.LogUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds only a Context and no per-lookup state, so one instance can serve many getFragment and
 * start calls.
 */
public class AbFragmentManager {
    /**
     * Used as the log tag when the display branch dumps each copied parameter.
     */
    private final String TAG = "FragmentManager";
    /**
     * Only the openAPP branch of getFragment reads this, to get the PackageManager and start
     * another package's launch intent.
     */
    private Context mContext;

    public AbFragmentManager(Context context) {
        this.mContext = context;
    }

    /**
     * Shared body of the two public non-fragment start methods; withResult is passed straight to
     * EFFrameUtils. It returns the loaded class so the caller can tell whether an Activity or a
     * wrapped fragment was opened. A ClassNotFoundException from loadClass is not caught here and
     * reaches the caller.
     */
    private Class<?> startActivity(StubObject stubObject, int enterAnim, int outAnim, boolean withResult) throws ClassNotFoundException {
        // 1、android中显示
        String androidShowName = stubObject.getString("AndroidShow", null);
        // TextUtils.isEmpty treats null and "" alike, so an empty AndroidShow value also falls
        // back to getFragment.
        if (TextUtils.isEmpty(androidShowName)) {
            // The whole fragment is built only to read its class name; the instance is then
            // dropped, and only the StubObject travels in the bundle.
            androidShowName = getFragment(stubObject).getClass().getName();
        }
        Class<?> c = Thread.currentThread().getContextClassLoader().loadClass(androidShowName);
        // Either test is enough. "com.x.DetailActivity" matches on its suffix alone, while a class
        // whose name does not end in Activity but still extends Activity matches through
        // isAssignableFrom.
        if (androidShowName.endsWith("Activity") || Activity.class.isAssignableFrom(c)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("stubObject", stubObject);
            EFFrameUtils.startActivity((Class<? extends Activity>) c, bundle, enterAnim, outAnim, withResult);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("stubObject", stubObject);
            // Fragment classes are never launched directly; the generic host activity gets the
            // same "stubObject" extra that a real Activity would get.
            EFFrameUtils.startActivity(CommonTransformFragmentActivity.class, bundle, enterAnim, outAnim, withResult);
        }
        return c;
    }

    /**
     * Starts without asking for a result.
     */
    public Class<?> startActivity(StubObject stubObject, int enterAnim, int outAnim) throws ClassNotFoundException {
        return startActivity(stubObject, enterAnim, outAnim, false);
    }

    /**
     * Same resolution as startActivity, but asks EFFrameUtils for a result.
     */
    public Class<?> startActivityForResult(StubObject stubObject, int enterAnim, int outAnim) throws ClassNotFoundException {
        return startActivity(stubObject, enterAnim, outAnim, true);
    }

    /**
     * Fragment-hosted variant. It always asks for a result and passes the calling fragment through
     * to EFFrameUtils. AndroidShow is read raw from the stub table, so only a missing key triggers
     * the getFragment fallback, unlike the isEmpty test in the private overload.
     */
    public Class<?> startActivityForResult(Fragment fragment, StubObject stubObject, int enterAnim, int outAnim) throws ClassNotFoundException {
        String androidShowName = (String) stubObject.getStubTable().get("AndroidShow");
        if (androidShowName == null) {
            androidShowName = getFragment(stubObject).getClass().getName();
        }
        Class<?> c = Thread.currentThread().getContextClassLoader().loadClass(androidShowName.toString());
        if (androidShowName.toString().endsWith("Activity") || Activity.class.isAssignableFrom(c)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("stubObject", stubObject);
            EFFrameUtils.startActivity(fragment, (Class<? extends Activity>) c, bundle, enterAnim, outAnim, true);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("stubObject", stubObject);
            EFFrameUtils.startActivity(fragment, CommonTransformFragmentActivity.class, bundle, enterAnim, outAnim, true);
        }
        return c;
    }

    /**
     * Has two main paths. An empty viewType builds a container from the child entries and returns
     * early at the end of that block. Any other viewType goes through the dispatch chain below and
     * then the shared tail, which handles the null fallback, menuType and default arguments. So
     * the tail steps apply only to entries that set a viewType.
     */
    public BaseFragment getFragment(StubObject stubObject) {
        // The title shown by fragments comes from the "caption" key.
        String title = stubObject.getString("caption", "");

        // 子节点列表
        List<StubObject> stubesList = Registry.getRegEntryList(stubObject.getID());

        String viewType = stubObject.getString("viewType", "");
        // Despite its name, this local holds the "id" value; only the agentTask branch uses it.
        String caption = stubObject.getString("id", "");
        BaseFragment fragment = null;
        if (TextUtils.isEmpty(viewType)) {
            // A leaf entry with no children gets FragmentFirst through its no-arg constructor.
            if (stubesList == null || stubesList.size() == 0) {  // 不存在子节点的fragment
                fragment = getNullContructBaseFragment("com.ef.fragment.FragmentFirst");
            } else if (stubesList.size() == 1 && "1".equals(stubesList.get(0).getString("hideTitle", ""))) {
                // 只有一个隐藏标题的子节点时，直接显示该子节点
                return getFragment(stubesList.get(0));
            } else if (stubesList.size() >= 1) {
                // Marks the selected tab by writing a flag onto each child object itself, so the
                // flag reaches the tab fragment through the list. With currentShowId "b" and
                // children a, b, c the flags become "0", "1", "0"; if no child ID matches, every
                // child gets "0".
                String currentShowId = stubObject.getString("currentShowId", "");
                for (int i = 0; i < stubesList.size(); i++) {
                    if (currentShowId.equals(stubesList.get(i).getID())) {
                        stubesList.get(i).setString("currentShow", "1");

                    } else {
                        stubesList.get(i).setString("currentShow", "0");
                    }
                }
                // The style value picks the tab container. qqstyle and slideTabOld use the
                // deprecated List-constructor factory, and every other value, including unknown
                // ones, gets PagerSlidingTab3Fragment with its children in arguments.
                String type = stubObject.getString("style", "");
                if ("qqstyle".equals(type)) {
                    fragment = getStubListContructBaseFragment("com.ef.fragment.PagerSlidingTabQQFragment", stubesList);
                } else if ("MagicIndicatorStyle".equals(type) || "tabStyle".equals(type) || "slideTab2".equals(type)) {
                    fragment = getStubListBaseFragment("com.ef.fragment.PagerSlidingTab3Fragment", (ArrayList<StubObject>) stubesList, stubObject);
                } else if ("slideTab3".equals(type.toString())) {
                    fragment = getStubListBaseFragment("com.ef.fragment.PagerSlidingTab3Fragment", (ArrayList<StubObject>) stubesList, stubObject);
                } else if ("slideTabOld".equals(type.toString())) {
                    fragment = getStubListContructBaseFragment("com.ef.fragment.PagerSlidingTabFragment", stubesList);
                } else {
                    fragment = getStubListBaseFragment("com.ef.fragment.PagerSlidingTab3Fragment", (ArrayList<StubObject>) stubesList, stubObject);
                }

                // If the tab container could not be built, this tries FragmentFirst and then
                // ErrorFragment, so the tab branch always ends with a non-null fragment.
                if (fragment == null) {
                    fragment = getNullContructBaseFragment("com.ef.fragment.FragmentFirst");
                    if (fragment == null) {
                        fragment = new ErrorFragment();
                    }
                }
            }

            // menuType for container entries. An absent key gives "", and "weather" sets nothing
            // here. share, add, import and star_asset_wallet_change pass through unchanged, and
            // any other value is treated as a custom button type that also sets an icon.
            String che = stubObject.getString("menuType", null);
            if (che == null) {
                fragment.setRightButtonType("");
            } else if (!"weather".equals(che)) {
                if ("share".equals(che)) {
                    fragment.setRightButtonType("share");
                } else if ("add".equals(che)) {
                    fragment.setRightButtonType("add");
                } else if ("import".equals(che)) {
                    fragment.setRightButtonType("import");
                } else if ("star_asset_wallet_change".equals(che)) {
                    fragment.setRightButtonType("star_asset_wallet_change");
                } else {
                    String rightName = che;
                    // 自定义右上角按钮及图标
                    fragment.setRightButtonType(che);
                    // The icon is read first from the rithTopIcon key and then from rightTopIcon
                    // when that is empty. For example, rithTopIcon "" with rightTopIcon "ic_x"
                    // gives "ic_x".
                    String rithTopIcon = stubObject.getString("rithTopIcon", "");
                    fragment.setRightTopButtonICon(TextUtils.isEmpty(rithTopIcon) ? stubObject.getString("rightTopIcon", "") : rithTopIcon);
                }
            }
            // Returning here skips the shared null fallback, menuType handling and default
            // arguments at the end of the method.
            return fragment;
        } else {
            //滑动
            if ("slidingTab".equals(String.valueOf(viewType))) {
                // The children go to the tab fragment through its List constructor.
                fragment = getStubListContructBaseFragment("com.ef.fragment.PagerSlidingTabFragment", stubesList);
            } else if ("gkhome".equals(String.valueOf(viewType))) {
                // This branch passes the child list, the caption title and the entry's raw stub
                // Hashtable to a three-argument constructor.
                fragment = getStubsTitleHashTableContructBaseFragment("com.ef.guokan.fragment.GKMainFragment", stubesList, title, stubObject.getStubTable());
                //首页
            } else if ("home".equals(String.valueOf(viewType))) {
                // Built through a no-arg newInstance, which sets no arguments, so the StubObject
                // is attached here; the null check covers a failed build.
                fragment = getStubContructBaseFragment("com.ef.fragment.MainFragment");
                Bundle bundle = new Bundle();
                bundle.putSerializable("stubObject", stubObject);
                if (fragment != null) fragment.setArguments(bundle);
            } else if ("bannerGrid".equals(String.valueOf(viewType))) {
                fragment = getStubContructBaseFragment("com.ef.fragment.CommonBannerWithGridFragment");
                Bundle bundle = new Bundle();
                bundle.putSerializable("stubObject", stubObject);
                if (fragment != null) fragment.setArguments(bundle);
            } else if ("webView".equals(String.valueOf(viewType))) {
                fragment = getNullContructBaseFragment("com.ef.common.webcore.CommonWebCoreFragment");
            } else if ("meeting".equals(String.valueOf(viewType))) {
                fragment = getStubTitleContructBaseFragment("com.ef.zhongyuan.fragment.MeetingWithNightFragment", stubObject, title);
            } else if ("flowTask".equals(String.valueOf(viewType))) {
                // The class name comes from a string resource, not a literal. The StubObject-aware
                // factory is used, so the entry arrives either through the constructor or through
                // arguments.
                fragment = getStubContructBaseFragment(ResStringUtil.getString(R.string.task_type_list), stubObject);
            } else if ("mybill".equals(String.valueOf(viewType))) {
                fragment = getNullContructBaseFragment(ResStringUtil.getString(R.string.task_my_bill));
            } else if ("agentTask".equals(String.valueOf(viewType))) {
                // Passes the caption title and the entry's "id" value, as an Object, to a (String,
                // Object) constructor.
                fragment = getTitleObjectContructBaseFragment("com.ef.zhongyuan.agency.activity.TaskTypeListWithhrFragment", title, caption);
            } else if ("taskCenter".equals(String.valueOf(viewType))) {
                fragment = getStubTitleContructBaseFragment("com.ef.zhongyuan.agency.activity.MeetingAgency", stubObject, title);
            } else if ("option".equals(String.valueOf(viewType))) {
                // Looks up a method named newInstance taking (StubObject, String) and invokes it,
                // with a throwaway no-arg instance as the receiver; a static method ignores that
                // receiver. Any failure only prints a trace and leaves fragment null, which the
                // shared tail replaces with FragmentFirst.
                Class<?> c = null;
                try {
                    c = Thread.currentThread().getContextClassLoader().loadClass("com.ef.fragment.SimpleSettingFragment");
                    Method constructor = c.getDeclaredMethod("newInstance", StubObject.class, String.class);
                    fragment = (BaseFragment) constructor.invoke(c.newInstance(), stubObject, title);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            } else if ("message".equals(String.valueOf(viewType))) {
                fragment = getNullContructBaseFragment("com.ef.chat.fragment.ChatListSwipeMenuFragment");
            } else if ("telephone".equals(String.valueOf(viewType))) {
                fragment = getNullContructBaseFragment("com.ef.chat.fragment.TelephoneRecordFragment");
            } else if ("txl".equals(String.valueOf(viewType))) {
                fragment = getNullContructBaseFragment("com.ef.chat.fragment.ContactsFragment");
            } else if ("gzh".equals(String.valueOf(viewType))) {
                fragment = getNullContructBaseFragment("com.ef.chat.fragment.PublicNumberListFragment");
                // Because this branch sets its own arguments, the tail will not add a "stubObject"
                // extra; the bundle holds only "title".
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                fragment.setArguments(bundle);
            } else if ("fwh".equals(String.valueOf(viewType))) {
                fragment = getNullContructBaseFragment("com.ef.chat.fragment.ServiceNumberListFragment");
            } else if ("zzjg".equals(String.valueOf(viewType))) {
                fragment = getNullContructBaseFragment("com.ef.chat.fragment.OrganizationFragment");
            } else if ("find".equals(String.valueOf(viewType))) {
                fragment = getNullContructBaseFragment("com.ef.chat.fragment.FindFragment");
            } else if ("mail".equals(String.valueOf(viewType))) {
                fragment = getNullContructBaseFragment("com.ef.zhongyuan.fragment.EmailMainFragment");
            } else if ("sdjiaoyu".equals(String.valueOf(viewType))) {
                fragment = getNullContructBaseFragment("com.ef.mobilevideo.fragment.EducationFragment");
            } else if ("sdkeji".equals(String.valueOf(viewType))) {
                fragment = getNullContructBaseFragment("com.ef.mobilevideo.fragment.TechFragment");
            } else if ("sdjiankang".equals(String.valueOf(viewType))) {
                fragment = getNullContructBaseFragment("com.ef.mobilevideo.fragment.HealthyFragment");
            } else if ("sdyiliao".equals(String.valueOf(viewType))) {
                fragment = getNullContructBaseFragment("com.ef.mobilevideo.fragment.MedicalFragment");
            } else if ("otherdisplay".equals(String.valueOf(viewType)) || "display".equals(String.valueOf(viewType))) {
                // The class name comes from "show", or else from AndroidShow. One AndroidShow
                // value is swapped: SimpleWebFragmentWithRefresh is replaced by
                // CommonWebCoreFragment.
                String showClassName = stubObject.getString("show", null);
                if (TextUtils.isEmpty(showClassName)) {
                    showClassName = stubObject.getString("AndroidShow", null);
                    if ("com.ef.fragment.SimpleWebFragmentWithRefresh".equals(showClassName)) {
                        showClassName = "com.ef.common.webcore.CommonWebCoreFragment";
                    }
                }
                // A missing name is only logged. The factory below catches every exception and
                // returns null, so the FragmentFirst and ErrorFragment fallback takes over.
                if (TextUtils.isEmpty(showClassName)) {
                    LogUtils.e("未配置 AndroidShow！！！！");
                }
                fragment = getStubContructBaseFragment(showClassName, stubObject);
                if (fragment == null) {
                    fragment = getNullContructBaseFragment("com.ef.fragment.FragmentFirst");
                    if (fragment == null) {
                        fragment = new ErrorFragment();
                    }
                }

                // Copies each parameter from the stub table into string extras. Merging into
                // existing arguments keeps the "stubObject" extra the factory may have set, and
                // map keys with the same name overwrite earlier values. Fragments built here are
                // flagged setAlone(false).
                Bundle bundleInItem = new Bundle();
                Map<String, String> paramMap = AbfragmentDataUtil.getParamAndValue(stubObject.getStubTable());
                Iterator iterator = paramMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    Log.i(TAG, "key=" + key + ":value=" + paramMap.get(key));
                    bundleInItem.putString(key, paramMap.get(key));
                }
                if (fragment != null) {
                    if (fragment.getArguments() == null) fragment.setArguments(bundleInItem); else fragment.getArguments().putAll(bundleInItem);
                    fragment.setAlone(false);
                }
            } else if (String.valueOf(viewType).equals("openAPP")) {
                // If the package has a launch intent, that app is started and fragment stays null,
                // so the tail still returns FragmentFirst to the caller. A missing packagename or
                // missing launch intent shows a web fragment instead.
                String spackname = stubObject.getString("packagename", null);
                if (spackname != null) {
                    PackageManager packageManager = mContext.getPackageManager();
                    Intent intent = packageManager.getLaunchIntentForPackage(spackname);
                    if (intent != null) {
                        mContext.startActivity(intent);
                    } else {
                        fragment = getStubTitleContructBaseFragment("com.ef.fragment.SimpleWebFragmentNoRefreshNoForms", stubObject, title);

                    }
                } else {
                    fragment = getStubTitleContructBaseFragment("com.ef.fragment.SimpleWebFragmentNoRefreshNoForms", stubObject, title);
                }
            } else if ("menuMore".equals(String.valueOf(viewType))) {
                fragment = getNullContructBaseFragment("com.ef.fragment.MenuFragment");
            } else if ("video".equals(String.valueOf(viewType))) {
                fragment = getStubTitleContructBaseFragment("com.ef.fragment.VedioDetailFrag", stubObject, title);
            } else if ("notice".equals(String.valueOf(viewType))) {
                fragment = getStubTitleContructBaseFragment("com.ef.zhongyuan.fragment.NoticeFragmentBack", stubObject, title);
            } else if ("taskflow".equals(String.valueOf(viewType))) {
                fragment = getNullContructBaseFragment("com.pizidea.imagepicker.ui.WorkOrderPeopleDetailFragment");
            } else if ("YJWX".equals(String.valueOf(viewType))) {
                fragment = getStubTitleContructBaseFragment("com.ef.zhongyuan.agency.activity.YjwxSystemFragment", stubObject, title);
            } else {
                // An unknown viewType falls back to FragmentFirst.
                fragment = getNullContructBaseFragment("com.ef.fragment.FragmentFirst");
            }
        }

        // This shared fallback tries only FragmentFirst, with no ErrorFragment step, unlike the
        // container and display branches.
        if (fragment == null) {
            fragment = getNullContructBaseFragment("com.ef.fragment.FragmentFirst");
        }

        // This path handles only a null menuType, weather, share and import; any other value
        // leaves the fragment's button type as it was.
        String che = stubObject.getString("menuType", null);
        if (che == null) {
            fragment.setRightButtonType("");
        } else if ("weather".equals(che)) {
            fragment.setRightButtonType("weather");
        } else if ("share".equals(che)) {
            fragment.setRightButtonType("share");
        } else if ("import".equals(che)) {
            fragment.setRightButtonType("import");
        }


        // Default arguments are added only when a branch set none, so a bundle built earlier, such
        // as the display extras or the gzh title, is kept whole and gets no "stubObject" extra
        // here.
        if (fragment != null && fragment.getArguments() == null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("stubObject", stubObject);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Creates the instance through the declared no-arg constructor. A missing or inaccessible
     * constructor, or a failing one, prints a trace and yields null.
     */
    private BaseFragment getNullContructBaseFragment(String name) {
        Class<?> c;
        BaseFragment baseFragment = null;
        try {
            c = Thread.currentThread().getContextClassLoader().loadClass(name);
            Constructor<?> constructor = c.getDeclaredConstructor();
            baseFragment = (BaseFragment) constructor.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return baseFragment;

    }


    /**
     * 本方法 已废弃，使用 getStubListBaseFragment 代替
     *
     * @deprecated
     */
    @Deprecated
    private BaseFragment getStubListContructBaseFragment(String name, List<StubObject> prestube) {
        // getDeclaredConstructor matches exact parameter types, so the target class must declare a
        // constructor taking java.util.List itself, not a subtype such as ArrayList.
        Class<?> c;
        try {
            c = Thread.currentThread().getContextClassLoader().loadClass(name);
            Constructor<?> constructor = c.getDeclaredConstructor(List.class);
            return (BaseFragment) constructor.newInstance(prestube);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Creates the instance through the no-arg constructor and hands over the data by arguments:
     * the child list under "stubObjects" and the parent entry under "parentStubObject". The final
     * catch of Exception also covers a failed cast, leaving null.
     */
    private BaseFragment getStubListBaseFragment(String className, ArrayList<StubObject> prestube, StubObject stubObject) {
        BaseFragment baseFragment = null;
        try {
            Class<?> c = Thread.currentThread().getContextClassLoader().loadClass(className);
            baseFragment = (BaseFragment) c.newInstance();
            if (baseFragment != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("stubObjects", prestube);
                bundle.putSerializable("parentStubObject", stubObject);
                baseFragment.setArguments(bundle);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseFragment;
    }


    /**
     * Requires a constructor declared exactly as (StubObject, String).
     */
    private BaseFragment getStubTitleContructBaseFragment(String name, StubObject stubObject, String title) {
        Class<?> c;
        try {
            c = Thread.currentThread().getContextClassLoader().loadClass(name);
            Constructor<?> constructor = c.getDeclaredConstructor(StubObject.class, String.class);
            return (BaseFragment) constructor.newInstance(stubObject, title);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses Class.newInstance and sets no arguments, so callers attach the StubObject themselves.
     * Only the three listed exceptions are caught here.
     */
    private BaseFragment getStubContructBaseFragment(String name) {
        Class<?> c;
        try {
            c = Thread.currentThread().getContextClassLoader().loadClass(name);
            return (BaseFragment) c.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Prefers a StubObject constructor and logs a warning every time one is used. That warning
     * tells maintainers to remove such constructors in favour of getArguments, because constructor
     * arguments can make the app crash in some cases. On that path no arguments are set. Otherwise
     * the no-arg constructor is used and the entry is passed under "stubObject".
     */
    private BaseFragment getStubContructBaseFragment(String name, StubObject stubObject) {
        Class<?> c;
        BaseFragment baseFragment = null;
        try {
            c = Thread.currentThread().getContextClassLoader().loadClass(name);
            try {
                Constructor<?> constructor = c.getDeclaredConstructor(StubObject.class);
                baseFragment = (BaseFragment) constructor.newInstance(stubObject);
                LogUtils.e("警告：请检查" + name + "中是否具有无参构造方法，在特定情况下会引起应用闪退，请使用getArguments获取参数信息，如果含有无参构造方法，请改造后去除stubObject构造方法");
                return baseFragment;
            } catch (NoSuchMethodException e) {
                // 没有 StubObject 构造方法时使用无参构造方法，参数通过 arguments 传递
                baseFragment = (BaseFragment) c.newInstance();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("stubObject", stubObject);
            baseFragment.setArguments(bundle);

            return baseFragment;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return baseFragment;
    }


    /**
     * Requires a constructor declared exactly as (List, String, Hashtable); the child list, title
     * and raw stub table are passed in that order.
     */
    private BaseFragment getStubsTitleHashTableContructBaseFragment(String name, List<StubObject> prestube, String title,
                                                                    Hashtable h) {
        Class<?> c;
        try {
            c = Thread.currentThread().getContextClassLoader().loadClass(name);
            Constructor<?> constructor = c.getDeclaredConstructor(List.class, String.class, Hashtable.class);
            return (BaseFragment) constructor.newInstance(prestube, title, h);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Requires a (String, Object) constructor; getFragment passes the title and the entry's "id"
     * string.
     */
    private BaseFragment getTitleObjectContructBaseFragment(String name, String title, Object object) {
        Class<?> c;
        try {
            c = Thread.currentThread().getContextClassLoader().loadClass(name);
            Constructor<?> constructor = c.getDeclaredConstructor(String.class, Object.class);
            return (BaseFragment) constructor.newInstance(title, object);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    private BaseFragment getTitleObjectContructBaseFragment(String name, String title) {
        Class<?> c;
        try {
            c = Thread.currentThread().getContextClassLoader().loadClass(name);
            Constructor<?> constructor = c.getDeclaredConstructor(String.class, Object.class);
            return (BaseFragment) constructor.newInstance(title);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }
}
