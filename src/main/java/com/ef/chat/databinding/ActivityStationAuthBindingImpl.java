/*
 * Concrete binding for the station auth layout, with no variables or observed fields. Its
 * constructor maps eleven slots, passes ten views to the base class in its parameter order and
 * keeps the root LinearLayout. A single dirty bit tracks pending work, and executeBindings only
 * clears it.
 */
package com.ef.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.R;
import com.ef.view.CommonTitleBar;
import com.ef.widget.RoundImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ActivityStationAuthBindingImpl extends ActivityStationAuthBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 10 are found by id, and slot 0 is reserved for the root.
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.iv_station, 2);
    sViewsWithIds.put(R.id.tv_apply, 3);
    sViewsWithIds.put(R.id.tv_apply_content, 4);
    sViewsWithIds.put(R.id.tv_apply_tip, 5);
    sViewsWithIds.put(R.id.view_constraintLayout, 6);
    sViewsWithIds.put(R.id.recyclerView, 7);
    sViewsWithIds.put(R.id.ll_add_userInfo, 8);
    sViewsWithIds.put(R.id.btn_auth, 9);
    sViewsWithIds.put(R.id.btn_cancel, 10);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityStationAuthBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots cover the root plus ten views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityStationAuthBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0; views are reordered to match the base constructor, so slots 9 and 10
    // supply btnAuth and btnCancel first.
    super(bindingComponent, root, 0
        , (QMUIRoundButton) bindings[9]
        , (QMUIRoundButton) bindings[10]
        , (RoundImageView) bindings[2]
        , (LinearLayout) bindings[8]
        , (RecyclerView) bindings[7]
        , (CommonTitleBar) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag after mapBindings has located it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so a later lookup from the view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 0x1 makes hasPendingBindings report true until the next binding pass.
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
    // Returns true for every variable id and keeps no value.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so any field change is reported as not handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass has no views to update and only resets the dirty flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
