/*
 * Maps layout ids and tags to data binding classes for this module. Only cs_fragment_mine is
 * known: its layout id is first translated to a local constant, the view's tag is checked, and a
 * CsFragmentMineBindingImpl is built. Reverse lookups turn a tag into a layout id and a variable
 * id into its name. collectDependencies lists the mappers of other libraries so that their layouts
 * resolve too.
 */
package com.ef.liveapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ef.liveapp.databinding.CsFragmentMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CSFRAGMENTMINE = 1;

  /**
   * Translates resource layout ids to local constants. SparseIntArray.get returns 0 for unknown
   * ids, and the callers treat 0 as not handled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_fragment_mine, LAYOUT_CSFRAGMENTMINE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout needs a tagged root view; a null tag throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CSFRAGMENTMINE: {
          // The tag must equal the layout name with the "_0" suffix; any other tag for this layout
          // throws instead of returning null.
          if ("layout/cs_fragment_mine_0".equals(tag)) {
            return new CsFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With several root views only the first view's tag is checked. The switch below has no cases,
    // so even a known id with a tagged view returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag yields 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 9 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.ef.chat.DataBinderMapperImpl());
    result.add(new com.ef.mobilecomps.DataBinderMapperImpl());
    result.add(new com.jaltatec.taskcomps.DataBinderMapperImpl());
    result.add(new com.lb.webcore.DataBinderMapperImpl());
    result.add(new com.landalin.mobilestudy.DataBinderMapperImpl());
    result.add(new com.landalin.tpformlib.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys 0 to 7 match the constants in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "conversationViewModel");
      sKeys.put(2, "model");
      sKeys.put(3, "statusModel");
      sKeys.put(4, "uiHandler");
      sKeys.put(5, "userModel");
      sKeys.put(6, "viewHolder");
      sKeys.put(7, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/cs_fragment_mine_0", R.layout.cs_fragment_mine);
    }
  }
}
