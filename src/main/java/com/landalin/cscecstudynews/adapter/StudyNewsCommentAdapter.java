/*
 * Binds a comment list in which each row shows avatar, user name, content and update time, plus a
 * nested reply list. The nested list shows at most three replies, with a footer view attached when
 * there are more. It is hidden and has its adapter cleared when the comment has no replies.
 * Tapping the reply list opens a popup fragment for that comment through the FragmentManager given
 * at construction.
 */
package com.landalin.cscecstudynews.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.chat.utils.LXGlideImageLoader;
import com.landalin.cscecstudy.fragment.StudyNewsCommentItemPopupFragment;
import com.landalin.cscecstudynews.model.StudyNewsCommentBean;
import com.landalin.cscecstudynews.view.NestFullListView;
import com.landalin.cscecstudynews.view.NestFullListViewAdapter;
import com.landalin.cscecstudynews.view.NestFullViewHolder;
import com.landalin.mobilestudy.R;

import java.util.ArrayList;
import java.util.List;

public class StudyNewsCommentAdapter extends BaseQuickAdapter<StudyNewsCommentBean, BaseViewHolder> {

    /**
     * Used only to show the comment popup when the reply list is tapped.
     */
    private FragmentManager manager;

    public StudyNewsCommentAdapter(FragmentManager manager, int layoutResId, List<StudyNewsCommentBean> data) {
        super(layoutResId, data);
        this.manager = manager;

    }

    @Override
    protected void convert(BaseViewHolder helper, StudyNewsCommentBean item) {
        LXGlideImageLoader.getInstance().displayRoundCornerImage(getContext(), (ImageView) helper.getView(R.id.iv_avatar), item.getHeaderImage(), 0, R.drawable.head_default, 100);
        helper.setText(R.id.tv_name, item.getUsername());
        helper.setText(R.id.tv_comment_item, item.getContent());
        helper.setText(R.id.tv_comment_time, item.getUpdateTime());

        // Because the nested list is bound inside convert, a recycled row rebuilds its replies,
        // footer state and listeners for the current comment.
        NestFullListView nflv_list = helper.getView(R.id.nflv_list);
        initReplyList(nflv_list,item);

    }

    private void initReplyList(NestFullListView nestFullListView, StudyNewsCommentBean item) {
        nestFullListView.setVisibility(View.VISIBLE);
        // A new footer view is inflated on every bind. It is attached only when there are more
        // than three replies and the list has no footer yet, and removed with three or fewer.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.study_news_details_comment_check_foot_view, null);
        initReplyListAdapter(nestFullListView,footerView, item);
    }

    private  void initReplyListAdapter(NestFullListView recyv_reply, View footerView,
                                       StudyNewsCommentBean item) {
        if (item == null) return;
        // A null or empty reply list hides the nested view and clears its adapter, so a recycled
        // row does not show another comment's replies.
        if (item.getReplyList() == null || item.getReplyList().isEmpty()) {
            recyv_reply.setVisibility(View.GONE);
            recyv_reply.setAdapter(null);
            return;
        }

        List<StudyNewsCommentBean.ReplyListBean> replyListBeans = item.getReplyList();
        List<StudyNewsCommentBean.ReplyListBean> data = new ArrayList<>();
        // Example: five replies copy indexes 0 to 2 into data. The footer is attached only when
        // the list has none, so rebinding never stacks a second one.
        if (replyListBeans.size() > 3) {
            for (int j = 0; j < 3; j++) {
                StudyNewsCommentBean.ReplyListBean dynamicGLZXCommentItemChildBeanBean = replyListBeans.get(j);
                data.add(dynamicGLZXCommentItemChildBeanBean);
            }
            if (recyv_reply.getFooterCount() == 0) {
                recyv_reply.setFooterView(3, footerView);
            }
        } else {
            // Three or fewer replies are all copied. Any footer left from an earlier, longer
            // comment is removed so the row does not suggest more replies.
            data.addAll(replyListBeans);
            if (recyv_reply.getFooterCount() != 0) {
                recyv_reply.removeFooterView(0);
            }
        }
        // A new adapter is built over the copied list on each bind, so the trimming above never
        // changes the comment's own reply list.
        NestFullListViewAdapter<StudyNewsCommentBean.ReplyListBean> adapter = new NestFullListViewAdapter<StudyNewsCommentBean.ReplyListBean>(R.layout.study_item_news_details_common_child_list,data) {

            @Override
            public void onBind(int pos, StudyNewsCommentBean.ReplyListBean bean, NestFullViewHolder holder) {
                holder.setText(R.id.txt_name, bean.getReplayUserName());
                holder.setText(R.id.txt_content, bean.getReplyContent());
            }
        };
        recyv_reply.setAdapter(adapter);
        // The listener captures this item and replaces the one from any earlier bind, so the popup
        // always opens for the comment currently shown.
        recyv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudyNewsCommentItemPopupFragment.getInstence(item).show(manager,"comment");
            }
        });
        recyv_reply.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
            }
        });
    }
}
