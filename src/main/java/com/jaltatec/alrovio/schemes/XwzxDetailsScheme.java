package com.jaltatec.alrovio.schemes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ef.frame.manager.UriSchemeHelper;
import com.ef.frame.utils.UriSchemeFactory;
import com.landalin.cscecstudynews.ui.activity.CStudyNewsDetailsActivity;

/**
 * 新闻资讯详情
 */
public class XwzxDetailsScheme implements UriSchemeFactory.ISchemeProcessor {
    /**
     * Opens the news article whose F_GUID is "id" in the scheme JSON, then closes the scheme
     * activity.
     */
    @Override
    public void doActioin(Context context, int position, Intent intent) {
        try {
            String id = UriSchemeHelper.build(intent).getJsonData(position).optString("id");
            CStudyNewsDetailsActivity.start(context, id);
            ((Activity) context).finish();
        } catch (Exception e) {
            e.printStackTrace();
            ((Activity) context).finish();
        }
    }
}
