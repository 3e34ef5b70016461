/*
 * Runs a live broadcast that publishes the camera through a GB28181 publisher. Once the
 * record-video permission is granted, the view model is asked for credentials. Its two LiveData
 * results fill the user and server info fields, and when both are present with a nonempty device
 * number, the publisher is configured and pushing starts. A main-thread runnable then updates an
 * elapsed-time label each second. Hang-up, back and destroy each stop the push if it started and
 * go through cleanCamera, which cancels the timer and releases the publisher.
 */
package com.landalin.cscecstudy.activity;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.ef.base.mvvm.BaseMvvmActivity;
import com.ef.common.http.exception.ApiNetworkError;
import com.ef.utils.EasyPermissionUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.landalin.cscecstudy.bean.CSBCServerInfoBean;
import com.landalin.cscecstudy.bean.CSBCUserInfoBean;
import com.landalin.cscecstudy.viewmodel.CSLiveBroadcastViewModel;
import com.landalin.gb28181Lib.GB28181Publisher;
import com.landalin.gb28181Lib.Gb28181DeviceConfig;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityLiveBroadcastBinding;
import com.pf.utilcode.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

/**
 * 直播Activity
 */
public class CSLiveBroadcastActivity extends BaseMvvmActivity<CSLiveBroadcastViewModel, CstudyActivityLiveBroadcastBinding> {
    private static final String TAG = "CSLiveBroadcastActivity";
    public static final String BC_USER_INFO = "bc_user_info";
    public static final String SERVER_INFO = "server_info";
    /**
     * This is true only between a successful startVideoPush and cleanCamera. Publisher calls are
     * guarded by it because the publisher stays null until initConfig runs.
     */
    private boolean isInitCamera=false;
    private long recordSeconds = 0;
    /**
     * The handler is static and bound to the main looper, so the timer runnable runs on the UI
     * thread and may update views.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    private OneSecondRunnable mOneSecondRunnable = null;
    private CSBCUserInfoBean mCSBCUserInfoBean=null;
    private CSBCServerInfoBean mCSBCServerInfoBean=null;
    private GB28181Publisher mGB28181Publisher = null;

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_live_broadcast;
    }

    @Override
    protected Class<CSLiveBroadcastViewModel> onBindViewModel() {
        return CSLiveBroadcastViewModel.class;
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected void commonNetworkErrorListener(Throwable error) {
        super.commonNetworkErrorListener(error);
        hideSkeleton();
        ApiNetworkError.toastError(null, error);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        initView();
        // Permissions are requested only after initView, so the hang-up button already works if
        // the user denies them.
        requestPermissions();
    }

    private void loadData(){
        //从接口获取国标鉴权信息
        mViewModel.getBCLoginUrl();
    }
    private void initView() {
        mBinding.flipCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInitCamera) {
                    mGB28181Publisher.switchCamera();
                }
            }
        });

        mBinding.hangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInitCamera) {
                    mGB28181Publisher.stopPush();
                }
                cleanCamera();
                finish();
            }
        });
        mOneSecondRunnable = new OneSecondRunnable();
    }
    @Override
    protected void initBaseViewObservable() {
        super.initBaseViewObservable();
        //获取直播用户信息接口返回数据
        mViewModel.mCSBCUserInfoLiveData.observe(this, new Observer<CSBCUserInfoBean>() {
            @Override
            public void onChanged(CSBCUserInfoBean csbcUserInfoBean) {
                // This observer only stores the result. Pushing is triggered from the server-info
                // observer, so user info must arrive first or no push starts.
                mCSBCUserInfoBean=csbcUserInfoBean;

            }
        });
        //获取直播服务器信息接口返回数据
        mViewModel.mCSBCServerInfoLiveData.observe(this, new Observer<CSBCServerInfoBean>() {
            @Override
            public void onChanged(CSBCServerInfoBean csbcServerInfoBean) {
                mCSBCServerInfoBean=csbcServerInfoBean;

                //两个接口返回数据以后在执行直播相关操作
                if (mCSBCUserInfoBean != null && mCSBCServerInfoBean != null && !TextUtils.isEmpty(mCSBCUserInfoBean.getF_SBBH())) {
                    // startVideoPush uses the publisher created in initConfig, so this order is
                    // required.
                    initConfig();
                    startVideoPush();
                }

            }
        });

    }
    private void requestPermissions() {
        if (EasyPermissionUtils.checkHasRecordVideoPermission()) {
            loadData();
        } else {

            EasyPermissionUtils.requestRecordVideoPermission(this, new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // When only some permissions are granted, a missing-permission toast is shown
                    // and no credentials are loaded, so the screen stays idle.
                    if (all) {
                        loadData();
                    } else {
                        ToastUtils.showShort(R.string.common_permission_miss);
                    }
                }
            });
        }
    }

    /**
     * 初始化国标参数
     */
    private void initConfig() {
        mGB28181Publisher = new GB28181Publisher(this);
        // Makes sure the external cache directory and the log file exist before the path goes into
        // the config. A failed file creation is only printed.
        String logPath = this.getExternalCacheDir().getAbsolutePath() + "/gblog.txt";
        File file = new File(getExternalCacheDir().getAbsolutePath());
        if (!file.exists()) {
            file.mkdir();
        }
        File logFile = new File(logPath);
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // SIPPublicHost is used whenever it is nonempty. SIPHost is used when it is null or
        // empty.
        int SIPPort=mCSBCServerInfoBean.getSIPPort();

        //优先使用外网地址 SIPPublicHost，为空时使用 SIPHost
        Gb28181DeviceConfig config = new Gb28181DeviceConfig.Builder().setServerIp(TextUtils.isEmpty(mCSBCServerInfoBean.getSIPPublicHost())?mCSBCServerInfoBean.getSIPHost():mCSBCServerInfoBean.getSIPPublicHost())
                .setServerPort(SIPPort)
                .setDeviceName(mCSBCUserInfoBean.getF_MC())
                .setDeviceId(mCSBCUserInfoBean.getF_SBBH())
                .setChannelName(mCSBCUserInfoBean.getF_MC())
                .setChannelId(mCSBCUserInfoBean.getF_TDBH())
                .setServerId(mCSBCServerInfoBean.getSIPSerial())
                .setHeartbeat_count(3)
                .setHeartbeat_interval(30)
                .setProtocol(0)
                .setReg_expires(3600)   //注册周期
                .setPassword(mCSBCServerInfoBean.getSIPDevicePassword())
                .setServerDomain(mCSBCServerInfoBean.getSIPRealm())
                .setLogPath(logPath)
                .build();
        // This step only configures; nothing is pushed until startPush runs in startVideoPush.
        mGB28181Publisher.initConfig(config);
    }
    private void startVideoPush() {
        // The four data listeners are registered with empty bodies, so preview frames, recorded
        // data, H.264 data and call audio are not used here.
        mGB28181Publisher.setOnPreviewFrameListener(new GB28181Publisher.OnPreviewFrameListener() {
            @Override
            public void onPreviewFrame(byte[] data) {
            }
        });

        mGB28181Publisher.setOnRecordDataListener(new GB28181Publisher.OnRecordDataListener() {
            @Override
            public void onRecordData(byte[] data) {
            }
        });

        mGB28181Publisher.setOnH264DataListener(new GB28181Publisher.OnH264DataListener() {
            @Override
            public void onH264Data(byte[] data) {
            }
        });

        mGB28181Publisher.setOnCallAudioDataListener(new GB28181Publisher.OnCallAudioDataListener() {
            @Override
            public void onCallAudioData(byte[] data) {
            }
        });

        // Sets the preview surface, keeps the screen on, then starts pushing. The first timer tick
        // is scheduled one second later, and isInitCamera is set last.
        mGB28181Publisher.setCameraView(mBinding.surfaceView);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mGB28181Publisher.startPush();
        mHandler.postDelayed(mOneSecondRunnable, 1000);
        isInitCamera = true;
    }
    class OneSecondRunnable implements Runnable {

        @Override
        public void run() {
            // Each tick adds one second and reposts itself, so the label counts whole seconds
            // until cleanCamera removes the callback.
            recordSeconds++;

            mBinding.recordTime.setText(timeLongHMS(recordSeconds * 1000));
            mHandler.postDelayed(mOneSecondRunnable, 1000);
        }
    }

    /**
     * Formatting in UTC makes the millisecond count read as a duration: 3725000 gives "01:02:05".
     * HH wraps after 24 hours, so 90000 seconds shows "01:00:00". Returns null if formatting
     * throws.
     */
    private String timeLongHMS(long time) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            return formatter.format(time);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        if (isInitCamera) {
            mGB28181Publisher.stopPush();
        }
        cleanCamera();
        super.onBackPressed();
    }

    private void cleanCamera() {
        // Removing the callbacks before clearing the field stops the self-reposting tick. release
        // runs only if pushing started. Resetting the flag makes a later onDestroy skip stopPush
        // and release, so hang-up followed by destroy stops and releases only once.
        mHandler.removeCallbacks(mOneSecondRunnable);
        mOneSecondRunnable = null;
        if (mGB28181Publisher != null && isInitCamera) {
            mGB28181Publisher.release();
        }
        isInitCamera = false;
    }

    @Override
    protected void onDestroy() {
        if (isInitCamera) {
            mGB28181Publisher.stopPush();
        }
        cleanCamera();
        super.onDestroy();
    }
}
