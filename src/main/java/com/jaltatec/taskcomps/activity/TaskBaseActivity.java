package com.jaltatec.taskcomps.activity;

import com.ef.common.TCommonRequestManager;
import com.ef.frame.baseui.EFActivity;
import com.ef.utils.ResStringUtil;

/**
 * Base of the task screens, like TaskBaseFragment: loading text by resource id, and the screen's
 * requests cancelled when it closes.
 */
public class TaskBaseActivity extends EFActivity {

    public void showLoading(int text) {
        showLoading(ResStringUtil.getString(text));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TCommonRequestManager.cannelRequest(TAG);
    }
}
