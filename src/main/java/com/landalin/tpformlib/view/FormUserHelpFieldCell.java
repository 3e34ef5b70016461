/*
 * Shows a read-only picker-style row that opens a help fragment when tapped. Selecting the cell
 * builds a FormUserHelpFragment from the row descriptor and the "stubObject" extra of the top
 * activity's intent. It then shows the fragment under the row's tag.
 */
package com.landalin.tpformlib.view;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.core.xml.StubObject;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import com.landalin.tpformlib.fragment.FormUserHelpFragment;
import com.pf.utilcode.util.ActivityUtils;

public class FormUserHelpFieldCell extends FormDetailTextInlineFieldCell {
    public FormUserHelpFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    protected int getResource() {
        return R.layout.detail_picker_cell;
    }

    protected void update() {
        super.update();
        // The whole cell's enabled state follows the row's disabled flag on every update.
        setEnabled(!getRowDescriptor().getDisabled());
    }

    protected void afterInit() {
        super.afterInit();
        // The detail text is only for display, so it is disabled and restyled as a value.
        getDetailTextView().setEnabled(false);
        setStyleId(getDetailTextView(), "FORM_APPEARANCE_TEXT_VALUE", "FORM_COLOR_VALUE");
    }

    public void onCellSelected() {
        super.onCellSelected();
        // The fragment is only shown while a top activity exists and is not finishing. That
        // activity must be a FragmentActivity, because of the cast below.
        if (ActivityUtils.getTopActivity() != null && !ActivityUtils.getTopActivity().isFinishing()) {
            FormUserHelpFragment formUserHelpFragment = new FormUserHelpFragment();
            formUserHelpFragment.setRowDescriptor(getRowDescriptor());
            formUserHelpFragment.setStubObject((StubObject) ActivityUtils.getTopActivity().getIntent().getSerializableExtra("stubObject"));
            formUserHelpFragment.showAllowingStateLoss(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), getRowDescriptor().getTag());
        }
    }
}
