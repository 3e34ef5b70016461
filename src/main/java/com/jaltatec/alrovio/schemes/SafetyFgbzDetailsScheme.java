/*
 * Opens the details page of one regulation or standard from a deep link. It reads "id", "M_MKFL"
 * and "FGMK" from the JSON item at the given position and packs id and FGMK into a rules bean. It
 * passes M_MKFL beside that bean to the details page, then finishes the calling Activity.
 */
package com.jaltatec.alrovio.schemes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ef.frame.manager.UriSchemeHelper;
import com.ef.frame.utils.UriSchemeFactory;
import com.landalin.cscecstudy.activity.CStudyRulesDetailsActivity;
import com.landalin.cscecstudy.bean.CStudyRulsBean;

/**
 * 法规标准详情
 */
public class SafetyFgbzDetailsScheme implements UriSchemeFactory.ISchemeProcessor {
    @Override
    public void doActioin(Context context, int position, Intent intent) {
        try {
            UriSchemeHelper uriSchemeHelper = UriSchemeHelper.build(intent);
            String id = uriSchemeHelper.getJsonData(position).optString("id");
            String mkfl = uriSchemeHelper.getJsonData(position).optString("M_MKFL");
            String FGMK = uriSchemeHelper.getJsonData(position).optString("FGMK");

            // Only the GUID and the FGMK field are set, so the details page gets no other bean
            // data from this link.
            CStudyRulsBean rulsBean = new CStudyRulsBean();
            rulsBean.setF_GUID(id);
            rulsBean.setFGMK(FGMK);
            CStudyRulesDetailsActivity.start(context, mkfl, rulsBean);
            ((Activity) context).finish();
        } catch (Exception e) {
            // The host Activity is closed on failure as well.
            e.printStackTrace();
            ((Activity) context).finish();
        }
    }
}
