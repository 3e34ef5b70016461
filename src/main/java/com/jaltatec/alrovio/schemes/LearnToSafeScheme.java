/*
 * Routes a "learn to use safely" deep link to one of the study pages. doActioin reads the "type"
 * field of the JSON item at the given position and fires a user-info request first. A switch then
 * picks the page to start, and the "mineList" type reads a second field, "id", to choose among
 * list pages. Every branch that starts a page then finishes the calling context, so that context
 * has to be an Activity.
 */
package com.jaltatec.alrovio.schemes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ef.frame.manager.UriSchemeHelper;
import com.ef.frame.utils.UriSchemeFactory;
import com.landalin.cscecstudy.activity.CSLiveBroadcastActivity;
import com.landalin.cscecstudy.activity.CStudyClassMoreActivity;
import com.landalin.cscecstudy.activity.CStudyDownloadListActivity;
import com.landalin.cscecstudy.activity.CStudyNewsMoreActivity;
import com.landalin.cscecstudy.activity.CStudyPointsActivity;
import com.landalin.cscecstudy.activity.CStudyPointsDetailsActivity;
import com.landalin.cscecstudy.activity.CStudyRankListActivity;
import com.landalin.cscecstudy.activity.CStudySubscriptionListActivity;
import com.landalin.cscecstudy.activity.CsBrowseRecordsListActivity;
import com.landalin.cscecstudy.activity.CsCollectionListActivity;
import com.landalin.cscecstudy.activity.CsStudyTaskListActivity;
import com.landalin.cscecstudy.http.osputils.CSUserUtils;
import com.landalin.studysafe.StudyMainActivity;

/**
 * 学用安全
 */
public class LearnToSafeScheme implements UriSchemeFactory.ISchemeProcessor {
    /**
     * A type or id that matches no case starts nothing and does not finish the Activity, so the
     * host screen stays open; each new case needs both the start call and the finish call.
     */
    @Override
    public void doActioin(Context context, int position, Intent intent) {
        try {
            UriSchemeHelper uriSchemeHelper = UriSchemeHelper.build(intent);
            // The user-info request goes out before the switch for every type, including types
            // that match no case; the "mineList" branch later reads the same JSON item again for
            // "id".
            String type = uriSchemeHelper.getJsonData(position).optString("type");
            /*提前请求一下*/
            CSUserUtils.getInstance().requestCsUserInfo();
            /*处理完后跳转*/
            switch (type) {
                case "learnToSafeMain":
                    //学用安全首页
                    StudyMainActivity.start(context);
                    ((Activity) context).finish();
                    break;
                case "learnScore":
                    //学用安全积分
                    CStudyPointsActivity.start(context);
                    ((Activity) context).finish();
                    break;
                // Only here does the page depend on "id" rather than "type"; an unknown id leaves
                // the host Activity open, the same as an unknown type.
                case "mineList":
                    //我的列表
                    String id = uriSchemeHelper.getJsonData(position).optString("id");
                    switch (id){
                        case "studyTask": //我的学习
                            CsStudyTaskListActivity.start(context);
                            ((Activity) context).finish();
                            break;
                        case "myCollection"://我的收藏
                            CsCollectionListActivity.start(context);
                            ((Activity) context).finish();
                            break;
                        case "browseRecord"://学习浏览记录
                            CsBrowseRecordsListActivity.start(context);
                            ((Activity) context).finish();
                            break;
                        case "mySubscription"://我的订阅
                            CStudySubscriptionListActivity.start(context);
                            ((Activity) context).finish();
                            break;
                        // This page and the points-detail page are started with a plain Intent
                        // instead of a start helper, so no extras are passed to them.
                        case "live":
                            context.startActivity(new Intent(context, CSLiveBroadcastActivity.class));
                            ((Activity) context).finish();
                            break;
                        case "downloadList":
                            CStudyDownloadListActivity.start(context);
                            ((Activity) context).finish();
                            break;
                    }
                    break;
                case "scoreDetail":
                    //学习积分明细
                    context.startActivity(new Intent(context, CStudyPointsDetailsActivity.class));
                    ((Activity) context).finish();
                    break;
                // The three rank cases pass a key that does not match the case name: companyRank
                // sends "rank_type_share", deptRank sends "rank_type_unit" and bureauRank sends
                // "rank_type_dept"; keep these pairs together when editing.
                case "companyRank":
                    //公司排名
                    CStudyRankListActivity.start(context, "rank_type_share");
                    ((Activity) context).finish();
                    break;
                case "deptRank":
                    //部门排名
                    CStudyRankListActivity.start(context, "rank_type_unit");
                    ((Activity) context).finish();
                    break;
                case "bureauRank":
                    //处室排名
                    CStudyRankListActivity.start(context, "rank_type_dept");
                    ((Activity) context).finish();
                    break;
                case "learnXWZX":
                    //阅读文章
                    CStudyNewsMoreActivity.start(context,"阅读文章");
                    ((Activity) context).finish();
                    break;
                // Video and PPT open the same course list with the same title and differ only in
                // the last argument, 0 here and 1 for learnPPT.
                case "learnVideo":
                    //观看视频
                    CStudyClassMoreActivity.start(context,"热门课程", 0, 0);
                    ((Activity) context).finish();
                    break;
                case "learnPPT":
                    CStudyClassMoreActivity.start(context,"热门课程", 0, 1);
                    ((Activity) context).finish();
                    break;
            }
        } catch (Exception e) {
            // Any exception while reading the link or starting a page still closes the host
            // Activity.
            e.printStackTrace();
            ((Activity) context).finish();
        }
    }
}
