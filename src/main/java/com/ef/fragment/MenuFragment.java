/*
 * Shows a list of extra menu modules that the user can tick on or off, and saves those choices per
 * user. The list comes from the Registry entries under EXT_EDGEMENU_ROOT, with entries that fail
 * the permission check removed on a background thread. The saved ticks are read back from
 * EnvironmentVariable under "userName/fromString" before the adapter is built. The save button
 * writes them back together with two badge lists, notifies the host, and pops the fragment.
 * Tapping a row opens that module according to its viewType.
 */
package com.ef.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.activity.FragmentContainActivity;
import com.ef.adapter.MenuListViewAdapter;
import com.ef.common.zxing.qrcode.MipcaActivityCapture;
import com.ef.frame.baseui.BaseFragment;
import com.ef.model.event.BottombarVisibleEvent;
import com.ef.model.event.CommonEvent;
import com.ef.model.event.UpdateBadgeViewEvent;
import com.ef.util.AbFragmentManager;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.utils.ResStringUtil;
import com.ef.view.CommonTitleBar;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.service.Registry;
import com.jaltatec.util.StorageUtil;
import com.pf.resmanager.ResFileManager;
import com.pf.utilcode.util.SizeUtils;
import com.pf.utilcode.util.ToastUtils;
import com.pf.utils.ResStubObjectUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用模块子菜单定义
 */
public class MenuFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Built from the resource package directory; the background loader creates a File from it but
     * reads the menus from the Registry.
     */
    private static final String MENU_FILE_PATH = ResFileManager.PACKAGE_DIR + "/Tab_Menu.xml";
    /**
     * Filled on the background thread by getSlideData; stays null until that finishes, and save
     * and item clicks read it.
     */
    private List<StubObject> extEdgeMenus;
    private MenuListViewAdapter menuListViewAdapter;
    private ListView menuListView;
    private View rootView;
    private TextView tongjiTextView;
    private ImageView allImageView;
    private StorageUtil storageUtil;
    /**
     * isAllSelected is read from the "storage" StorageUtil with a default of true when the view is
     * created.
     */
    private Boolean isAllSelected, isShowBottom;
    private Button save_menu;
    /**
     * Suffix of the per-user property key "userName/fromString" that holds the saved ticks; set
     * through setFromString.
     */
    private String fromString;
    /**
     * Set only when the host activity implements RefreshforDefineMenu; otherwise it stays null and
     * save falls back to an EventBus event.
     */
    private RefreshforDefineMenu mListener;
    /**
     * Registry key for the menu list, "zy" by default; setXmlBH must change it before the view is
     * created, because getSlideData reads it then.
     */
    private String EXT_EDGEMENU_ROOT = "zy";
    private final String CAPTION = "caption";
    private final String URL = "url";
    private final String VIEWTYPE = "viewType";
    private final String NORMALICON = "normalIcon";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface throws ClassCastException, which is
            // caught and ignored, so mListener stays null.
            mListener = (RefreshforDefineMenu) activity;
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.ef.mobilecomps.R.layout.menufragment_new, null);
        rootView.setOnClickListener(this);

        CommonTitleBar commonTitleBar = (CommonTitleBar) rootView.findViewById(com.ef.mobilecomps.R.id.topBar);
        commonTitleBar.setCenterTextViewText(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_more));
        commonTitleBar.getLeftImageView().setOnClickListener(v -> getFragmentManager().popBackStack());

        save_menu = (Button) rootView.findViewById(com.ef.mobilecomps.R.id.save_menu);
        // When the app has a big menu, the save button gets a 12dp bottom margin.
        if (ResStubObjectUtil.getHasBigMenu()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) save_menu.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(12));
        }
        //保存按钮
        save_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the background load has produced the list.
                if (extEdgeMenus == null) {
                    return;
                }
                LoadingDataUtilBlack.show(getContext(), "正在保存");
                String appIDArray = "";
                String badgeNoShowIDArray = "";
                StringBuffer mStringBuffer = new StringBuffer();
                List<String> appIdList = new ArrayList<>();

                Map<String, String> map = new HashMap<>();

                String userName = EnvironmentVariable.getUserName();// 获取当前用户的名字
                // 从配置文件中读取选中项
                String checkedItemIds = EnvironmentVariable.getProperty(
                        userName + "/" + fromString, "");
                if (!checkedItemIds.equals("")) {
                    // Saved format is entries split by "^", each "id'value"; an entry with no
                    // value maps to null. For example "a'1^b" gives {a="1", b=null}.
                    StringTokenizer st = new StringTokenizer(checkedItemIds, "^");
                    while (st.hasMoreTokens()) {
                        StringTokenizer st1 = new StringTokenizer(st.nextToken(), "'");
                        String fmenuid = st1.nextToken();
                        String fvalue = null;
                        if (st1.hasMoreTokens()) {
                            fvalue = st1.nextToken();
                        }
                        map.put(fmenuid, fvalue);
                    }
                }
//用户选中的
                for (int i = 0; i < extEdgeMenus.size(); i++) {
                    StubObject stubObject = extEdgeMenus.get(i);
                    String id = stubObject.getString("id", "").toString();
                    boolean ischecked = stubObject.getBoolean("ischecked", true);

                    // Only ids already stored with a non-null value are rewritten to "1" or "0";
                    // ids that were never stored are not added to the saved string.
                    if (map.get(id) != null) {
                        if (ischecked) {
                            map.put(id, "1");
                        } else {
                            map.put(id, "0");
                        }
                    }

                    String appId = stubObject.getString("appId", "");
                    // Each id is prefixed with a comma, so the strings start with ",". Ticked app
                    // "x" and unticked app "y" give BadgeNoShow ",x" and Badge ",y".
                    if (!appId.equals("")) {
                        appIdList.add(appId);
                        if (ischecked) {
                            badgeNoShowIDArray = badgeNoShowIDArray + "," + appId;
                        } else {
                            appIDArray = appIDArray + "," + appId;
                        }
                    }

                }
                Iterator iter = map.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    // Rebuilds the "id'value^id'value" string; a null value becomes an empty
                    // value, and "^" is added only between entries.
                    mStringBuffer.append(entry.getKey().toString())
                            .append("'")
                            .append((entry.getValue() == null) ? "" : entry.getValue().toString())
                            .append(iter.hasNext() ? "^" : "");
                }

                EnvironmentVariable.setProperty(userName + "/" + fromString,
                        mStringBuffer.toString());
                // Both keys end with getBadgeType(), so each badge type keeps its own pair of
                // lists.
                EnvironmentVariable.setProperty("BadgeNoShow" + getBadgeType(), badgeNoShowIDArray);
                EnvironmentVariable.setProperty("Badge" + getBadgeType(), appIDArray);

                // The host gets a direct callback if it implements the interface; otherwise the
                // main grid is asked to refresh through EventBus.
                if (mListener != null) {
                    mListener.refreshNotice();
                } else {
                    EventBus.getDefault().post(new CommonEvent("RefreshMainNineGridView"));
                }
                // One UpdateBadgeViewEvent is posted for each app id collected, ticked or not.
                for (int i = 0; i < appIdList.size(); i++) {
                    UpdateBadgeViewEvent event = new UpdateBadgeViewEvent();
                    EventBus.getDefault().post(event);
                }
                LoadingDataUtilBlack.dismiss();
                ToastUtils.showShort(com.ef.mobilecomps.R.string.save_img_savesuccess);
                // Closes this fragment once the save has finished.
                getFragmentManager().popBackStack();
            }
        });
        //下面的计数屏幕

        storageUtil = new StorageUtil(getActivity().getApplicationContext(), "storage");
        isAllSelected = storageUtil.getBoolean("isAllSelected", true);

        allImageView = (ImageView) rootView.findViewById(com.ef.mobilecomps.R.id.tongjiimagebutton);
        allImageView.setOnClickListener(this);

        tongjiTextView = (TextView) rootView.findViewById(com.ef.mobilecomps.R.id.tongji);

        menuListView = (ListView) rootView.findViewById(com.ef.mobilecomps.R.id.menulist);

        menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position indexes straight into extEdgeMenus, which is also the list given to the
                // adapter.
                StubObject stubObject = extEdgeMenus.get(position);
                Map stubMap = stubObject.getStubTable();
                String tabID = stubObject.getString("tabID", null);
                String viewType = (String) stubMap.get("viewType");
                AbFragmentManager abFragmentManager = new AbFragmentManager(getActivity());
                // "display" opens the module through AbFragmentManager; "saoyisao" opens the QR
                // capture screen; "ywfw" loads its activity class by name; any other type opens
                // FragmentContainActivity with the whole StubObject as the "type" extra.
                if ("display".equals(viewType)) {
                    try {
                        abFragmentManager.startActivity(stubObject, 0, 0);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if ("saoyisao".equals(viewType)) {
                    Intent intent = new Intent(getActivity(), MipcaActivityCapture.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getActivity().startActivity(intent);
                } else if ("ywfw".equals(viewType)) {
                    try {
                        Intent intent = new Intent(getActivity(), Class.forName("com.ef.RNCWGXActivity"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        getActivity().startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    Intent intent = new Intent(getActivity(), FragmentContainActivity.class);
                    intent.putExtra("type", extEdgeMenus.get(position));
                    getActivity().startActivity(intent);
                }
            }
        });
        // Starts the asynchronous load; the list appears only when onPostExecute sets the adapter.
        getSlideData();
        return rootView;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        //只要显示当前界面就隐藏底部
        EventBus.getDefault().post(new BottombarVisibleEvent(false));
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().post(new BottombarVisibleEvent(true));
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().post(new BottombarVisibleEvent(true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Loads and filters the menus off the main thread, then applies the saved ticks and binds the
     * list on the main thread.
     */
    private void getSlideData() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                File file = new File(MENU_FILE_PATH);
                // If the Registry has no entries under this key, extEdgeMenus stays null and
                // onPostExecute returns without showing anything.
                List<StubObject> menus = Registry.getRegEntryList(MenuFragment.this.EXT_EDGEMENU_ROOT);
                if (null == menus) {
                    return null;
                }
                // 移除无权限的菜单，index 为已移除的个数
                int index = 0;
                int size = menus.size();
                // index counts the removed entries, so i - index is the current position in the
                // shrinking list. With three menus and the first denied, i=0 removes position 0
                // and index becomes 1, then i=1 reads position 0.
                for (int i = 0; i < size; i++) {
                    StubObject stubObject = menus.get(i - index);
                    if (!com.ef.util.SecurityManager.checkGNQXWithStub(getActivity(), stubObject)) {
                        menus.remove(i - index++);

                    }
                }
                extEdgeMenus = menus;
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Nothing is bound for an empty list, or when the fragment is no longer attached.
                if (extEdgeMenus == null || extEdgeMenus.size() == 0) {
                    return;
                }
                // 获取当前activity
                if (getActivity() == null) {
                    return;
                }
                String userName = EnvironmentVariable.getUserName();// 获取当前用户的名字
                // 从配置文件中读取选中项
                String checkedItemIds = EnvironmentVariable.getProperty(userName + "/" + fromString, "");

                Map<String, String> map = new HashMap<>();
                if (!checkedItemIds.equals("")) {
                    StringTokenizer st = new StringTokenizer(checkedItemIds, "^");
                    while (st.hasMoreTokens()) {
                        StringTokenizer st1 = new StringTokenizer(st.nextToken(), "'");
                        String fmenuid = st1.nextToken();
                        String fvalue = null;
                        if (st1.hasMoreTokens()) {
                            fvalue = st1.nextToken();
                        }
                        map.put(fmenuid, fvalue);
                    }
                }
                int checkedItemCount = 0;

                // With saved data, only items stored as "1" are set ticked and counted; other
                // items keep the ischecked value they already had.
                if (!map.isEmpty()) {
                    for (int i = 0; i < extEdgeMenus.size(); i++) {
                        StubObject stubObject = extEdgeMenus.get(i);
                        String id = stubObject.getString("id", "");

                        if (map.containsKey(id)) {
                            String value = map.get(id);
                            if ("1".equals(value)) {
                                stubObject.setBoolean("ischecked", true);
                                checkedItemCount++;
                            }
                        }
                    }
                    // The count is lowered by one so it matches the size-minus-one scale used
                    // below. Four menus all stored "1" give 4-1=3, which equals 4-1, so the cancel
                    // icon is shown.
                    checkedItemCount--;
                } else {
                    // With no saved data, every item is ticked and the count is set to size minus
                    // one, so the all-selected state and cancel icon show.
                    for (int i = 0; i < extEdgeMenus.size(); i++) {
                        StubObject stubObject = extEdgeMenus.get(i);
                        String id = stubObject.getString("caption", "");
                        stubObject.setBoolean("ischecked", true);
                    }
                    checkedItemCount = extEdgeMenus.size() - 1;
                }
                if (checkedItemCount == extEdgeMenus.size() - 1) {
                    allImageView.setBackground(getResources().getDrawable(com.ef.mobilecomps.R.drawable.menufragment_cancle));
                } else {
                    allImageView.setBackground(getResources().getDrawable(com.ef.mobilecomps.R.drawable.menufragment_all));
                }
                // The label shows the list size minus one, matching the scale of the count above.
                tongjiTextView.setText("共" + (extEdgeMenus.size() - 1) + "个模块");
                // The adapter gets the same list objects and fromString, so its tick changes are
                // seen by the save handler.
                menuListViewAdapter = new MenuListViewAdapter(getActivity(), extEdgeMenus, fromString);
                menuListView.setAdapter(menuListViewAdapter);
            }
        }.execute();
    }


    public MenuFragment() {
    }


    /**
     * Must be set before the view loads or saves, since it forms the property key.
     */
    public void setFromString(String from) {
        this.fromString = from;
    }

    public void setXmlBH(String xmlBH) {
        this.EXT_EDGEMENU_ROOT = xmlBH;
    }

    /**
     * Lets the host activity refresh its main screen after a save instead of relying on the
     * EventBus event.
     */
    public interface RefreshforDefineMenu {
        /**
         * 刷新主界面通知
         */
        void refreshNotice();
    }


}
