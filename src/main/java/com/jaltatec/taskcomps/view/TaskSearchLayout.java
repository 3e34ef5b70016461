/*
 * Compound search bar that inflates a data-bound layout into itself and lets the user expand or
 * collapse a lower group of fields. A tap on the search button, or the keyboard's search action in
 * any of the four inputs, is sent to one registered listener. Callers read the typed values
 * through the EditText getters and register that listener with setOnSearchListener. If no listener
 * is set, a search does nothing, apart from hiding the keyboard when it came from the keyboard.
 */
package com.jaltatec.taskcomps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.databinding.TaskViewBillSearchLayoutBinding;
import com.pf.utilcode.util.KeyboardUtils;

/**
 * 任务表单搜索布局
 *
 */

public class TaskSearchLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Created in initView during construction, and every other method assumes it is non-null.
     */
    private TaskViewBillSearchLayoutBinding searchLayoutBinding;


    public TaskSearchLayout(Context context) {
        // Delegates so that creation from code and inflation from XML both reach initView.
        this(context,null);
    }

    public TaskSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout and
        // the binding's root is not added again.
        searchLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.task_view_bill_search_layout, this, true);
        searchLayoutBinding.llExpand.setOnClickListener(this);
        searchLayoutBinding.tvSearch.setOnClickListener(this);
        //给软键盘赋值事件
        searchLayoutBinding.etSearchBillNumber.setOnEditorActionListener(onEditorActionListener);
        searchLayoutBinding.etSearch.setOnEditorActionListener(onEditorActionListener);
        searchLayoutBinding.etMinNum.setOnEditorActionListener(onEditorActionListener);
        searchLayoutBinding.etMaxNum.setOnEditorActionListener(onEditorActionListener);

    }

    @Override
    public void onClick(View v) {
        // Only llExpand and tvSearch are registered with this listener, so comparing ids tells the
        // two taps apart.
        if (v.getId() == searchLayoutBinding.llExpand.getId()) {
            // When the section is visible it is hidden with a down arrow, and in any other state
            // it is shown with an up arrow, so the arrow shows what the next tap will do.
            if (searchLayoutBinding.llBottom.getVisibility() == View.VISIBLE) {
                searchLayoutBinding.llBottom.setVisibility(View.GONE);
                searchLayoutBinding.ivSearchExpand.setBackground(getResources().getDrawable(R.drawable.task_ic_arrow_double_down));
            } else {
                searchLayoutBinding.llBottom.setVisibility(View.VISIBLE);
                searchLayoutBinding.ivSearchExpand.setBackground(getResources().getDrawable(R.drawable.task_ic_arrow_double_up));
            }

        } else if (v.getId() == searchLayoutBinding.tvSearch.getId()) {
            if (onSearchListener != null) {
                onSearchListener.onSearchClick();
            }
        }
    }

    /**
     * Field initializers run right after super(), before initView, so this listener is already
     * non-null when initView hands it to the four inputs.
     */
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action is consumed (returns true), while other actions return false
            // so the default editor handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(v);
                if (onSearchListener != null) {
                    onSearchListener.onSearchClick();
                }
                return true;
            }
            return false;
        }
    };

    public EditText getSearchEt() {
        return searchLayoutBinding.etSearch;
    }

    public EditText getMinnumEt() {
        return searchLayoutBinding.etMinNum;
    }

    public EditText getMaxNumEt() {
        return searchLayoutBinding.etMaxNum;
    }

    public EditText getBillNumberEt() {
        return searchLayoutBinding.etSearchBillNumber;
    }

    /**
     * Null until setOnSearchListener is called, which is why both search paths check it.
     */
    private TaskSearchLayout.onSearchListener onSearchListener;

    public interface onSearchListener {
        void onSearchClick();
    }

    public void setOnSearchListener(TaskSearchLayout.onSearchListener listener) {
        this.onSearchListener = listener;
    }

}
