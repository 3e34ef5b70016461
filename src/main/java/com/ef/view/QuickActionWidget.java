package com.ef.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Pop-up holding the added QuickActions. show() opens it above the anchor (the bottom bar); a tap
 * on an action closes it and reports that action's position to the listener.
 */
public abstract class QuickActionWidget extends PopupWindow {

    protected final Context mContext;
    protected final List<QuickAction> mQuickActions = new ArrayList<>();
    private OnQuickActionClickListener mOnQuickActionClickListener;

    public interface OnQuickActionClickListener {
        void onQuickActionClicked(QuickActionWidget widget, int position);
    }

    public QuickActionWidget(Context context) {
        super(context);
        mContext = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void addQuickAction(QuickAction action) {
        if (action != null) {
            mQuickActions.add(action);
        }
    }

    public void setOnQuickActionClickListener(OnQuickActionClickListener listener) {
        mOnQuickActionClickListener = listener;
    }

    public void show(View anchor) {
        setContentView(onCreateContentView());
        showAtLocation(anchor, Gravity.BOTTOM, 0, anchor.getHeight());
    }

    /**
     * The view listing mQuickActions; its items call onQuickActionClicked with their position.
     */
    protected abstract View onCreateContentView();

    protected void onQuickActionClicked(int position) {
        dismiss();
        if (mOnQuickActionClickListener != null) {
            mOnQuickActionClickListener.onQuickActionClicked(this, position);
        }
    }
}
