/*
 * Edits one locally stored study organization, picked by the name passed in the "name" extra.
 * Organizations live as a JSON array under the "orgList" property. onCreate parses that array and
 * keeps the entry whose name matches, and initView shows that entry's name and area. Both the
 * delete button and the rename dialog write the whole array back to "orgList" and set RESULT_OK so
 * the opener can reload its list.
 */
package com.landalin.cscecstudy.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ef.base.PmBaseActivity;
import com.jaltatec.constant.EnvironmentVariable;
import com.landalin.cscecstudy.bean.StudyOrganizationBean;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

/**
 * Description:学习组织信息
 */
public class StudyContactsEditActivity extends PmBaseActivity {

    private TextView title, tv_name, tv_address, tv_delete;
    private LinearLayout ll_name, ll_address;
    private List<StudyOrganizationBean> mStudyOrganizationBeans; //本地组织信息列表
    private StudyOrganizationBean mStudyOrganizationBean; //本次进入的学习组织信息
    private String mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.study_activity_contacts_edit);
        mName = getIntent().getStringExtra("name");

        mStudyOrganizationBeans = JSON.parseArray(EnvironmentVariable.getProperty("orgList", ""), StudyOrganizationBean.class);
        // Matching is by name, so with duplicate names the last match wins here, while delete and
        // rename below act on every match.
        for (int i = 0; i < mStudyOrganizationBeans.size(); i++) {
            if (mStudyOrganizationBeans.get(i).getOrganizationName().equals(mName)) {
                mStudyOrganizationBean = mStudyOrganizationBeans.get(i);
            }
        }
        //初始化组件
        initView();
    }

    private void initView() {
        title = findViewById(R.id.tv_title);
        ll_name = findViewById(R.id.ll_name);
        tv_name = findViewById(R.id.tv_name);
        ll_address = findViewById(R.id.ll_address);
        tv_address = findViewById(R.id.tv_address);
        tv_delete = findViewById(R.id.tv_delete);

        title.setText("设置");
        // Relies on onCreate having found a matching entry; the name and area shown come from that
        // entry.
        tv_name.setText(mStudyOrganizationBean.getOrganizationName());
        tv_address.setText(mStudyOrganizationBean.getOrgArea());

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Walking backwards lets remove(i) run without shifting entries not yet visited,
                // so every entry with this name goes. For matches at 1 and 2, index 2 is removed
                // first and index 1 is still valid.
                for (int i = mStudyOrganizationBeans.size() - 1; i >= 0; i--) {

                    if (mStudyOrganizationBeans.get(i).getOrganizationName().equals(mName))
                        mStudyOrganizationBeans.remove(i);


                }
                // The whole list is written back, so other screens reading "orgList" see the
                // deletion.
                EnvironmentVariable.setProperty("orgList", JSON.toJSONString(mStudyOrganizationBeans));

                // RESULT_OK lets the caller refresh; finish closes the screen because the
                // organization no longer exists.
                setResult(RESULT_OK);
                finish();
            }
        });

        ll_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateName();
            }
        });
    }

    private void updateName() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setTitle("修改学习组织名称")
                .setPlaceholder("在此输入学习组织名称")
                .setDefaultText(mStudyOrganizationBean.getOrganizationName())
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        // Only an empty entry is rejected here; any non-empty text is accepted.
                        if (StringUtils.isEmpty(text.toString())) {
                            ToastUtils.showShort("学习组织名称不少于三个字");
                            return;
                        } else {
                            tv_name.setText(text.toString());
                            for (int i = 0; i < mStudyOrganizationBeans.size(); i++) {
                                // Every entry with the old name is renamed, including the one on
                                // screen, since mStudyOrganizationBean is one of these list
                                // objects.
                                if (mStudyOrganizationBeans.get(i).getOrganizationName().equals(mName))
                                    mStudyOrganizationBeans.get(i).setOrganizationName(text.toString());
                            }
                            // The member and manager lists are kept under the name, so they move to the new name.
                            EnvironmentVariable.setProperty(text + "members", EnvironmentVariable.getProperty(mName + "members"));
                            EnvironmentVariable.setProperty(text + "manager", EnvironmentVariable.getProperty(mName + "manager"));
                            // 后续的改名和删除按新名称匹配
                            mName = text.toString();
                            // Saved after the keyed data has moved, so the list and the per-name
                            // members and manager entries all use the new name.
                            EnvironmentVariable.setProperty("orgList", JSON.toJSONString(mStudyOrganizationBeans));

                            // The result is set without finishing, so the caller sees RESULT_OK
                            // once the user later leaves this screen.
                            setResult(RESULT_OK);

                            dialog.dismiss();
                        }
                    }
                })
                .create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show();
    }
}
