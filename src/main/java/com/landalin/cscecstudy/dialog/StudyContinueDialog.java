/*
 * Bottom-anchored dialog that shows a title and subtitle from a CStudyContinueHintBean, with
 * continue and close buttons that both dismiss it. onCreate sets the content view before looking
 * up views, then sizes the card to nine tenths of the screen width and fills the texts from the
 * bean.
 */
package com.landalin.cscecstudy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.landalin.cscecstudy.bean.CStudyContinueHintBean;
import com.landalin.mobilestudy.R;

public class StudyContinueDialog extends Dialog implements View.OnClickListener{

    private CardView mLayout;
    private TextView tvTitle;
    private TextView tvSubTitle;
    private TextView tvContinue;
    private ImageView ivClose;
    private CStudyContinueHintBean bean;

    /**
     * The bean is only stored here and is read without a null check in onCreate, so it must be
     * non-null when the dialog is first shown.
     */
    public StudyContinueDialog(@NonNull Context context, CStudyContinueHintBean bean) {
        super(context, R.style.common_dialog_default);
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cstudy_dialog_continue);
        initView();
        initData();
    }

    private void initView(){
        mLayout = findViewById(R.id.root_view);
        tvTitle = findViewById(R.id.tv_title);
        tvSubTitle = findViewById(R.id.tv_subtitle);
        tvContinue = findViewById(R.id.tv_continue);
        ivClose = findViewById(R.id.iv_close);

        final DisplayMetrics d = new DisplayMetrics();
        Window window = this.getWindow();
        window.getWindowManager().getDefaultDisplay().getMetrics(d);

        window.setGravity(Gravity.BOTTOM);
        ViewGroup.LayoutParams lp = mLayout.getLayoutParams();
        // A 1080px-wide display gives a card width of 972px; the params object is changed in
        // place, so the width takes effect when the card is laid out.
        lp.width = (int) (d.widthPixels * 0.9);

        tvContinue.setOnClickListener(this);
        ivClose.setOnClickListener(this);

    }

    private void initData(){
        tvTitle.setText(bean.getTitle());
        tvSubTitle.setText(bean.getSubTitle());
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Continue and close both only dismiss; any other id is ignored.
        if (i == R.id.tv_continue) {
            dismiss();

        } else if (i == R.id.iv_close) {
            dismiss();

        }
    }


}
