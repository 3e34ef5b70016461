/*
 * Turns layout resource ids and root-view tags into data-binding objects for two layouts, a
 * crop-image activity and a camera-capture fragment. getDataBinder first maps the layout id to a
 * local constant through a sparse table. It then requires the root view's tag to match the
 * expected string exactly and constructs the matching binding; unknown layouts give null. Two
 * lazily initialised tables map tags back to layout ids and property ids to names, and
 * collectDependencies lists three other libraries' mappers.
 */
package com.ef.mobilecomps;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ef.mobilecomps.databinding.CompsActivityCommonCropImageBindingImpl;
import com.ef.mobilecomps.databinding.CompsFragmentCameraxTakeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COMPSACTIVITYCOMMONCROPIMAGE = 1;

  private static final int LAYOUT_COMPSFRAGMENTCAMERAXTAKE = 2;

  /**
   * Keys are layout resource ids and values are the local constants 1 and 2; a missing key reads
   * as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comps_activity_common_crop_image, LAYOUT_COMPSACTIVITYCOMMONCROPIMAGE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comps_fragment_camerax_take, LAYOUT_COMPSFRAGMENTCAMERAXTAKE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A zero result means the layout is not one of this module's, so control falls through to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A data-bound root must carry a tag; a null tag is an error rather than an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPSACTIVITYCOMMONCROPIMAGE: {
          // The tag must equal this string exactly; the same layout with any other tag throws
          // instead of returning null.
          if ("layout/comps_activity_common_crop_image_0".equals(tag)) {
            return new CompsActivityCommonCropImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comps_activity_common_crop_image is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPSFRAGMENTCAMERAXTAKE: {
          if ("layout/comps_fragment_camerax_take_0".equals(tag)) {
            return new CompsFragmentCameraxTakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comps_fragment_camerax_take is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and no case builds a binding, so every path here
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value used for an unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id absent from the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in nested classes so each table is built only when first used, following Java class
   * initialization.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "statusModel");
      sKeys.put(3, "uiHandler");
      sKeys.put(4, "viewHolder");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/comps_activity_common_crop_image_0", com.ef.mobilecomps.R.layout.comps_activity_common_crop_image);
      sKeys.put("layout/comps_fragment_camerax_take_0", com.ef.mobilecomps.R.layout.comps_fragment_camerax_take);
    }
  }
}
