/*
 * Lists members being added to a study organization, showing each member's full name, a short
 * avatar text, and an optional admin role label.
 */
package com.landalin.cscecstudy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landalin.cscecexam.utils.StudyUtils;
import com.landalin.cscecstudy.bean.StudyOrganizationAddMemberBean;
import com.landalin.mobilestudy.R;

public class StudyCreateStudyOrganizationAdapter extends BaseQuickAdapter<StudyOrganizationAddMemberBean, BaseViewHolder> {
    /**
     * 为 1 时显示成员的管理员角色（首位为主管理员，其余为学习管理员），其它值不显示
     */
    private int type;

    /**
     * No initial list is passed. The caller supplies both the layout and the data.
     */
    public StudyCreateStudyOrganizationAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyOrganizationAddMemberBean item) {
        helper.setText(R.id.tv_full_name, item.getName());
        // The avatar view shows the two-character form of the name that StudyUtils.getTwoChars
        // returns.
        helper.setText(R.id.tv_name, StudyUtils.getTwoChars(item.getName()));
        if (type == 1) {
            // The role depends on the row's adapter position, not on the member. Reordering the
            // list therefore moves the "主管理员" label to whoever is first.
            if (helper.getAdapterPosition() == 0) {
                helper.setText(R.id.tv_type, "主管理员");
            } else {
                helper.setText(R.id.tv_type, "学习管理员");
            }
        } else {
            helper.setText(R.id.tv_type, "");
        }
    }
}
