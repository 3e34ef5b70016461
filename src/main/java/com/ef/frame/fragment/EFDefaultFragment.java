/*
 * A placeholder page that shows its stub caption and position, and whose buttons jump to other
 * tabs in the hosting activity. Every lifecycle callback logs under a tag that onAttach extends
 * with the caption, hash code and position, which makes it easy to trace pages as a ViewPager
 * creates and destroys them. The arguments must hold a "stubObject" before attach; newInstance and
 * the pager adapter both provide one.
 */
package com.ef.frame.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.core.xml.StubObject;
import com.ef.frame.activity.EFAppAccountActivity;
import com.ef.frame.activity.EFAppAccountMainActivityInterface;
import com.ef.frame.baseui.EFFragment;
import com.ef.frame.utils.EFFrameUtils;
import com.ef.frame.xmlparse.EFRegistry;
import com.ef.mobilemanager.R;

/**
 * 当无法根据viewType得到实例化的Fragment时,创建此默认的Fragment显示界面
 */
public class EFDefaultFragment extends EFFragment implements View.OnClickListener {
    private int position;
    private static final String ARG_POSITION = "position";
    private StubObject stubObject;
    private String TAG = "EFDefaultFragment";//Log日志输出

    /**
     * Builds the page with the same argument keys the pager adapter uses, so both creation paths
     * feed onAttach and onCreate alike.
     */
    public static EFDefaultFragment newInstance(int position, StubObject stubObject) {
        EFDefaultFragment f = new EFDefaultFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        b.putSerializable("stubObject", stubObject);
        f.setArguments(b);
        return f;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("--", TAG + "_" + hashCode() + "------setUserVisibleHint--isVisibleToUser:" + isVisibleToUser + "--viewPager中的fragment显示隐藏时调用");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        StubObject stubObject = (StubObject) getArguments().getSerializable("stubObject");
        // For example, caption "News", hash code 12345 and position 2 give the tag
        // "EFDefaultFragment_News_12345-2".
        TAG = TAG + "_" + stubObject.getCaption() + "_" + hashCode() + "-" + getArguments().getInt("position");
        Log.i("--", TAG + "------onAttach：");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("--", TAG + "------onCreate:" + savedInstanceState);
        // position and stubObject are copied into fields here because onCreateView uses them to
        // fill the caption text.
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = getArguments().getInt(ARG_POSITION);
            stubObject = (StubObject) bundle.getSerializable("stubObject");

        }

        getActivity();

        //获取此Fragment的父Fragment
        getParentFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("--", TAG + "------onCreateView");
        View view = inflater.inflate(R.layout.ef_fragment_test, container, false);

        ((TextView) view.findViewById(R.id.tv_caption)).setText(stubObject.getCaption() + "_" + position);
        view.findViewById(R.id.goto1_1).setOnClickListener(this);
        view.findViewById(R.id.goto2_2).setOnClickListener(this);
        view.findViewById(R.id.button_yyh).setOnClickListener(this);
        view.findViewById(R.id.button_yl).setOnClickListener(this);
        view.findViewById(R.id.button_yyh_activity).setOnClickListener(this);
        return view;
    }

    /**
     * Navigation works only when the host activity implements EFAppAccountMainActivityInterface;
     * otherwise the tab buttons do nothing. The first two buttons use fixed tab and sub-page
     * pairs, (1,1) and (2,2).
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.goto1_1) {
            FragmentActivity activity = getActivity();
            if (activity instanceof EFAppAccountMainActivityInterface) {
                ((EFAppAccountMainActivityInterface) activity).gotoFragment(1, 1);
            }
        } else if (id == R.id.goto2_2) {
            FragmentActivity activity = getActivity();
            if (activity instanceof EFAppAccountMainActivityInterface) {
                ((EFAppAccountMainActivityInterface) activity).gotoFragment(2, 2);
            }
        } else if (id == R.id.button_yyh) {
            FragmentActivity activity = getActivity();
            if (activity instanceof EFAppAccountMainActivityInterface) {
                // The registry maps a key to a pair of indexes, and the first two entries are
                // passed as the tab and the sub-page.
                int[] indexs = EFRegistry.getFragmentPositions("yingYongHao");
                ((EFAppAccountMainActivityInterface) activity).gotoFragment(indexs[0], indexs[1]);
            }
        } else if (id == R.id.button_yl) {
            FragmentActivity activity = getActivity();
            if (activity instanceof EFAppAccountMainActivityInterface) {
                int[] indexs = EFRegistry.getFragmentPositions("yuLe");
                ((EFAppAccountMainActivityInterface) activity).gotoFragment(indexs[0], indexs[1]);
            }
        } else if (id == R.id.button_yyh_activity) {

            // Unlike the other buttons, this one opens a new activity with no extras instead of
            // switching tabs.
            EFFrameUtils.pushActivity(EFAppAccountActivity.class, null);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i("--", TAG + "------onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i("--", TAG + "------onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("--", TAG + "------onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("--", TAG + "------onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("--", TAG + "------onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("--", TAG + "------onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("--", TAG + "------onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i("--", TAG + "------onDetach");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The marker entry is added before logging, so the logged bundle shows it next to the
        // framework's saved state.
        outState.putString("test", "测试onSaveInstanceState");
        Log.i("--", TAG + "------onSaveInstanceState--outState:" + outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.i("--", TAG + "------onViewStateRestored--savedInstanceState:" + savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("--", TAG + "------onHiddenChanged--hidden:" + hidden + "--hide，show时调用此生命周期");
    }
}
