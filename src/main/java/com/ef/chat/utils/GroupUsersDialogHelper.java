package com.ef.chat.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.ef.chat.R;
import com.ef.chat.fragment.GroupUserFragment;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.model.User;
import com.pf.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions a group's creator or manager has on a member, offered on a long press: make or
 * unmake a manager (creator only) and remove from the group. Done on the IM server; afterwards the
 * member is changed in (or removed from) the shown list, and the list is told to refresh.
 */
public class GroupUsersDialogHelper {
    private final Context context;
    private final int groupId;
    private final GroupUserFragment.UpdateDataCallBack callBack;

    public GroupUsersDialogHelper(Context context, int groupId, GroupUserFragment.UpdateDataCallBack callBack) {
        this.context = context;
        this.groupId = groupId;
        this.callBack = callBack;
    }

    public void showDialog(final User user, boolean isCreator, List<User> users) {
        final List<String> titles = new ArrayList<>();
        final List<Runnable> actions = new ArrayList<>();
        final boolean isManager = user.getGroupUserType() != null && user.getGroupUserType() == User.GROUPMANAGER;
        if (isCreator) {
            titles.add(context.getString(isManager ? R.string.chat_group_cancel_admin : R.string.chat_group_set_admin));
            actions.add(() -> {
                Runnable change = () -> user.setGroupUserType(isManager ? User.GROUPMEMBER : User.GROUPMANAGER);
                if (isManager) {
                    IMSDKManager.getIMGroupManager().requestCancelGroupMana(groupId, user.getId(), done(change));
                } else {
                    IMSDKManager.getIMGroupManager().requestSetGroupMana(groupId, user.getId(), done(change));
                }
            });
        }
        titles.add(context.getString(R.string.chat_group_remove_member));
        actions.add(() -> IMSDKManager.getIMGroupManager().requestDeleteGroupUser(groupId, user.getId(), done(() -> users.remove(user))));
        new AlertDialog.Builder(context)
                .setTitle(GroupNameUtil.getGroupUserName(user))
                .setItems(titles.toArray(new CharSequence[0]), (dialog, which) -> actions.get(which).run())
                .show();
    }

    private IMValueCallback<String> done(Runnable change) {
        return new IMValueCallback<String>() {
            @Override
            public void onSuccess(String result) {
                change.run();
                ToastUtils.showShort(R.string.chat_operation_success);
                if (callBack != null) {
                    callBack.updateDataNotication();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg == null ? context.getString(R.string.chat_operation_fail) : msg);
            }
        };
    }
}
