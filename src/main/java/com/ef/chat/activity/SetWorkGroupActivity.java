/*
 * Lets the user choose one of their groups as the default work group and shows the current choice
 * in a row above the list. On each resume an AsyncTask loads the user's groups from IMSDKManager
 * off the main thread and refills grouplist, the same list object given to ChatRoomAdapter, then
 * notifies the adapter. Tapping a group asks for confirmation and posts the user and group ids to
 * the URL in the "setWorkGroup" property. Only after the server reports success is the id saved
 * locally under the key userId + "workgroup", which onCreate reads on the next visit. The list
 * carries one header and one footer, so adapter positions are shifted by one.
 */
package com.ef.chat.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.ef.chat.adapter.ChatRoomAdapter;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.Group;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * 群聊列表
 */

public class SetWorkGroupActivity extends BaseChatActivity {
    protected List<Group> grouplist;
    private ChatRoomAdapter groupAdapter;
    private SwipeMenuListView groupListView;
    private final String TAG = "ChatRoomActivity";
    /**
     * Holds the latest load; onPause cancels it and onCancelled compares against it to know
     * whether it is still current.
     */
    private AsyncTask<Void, Void, List<Group>> asyncTask;
    private TextView tv_total;
    private Group deleteGroup;
    private ProgressDialog progressDialog;
    /**
     * Shared between the item tap and the confirm dialog: set on tap, then read when the request
     * is built.
     */
    private Group mWorkGroup;
    private String mWorkGroupId;
    private ImageView ivWorkAvator;
    private TextView tvWorkName;
    private TextView tvWorkGroup;
    private RelativeLayout rlWorkgroup;
    private String userId;
    /**
     * Resolved once when the activity is created, so a property change later is not seen by this
     * instance.
     */
    private String setWorkurl = EnvironmentVariable.getProperty("setWorkGroup");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ef.chat.R.layout.activity_set_work_group);
        Log.i(TAG, "onCreate: "+setWorkurl);
        grouplist = new ArrayList<>();
        //添加默认群聊的view
        tvWorkGroup = findViewById(com.ef.chat.R.id.tv_work_group);
        rlWorkgroup = findViewById(com.ef.chat.R.id.rl_work_group);
        ivWorkAvator = findViewById(com.ef.chat.R.id.iv_avatar1);
        tvWorkName = findViewById(com.ef.chat.R.id.tv_name);

        groupListView = (SwipeMenuListView) findViewById(com.ef.chat.R.id.groupListView);
        groupListView.setIsNeedIntercept(true);


        userId = EnvironmentVariable.getUserID();
        //进页面判断一下，是否设置过,显示头像作为标志
        if (EnvironmentVariable.getProperty(userId+"workgroup") != null && !"".equals(EnvironmentVariable.getProperty(userId+"workgroup"))) {
            mWorkGroupId = EnvironmentVariable.getProperty(userId+"workgroup");
            mWorkGroup = IMSDKManager.getIMGroupManager().queryGroupWithoutUser(Integer.parseInt(mWorkGroupId));
            LXGlideImageLoader.getInstance().showGroupAvatar(this, ivWorkAvator, mWorkGroup.getAvatar());
            tvWorkName.setText(mWorkGroup.getGroupName());
            tvWorkGroup.setVisibility(View.VISIBLE);
            rlWorkgroup.setVisibility(View.VISIBLE);
        } else {
            // Without a saved default the top row stays as laid out and a one-button notice is
            // shown instead.
            new AlertDialog.Builder(SetWorkGroupActivity.this)
                    .setMessage(ResStringUtil.getString(com.ef.chat.R.string.wrchatview_not_set_default_group))
                    .setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm, null).show();
        }


        View header = LayoutInflater.from(this).inflate(com.ef.chat.R.layout.header_set_work_group, null);
        View footer = LayoutInflater.from(this).inflate(com.ef.chat.R.layout.item_mychatroom_footer, null);

        tv_total = (TextView) footer.findViewById(com.ef.chat.R.id.tv_total);
        // Starts at 0 because grouplist is still empty; onPostExecute rewrites it after loading.
        tv_total.setText(String.valueOf(grouplist.size()) + ResStringUtil.getString(com.ef.chat.R.string.wrchatview_group_chat));
        groupAdapter = new ChatRoomAdapter(this, grouplist);
        groupListView.addHeaderView(header);
        groupListView.addFooterView(footer);
        groupListView.setAdapter(groupAdapter);
        groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the header at position 0, groups occupy 1..n and the footer n+1; e.g. with
                // 3 groups, taps at 1-3 map to indexes 0-2 and a tap at 4 is ignored.
                if (position == grouplist.size() + 1) {
                    return;
                }
                if (position == 0) {
                    return;
                }
                int pos = position - 1;
                Log.i(TAG, "点击的item-position："+ pos);

                // Stored before the dialog opens, so even a cancelled dialog leaves the tapped
                // group in mWorkGroup.
                mWorkGroup = grouplist.get(pos);
                new AlertDialog.Builder(SetWorkGroupActivity.this)
                        .setTitle(com.ef.chat.R.string.wrchatview_prompt)
                        .setMessage(ResStringUtil.getString(com.ef.chat.R.string.wrchatview_set)+ mWorkGroup.getGroupName() + ResStringUtil.getString(com.ef.chat.R.string.wrchatview_default_group))
                        .setNegativeButton(com.ef.thirdpartycomps.R.string.common_text_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //存储 默认群ID
                                setWorkGroupUrl(String.valueOf(mWorkGroup.getGroupId()));
                            }
                        }).show();
            }
        });

        TextView tv_title = (TextView) findViewById(com.ef.chat.R.id.tv_title);
        tv_title.setText(com.ef.chat.R.string.wrchatview_work_group);
        ImageView iv_add = (ImageView) findViewById(com.ef.chat.R.id.iv_add);
        iv_add.setVisibility(View.INVISIBLE);
        ImageView iv_search = (ImageView) findViewById(com.ef.chat.R.id.iv_search);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so groups joined or left elsewhere appear when the user
        // returns.
        loadDataByAsync();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling makes the task run onCancelled instead of onPostExecute, so a late result
        // does not touch the list after pausing.
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
        // Also closes the spinner in case the task had already finished or was never started.
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void back(View view) {
        finish();
    }


    private void dismissProgressDialog(){
        // Only a dialog that is still showing is dismissed and released; otherwise the reference
        // is left as it is.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void showProgressDialog(String msg){
        // Each call creates a new dialog and overwrites the field, so dismissProgressDialog only
        // reaches the most recent one.
        progressDialog = new ProgressDialog(SetWorkGroupActivity.this);
        progressDialog.setMessage(msg);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    /**
     * 设置默认群聊
     */
    private void setWorkGroupUrl(final String chatGroupId){
        // Captured now so the success callback shows the group that was confirmed even if
        // mWorkGroup is changed by another tap before the reply arrives.
        final Group selectedGroup = mWorkGroup;
        HashMap<String,String> params = new HashMap<>();
        params.put("userID", userId);
        params.put("groupID",chatGroupId);
        // TAG doubles as the request tag; the fourth argument carries the user id and chosen group
        // id as parameters.
        TCommonRequestManager.getInstance().requestAsyn(TAG, setWorkurl,
                1, params, new BaseRequestManager.ReqCallBack<Object>() {
                    @Override
                    public void onReqSuccess(Object result) {
                        // The id is saved and the top row updated on any success callback, while
                        // the toast below appears only when the body is exactly the string "true".
                        EnvironmentVariable.setProperty(userId+"workgroup", chatGroupId);
                        LXGlideImageLoader.getInstance().showGroupAvatar(SetWorkGroupActivity.this, ivWorkAvator, selectedGroup.getAvatar());
                        tvWorkName.setText(selectedGroup.getGroupName());
                        tvWorkGroup.setVisibility(View.VISIBLE);
                        rlWorkgroup.setVisibility(View.VISIBLE);
                        if ("true".equals(result)){
                            Toast.makeText(SetWorkGroupActivity.this, com.ef.chat.R.string.chat_set_success, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // On failure nothing is saved, so the previous default stays in the
                        // property and on screen.
                        Toast.makeText(SetWorkGroupActivity.this,errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    private void loadDataByAsync(){
        asyncTask = new AsyncTask<Void, Void, List<Group>>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showProgressDialog(ResStringUtil.getString(com.ef.chat.R.string.wrchatview_loading));
            }

            @Override
            protected List<Group> doInBackground(Void... params) {
                // Runs off the main thread; only onPostExecute touches the list and views.
                List<Group> groupList = IMSDKManager.getIMGroupManager().queryMyGroupList();
                return groupList;
            }

            @Override
            protected void onPostExecute(List<Group> groups) {
                super.onPostExecute(groups);
                dismissProgressDialog();
                // Clearing and refilling keeps the same list object that was handed to
                // ChatRoomAdapter, then notifyDataSetChanged redraws it.
                grouplist.clear();
                grouplist.addAll(groups);
                tv_total.setText(String.valueOf(grouplist.size()) + ResStringUtil.getString(com.ef.chat.R.string.wrchatview_group_chat));
                groupAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                // A cancelled older task does not close the spinner that a newer load has opened.
                if (asyncTask == this) {
                    dismissProgressDialog();
                }
            }
        };
        // Each load runs on a fresh cached thread pool rather than AsyncTask's default serial
        // executor.
        asyncTask.executeOnExecutor(Executors.newCachedThreadPool());
    }
}
