/*
 * Lets the user rename one invoice clip stored in the local greenDAO database. start passes the
 * clip id, and onCreate builds the views, opens the keyboard, then has initData load the record
 * and show its name with the cursor at the end. Saving looks up records that already carry the
 * typed name and rejects the name when one exists, unless the typed name equals this clip's
 * current name. Otherwise the new name is written back with insertOrReplace and the screen closes.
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
import com.pf.utilcode.util.ToastUtils;

import java.util.List;

public class EditClipNameActivity extends InvoiceBaseActivity implements View.OnClickListener{

    private ImageView ivBack;
    private TextView tvTitle;
    private EditText etClipName;
    private Button btnSave;
    /**
     * The record loaded in initData; saving changes this same object and writes it back.
     */
    private InvoiceClipBean invoiceClipBean;
    private InvoiceClipBeanDao invoiceClipBeanDao;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_clip);
        initView();
        // Forces the soft keyboard open when the screen appears. Saving and the back icon hide it
        // again before finishing.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
        initData();
    }

    /**
     * The id travels as a String extra under "clipId", the key initData reads and hands to load.
     */
    public static void start(Context context, String clipId) {
        Intent intent = new Intent(context, EditClipNameActivity.class);
        intent.putExtra("clipId", clipId);
        context.startActivity(intent);
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.invoice_rename_clip);
        etClipName = findViewById(R.id.et_clip_name);
        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(this);
        // Enabled from the start because initData fills in the existing name; the watcher below
        // disables it whenever the field is emptied, so the button cannot save a blank name.
        btnSave.setEnabled(true);
        etClipName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text counts, including whitespace only.
                if (!"".equals(s.toString())) {
                    btnSave.setEnabled(true);
                } else {
                    btnSave.setEnabled(false);
                }
            }
        });
    }

    private void initData() {
        invoiceClipBeanDao = DaoSessionUtil.getInstance(this).getInvoiceClipBeanDao();
        String clipId = getIntent().getStringExtra("clipId");
        // The id must name a stored clip, because its name is read on the next line.
        invoiceClipBean = invoiceClipBeanDao.load(clipId);
        etClipName.setText(invoiceClipBean.getClipName());
        // Places the cursor after the last character so typing extends the current name.
        etClipName.setSelection(etClipName.getText().length());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            KeyboardUtils.hideSoftInput(etClipName);
            finish();
        } else if (id == R.id.btn_save) {
            // Exact-match query on the typed name. Example: renaming "A" to "B" while another clip
            // is named "B" returns that clip; its name "B" differs from "A", so the toast stops
            // the save. Saving "A" unchanged matches this clip itself and goes through.
            List<InvoiceClipBean> invoiceClipBeanList = invoiceClipBeanDao.queryBuilder().where(InvoiceClipBeanDao.Properties.ClipName.eq(etClipName.getText().toString()))
                    .list();
            if (invoiceClipBeanList != null && invoiceClipBeanList.size() > 0 &&
                    !invoiceClipBeanList.get(0).getClipName().equals(invoiceClipBean.getClipName())) {
                ToastUtils.showShort(R.string.invoice_clip_name_exist);
                return;
            }
            invoiceClipBean.setClipName(etClipName.getText().toString());
            // The bean keeps the key it was loaded with, so this replaces the existing row rather
            // than adding one.
            invoiceClipBeanDao.insertOrReplace(invoiceClipBean);
            // Hides the keyboard that onCreate forced open, before the activity goes away.
            KeyboardUtils.hideSoftInput(etClipName);
            finish();
        }
    }
}
