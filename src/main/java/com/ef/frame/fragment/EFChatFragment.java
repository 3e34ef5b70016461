/*
 * A fragment that inflates the app-account layout as its view and adds no behaviour of its own.
 */
package com.ef.frame.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ef.frame.baseui.EFFragment;
import com.ef.mobilemanager.R;

public class EFChatFragment extends EFFragment {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //app中的聊天界面
        return inflater.inflate(R.layout.ef_fragment_app_account, container, false);
    }
}
