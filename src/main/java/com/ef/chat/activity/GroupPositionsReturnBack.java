/*
 * Handles the server reply for a group's saved positions: it parses the JSON with Gson, stores the
 * list in the page's groupPositions, rebuilds the address rows in list order and then attaches
 * their delete handlers.
 */
package com.ef.chat.activity;

import android.util.Log;

import com.ef.chat.R;
import com.ef.chat.model.GroupPositionsBean;
import com.jaltatec.util.ToastUtil;
import com.google.gson.Gson;
import com.pf.library.CloudDiskBasicOperation;

import org.json.JSONException;

/**
 * 群组位置信息接口回调
 */
class GroupPositionsReturnBack implements CloudDiskBasicOperation.ReturnBack {

    /**
     * The page whose package-private fields and methods this callback updates.
     */
    final ChatGroupSettingActivity activity;

    GroupPositionsReturnBack(ChatGroupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReturnBack(String json) throws JSONException {
        Log.e("getGroupPositions", json + ",currentThread=" + Thread.currentThread().getName());
        // A reply that does not start with { is only logged.
        if (json.startsWith("{")) {
            GroupPositionsBean groupPositionsBean = new Gson().fromJson(json, GroupPositionsBean.class);
            String result = groupPositionsBean.getResult();
            // A result other than "success" shows a load failure toast and leaves the old rows in
            // place.
            if ("success".equals(result)) {

                activity.groupPositions = groupPositionsBean.getData();

                // The old rows are removed before new ones are added, so rows and list entries
                // stay in step.
                activity.ll_groupsetting_address.removeAllViews();

                // An empty or null list leaves the address area empty with no handlers attached.
                if (activity.groupPositions != null && activity.groupPositions.size() > 0) {
                    for (int i = 0; i < activity.groupPositions.size(); i++) {
                        String shortPositionName = activity.groupPositions.get(i).getShortpositionname();
                        String positionName = activity.groupPositions.get(i).getPositionname();
                        activity.displayPositionList(shortPositionName, positionName);

                    }
                    // Delete handlers are attached only after every row is added, because they map
                    // row i to groupPositions entry i.
                    activity.delPositionListener();
                }

            } else {
                ToastUtil.showToast(R.string.chat_data_load_fail);
            }
        }

    }

}
