/*
 * Renders a form row's title label and optional icon. The cell inflates its layout, finds the
 * label and icon views in init, and fills them from the row's descriptors in update. Required
 * columns get a red asterisk after the title. Disabled rows lose their click listener and use the
 * disabled label color. The icon comes either from a local file path or from a remote task-icon
 * URL, and is hidden when the column has no icon.
 */
package com.landalin.tpformlib.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ef.imageloader.GlideImageLoader;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import com.landalin.tpformlib.utils.FormConstantUtils;
import com.landalin.tpformlib.utils.FormStringUtil;
import com.pf.utilcode.util.ActivityUtils;

public class FormTitleFieldCell extends FormBaseCell {
    private ImageView ivIcon;
    private TextView mTextView;

    public FormTitleFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    protected int getResource() {
        return R.layout.text_field_cell;
    }

    protected void init() {
        super.init();
        this.mTextView = (TextView) findViewById(R.id.textView);
        // The label starts with the normal label appearance and color; update switches it to the
        // disabled color when the row is disabled.
        setStyleId(this.mTextView, "FORM_APPEARANCE_TEXT_LABEL", "FORM_COLOR_LABEL");
        this.ivIcon = (ImageView) findViewById(R.id.iv_icon);
    }

    protected void update() {
        String title = getFormItemDescriptor().getTitle();
        if (getRowDescriptor().getColumn().isRequired()) {
            // The title is joined to an HTML font tag, so the asterisk alone is drawn in red after
            // two spaces.
            this.mTextView.setText(Html.fromHtml(title + "<font color='#FF0000'>  *</font>"));
        } else {
            this.mTextView.setText(title);
        }
        // The values 8 and 0 are View.GONE and View.VISIBLE, so a null title hides the label
        // entirely.
        this.mTextView.setVisibility(title == null ? 8 : 0);
        if (getRowDescriptor().getDisabled()) {
            // Clearing the row's click listener is what stops a disabled row from reacting to
            // taps.
            getRowDescriptor().setOnFormRowClickListener(null);
            setTextColor(this.mTextView, "FORM_COLOR_LABEL_DISABLED");
        }
        // The layout may have no icon view, so all icon handling is skipped when it is null.
        if (this.ivIcon != null) {
            String icon = getRowDescriptor().getColumn().getIcon();

            if (TextUtils.isEmpty(icon)) {
                this.ivIcon.setVisibility(View.GONE);
                // With no icon, the divider width is updated with 20.
                updateDividerViewWidth(20);
            } else {
                if (!TextUtils.isEmpty(icon) && icon.startsWith("file://")) {
                    String formIconPath = FormConstantUtils.getFormIconPath(icon);
                    GlideImageLoader.getInstance().displayImage(ActivityUtils.getTopActivity(), ivIcon, formIconPath, R.drawable.task_item_front_default_icon, 0, false);
                } else if (!TextUtils.isEmpty(icon)) {
                    icon = FormStringUtil.getTaskIconUrl(icon);
                    GlideImageLoader.getInstance().displayImage(ActivityUtils.getTopActivity(), ivIcon, icon, 0, 0, false);
                } else {
                    GlideImageLoader.getInstance().displayImage(ActivityUtils.getTopActivity(), ivIcon, icon, R.drawable.task_item_front_default_icon);
                }
            }
        }
    }

    public TextView getTextView() {
        return this.mTextView;
    }
}
