/*
 * Shows locally stored downloads in a list, with search, pull-to-refresh and a long-press
 * selection mode for bulk deletion. The "type" argument decides both the adapter (initAdapter) and
 * the data source (loadData), so both must agree on the same two values, "video" and "file". Each
 * row's selection lives in its bean's selected flag, while initCheckBox keeps the check icons on
 * currently bound rows in step with whether the operation buttons are visible. Every loadData call
 * also pushes a count from a separate video task query to the host activity through
 * OnBadgeUpdateListener.
 */
package com.landalin.cscecstudy.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ef.chat.activity.ViewPagerActivity;
import com.ef.chat.utils.FileUtil;
import com.ef.tbs.DisplayFileWithTbsUtil;
import com.ef.view.EmptyImageView;
import com.landalin.cscecstudy.adapter.StudyDownloadFileListAdapter;
import com.landalin.cscecstudy.adapter.StudyDownloadListAdapter;
import com.landalin.cscecstudy.view.CsSearchView;
import com.landalin.cscecstudynews.model.CStudyDownloadBean;
import com.landalin.cscecstudynews.ui.activity.CStudyDownloadPlayerActivity;
import com.landalin.cscecstudynews.utils.DownloadUtil;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.ImageUtils;
import com.pf.utilcode.util.KeyboardUtils;
import com.pf.utilcode.util.SPUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Objects;

public class CStudydownloadFragment extends CStudyBaseFragment {

    private RecyclerView recyclerView;
    private BaseQuickAdapter baseQuickAdapter;
    private EmptyImageView emptyView;
    private SmartRefreshLayout smartRefreshLayout;
    private LinearLayout buttons;
    private Button cancelButton;
    private Button deleteButton;
    private CsSearchView searchView;
    /**
     * Set in onAttach and cleared in onDetach; loadData dereferences it without a check, so
     * loadData may only run while the fragment is attached.
     */
    private OnBadgeUpdateListener mListener;
    /**
     * Null until the user first searches or edits the search box, and set back to "" when the box
     * is cleared; passed as the filter to both data sources.
     */
    private String searchContent;

    /**
     * Implemented by the hosting activity, which receives a new count after every reload.
     */
    public interface OnBadgeUpdateListener {
        void badgeUpdate(int num);
    }
    /**
     * Read from the arguments in onCreateView; only "video" and "file" are given an adapter and a
     * data source.
     */
    private String type;


    /**
     * Putting the type in the arguments bundle rather than a field lets it be read back in
     * onCreateView after the fragment is recreated.
     */
    public static CStudydownloadFragment newInstance(String type) {
        CStudydownloadFragment fragment = new CStudydownloadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private View mView;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.cstudy_activity_download_list, container, false);
        type = getArguments().getString("type");
        // The order matters: initAdapter and initListener use views found by initView, and
        // loadData needs the adapter set by initAdapter.
        initView();
        initAdapter();
        initListener();
        loadData();
        return mView;
    }


    @Override
    public void onAttach(@NonNull Context context) {

        super.onAttach(context);
        // A host that does not implement the listener fails at attach time instead of later inside
        // loadData.
        if (context instanceof OnBadgeUpdateListener) {
            mListener = (OnBadgeUpdateListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnListener");
        }

    }

    @Override
    public void onDetach() {

        super.onDetach();
        mListener = null;
    }

    private void initAdapter() {
        if("video".equals(type))
            baseQuickAdapter = new StudyDownloadListAdapter(null);
        else if("file".equals(type)) {
            baseQuickAdapter = new StudyDownloadFileListAdapter(null);
        }
        recyclerView.setAdapter(baseQuickAdapter);

        // The skeleton placeholder stays up until loadData calls hideSkeleton.
        showRecycleSkeleton(recyclerView,baseQuickAdapter,R.layout.cstudy_item_download_skeleton);
    }

    private void initListener() {
        // A visible check icon means selection mode, so a click toggles the bean's flag and icon;
        // otherwise the click opens the item's path, if it has one.
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            CStudyDownloadBean cStudyDownloadBean = (CStudyDownloadBean) baseQuickAdapter.getItem(position);
            // getViewByPosition returns null for rows that are not laid out; a clicked row is on
            // screen, so it is expected to be found here.
            ImageView imageView = (ImageView) Objects.requireNonNull(adapter.getViewByPosition(position, R.id.iv_select));

            if (imageView.getVisibility() == View.VISIBLE) {
                if(cStudyDownloadBean.isSelected()) {
                    cStudyDownloadBean.setSelected(false);
                    imageView.setImageResource(R.drawable.csdownload_unselected);
                } else {
                    cStudyDownloadBean.setSelected(true);
                    imageView.setImageResource(R.drawable.csdownload_selected);
                }

            } else {
                String path = cStudyDownloadBean.getPath();
                if(!TextUtils.isEmpty(path)) {
                    // Videos go to the player; for files, images open in the image viewer, and
                    // anything else is first tried with the TBS preview.
                    if("video".equals(type)) CStudyDownloadPlayerActivity.start(getContext(),path);
                    else if(ImageUtils.isImage(path)) {
                        ViewPagerActivity.showImageWall(getContext(),new String[]{path},0,null);
                    } else if(!DisplayFileWithTbsUtil.previewFileByUrl(getContext(),path,cStudyDownloadBean.getF_NAME())) {
                        try {
                            Intent intent = FileUtil.openFile(path);
                            requireContext().startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showLong("未找到可以打开该文件的程序！");
                        }
                    }
                }
            }
        });

        // A long press on any row enters selection mode by showing the buttons and the check
        // icons.
        baseQuickAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            buttons.setVisibility(View.VISIBLE);
            initCheckBox();
            return true;
        });

        // initCheckBox only reaches rows that are currently bound, so scrolling re-runs it to set
        // up rows that have just come into view.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                initCheckBox();
            }
        });

        // Cancel clears every flag, including those of rows off screen, then leaves selection
        // mode.
        cancelButton.setOnClickListener(v -> {
            for(int i = 0; i < baseQuickAdapter.getItemCount(); i++) {
                CStudyDownloadBean cStudyDownloadBean = (CStudyDownloadBean) baseQuickAdapter.getItem(i);
                cStudyDownloadBean.setSelected(false);
            }
            buttons.setVisibility(View.GONE);
            initCheckBox();
        });

        deleteButton.setOnClickListener(v -> {
            for(int i = 0; i < baseQuickAdapter.getItemCount(); i++) {
                CStudyDownloadBean cStudyDownloadBean = (CStudyDownloadBean) baseQuickAdapter.getItem(i);
                if(cStudyDownloadBean.isSelected()) {
                    // The stored download record is keyed by the bean's URL in the "LocalDownload"
                    // preferences, so it is removed along with the file on disk.
                    SPUtils.getInstance("LocalDownload").remove(cStudyDownloadBean.getUrl());
                    if(!TextUtils.isEmpty(cStudyDownloadBean.getPath())) FileUtils.delete(cStudyDownloadBean.getPath());
                    baseQuickAdapter.remove(cStudyDownloadBean);
                    // Removing an item shifts the later items down one place, so the index is
                    // stepped back to recheck the same slot. Example: items 0 and 1 are both
                    // selected; after item 0 is removed, the old item 1 sits at 0, and i-- then
                    // i++ visits 0 again.
                    i--;
                }
            }
            buttons.setVisibility(View.GONE);
            initCheckBox();
            // Reloads from storage so that the list and the badge match what is left after the
            // deletion.
            loadData();
        });


        // The search key only triggers a reload when the trimmed text is not empty; returning
        // false leaves the editor's default action handling in place.
        searchView.getEtSearch().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(searchView.getEtSearch());
                searchContent = searchView.getEtSearch().getText().toString().trim();
                if (StringUtils.isEmpty(searchContent)) {
                    ToastUtils.showShort("请输入搜索内容");
                } else {
                    loadData();
                }
            }
            return false;
        });

        searchView.getEtSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty edit reloads at once, so the list filters as the user types.
                searchContent = searchView.getEtSearch().getText().toString().trim();
                if (!StringUtils.isEmpty(searchContent)) {
                    loadData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // onTextChanged ignores empty text, so clearing the box is handled here by
                // resetting the filter to "" and reloading the full list.
                if (StringUtils.isEmpty(s)) {
                    searchContent = "";
                    loadData();
                }
            }
        });
    }

    /**
     * Loads the whole result at once, on the calling thread, then clears the skeleton, the empty
     * view and the refresh indicators before replacing the adapter's list.
     */
    private void loadData() {
        List<CStudyDownloadBean> downloadBeans = null;
        if("video".equals(type)) {
            downloadBeans = DownloadUtil.queryTasks(type,searchContent,"9");
        } else if("file".equals(type)) {
            downloadBeans = DownloadUtil.getAllFiles(DownloadUtil.getCsDownLoadFileDir(),searchContent);
        }

        hideSkeleton();
        hideEmptyView();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        baseQuickAdapter.setList(downloadBeans);
        baseQuickAdapter.notifyDataSetChanged();
        // Load-more stays disabled because every matching item has already been loaded.
        smartRefreshLayout.setEnableLoadMore(false);
        if (baseQuickAdapter.getData().isEmpty()) {
            showEmptyView("没有更多数据了", null);
        }
        // This query is independent of the search text and the current type, so the badge count
        // does not change with filtering.
        List<CStudyDownloadBean> downingList = DownloadUtil.queryTasks("video","","1","0","-1");
        mListener.badgeUpdate(downingList.size());
    }


    private void initView() {
        recyclerView = mView.findViewById(R.id.rv);
        emptyView = mView.findViewById(R.id.empty_view);
        smartRefreshLayout = mView.findViewById(R.id.srl);
        buttons = mView.findViewById(R.id.op_buttons);
        cancelButton = mView.findViewById(R.id.cstudy_download_cancel);
        deleteButton = mView.findViewById(R.id.cstudy_download_delete);
        searchView = mView.findViewById(R.id.cssearchview);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindEmptyView(emptyView,recyclerView);
        // Both gestures leave selection mode, and only refresh reloads; load-more is disabled by
        // loadData anyway.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                buttons.setVisibility(View.GONE);
                initCheckBox();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                buttons.setVisibility(View.GONE);
                initCheckBox();
                loadData();
            }
        });
    }

    /**
     * In selection mode this only shows icons on bound rows. Otherwise it resets those icons and
     * clears every bean's flag, bound or not, so no hidden selection survives into the next
     * delete.
     */
    private void initCheckBox() {
        if(buttons.getVisibility() == View.VISIBLE) {
            for(int i = 0; i < baseQuickAdapter.getItemCount(); i++) {
                ImageView imageView = (ImageView) baseQuickAdapter.getViewByPosition(i,R.id.iv_select);
                if(imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            for(int i = 0; i < baseQuickAdapter.getItemCount(); i++) {
                ImageView imageView = (ImageView) baseQuickAdapter.getViewByPosition(i,R.id.iv_select);
                if(imageView != null) {
                    imageView.setImageResource(R.drawable.csdownload_unselected);
                    imageView.setVisibility(View.GONE);
                }
                CStudyDownloadBean cStudyDownloadBean = (CStudyDownloadBean) baseQuickAdapter.getItem(i);
                cStudyDownloadBean.setSelected(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the fragment returns to the foreground, so changes made elsewhere show
        // up.
        loadData();
    }
}
