package com.jaltatec.builder.base.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Form data: a changed value of a row tells its data set's listeners which column changed; a
 * default value or an unchanged one does not; numbers are read from text.
 */
public class EFRowSetTest {

    @Test
    public void aChangedValueReachesTheDataSetListenersWithItsColumn() {
        EFDataSet dataSet = EFDataSet.getInstance("BILL");
        EFRowSet row = EFRowSet.getInstance();
        dataSet.insertRowSet(row);
        List<DataSetEvent> events = new ArrayList<>();
        dataSet.addDataSetListener(events::add);

        row.putString("F_JE", "12.50");
        row.putString("F_JE", "12.50");
        row.putString("F_BZ", "x", true);

        assertEquals(1, events.size());
        assertEquals(DataSetEvent.UPDATE, events.get(0).getEventType());
        assertEquals("F_JE", events.get(0).getUpdateFieldName());
        assertSame(dataSet, events.get(0).getDataSet());
        assertEquals(0, events.get(0).firstRow);
        assertEquals(ESPRowSet.DATA_STATUS_UPDATE, row.getDataStatus());
        assertEquals(12.5, row.getNumber("F_JE", 0).doubleValue(), 0);
        assertEquals(7, row.getNumber("F_BZ", 7).intValue());
    }
}
