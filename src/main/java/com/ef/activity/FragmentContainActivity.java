/*
 * Hosts one fragment chosen from a StubObject passed as the "type" intent extra. onCreate
 * validates the object, its stub table and the table's viewType, hides the included layout for
 * full-screen web views and shows the caption as the title. It then wires the back row to finish
 * and lets AbFragmentManager pick the fragment placed into the container. The fragment's
 * right-button type decides whether the close button appears as a weather or share button. A share
 * click builds a form URL from values in the "storage" StorageUtil. jumpAndStoreStack later swaps
 * in further fragments with back-stack entries.
 */
package com.ef.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.core.xml.StubObject;
import com.ef.frame.baseui.BaseFragment;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.mobilecomps.R;
import com.ef.util.AbFragmentManager;
import com.jaltatec.util.StorageUtil;
import com.jaltatec.util.ToastUtil;

import java.util.Hashtable;

public class FragmentContainActivity extends AbActivity {
    BaseFragment baseFragment = null;
    public static final String TAG = "FragmentContainActivity";
    private RelativeLayout includeLayout;
    private String APPID;
    private Hashtable menuTable;
    private StubObject stubObject = null;
    private String viewType = null;
    private FragmentManager fm;
    private String sign, address, port, service, ServerURL, path;
    private StorageUtil storageUtil;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_contains);

        includeLayout = (RelativeLayout) findViewById(R.id.include);
        // Each of the next three checks shows a toast and stops setup. Only a missing viewType
        // also finishes the activity; the first two leave it open with no fragment loaded.
        stubObject = (StubObject) getIntent().getSerializableExtra("type");
        if (stubObject == null) {
            ToastUtil.showToast(this, "抱歉，我们遇到了问题，请联系管理员");
            return;
        }
        menuTable = stubObject.getStubTable();
        if (menuTable == null) {
            ToastUtil.showToast(this, "抱歉，我们遇到了问题，请联系管理员");
            return;
        }
        viewType = (String) menuTable.get("viewType");
        if (viewType == null) {
            ToastUtil.showToast(this, "viewType为空");
            FragmentContainActivity.this.finish();
            return;
        }

        // Only the exact value FullScreenWebView hides the included layout; any other viewType
        // keeps it visible.
        if (viewType.equals("FullScreenWebView")) {
            includeLayout.setVisibility(View.GONE);
        }
        //显示标题

        String caption = stubObject.getObject("caption", "").toString();
        TextView title = (TextView) findViewById(R.id.fragmenttitle);
        title.setText(caption);
        //返回按钮
        LinearLayout backlayout = (LinearLayout) this
                .findViewById(R.id.leftbacklayout);
        backlayout.setVisibility(View.VISIBLE);
        backlayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FragmentContainActivity.this.finish();

            }
        });

        // May return null. The transaction below is still committed, just without a replace, which
        // leaves the container empty.
        baseFragment = new AbFragmentManager(this).getFragment(stubObject);
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (baseFragment != null) {
            transaction.replace(R.id.fragment_contains, baseFragment);
        }
        transaction.commit();

        Button rightbutton = (Button) findViewById(R.id.closeButton);
        // The button is made visible only for the types weather and share, each with its own
        // background. For a null, empty or other type, its layout visibility is left as it is.
        if (baseFragment != null && baseFragment.getRightButtonType() != null && !baseFragment.getRightButtonType().equals("")) {
            if ("weather".equals(baseFragment.getRightButtonType())) {
                rightbutton.setVisibility(View.VISIBLE);
                rightbutton.setBackgroundResource(R.drawable.menu_icon_app);
            } else if ("share".equals(baseFragment.getRightButtonType())) {
                rightbutton.setVisibility(View.VISIBLE);
                rightbutton.setBackgroundResource(R.drawable.sharebutton);
            }
        }
        rightbutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.closeButton) { // 分享
                    if ("share".equals(baseFragment.getRightButtonType())) {

                        String menuForm = stubObject.getObject("forms", "")
                                .toString(); // android的视图模版
                        String name = stubObject.getObject("caption", "")
                                .toString();
                        storageUtil = new StorageUtil(FragmentContainActivity.this,
                                "storage");
                        // 获取服务器的地址和项目的路径
                        String address = storageUtil.getString("address", "");
                        String IMServerPath = storageUtil.getString("path", "");
                        String IMServerPort = storageUtil.getString("port", "8080");//java服务器端口
                        Boolean isSafe;

                        // Defaults to true, so the scheme is https unless storage explicitly holds
                        // false.
                        isSafe = storageUtil.getBoolean("isSafe", true);

                        String Http = "";
                        if (isSafe) {
                            Http = "https";
                        } else {
                            Http = "http";
                        }
                        // 服务器的路径，带http
                        ServerURL = Http + "://" + address + "/" + IMServerPath;
                        // The URL is the scheme, "://", the stored address, "/", the stored path,
                        // then "/AndroidForm/", the stub's forms value and ".html".
                        String shareUrl = ServerURL + "/AndroidForm/" + menuForm
                                + ".html";
                        System.out.println("分享的网址"+shareUrl);

                        String pathstr = GlobalAppPathManager.EXTERNAL_ROOT;

                    }
                }

            }
        });


    }

    /**
     * 加载Fragment到容器VIew中
     *
     * @param fragment 将要加入的 Fragment
     */
    public void jumpAndStoreStack(Fragment fragment) {
        // A null fragment is ignored. fm is assigned only once onCreate gets past its checks, so
        // this must not be called before that.
        if(fragment==null) return;
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fragment_contains, fragment);
        // The back-stack entry lets Back restore the previous fragment instead of closing the
        // activity.
        transaction.addToBackStack("a");
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
