package com.jaltatec.form.model;

import com.jaltatec.builder.base.data.DataSetEvent;
import com.jaltatec.form.DMComponent;

/**
 * The goods cart of a form: its data model holds one data set per goods category, filled by the
 * Commodity list and shown by the ShoppingCar. It starts empty (nothing is loaded), and every
 * change of any of its data sets refreshes all the components bound to it.
 */
public class ShoppingCarFormModel extends JSONFormModel {

    @Override
    public void creationComplete() {
    }

    @Override
    public void dataSetChanged(DataSetEvent event) {
        if (getDmCompList() == null) {
            return;
        }
        for (DMComponent comp : getDmCompList()) {
            comp.dataSetChanged(event);
        }
    }
}
