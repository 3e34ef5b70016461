/*
 * Binds the single-chat settings layout to a ChatSingleSettingViewModel kept in mUserModel.
 * setUserModel, invalidateAll and changes to the model's userliveData each set a bit in
 * mDirtyFlags and lead to a rebind request. executeBindings then takes and clears those bits under
 * the lock, reads the current User from the LiveData and pushes the remark text, the avatar and
 * the two switch states into the views. The LiveData is observed through local field slot 0, so a
 * change to its value comes back through onFieldChange and the same rebind path.
 */
package com.ef.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ef.chat.BR;
import com.ef.chat.R;

public class ActivitySinglesettingMvvmBindingImpl extends ActivitySinglesettingMvvmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills: slots 5 to 9 hold views
        // found by id, slots 1 to 4 hold the bound views found by their binding tags, and slot 0
        // is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comm_title_bar, 5);
        sViewsWithIds.put(R.id.iv_avatar2, 6);
        sViewsWithIds.put(R.id.rl_switch_chattotop, 7);
        sViewsWithIds.put(R.id.rl_switch_block_groupmsg, 8);
        sViewsWithIds.put(R.id.re_clear, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySinglesettingMvvmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root plus nine views; the private constructor below casts each slot
        // to the view type the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySinglesettingMvvmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used by userliveData.
        // Arguments follow the base constructor's parameter order rather than slot order, for
        // example switchNotification from slot 4 comes before switchTop from slot 3.
        super(bindingComponent, root, 1
            , (com.ef.view.CommonTitleBar) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags on the bound views only served to find them during mapBindings, so they are
        // reset to null here.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchNotification.setTag(null);
        this.switchTop.setTag(null);
        this.tvUsername.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, and bit 0x4 on its own is enough because
                // executeBindings tests the whole mask 0x7 before refreshing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the userModel id is accepted; any other id returns false so the caller knows this
        // binding did not take the value.
        if (BR.userModel == variableId) {
            setUserModel((com.ef.chat.viewmodel.ChatSingleSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserModel(@Nullable com.ef.chat.viewmodel.ChatSingleSettingViewModel UserModel) {
        this.mUserModel = UserModel;
        synchronized(this) {
            // Bit 0x2 records the new view model; notifyPropertyChanged lets listeners on this
            // binding hear of the change before the rebind runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the single observed field, registered as userliveData in
                // executeBindings.
                return onChangeUserModelUserliveData((androidx.lifecycle.MutableLiveData<com.ef.imsdklib.message.model.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserModelUserliveData(androidx.lifecycle.MutableLiveData<com.ef.imsdklib.message.model.User> UserModelUserliveData, int fieldId) {
        // LiveData changes arrive as BR._all; any other field id is ignored and returns false, so
        // no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and clearing them inside the lock means a change that arrives during
            // binding sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserUserReMark = null;
        java.lang.Boolean UserModelUserBother = null;
        androidx.lifecycle.MutableLiveData<com.ef.imsdklib.message.model.User> UserModelUserliveData = null;
        com.ef.chat.viewmodel.ChatSingleSettingViewModel userModel = mUserModel;
        java.lang.Boolean UserModelUserTop = null;
        com.ef.imsdklib.message.model.User UserModelUserliveDataGetValue = null;
        java.lang.String viewModelUserAvatar = null;
        boolean javaLangBooleanViewModelUserBotherBoolean = false;
        boolean javaLangBooleanViewModelUserTopBoolean = false;

        // Every bit in 0x7 leads to the same full read, so dirtyFlags 0x1 from a LiveData change
        // still re-reads the model and all four User values.
        if ((dirtyFlags & 0x7L) != 0) {


                if (userModel != null) {
                    // read userModel.userliveData
                    UserModelUserliveData = userModel.getUserliveData();
                }
                // Registration is refreshed on every pass, so slot 0 follows the current model's
                // LiveData and receives null when there is no model.
                updateLiveDataRegistration(0, UserModelUserliveData);


                if (UserModelUserliveData != null) {
                    // read userModel.userliveData.getValue()
                    UserModelUserliveDataGetValue = UserModelUserliveData.getValue();
                }


                // A null model, a null LiveData or a LiveData with no value leaves all four values
                // null.
                if (UserModelUserliveDataGetValue != null) {
                    // read userModel.userliveData.getValue().reMark
                    viewModelUserUserReMark = UserModelUserliveDataGetValue.getReMark();
                    // read userModel.userliveData.getValue().bother
                    UserModelUserBother = UserModelUserliveDataGetValue.getBother();
                    // read userModel.userliveData.getValue().top
                    UserModelUserTop = UserModelUserliveDataGetValue.getTop();
                    // read userModel.userliveData.getValue().avatar
                    viewModelUserAvatar = UserModelUserliveDataGetValue.getAvatar();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null Boolean into false, so a User with no bother or top value
            // shows both switches off.
            javaLangBooleanViewModelUserBotherBoolean = androidx.databinding.ViewDataBinding.safeUnbox(UserModelUserBother);
            // read ViewDataBinding.safeUnbox(userModel.userliveData.getValue().top)
            javaLangBooleanViewModelUserTopBoolean = androidx.databinding.ViewDataBinding.safeUnbox(UserModelUserTop);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The avatar string is passed on as read and may be null.
            com.ef.chat.activity.ChatSingleSettingActivity.loadAvatarImage(this.ivAvatar, viewModelUserAvatar);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchNotification, javaLangBooleanViewModelUserBotherBoolean);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchTop, javaLangBooleanViewModelUserTopBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, viewModelUserUserReMark);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
