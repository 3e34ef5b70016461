/*
 * Connects this module's seven data-binding layouts to their binding classes for androidx data
 * binding. A layout resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small local
 * constant. getDataBinder then checks that the root view's tag is exactly "layout/<name>_0" before
 * building the matching binding. getLayoutId does the reverse lookup from tag to resource id, and
 * convertBrIdToString turns BR ids back into names. collectDependencies lists the mappers of other
 * modules, so layouts not found here can be resolved there.
 */
package com.jaltatec.taskcomps;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltatec.taskcomps.databinding.TaskActivityBillAffixListBindingImpl;
import com.jaltatec.taskcomps.databinding.TaskActivityBillBackChooseNodeBindingImpl;
import com.jaltatec.taskcomps.databinding.TaskActivityBillDetailWithApprovalBindingImpl;
import com.jaltatec.taskcomps.databinding.TaskActivityBillSelectAssistUserBindingImpl;
import com.jaltatec.taskcomps.databinding.TaskActivityBillSelectNextApproverBindingImpl;
import com.jaltatec.taskcomps.databinding.TaskActivityTaskBillListBindingImpl;
import com.jaltatec.taskcomps.databinding.TaskViewBillSearchLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout is not from this module.
   */
  private static final int LAYOUT_TASKACTIVITYBILLAFFIXLIST = 1;

  private static final int LAYOUT_TASKACTIVITYBILLBACKCHOOSENODE = 2;

  private static final int LAYOUT_TASKACTIVITYBILLDETAILWITHAPPROVAL = 3;

  private static final int LAYOUT_TASKACTIVITYBILLSELECTASSISTUSER = 4;

  private static final int LAYOUT_TASKACTIVITYBILLSELECTNEXTAPPROVER = 5;

  private static final int LAYOUT_TASKACTIVITYTASKBILLLIST = 6;

  private static final int LAYOUT_TASKVIEWBILLSEARCHLAYOUT = 7;

  /**
   * Keys are R.layout resource ids; values are the local constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_bill_affix_list, LAYOUT_TASKACTIVITYBILLAFFIXLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_bill_back_choose_node, LAYOUT_TASKACTIVITYBILLBACKCHOOSENODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_bill_detail_with_approval, LAYOUT_TASKACTIVITYBILLDETAILWITHAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_bill_select_assist_user, LAYOUT_TASKACTIVITYBILLSELECTASSISTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_bill_select_next_approver, LAYOUT_TASKACTIVITYBILLSELECTNEXTAPPROVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_task_bill_list, LAYOUT_TASKACTIVITYTASKBILLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_view_bill_search_layout, LAYOUT_TASKVIEWBILLSEARCHLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id not in the table gives 0, skips the switch and returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout handled here is expected to carry a tag on its root view; an untagged view is
      // an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TASKACTIVITYBILLAFFIXLIST: {
          // Only the exact tag string is accepted; any other tag on a known layout throws
          // IllegalArgumentException naming the received tag.
          if ("layout/task_activity_bill_affix_list_0".equals(tag)) {
            return new TaskActivityBillAffixListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_bill_affix_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKACTIVITYBILLBACKCHOOSENODE: {
          if ("layout/task_activity_bill_back_choose_node_0".equals(tag)) {
            return new TaskActivityBillBackChooseNodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_bill_back_choose_node is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKACTIVITYBILLDETAILWITHAPPROVAL: {
          if ("layout/task_activity_bill_detail_with_approval_0".equals(tag)) {
            return new TaskActivityBillDetailWithApprovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_bill_detail_with_approval is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKACTIVITYBILLSELECTASSISTUSER: {
          if ("layout/task_activity_bill_select_assist_user_0".equals(tag)) {
            return new TaskActivityBillSelectAssistUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_bill_select_assist_user is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKACTIVITYBILLSELECTNEXTAPPROVER: {
          if ("layout/task_activity_bill_select_next_approver_0".equals(tag)) {
            return new TaskActivityBillSelectNextApproverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_bill_select_next_approver is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKACTIVITYTASKBILLLIST: {
          if ("layout/task_activity_task_bill_list_0".equals(tag)) {
            return new TaskActivityTaskBillListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_task_bill_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKVIEWBILLSEARCHLAYOUT: {
          if ("layout/task_view_bill_search_layout_0".equals(tag)) {
            return new TaskViewBillSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_view_bill_search_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts outside this module, so the caller can look in other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An absent or empty views array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked; no multi-root binding is built, and
    // the method still returns null.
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
    // A null tag maps to 0, the "not found" value.
    if (tag == null) {
      return 0;
    }
    // Unknown tags give a null Integer, reported as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id with no entry, as SparseArray.get does for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.ef.chat.DataBinderMapperImpl());
    result.add(new com.ef.mobilecomps.DataBinderMapperImpl());
    result.add(new com.lb.webcore.DataBinderMapperImpl());
    result.add(new com.landalin.tpformlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Mirrors the BR constants; both must list the same id and name pairs for names to resolve
   * correctly.
   */
  private static class InnerBrLookup {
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

  /**
   * Inverse of the tag checks in getDataBinder; each tag string here must match the one compared
   * there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/task_activity_bill_affix_list_0", R.layout.task_activity_bill_affix_list);
      sKeys.put("layout/task_activity_bill_back_choose_node_0", R.layout.task_activity_bill_back_choose_node);
      sKeys.put("layout/task_activity_bill_detail_with_approval_0", R.layout.task_activity_bill_detail_with_approval);
      sKeys.put("layout/task_activity_bill_select_assist_user_0", R.layout.task_activity_bill_select_assist_user);
      sKeys.put("layout/task_activity_bill_select_next_approver_0", R.layout.task_activity_bill_select_next_approver);
      sKeys.put("layout/task_activity_task_bill_list_0", R.layout.task_activity_task_bill_list);
      sKeys.put("layout/task_view_bill_search_layout_0", R.layout.task_view_bill_search_layout);
    }
  }
}
