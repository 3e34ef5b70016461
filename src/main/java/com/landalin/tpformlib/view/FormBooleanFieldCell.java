/*
 * Shows a labelled switch row that stores its state as the string "1" or "0" in the row
 * descriptor. init binds the views and a change listener that stores the value and runs the
 * column's "selectComplete" scripts. update redraws the title, enabled state and icon, then pushes
 * the stored value into the switch. The mSyncingValue flag is raised only during that push, so
 * user toggles and programmatic syncs take different paths.
 */
package com.landalin.tpformlib.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.ef.imageloader.GlideImageLoader;
import com.jaltatec.form.application.util.FormAppUtil;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import com.landalin.tpformlib.descriptor.Value;
import com.landalin.tpformlib.utils.FormConstantUtils;
import com.landalin.tpformlib.utils.FormStringUtil;
import com.pf.utilcode.util.ActivityUtils;

public class FormBooleanFieldCell extends FormBaseCell {

    private Switch mSwitch;
    private TextView mTextView;
    private ImageView ivIcon;
    /**
     * True only while update() calls setChecked; it is reset in a finally block so an exception
     * cannot leave later user toggles ignored.
     */
    private boolean mSyncingValue;

    public FormBooleanFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    protected void init() {
        super.init();
        this.mSwitch = (Switch) findViewById(R.id.switchControl);
        this.setStyleId(this.mSwitch, "FORM_APPEARANCE_TEXT_LABEL", "FORM_COLOR_LABEL");
        this.mTextView = (TextView) findViewById(R.id.textView);
        this.setStyleId(mTextView, "FORM_APPEARANCE_TEXT_LABEL", "FORM_COLOR_LABEL");

        ivIcon = (ImageView) this.findViewById(R.id.iv_icon);

        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked in update() only syncs the stored value; it does not store it again
                // or run the "selectComplete" scripts.
                if (mSyncingValue) {
                    return;
                }
                // The value is stored before the scripts run; checked maps to "1" and unchecked to
                // "0".
                onValueChanged(new Value<String>(isChecked ? "1": "0"));
                FormAppUtil.executeCompScripts(getRowDescriptor().getColumn(), getRowDescriptor().getColumn().getScriptContext(),
                        "selectComplete", null);
            }
        });
    }

    @Override
    protected int getResource() {
        return R.layout.boolean_field_cell;
    }

    @Override
    protected void update() {
        String title = this.getFormItemDescriptor().getTitle();
        // Required fields get a red asterisk after the title
        if (getRowDescriptor().getColumn().isRequired()) {
            // For a title "Agree" this gives "Agree<font color='#FF0000'>  *</font>", which
            // Html.fromHtml renders.
            String titleHtml = title + "<font color='#FF0000'>"+" "+" *"+"</font>";
            mTextView.setText(Html.fromHtml(titleHtml));
        } else {
            mTextView.setText(title);
        }
        // 8 is View.GONE and 0 is View.VISIBLE, so a null title hides the label.
        this.mTextView.setVisibility(title == null?8:0);
        // Only the disabled branch changes the label color; the enabled branch changes only the
        // switch.
        if(this.getRowDescriptor().getDisabled()) {
            this.mSwitch.setEnabled(false);
            this.setTextColor(this.mTextView, "FORM_COLOR_LABEL_DISABLED");
        } else {
            this.mSwitch.setEnabled(true);
        }

        if (ivIcon != null) {
            String mIcon = this.getRowDescriptor().getColumn().getIcon();
            if (TextUtils.isEmpty(mIcon)) {
                this.ivIcon.setVisibility(View.GONE);
                this.updateDividerViewWidth(20);
                // With no icon, nothing is loaded; the value sync below still runs.
            } else if (!TextUtils.isEmpty(mIcon) && mIcon.startsWith("file://")) {
                String localIconPath = FormConstantUtils.getFormIconPath(mIcon);
                GlideImageLoader.getInstance().displayImage(ActivityUtils.getTopActivity(), ivIcon, localIconPath, R.drawable.task_item_front_default_icon, 0, false);
            } else if (!TextUtils.isEmpty(mIcon)) {
                String iconUrl = FormStringUtil.getTaskIconUrl(mIcon);
                // Remote icons load with 0 as the placeholder argument, while the local-file
                // branch passes the default icon.
                GlideImageLoader.getInstance().displayImage(ActivityUtils.getTopActivity(), ivIcon, iconUrl, 0, 0, false);
            } else {
                GlideImageLoader.getInstance().displayImage(ActivityUtils.getTopActivity(), ivIcon, mIcon, R.drawable.task_item_front_default_icon);
            }
        }

        Value value = this.getRowDescriptor().getValue();
        // A null value leaves the switch as it was; any string other than "1", such as "true",
        // unchecks it.
        if(value != null && value.getValue() != null) {
            mSyncingValue = true;
            try {
                this.mSwitch.setChecked(((String)value.getValue()).equals("1"));
            } finally {
                mSyncingValue = false;
            }
        }
    }

    public Switch getSwitch() {
        return mSwitch;
    }
}
