/*
 * A LinearLayout that, on every construction path, sets match-parent width, wrap-content height
 * and centered gravity on itself, then inflates the check-mode action layout as its own children.
 */
package com.ef.chat.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ef.chat.R;

public class CheckModeActionView extends LinearLayout  implements View.OnClickListener {
    /**
     * 上下文对象
     */
    private Context mContext;
    /**
     * 打气筒
     */
    private LayoutInflater inflater;
    private View rootView;

    public CheckModeActionView(Context context) {
        // Both shorter constructors chain to the three-argument one, so initView runs exactly once
        // for any construction path.
        this(context, null);
    }

    public CheckModeActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckModeActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        mContext = context;
        initView(context);

    }

    private void initView(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        // The inflater comes from the context passed in, the same one stored in mContext.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the layout's views become children of this view, and the returned
        // rootView is this view itself.
        rootView = inflater.inflate(R.layout.wechatview_layout_check_mode_action,this,true);
    }

    @Override
    public void onClick(View v) {
        // Compares against the enter button's id from the inflated layout.
        if (v.getId() == R.id.button_enter) {

        }

    }
}
