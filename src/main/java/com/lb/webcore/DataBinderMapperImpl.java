package com.lb.webcore;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lb.webcore.databinding.LbLayoutOptionMenuViewBindingImpl;

/**
 * The data-binding mapper of the web-core module, listed by the other modules' mappers as a
 * dependency. Its one data-binding layout is the web page's option menu.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG_OPTION_MENU = "layout/lb_layout_option_menu_view_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.lb_layout_option_menu_view) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (TAG_OPTION_MENU.equals(tag)) {
            return new LbLayoutOptionMenuViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lb_layout_option_menu_view is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG_OPTION_MENU.equals(tag) ? R.layout.lb_layout_option_menu_view : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
