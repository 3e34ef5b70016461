/*
 * Shows one comment thread in a popup list. Type 0 rows are the main comment, drawn from
 * getStudyNewsCommentBean. Type 1 rows are replies, drawn from getStudyNewsCommentOtherBean. The
 * library reports taps on the reply, reply-count and delete views through child click ids. Like
 * boxes are reset to unchecked on each bind and toggle only their own look and count text; nothing
 * is written back to the item. Only the last reply in the list shows the end-of-comments notice.
 */
package com.landalin.cscecstudy.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landalin.cscecstudy.bean.NewsCommentPopupBean;
import com.landalin.mobilestudy.R;

import java.util.List;

public class StudyNewsCommentItemPopupAdapter extends BaseMultiItemQuickAdapter<NewsCommentPopupBean, BaseViewHolder> {

    public StudyNewsCommentItemPopupAdapter(List<NewsCommentPopupBean> data) {
        super(data);
        // The item's type value selects the layout: 0 for the top comment and 1 for a reply detail
        // row.
        addItemType(0, R.layout.study_news_comment_popup_item_top);
        addItemType(1, R.layout.study_news_comment_popup_item_detail);


        // Registers these views so taps on them go to the adapter's child click listener instead
        // of being handled here.
        addChildClickViewIds(R.id.tv_reply_user);
        addChildClickViewIds(R.id.tv_reply_num_other);
        addChildClickViewIds(R.id.tv_del_click_other);


    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsCommentPopupBean item) {
        switch (holder.getItemViewType()) {
            case 0:
                Glide.with(getContext())
                        .load(item.getStudyNewsCommentBean().getHeaderImage())
                        .into(((ImageView) holder.getView(R.id.iv_detail_avatar)));

                holder.setText(R.id.tv_name,item.getStudyNewsCommentBean().getUsername() );

                holder.setText(R.id.tv_comment_detail, item.getStudyNewsCommentBean().getContent());

                holder.setText(R.id.tv_comment_time, item.getStudyNewsCommentBean().getUpdateTime());

                holder.setText(R.id.tv_news_comment_like_count, "");
                CheckBox likeBox = holder.getView(R.id.cb_news_like_user);
                // The old listener is removed before unchecking. Otherwise resetting a recycled
                // box would fire the previous row's listener and change that row's count text.
                likeBox.setOnCheckedChangeListener(null);
                likeBox.setChecked(false);
                likeBox.setBackgroundResource(R.drawable.study_ic_good);
                dealOnClick(holder, 0);

                break;
            case 1:
                holder.setText(R.id.tv_comment_item, item.getStudyNewsCommentOtherBean().getContent());
                holder.setText(R.id.tv_comment_time, item.getStudyNewsCommentOtherBean().getUpdateTime());
                dealNoticeShow(holder);
                // Replies by the current user show "我" as the name and the delete link. All others
                // show the author's name with the delete link hidden.
                if (item.isMine()) {
                    holder.setText(R.id.tv_name, "我");
                    holder.getView(R.id.tv_del_click_other).setVisibility(View.VISIBLE);
                } else {
                    holder.setText(R.id.tv_name, item.getStudyNewsCommentOtherBean().getUsername());
                    holder.getView(R.id.tv_del_click_other).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_like_count, "");
                CheckBox likeOther = holder.getView(R.id.cb_like_other);
                likeOther.setOnCheckedChangeListener(null);
                likeOther.setChecked(false);
                likeOther.setBackgroundResource(R.drawable.study_ic_good);
                dealOnClick(holder, 1);
                break;
            default:
                break;
        }

    }

    /**
     * 处理点击
     */
    private void dealOnClick(BaseViewHolder helper, int type) {
        // Attaches a toggle listener to the like box for the given row type. Checking it shows the
        // checked icon and count "1", and unchecking clears the text. The state lives only in the
        // view, so rebinding the row returns it to unliked.
        if (type == 0) {
            final CheckBox checkBox = helper.getView(R.id.cb_news_like_user);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    TextView textView =  helper.getView(R.id.tv_news_comment_like_count);
                    if (isChecked) {
                        checkBox.setBackgroundResource(R.drawable.study_ic_good_checked);
                        textView.setText("1");
                    } else {
                        checkBox.setBackgroundResource(R.drawable.study_ic_good);
                        textView.setText("");
                    }

                }
            });
        } else {
            final CheckBox checkBox = helper.getView(R.id.cb_like_other);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    TextView textView =  helper.getView(R.id.tv_like_count);
                    if (isChecked) {
                        checkBox.setBackgroundResource(R.drawable.study_ic_good_checked);
                        textView.setText("1");
                    } else {
                        checkBox.setBackgroundResource(R.drawable.study_ic_good);
                        textView.setText("");
                    }

                }
            });
        }
    }

    /**
     * Compares the layout position to the last data index. With 5 items, position 4 shows the end
     * notice, and positions 0 to 3 hide it and show the separator line.
     */
    private void dealNoticeShow(BaseViewHolder helper) {
        if ((getData().size() - 1) == helper.getLayoutPosition()) {
            View view = helper.getView(R.id.tv_comment_show_off);
            view.setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_comment_show_off).setVisibility(View.GONE);
            helper.setVisible(R.id.v_item_line,true);
        }
    }
}
