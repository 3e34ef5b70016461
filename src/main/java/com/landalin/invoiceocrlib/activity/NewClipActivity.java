/*
 * Creates a new named clip: a name field, with the keyboard forced open on entry and a save button
 * enabled only while the field has text. On save the clip table is queried for the exact name; a
 * match shows a toast and keeps the screen open, otherwise a new InvoiceClipBean is stored under
 * an id taken from the current time. Both save and back hide the keyboard before the screen
 * closes.
 */
package com.landalin.invoiceocrlib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.landalin.invoiceocrlib.R;
import com.landalin.invoiceocrlib.bean.InvoiceClipBean;
import com.landalin.invoiceocrlib.greendao.DaoSessionUtil;
import com.landalin.invoiceocrlib.greendao.InvoiceClipBeanDao;
import com.pf.utilcode.util.KeyboardUtils;
import com.pf.utilcode.util.TimeUtils;
import com.pf.utilcode.util.ToastUtils;

import java.util.List;

/**
 * Description: <br>
 * 添加新粘贴袋
 */
public class NewClipActivity extends InvoiceBaseActivity implements View.OnClickListener {

    private ImageView ivBack;
    private TextView tvTitle;
    private EditText etClipName;
    private Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_clip);

        initView();

        // 调出键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED raises the keyboard at once, without the user having to tap the name field
        // first.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NewClipActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.invoice_add_clip);

        etClipName = findViewById(R.id.et_clip_name);

        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(this);
        // Starts disabled so an empty name cannot be saved; the text watcher below turns it on
        // once text appears.
        btnSave.setEnabled(false);

        etClipName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness is checked, so a name made only of spaces still enables the
                // button.
                if (!"".equals(s.toString())) {
                    btnSave.setEnabled(true);
                } else {
                    btnSave.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            // The keyboard was forced open in onCreate, so it is hidden explicitly rather than
            // left up after the screen closes.
            KeyboardUtils.hideSoftInput(etClipName);
            finish();
        } else if (i == R.id.btn_save) {
            InvoiceClipBeanDao invoiceClipBeanDao = DaoSessionUtil.getInstance(NewClipActivity.this).getInvoiceClipBeanDao();
            // Exact, case-sensitive match on the untrimmed name, so "Travel" and "Travel " count
            // as different clips.
            List<InvoiceClipBean> list = invoiceClipBeanDao.queryBuilder().where(InvoiceClipBeanDao.Properties.ClipName.eq(etClipName.getText().toString())).list();
            if (list != null && list.size() > 0) {
                // 存在相同名称的粘贴袋
                ToastUtils.showShort(R.string.invoice_clip_name_exist);
                return;
            }

            // 保存粘贴袋信息
            InvoiceClipBean invoiceClipBean = new InvoiceClipBean();
            // The clip id is the current time in milliseconds as a decimal string.
            invoiceClipBean.setClipId(TimeUtils.getNowMills() + "");
            invoiceClipBean.setClipName(etClipName.getText().toString());
            // insertOrReplace overwrites any row that already has the same key instead of failing.
            invoiceClipBeanDao.insertOrReplace(invoiceClipBean);

            KeyboardUtils.hideSoftInput(etClipName);

            finish();
        }
    }


}
