package com.landalin.tpformlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.landalin.tpformlib.custum.utils.JsonEFDataSetUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A bill's data set as the form cards and JSONFormModel read it from the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class JsonEFDataSetUtilTest {

    @Test
    public void billDataSetIsFoundInTheAnswerWithItsRowsAndDetailSets() {
        String json = "{\"data\":{\"responseObject\":{\"billDataSet\":{\"tableName\":\"BILL\",\"rowSetArray\":["
                + "{\"dataMap\":{\"F_DJBH\":\"BX001\",\"F_JE\":12.5},"
                + "\"dataSetMap\":{\"MX\":{\"tableName\":\"MX\",\"rowSetArray\":["
                + "{\"dataMap\":{\"F_NAME\":\"差旅\"}},{\"dataMap\":{\"F_NAME\":\"餐费\"}}]}}},"
                + "{\"dataMap\":{},\"dataSetMap\":{\"A\":{\"tableName\":\"A\"}}}]}}}}";

        EFDataSet bill = JsonEFDataSetUtil.json2EFDataSet(json);

        assertNotNull(bill);
        assertEquals("BILL", bill.getTableName());
        // the row with an empty dataMap is kept for its detail set A
        assertEquals(2, bill.getRowSetList().size());
        assertEquals("A", ((EFRowSet) bill.getRowSetList().get(1)).getDataSet("A").getTableName());
        EFRowSet row = (EFRowSet) bill.getRowSetList().get(0);
        assertEquals("BX001", row.getValue("F_DJBH", ""));
        EFDataSet detail = row.getDataSet("MX");
        assertEquals(2, detail.getRowSetList().size());
        assertEquals("餐费", ((EFRowSet) detail.getRowSetList().get(1)).getValue("F_NAME", ""));
    }

    @Test
    public void answerWithoutBillDataSetGivesNoDataSet() {
        assertNull(JsonEFDataSetUtil.json2EFDataSet("{}"));
        assertNull(JsonEFDataSetUtil.json2EFDataSet("{\"data\":{\"responseObject\":{}}}"));
        assertNull(JsonEFDataSetUtil.json2EFDataSet("{\"billDataSet\":null,\"x\":{\"billDataSet\":{\"rowSetArray\":[]}}}"));
    }
}
