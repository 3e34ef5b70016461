/*
 * Shows a location shared in a chat on a Baidu map. The name, address and coordinate strings come
 * from the launching Intent; the screen places a fixed marker at that point and centres the camera
 * on it. A one-shot Baidu location request feeds the user's own fix into the map's my-location
 * layer. Two buttons re-centre the map on the user's fix or on the destination, and the
 * destination button also opens a picker of installed navigation apps, or offers to install one
 * from the app market. The activity's lifecycle callbacks are passed on to the MapView.
 */
package com.ef.chat.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.ef.chat.R;
import com.ef.map.MapUtils;
import com.ef.map.MuleNavigationBean;
import com.ef.map.NavigationBottomDialog;
import com.ef.map.PhoneMapBean;
import com.ef.utils.EasyPermissionUtils;
import com.jaltatec.constant.EnvironmentVariable;
import com.hjq.permissions.OnPermissionCallback;
import com.pf.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.math.BigDecimal;
import java.util.List;

/**
 * 聊天地图
 */

public class GaoDeLocationItemDetailActivity extends BaseChatActivity implements View.OnClickListener {


    /**
     * Map controller taken from aMapView in initMap; init() uses its null state to skip repeated
     * setup.
     */
    private BaiduMap aMap;
    private MapView aMapView;
    private Handler handler = new Handler();
    private LocationClient mLocationClient;//声明LocationClient类对象

    private TextView tvname;
    private TextView tvAddress;

    private String address;
    private Marker marker;
    private double latitude = -1;
    private double longitude = -1;
    private String title;

    private LatLng locationLatLng;
    /**
     * Last fix delivered by the listener; it stays null until the first callback, and
     * goCurrentLocation does nothing while it is null.
     */
    private BDLocation bdLocation;
    public final static int LOCATION_RESULT_CODE = 41;
    private String otherLocationname;
    private String otherLocationAddress;
    /**
     * Coordinates are kept as the raw Intent strings and parsed again each time a LatLng is
     * needed.
     */
    private String otherLocationlatitude;
    private String otherLocationlongitude;

    /**
     * Only one destination marker exists at a time, because initBaiduMarker clears every overlay
     * before adding this one.
     */
    private Marker baiduMarker;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wechatview_activity_gaode_other_location);
        // Must run first: it binds aMapView and reads the extras that initMap and the coordinate
        // parsing below depend on.
        findViewById();
        // If permission is already held, init() finds aMap null and runs initMap, so the next line
        // sets up the same map a second time; otherwise the request is asynchronous and location
        // starts anyway.
        requestLocationPermission();
        initMap();
        startLocation();
        // Precondition: both extras must parse as doubles. A missing extra or a non-numeric string
        // makes parseDouble throw here, for example "39.9" parses to 39.9 but null fails.
        LatLng location = new LatLng(Double.parseDouble(otherLocationlatitude), Double.parseDouble(otherLocationlongitude));
        initBaiduMarker(location);
    }

    private void initMap() {
        aMap = aMapView.getMap();
        // Turns on the my-location layer, which is where settingBaiduLocation draws the user's
        // fix.
        aMap.setMyLocationEnabled(true);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setCompassEnabled(true);
        if (aMapView != null) {
            aMapView.showScaleControl(true);
            aMapView.showZoomControls(true);
        }
    }

    private void startLocation() {
        // The client is built and configured only once; later calls just start it again with the
        // same listener.
        if (mLocationClient == null) {
            try {
                mLocationClient = new LocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If construction throws, the error is only logged and location is skipped until a
            // later call succeeds.
            if (null == mLocationClient) {
                return;
            }
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);// 使用高精度和仅用设备两种定位模式的，参数必须设置为true
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setNeedDeviceDirect(true);
            option.setNeedNewVersionRgc(true);
            // A span of 0 asks for a single fix; the listener also stops the client after each
            // callback.
            option.setScanSpan(0);// 扫描间隔，single默认得0，loop必须大于1000
            mLocationClient.setLocOption(option);
            MyLocationListener myListener = new MyLocationListener();
            // 注册监听函数
            mLocationClient.registerLocationListener(myListener);
            mLocationClient.start();
        } else {
            mLocationClient.start();
        }
    }

    private void requestLocationPermission() {
        if (EasyPermissionUtils.checkHasLocationPermission()) {
            init();
        } else {
            EasyPermissionUtils.requestLocationPermission(this, new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // After the grant, the recursive call takes the granted branch into init().
                    // startLocation then restarts the client, which the listener may already have
                    // stopped, so a fresh fix arrives.
                    requestLocationPermission();
                    startLocation();
                }
            });
        }
    }

    private void findViewById() {
        aMapView = findViewById(R.id.map);
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        iv_back.setOnClickListener(this);
        tvname = findViewById(R.id.tv_name);
        tvAddress = findViewById(R.id.tv_address);
        otherLocationAddress = getIntent().getStringExtra("address");
        otherLocationname = getIntent().getStringExtra("name");
        otherLocationlatitude = getIntent().getStringExtra("latitude");
        otherLocationlongitude = getIntent().getStringExtra("longitude");
        tvname.setText(otherLocationname);
        tvAddress.setText(otherLocationAddress);
        tv_title.setText(R.string.chat_location_detail);
        tv_title.setMaxEms(10);
        findViewById(R.id.iv_location).setOnClickListener(v -> {
            goCurrentLocation();
        });
        findViewById(R.id.ll_dest_location).setOnClickListener(v -> {
            goDestLocation();
        });
    }

    private void init() {
        if (aMap == null) {
            initMap();
        }
    }

    private void initBaiduMarker(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.wechatview_icon_fixed_location));
        // clear() also removes any earlier marker, and it must run before addOverlay or the new
        // marker would be wiped.
        aMap.clear();
        // addOverlay returns a general Overlay; the cast holds because the options describe a
        // marker.
        baiduMarker = (Marker) aMap.addOverlay(markerOptions);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(GaoDeLocationActivity.DEFAULT_ZOOM);
        builder.target(latLng);
        aMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    public void onClick(View v) {
        // Only the back button uses this listener; the location and destination views have their
        // own lambdas.
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        //停止定位客户端
        if (mLocationClient != null) {
            // The client is stopped before the map is torn down so no new fixes are requested.
            mLocationClient.stop();
        }
        //关闭定位图层
        aMap.setMyLocationEnabled(false);
        aMapView.onDestroy();
        // Nulled so that a late location callback returns early at the aMapView check in
        // onReceiveLocation.
        aMapView = null;

        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Baidu's MapView has to receive the activity's resume, pause, destroy and save-state
        // events.
        aMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        aMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        aMapView.onSaveInstanceState(outState);
    }


    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location){
            // Stopping on every callback makes each start() yield one fix, whatever the scan span.
            mLocationClient.stop();
            // aMapView is null once onDestroy has run, so the fix is ignored then.
            if (location == null || aMapView == null) {
                return;
            }
            bdLocation = location;
            settingBaiduLocation(bdLocation);
        }
    }

    private void goCurrentLocation() {
        if (bdLocation == null) {
            return;
        }
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(GaoDeLocationActivity.DEFAULT_ZOOM);
        // Re-centres on the stored fix at the shared default zoom; the view does not move the
        // device location.
        builder.target(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        aMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    private void goDestLocation() {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(GaoDeLocationActivity.DEFAULT_ZOOM);
        LatLng latLng = new LatLng(Double.parseDouble(otherLocationlatitude), Double.parseDouble(otherLocationlongitude));
        builder.target(latLng);
        aMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // The navigation bean takes longitude first and latitude second, which is the reverse of
        // LatLng.
        mapNavigation(new MuleNavigationBean(BigDecimal.valueOf(latLng.longitude), BigDecimal.valueOf(latLng.latitude)));
    }

    //为了在自己定位图标有方向，需要把bdLocation设置给aMap的MyLocationData
    protected void settingBaiduLocation(BDLocation location) {
        // settingBaiduLocation is protected and may be called before the map exists, so both
        // values are checked.
        if (aMap == null || location == null) {
            return;
        }

        aMap.setMyLocationEnabled(true);
        // Radius gives the accuracy circle and direction gives the clockwise heading of the
        // own-position icon.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(location.getDirection()).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        aMap.setMyLocationData(locData);

    }

    public void mapNavigation(MuleNavigationBean bean) {
        List<PhoneMapBean> phoneMapBeanList = MapUtils.getLocationMap();
        // An empty list from MapUtils leads to an install prompt instead of the navigation picker.
        if (phoneMapBeanList.size() == 0) {
            // map_type "0" selects Baidu; any other value, including the default "-1", selects
            // Google.
            String property = EnvironmentVariable.getProperty("map_type", "-1");
            String map = "";
            if (property.equals("0")) {
                map = getString(R.string.map_baidu);
            } else {
                map = getString(R.string.map_google);
            }
            new QMUIDialog.MessageDialogBuilder(this)
                    .setMessage(getString(R.string.to_install) + map)
                    .addAction(getString(com.ef.thirdpartycomps.R.string.common_text_cancel), new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(getString(R.string.install), new QMUIDialogAction.ActionListener() {

                        @Override
                        public void onClick(QMUIDialog dialog, int index) {

                            try {
                                String marketString = "market://details?id=";
                                if (property.equals("0")) {
                                    marketString = marketString + "com.baidu.BaiduMap";
                                } else {
                                    marketString = marketString + "com.google.android.apps.maps";
                                }
                                Uri uri = Uri.parse(marketString);
                                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                // NEW_TASK opens the store in its own task, separate from this
                                // chat screen.
                                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(it);
                            } catch (Exception e) {
                                ToastUtils.showShort(R.string.app_store_not_install);
                            }
                            // The dialog closes whether or not the store opened.
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            // When at least one supported app is installed, a bottom sheet lists those apps and
            // carries the destination bean to them.
            NavigationBottomDialog dialog = new NavigationBottomDialog.Builder()
                    .setData(phoneMapBeanList)
                    .setNavigationBean(bean)
                    .builder();
            dialog.show(getSupportFragmentManager(), "navigationBottomDialog");
        }
    }

}
