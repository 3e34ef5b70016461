/*
 * Shows the group join-request notices, loading them 20 at a time from the group-notify manager on
 * a background AsyncTask, and lets the user approve a pending request, delete a notice or open its
 * detail page. On create, on pull-to-refresh and on a new intent, the list is cleared,
 * notifications are cancelled and all notices are marked read, then loading restarts at offset 0.
 * Load-more passes the current list size as the offset. The shared listGroupNotice backs the
 * adapter, so each change to it is followed by notifyDataSetChanged. A detail page returns its
 * result through onActivityResult, which updates one row's state by its position.
 */
package com.ef.chat.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.ef.chat.utils.GroupOperationHelper;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.model.GroupNotice;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * 群通知界面
 */
public class GroupNotifacationActivity extends BaseChatActivity {

  private RecyclerView recycleview;
  /**
   * Backing list for the adapter; created in initData, appended by each finished load and cleared
   * before any reload from offset 0.
   */
  private List<GroupNotice> listGroupNotice;
  private SmartRefreshLayout refreshLayout;
  /**
   * The single load in flight; starting a new load or destroying the page cancels the previous one
   * so a stale page is not appended.
   */
  private AsyncTask<Void, Void, List<GroupNotice>> asyncTask;
  private ApplyGroupAdapter adapter;
  private EmptyImageView mEmpt_view;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.wechatview_activity_group_notice);
    // initView's refresh listeners read listGroupNotice only when they fire, so creating the list
    // afterwards in initData works; notices are marked read before the first page is requested.
    initView();
    initData();
    markData();
    loadDataByAsync(0);
  }

  private void initView() {
    TextView tv_title = (TextView) findViewById(R.id.tv_title);
    tv_title.setText(getString(R.string.group_notification));
    ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
    iv_back.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });

    mEmpt_view = findViewById(R.id.empt_view);
    refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
    recycleview = (RecyclerView) findViewById(R.id.recycleview);
    recycleview.setLayoutManager(new LinearLayoutManager(this));

    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshlayout) {
        // The number of rows already shown is the offset of the next page, e.g. after two full
        // pages of 20 the next query starts at offset 40.
        loadDataByAsync(listGroupNotice.size());
      }

      @Override public void onRefresh(RefreshLayout refreshlayout) {
        // Clearing first matters because loads append rather than replace, so without it the first
        // page would be added after the old rows.
        listGroupNotice.clear();
        markData();
        loadDataByAsync(0);
      }
    });
    bindEmptyView(mEmpt_view, recycleview);
  }

  private void initData() {
    listGroupNotice = new ArrayList<>();
    refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
    recycleview = (RecyclerView) findViewById(R.id.recycleview);
    // The adapter is handed listGroupNotice, which later steps modify before calling
    // notifyDataSetChanged.
    adapter = new ApplyGroupAdapter(this, R.layout.wechatview_item_group_notice_item, listGroupNotice);
    recycleview.setAdapter(adapter);
  }

  /**
   * 标志数据为已读
   */
  private void markData() {
    //1.取消通知
    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    // Clears the posted notifications before the notices are marked read in memory and the
    // database, so nothing unread remains once the list is shown.
    manager.cancel(1);
    MessageNotificationHelper.cancel(this);
    //2.更新内存 & DB
    IMSDKManager.getIMGroupNotifyManager().markAllToRead();
  }

  /**
   * A new intent delivered to the running page repeats the create-time sequence: clear the list,
   * mark everything read and reload from offset 0.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    listGroupNotice.clear();
    markData();
    loadDataByAsync(0);
  }

  @Override protected void onStop() {
    super.onStop();
    //更新主页群通知未读数角标
    EventBus.getDefault().post(new UpdateBadgeViewEvent());
  }

  @Override public void onBackPressed() {
    // When this page is the only activity in its task, back opens the home screen and finishes,
    // instead of leaving the app.
    if (isTaskRoot()) {
      HomeRouteUtil.routeToHomeActivity(this);
      finish();
    } else {
      super.onBackPressed();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // cancel(true) may interrupt the background query, and a cancelled task runs onCancelled
    // instead of onPostExecute, so views are not updated after destroy.
    if (asyncTask != null) asyncTask.cancel(true);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a RESULT_OK from the request-detail page that carries a groupNotice extra changes
    // anything; the position extra defaults to 0 and is checked against the list size first.
    if (requestCode == AddRequestActivity.REQUEST_CODE) {
      //申请详情页面带回操作结果
      if (resultCode == RESULT_OK) {
        if (data.getSerializableExtra("groupNotice") != null) {
          int position = data.getIntExtra("position", 0);
          if (listGroupNotice != null && listGroupNotice.size() > position) {
            GroupNotice addNotice = (GroupNotice) data.getSerializableExtra("groupNotice");
            // Only the state is copied from the returned notice; the row keeps its other fields.
            listGroupNotice.get(position).setState(addNotice.getState());
            adapter.notifyDataSetChanged();
            if (adapter.getDatas() != null && adapter.getDatas().size() > 0) {
              hideEmptyView();
            } else {
              showNoDatas();
            }
          }
        }
      }
    }
  }

  /**
   * Asks the server to add the applicant to the group. On success it updates the notice in place,
   * restyles the tapped button as joined and sends a group notification message from the current
   * chat user; on error it dismisses loading and shows a failure toast.
   */
  private void aggreeGroupApply(final GroupNotice item, final Button btn_accept) {
    try {
      IMSDKManager.getIMGroupManager().requestAddUserToGroup(item.getGroupId(),
              String.valueOf(item.getUserId()), new IMValueCallback<String>() {
                @Override public void onSuccess(String s) {
                  // Callbacks can arrive after the page is gone, so both return before touching
                  // views in that case.
                  if (pageDetroyed()) return;
                  dismissLoading();
                  //通过群申请
                  Toast.makeText(GroupNotifacationActivity.this, R.string.chat_agree_this_user_request, Toast.LENGTH_SHORT).show();
                  // State 1 is the agreed/joined value in the adapter's state legend; the button
                  // is restyled directly here, without rebinding the row.
                  item.setState(1);
                  item.setRead(true);
                  item.setTime(System.currentTimeMillis());
                  btn_accept.setText(R.string.wechatview_group_notification_habe_joined);//已加入
                  btn_accept.setEnabled(false);
                  btn_accept.setTextColor(getResources().getColor(com.ef.thirdpartycomps.R.color.common_level4_base_color));
                  btn_accept.setBackgroundColor(getResources().getColor(R.color.transparent));

                  String content = GroupOperationHelper.getAgreeToGroupMesage(item.getGroupId(), item.getUser());

                  IMStruct002 struct002 = StructFactory.getInstance().createCommonNotificationImstruct002("notification", content, null, StructFactory.TO_USER_TYPE_GROUP);
                  struct002.setToUserId(item.getGroupId());
                  struct002.setFromUserId(Integer.parseInt(EnvironmentVariable.getProperty("chatUserId")));
                  JFMessageManager.getInstance().sendMessage(struct002);
                }

                @Override public void onError(int errorCode, String errorMessage) {
                  if (pageDetroyed()) return;
                  dismissLoading();
                  Toast.makeText(GroupNotifacationActivity.this, R.string.chat_operation_fail, Toast.LENGTH_SHORT).show();

                }
              });
    } catch (Exception e) {
      // Exceptions raised while starting the request are logged and not rethrown.
      LogUtils.e(e);
    }
  }

  /**
   * Fetches up to 20 notices starting at listSize off the main thread and appends them on the main
   * thread; callers pass 0 only after clearing the list.
   */
  private void loadDataByAsync(final int listSize) {
    if (asyncTask != null) asyncTask.cancel(true);
    asyncTask = new AsyncTask<Void, Void, List<GroupNotice>>() {

      @Override protected void onPreExecute() {
        super.onPreExecute();
      }

      @Override protected List<GroupNotice> doInBackground(Void... params) {
        // 20 is the page size and listSize is the offset into the stored notices.
        return IMSDKManager.getIMGroupNotifyManager().queryNotifyList(20, listSize);
      }

      @Override protected void onPostExecute(List<GroupNotice> resultList) {
        super.onPostExecute(resultList);
        // Rows are appended, never replaced, which is why every reload path clears the list first.
        listGroupNotice.addAll(resultList);
        // Both finish calls are made so that whichever of refresh or load-more is running ends,
        // each after a 100 ms delay.
        refreshLayout.finishRefresh(100);
        refreshLayout.finishLoadMore(100);
        adapter.notifyDataSetChanged();
        // The empty view is shown or hidden from the adapter's data after every load, including a
        // load that returns no rows.
        if (adapter.getDatas() != null && adapter.getDatas().size() > 0) {
          hideEmptyView();
        } else {
          showNoDatas();
        }
      }

      @Override protected void onCancelled() {
        super.onCancelled();
      }
    };
    asyncTask.executeOnExecutor(Executors.newCachedThreadPool());
  }

  /**
   * Binds one notice per row: avatar, applicant name, leave message, shortened group name and an
   * action button whose text and style follow the notice state. It also wires the agree,
   * open-detail and delete clicks.
   */
  public class ApplyGroupAdapter extends CommonAdapter<GroupNotice> {

    public ApplyGroupAdapter(Context context, int layoutId, List<GroupNotice> datas) {
      super(context, layoutId, datas);
    }

    @Override protected void convert(ViewHolder viewHolder, final GroupNotice item, final int position) {
      ImageView iconView = viewHolder.getView(R.id.iv_icon);
      TextView textView_title = viewHolder.getView(R.id.tv_name);
      final Button btn_accept = viewHolder.getView(R.id.bt_accept);//接受按钮
      TextView tvInfo = viewHolder.getView(R.id.info);
      LinearLayout llContainer = viewHolder.getView(R.id.ll_container);
      Button delete = viewHolder.getView(R.id.bt_delete);
      final int state = item.getState();//用来标记申请加群的状态 0 未处理 1 已同意 (已加入) 2已发送（发送给服务器，服务器未处理，或者没回应） 3拒绝(已拒绝) 4对方拒绝(已拒绝)
      final TextView tv_leave_message = viewHolder.getView(R.id.tv_leave_message);
      if (item.getUser() != null) {
        LXGlideImageLoader.getInstance().showRoundUserAvatar(GroupNotifacationActivity.this, iconView, item.getUser().getAvatar(), 10);
      }
      textView_title.setText(item.getUser() != null ? item.getUser().getNickName() : "");
      // An empty leave message shows a placeholder string instead.
      tv_leave_message.setText(item.getLeaveMessage().equals("") ? ResStringUtil.getString(R.string.chat_no_validation_info) : item.getLeaveMessage());
      String groupName = item.getGroup().getGroupName();
      String nameDis;
      //群聊名称最长8位
      if (groupName.length() > 8) {
        // Worked case: a 10-character name keeps its first 8 characters plus the ellipsis-group
        // suffix, while an 8-character name is kept whole with the plain group suffix.
        nameDis = groupName.substring(0, 8) + ResStringUtil.getString(R.string.wechatview_group_notification_1);//......群聊
      } else {
        nameDis = groupName + ResStringUtil.getString(R.string.wechatview_group_notification_group);//群聊
      }
      // Only state 0 sets the button enabled; states 1 to 4 change text, color and background
      // only.
      if (state == 0) {
        btn_accept.setText(R.string.chat_agree); //同意
        btn_accept.setEnabled(true);
        btn_accept.setTextColor(JfResourceUtil.getSkinColor(com.ef.mobilemanager.R.color.white_text_color));
        btn_accept.setBackground(JfResourceUtil.getSkinDrawable(com.ef.thirdpartycomps.R.drawable.common_selector_btn_primary_rectangle));
        tvInfo.setText(ResStringUtil.getString(R.string.wechatview_group_notification_apply_to) + nameDis);
      } else if (state == 1) {
        btn_accept.setText(R.string.wechatview_group_notification_habe_joined);//已加入
        btn_accept.setTextColor(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_level4_base_color));
        btn_accept.setBackgroundColor(JfResourceUtil.getSkinColor(R.color.transparent));
        tvInfo.setText(ResStringUtil.getString(R.string.wechatview_group_notification_habe_joined) + nameDis);
      } else if (state == 2) {
        btn_accept.setText(R.string.chat_sent);//发送中
        btn_accept.setTextColor(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_level4_base_color));
        btn_accept.setBackgroundColor(JfResourceUtil.getSkinColor(R.color.transparent));
        // State 2 places nameDis into a formatted string instead of appending it after a prefix.
        tvInfo.setText(GroupNotifacationActivity.this.getResources().getString(R.string.wechatview_group_notification_join_has_send, nameDis));
      } else if (state == 3) {
        btn_accept.setText(R.string.chat_refused);//拒绝
        btn_accept.setTextColor(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_level4_base_color));
        btn_accept.setBackgroundColor(JfResourceUtil.getSkinColor(R.color.transparent));
        tvInfo.setText(ResStringUtil.getString(R.string.wechatview_group_notification_apply_to) + nameDis);
      } else if (state == 4) {
        btn_accept.setText(R.string.chat_be_refused);//对方拒绝
        btn_accept.setTextColor(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_level4_base_color));
        btn_accept.setBackgroundColor(JfResourceUtil.getSkinColor(R.color.transparent));
        tvInfo.setText(ResStringUtil.getString(R.string.wechatview_group_notification_apply_to) + nameDis);
      }
      // The listener uses the state captured at bind time, so only rows bound as pending (state 0)
      // show loading and send an approval.
      btn_accept.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (state == 0) {
            showLoading(com.ef.thirdpartycomps.R.string.common_text_please_wait);//请求服务器添加群聊中...
            aggreeGroupApply(item, btn_accept);
          }
        }
      });
      llContainer.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          //申请人是自己时不跳转
          if (Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue() == item.getUserId().intValue()) {
            return;
          }
          // The row position travels to the detail page and comes back in onActivityResult to find
          // this row.
          AddRequestActivity.start(GroupNotifacationActivity.this, item, position);
        }
      });
      delete.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Removes the row locally and deletes the stored notice identified by group id and user
          // id.
          listGroupNotice.remove(position);
          IMSDKManager.getIMGroupNotifyManager().deleteNotify(item.getGroupId(), item.getUserId());
          adapter.notifyDataSetChanged();
        }
      });

    }

  }
}
