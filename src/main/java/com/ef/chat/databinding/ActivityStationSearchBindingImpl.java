/*
 * Concrete binding for the station search layout, which binds no variables and observes nothing.
 * The constructor maps eight slots, hands seven views to the base class in parameter order and
 * keeps the root LinearLayout. invalidateAll sets one dirty bit, and executeBindings only clears
 * it, so hasPendingBindings turns false after the first pass.
 */
package com.ef.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ef.chat.R;
import com.ef.im.station.view.StationTagView;
import com.ef.view.StatusPlaceholderView;

public class ActivityStationSearchBindingImpl extends ActivityStationSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 are id-mapped views, and slot 0 is the root.
    sViewsWithIds.put(R.id.status_bar_view, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.searchView, 3);
    sViewsWithIds.put(R.id.iv_change_tag, 4);
    sViewsWithIds.put(R.id.tagView_hot, 5);
    sViewsWithIds.put(R.id.iv_delete_history, 6);
    sViewsWithIds.put(R.id.tagView_history, 7);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityStationSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots cover the root plus seven views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityStationSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor takes views alphabetically, so for example tagViewHistory from slot 7
    // comes before tagViewHot from slot 5.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (ImageView) bindings[6]
        , (SearchView) bindings[3]
        , (StatusPlaceholderView) bindings[1]
        , (StationTagView) bindings[7]
        , (StationTagView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag once mapBindings has used it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 marks a pending bind until executeBindings runs.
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
    // Every id is reported as set, though no value is stored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the dirty flag is reset because no view values are bound.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
