/*
 * Resource library tab with four tag checkboxes, a search box and an animated total of resource
 * files. On view creation it wires the search box and requests the count from the server. Pressing
 * the search key checks the text and the chosen tags, then opens the result screen with the text,
 * the tags joined by commas and whether the fourth box is ticked. onVisible sets a transparent
 * status bar with light icons each time the tab is shown.
 */
package com.landalin.cscecstudy.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ef.common.http.retrofit.RxHelper;
import com.ef.frame.baseui.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.landalin.cscecstudy.activity.CStudySearchActivity;
import com.landalin.cscecstudy.activity.CsStudySearchResultActivity;
import com.landalin.cscecstudy.http.CStudyAPIService;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.view.CsSearchView;
import com.landalin.cscecstudy.view.ScrollingDigitalAnimation;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.KeyboardUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ALROVIOResLibFragment extends BaseFragment implements View.OnClickListener {

    private CheckBox checkbox1;
    private CheckBox checkbox2;
    private CheckBox checkbox3;
    private CheckBox checkbox4;

    private ScrollingDigitalAnimation tvResourceCount;


    private CsSearchView cssearchview;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.cstudy_fragment_res_lib, null);
        initView(mView);
        // The count request runs on every view creation, so a recreated view reloads the total.
        loadResourceCount();
        return mView;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
    }

    private void initView(View view) {
        checkbox1 = view.findViewById(R.id.checkbox1);
        checkbox2 = view.findViewById(R.id.checkbox2);
        checkbox3 = view.findViewById(R.id.checkbox3);
        checkbox4 = view.findViewById(R.id.checkbox4);

        tvResourceCount = view.findViewById(R.id.tv_resource_count);

        cssearchview = view.findViewById(R.id.cssearchview);
        cssearchview.getEtSearch().setHint(R.string.cstudy_search_res_lib);
        cssearchview.getEtSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every branch returns false, so the action is never reported as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String checkBoxList = getCheckBoxList();
                    // The text check does not trim, so text of spaces alone passes, while the tag
                    // string is checked with trimming; with no box ticked getCheckBoxList returns
                    // an empty string and this toast appears.
                    if (StringUtils.isEmpty(cssearchview.getEtSearch().getText().toString())){
                        ToastUtils.showShort("搜索内容不能为空");
                        return false;

                    }
                    if(StringUtils.isTrimEmpty(checkBoxList)){
                        ToastUtils.showShort("请至少选择一个标签");
                        return false;

                    }

                    KeyboardUtils.hideSoftInput(cssearchview.getEtSearch());
                    // The query is read before the box is cleared, so the search keeps the typed
                    // text while the field resets for the next search.
                    String searchText = cssearchview.getEtSearch().getText().toString();
                    cssearchview.getEtSearch().setText("");
                    CsStudySearchResultActivity.start(_mActivity,searchText,checkBoxList,checkbox4.isChecked());
                }
                return false;
            }
        });
    }

    /**
     * Builds the tag string from a fresh list on every call, always in the order flfg, bzgf, zdwj,
     * kj.
     */
    public String getCheckBoxList(){

        List<String> mList = new ArrayList<>();

        if(checkbox1.isChecked()){
            mList.add("flfg");
        }else {
            mList.remove("flfg");
        }
        if(checkbox2.isChecked()){
            mList.add("bzgf");
        }else{
            mList.remove("bzgf");
        }
        if(checkbox3.isChecked()){
            mList.add("zdwj");
        }else {
            mList.remove("zdwj");
        }
        if(checkbox4.isChecked()){
            mList.add("kj");
        }else {
            mList.remove("kj");
        }

        // comma-separated tags without the surrounding brackets
        String pContent = mList.toString().replace(" ","");
        // With boxes 1 and 3 ticked: "[flfg, zdwj]" becomes "[flfg,zdwj]" and then "flfg,zdwj";
        // with none ticked, "[]" becomes an empty string.
        String content = pContent.substring(1,pContent.length() - 1);

        return content;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the ll_search id is handled and opens the search screen; other clicks do nothing.
        if (i == R.id.ll_search) {
            CStudySearchActivity.start(getActivity());

        }
    }

    private void loadResourceCount(){
        CStudyRetrofitManager.getInstance().getRetrofit().create(CStudyAPIService.class)
                .resourcesFileCount()
                .compose(RxHelper.<String>io_main())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String responseBody) throws Exception{
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // optInt returns 0 for a missing key, so a body without code counts as
                        // success and a body without allcount shows 0.
                        if(jsonObject.optInt("code") == 0){
                            int allcount = jsonObject.optInt("allcount");
                            tvResourceCount.setDuration(1000L);
                            tvResourceCount.setNumberString(allcount + "");
                        }

                    }
                }, new Consumer<Throwable>() {
                    // A failed request leaves the count display unchanged, and a malformed body
                    // that makes JSONObject throw in the success consumer is passed by RxJava to
                    // this consumer as well.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
