/*
 * Lets the user search places by keyword and returns the chosen place's coordinates to the caller.
 * Each edit of the search box, and each pull-to-refresh, sends a Baidu suggestion query. The
 * asynchronous listener rebuilds poiList from the response and has PoiAdapter redraw. Tapping a
 * row puts that row's latitude and longitude into the result intent as "lat" and "lng" and closes
 * the screen. The SuggestionSearch instance is created in onCreate and destroyed in onDestroy.
 */
package com.ef.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.ef.chat.R;
import com.ef.chat.adapter.PoiAdapter;
import com.ef.chat.model.PoiLocation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.utilcode.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationActivity extends BaseChatActivity implements AdapterView.OnItemClickListener {

    private ListView lv;
    private AutoCompleteTextView etSearch;
    private SmartRefreshLayout smartRefreshLayout;
    private PoiAdapter adapter;
    private ArrayList<PoiLocation> poiList;
    private SuggestionSearch suggestionSearch ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_location);

        suggestionSearch = SuggestionSearch.newInstance();
        // The listener field is already set at this point, because field initializers run when the
        // activity object is built, before onCreate.
        suggestionSearch.setOnGetSuggestionResultListener(listener);
        init();
    }

    @Override
    protected void setStatusBarFontColor() {
        StatusBarUtil.setLightMode(this);
    }

    OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult res) {
            // The list is refilled in place rather than replaced, because the adapter holds this
            // same ArrayList. A null or empty response therefore leaves an empty list on screen.
            poiList.clear();

            // 获取在线建议检索结果
            if (res != null && res.getAllSuggestions().size() > 0) {
                String keyword = "";
                String city = "";
                String latlng ="";
                String tp="";

                List<SuggestionResult.SuggestionInfo> suggestionInfoList = res.getAllSuggestions();
                for(int i=0;i<suggestionInfoList.size();i++){
                    SuggestionResult.SuggestionInfo info = suggestionInfoList.get(i);
                    keyword = info.getKey();
                    city = (info.getCity()+info.getDistrict());
                    LatLng pt = info.getPt();

                    // Suggestions without a point are dropped, so every row in poiList has
                    // coordinates for onItemClick to return.
                    if(pt==null){
                        continue;
                    }

                    double lat = pt.latitude;
                    double lng = pt.longitude;
                    String address= info.getDistrict();

                    PoiLocation poiLocation = new PoiLocation();
                    if(!TextUtils.isEmpty(keyword))
                        poiLocation.setTitle(keyword);

                    // The address is set only when the combined text is non-empty; otherwise
                    // PoiLocation keeps its default address.
                    if(!TextUtils.isEmpty(address+city))
                        poiLocation.setAddress(address+city);

                    poiLocation.setLatitude(lat);
                    poiLocation.setLongitude(lng);

                    poiList.add(poiLocation);

                    latlng = pt.toString();

                    // tp builds a single-line summary of every kept suggestion, and it is used
                    // only by the log call below.
                    tp = tp + ",name="+keyword+",address="+address+city+",point="+latlng;

                }

                Log.e("onGetInputtips","tp="+tp+",currentThread="+Thread.currentThread().getName());
            }

            // This runs for empty results too, so stale rows disappear and the refresh spinner
            // always stops.
            adapter.notifyDataSetChanged();
            smartRefreshLayout.finishRefresh();
        }
    };


    private void init() {

        lv = (ListView) findViewById(R.id.lv_poi);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        poiList = new ArrayList<>();
        // The adapter and this activity share the poiList reference, and notifyDataSetChanged is
        // what makes changes visible.
        adapter = new PoiAdapter(this, poiList,"search");
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

        smartRefreshLayout.setEnableLoadMore(true);//开启加载
        smartRefreshLayout.setEnableRefresh(true);//开启刷新

        //刷新与加载监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {

                //模拟网络请求
                lv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载完成
                        refreshLayout.finishLoadMore();

                        Toast.makeText(SearchLocationActivity.this, R.string.wrchatview_not_have_more_data, Toast.LENGTH_LONG).show();
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                //模拟网络请求
                lv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Despite the local name, this is the current search text, re-sent as a
                        // fresh query.
                        String city = etSearch.getText().toString();
                        inputTips(city);

                        // finishRefresh also runs in the result listener, so the spinner stops
                        // whether or not a response comes back.
                        smartRefreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });


        // Looking up etSearch after the refresh listener is registered works, because that
        // listener reads it only inside its delayed runnable.
        etSearch = (AutoCompleteTextView) findViewById(R.id.et_search);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit sends a new request, including clearing the box. Responses arrive
                // asynchronously in listener, which replaces the list each time.
                inputTips(editable.toString());
            }
        });
    }

    /**
     * Builds a keyword query biased toward a fixed city; the result is delivered to listener, not
     * returned here.
     */
    private void inputTips(String text) {
        /**
         * 使用城市内请求
         *
         * @param option 设置请求参数
         * @return 是否请求成功，true表示请求成功，false表示失败
         */
        suggestionSearch.requestSuggestion((new SuggestionSearchOption())
                .city("济南")//给用户输入的区域
                .citylimit(false)//用户输入区域是否返回 true 只返回所给区域的结果
                .keyword(text));
    }


    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_search_cancel) {
            // Both exits report RESULT_OK without "lat" or "lng" extras, which the caller can use
            // to tell a cancel from a pick.
            setResult(RESULT_OK);
            finish();

        } else if (id == com.ef.mobilecomps.R.id.backButton) {
            setResult(RESULT_OK);
            finish();

        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent1 = new Intent();
        // The position indexes poiList directly, since that list is what the adapter displays.
        double locLati = poiList.get(position).getLatitude();
        double locLongti = poiList.get(position).getLongitude();
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", locLati);
        bundle.putDouble("lng", locLongti);
        // Only the coordinates go back to the caller; the title and address stay behind.
        intent1.putExtras(bundle);
        this.setResult(RESULT_OK, intent1);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the suggestion search created in onCreate.
        suggestionSearch.destroy();
    }

}
