/*
 * Drop-down popup menu shown over an Activity. Add friend and new group open routes through
 * TheRouter, re_saoyisao starts MipcaActivityCapture, and an optional entry starts an activity
 * whose class name comes from a string resource. Showing the popup dims the host window to 0.85
 * alpha, and the dismiss listener restores it to 1, so every way of closing the popup undoes the
 * dim.
 */
package com.ef.common.popwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ef.common.zxing.qrcode.MipcaActivityCapture;
import com.ef.mobilecomps.R;
import com.ef.router.RouterFactory;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.LogUtils;
import com.therouter.TheRouter;

public class AddPopWindow extends PopupWindow {

    private View conentView;
    /**
     * Kept so that backgroundAlpha can change the host window's attributes.
     */
    private Activity activity;

    public AddPopWindow(final Activity context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popupwindow_add, null);
        this.activity = context;

        setContentView(conentView);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        // Focusable plus outside-touchable lets a touch outside the popup, or the back key,
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);

        update();

        // Transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.AnimationPreview);

        LinearLayout re_saoyisao = (LinearLayout) conentView
                .findViewById(R.id.re_saoyisao);
        LinearLayout re_addfriends = (LinearLayout) conentView
                .findViewById(R.id.re_addfriends);
        LinearLayout re_chatroom = (LinearLayout) conentView
                .findViewById(R.id.re_chatroom);
        LinearLayout re_energy_exchange = (LinearLayout) conentView
                .findViewById(R.id.re_energy_exchange);
        // The entry shows only when the property equals the string "1"; a missing property reads
        // as "0" and hides it.
        if ("1".equals(EnvironmentVariable.getProperty("isShowEnergyExchange", "0"))) {
            re_energy_exchange.setVisibility(View.VISIBLE);
        } else {
            re_energy_exchange.setVisibility(View.GONE);
        }

        re_addfriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //    添加朋友
                TheRouter
                        .build(RouterFactory.getRouterPath("KEY_CHAT_ADD_FRIEND"))
                        .navigation();
                dismiss();
            }
        });

        re_chatroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TheRouter
                        .build(RouterFactory.getRouterPath("KEY_CHAT_NEW_GROUP"))
                        .navigation();
                dismiss();
            }
        });

        re_saoyisao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, MipcaActivityCapture.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if that activity is already in the task, the
                // activities above it are cleared instead of another copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                dismiss();
            }
        });

        re_energy_exchange.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("rawtypes")
            @Override
            public void onClick(View v) {
                try {
                    // The class is resolved by reflection from a string resource; if it is not
                    // found, the error is logged and the popup stays open, because dismiss is
                    // skipped.
                    Class cz = Class.forName(context.getResources().getString(R.string.activity_energy_exchage_qr));
                    Intent intent = new Intent();
                    intent.setClass(context, cz);
                    context.startActivity(intent);
                    dismiss();
                } catch (ClassNotFoundException e) {
                    LogUtils.e(e);
                }
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // measure(0, 0) uses an unspecified spec, which gives the content's natural width
            // before it is shown; the x offset below needs that width.
            conentView.measure(0, 0);
            // Shifts the popup left by its measured width plus 10 pixels and down by 20, using
            // BOTTOM|RIGHT gravity against the anchor.
            showAsDropDown(parent, -conentView.getMeasuredWidth() - 10, 20,
                    Gravity.BOTTOM | Gravity.RIGHT);
            backgroundAlpha(0.85f);
        } else {
            // Calling this while the popup is showing closes it, so one button toggles the menu.
            this.dismiss();
        }
    }

    /**
     * Sets the alpha of the whole Activity window, where 1 is opaque and lower values are more
     * see-through.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }
}
