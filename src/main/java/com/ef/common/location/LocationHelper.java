/*
 * Singleton that reports device coordinates to every registered LocationCallBack. getLocationInfo
 * stores the timing arguments, makes sure location permission is held (requesting it through
 * XXPermissions if needed) and calls getLocation. That method listens to GPS and posts MSG_NETWORK
 * after the timeout; the Handler then moves to the first enabled provider, preferring network, and
 * posts MSG_ONCE, which reads a last known location. Fixes from onLocationChanged and last-known
 * reads both go through callBackLocation to the whole list. Removing the last callback cancels
 * both timer steps and the updates.
 */
package com.ef.common.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.ActivityCompat;

import com.ef.thirdpartycomps.R;
import com.ef.utils.EFPermissionInterceptor;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.NetworkUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：定位工具类
 */
public class LocationHelper implements LocationListener {
    /**
     * Message codes for the two timed fallback steps; they must differ so removeMessages can
     * cancel each one separately.
     */
    private int MSG_ONCE = 1;
    private int MSG_NETWORK = 2;
    private LocationManager locationManager;
    /**
     * Listeners receive every fix and error; setLocationCallBack keeps this list free of null and
     * duplicates.
     */
    private List<LocationCallBack> locationCallBackList = new ArrayList<>();
    /**
     * Kept from the last getLocationInfo call so the delayed MSG_NETWORK step can request updates
     * with the same interval, distance and timeout.
     */
    private long minTimeMs;
    private float minDistanceM;
    private long timeOut;
    /**
     * Built without a Looper argument, so it runs on the Looper of the thread that creates the
     * singleton, and that thread must have one. Returning false lets the Handler's own
     * handleMessage run as well, and that method does nothing here.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Trace with a timeout of 10000 ms: GPS listening starts at 0 s, MSG_NETWORK at 10 s
            // adds a network listener, and MSG_ONCE at 20 s reads the last known location. A GPS
            // fix before 10 s does not cancel these steps.
            if (msg.what == MSG_ONCE) {
                getOnceLocation();
            }
            if (msg.what == MSG_NETWORK) {
                getNetWorkLocation(minTimeMs, minDistanceM, timeOut);
            }
            return false;
        }
    });

    /**
     * Success gives the provider name with latitude and longitude; errors carry a readable
     * message.
     */
    public interface LocationCallBack {

        void callLocationSuccess(String provider, double latitude, double longitude);

        void callLocationError(String msg);
    }

    //单例模式
    static public LocationHelper getInstance() {
        // The holder class is loaded on the first call, so the instance and its Handler are
        // created then, on the calling thread.
        return LocationHolder.instance;
    }

    //启动单例初始化使用
    private static class LocationHolder {
        private static LocationHelper instance = new LocationHelper();
    }

    /**
     * 监听数据变化
     */

    public void setLocationCallBack(LocationCallBack locationCallBack) {
        // Null and an already registered callback are ignored, so one callback gets each result
        // once.
        if (locationCallBack != null) {
            if (!locationCallBackList.contains(locationCallBack)) {
                locationCallBackList.add(locationCallBack);
            }
        }
    }

    public void removeLocationCallBack(LocationCallBack locationCallBack) {
        if (locationCallBack != null) {
            if (locationCallBackList.contains(locationCallBack)) {
                locationCallBackList.remove(locationCallBack);
            }
        }
        // Runs even when nothing was removed, so removeLocationCallBack(null) on an empty list
        // also stops updates and pending steps.
        if (locationCallBackList.size() == 0) {
            removeLocationUpdates();
        }
    }

    /**
     * 移除手机频繁保存的位置信息
     */
    public void removeLocationUpdates() {
        // Cancels the pending fallback steps and unregisters this listener but keeps the callback
        // list, so a later getLocationInfo reports to the same callbacks.
        if (mHandler != null) {
            mHandler.removeMessages(MSG_ONCE);
            mHandler.removeMessages(MSG_NETWORK);
        }
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    /**
     * Last coordinates received; reset to 0 by each getLocationInfo call and overwritten by each
     * fix.
     */
    private double longitude;//经度 longitude
    private double latitude;//纬度 latitude

    /**
     * 获取定位信息
     */
    public void getLocationInfo(long minTime, float minDistance, long timeMills) {
        longitude = 0;
        latitude = 0;
        this.minTimeMs = minTime;
        this.minDistanceM = minDistance;
        this.timeOut = timeMills;
        // Counts as granted only when coarse and fine are both held; otherwise the request below
        // is made on the top activity.
        if (XXPermissions.isGranted(ActivityUtils.getTopActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            LogUtils.i("GeoLocationHandler", "onGeolocationPermissionsShowPromptInternal:true");
            getLocation(minTime, minDistance, timeMills);
        } else {
            // This interceptor is given a callback that reports Permission Denied to every
            // listener.
            EFPermissionInterceptor openSettingInterceptor = new EFPermissionInterceptor();
            openSettingInterceptor.setPermissionDeniedNotTipsCallBack(() -> {
                for (int i = 0; i < locationCallBackList.size(); i++) {
                    locationCallBackList.get(i).callLocationError("Permission Denied");
                }
            });
            XXPermissions.with(ActivityUtils.getTopActivity())
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .interceptor(openSettingInterceptor)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // A partial grant, for example coarse without fine, only shows a
                            // toast; listeners get no error and no location.
                            if (all) {
                                getLocation(minTime, minDistance, timeMills);
                            } else {
                                ToastUtils.showShort(R.string.common_permission_fail_1);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // When the user chose never to ask again, only a toast is shown;
                            // listeners are told Permission Denied only in the other case.
                            if (never) {
                                ToastUtils.showShort("应用没有位置权限，请手动授予权限后重试");
                            } else {
                                for (int i = 0; i < locationCallBackList.size(); i++) {
                                    locationCallBackList.get(i).callLocationError("Permission Denied");
                                }
                            }
                        }
                    });
        }
    }

    private void getLocation(long minTime, float minDistance, long timeMills) {
        try {
            // Created lazily from the application context and reused by every later step.
            if (locationManager == null) {
                locationManager = (LocationManager) AppContext.getInstance().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            }
            // Fails only when fine and coarse are both denied; coarse alone passes, and GPS is
            // still requested.
            if (ActivityCompat.checkSelfPermission(AppContext.getInstance().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(AppContext.getInstance().getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showToast("获取定位失败");
                for (int i = 0; i < locationCallBackList.size(); i++) {
                    locationCallBackList.get(i).callLocationError("获取定位失败");
                }
                return;
            }
            //判断是否打开GPS
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // With GPS off the method stops here, without trying the network provider or the
                // last known location.
                for (int i = 0; i < locationCallBackList.size(); i++) {
                    locationCallBackList.get(i).callLocationError("无法获取到位置信息，请检查位置信息是否打开");
                }
                return;
            }
            //定位数据优先获取GPS定位数据
            getGPSLocation(minTime, minDistance);
            // Scheduled whether or not GPS answers; removeLocationUpdates is the only place that
            // cancels it.
            mHandler.sendEmptyMessageDelayed(MSG_NETWORK, timeMills);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception in the steps above, such as one from requestLocationUpdates, falls
            // back to a last known location; errors from that fallback are only printed.
            try {
                getOnceLocation();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * 获取一次定位信息（上次的）
     */
    private void getOnceLocation() {
        LogUtils.e("开始一次定位");
        Location location = null;
        // Only the first enabled provider, in the order GPS, network, passive, fused, is read, so
        // a null there is reported as an error even if a later provider holds a location.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {//GPS定位
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } else if (locationManager.isProviderEnabled(locationManager.NETWORK_PROVIDER)) {//网络定位
            location = locationManager.getLastKnownLocation(locationManager.NETWORK_PROVIDER);
        } else if (locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {//被动定位
            location = locationManager.getLastKnownLocation(locationManager.PASSIVE_PROVIDER);
        } else if (locationManager.isProviderEnabled(LocationManager.FUSED_PROVIDER)) {//融合定位
            location = locationManager.getLastKnownLocation(locationManager.FUSED_PROVIDER);
        }
        if (location != null) {
            latitude = location.getLatitude();//纬度
            longitude = location.getLongitude();
            callBackLocation(location.getProvider(), latitude, longitude);
        } else {
            // Each listener gets one error, chosen by connectivity: a generic message when
            // connected, a check-network message when not.
            for (int i = 0; i < locationCallBackList.size(); i++) {
                if (NetworkUtils.isConnected()) {
                    locationCallBackList.get(i).callLocationError("无法获取到位置信息");
                    LogUtils.e("getOnceLocation", "无法获取到位置信息");
                } else {
                    locationCallBackList.get(i).callLocationError("请检查网络连接状态");
                    LogUtils.e("getOnceLocation", "请检查网络连接状态");
                }
            }
        }
    }

    /**
     * 请求GPS位置数据（开启监听）
     */
    private void getGPSLocation(long minTime, float minDistance) {
        // Registers this object as the listener with minTime as the interval in ms and minDistance
        // in metres, so fixes arrive in onLocationChanged.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, this);
        LogUtils.e("开始监听GPS位置信息");
    }

    /**
     * 请求网络定位数据（开启监听）
     */
    private void getNetWorkLocation(long minTime, float minDistance, long timeMills) {
        // The connectivity check runs once per listener, so when offline each listener gets the
        // weak-GPS message, and the method still goes on to pick a provider.
        for (int i = 0; i < locationCallBackList.size(); i++) {
            if (!NetworkUtils.isConnected()) {
                locationCallBackList.get(i).callLocationError("当前GPS信号弱，请检查网络连接状态");
                LogUtils.e("getOnceLocation", "请检查网络连接状态");
            }
        }
        String provider = null;
        // This provider order puts network before GPS, unlike getOnceLocation.
        if (locationManager.isProviderEnabled(locationManager.NETWORK_PROVIDER)) {
            provider = locationManager.NETWORK_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
            provider = LocationManager.PASSIVE_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.FUSED_PROVIDER)) {
            provider = LocationManager.FUSED_PROVIDER;
        }
        // With no enabled provider nothing new is requested, but MSG_ONCE is still scheduled.
        if (!StringUtils.isEmpty(provider)) {
            locationManager.requestLocationUpdates(provider, minTime, minDistance, this);
            LogUtils.e("开始优先监听网络位置信息：" + provider);
        }
        // Last timed step: after another timeout the last known location is read, and nothing is
        // scheduled after it.
        mHandler.sendEmptyMessageDelayed(MSG_ONCE, timeMills);
    }

    /**
     * 回调获取的位置信息
     *
     * @param provider
     * @param latitude
     * @param longitude
     */
    private void callBackLocation(String provider, double latitude, double longitude) {
        // Index loop over the live list; every listener gets the same provider and coordinates.
        for (int i = 0; i < locationCallBackList.size(); i++) {
            locationCallBackList.get(i).callLocationSuccess(provider, latitude, longitude);
        }
    }


    //位置信息更新
    @Override
    public void onLocationChanged(Location location) {
        if (null != location) {
            // A callback that throws ends this pass: later listeners miss this fix, but the
            // exception is printed and the listener stays registered.
            try{
                LogUtils.e("onLocationChanged",
                        "Location changed : Lat: " + location.getLatitude() + " Lng: "
                                + location.getLongitude());
                latitude = location.getLatitude();//纬度
                longitude = location.getLongitude();
                callBackLocation(location.getProvider(), latitude, longitude);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Status changes are ignored.
     */
    @Override//状态改变
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override//服务商打开
    public void onProviderEnabled(String provider) {
        // Any provider turned on while this listener is registered triggers a last known read,
        // which is reported to all listeners.
        getOnceLocation();
    }

    /**
     * Disabling a provider triggers nothing, and registered updates remain.
     */
    @Override//服务商关闭
    public void onProviderDisabled(String provider) {

    }
}
