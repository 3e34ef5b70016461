package com.ef.chat.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.R;
import com.ef.chat.notify.MessageNotificationHelper;
import com.ef.chat.struct.StructFactory;
import com.ef.chat.utils.ChatActivitySkipUtil;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.model.User;
import com.ef.model.event.UpdateBadgeViewEvent;
import com.ef.util.HomeRouteUtil;
import com.ef.utils.JfResourceUtil;
import com.ef.utils.ResStringUtil;
import com.ef.view.EmptyImageView;
import com.ef.view.recycleviewhelper.CommonAdapter;
import com.ef.view.recycleviewhelper.base.ViewHolder;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists friend requests from the local new-friend store in pages of 30, lets the user accept or
 * delete them, and clears the unread count whenever the list is (re)loaded.
 */
public class NewFriendsActivity extends BaseChatActivity  {

    private RecyclerView recycleview;
    private SmartRefreshLayout refreshLayout;
    private NewFriendsAdapter adapter;
    private List<User> listUser;
    /**
     * Holds only the most recently started page load, so onDestroy can cancel that one and no
     * earlier one.
     */
    private AsyncTask<Void, Void, List<User>> asyncTask;
    private EmptyImageView mEmpt_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wechatview_activity_new_friend);
        initView();
        initData();
        // Unread state and notifications are cleared before the first page is queried, so the page
        // opens with nothing counted as new.
        markData();
        loadDataByAsync(0);
    }

    /**
     * 布局中相关的view
     */
    private void initView() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(R.string.chat_new_friends);
        ImageView iv_back= (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mEmpt_view=(EmptyImageView)findViewById(R.id.empt_view);
        refreshLayout= (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recycleview= (RecyclerView) findViewById(R.id.recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // These callbacks fire only after onCreate has also run initData, so listUser already
        // exists when they use it.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page starts where the list ends, e.g. after two full pages of 30 the
                // offset is 60.
                loadDataByAsync(listUser.size());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied first because the reload from offset 0 appends to it rather
                // than replacing it.
                listUser.clear();
                markData();
                loadDataByAsync(0);
            }
        });
        bindEmptyView(mEmpt_view,recycleview);
    }

    /**
     * 数据
     */
    private void initData() {
        listUser = new ArrayList<>();
        // Looks up the same view ids as initView, so these fields end up pointing at the same
        // views.
        refreshLayout= (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recycleview= (RecyclerView) findViewById(R.id.recycleview);
        adapter =new NewFriendsAdapter(NewFriendsActivity.this , R.layout.wechatview_item_new_friends_item,listUser);
        recycleview.setAdapter(adapter);
    }

    /**
     * 界面生成，清空新朋友数目
     */
    private void markData() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes the notification posted with id 0, besides those cleared by the helper below.
        nm.cancel(0);

        //清除通知栏消息
        MessageNotificationHelper.cancel(getApplicationContext());
        //清除数据库未读数
        IMSDKManager.getIMNewFriendManager().markAllToRead();
    }

    /**
     * When this activity is reused for a new intent, it reloads from the start just like a
     * pull-to-refresh, so new requests appear.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        listUser.clear();
        markData();
        loadDataByAsync(0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Tells the contacts badge to update, since markData has changed the unread count.
        EventBus.getDefault().post(new UpdateBadgeViewEvent());//更新通讯录badge
    }

    /**
     * 返回时若为任务栈根页面，回到首页
     */
    @Override
    public void onBackPressed() {
        // When this page is the only one in the task, back goes to the home screen instead of
        // leaving the app.
        if (isTaskRoot()) {
            HomeRouteUtil.routeToHomeActivity(this);
            finish();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the pending page load so it cannot fill the list after the page is gone, and
        // stops any refresh or load-more spinner.
        if (asyncTask != null && !asyncTask.isCancelled()) {
            asyncTask.cancel(true);
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }


    /**
     * 通过请求结果改变列表中的状态
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AddRequestActivity.REQUEST_CODE && resultCode == RESULT_OK && data.getSerializableExtra("user") != null) {
            // The position defaults to 0 when the extra is missing, and the bounds check below
            // skips an index past the end of the list.
            int position = data.getIntExtra("position", 0);
            if (listUser != null && listUser.size() > position)
            {
                User user = (User) data.getSerializableExtra("user");
                // Only the state is copied from the returned user; the list keeps its own object.
                listUser.get(position).setState(user.getState());
                adapter.notifyDataSetChanged();
                if (adapter.getDatas() != null && adapter.getDatas().size() > 0) {
                    hideEmptyView();
                } else {
                    showNoDatas();
                }
            }
        }
    }

    /**
     * 新朋友列表的adapter
     */
    public class NewFriendsAdapter extends CommonAdapter<User> {

        public NewFriendsAdapter(Context context, int layoutId, List<User> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final User user , final int position) {
            // The state is read once at bind time, and the accept button's click handler uses this
            // value, not the user's current state.
            final int state = user.getState();
            //头像
            ImageView iv_icon = holder.getView(R.id.iv_icon);
            //姓名
            TextView tv_name = holder.getView(R.id.tv_name);
            //接受按键
            final Button btn_accept = holder.getView(R.id.bt_accept);
            //留言内容
            TextView tv_info = holder.getView(R.id.info);
            LinearLayout llContainer = (LinearLayout) holder.getView(R.id.ll_container);
            Button btDelete = holder.getView(R.id.bt_delete);
            if (user != null)
            {
                LXGlideImageLoader.getInstance().showRoundUserAvatar(NewFriendsActivity.this , iv_icon, user.getAvatar(), 10);
            }

            tv_name.setText(user.getNickName());

            // States: 0 not added, 1 added, 2 request sent, 3 refused by me, 4 refused by the
            // other side; any other value leaves the button as last bound.
            if (state == 0) {
                //未添加
                btn_accept.setText(R.string.chat_agree);
                btn_accept.setEnabled(true);
                // getLeaveMessage() must be non-null here; an empty message falls back to a
                // default text.
                tv_info.setText(
                        user.getLeaveMessage().equals("") ?
                                ResStringUtil.getString(R.string.chat_request_your_friend)
                                : user.getLeaveMessage()
                );
                btn_accept.setTextColor(JfResourceUtil.getSkinColor(com.ef.mobilemanager.R.color.white_text_color));

                Drawable drawable = JfResourceUtil.getSkinDrawable(com.ef.thirdpartycomps.R.drawable.common_selector_btn_primary_rectangle);
                btn_accept.setBackground(drawable);

            } else if (state == 1) {
                //已添加
                btn_accept.setText(R.string.chat_added);
                btn_accept.setTextColor(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_level4_base_color));
                btn_accept.setBackgroundColor(JfResourceUtil.getSkinColor(R.color.transparent));
                tv_info.setText(
                        user.getLeaveMessage().equals("") ?
                                ResStringUtil.getString(R.string.chat_and_you_friend)
                                : user.getLeaveMessage()
                );
            } else if (state == 2) {
                //已发送
                btn_accept.setText(R.string.chat_sent);
                btn_accept.setTextColor(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_level4_base_color));
                btn_accept.setBackgroundColor(JfResourceUtil.getSkinColor(R.color.transparent));
                tv_info.setText(R.string.chat_request_friend_sent);
            } else if (state == 3) {
                //已拒绝
                btn_accept.setText(R.string.chat_refused);
                btn_accept.setTextColor(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_level4_base_color));
                btn_accept.setBackgroundColor(JfResourceUtil.getSkinColor(R.color.transparent));
                tv_info.setText(
                        user.getLeaveMessage().equals("") ?
                                ResStringUtil.getString(R.string.chat_request_friend_refused)
                                : user.getLeaveMessage()
                );
            } else if (state == 4) {
                //已被拒绝
                btn_accept.setText(R.string.chat_be_refused);
                btn_accept.setTextColor(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_level4_base_color));
                btn_accept.setBackgroundColor(JfResourceUtil.getSkinColor(R.color.transparent));
                tv_info.setText(
                        user.getLeaveMessage().equals("") ?
                                ResStringUtil.getString(R.string.chat_request_friend_refused)
                                : user.getLeaveMessage()
                );
            }

            //绑定点击事件
            btn_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only rows bound as state 0 respond; every other state leaves the button
                    // inert.
                    if (state == 0) {
                        //同意添加朋友
                        showLoading(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_please_wait));
                        aggreeFriend(user, btn_accept);
                    }
                }
            });

            llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This reads the live state, so a row changed since binding is routed by its
                    // new state.
                    if (user.getState() == 2) { // 已发送
                        Intent intent = new Intent();
                        intent.putExtra("id", user.getId());
                        intent.putExtra("chattype", StructFactory.TO_USER_TYPE_PERSONAL);
                        ChatActivitySkipUtil.startUserInfoActivity(NewFriendsActivity.this, intent);
                    }else{
                        AddRequestActivity.start(NewFriendsActivity.this, user, position);
                    }
                }
            });
            btDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Removes the row from the list and from the store, then rebinds every row so
                   // the positions captured by the listeners match again.
                   listUser.remove(position);
                    IMSDKManager.getIMNewFriendManager().deleteNotify(user.getId());
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 同意朋友添加申请
     */
    private void aggreeFriend(final User user, final Button btn_accept) {
        // The loading dialog shown by the caller is closed in both callbacks unless the page is
        // already destroyed.
        IMSDKManager.getIMUserManager().requestAgreeAddFriend(user.getId(), new IMValueCallback<String>() {
            @Override
            public void onError(int code, String message) {
                // The result may arrive after the page is destroyed, and then it must not touch
                // views or show a toast.
                if (pageDetroyed()) {
                    return;
                }
                dismissLoading();
                Toast.makeText(NewFriendsActivity.this, R.string.chat_operation_fail, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String o) {
                if (pageDetroyed()) {
                    return;
                }
                dismissLoading();
                Toast.makeText(NewFriendsActivity.this, R.string.chat_agree_request_friend, Toast.LENGTH_SHORT).show();

                // The user object is the same one held in listUser, so later rebinds show it as
                // added without a reload.
                user.setState(1);//同意后状态
                user.setRead(true);
                user.setTime(System.currentTimeMillis());
                btn_accept.setText(R.string.chat_added);
                btn_accept.setEnabled(false);
                btn_accept.setTextColor(getResources().getColor(com.ef.thirdpartycomps.R.color.common_level4_base_color));
                btn_accept.setBackgroundColor(getResources().getColor(R.color.transparent));

                //发送一条信息，信息内容：我们已经是好朋友，可以开始聊天了
                IMStruct002 struct = StructFactory.getInstance().createTextStruct(ResStringUtil.getString(R.string.chat_become_friend_chat), StructFactory.TO_USER_TYPE_PERSONAL);
                struct.setToUserId(user.getId());
                // The chatUserId property must hold an integer string, or parseInt throws on the
                // main thread.
                struct.setFromUserId(Integer.parseInt(EnvironmentVariable.getProperty("chatUserId")));
                // The greeting is sent off the main thread; a send failure is only logged and does
                // not undo the accepted state.
                new AsyncTask<IMStruct002, Integer, String>() {

                    @Override
                    protected String doInBackground(IMStruct002[] objects) {
                        try {
                            IMStruct002 struct = objects[0];
                            JFMessageManager.getInstance().sendMessage(struct);
                            Log.i("New_FriendsActivity", ResStringUtil.getString(R.string.chat_send_a_message) + struct.toString());

                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                        return null;
                    }
                }.execute(struct);
            }
        });
    }

    /**
     * 分页查询朋友请求信息
     */
    private void loadDataByAsync(final int offset) {
        // Results are appended in onPostExecute, so callers clear listUser first when they want to
        // start over from offset 0.
        asyncTask = new AsyncTask<Void, Void, List<User>>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected List<User> doInBackground(Void... on) {
                // Queries 30 requests starting at offset; a short or empty page leaves the list as
                // it is.
                return IMSDKManager.getIMNewFriendManager().queryNotifyList(30, offset);
            }

            @Override
            protected void onPostExecute(List<User> dbUsers) {
                super.onPostExecute(dbUsers);
                listUser.addAll(dbUsers);
                // Both indicators are finished because this load may have come from either a
                // refresh or a load-more.
                refreshLayout.finishRefresh(100);
                refreshLayout.finishLoadMore(100);
                adapter.notifyDataSetChanged();
                if (adapter.getDatas() != null && adapter.getDatas().size() > 0)
                    hideEmptyView();
                else
                    showNoDatas();
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();

            }
        };
        // Each load gets a new cached thread pool of its own, so loads are not queued behind one
        // another.
        asyncTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @Override
    public void onAppScreenShotResult(File screenShot) {
    }
}
