package com.ef.chat.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.model.User;
import com.pf.utilcode.util.LogUtils;

import java.util.List;

/** View model of a conversation: it refreshes the members of a group chat from the IM server. */
public class ConversationViewModel extends BaseViewModel {
    private final MutableLiveData<List<User>> groupUsers = new MutableLiveData<>();

    public MutableLiveData<List<User>> getGroupUsers() {
        return groupUsers;
    }

    /** Requests the members of the group; the IM part stores them and they land in groupUsers. */
    public void getGroupUser(int groupId) {
        IMSDKManager.getIMGroupManager().requestGroupUsers(groupId, new IMValueCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> users) {
                groupUsers.postValue(users);
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.e("requestGroupUsers " + groupId + ": " + code + " " + msg);
            }
        });
    }
}
