package com.ef.chat.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.chat.manager.ChatListManager;
import com.ef.chat.service.MessageService;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.model.User;
import com.pf.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * View model of a conversation: the network state from the message service, pages of older
 * messages from the local store, and the members of a group chat from the IM server.
 */
public class ConversationViewModel extends BaseViewModel implements MessageService.MessageServiceNetStateListener {
    /** Older messages loaded per pull. */
    private static final int HISTORY_PAGE = 20;
    private final MutableLiveData<List<User>> groupUsers = new MutableLiveData<>();
    private final MutableLiveData<Integer> netState = new MutableLiveData<>();
    private final MutableLiveData<List<IMStruct002>> historyMessages = new MutableLiveData<>();

    public ConversationViewModel() {
        MessageService.addMessageServiceNetStateListener(this);
    }

    public MutableLiveData<List<User>> getGroupUserLivadata() {
        return groupUsers;
    }

    public MutableLiveData<Integer> getNetStatelivaData() {
        return netState;
    }

    public MutableLiveData<List<IMStruct002>> getHistoryMessageListData() {
        return historyMessages;
    }

    @Override
    public void netStateChange(int state) {
        netState.postValue(state);
    }

    /**
     * Loads the page of messages older than the first one shown (all of the newest when none is
     * shown); the chat's message list takes them in front, and the page lands in
     * getHistoryMessageListData (empty when nothing older is left).
     */
    public void tryLoadHistoryMessage(ChatListManager chatListManager, byte chatType, int userOrGroupId,
                                      List<IMStruct002> shown) {
        String firstId = shown == null || shown.isEmpty() ? null : shown.get(0).getMessageID();
        addDisposable(Observable.fromCallable(() -> {
                    List<IMStruct002> page = chatListManager.getHistoryMessage(chatType, userOrGroupId, firstId, HISTORY_PAGE);
                    return page == null ? new ArrayList<IMStruct002>() : page;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(historyMessages::setValue, e -> {
                    LogUtils.e(e);
                    historyMessages.setValue(new ArrayList<>());
                }));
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

    @Override
    protected void onCleared() {
        super.onCleared();
        MessageService.removeMessageServiceNetStateListener(this);
    }
}
