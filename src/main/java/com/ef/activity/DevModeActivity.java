/*
 * Builds a developer diagnostics screen. It has read-only rows for device model, maker and an
 * anonymous identifier, a push registration row, and five switches that persist debug flags.
 * onCreate inflates the layout, then initGroupListItemView creates every row into
 * qmuiCommonListItemViewList. Only after that does initGroupSelction add the list, in order, to a
 * single section, so swapping the two calls would render an empty section. Three switches store
 * booleans in SPUtils, one stores a "1"/"0" string there, and one writes EnvironmentVariable; the
 * DNS switch also updates DNSCacheManager. Tapping the identifier or push token row copies it,
 * logs it and shows it as a QR image.
 */
package com.ef.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.ef.base.PmBaseActivity;
import com.ef.common.manager.DNSCacheManager;
import com.ef.common.zxing.qrcode.QRCode;
import com.ef.mobilecomps.R;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.BaseDeviceUtils;
import com.pf.utilcode.util.ClipboardUtils;
import com.pf.utilcode.util.DeviceUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.SPUtils;
import com.pf.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

import java.util.ArrayList;
import java.util.List;

public class DevModeActivity extends PmBaseActivity {

    protected QMUIGroupListView mGroupListView;
    protected ImageView ivQRinfo;

    /**
     * Rows in display order. initGroupListItemView fills it and initGroupSelction reads it once.
     */
    protected List<QMUICommonListItemView> qmuiCommonListItemViewList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, DevModeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobilelib_activity_devmode);
        mGroupListView = findViewById(R.id.groupListView);
        ivQRinfo = findViewById(R.id.iv_qrinfo);
        // Must come before initGroupSelction, which only adds rows already present in the list.
        initGroupListItemView();
        initGroupSelction();
    }


    protected void initGroupListItemView() {
        QMUICommonListItemView deviceModelItem = mGroupListView.createItemView("\u8bbe\u5907\u578b\u53f7");
        // Model as reported by BaseDeviceUtils; the next row shows the model from DeviceUtils
        // separately.
        deviceModelItem.setDetailText(BaseDeviceUtils.getDeviceModel());

        QMUICommonListItemView model = mGroupListView.createItemView("\u8bbe\u5907Model");
        model.setDetailText(DeviceUtils.getModel());

        QMUICommonListItemView manfacturer = mGroupListView.createItemView("\u5382\u5546");
        manfacturer.setDetailText(DeviceUtils.getManufacturer());

        QMUICommonListItemView uniqueId = mGroupListView.createItemView("\u8bbe\u5907\u533f\u540d\u6807\u8bc6\u7b26");
        uniqueId.setDetailText(BaseDeviceUtils.getUniqueId(getApplicationContext()));

        // Built through the full createItemView overload with no icon and a wrap-content row
        // height. Its detail text is read once here and is not refreshed while the screen is open.
        QMUICommonListItemView pushtoken = mGroupListView.createItemView(null, "\u63a8\u9001RegisterId",
                EnvironmentVariable.getProperty("pushToken"), 0, 0, ViewGroup.LayoutParams.WRAP_CONTENT);
        QMUICommonListItemView netMonitors = mGroupListView.createItemView("\u7f51\u7edc\u8bf7\u6c42\u76d1\u6d4b");
        netMonitors.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        // The saved state is applied before the listener is attached, so opening the screen never
        // writes the preference. A missing key reads as off.
        netMonitors.getSwitch().setChecked(SPUtils.getInstance().getBoolean("useDevMode", false));
        netMonitors.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                if (ischeck) {
                    // Persisted at once. Both branches write the key, so after any toggle it holds
                    // an explicit value.
                    SPUtils.getInstance().put("useDevMode", true);
                    ToastUtils.showLong("\u5f00\u53d1\u8005\u6a21\u5f0f\uff1a\u5df2\u542f\u7528\u8c03\u8bd5\u529f\u80fd,\u53ea\u5efa\u8bae\u5f00\u53d1\u8005\u4f7f\u7528\uff01\uff01");
                } else {
                    SPUtils.getInstance().put("useDevMode", false);
                    ToastUtils.showLong("\u5f00\u53d1\u8005\u6a21\u5f0f\uff1a\u5df2\u5173\u95ed\u8c03\u8bd5\u529f\u80fd");
                }
            }
        });

        QMUICommonListItemView imMonitors = mGroupListView.createItemView("IM\u4e0a\u4e0b\u7ebf\u76d1\u6d4b");
        imMonitors.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        imMonitors.getSwitch().setChecked(SPUtils.getInstance().getBoolean("imDebugSwitch", false));
        imMonitors.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                if (ischeck) {
                    // Stored like the other flags; this switch changes nothing else on the screen.
                    SPUtils.getInstance().put("imDebugSwitch", true);
                } else {
                    SPUtils.getInstance().put("imDebugSwitch", false);
                }
            }
        });
        QMUICommonListItemView dnsCache = mGroupListView.createItemView("DNS\u7f13\u5b58");
        dnsCache.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        dnsCache.getSwitch().setChecked(SPUtils.getInstance().getBoolean("dnsCacheCanUse", false));
        dnsCache.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                if (ischeck) {
                    // Besides persisting the flag, this also updates DNSCacheManager at once,
                    // keeping the stored value and the live manager in step.
                    SPUtils.getInstance().put("dnsCacheCanUse", true);
                    DNSCacheManager.getInstance().setOpenCache(true);
                } else {
                    SPUtils.getInstance().put("dnsCacheCanUse", false);
                    DNSCacheManager.getInstance().setOpenCache(false);
                }
            }
        });
        QMUICommonListItemView multiDevice = mGroupListView.createItemView("\u591a\u8bbe\u5907\u5728\u7ebf\u67e5\u770b");
        multiDevice.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        // This flag lives in EnvironmentVariable as the string "1" or "0", with "0" as the
        // default, rather than in SPUtils. Only an exact "1" counts as on.
        multiDevice.getSwitch().setChecked(EnvironmentVariable.getProperty("supportShowMutiDevice", "0").equals("1"));
        multiDevice.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    EnvironmentVariable.setProperty("supportShowMutiDevice", "1");
                } else {
                    EnvironmentVariable.setProperty("supportShowMutiDevice", "0");
                }
            }
        });
        QMUICommonListItemView debugWebpage = mGroupListView.createItemView("\u7f51\u9875\u8c03\u8bd5");
        debugWebpage.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        // Stored as the string "1" or "0", not as a boolean, and read back the same way with "0"
        // as the default.
        debugWebpage.getSwitch().setChecked(SPUtils.getInstance().getString("pfWebDebug", "0").equals("1"));
        debugWebpage.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SPUtils.getInstance().put("pfWebDebug", "1");
                } else {
                    SPUtils.getInstance().put("pfWebDebug", "0");
                }
            }
        });


        // Re-reads the identifier from the application context instead of reusing the row's text.
        // It then copies, logs, toasts and renders it as a QR code.
        uniqueId.setOnClickListener((view) -> {
            String uniqueId_ = BaseDeviceUtils.getUniqueId(AppContext.getInstance());
            ClipboardUtils.copyText(uniqueId_);
            LogUtils.e(uniqueId_);
            ToastUtils.showShort("\u5df2\u590d\u5236\u5230\u526a\u5207\u677f");
            refreshQrcodeInfo(uniqueId_);
        });

        // Reads the pushToken property at click time. A token set after the screen opened is
        // therefore what gets copied and encoded, even though the row's detail text still shows
        // the value read at creation.
        pushtoken.setOnClickListener((view) -> {
            ClipboardUtils.copyText(EnvironmentVariable.getProperty("pushToken"));
            LogUtils.e(EnvironmentVariable.getProperty("pushToken"));
            refreshQrcodeInfo(EnvironmentVariable.getProperty("pushToken"));
            ToastUtils.showShort("\u5df2\u590d\u5236\u5230\u526a\u5207\u677f");
        });

        qmuiCommonListItemViewList.add(deviceModelItem);
        qmuiCommonListItemViewList.add(model);
        qmuiCommonListItemViewList.add(manfacturer);
        qmuiCommonListItemViewList.add(uniqueId);
        qmuiCommonListItemViewList.add(pushtoken);
        qmuiCommonListItemViewList.add(netMonitors);
        qmuiCommonListItemViewList.add(imMonitors);
        qmuiCommonListItemViewList.add(dnsCache);
        qmuiCommonListItemViewList.add(multiDevice);
        qmuiCommonListItemViewList.add(debugWebpage);
    }

    // adds all item views to one section of the group list
    private void initGroupSelction() {
        // 20 dp converted to pixels, used as the left icon width of the section.
        int size = QMUIDisplayHelper.dp2px(this, 20);
        QMUIGroupListView.Section section = QMUIGroupListView.newSection(this)
                .setLeftIconSize(size, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < qmuiCommonListItemViewList.size(); i++) {
            section.addItemView(qmuiCommonListItemViewList.get(i), null);
        }
        // Separators between rows are inset 16 dp on the left and 0 on the right.
        section.setMiddleSeparatorInset(QMUIDisplayHelper.dp2px(this, 16), 0)
                .addTo(mGroupListView);
    }

    protected void refreshQrcodeInfo(String qrInfo) {
        // Encodes the text as a 600 by 600 pixel QR bitmap. If encoding returns null, the image
        // already shown stays in place.
        Bitmap mbitmap = QRCode.setQRcode(qrInfo, 600, 600);
        if (mbitmap != null) {
            ivQRinfo.setImageBitmap(mbitmap);
        }
    }


}
