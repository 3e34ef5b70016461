/*
 * Configurable drop-down popup menu. The constructor inflates a frame with an arrow and an empty
 * ll_content container, and callers append rows with addMenuButton before showing it. Each row
 * gets a name and an optional icon, and the row view is returned so the caller can attach its own
 * click listener. showPopupWindow toggles visibility and dims the host window to 0.85 alpha, and
 * the dismiss listener installed by addMenuButton restores full opacity.
 */
package com.ef.common.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ef.mobilecomps.R;

public class CommonOtherPopWindow extends PopupWindow {
    private Activity activity;
    /**
     * The inner ll_content container that rows are appended to, in call order; it is not the
     * popup's root view.
     */
    protected LinearLayout conentView;
    protected LayoutInflater inflater;
    protected Context context;
    ImageView ivTopArrow;

    public CommonOtherPopWindow(Activity activity) {
        this.activity = activity;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = (LinearLayout) inflater.inflate(R.layout.popupwindow_common, null);
        this.conentView = view.findViewById(R.id.ll_content);
        ivTopArrow = view.findViewById(R.id.iv_top_arrow);
        this.context = activity;
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setOutsideTouchable(true);

        update();

        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.AnimationPreview);


    }


    /**
     * 添加一项菜单按钮
     *
     * @param menuName 菜单的名字
     * @param imageRId 菜单的图标id, 为0则不显示
     */
    public View addMenuButton(String menuName, int imageRId) {
        return addMenuButton(menuName, imageRId, false);
    }

    /**
     * Inflates one row, hides its icon when imageRId is 0, and appends it below any earlier rows.
     */
    @Deprecated
    public View addMenuButton(String menuName, int imageRId, boolean hasRedPoint) {
        View buttonView = inflater.inflate(
                R.layout.popupwindow_common_item, null);
        ImageView ivMenuicon = (ImageView) buttonView
                .findViewById(R.id.iv_menuicon);

        if (imageRId == 0) {
            ivMenuicon.setVisibility(View.GONE);
        } else {
            Drawable drawable = context.getResources().getDrawable(imageRId);
            ivMenuicon.setImageDrawable(drawable);
        }
        TextView tvMenuname = (TextView) buttonView
                .findViewById(R.id.tv_menuname);
        tvMenuname.setText(menuName);
        conentView.addView(buttonView);
        // Set again on every call, each time replacing the previous listener with an equal one;
        // alpha is restored on dismiss only after at least one row has been added.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        return buttonView;
    }

    public void setShowArrow(boolean showArrow) {
        ivTopArrow.setVisibility(showArrow?View.VISIBLE:View.GONE);
    }


    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // The measured width covers only the rows added so far, so add all rows before calling
            // this.
            conentView.measure(0, 0);
            showAsDropDown(parent,
                    -conentView.getMeasuredWidth() - 10, 20, Gravity.BOTTOM | Gravity.RIGHT);
            backgroundAlpha(0.85f);
        } else {
            this.dismiss();
        }
    }
    /**
     * xOff is negated, so a positive value moves the popup left; there is no measuring and default
     * gravity applies. Example: (anchor, 50, 10) shows it 50 pixels left of and 10 pixels below
     * the anchor's bottom-left corner.
     */
    public void showPopupWindow(View parent,int xOff, int yOff) {
        if (!this.isShowing()) {
            showAsDropDown(parent,
                 -xOff, yOff);
            backgroundAlpha(0.85f);
        } else {
            this.dismiss();
        }
    }
    /**
     * Alpha of the whole host window, from 0 to 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 设置内容view宽度
     */
    public void setContentWidth(int width) {
        // Reuses the container's existing params when present, so their other fields are kept and
        // only the width changes; for example, setContentWidth(300) makes the container 300 pixels
        // wide.
        ViewGroup.LayoutParams lp = conentView.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.width = width;
        conentView.setLayoutParams(lp);

    }
}
