/*
 * Builds the study home top bar: a contacts icon, an add icon that anchors a popup to itself, a
 * "mine" entry, and a logo that can be swapped for a back arrow. The swap is decided once in
 * initView from the "stubObject" argument, and only when the host is a BaseMainHomeActivity. Any
 * other host keeps the logo. On every resume the host's left drawer is locked closed, for the two
 * host types it recognizes.
 */
package com.landalin.cscecstudy.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.core.xml.StubObject;
import com.ef.activity.BaseMainHomeActivity;
import com.ef.activity.TabBottomActivity;
import com.ef.common.popwindow.AddPopWindow;
import com.ef.frame.baseui.BaseFragment;
import com.landalin.cscecstudy.activity.StudyContactsActivity;
import com.landalin.cscecstudy.activity.StudyMineActivity;
import com.landalin.mobilestudy.R;

/**
 * 主页的FRAGMENT
 */
public class StudyHomeFragment extends BaseFragment implements View.OnClickListener {

    private ImageView ivContacts;
    private ImageView ivAdd;
    private ImageView ivLogo;
    private ImageView ivBack;

    private TextView tvMine;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params declared on the XML root are not applied.
        View view = inflater.inflate(R.layout.study_fragment_home, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        ivContacts = view.findViewById(R.id.iv_contacts);
        ivContacts.setOnClickListener(this);

        ivAdd = view.findViewById(R.id.iv_add);
        ivLogo = view.findViewById(R.id.iv_logo);
        ivBack = view.findViewById(R.id.iv_back);

        ivAdd.setOnClickListener(this);

        ivBack.setOnClickListener(this);

        tvMine = view.findViewById(R.id.tv_mine);
        tvMine.setOnClickListener(this);

        // The logo shows unless the stub below asks for the back arrow.
        setIvBackVisibility(false);
        if (getActivity() instanceof BaseMainHomeActivity) {
            // Arguments are read only for this host type; a missing stub leaves the default set
            // just above.
            StubObject so = (StubObject) getArguments().getSerializable("stubObject");
            if (so != null) {
                if (so.getStubTable().get("showBackImg") != null) {
                    // The value goes through toString and Boolean.valueOf, so only the text
                    // "true", in any letter case, shows the back arrow; "yes" keeps the logo.
                    setIvBackVisibility(Boolean.valueOf(so.getStubTable().get("showBackImg").toString()));
                } else {
                    setIvBackVisibility(false);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_contacts) {
            StudyContactsActivity.start(_mActivity);
        } else if (v.getId() == R.id.iv_add) {
            AddPopWindow addPopWindow = new AddPopWindow(_mActivity);
            // The popup is positioned relative to the add icon it was opened from.
            addPopWindow.showPopupWindow(ivAdd);
        } else if (v.getId() == R.id.tv_mine) {
            StudyMineActivity.start(_mActivity);
        } else if (v.getId() == R.id.iv_back) {
            // Back finishes the whole host activity, not only this fragment.
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated on every resume. Hosts of any other type have no drawer lock applied.
        if (getActivity() instanceof BaseMainHomeActivity) {
            ((BaseMainHomeActivity) getActivity()).getDrawerLayout
                    ().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        } else if (getActivity() instanceof TabBottomActivity) {
            ((TabBottomActivity) getActivity()).getDrawerLayout
                    ().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        }

    }

    /**
     * Exactly one of the logo and the back arrow is visible. Both views must already have been
     * found by initView.
     */
    public void setIvBackVisibility(boolean show) {
        if (show) {
            ivLogo.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivLogo.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        }
    }
}
