/*
 * Shows a feedback form with a title and two text fields. The submit handler requires both fields
 * to be non-empty, showing a toast for the first empty one. It then shows a success toast and
 * finishes the host activity, and the entered text is used only for the emptiness checks.
 */
package com.jaltatec.alrovio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ef.frame.baseui.BaseFragment;
import com.ef.liveapp.R;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;

@Deprecated
public class FeedbackFragment extends BaseFragment {

    private Button btSubmit;
    private EditText etYj;
    private EditText etDh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated with no parent, so the returned view is not attached to any
        // container here.
        View view = inflater.inflate(R.layout.fragment_feedback, null);
        btSubmit = (Button) view.findViewById(R.id.bt_submit);
        etYj = (EditText) view.findViewById(R.id.et_yj);
        etDh = (EditText) view.findViewById(R.id.et_dh);

        TextView textView = (TextView) view.findViewById(com.pm.app.R.id.tv_title);
        textView.setText("意见反馈");
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The opinion field is checked before the contact field, so each tap shows at most
                // one prompt.
                if (StringUtils.isEmpty(etYj.getText())) {
                    ToastUtils.showShort("请输入您的意见或建议");
                    return;
                }
                if (StringUtils.isEmpty(etDh.getText())) {
                    ToastUtils.showShort("请输入您的联系方式");
                    return;
                }
                ToastUtils.showShort("提交成功");
                getActivity().finish();
            }
        });
        return view;
    }
}
