/*
 * Implements the live broadcast binding for a layout with no binding expressions. A single tree
 * walk in the constructor fills an array with the RelativeLayout root and four views with ids, and
 * these are cast and handed to the parent. A dirty flag tracks whether bindings still need to run.
 * invalidateAll sets the flag and requests a rebind, and executeBindings only clears it.
 */
package com.landalin.mobilestudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landalin.mobilestudy.R;

public class CstudyActivityLiveBroadcastBindingImpl extends CstudyActivityLiveBroadcastBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots run 1 to 4 in the order surfaceView, record_time, hang_up and flip_camera.
        // mapBindings places each view found with one of these ids at its slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.surfaceView, 1);
        sViewsWithIds.put(R.id.record_time, 2);
        sViewsWithIds.put(R.id.hang_up, 3);
        sViewsWithIds.put(R.id.flip_camera, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CstudyActivityLiveBroadcastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 5 is slot 0 for the root plus the four slots with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CstudyActivityLiveBroadcastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views alphabetically, so the slots are used in reverse. flipCamera
        // is bindings[4] and surfaceView is bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.landalin.gb28181Lib.Camera1View) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must follow every field assignment, since it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with the single bit 0x1, which is still
                // nonzero, so a pending rebind is reported.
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
            // Accepts any variable id and value without storing them and reports true.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so finishing the bindings only means clearing the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
