package com.ef.chat.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.model.User;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ToastUtils;

/**
 * View model of the single-chat settings: the friend shown (remark, avatar, top and do-not-disturb
 * switches) and the changes of those switches, saved on the IM server.
 */
public class ChatSingleSettingViewModel extends BaseViewModel {
    public final int userId;
    private final MutableLiveData<User> userliveData = new MutableLiveData<>();

    public ChatSingleSettingViewModel(int userId) {
        this.userId = userId;
        refreshUserInfo();
    }

    public MutableLiveData<User> getUserliveData() {
        return userliveData;
    }

    /** Reads the friend again from the local store. */
    public void refreshUserInfo() {
        userliveData.setValue(IMSDKManager.getIMUserManager().queryFriendInfo(userId));
    }

    /** Whether the user is a friend (the store holds them as one). */
    public boolean isFriend() {
        User user = userliveData.getValue();
        return user != null && user.getExist() != null && user.getExist();
    }

    /** Saves one friend setting ("isTop", "isBother") on the server, then shows the stored state. */
    public void updateFriendInfo(String key, String value) {
        IMSDKManager.getIMUserManager().requestUpdateFriendSetup(userId, key, value, new IMValueCallback<String>() {
            @Override
            public void onSuccess(String result) {
                userliveData.postValue(IMSDKManager.getIMUserManager().queryFriendInfo(userId));
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.e("updateFriendSetup " + key + ": " + code + " " + msg);
                ToastUtils.showShort(msg);
                userliveData.postValue(IMSDKManager.getIMUserManager().queryFriendInfo(userId));
            }
        });
    }
}
