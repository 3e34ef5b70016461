/*
 * Shows one news comment and its replies in a bottom sheet that opens fully expanded at screen
 * height. In onCreate the comment from the "user_info" argument is flattened into a list: the
 * comment first as type 0, then each reply as type 1. onCreateDialog then finds the views, builds
 * the sheet and puts the adapter over that list. Tapping a reply target opens a second sheet with
 * a text box. Sending inserts the text as a new row at index 1, directly under the comment, in the
 * adapter only. Delete taps remove a row from the adapter.
 */
package com.landalin.cscecstudy.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ef.utils.JfResourceUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.landalin.cscecstudy.adapter.StudyNewsCommentItemPopupAdapter;
import com.landalin.cscecstudy.bean.NewsCommentPopupBean;
import com.landalin.cscecstudynews.model.StudyNewsCommentBean;
import com.landalin.cscecstudynews.model.StudyNewsCommentOtherBean;
import com.landalin.mobilestudy.R;

import java.util.ArrayList;

/*
 * @ClassName StudyNewsCommentItemPopupFragment
 * @Description 学习资讯评论弹出的FRAGMENT
 */

public class StudyNewsCommentItemPopupFragment extends BottomSheetDialogFragment {
    /**
     * Built in initDialog, returned from onCreateDialog, and released in onDestroy.
     */
    private BottomSheetDialog dialog = null;
    /**
     * Index 0 holds the comment and the rest hold replies; this same list instance is handed to
     * the adapter.
     */
    private ArrayList<NewsCommentPopupBean> mPopupBeans = new ArrayList<>();
    private RecyclerView rlComment;
    private StudyNewsCommentItemPopupAdapter mNewsCommentItemPopupAdapter = null;

    /**
     * Set in onAttach, before dataToView uses it for the layout manager.
     */
    public Activity mActivity = null;
    private StudyNewsCommentBean mStudyNewsCommentBean = null;
    private RelativeLayout mRelativeLayout = null;

    /**
     * Stays null unless initDialog finds the sheet container; onStart expands the sheet through
     * it.
     */
    private BottomSheetBehavior behavior;
    /**
     * Holds the last text sent from the reply box.
     */
    private String getEditStr = "";

    private ImageView ivBack;

    /**
     * The bean is stored as Serializable under "user_info" and read back in initData.
     */
    public static StudyNewsCommentItemPopupFragment getInstence(StudyNewsCommentBean userInfo) {
        StudyNewsCommentItemPopupFragment fragment = new StudyNewsCommentItemPopupFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_info", userInfo);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, so mPopupBeans is filled before onCreateDialog gives it to the
        // adapter.
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    private void initData() {
        if (getArguments() != null) {
            mStudyNewsCommentBean = (StudyNewsCommentBean) getArguments().getSerializable("user_info");
        }
        getDataByUserInfo();
    }

    private void getDataByUserInfo() {
        // Cleared first so that a repeat call does not duplicate rows.
        mPopupBeans.clear();
        NewsCommentPopupBean comment = new NewsCommentPopupBean(0, mStudyNewsCommentBean);
        mPopupBeans.add(comment);
        // Each reply is copied into a new bean that keeps only content, time and user name. For
        // example, a comment with two replies gives three entries: the comment, then both replies
        // in order.
        for (int i = 0; i < mStudyNewsCommentBean.getReplyList().size(); i++) {
            StudyNewsCommentOtherBean studyNewsCommentOtherBean = new StudyNewsCommentOtherBean();
            studyNewsCommentOtherBean.setContent(mStudyNewsCommentBean.getReplyList().get(i).getReplyContent());
            studyNewsCommentOtherBean.setUpdateTime(mStudyNewsCommentBean.getReplyList().get(i).getReplyTime());
            studyNewsCommentOtherBean.setUsername(mStudyNewsCommentBean.getReplyList().get(i).getReplayUserName());
            NewsCommentPopupBean newsCommentPopupBeanOther = new NewsCommentPopupBean(1, studyNewsCommentOtherBean);
            mPopupBeans.add(newsCommentPopupBeanOther);
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.study_news_comment_popup_detail, null);
        // The order matters: initView finds the fields, initDialog creates the dialog, and
        // dataToView wires listeners onto both.
        initView(contentView);
        initDialog(savedInstanceState, contentView);
        dataToView();
        // Returns the dialog configured in initDialog rather than asking the superclass for
        // another one.
        return dialog;
    }

    private void dataToView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rlComment.setLayoutManager(linearLayoutManager);
        mNewsCommentItemPopupAdapter = new StudyNewsCommentItemPopupAdapter(mPopupBeans);
        rlComment.setAdapter(mNewsCommentItemPopupAdapter);
        dealOnClick();
    }

    /**
     * 处理点击事件
     */
    private void dealOnClick() {
        mNewsCommentItemPopupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reply-name and reply-count taps, like the input bar below, all open the same
                // input sheet without recording which row was tapped.
                if (view.getId() == R.id.tv_reply_user) {
                    showDialog();
                } else if (view.getId() == R.id.tv_reply_num_other) {
                    showDialog();
                } else if (view.getId() == R.id.tv_del_click_other) {
                    // The row is removed only from the adapter's list; nothing else is updated.
                    mNewsCommentItemPopupAdapter.remove(position);
                    mNewsCommentItemPopupAdapter.notifyDataSetChanged();
                }
            }
        });
        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels this comment sheet the same way a back press would.
                dialog.cancel();
            }
        });
    }

    private void initDialog(Bundle savedInstanceState, View contentView) {
        // The superclass creates a BottomSheetDialog, so the cast holds; its content is then
        // replaced with this fragment's layout.
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setContentView(contentView);
        //点击空白，dialog不消失
        dialog.setCanceledOnTouchOutside(false);
        // Looks up the Material sheet container to force its height. If it is absent, the height
        // and behavior stay unset.
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // Sets the sheet to the full height that getHeight reports.
            layoutParams.height = getHeight();
            bottomSheet.setLayoutParams(layoutParams);
            behavior = BottomSheetBehavior.from(bottomSheet);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //默认全屏展开
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void initView(View contentView) {
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        tvTitle.setText("评论详情");
        rlComment = (RecyclerView) contentView.findViewById(R.id.rl_comment);
        mRelativeLayout = (RelativeLayout) contentView.findViewById(R.id.tv_comment);
        ivBack = contentView.findViewById(R.id.iv_back);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != dialog) {
            dialog = null;
        }
    }

    /**
     * 获取屏幕高度
     */
    private int getHeight() {
        // Falls back to 1920 pixels when there is no context or no window service.
        if (getContext() != null) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point outPoint = new Point();
            if (wm != null) {
                // outPoint.y is the display height in pixels, as filled in by getSize.
                wm.getDefaultDisplay().getSize(outPoint);
                return outPoint.y;
            }
        }
        return 1920;
    }

    /**
     * 点击按钮弹出的弹框
     */

    private void showDialog() {
        // A new sheet is made on every call. This local shadows the dialog field, so dismissing it
        // leaves the comment sheet open.
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.study_new_detail_bottom_layout, null);
        dialog.setContentView(view);
        //点击空白，dialog不消失
        dialog.setCanceledOnTouchOutside(false);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel_news_detail);
        final TextView tvconfirm = (TextView) view.findViewById(R.id.tv_send_news_detail);
        final EditText editText = (EditText) view.findViewById(R.id.et_msg_news_detail);
        // The text watcher is attached before the sheet is shown, so typing recolors send from the
        // first character.
        dealEditText(editText, tvconfirm);
        //SOFT_INPUT_STATE_VISIBLE：显示dialog的时候弹出软键盘
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dealClick(tvCancel, tvconfirm, editText, dialog);
        dialog.show();
    }

    /**
     * 文本输入框的处理
     */
    private void dealEditText(EditText editText, final TextView tvconfirm) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the color changes: the title-red color when there is text, the base color
                // when the field is empty. Send stays clickable in both cases.
                if (s.length() != 0) {
                    tvconfirm.setTextColor(JfResourceUtil.getSkinColor(R.color.title_red));
                } else {
                    tvconfirm.setTextColor(JfResourceUtil.getSkinColor(R.color.common_level2_base_color));
                }
            }
        });
    }

    /**
     * 处理文本框点击事件
     */
    private void dealClick(TextView tvCancel, TextView tvconfirm, EditText editText, BottomSheetDialog dialog) {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before dismissing. Nothing checks its length, so an empty field
                // still adds a row.
                getEditStr = editText.getText().toString();
                dialog.dismiss();
                StudyNewsCommentOtherBean studyNewsCommentOtherBean = new StudyNewsCommentOtherBean();
                studyNewsCommentOtherBean.setContent(getEditStr);
                // Built as type 1 like a loaded reply, but with the extra true argument that
                // loaded replies are not given.
                NewsCommentPopupBean newsCommentPopupBean = new NewsCommentPopupBean(1, studyNewsCommentOtherBean, true);
                // Index 1 puts the new reply right below the comment at index 0, ahead of every
                // earlier reply.
                mNewsCommentItemPopupAdapter.addData(1, newsCommentPopupBean);
            }
        });
    }

}
