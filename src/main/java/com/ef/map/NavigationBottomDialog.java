/*
 * Shows a bottom sheet listing map apps and, when one is tapped, launches that app's navigation to
 * a destination. Callers use Builder, which writes mData (the rows) and mNavigationBean (the
 * destination) straight onto the fragment before it is shown. onCreateDialog inflates the sheet,
 * makes its container transparent, wires the cancel button and calls initList, which binds mData
 * to the RecyclerView. A row tap picks a URI scheme by the row's map type, appends the
 * destination's latitude and longitude, starts the activity and then dismisses the sheet.
 */
package com.ef.map;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.chat.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pf.utilcode.util.AppUtils;

import java.util.List;

public class NavigationBottomDialog extends BottomSheetDialogFragment {
    private TextView mTvCancel;
    private RecyclerView mRvList;

    /**
     * Read in initList, so setData has to be called before the dialog is created.
     */
    private List<PhoneMapBean> mData;
    private BaseQuickAdapter<PhoneMapBean, BaseViewHolder> mAdapter;
    /**
     * Read on every row tap, so setNavigationBean has to be called before a row can be tapped.
     */
    private MuleNavigationBean mNavigationBean;

    /**
     * URI prefixes only; the click handler appends the query parameters for each app.
     */
    private final String BAIDU_MAP_NAVI_URI = "baidumap://map/direction?";
    private final String GAODE_MAP_NAVI_URI = "androidamap://route?sourceApplication=";
    private final String GOOGLE_MAP_NAVI_URI = "google.navigation:q=";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_navigation_layout, null);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mRvList = view.findViewById(R.id.rv_list);

        bottomSheetDialog.setContentView(view);
        // Gives the sheet container a transparent background, so it draws nothing behind the
        // inflated layout.
        bottomSheetDialog.getWindow()
                .findViewById(com.qmuiteam.qmui.R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        initList();

        return bottomSheetDialog;
    }

    private void initList() {
        // Each row shows its PhoneMapBean's title, which is an int string resource id passed to
        // setText.
        mAdapter = new BaseQuickAdapter<PhoneMapBean, BaseViewHolder>(R.layout.item_navigation_layout) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, PhoneMapBean phoneMapBean) {
                baseViewHolder.setText(R.id.tv_title, phoneMapBean.getTitle());
            }
        };
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRvList.setAdapter(mAdapter);
        // Rows appear in the order of mData, e.g. the order that MapUtils.getLocationMap returns.
        mAdapter.setList(mData);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                PhoneMapBean data = mAdapter.getItem(position);
                String type = data.getMapType();
                // A String switch matches the MapUtils constants by equals; any other type
                // launches nothing, but the sheet is still dismissed below.
                switch (type) {
                    default:
                        break;
                    case MapUtils.MAP_TYPE_BAIDU: {
                        Intent intent = new Intent();
                        StringBuilder sb = new StringBuilder(BAIDU_MAP_NAVI_URI);
                        sb.append("destination=");
                        sb.append(mNavigationBean.getLatitude());
                        sb.append(",");
                        sb.append(mNavigationBean.getLongitude());
                        sb.append("&coord_type=gcj02");
                        sb.append("&mode=driving");
                        sb.append("&src=" + AppUtils.getAppPackageName());
                        intent.setData(Uri.parse(sb.toString()));
                        startActivity(intent);
                    }
                    break;
                    case MapUtils.MAP_TYPE_GAODE: {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        StringBuilder sb = new StringBuilder(GAODE_MAP_NAVI_URI);
                        sb.append(AppUtils.getAppName());
                        sb.append("&dlat=");
                        sb.append(mNavigationBean.getLatitude());
                        sb.append("&dlon=");
                        sb.append(mNavigationBean.getLongitude());
                        sb.append("&dev=0");
                        sb.append("&t=0");
                        intent.setData(Uri.parse(sb.toString()));
                        intent.setPackage("com.autonavi.minimap");
                        startActivity(intent);
                    }
                    break;
                    case MapUtils.MAP_TYPE_GOOGLE: {
                        // Produces google.navigation:q=<lat>,<lon>; the intent is limited to the
                        // MAP_TYPE_GOOGLE package and started through the context rather than the
                        // fragment.
                        StringBuilder sb = new StringBuilder(GOOGLE_MAP_NAVI_URI);
                        sb.append(mNavigationBean.getLatitude());
                        sb.append(",");
                        sb.append(mNavigationBean.getLongitude());
                        Uri gmmIntentUri = Uri.parse(sb.toString());
                        Intent intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                        intent.setPackage("com.google.android.apps.maps");
                        getContext().startActivity(intent);
                    }
                    break;
                }
                // Runs after every branch that returns normally, so the sheet closes whether or
                // not an app was launched.
                dismiss();
            }
        });
    }

    /**
     * Every setter writes straight into the single fragment created in the constructor.
     */
    public static class Builder {
        private NavigationBottomDialog mDialogFragment;

        public Builder() {
            mDialogFragment = new NavigationBottomDialog();
        }

        public Builder setData(List<PhoneMapBean> data) {
            mDialogFragment.mData = data;
            return this;
        }

        public Builder setNavigationBean(MuleNavigationBean navigationBean) {
            mDialogFragment.mNavigationBean = navigationBean;
            return this;
        }

        /**
         * Returns that same instance, not a copy, so later setter calls on this Builder still
         * change the returned fragment.
         */
        public NavigationBottomDialog builder() {
            return mDialogFragment;
        }
    }
}
