/*
 * Lists the devices logged in to the current IM account, with this device first and the others
 * ordered by most recent session time. initView builds the title bar, the refresh-only list and
 * its adapter, shows a loading indicator and calls initData, the same method every pull-to-refresh
 * runs. initData splits the SDK's device list into mData and mDataOther, sorts the second list and
 * appends it to the first, which the adapter renders. Tapping a remote device's button opens a
 * password dialog, and its success callback has sendLogOutMsg ask the SDK to log that device out
 * and then schedule a refresh.
 */
package com.ef.chat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.R;
import com.ef.chat.widget.SecretPassInputDialog;
import com.ef.frame.baseui.BaseFragment;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.common.IMContext;
import com.ef.imsdklib.message.model.IMDevice;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.view.CommonTitleBar;
import com.ef.view.recycleviewhelper.CommonAdapter;
import com.ef.view.recycleviewhelper.base.ViewHolder;
import com.pf.utilcode.util.TimeUtils;
import com.pf.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

//多点登录列表
public class MultiLoginListFragment extends BaseFragment {
    public static final String TAG = "MultiLoginListFragment";

    private SmartRefreshLayout refreshLayout;
    private MultiDeviceAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Rendered list handed to the adapter; it is only changed in place through clear and addAll,
     * never reassigned.
     */
    private List<IMDevice> mData = new ArrayList<>();
    /**
     * Holds the devices other than this one while they are sorted, before they are appended to
     * mData.
     */
    private List<IMDevice> mDataOther = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_multi_login_list, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        CommonTitleBar titleBar = rootView.findViewById(R.id.common_titlebar);
        // The back icon finishes the host activity, not just this fragment.
        titleBar.getLeftImageView().setOnClickListener(v -> getActivity().finish());
        titleBar.setCenterTextViewText(getString(R.string.chat_my_device));
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Only pull-to-refresh is used, since each request returns the whole device list.
        refreshLayout.setEnableLoadMore(false);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MultiDeviceAdapter(getActivity(), R.layout.item_multi_login_device, mData);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        // Covers the first fetch; both callbacks in initData dismiss it and also end any
        // pull-to-refresh in progress.
        LoadingDataUtilBlack.show(_mActivity);
        initData();
    }

    private void initData() {
        IMSDKManager.getIMDeviceManager().requestIMDeviceList(new IMValueCallback<List<IMDevice>>() {
            @Override
            public void onError(int errCode, String errMsg) {
                refreshLayout.finishRefresh();
                ToastUtils.showShort(R.string.chat_please_fail);
                LoadingDataUtilBlack.dismiss();
            }

            @Override
            public void onSuccess(List<IMDevice> data) {
                refreshLayout.finishRefresh();
                LoadingDataUtilBlack.dismiss();
                // Both lists are emptied first, so repeated refreshes do not duplicate devices.
                mData.clear();
                mDataOther.clear();
                for (int i = 0; i < data.size(); i++) {
                    IMDevice device = data.get(i);
                    // A device whose id comparison throws, such as one with a null device id, is
                    // logged and left out of both lists.
                    try {
                        Boolean bl;
                        bl = device.getDeviceId().equals(IMContext.getInstance().getImConfig().getDeviceId());
                        bl.getClass();
                        // A device id that matches the configured one marks this device, which
                        // goes first.
                        if (bl) {
                            mData.add(device);
                        } else {
                            mDataOther.add(device);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Descending by session time, so a device at 5000 sorts before one at 3000; equal
                // times compare as 0, and the stable sort keeps their server order.
                Collections.sort(mDataOther, new Comparator<IMDevice>() {
                    @Override
                    public int compare(IMDevice o1, IMDevice o2) {
                        // 按登录时间降序排列
                        if (o1.getSessionTime() == o2.getSessionTime()) {
                            return 0;
                        } else {
                            return o1.getSessionTime() > o2.getSessionTime() ? -1 : 1;
                        }
                    }
                });
                // This device comes first, then the sorted others.
                mData.addAll(mDataOther);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public class MultiDeviceAdapter extends CommonAdapter<IMDevice> {

        public MultiDeviceAdapter(Context context, int layoutId, List<IMDevice> data) {
            super(context, layoutId, data);
        }

        @Override
        protected void convert(ViewHolder holder, IMDevice loginDevice, int position) {
            ImageView ivDeviceIcon = holder.getView(R.id.iv_device_icon);
            TextView tvDeviceName = holder.getView(R.id.tv_device_name);
            TextView tvDeviceLoginTime = holder.getView(R.id.tv_device_login_time);
            TextView tvDeviceKick = holder.getView(R.id.tv_device_kick);
            // Lower-casing lets "iOS" or "Android" match; any type not listed falls back to the h5
            // icon.
            String deviceType = loginDevice.getDeviceType().toLowerCase();
            if (deviceType.equals("ios")) {
                ivDeviceIcon.setImageDrawable(getResources().getDrawable(R.drawable.deveice_ios));
            } else if (deviceType.equals("android")) {
                ivDeviceIcon.setImageDrawable(getResources().getDrawable(R.drawable.deveice_android));
            } else if (deviceType.equals("win")) {
                ivDeviceIcon.setImageDrawable(getResources().getDrawable(R.drawable.deveice_win));
            } else if (deviceType.equals("mac")) {
                ivDeviceIcon.setImageDrawable(getResources().getDrawable(R.drawable.deveice_mac));
            } else if (deviceType.equals("linux")) {
                ivDeviceIcon.setImageDrawable(getResources().getDrawable(R.drawable.deveice_linux));
            } else {
                ivDeviceIcon.setImageDrawable(getResources().getDrawable(R.drawable.deveice_h5));
            }
            // A null or empty model shows the unknown-device text.
            if (TextUtils.isEmpty(loginDevice.getDeviceModel())) {
                tvDeviceName.setText(R.string.chat_not_known_d);
            } else {
                tvDeviceName.setText(loginDevice.getDeviceModel());
            }
            // Session time is formatted as a millisecond timestamp.
            tvDeviceLoginTime.setText(TimeUtils.millis2String(loginDevice.getSessionTime()));
            // Rows are reused, so both branches set text, background and clickability explicitly;
            // this device's row has no button background and is not clickable.
            if (loginDevice.getDeviceId().equals(IMContext.getInstance().getImConfig().getDeviceId())) {
                tvDeviceKick.setText(R.string.chat_local_phone);
                tvDeviceKick.setBackground(null);
                tvDeviceKick.setClickable(false);
            } else {
                tvDeviceKick.setText(R.string.chat_off_online);
                tvDeviceKick.setBackground(getResources().getDrawable(R.drawable.text_button_stroke_bg));
                tvDeviceKick.setClickable(true);
                tvDeviceKick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The logout is only sent from the dialog's success callback, using this
                        // row's client id and device id; the password it receives is not passed
                        // on.
                        SecretPassInputDialog dialog = new SecretPassInputDialog(getActivity(), new SecretPassInputDialog.OnEnterClick() {
                            @Override
                            public void passVerifySuccess(String password) {
                                sendLogOutMsg(loginDevice.getClientId(), loginDevice.getDeviceId());
                            }
                        });
                        dialog.getTips().setVisibility(View.GONE);
                        dialog.show();
                    }
                });
            }

        }
    }

    //发送下线通知
    private void sendLogOutMsg(final String clientId, String DeviceId) {
        // A loading indicator with the offline hint stays up until one of the two callbacks
        // dismisses it.
        LoadingDataUtilBlack.show(_mActivity, _mActivity.getResources()
                .getString(R.string.chat_multi_login_offLine_dialog_hint));
        // The SDK call takes the device id before the client id, the reverse of this method's
        // parameter order.
        IMSDKManager.getIMDeviceManager().reqeustIMDeviceLogout(DeviceId
                , clientId, new IMValueCallback<String>() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        LoadingDataUtilBlack.dismiss();
                        ToastUtils.showShort(R.string.chat_off_online_fail_please);
                    }

                    @Override
                    public void onSuccess(String data) {
                        LoadingDataUtilBlack.dismiss();
                        ToastUtils.showShort(R.string.chat_send_message_success);
                        // Refreshes after a 2000 ms delay, which runs initData through the refresh
                        // listener so the list is fetched again.
                        refreshLayout.autoRefresh(2000);
                    }
                });

    }

    /**
     * Parses text in the yyyy-MM-dd HH:mm:ss pattern in the default time zone; with a
     * ParsePosition, SimpleDateFormat returns null instead of throwing when the text does not
     * match.
     */
    public static Date stringToDate(String dateString) {
        ParsePosition position = new ParsePosition(0);
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return formatter.parse(dateString, position);
    }

}
