package com.jaltatec.alrovio.schemes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.core.xml.StubObject;
import com.ef.frame.manager.UriSchemeHelper;
import com.ef.frame.utils.UriSchemeFactory;
import com.ef.util.AbFragmentManager;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.utils.TaskFlowMsgRouterManager;

import java.util.Hashtable;
import java.util.Iterator;

import net.sf.json.JSONObject;

/**
 * 任务详情 / 任务列表 (taskDetail, taskDetails, tasklist)
 */
public class TaskDetailScheme implements UriSchemeFactory.ISchemeProcessor {
    /**
     * Routes the task in the scheme JSON the way a task message does: by the flow's registry
     * entry (taskFlowRouters, on "TaskData"), then by its "showType", then by its "AndroidShow"
     * page. Every key of the JSON is handed to the page as a string. Then closes the scheme
     * activity.
     */
    @Override
    public void doActioin(Context context, int position, Intent intent) {
        try {
            org.json.JSONObject data = UriSchemeHelper.build(intent).getJsonData(position);
            JSONObject task = JSONObject.fromObject(data.toString());
            StubObject stubObject = new StubObject();
            Hashtable<String, Object> table = new Hashtable<>();
            stubObject.setStubTable(table);
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                table.put(key, data.opt(key).toString());
            }
            // a link's query hands TaskData as text, a message as an object
            if (task.optJSONObject("TaskData") == null && task.optString("TaskData", "").startsWith("{")) {
                task.put("TaskData", JSONObject.fromObject(task.optString("TaskData")));
            }
            if (!TaskFlowMsgRouterManager.routerRedirect(context, task.optJSONObject("TaskData"), stubObject)
                    && !TaskFlowMsgRouterManager.taskRouter(context, task, stubObject)) {
                String androidShow = task.optString("AndroidShow", "");
                if (!TextUtils.isEmpty(androidShow)) {
                    if ("com.jaltatec.taskcomps.activity.ApproveDetailsActivity".equals(androidShow)) {
                        table.put("AndroidShow", "com.jaltatec.taskcomps.mvvm.ui.billapproval.BillDetailWithApprovalActivity");
                    }
                    new AbFragmentManager(context).startActivity(stubObject, R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                }
            }
            ((Activity) context).finish();
        } catch (Exception e) {
            e.printStackTrace();
            ((Activity) context).finish();
        }
    }
}
