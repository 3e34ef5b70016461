package com.ef.activity;

import com.ef.frame.baseui.BaseFragment;
import com.jaltatec.alrovio.fragment.AlrovioLeftDrawerFragment;

/**
 * 主界面
 */
@Deprecated
public class TabBottomActivity extends BaseMainHomeWithChatActivity {

    /** The app's own side drawer (profile card, scan, cache, update, policy, about, log out). */
    @Override
    public BaseFragment getLeftDrawerFragment() {
        return new AlrovioLeftDrawerFragment();
    }
}
