/*
 * A dialog for searching the messages of one chat by keyword. It reads the chat id from its
 * arguments and the chat type from the host activity's intent. On Search, it builds an SQL query
 * for matching messages sent either way between the current user and that chat, and passes the
 * query to the host activity. On Cancel, it posts a FilterBean event. Either button then closes
 * the dialog, which is placed at the top right of the screen.
 */
package com.ef.frame.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.ef.frame.bean.FilterBean;
import com.ef.frame.bean.FilterNodeBean;
import com.ef.frame.filter.FilterInterface;
import com.ef.mobilemanager.R;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.ScreenUtils;
import com.pf.utilcode.util.SizeUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FilterMessageFragment extends DialogFragment implements
        View.OnClickListener {
    private static final String TAG = "FilterMessageFragment";
    private EditText etSerach;
    private Button butSearch;
    private Button butCannel;

    private ArrayList<FilterNodeBean> filterNodeBeans;
    private byte chatType = 0; // 0为个人，1为群聊
    private int chatId;

    /**
     * The id is also stored in the arguments so it survives recreation through the no-argument
     * constructor; initData reads it back from there.
     */
    public FilterMessageFragment(int chatid) {
        super();
        chatId = chatid;
        Bundle args = new Bundle();
        args.putInt("chatId", chatid);
        setArguments(args);
    }

    public FilterMessageFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置宽度
        getDialog().getWindow().setLayout(ScreenUtils.getScreenWidth() * 2 / 3,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.TOP | Gravity.RIGHT);
        getDialog().getWindow().getAttributes().verticalMargin= (float) SizeUtils.dp2px(50) / ScreenUtils.getScreenHeight();
        getDialog().setCanceledOnTouchOutside(true);

        getDialog().setCancelable(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ef_fragment_filter_message,
                container, false);
        etSerach = (EditText) view.findViewById(R.id.et_serach);
        butSearch = (Button) view.findViewById(R.id.but_search);
        butCannel = (Button) view.findViewById(R.id.but_cannel);
        butCannel.setOnClickListener(this);
        butSearch.setOnClickListener(this);
        initData();
        return view;
    }

    private void initData() {
        if (getArguments() != null) {
            chatId = getArguments().getInt("chatId");
        }
        // The chat type comes from the host intent's "chattype" byte extra and falls back to 0
        // when it is missing.
        if (getActivity().getIntent() != null) {
            chatType = getActivity().getIntent().getByteExtra("chattype",
                    (byte) 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.but_search) {
            // A blank or whitespace-only keyword shows a toast and builds no query. A keyword that
            // passes is used untrimmed, so " hi " matches with its spaces.
            if(etSerach.getText().toString().trim().equals("")){
                ToastUtil.showToast(getActivity().getApplicationContext(), "搜索关键字不能为空");
                return;
            }
            // 转义单引号，避免关键字破坏SQL语句
            String searchKey = etSerach.getText().toString().replace("'", "''");

            // Doubling quotes turns it's into it''s inside the LIKE literal. The two OR branches
            // select messages from the user to chatId and from chatId to the user, both with the
            // same toUserType.
            String sql="select * from Message where ( bodyString like '%"+searchKey+"%'  and "
                    +"toUserId="+chatId+" and fromUserId="+EnvironmentVariable.getProperty("chatUserId")+" and toUserType="+chatType+")"
                    +" " + " or ( bodyString like '%"+searchKey+"%'  and " + "toUserId="+EnvironmentVariable.getProperty("chatUserId")
                    +" and fromUserId="+chatId+" and toUserType="+chatType+") ";

            ((FilterInterface) getActivity()).beginFilter(sql);
            dismiss();
        } else if (v.getId() == R.id.but_cannel) {
            // Type 0 on the posted FilterBean signals cancellation to any EventBus subscribers.
            FilterBean filterBean = new FilterBean();
            filterBean.type = 0;
            EventBus.getDefault().post(filterBean);// 取消
            dismiss();
        }
    }

}
