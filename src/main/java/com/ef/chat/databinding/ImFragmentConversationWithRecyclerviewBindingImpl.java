/*
 * Concrete binding for the conversation fragment layout. The static table maps each view id to a
 * slot in a 30-entry array. The public constructor has mapBindings fill that array from the root
 * view, and the private constructor passes slots 3–29 to the base class, keeps slots 0–2 for
 * itself, tags the root, and marks the binding dirty. No expressions are bound: the view model is
 * only stored, and executeBindings just clears the dirty flags.
 */
package com.ef.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ef.chat.BR;
import com.ef.chat.R;

public class ImFragmentConversationWithRecyclerviewBindingImpl extends ImFragmentConversationWithRecyclerviewBinding {

    /**
     * Null, so mapBindings receives no table of included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource id to array slot; slots 3 through 29 appear here, while slots 0–2 do not.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final DividerBelowTitleBinding mboundView11;
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 3);
        sViewsWithIds.put(R.id.top_bar, 4);
        sViewsWithIds.put(R.id.status_bar_view, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_group_user_count, 8);
        sViewsWithIds.put(R.id.iv_chat_add, 9);
        sViewsWithIds.put(R.id.ll_chat_menu, 10);
        sViewsWithIds.put(R.id.ll_chat_setting, 11);
        sViewsWithIds.put(R.id.iv_setting, 12);
        sViewsWithIds.put(R.id.iv_setting_group, 13);
        sViewsWithIds.put(R.id.center_layout, 14);
        sViewsWithIds.put(R.id.refreshLayout, 15);
        sViewsWithIds.put(R.id.chatListView, 16);
        sViewsWithIds.put(R.id.pb_load_more, 17);
        sViewsWithIds.put(R.id.ll_voice_play_style, 18);
        sViewsWithIds.put(R.id.iv_voice_play_type, 19);
        sViewsWithIds.put(R.id.tv_voice_play_type, 20);
        sViewsWithIds.put(R.id.chat_input_view, 21);
        sViewsWithIds.put(R.id.secret_inut, 22);
        sViewsWithIds.put(R.id.ll_left_sidebar, 23);
        sViewsWithIds.put(R.id.iv_left_sidebar_icon, 24);
        sViewsWithIds.put(R.id.tv_left_sidebar, 25);
        sViewsWithIds.put(R.id.iv_left_sidebar_arrow2, 26);
        sViewsWithIds.put(R.id.framelayout_anim, 27);
        sViewsWithIds.put(R.id.ivAnimView, 28);
        sViewsWithIds.put(R.id.chat_top_float_view, 29);
    }

    public ImFragmentConversationWithRecyclerviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array length, covering slot indexes 0 through 29 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ImFragmentConversationWithRecyclerviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (com.ef.chat.input.ChatInputView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.ef.chat.view.ChatTopFloatView) bindings[29]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.ef.chat.input.SecretInputView) bindings[22]
            , (com.ef.view.StatusPlaceholderView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            );
        // Slot 0 is the layout root, held here as the FrameLayout mboundView0.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag this view carried for mapping, now that the view is captured in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The included divider layout is optional
        this.mboundView11 = bindings[2] != null ? DividerBelowTitleBinding.bind((View) bindings[2]) : null;
        // Associates this binding with the root view so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under the instance lock, because rebinding can run on a
        // different call path from the setters.
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // sets the flags back to 0.
                mDirtyFlags = 0x2L;
        }
        // Asks ViewDataBinding to schedule executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the exact bits do not matter here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the conversationViewModel BR id is handled. Any other id leaves variableSet false,
        // which tells the caller the variable does not belong to this layout.
        if (BR.conversationViewModel == variableId) {
            setConversationViewModel((com.ef.chat.viewmodel.ConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConversationViewModel(@Nullable com.ef.chat.viewmodel.ConversationViewModel ConversationViewModel) {
        // Only stores the value; it neither sets a dirty flag nor requests a rebind.
        this.mConversationViewModel = ConversationViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so a change notification never marks it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Executing bindings here means only resetting the flags; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
