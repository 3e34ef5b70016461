package com.jaltatec.builder.base.data;

import java.util.EventListener;

/**
 * Hears the changes of an EFDataSet: rows inserted or deleted, the cursor moved, a value updated.
 */
public interface DataSetListener extends EventListener {

    void dataSetChanged(DataSetEvent event);
}
