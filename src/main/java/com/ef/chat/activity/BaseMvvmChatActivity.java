/*
 * Gives MVVM chat screens the same state handling as BaseChatActivity, so chatUserId and
 * chatPassword survive process recreation. It writes them into the saved bundle and reads them
 * back both in onCreate and in onRestoreInstanceState. Pending GetHttpUtil and OpenEthRequest
 * calls are cancelled once the screen is finishing. It also logs the save and restore steps under
 * TAG.
 */
package com.ef.chat.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.databinding.ViewDataBinding;

import com.ef.base.mvvm.BaseMvvmActivity;
import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.http.GetHttpUtil;
import com.ef.common.http.OpenEthRequest;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.LogUtils;

/**
 * VM is the view model type and V the data binding type; both are passed straight to
 * BaseMvvmActivity.
 */
public abstract class BaseMvvmChatActivity<VM extends BaseViewModel, V extends ViewDataBinding> extends BaseMvvmActivity<VM, V> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh start, so existing properties are kept and not overwritten
        // with null.
        if (savedInstanceState != null) {
            EnvironmentVariable.setProperty("chatUserId", savedInstanceState.getString("userId"));
            EnvironmentVariable.setProperty("chatPassword", savedInstanceState.getString("password"));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling only when finishing keeps requests running while the screen is merely paused
        // in the background.
        if (isFinishing()) {
            GetHttpUtil.cannelRequest();
            OpenEthRequest.cannelRequest();
        }
    }

    /**
     * 在此增加下面两个方法，是为了防止activity在销毁的时候保存的EnvironmentVariable中的属性丢失
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.i(TAG, "ChatBaseActivity---onSaveInstanceState---");
        outState.putString("userId", EnvironmentVariable.getProperty("chatUserId"));
        outState.putString("password", EnvironmentVariable.getProperty("chatPassword"));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Any exception from the framework's own restore is logged and swallowed, so the property
        // restore below always runs.
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        // This repeats the restore from onCreate, because the framework only calls this method
        // with a non-null saved bundle.
        EnvironmentVariable.setProperty("chatUserId", savedInstanceState.getString("userId"));
        EnvironmentVariable.setProperty("chatPassword", savedInstanceState.getString("password"));
        Log.i(TAG, "ChatBaseActivity---onRestoreInstanceState---");
    }
}
