/*
 * Adds a header to the base fragment's top layout with the avatar, nickname, an animated pending
 * count, a project switcher and a search box. EventBus registration is paired with the view: it is
 * registered in onCreateView and unregistered in onDestroyView. Through EventBus it receives
 * pending-count updates, which it also caches as badge counts, and snapshots of the pending and
 * processed task lists, which it keeps to pass to the search screen. The chosen project is held as
 * JSON in the "UserProject" environment property, stamped with the owning UserName. refreshUser
 * reloads the nickname and avatar on view creation, on resume and whenever the fragment is
 * unhidden.
 */
package com.jaltatec.taskcomps.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.common.badge.BadgeManager;
import com.ef.common.contacts.ClearEditText;
import com.ef.imageloader.GlideImageLoader;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.util.EnvSupportManager;
import com.ef.widget.RoundImageView;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.service.Registry;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.activity.TaskSearchNewActivity;
import com.jaltatec.taskcomps.bean.UserProjectBean;
import com.jaltatec.taskcomps.event.PendingTaskListSizeEvent;
import com.jaltatec.taskcomps.event.ProcessedTaskListSizeEvent;
import com.jaltatec.taskcomps.event.TaskNotifyEvent;
import com.jaltatec.taskcomps.mvvm.bean.TaskTypeItemBean;
import com.jaltatec.taskcomps.utils.TaskBadgeObtain;
import com.jaltatec.taskcomps.view.ScrollingDigitalAnimation;
import com.jaltatec.taskcomps.view.UserProjectListDialogFragment;
import com.pf.resmanager.ResFileManager;
import com.pf.utilcode.util.GsonUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskMainFragment extends MainStyleAbstructFragment {

    /**
     * One key serves both the badge provider registration and the cached badge count, so both must
     * use this same id.
     */
    public static final String TASK_DB_NODE_ID = "work_main";

    private LinearLayout topView;
    private LinearLayout llSearchLayout;
    private ImageView ivTopBg;
    private RoundImageView ivAvatar;
    private TextView tvNickname;
    private ScrollingDigitalAnimation tvNumber;
    private TextView tvNumberPrefix;
    private TextView tvNumberSuffix;

    private ClearEditText filterEdit;

    /**
     * 项目切换
     */
    private TextView tv_project;

    /**
     * Stays null until the first list event arrives; until then search passes a null list.
     */
    private ArrayList<TaskTypeItemBean> dataPendingList;
    private ArrayList<TaskTypeItemBean> dataProcessedList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registering here and unregistering in onDestroyView keeps one registration per view;
        // EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);

        // Registers the badge provider by its class name under this fragment's node id.
        BadgeManager.getInstance().registerNodeBadgeObtain(TASK_DB_NODE_ID, TaskBadgeObtain.class.getCanonicalName());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUser();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a top layout no header is built, and the header view fields stay null.
        if (getTopLayout() == null)
            return;
        initTopView();
        refreshUser();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收待办任务数量通知，更新待办数量。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateagendaNumber(TaskNotifyEvent agendaEvent) {
        // 这里更新待办号码
        switch (agendaEvent.getType()) {
            case TaskNotifyEvent.TYPE_AGENDA_COUNT:
                LogUtils.i("更新待办任务数量：" + agendaEvent.getCount());
                // Each update scrolls from "0" to the new count; for example, a count of 7
                // animates 0 to 7.
                tvNumber.setNumberString("0", agendaEvent.getCount() + "");
                //角标更新待办数量
                BadgeManager.cacheBadgeCount(TASK_DB_NODE_ID, agendaEvent.getCount());
                break;
            // Events of any type other than TYPE_AGENDA_COUNT change nothing.
            case 1:
                break;
            default:
                break;
        }
    }

    private void initTopView() {
        // Inflated without a parent; it is attached to the base fragment's top layout just below.
        topView = (LinearLayout) getLayoutInflater().inflate(R.layout.task_view_main_topsearch, null);
        llSearchLayout = topView.findViewById(R.id.ll_search_layout);
        ivTopBg = topView.findViewById(R.id.iv_top_bg);
        filterEdit = topView.findViewById(R.id.filter_edit);

        ivAvatar = topView.findViewById(R.id.iv_avatar);
        tvNickname = topView.findViewById(R.id.tv_nickname);
        tvNumberPrefix = topView.findViewById(R.id.tv_number_prefix);
        tvNumber = topView.findViewById(R.id.tv_number);
        tvNumberSuffix = topView.findViewById(R.id.tv_number_suffix);
        tv_project = topView.findViewById(R.id.tv_project);
        //设置动画时长
        tvNumber.setDuration(1000);
        getTopLayout().addView(topView);
        /**
         * 项目切换
         */
        if (EnvironmentVariable.getProperty("isSupportChangeProjet", "0").equals("1")) {
            tv_project.setVisibility(View.VISIBLE);
        }
        // A stored project labels the switcher only if its F_ZGBH equals the current UserName.
        // When nothing is stored, one is built from dwxx and saved. A stored project belonging to
        // another user leaves the label unchanged.
        String userProjectStr = EnvironmentVariable.getProperty("UserProject");
        try {
            if (!StringUtils.isEmpty(userProjectStr)) {
                JSONObject userProject = new JSONObject(userProjectStr);
                if (userProject.optString("F_ZGBH").equals(EnvironmentVariable.getProperty("UserName"))) {
                    tv_project.setText(userProject.optString("F_JC"));
                }
            } else {
                String dwxx = EnvironmentVariable.getProperty("dwxx");
                if (StringUtils.isEmpty(dwxx)) {
                } else {
                    // Maps CS_XMBH, CS_XMMC and CS_XMJC to F_XMBH, F_XMMC and F_JC, and sets
                    // F_ZGBH to the user, so the next read passes the owner check above.
                    JSONObject CS_obj = new JSONObject(dwxx);
                    JSONObject CS_XMBH_obj = new JSONObject();
                    CS_XMBH_obj.put("F_XMBH", CS_obj.optString("CS_XMBH"));
                    CS_XMBH_obj.put("F_XMMC", CS_obj.optString("CS_XMMC"));
                    CS_XMBH_obj.put("F_JC", CS_obj.optString("CS_XMJC"));
                    CS_XMBH_obj.put("F_ZGBH", EnvironmentVariable.getProperty("UserName"));
                    EnvironmentVariable.setProperty("UserProject", CS_XMBH_obj.toString());
                    tv_project.setText(CS_XMBH_obj.optString("F_JC"));

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        tv_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProjectClick();
            }
        });
        filterEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), TaskSearchNewActivity.class);
                // viewPager comes from the base fragment. Page 0 sends the pending snapshot and
                // page 1 the processed one; any other page opens search with no status or list.
                if (viewPager.getCurrentItem() == 0) {
                    intent.putExtra("status", "pending");
                    intent.putParcelableArrayListExtra("taskDataList", dataPendingList);
                } else if (viewPager.getCurrentItem() == 1) {
                    intent.putExtra("status", "processed");
                    intent.putParcelableArrayListExtra("taskDataList", dataProcessedList);
                }
                startActivity(intent);
            }
        });

        //设置背景图片
        if (getArguments() != null && getArguments().containsKey("stubObject")) {

            StubObject regEntry = Registry.getRegEntry("work_main_top_bg");
            if (regEntry == null) {
                return;
            }
            String temString = regEntry.getString("icon", "");
            // An empty icon value yields just the image directory path followed by "/".
            String imageUrl =  ResFileManager.IMAGE_DIR + "/" + temString;


            GlideImageLoader.getInstance().displayImage(this, ivTopBg, imageUrl,
                    R.drawable.task_icon_bg_alrovio, R.drawable.task_icon_bg_alrovio);

        }
    }

    private void onProjectClick() {
        // The chooser dialog is created from a new empty list.
        List<UserProjectBean> data = new ArrayList<>();
        UserProjectListDialogFragment fragment = UserProjectListDialogFragment.newInstance((ArrayList<UserProjectBean>) data);
        fragment.show(getChildFragmentManager(), "projectChoose");
        // The listener is set after show(); show() only commits a fragment transaction, so the
        // listener is in place before the user can pick.
        fragment.setOnProjectChooseListener(new UserProjectListDialogFragment.OnProjectChooseListener() {
            @Override
            public void onProjectChoose(UserProjectBean project) {
                // The label prefers F_JC and falls back to F_XMMC when F_JC is empty.
                String projectName = project.getF_JC();
                if (StringUtils.isEmpty(projectName)) {
                    projectName = project.getF_XMMC();
                }
                tv_project.setText(projectName);
                // Stamps the current user as owner so initTopView's F_ZGBH check accepts this
                // project later.
                project.setF_ZGBH(EnvironmentVariable.getProperty("UserName"));
                EnvironmentVariable.setProperty("UserProject", GsonUtils.toJson(project));
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the user details each time the fragment becomes visible again.
        if (!hidden) {
            refreshUser();
        }
    }

    private void refreshUser() {
        if (getTopLayout() == null)
            return;
        // Stays "" unless IM support is on, in which case the loader gets an empty path.
        String avatarPath = "";
        try {
            String imUserid = EnvironmentVariable.getProperty("chatUserId", "");
            int chatUserId = 0;
            if (!imUserid.equals(""))
                chatUserId = Integer.valueOf(EnvironmentVariable.getProperty("chatUserId", "0"));
            if (EnvSupportManager.isSupportIM()) {
                avatarPath = IMSDKManager.getIMUserManager().queryUserInfo(chatUserId).getAvatar();
            }
            tvNickname.setText(EnvironmentVariable.getProperty("UserCaption"));
            GlideImageLoader.getInstance()
                    .displayRoundCornerImage(getActivity(), ivAvatar,
                            avatarPath, R.drawable.default_useravatar,
                            R.drawable.default_useravatar, 5);


        } catch (Throwable e) {
            // Any failure, including a null user from queryUserInfo, leaves the header showing its
            // previous values.
            e.printStackTrace();
        }

    }

    /**
     * Without a thread mode, EventBus delivers on the posting thread, unlike the MAIN-thread count
     * handler.
     */
    @Subscribe
    public void processedSize(ProcessedTaskListSizeEvent event) {
        List<TaskTypeItemBean> list = event.getDataList();
        // The same ArrayList instance is kept across events and refilled in place, so the list
        // replaces the previous snapshot rather than adding to it.
        if (dataProcessedList != null) {
            dataProcessedList.clear();
        }
        if (dataProcessedList == null) {
            dataProcessedList = new ArrayList<>();
        }
        dataProcessedList.addAll(list);
    }

    @Subscribe
    public void pendingSize(PendingTaskListSizeEvent event) {
        List<TaskTypeItemBean> list = event.getDataList();
        // Same replace-in-place refill as the processed list, for the pending snapshot.
        if (dataPendingList != null) {
            dataPendingList.clear();
        }
        if (dataPendingList == null) {
            dataPendingList = new ArrayList<>();
        }
        dataPendingList.addAll(list);
    }
}
