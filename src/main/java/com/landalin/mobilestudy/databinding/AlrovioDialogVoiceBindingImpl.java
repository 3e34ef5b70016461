/*
 * Builds the concrete binding for alrovio_dialog_voice: the constructor walks the view tree once,
 * puts each id-carrying view into the array slot that sViewsWithIds gives its id, and casts the
 * slots into the parent's fields. No variables or observable fields take part, so the rebind cycle
 * only tracks whether a pass is pending. mDirtyFlags is the only mutable state and is read and
 * written under the instance lock.
 */
package com.landalin.mobilestudy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.landalin.mobilestudy.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public class AlrovioDialogVoiceBindingImpl extends AlrovioDialogVoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // six ids take 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_text_hint, 3);
        sViewsWithIds.put(R.id.view_voice_dictate_wave, 4);
        sViewsWithIds.put(R.id.spin_kit, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
    }
    // views
    @NonNull
    private final QMUIRoundLinearLayout mboundView0;

    public AlrovioDialogVoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 7 is the root's slot plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AlrovioDialogVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is also why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (ImageView) bindings[2]
            , (SpinKitView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (VoiceLineView) bindings[4]
            );
        this.mboundView0 = (QMUIRoundLinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer's all-ones value is applied after super() returns, so this call
        // replaces it with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
