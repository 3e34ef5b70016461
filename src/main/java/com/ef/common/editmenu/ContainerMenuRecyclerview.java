/*
 * Container child view that builds a MenuRecyclerView in code and fills it from getData() with the
 * fixed arguments 5 and 2 once the view is created. It redraws the menu when a type-0
 * EventMenuBean arrives on EventBus. Registration happens in onViewCreated and is undone in
 * onDestroy, so events are received only between those two callbacks.
 */
package com.ef.common.editmenu;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ef.thirdpartycomps.R;
import com.ef.view.container.PmBaseContainerChildView;
import com.pf.utilcode.util.ConvertUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContainerMenuRecyclerview extends PmBaseContainerChildView {
    public MenuRecyclerView menuRecyclerView;

    @Override
    public int getItemId() {
        return 0;
    }

    public ContainerMenuRecyclerview(Context context) {
        super(context);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        EventBus.getDefault().register(this);
        // This relies on initView having already created menuRecyclerView, since it is
        // dereferenced here without a null check.
        menuRecyclerView.setRecyclerViewData(getData(), 5, 2);
    }

    @Override
    protected int getLayoutId() {
        // Returns 0; the child views are added in code in initView instead.
        return 0;
    }

    @Override
    protected void initView() {
        menuRecyclerView = new MenuRecyclerView(getContext());
        setBackgroundResource(R.color.common_fg_color);
        setPadding(0, 0, 0, ConvertUtils.dp2px(10));
        addView(menuRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTopMenu(EventMenuBean event) {
        // Only type 0 is handled, which is the type EditApplicationActivity posts after saving the
        // chosen menus.
        if (event == null || event.type != 0) {
            return;
        }

        if (this.menuRecyclerView != null) {
            this.menuRecyclerView.notifyItemChange();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
