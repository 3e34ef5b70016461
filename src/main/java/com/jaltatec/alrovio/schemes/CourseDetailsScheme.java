package com.jaltatec.alrovio.schemes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ef.frame.manager.UriSchemeHelper;
import com.ef.frame.utils.UriSchemeFactory;
import com.landalin.cscecstudy.activity.CStudyCourseDetailsActivity;

/**
 * 课程详情
 */
public class CourseDetailsScheme implements UriSchemeFactory.ISchemeProcessor {
    /**
     * Opens the course whose F_GUID is "id" in the scheme JSON, then closes the scheme activity.
     */
    @Override
    public void doActioin(Context context, int position, Intent intent) {
        try {
            String id = UriSchemeHelper.build(intent).getJsonData(position).optString("id");
            CStudyCourseDetailsActivity.starter(context, id);
            ((Activity) context).finish();
        } catch (Exception e) {
            e.printStackTrace();
            ((Activity) context).finish();
        }
    }
}
