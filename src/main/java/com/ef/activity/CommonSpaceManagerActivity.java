/*
 * Shows a screen that lists four cache groups with their sizes and lets the user tick groups and
 * clear them. loadCacheData builds the entries on an IO thread. Its onSuccess then refills
 * cacheBeanList in place, and CacheAdater renders that same list, so clearing and re-adding
 * (rather than reassigning) keeps the adapter in step. A row click flips that bean's isChecked.
 * The clear button runs cleanSelectCache, which deletes the ticked groups by groupKey in the
 * background and then reloads the sizes; it also triggers a WebView cache clear.
 */
package com.ef.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.base.PmVbBaseActivity;
import com.ef.mobilecomps.R;
import com.ef.mobilecomps.databinding.CommonActivitySpaceManagerBinding;
import com.ef.util.AppCacheDirManager;
import com.ef.util.WebProxyUtils;
import com.ef.utils.ResStringUtil;
import com.pf.utilcode.util.ThreadUtils;
import com.pf.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonSpaceManagerActivity extends PmVbBaseActivity<CommonActivitySpaceManagerBinding> {
    /**
     * Backing data for cacheAdater, which is constructed over this same instance. Change it in
     * place and then call notifyDataSetChanged; never assign a new list.
     */
    private List<CacheBean> cacheBeanList = new ArrayList<>();
    private CacheAdater cacheAdater;

    public static void start(Context context) {
        Intent intent = new Intent(context, CommonSpaceManagerActivity.class);
        context.startActivity(intent);
    }

    @Override

    protected CommonActivitySpaceManagerBinding getViewBinding() {
        return CommonActivitySpaceManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initDataAndEvent() {
        // The load starts before the adapter is assigned, and its onSuccess calls
        // cacheAdater.notifyDataSetChanged, so the adapter must exist by the time that callback
        // runs. Passing true makes this call show the loading dialog and dismiss it later.
        loadCacheData(true);
        cacheAdater = new CacheAdater(R.layout.common_recycle_item_space_manager);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(cacheAdater);
        cacheAdater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // toggle the selection of the clicked cache group
                if (cacheBeanList.get(position).isChecked) {
                    cacheBeanList.get(position).isChecked = false;
                } else {
                    cacheBeanList.get(position).isChecked = true;
                }
                // Rebinds every row. convert copies isChecked into each row's CheckBox, so the box
                // always reflects the bean rather than its own tap state.
                cacheAdater.notifyDataSetChanged();
            }
        });

        mBinding.llClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion of the ticked groups happens asynchronously. The WebView cache clear on
                // the next line runs at once, whether or not any group is ticked.
                cleanSelectCache();

                WebProxyUtils.clearWebViewAllCache(CommonSpaceManagerActivity.this);

            }
        });
    }

    /**
     * Clears the cache directories of all selected groups.
     */
    private void cleanSelectCache() {
        // Counting ticked groups first means that with none ticked, no loading dialog appears and
        // no background task is started.
        int count = 0;
        for (int i = 0; i < cacheBeanList.size(); i++) {
            if (cacheBeanList.get(i).isChecked) {
                count++;
            }
        }
        if (count == 0) {
            return;
        }
        showLoading(R.string.common_text_cache_cleaning);
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // Runs on an IO thread. Each ticked bean's groupKey, set in loadCacheData, names
                // the group to clear, so sizing and clearing always address the same group.
                for (int i = 0; i < cacheBeanList.size(); i++) {
                    if (cacheBeanList.get(i).isChecked) {
                        AppCacheDirManager.getInstance().clearCacheDirByGroupKey(cacheBeanList.get(i).groupKey);
                    }
                }
                // The String result is not used; returning null only completes the task.
                return null;
            }

            @Override
            public void onSuccess(String result) {
                // Stops before touching the dialog or views if the page has been destroyed in the
                // meantime.
                if (pageDetroyed()) return;
                // The cleaning dialog is dismissed here, and the reload below passes false so that
                // no second dialog appears. The reload builds fresh beans, so every tick is
                // cleared afterwards.
                dismissLoading();
                ToastUtils.showShort(R.string.common_text_cache_clean_success);

                // reload the sizes after cleaning
                loadCacheData(false);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                dismissLoading();
                ToastUtils.showShort(t.getMessage());
            }
        });
    }

    /**
     * Loads the cache size of each cache group.
     */
    private void loadCacheData(boolean isClearLoading) {
        // isClearLoading decides whether this call owns the loading dialog. It is true on first
        // display and false after a clean, since the clean has already shown and dismissed its own
        // dialog.
        if (isClearLoading) {
            showLoading(com.ef.thirdpartycomps.R.string.common_text_loading);
        }
        ThreadUtils.executeByIo(new ThreadUtils.Task<List<CacheBean>>() {
            @Override
            public List<CacheBean> doInBackground() throws Throwable {
                // Builds the groups in a fixed display order: image, webview, download, other.
                // Each groupKey string is used here to read the size and later in cleanSelectCache
                // to clear the group.
                CacheBean cache_image = new CacheBean();
                cache_image.name = ResStringUtil.getString(R.string.common_text_cache_image);
                cache_image.groupKey = "groupImage";
                // The value is kept as a ready-made string and shown unchanged in the size column.
                cache_image.cacheSize = AppCacheDirManager.getInstance().getCacheDirByGroupKey("groupImage");

                CacheBean cache_webview = new CacheBean();
                cache_webview.name = ResStringUtil.getString(R.string.common_text_cache_webview);
                cache_webview.groupKey = "groupWebview";
                cache_webview.cacheSize = AppCacheDirManager.getInstance().getCacheDirByGroupKey("groupWebview");

                CacheBean cache_download = new CacheBean();
                cache_download.name = ResStringUtil.getString(R.string.common_text_cache_download);
                cache_download.groupKey = "groupDownload";
                cache_download.cacheSize = AppCacheDirManager.getInstance().getCacheDirByGroupKey("groupDownload");

                CacheBean cache_other = new CacheBean();
                cache_other.name = ResStringUtil.getString(R.string.common_text_cache_other);
                cache_other.groupKey = "groupOther";
                cache_other.cacheSize = AppCacheDirManager.getInstance().getCacheDirByGroupKey("groupOther");

                List<CacheBean> cacheBeans = new ArrayList<>();
                cacheBeans.add(cache_image);
                cacheBeans.add(cache_webview);
                cacheBeans.add(cache_download);
                cacheBeans.add(cache_other);
                return cacheBeans;
            }

            @Override
            public void onSuccess(List<CacheBean> result) {
                if (pageDetroyed()) return;
                if (isClearLoading) {
                    dismissLoading();
                }
                // Replaces the contents rather than the list object, because the adapter holds
                // this exact list. The new beans start unchecked.
                cacheBeanList.clear();
                cacheBeanList.addAll(result);
                cacheAdater.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                // Only the call that showed the dialog dismisses it. The list keeps its previous
                // entries and only the error message is shown.
                if (isClearLoading) {
                    dismissLoading();
                }
                ToastUtils.showShort(t.getMessage());
            }
        });
    }

    /**
     * Binds each CacheBean to one row of the item layout. Its data list is cacheBeanList itself,
     * passed to the base constructor.
     */
    private class CacheAdater extends BaseQuickAdapter<CacheBean, BaseViewHolder> {

        public CacheAdater(int layoutResId) {
            super(layoutResId, cacheBeanList);
        }

        @Override
        protected void convert(BaseViewHolder helper, CacheBean item) {
            // Every field of the row is rebound from the bean, so a recycled view never keeps a
            // stale checked state, name or size.
            CheckBox checkBox = (CheckBox) helper.findView(R.id.checkbox);
            TextView tvName = (TextView) helper.findView(R.id.tv_name);
            TextView tvCacheSize = (TextView) helper.findView(R.id.tv_cache_size);

            checkBox.setChecked(item.isChecked);
            tvName.setText(item.name);
            tvCacheSize.setText(item.cacheSize);
        }
    }

    /**
     * One cache group row: its display name, the key used to size and clear it, a selection flag
     * that is false when created, and the formatted size.
     */
    private class CacheBean {
        String name;
        String groupKey;
        boolean isChecked;
        String cacheSize;
    }
}
