/*
 * Builds seven sample comments, each with an avatar drawable, a user name, text, a date string and
 * an optional list of replies. The constructor passes the view to BasePresenterImpl and adds no
 * state of its own. getCommentData holds everything in local variables, so repeated calls create
 * fresh objects and share nothing. The whole class is marked @Deprecated.
 */
package com.landalin.cscecstudynews.presenter;

import com.ef.frame.baseui.BaseContract;
import com.ef.frame.baseui.BasePresenterImpl;
import com.landalin.cscecstudynews.model.StudyNewsCommentBean;
import com.landalin.mobilestudy.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class StudyNewsDetailsBasePresenter extends BasePresenterImpl<BaseContract.BaseView> {
    /**
     * Keeps no fields of its own; the view is handed straight to the BasePresenterImpl
     * constructor.
     */
    public StudyNewsDetailsBasePresenter(BaseContract.BaseView view) {
        super(view);
    }

    /**
     * Builds a fixed set of sample comments; the result is not handed on.
     */
    public void getCommentData() {
        // Comments go into this list in the order of the add calls that follow, so sample users 11
        // through 17 end up at indices 0 through 6.
        List<StudyNewsCommentBean> dataList = new ArrayList<>();

        // Five reply lists are built before any comment: listBeans1 gets two replies, listBeans2
        // four, listBeans3 two, and listBeans4 and listBeans5 one each.
        List<StudyNewsCommentBean.ReplyListBean> listBeans1 = new ArrayList<>();
        StudyNewsCommentBean.ReplyListBean listBean1 = new StudyNewsCommentBean.ReplyListBean();
        listBean1.setReplayUserName("示例用户01");
        listBean1.setReplyContent("点赞！");
        listBeans1.add(listBean1);

        StudyNewsCommentBean.ReplyListBean listBean2 = new StudyNewsCommentBean.ReplyListBean();
        listBean2.setReplayUserName("示例用户02");
        listBean2.setReplyContent("国家强大！");
        listBeans1.add(listBean2);

        List<StudyNewsCommentBean.ReplyListBean> listBeans2 = new ArrayList<>();
        StudyNewsCommentBean.ReplyListBean listBean3 = new StudyNewsCommentBean.ReplyListBean();
        listBean3.setReplayUserName("示例用户03");
        listBean3.setReplyContent("国家强大！国家强大！");
        listBeans2.add(listBean3);

        StudyNewsCommentBean.ReplyListBean listBean4 = new StudyNewsCommentBean.ReplyListBean();
        listBean4.setReplayUserName("示例用户04");
        listBean4.setReplyContent("生活真是越来越好");
        listBeans2.add(listBean4);

        StudyNewsCommentBean.ReplyListBean listBean5 = new StudyNewsCommentBean.ReplyListBean();
        listBean5.setReplayUserName("示例用户05");
        listBean5.setReplyContent("人民的精神生活也得到了巨大的提升！");
        listBeans2.add(listBean5);

        StudyNewsCommentBean.ReplyListBean listBean6 = new StudyNewsCommentBean.ReplyListBean();
        listBean6.setReplayUserName("示例用户06");
        listBean6.setReplyContent("生活富足~");
        listBeans2.add(listBean6);

        List<StudyNewsCommentBean.ReplyListBean> listBeans3 = new ArrayList<>();
        StudyNewsCommentBean.ReplyListBean listBean7 = new StudyNewsCommentBean.ReplyListBean();
        listBean7.setReplayUserName("示例用户07");
        listBean7.setReplyContent("如今基层的发展也是日新月异~");
        listBeans3.add(listBean7);

        StudyNewsCommentBean.ReplyListBean listBean8 = new StudyNewsCommentBean.ReplyListBean();
        listBean8.setReplayUserName("示例用户08");
        listBean8.setReplyContent("高瞻远瞩~");
        listBeans3.add(listBean8);

        List<StudyNewsCommentBean.ReplyListBean> listBeans4 = new ArrayList<>();
        StudyNewsCommentBean.ReplyListBean listBean9 = new StudyNewsCommentBean.ReplyListBean();
        listBean9.setReplayUserName("示例用户09");
        listBean9.setReplyContent("说的好~民族复兴！");
        listBeans4.add(listBean9);

        List<StudyNewsCommentBean.ReplyListBean> listBeans5 = new ArrayList<>();
        StudyNewsCommentBean.ReplyListBean listBean10 = new StudyNewsCommentBean.ReplyListBean();
        listBean10.setReplayUserName("示例用户10");
        listBean10.setReplyContent("还是党的大政方针政策好！");
        listBeans5.add(listBean10);


        // Arguments as passed here are a drawable resource id, a user name, the comment text, a
        // date string and a reply list; keeping that order matters because three of them are plain
        // Strings the compiler cannot tell apart.
        StudyNewsCommentBean commentCellBean1 = new StudyNewsCommentBean(
                R.drawable.study_temp_icon_4,
                "示例用户11",
                "祖国强大，点赞！",
                "2019-03-12",
                listBeans1);
        dataList.add(commentCellBean1);

        StudyNewsCommentBean commentCellBean2 = new StudyNewsCommentBean(
                R.drawable.study_temp_icon_2,
                "示例用户12",
                "充分的发扬了中华民族自强不息的精神！",
                "2019-05-03",
                listBeans2);
        dataList.add(commentCellBean2);


        // This comment gets null rather than an empty list for its replies, as does the sixth;
        // code that walks the replies has to treat null as no replies.
        StudyNewsCommentBean commentCellBean3 = new StudyNewsCommentBean(
                R.drawable.study_temp_icon_3,
                "示例用户13",
                "深入基层，贴近实际。",
                "2019-05-11",
                null);
        dataList.add(commentCellBean3);

        StudyNewsCommentBean commentCellBean4 = new StudyNewsCommentBean(
                R.drawable.study_temp_icon_1,
                "示例用户14",
                "民族复兴，国家强大！点赞！",
                "2019-05-23",
                listBeans4);
        dataList.add(commentCellBean4);

        StudyNewsCommentBean commentCellBean5 = new StudyNewsCommentBean(
                R.drawable.study_temp_icon_5,
                "示例用户15",
                "高瞻远瞩！",
                "2019-08-26",
                listBeans5);
        dataList.add(commentCellBean5);

        StudyNewsCommentBean commentCellBean6 = new StudyNewsCommentBean(
                R.drawable.study_temp_icon_6,
                "示例用户16",
                "国家强大，人民富足！",
                "2019-08-28",
                null);
        dataList.add(commentCellBean6);

        // Reply lists are not attached in the order they were built: listBeans3 goes to this
        // seventh comment, while the fourth and fifth comments take listBeans4 and listBeans5.
        StudyNewsCommentBean commentCellBean7 = new StudyNewsCommentBean(
                R.drawable.study_temp_icon_7,
                "示例用户17",
                "一心一意跟党走，脚踏实地谋发展",
                "2019-09-12",
                listBeans3);
        // After this add the list holds seven comments with 2, 4, 0, 1, 1, 0 and 2 replies in
        // order, ten replies in all; nothing further is done with it before the method ends.
        dataList.add(commentCellBean7);
    }
}
