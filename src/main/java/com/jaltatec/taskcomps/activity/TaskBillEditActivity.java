package com.jaltatec.taskcomps.activity;

import android.content.Context;
import android.content.Intent;

import com.core.xml.StubObject;
import com.ef.utils.ResStringUtil;
import com.jaltatec.taskcomps.R;

/**
 * Edits one of my bills (the bill page's "编辑" button): the bill's flow form, filled from the
 * stub that the bill page hands on (GUID, FLOW_ID, MDL_ID, affixData, imageData, ...), shown the
 * way FormCreateBillActivity shows a form. The form file is the stub's xmlName, else the flow's
 * own "FLOW_ID.xml" under the forms folder. It opens as formEditStatus "2" under the bill's GUID as
 * F_GUID, which the form's model, image and attachment cells read to load the saved bill.
 */
public class TaskBillEditActivity extends FormCreateBillActivity {

    public static void start(Context context, StubObject stubObject) {
        if (stubObject.getString("xmlName", "").isEmpty()) {
            stubObject.setString("xmlName", stubObject.getString("FLOW_ID", "") + ".xml");
        }
        stubObject.setString("title", ResStringUtil.getString(R.string.common_text_edit));
        stubObject.setString("formEditStatus", "2");
        stubObject.setString("F_GUID", stubObject.getString("GUID", ""));
        Intent intent = new Intent(context, TaskBillEditActivity.class);
        intent.putExtra("stubObject", stubObject);
        context.startActivity(intent);
    }
}
