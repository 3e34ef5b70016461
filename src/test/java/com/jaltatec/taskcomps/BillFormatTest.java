package com.jaltatec.taskcomps;

import com.jaltatec.taskcomps.utils.SetFMTEnvironmetVariableValueUtil;
import com.jaltatec.taskcomps.utils.TaskFormatRowFormatUtils;
import com.jaltatec.util.AppContext;
import com.pf.xmlparse.FormatCol;
import com.pf.xmlparse.FormatTable;
import com.pf.xmlparse.MobileFormatUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A bill's display format (a mobile_fmt file) and the header values shown through it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class BillFormatTest {

    private static final String FMT = "<formats id=\"mobile_fmt\">"
            + "<table id=\"FLOW_FYBX\" caption=\"费用报销\" detailName=\"分录\" detailCol=\"F_MX\" defaultRowNum=\"3\">"
            + "<row><col dataSetColID=\"F_JE\" caption=\"金额\" columnType=\"1\" textFormat=\"1\" numberPrecision=\"2\"/></row>"
            + "<row><col dataSetColID=\"F_ZT\" caption=\"状态\" mask=\"0:草稿;1:审批中\"/></row>"
            + "<row><col dataSetColID=\"F_BL\" caption=\"比例\" columnType=\"1\" textFormat=\"2\" numberPrecision=\"2\" multiplier=\"100\"/></row>"
            + "</table>"
            + "<table id=\"FLOW_FYBX_FL\" caption=\"分录\"><row><col dataSetColID=\"F_FYXM\" caption=\"费用项目\"/></row></table>"
            + "</formats>";

    @Before
    public void loadFormats() throws Exception {
        MobileFormatUtil.release();
        MobileFormatUtil.getInstance().parseXML(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(FMT.getBytes(StandardCharsets.UTF_8))).getDocumentElement());
    }

    @After
    public void releaseFormats() {
        MobileFormatUtil.release();
    }

    @Test
    public void headerValuesAreFormattedByTheBillFormat() {
        FormatTable table = MobileFormatUtil.getInstance().getFormatSet().getFormatTableById("FLOW_FYBX");
        FormatCol amount = table.getFormatRowList().get(0).getList().get(0);
        FormatCol state = table.getFormatRowList().get(1).getList().get(0);
        FormatCol ratio = table.getFormatRowList().get(2).getList().get(0);
        assertEquals("1,234.57", TaskFormatRowFormatUtils.getFormattedRowValue(amount, "1234.567"));
        assertEquals("审批中", TaskFormatRowFormatUtils.getFormattedRowValue(state, "1"));
        assertEquals("12.34%", TaskFormatRowFormatUtils.getFormattedRowValue(ratio, "0.1234"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void detailFormatFallsBackToTheFlTableWithoutTabs() {
        Map<String, Object> fmt = SetFMTEnvironmetVariableValueUtil.setFmtEnvironmentValue(RuntimeEnvironment.getApplication(), "FLOW_FYBX");
        Map<String, Object> head = (Map<String, Object>) fmt.get("hfmt");
        assertEquals("FLOW_FYBX", head.get("tableName"));
        assertEquals(3, head.get("rows"));
        Map<String, Object> detail = (Map<String, Object>) fmt.get("ffmt");
        assertEquals("FLOW_FYBX_FL", detail.get("tableName"));
        List<List<Map<String, Object>>> cols = (List<List<Map<String, Object>>>) detail.get("cols");
        assertEquals("F_FYXM", cols.get(0).get(0).get("dataSetColID"));
        assertNull(fmt.get("tfmt"));
        assertNull(MobileFormatUtil.getInstance().getFormatSet().getFormatTableById("FLOW_OTHER"));
    }
}
