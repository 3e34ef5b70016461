package com.jaltatec.alrovio.schemes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ef.frame.manager.UriSchemeHelper;
import com.ef.frame.utils.UriSchemeFactory;
import com.landalin.cscecstudy.activity.CStudyCoursewareDetailActivity;

/**
 * 课件(PPT)详情
 */
public class PPTDetailScheme implements UriSchemeFactory.ISchemeProcessor {
    /**
     * Opens the courseware whose F_BH is "id" in the scheme JSON; with no item the page loads the
     * courseware by that number. Then closes the scheme activity.
     */
    @Override
    public void doActioin(Context context, int position, Intent intent) {
        try {
            String id = UriSchemeHelper.build(intent).getJsonData(position).optString("id");
            CStudyCoursewareDetailActivity.starter(context, null, id);
            ((Activity) context).finish();
        } catch (Exception e) {
            e.printStackTrace();
            ((Activity) context).finish();
        }
    }
}
