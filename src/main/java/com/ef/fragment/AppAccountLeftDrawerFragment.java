/*
 * Builds the left drawer of an app-account screen from the launching intent and the "main_frame"
 * registry stub: avatar, nickname, numeric id and description. It adds a resource-update entry
 * with a badge, and one row per "leftDrawerMenu" stub. The badge shows whether the downloader
 * reports that the account needs an update. onResume registers a receiver for "com.ef.updateres"
 * and onStop unregisters it, so broadcasts arrive only between those two calls. The exit button
 * clears the main activity's account data and closes the activity, and the update entry starts a
 * resource download.
 */
package com.ef.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.activity.MasterDataActivity;
import com.ef.chat.widget.BadgeView;
import com.ef.frame.activity.EFAppAccountMainActivity;
import com.ef.frame.baseui.BaseFragment;
import com.ef.frame.manager.AppAccountResDownloader;
import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.frame.xmlparse.EFAppAccountRegistry;

import java.util.List;

public class AppAccountLeftDrawerFragment extends BaseFragment implements View.OnClickListener{

    private static final String TAG = "AppLeftDrawerFragment";
    private View rootView;
    /**
     * Non-null exactly while registered: set in onResume and cleared in onStop, so the pair never
     * registers the receiver twice.
     */
    private UpdateResReceiver updateResReceiver;
    /**
     * Badge over the resource-update label; setBadgeView and incoming broadcasts show or hide it.
     */
    private BadgeView badgeView;
    private String url;
    private ProgressDialog progressDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(com.ef.mobilecomps.R.layout.fragment_app_account_left_drawer, container, false);
        ImageView iv_photo = (ImageView) rootView.findViewById(com.ef.mobilecomps.R.id.app_account_iv_avatar);
        StubObject stubObject = EFAppAccountRegistry.getStubByID("main_frame");
        // Without a main_frame stub the path becomes the image directory plus a trailing slash,
        // which yields no drawable, so the avatar stays empty.
        String iconUrl = stubObject != null ? stubObject.getString("icon", "") : "";
        Drawable drawable = Drawable.createFromPath(EFAppAccountUtils.getAppAccountImagePath() + "/" + iconUrl);
        iv_photo.setImageDrawable(drawable);
        Button bt_exit = (Button) rootView.findViewById(com.ef.mobilecomps.R.id.app_account_exit);
        bt_exit.setOnClickListener(this);
        String nickName = getActivity().getIntent().getStringExtra("nickName");
        TextView name = (TextView) rootView.findViewById(com.ef.mobilecomps.R.id.app_account_tv_name);
        name.setText(nickName);
        // Defaults to 0 when the intent carries no "id" extra, so the label then shows 0.
        int id = getActivity().getIntent().getIntExtra("id", 0);
        TextView appid = (TextView) rootView.findViewById(com.ef.mobilecomps.R.id.app_account_tv_id);
        appid.setText("应用号：" + id);


        TextView tvDescription = (TextView) rootView.findViewById(com.ef.mobilecomps.R.id.app_account_drawer_description);
        StubObject obj = EFAppAccountRegistry.getStubByID("main_frame");
        if (null != obj) {
            tvDescription.setText(obj.getString("description", ""));
        }


        //资源更新
        LinearLayout left_drawer_menu_update_resources_tvLayout = (LinearLayout) rootView.findViewById(com.ef.mobilecomps.R.id.left_drawer_menu_update_resources_layout);
        left_drawer_menu_update_resources_tvLayout.setOnClickListener(this);
        View view_update = left_drawer_menu_update_resources_tvLayout.findViewById(com.ef.mobilecomps.R.id.left_drawer_menu_update_resources_tv);
        // The badge is created here, but its visibility is decided later in setBadgeView, once
        // onResume runs.
        badgeView = createBadgeView(view_update);

        createLeftMenu(inflater);

        return rootView;
    }

    /**
     * Wraps the given view in a green badge preset to the text "1", with margins of 3 and text
     * size 12; the caller decides when to show it.
     */
    public BadgeView createBadgeView(View view) {
        BadgeView badgeView = new BadgeView(getActivity(), view);
        badgeView.setText("1");
        badgeView.setTag("badge");
        badgeView.setBadgeMargin(3, 3);
        badgeView.setBadgeBackgroundColor(getActivity().getResources().getColor(com.ef.mobilemanager.R.color.ef_green_dark));
        badgeView.setTextSize(12);
        return badgeView;
    }


    /**
     * Inflates one row per "leftDrawerMenu" stub into menu_Layout, with an icon from the
     * app-account image directory and the stub caption as text. A missing list adds no rows.
     */
    private void createLeftMenu(LayoutInflater inflater) {
        LinearLayout layout = (LinearLayout) rootView.findViewById(com.ef.mobilecomps.R.id.menu_Layout);
        List<StubObject> menus = EFAppAccountRegistry.getStubListByElementName("leftDrawerMenu");
        if (null != menus) {
            for (StubObject stubObject : menus) {
                View v = inflater.inflate(com.ef.mobilecomps.R.layout.fragment_app_account_left_drawer_menu_item, layout, false);
                ImageView iv_menu_icon = (ImageView) v.findViewById(com.ef.mobilecomps.R.id.menu_icon);
                // Stubs without an icon attribute fall back to a file literally named "icon".
                String iconUrl = stubObject.getString("icon", "icon");
                Drawable drawable = Drawable.createFromPath(EFAppAccountUtils.getAppAccountImagePath() + "/" + iconUrl);
                iv_menu_icon.setImageDrawable(drawable);

                TextView textView = (TextView) v.findViewById(com.ef.mobilecomps.R.id.menu_caption);
                textView.setText(stubObject.getCaption());
                // The resource-update stub is skipped because the layout already holds a dedicated
                // update entry with its own badge and click handling. Its inflated row is never
                // added.
                if (stubObject.getCaption().equals("资源更新")) {
                    continue;
                }
                // Each row gets its own listener keyed by its caption.
                v.setOnClickListener(new MenuOnclickListener(stubObject.getCaption()));
                layout.addView(v);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "---------onResume--------");
        // The null check keeps a repeated resume from registering a second receiver.
        if(updateResReceiver == null){
            IntentFilter updateResFilter = new IntentFilter();
            updateResFilter.addAction("com.ef.updateres");
            updateResReceiver = new UpdateResReceiver();
            getActivity().registerReceiver(updateResReceiver, updateResFilter);
            // Refreshes the badge on each registration, which includes every resume that follows
            // an onStop.
            setBadgeView();
        }
    }

    /**
     * Shows the badge when the downloader reports that the current app account needs an update,
     * otherwise hides it. Before onCreateView has built the badge, this does nothing.
     */
    private void setBadgeView() {
        if (badgeView != null) {
            if (AppAccountResDownloader.isNeedUpdate(EFAppAccountUtils.getAppAccountID())) {
                badgeView.show();
            } else {
                badgeView.hide();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(TAG, "---------onStop--------");
        // Pairs with the registration in onResume; nulling the field lets the next onResume
        // register again.
        if (updateResReceiver != null) {
            getActivity().unregisterReceiver(updateResReceiver);
            updateResReceiver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "---------onDestroy--------");
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == com.ef.mobilecomps.R.id.app_account_exit) {
            // Clears the main activity's app-account data, then finishes the hosting activity.
            EFAppAccountMainActivity.clearData();
            getActivity().finish();
        } else if (viewId == com.ef.mobilecomps.R.id.left_drawer_menu_update_resources_layout) {
            // Uses the intent's id, defaulting to 0, whereas the receiver uses
            // EFAppAccountUtils.getAppAccountID().
            int id = getActivity().getIntent().getIntExtra("id", 0);
            AppAccountResDownloader appAccountResDownloader = new AppAccountResDownloader(getActivity(), id);
            appAccountResDownloader.updateResource();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("==", "AppLeftDrawerFragment======setUserVisibleHint:isVisibleToUser:" + isVisibleToUser);
    }

    public class UpdateResReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(action)) {
                // The "num" extra drives the badge: "0" hides it, and "1" shows it and starts a
                // resource download for the current account. Any other value, or a missing extra,
                // changes nothing.
                String string = intent.getStringExtra("num");
                if ("0".equals(string)) {
                    if (badgeView != null) {
                        badgeView.hide();
                    }
                } else if ("1".equals(string)) {
                    if (badgeView != null) {
                        badgeView.show();
                        int id = EFAppAccountUtils.getAppAccountID();
                        new AppAccountResDownloader(getActivity(), id).updateResource();
                    }
                }

            }
        }
    }

    /**
     * Click handler for drawer rows: only the caption matching the master-data entry opens
     * MasterDataActivity, and other rows do nothing.
     */
    public class MenuOnclickListener implements View.OnClickListener {
        private String caption;

        public MenuOnclickListener(String caption) {
            this.caption = caption;
        }

        @Override
        public void onClick(View v) {
            if (caption.equals("主数据")) {
                Intent intent = new Intent(getActivity(), MasterDataActivity.class);
                getActivity().startActivity(intent);
            }
        }
    }

}
