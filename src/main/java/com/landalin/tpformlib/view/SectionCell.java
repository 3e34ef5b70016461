package com.landalin.tpformlib.view;

import android.content.Context;
import android.widget.TextView;

import com.landalin.tpformlib.R;
import com.landalin.tpformlib.descriptor.SectionDescriptor;

/**
 * The title line of a card-form section.
 */
public class SectionCell extends Cell {

    private TextView sectionTextView;

    public SectionCell(Context context, SectionDescriptor sectionDescriptor) {
        super(context, sectionDescriptor);
    }

    @Override
    protected int getResource() {
        return R.layout.section_cell;
    }

    @Override
    protected void init() {
        super.init();
        sectionTextView = findViewById(R.id.sectionTextView);
        setStyleId(sectionTextView, "FORM_APPEARANCE_SECTION", "FORM_COLOR_LABEL");
    }

    @Override
    protected void update() {
        sectionTextView.setText(getFormItemDescriptor().getTitle());
    }
}
