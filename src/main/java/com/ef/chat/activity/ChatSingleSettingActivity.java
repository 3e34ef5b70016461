/*
 * Shows the settings screen for a one-to-one chat, backed by a ChatSingleSettingViewModel that is
 * built with the user id from the intent and refreshed on every resume. Clicks on the two switches
 * write the friend's isBother and isTop flags through the view model. The clear row wipes the
 * stored messages, the cached list and the conversation for that user. The two avatar images open
 * the user info screen, or the group creation screen with the current user.
 */
package com.ef.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ef.chat.BR;
import com.ef.chat.R;
import com.ef.chat.databinding.ActivitySinglesettingMvvmBinding;
import com.ef.chat.utils.ChatActivitySkipUtil;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.chat.viewmodel.ChatSingleSettingViewModel;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.db.IMDatabaseManager;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.model.User;
import com.ef.utils.ResStringUtil;

/**
 * 单聊配置界面
 */
public class ChatSingleSettingActivity extends BaseMvvmChatActivity<ChatSingleSettingViewModel,ActivitySinglesettingMvvmBinding> implements View.OnClickListener {
    /**
     * Filled in initData from the "chattype" extra, 0 when the extra is absent.
     */
    private byte chatType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both read mViewModel and mBinding, so they run only after super.onCreate.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the user on each return to the screen, for example after coming back from the
        // user info page opened by the avatar.
        mViewModel.refreshUserInfo();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_singlesetting_mvvm;
    }

    @Override
    protected int onBindVariableId() {
        return BR.userModel;
    }

    @Override
    protected Class onBindViewModel() {
        return ChatSingleSettingViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        // A custom factory is needed because the view model takes the user id in its constructor;
        // with no "id" extra the id falls back to 1.
        return new ViewModelProvider.Factory(){
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                //返回自定义的ViewModel，以传递参数
                return (T)new ChatSingleSettingViewModel(getIntent().getIntExtra("id",1));
            };
        };
    }

    @Override
    protected void initViewObservable() {

        mViewModel.getUserliveData().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {

            }
        });
    }

    private void initView() {
        //判断当前用户是不是好友,如果不是好友,则隐藏置顶聊天、消息免打扰  这2个选项
        if (!mViewModel.isFriend()) {
            mBinding.rlSwitchChattotop.setVisibility(View.GONE);
            mBinding.rlSwitchBlockGroupmsg.setVisibility(View.GONE);
        }
        mBinding.commTitleBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatSingleSettingActivity.this.finish();
            }
        });
        mBinding.switchNotification.setOnClickListener(this);
        //置顶
        mBinding.switchTop.setOnClickListener(this);

    }

    private void initData() {
        chatType = this.getIntent().getByteExtra("chattype", (byte) 0);
        mBinding.reClear.setOnClickListener(this);

        mBinding.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Reads the id from the LiveData's current value and passes chat type 0, the same
                // type the clear-history code below uses for this chat.
                intent.putExtra("id", mViewModel.getUserliveData().getValue().getId());
                intent.putExtra("chattype", (byte) 0);
                ChatActivitySkipUtil.startUserInfoActivity(ChatSingleSettingActivity.this, intent);
            }
        });
        mBinding.ivAvatar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the user as "selectuser" makes CreatChatRoomActivity run in
                // create-new-group mode.
                startActivity(new Intent(ChatSingleSettingActivity.this, CreatChatRoomActivity.class)
                        .putExtra("selectuser", mViewModel.getUserliveData().getValue()));
            }
        });
    }




    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.switch_notification) {
            // Maps the switch state after the click to the stored flag: checked sends "1",
            // unchecked sends "0".
            mViewModel.updateFriendInfo("isBother", !mBinding.switchNotification.isChecked() ? "0" : "1");
        } else if (v.getId() == R.id.re_clear) {
            showLoading(ResStringUtil.getString(R.string.chat_clearing_message));
            // Only stored rows with toUserType 0 where this user is sender or receiver are
            // touched, and they are marked enable = 0 rather than deleted; all three steps run
            // synchronously on the UI thread.
            int userID = mViewModel.userId;
            //删除数据库消息
            IMDatabaseManager.getInstance().getSqLiteDatabase().execSQL(
                    "update message  set enable = 0 where toUserType = 0 and  (fromUserId =" + userID + " or toUserId =" + userID + ")");
            //删除界面消息
            JFMessageManager.getInstance().getMessageList(mViewModel.userId, (byte) 0).clear();
            //删除会话数据库消息
            IMSDKManager.getIMConversationManager().deleteConversation(userID, (byte) 0);

            //2秒后关闭 加载框
            Handler handler = new Handler(Looper.getMainLooper());
            // The dialog closes after a fixed delay on the main thread, not when the work ends,
            // since that work has already finished by the time this is posted.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                }
            }, 2000);

        } else if (v.getId() == R.id.switch_top) {
            mViewModel.updateFriendInfo("isTop", !mBinding.switchTop.isChecked() ? "0" : "1");
        }

    }

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @BindingAdapter({"loadAvatarImage"})
    public static void loadAvatarImage(ImageView imageView, String urls) {
        // Bound to the loadAvatarImage layout attribute; draws the url as a rounded avatar through
        // the shared Glide loader, with 10 as the rounding value.
        LXGlideImageLoader.getInstance().showRoundUserAvatar(imageView.getContext(), imageView, urls,10);
    }

}
