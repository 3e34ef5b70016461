/*
 * Routes a tapped chat menu item to its destination by its type. Type 2 opens video recording with
 * request code 200. Type 5 opens the system document picker with request code 6, first ensuring
 * storage permission. Type 10 opens a configured page, adding the current chat's user id and chat
 * type to its parameters. Activities are launched through the fragment when one was given,
 * otherwise through the context, which must then be an Activity. Call setCurrentChatUserId and
 * setChatType before onChatMenuClick so that type 10 pages receive the right values.
 */
package com.ef.chat.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.core.xml.StubObject;
import com.ef.chat.activity.RecorderActivity;
import com.ef.chat.model.ChatMenuModel;
import com.ef.thirdpartycomps.R;
import com.ef.util.AbFragmentManager;
import com.ef.utils.EasyPermissionUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.pf.utilcode.util.LogUtils;

import java.util.Hashtable;
import java.util.List;

/**
 * 聊天界面跳转管理
 */

public class ChatInterfaceSkipManager {
    private Context mContext;
    private Fragment fragment;
    private AbFragmentManager abFragmentManager;


    /**
     * Defaults to 0 until setCurrentChatUserId is called; it is sent to type 10 pages as toUserId.
     */
    private int currentChatUserId;
    private byte chatType;

    /**
     * The context is cast to Activity when launching, so a non-Activity context fails with
     * ClassCastException on the type 2 and type 5 paths.
     */
    public ChatInterfaceSkipManager(Context context) {
        mContext = context;
        abFragmentManager = new AbFragmentManager(mContext);
    }

    /**
     * mContext stays null here: the paths take the fragment's activity.
     */
    public ChatInterfaceSkipManager(Fragment fragment) {
        this.fragment = fragment;
        abFragmentManager = new AbFragmentManager(fragment.getActivity());
    }

    public ChatInterfaceSkipManager setCurrentChatUserId(int currentChatUserId) {
        this.currentChatUserId = currentChatUserId;
        return this;
    }

    public ChatInterfaceSkipManager setChatType(byte chatType) {
        this.chatType = chatType;
        return this;
    }

    public void onChatMenuClick(ChatMenuModel menuModel) {
        int type = menuModel.getType();

        if (type == 2) {
            //进入视频录制界面
            Intent intent = new Intent(fragment != null ? fragment.getActivity() : mContext, RecorderActivity.class);
            if (fragment != null) {
                fragment.startActivityForResult(intent, 200);
            } else {
                ((Activity) mContext).startActivityForResult(intent, 200);
            }

        } else if (type == 10) {
            try {
                StubObject stubObject = menuModel.getStubObject();
                Hashtable<String, String> table = stubObject.getStubTable();
                int transInType = R.anim.slide_in_from_right;
                int transOutType = R.anim.slide_out_to_left;
                // A tcms value of present swaps the default slide-from-right transition for a
                // push-from-bottom one; any other value, or no key, keeps the default.
                if (table.containsKey("tcms")) {
                    String transType = table.get("tcms");
                    if (!transType.equals("")) {
                        if (transType.equals("present")) {
                            transInType = com.ef.mobilecomps.R.anim.push_bottom_in;
                            transOutType = com.ef.chat.R.anim.push_top_out;
                        }
                    }
                }
                // Only the exact string true enables forResult; any other value or a missing key
                // launches without expecting a result.
                boolean forResult = false;
                if (table.containsKey("forResult")) {
                    String forResultStr = table.get("forResult");
                    if (!"".equals(forResultStr)) {
                        if (forResultStr.equals("true")) {
                            forResult = true;
                        }
                    }
                }
                //通过Hashtable 传递参数
                table.put("toUserId", String.valueOf(currentChatUserId));
                table.put("chatType", String.valueOf(chatType));
                //传递参数
                stubObject.setStubTable((Hashtable) table);
                Bundle bundle = new Bundle();
                bundle.putSerializable("stubObject", stubObject);
                if (forResult) {
                    if (fragment != null) {
                        abFragmentManager.startActivityForResult(fragment, menuModel.getStubObject(), transInType, transOutType);
                    } else {
                        abFragmentManager.startActivityForResult(menuModel.getStubObject(), transInType, transOutType);
                    }
                } else {

                    abFragmentManager.startActivity(menuModel.getStubObject(), transInType, transOutType);
                }

            } catch (Exception e) {
                // Any failure, such as a menu model without a stub object, is logged and the tap
                // then does nothing.
                LogUtils.e(e);
            }
        } else if (type == 5) {
            openFileSelector();
        }
    }

    /**
     * Without storage permission it requests it and calls itself again once granted; only the
     * granted callback is handled, so no picker opens otherwise.
     */
    private void openFileSelector() {
        if (EasyPermissionUtils.checkHasStoragePermission()) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            // Accepts any MIME type, limited by CATEGORY_OPENABLE to documents whose URI can be
            // opened as a stream.
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (fragment != null) {
                fragment.startActivityForResult(intent, 6);
            } else {
                ((Activity) mContext).startActivityForResult(intent, 6);
            }
        } else {
            Context tempContext = mContext;
            if (fragment != null) {
                tempContext = fragment.getActivity();
            }
            EasyPermissionUtils.requestStoragePermission((Activity) tempContext, new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // 权限申请成功
                    openFileSelector();
                }
            });

        }
    }
}
