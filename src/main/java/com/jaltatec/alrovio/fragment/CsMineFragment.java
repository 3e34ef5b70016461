/*
 * Profile tab that shows the current IM user's nickname, avatar and an ID line, and displays the
 * study-task badge count. It routes taps to the profile, default-display settings, collection and
 * study-task screens. The view model loads the count, which reaches the badge through the badgeNum
 * observer set up in initViewObservable.
 */
package com.jaltatec.alrovio.fragment;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.core.xml.StubObject;
import com.ef.chat.activity.MyUserInfoActivity;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.ef.liveapp.R;
import com.ef.liveapp.databinding.CsFragmentMineBinding;
import com.ef.util.AbFragmentManager;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.alrovio.viewmode.CsMineViewModel;
import com.landalin.cscecstudy.activity.CsCollectionListActivity;
import com.landalin.cscecstudy.activity.CsStudyTaskListActivity;
import com.landalin.cscecstudy.base.CStudyBaseMvvmFragment;

import java.util.Hashtable;

public class CsMineFragment extends CStudyBaseMvvmFragment<CsMineViewModel, CsFragmentMineBinding> implements View.OnClickListener {

    /**
     * Loaded in initUserData and read when the profile row is tapped, so it must be set before any
     * click.
     */
    private User user;

    public static CsMineFragment newInstance() {
        return new CsMineFragment();
    }

    @Override
    public Class<CsMineViewModel> onBindViewModel() {
        return CsMineViewModel.class;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.cs_fragment_mine;
    }

    @Override
    public int onBindVariableId() {
        return 0;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        //我的资料
        initUserData();

        mBinding.reMyinfo.setOnClickListener(this);
        mBinding.llDefTag.setOnClickListener(this);
        mBinding.llCollection.setOnClickListener(this);
        mBinding.llStudyTask.setOnClickListener(this);
        // Only starts loading; the count arrives through the badgeNum observer.
        mViewModel.getBadgeNum();

    }

    @Override
    public void initViewObservable() {
        mViewModel.badgeNum.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Zero hides the badge; any other count is shown as text, so 3 displays "3".
                if (integer == 0) {
                    mBinding.studyTaskBadgeView.setVisibility(View.GONE);
                } else {
                    mBinding.studyTaskBadgeView.setVisibility(View.VISIBLE);
                    mBinding.studyTaskBadgeView.setText(String.valueOf(integer));
                }

            }
        });
    }

    private void initUserData() {
        String showid = EnvironmentVariable.getUserName();//用户ID


        String chatUserId = EnvironmentVariable.getProperty("chatUserId");
        // There is no try here: the chatUserId property must hold the integer id of a user known
        // to the IM store, or loading the page throws.
        user = IMSDKManager.getIMUserManager().queryUserInfo(Integer.parseInt(chatUserId));

        mBinding.tvName.setText(user.getNickName());
        new LXGlideImageLoader().showUserAvatar(getActivity(), mBinding.ivAvatar, user.getAvatar());

        // When showLoginID is "1", the line shows the user's name field; otherwise it shows the
        // login user name, or the not-set label when that is null or empty. Each variant is
        // "label:value", so label "ID" with user name "u1001" gives "ID:u1001".
        if ("1".equals(EnvironmentVariable.getProperty("showLoginID", "0"))) {
            String nickName = user.getName();
            mBinding.tvFxid.setText(String.format("%s:%s", getResources().getString(com.pm.app.R.string.im_chat_number), nickName));
        } else {
            if (showid == null || "".equals(showid)) {
                mBinding.tvFxid.setText(String.format("%s:%s", getResources().getString(com.pm.app.R.string.im_chat_number), getResources().getString(com.pm.app.R.string.left_fragment_id_unsetting)));
            } else {
                mBinding.tvFxid.setText(String.format("%s:%s", getResources().getString(com.pm.app.R.string.im_chat_number), showid));
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == com.pm.app.R.id.re_myinfo) {
            Intent intent = new Intent(_mActivity, MyUserInfoActivity.class);
            intent.putExtra("id", user.getId());
            startActivity(intent);

        } else if (v.getId() == R.id.ll_def_tag) {
            AbFragmentManager abFragmentManager = new AbFragmentManager(_mActivity);
            StubObject stub = new StubObject();
            // The stub table carries viewType "display" and a class name under AndroidShow for
            // AbFragmentManager to start; a failure to start is only logged.
            Hashtable<String, Object> mHashtable = new Hashtable<>();
            mHashtable.put("viewType", "display");
            mHashtable.put("AndroidShow", "com.ef.fragment.SetDefaultDisplayFrag");
            stub.setStubTable(mHashtable);
            try {
                abFragmentManager.startActivity(stub, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.ll_collection) {
            CsCollectionListActivity.start(_mActivity);
        } else if (v.getId() == R.id.ll_study_task) {
            CsStudyTaskListActivity.start(_mActivity);
        }
    }
}
