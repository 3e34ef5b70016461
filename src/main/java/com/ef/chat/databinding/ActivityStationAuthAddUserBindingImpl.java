/*
 * Concrete binding for the station add-user layout, which has no variables and no observed fields.
 * The constructor maps seven views by id, hands six of them to the base class and keeps the root
 * LinearLayout. invalidateAll sets a single dirty bit, and executeBindings only clears it because
 * no view values are set here.
 */
package com.ef.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ef.chat.R;
import com.ef.view.CommonTitleBar;
import com.ef.widget.RoundImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ActivityStationAuthAddUserBindingImpl extends ActivityStationAuthAddUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 are looked up by id, and slot 0 is the root.
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.ll_avatar, 2);
    sViewsWithIds.put(R.id.iv_avatar, 3);
    sViewsWithIds.put(R.id.ll_add_userInfo, 4);
    sViewsWithIds.put(R.id.et_nick, 5);
    sViewsWithIds.put(R.id.btn_save, 6);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityStationAuthAddUserBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots cover the root plus the six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityStationAuthAddUserBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, so onFieldChange has nothing to handle
    // and returns false.
    super(bindingComponent, root, 0
        , (QMUIRoundButton) bindings[6]
        , (EditText) bindings[5]
        , (RoundImageView) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[2]
        , (CommonTitleBar) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared once it has been found during mapBindings.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 keeps hasPendingBindings true until executeBindings runs.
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
    // Reports any variable id as set while storing nothing.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all the binding pass does, after which hasPendingBindings returns
      // false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
