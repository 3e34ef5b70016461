/*
 * Maps layout resource ids and layout tags to the binding classes of seven layouts, and lists the
 * other modules' mappers it depends on. getDataBinder first turns a resource id into a local code
 * from 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * expected "layout/<name>_0" string before building the matching BindingImpl. getLayoutId goes the
 * other way, from tag to resource id, through InnerLayoutIdLookup, and convertBrIdToString turns
 * BR ids into variable names through InnerBrLookup. The three tables must list the same layouts
 * and ids for these lookups to agree.
 */
package com.ef.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ef.chat.databinding.ActivitySinglesettingMvvmBindingImpl;
import com.ef.chat.databinding.ActivityStationAuthAddUserBindingImpl;
import com.ef.chat.databinding.ActivityStationAuthBindingImpl;
import com.ef.chat.databinding.ActivityStationSearchBindingImpl;
import com.ef.chat.databinding.ActivityStationSearchResultBindingImpl;
import com.ef.chat.databinding.ImFragmentConversationWithRecyclerviewBindingImpl;
import com.ef.chat.databinding.ImStationFragmentStationListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
     * a layout not listed here.
     */
    private static final int LAYOUT_ACTIVITYSINGLESETTINGMVVM = 1;

    private static final int LAYOUT_ACTIVITYSTATIONAUTH = 2;

    private static final int LAYOUT_ACTIVITYSTATIONAUTHADDUSER = 3;

    private static final int LAYOUT_ACTIVITYSTATIONSEARCH = 4;

    private static final int LAYOUT_ACTIVITYSTATIONSEARCHRESULT = 5;

    private static final int LAYOUT_IMFRAGMENTCONVERSATIONWITHRECYCLERVIEW = 6;

    private static final int LAYOUT_IMSTATIONFRAGMENTSTATIONLIST = 7;


    /**
     * Keyed by R.layout resource id, with the local code as the value; the capacity of 7 matches
     * the seven entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_singlesetting_mvvm, LAYOUT_ACTIVITYSINGLESETTINGMVVM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_auth, LAYOUT_ACTIVITYSTATIONAUTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_auth_add_user, LAYOUT_ACTIVITYSTATIONAUTHADDUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_search, LAYOUT_ACTIVITYSTATIONSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_search_result, LAYOUT_ACTIVITYSTATIONSEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_fragment_conversation_with_recyclerview, LAYOUT_IMFRAGMENTCONVERSATIONWITHRECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_station_fragment_station_list, LAYOUT_IMSTATIONFRAGMENTSTATIONLIST);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // 根据布局id查找本模块内对应的xxxBindingImpl，再校验view的tag
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A resource id not listed in the table yields 0, skips the whole block and falls through
        // to return null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Once the layout is known here, a view without a tag fails with a RuntimeException
            // rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its own tag string. For example, the activity_station_auth
            // resource id with a view tagged "layout/activity_station_search_0" throws
            // IllegalArgumentException, naming the layout and the tag received.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYSINGLESETTINGMVVM: {
                    if ("layout/activity_singlesetting_mvvm_0".equals(tag)) {
                        return new ActivitySinglesettingMvvmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_singlesetting_mvvm is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSTATIONAUTH: {
                    if ("layout/activity_station_auth_0".equals(tag)) {
                        return new ActivityStationAuthBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_station_auth is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSTATIONAUTHADDUSER: {
                    if ("layout/activity_station_auth_add_user_0".equals(tag)) {
                        return new ActivityStationAuthAddUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_station_auth_add_user is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSTATIONSEARCH: {
                    if ("layout/activity_station_search_0".equals(tag)) {
                        return new ActivityStationSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_station_search is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSTATIONSEARCHRESULT: {
                    if ("layout/activity_station_search_result_0".equals(tag)) {
                        return new ActivityStationSearchResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_station_search_result is invalid. Received: " + tag);
                }
                case LAYOUT_IMFRAGMENTCONVERSATIONWITHRECYCLERVIEW: {
                    if ("layout/im_fragment_conversation_with_recyclerview_0".equals(tag)) {
                        return new ImFragmentConversationWithRecyclerviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for im_fragment_conversation_with_recyclerview is invalid. Received: " + tag);
                }
                case LAYOUT_IMSTATIONFRAGMENTSTATIONLIST: {
                    if ("layout/im_station_fragment_station_list_0".equals(tag)) {
                        return new ImStationFragmentStationListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for im_station_fragment_station_list is invalid. Received: " + tag);
                }
            }
        }
        // Also reached if a local code matches no case, which cannot happen for the seven codes
        // the table holds.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // In the variant that takes several root views, a null or empty array returns null before
        // any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. After that check every path returns null, so
            // no layout here gets a binding from a view array.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0 without touching the map. An unknown tag also gives 0, for example
        // "layout/foo_0".
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0 to 7 are not in the table, so SparseArray.get returns null for them.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added. Each call builds a new list of new
        // instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
        result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
        result.add(new com.ef.mobilecomps.DataBinderMapperImpl());
        result.add(new com.lb.webcore.DataBinderMapperImpl());
        return result;
    }

    /**
     * The tables sit in nested classes, so Java fills each one only when it is first used by
     * getLayoutId or convertBrIdToString.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are the same tag strings that getDataBinder checks, and values are the R.layout
         * ids. This makes getLayoutId the inverse of that tag check.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

        static {
            sKeys.put("layout/activity_singlesetting_mvvm_0", R.layout.activity_singlesetting_mvvm);
            sKeys.put("layout/activity_station_auth_0", R.layout.activity_station_auth);
            sKeys.put("layout/activity_station_auth_add_user_0", R.layout.activity_station_auth_add_user);
            sKeys.put("layout/activity_station_search_0", R.layout.activity_station_search);
            sKeys.put("layout/activity_station_search_result_0", R.layout.activity_station_search_result);
            sKeys.put("layout/im_fragment_conversation_with_recyclerview_0", R.layout.im_fragment_conversation_with_recyclerview);
            sKeys.put("layout/im_station_fragment_station_list_0", R.layout.im_station_fragment_station_list);
        }
    }

    private static class InnerBrLookup {
        /**
         * Index i holds the name of the BR constant whose value is i, so it must stay in step with
         * BR.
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


}
