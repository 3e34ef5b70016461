/*
 * Lets the user pick a location on a map and returns it, with a snapshot of the map, to the
 * calling screen. onCreate binds the views, checks the location permission, sets up the map and
 * asks for a single location fix. The fix places a fixed marker, centres the camera and starts a
 * reverse-geocode that fills the list of nearby points of interest (POIs). Dragging the map,
 * tapping a row or returning from the search screen changes the fields title, address, latitude
 * and longitude. Confirming saves a PNG snapshot and sends those fields back in the result.
 */
package com.ef.chat.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.ef.chat.R;
import com.ef.chat.adapter.PoiAdapter;
import com.ef.chat.model.PoiLocation;
import com.ef.util.IMPathUtils;
import com.ef.util.ImageUtil;
import com.ef.utils.EasyPermissionUtils;
import com.ef.utils.ResStringUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.NetworkUtils;
import com.pf.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 地图选点
 */
public class GaoDeLocationActivity extends BaseChatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Result code used both for back and for confirm; the caller can tell them apart because back
     * passes null data and confirm passes imagePath and content extras.
     */
    public static final int LOCATION_RESULT_CODE = 41;
    /**
     * Zoom level used by every camera move in this screen, whether to the own fix, a tapped POI or
     * a search result.
     */
    public static float DEFAULT_ZOOM = 17;

    private BaiduMap aMap;                              // 地图画布
    private LocationClient mLocationClient;      // (定位服务) 地图定位
    /**
     * Last fix from the location client; goCurrentLocation and settingBaiduLocation do nothing
     * while it is still null.
     */
    private BDLocation bdLocation;


    private MapView aMapView;                         // 地图宿主

    private SmartRefreshLayout sRefreshLayout;
    private ListView listView;
    private PoiAdapter adapter;
    /**
     * The one marker on the map; initBaiduMarker clears all overlays before adding it, so there is
     * never more than one.
     */
    private Marker baiduMarker;                    // 地图定位图标
    private GeoCoder mCoder; // 地理编码
    /**
     * 发送时使用的参数
     */
    protected String title, address;
    /**
     * Coordinates that are sent back; they stay at -1 until a map drag ends, a geocode result
     * arrives or a row is tapped.
     */
    private double latitude = -1, longitude = -1;

    /**
     * Backing list shared with the adapter; it is changed in place and then notifyDataSetChanged
     * is called, so the adapter keeps the same list object.
     */
    private ArrayList<PoiLocation> poiList;        // poi集合保存


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_group_address);

        // findViewById must run first because it creates the adapter and views that
        // requestLocationPermission, through init, and initMap use.
        findViewById();
        requestLocationPermission();
        initMap();
        startLocation();
    }

    private void initMap() {
        aMap = aMapView.getMap();
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setCompassEnabled(true);
        if (null != aMapView) {
            aMapView.showScaleControl(true); // 显示比例尺

            aMapView.showZoomControls(true); // 显示缩放控件
        }
    }

    /**
     * Runs once per location fix: it redraws the marker at the fix, starts following map moves and
     * creates the geocoder lazily on first use, so that dealGeoCode has a geocoder to call.
     */
    private void initBaiduMarker(LatLng latLng) {
        MarkerOptions options = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.wechatview_icon_fixed_location));
        aMap.clear();
        baiduMarker = (Marker) aMap.addOverlay(options);
        aMap.setOnMapStatusChangeListener(statusChangeListener);
        //百度获取位置信息
        if (mCoder == null) {
            mCoder = GeoCoder.newInstance(); // 初始化搜索模块，注册事件监听
            mCoder.setOnGetGeoCodeResultListener(geoCoderListener);
        }
        // Index 0 matches the first result, which the geocode listener takes as the current send
        // values.
        adapter.index = 0;
        // Reverse geocoding uses the latLng argument of this fix.
        dealGeoCode(latLng);
    }



    BaiduMap.OnMapStatusChangeListener statusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
        }

        // Keeps the marker under the map centre while the user drags, so it looks fixed on screen.
        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
            if (baiduMarker != null) {
                baiduMarker.setPosition(mapStatus.target);
            }
        }

        /**
         * 地图状态改变结束
         *
         * @param mapStatus 地图状态改变完的状态
         */
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Once a drag ends, the centre becomes the send position until the geocode result
            // replaces it with the first POI's coordinates.
            if (baiduMarker != null) {
                latitude = mapStatus.target.latitude;
                longitude = mapStatus.target.longitude;
                baiduMarker.setPosition(mapStatus.target);
            }
            adapter.index = 0;
            dealGeoCode(mapStatus.target);
        }
    };

    // 百度返回结果监听
    OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        }

        /**
         * 百度用反地理搜索得到当前地点周边信息
         */
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // On a failed or null result the old list and the old send values are kept unchanged.
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            poiList.clear();

            List<PoiInfo> poiInfos = reverseGeoCodeResult.getPoiList();
            // With no POIs the list was just emptied, so the adapter is refreshed, but title,
            // address and coordinates keep their previous values.
            if (poiInfos == null) {
                adapter.notifyDataSetChanged();
                return;
            }
            for (int i = 0; i < poiInfos.size(); i++) {
                PoiInfo poiInfo = poiInfos.get(i);
                PoiLocation location = new PoiLocation();
                // Each row gets a one-entry map keyed by its 1-based position, for example the
                // third POI (i = 2) gets {3: false}.
                Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
                map.put(i + 1, false);
                location.setTitle(poiInfo.name);
                location.setAddress(poiInfo.address);
                location.setLatitude(poiInfo.location.latitude);
                location.setLongitude(poiInfo.location.longitude);
                location.setStateMap(map);
                poiList.add(location);
            }
            // The first POI becomes the default choice, so its coordinates override the map centre
            // stored by onMapStatusChangeFinish.
            if (poiList.size() > 0) {
                title = poiList.get(0).getTitle();
                address = poiList.get(0).getAddress();
                latitude = poiList.get(0).getLatitude();
                longitude = poiList.get(0).getLongitude();
            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Creates and configures the client on first call; later calls, such as the one after a
     * permission grant, just start it again. If the constructor throws, the client stays null and
     * no fix, marker or geocode happens.
     */
    private void startLocation() {
        // 百度地图定位
        if (null == mLocationClient) {
            try {
                mLocationClient = new LocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null == mLocationClient) {
                return;
            }
            LocationClientOption mOption = new LocationClientOption();
            mOption.setOpenGps(true);
            mOption.setIsNeedAddress(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setNeedDeviceDirect(true);
            mOption.setNeedNewVersionRgc(true);
            // A scan span of 0 asks for a single fix, not periodic updates.
            mOption.setScanSpan(0);
            mLocationClient.setLocOption(mOption);
            MyLocationListener listener = new MyLocationListener();
            mLocationClient.registerLocationListener(listener);
            mLocationClient.start();
        } else {
            mLocationClient.start();
        }
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation2) {
            // Stopping at once makes each start() give exactly one fix.
            mLocationClient.stop();
            bdLocation = bdLocation2;
            initBaiduMarker(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));

            if (bdLocation2 != null) {
                if (null != aMapView) {
                    MapStatus.Builder mapStatusBuilder = new MapStatus.Builder();
                    mapStatusBuilder.zoom(DEFAULT_ZOOM);
                    mapStatusBuilder.target(new LatLng(bdLocation2.getLatitude(), bdLocation2.getLongitude()));
                    aMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatusBuilder.build()));
                    settingBaiduLocation();
                }
            }
        }
    }

    /**
     * Feeds the stored fix's accuracy radius, heading and coordinates to the map's own-location
     * layer.
     */
    protected void settingBaiduLocation() {
        if (aMap == null || bdLocation == null) {
            return;
        }

        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationData(new MyLocationData.Builder().accuracy(bdLocation.getRadius()).direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build());
    }

    /**
     * Without the permission, init is not run until the grant arrives, so the list adapter and
     * refresh listeners are not wired before then.
     */
    private void requestLocationPermission() {
        if (EasyPermissionUtils.checkHasLocationPermission()) {
            init();
        } else {
            EasyPermissionUtils.requestLocationPermission(this, new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // Calling itself again now passes the check and runs init; startLocation then
                    // restarts the client for a fresh fix.
                    requestLocationPermission();
                    startLocation();
                }
            });
        }
    }

    private void findViewById() {
        aMapView = findViewById(R.id.map);
        listView = findViewById(R.id.lv_poi);
        sRefreshLayout = findViewById(R.id.refreshLayout);
        ImageView back = findViewById(R.id.iv_back);
        TextView title = findViewById(R.id.tv_title);
        // The confirm button comes from a shared component library, so its id comes from that
        // library's R class.
        TextView save = findViewById(com.ef.mobilecomps.R.id.tv_save);
        save.setVisibility(View.VISIBLE);
        title.setText(R.string.chat_location);

        save.setText(com.ef.thirdpartycomps.R.string.common_text_confirm);
        save.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        findViewById(R.id.iv_location).setOnClickListener(v -> goCurrentLocation());
        back.setOnClickListener(this);
        save.setOnClickListener(this);
        // The list is created here, before any geocode result can arrive, because the geocode
        // listener clears and fills it.
        poiList = new ArrayList<>();
        adapter = new PoiAdapter(this, poiList);
    }


    /**
     * 定位到我当前的位置
     */
    private void goCurrentLocation() {
        // 尚未获取到定位结果
        if (bdLocation == null) {
            return;
        }
        MapStatus.Builder mapStatusBuilder = new MapStatus.Builder();
        mapStatusBuilder.zoom(DEFAULT_ZOOM);
        mapStatusBuilder.target(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        aMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatusBuilder.build()));
    }

    /**
     * Asks for up to 20 POIs around the point, radius 1000; the answer arrives asynchronously in
     * geoCoderListener.
     */
    private void dealGeoCode(LatLng latLng) {
        mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng).pageSize(20).radius(1000));
    }

    private void init() {
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // 刷新与加载更多，延时后直接结束
        sRefreshLayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No data is loaded; both pull gestures only close their indicator after 1000 ms.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sRefreshLayout.finishLoadMore();
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sRefreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });

        // Rebuilds the map handle if it is still unset.
        if (aMap == null) {
            initMap();
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            // Back returns the shared result code with no data.
            setResult(LOCATION_RESULT_CODE, null);
            finish();
            overridePendingTransition(R.anim.push_top_in, com.ef.mobilecomps.R.anim.push_bottom_out);
        } else if (i == com.ef.mobilecomps.R.id.tv_save) {
            getLocationImageAndFinish();
        } else if (i == R.id.ll_chat_group_search) {
            // Request code 1 is the one handled in onActivityResult.
            startActivityForResult(new Intent(this, SearchLocationActivity.class), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // The search screen sends its choice as "lat" and "lng" doubles.
                        double latitude = bundle.getDouble("lat");
                        double longitude = bundle.getDouble("lng");
                        // The geocode is started before the camera move, and index 0 points at the
                        // first row of the new results.
                        adapter.index = 0;
                        LatLng latLng = new LatLng(latitude, longitude);
                        dealGeoCode(latLng);
                        aMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mCoder != null) {
            mCoder.destroy();
        }
        // The map view is torn down and nulled after the client and geocoder stop, so none of them
        // is used after destroy.
        aMap.setMyLocationEnabled(false);
        aMapView.onDestroy();
        aMapView = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The map view follows the activity lifecycle through onResume, onPause and
        // onSaveInstanceState.
        aMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        aMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        aMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The camera only moves when a different row is tapped; the send values below are set on
        // every tap, even a repeat tap.
        if (adapter.index != position) {
            adapter.index = position;
            adapter.notifyDataSetChanged();
            double latitude = poiList.get(position).getLatitude();
            double longitude = poiList.get(position).getLongitude();

            LatLng latLng = new LatLng(latitude, longitude);
            aMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), DEFAULT_ZOOM));
        }
        title = poiList.get(position).getTitle();
        address = poiList.get(position).getAddress();
        latitude = poiList.get(position).getLatitude();
        longitude = poiList.get(position).getLongitude();


    }

    /**
     * Confirm path: the map snapshot arrives asynchronously, and only a successful save finishes
     * the activity with a result.
     */
    public void getLocationImageAndFinish() {
        aMap.snapshot(new BaiduMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                String strCurrentTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                // The network check happens inside the callback, after the snapshot is taken; both
                // dialog buttons only close the dialog and the user stays on this screen.
                if (!NetworkUtils.isConnected()) {
                    // 网络不可用
                    new AlertDialog.Builder(GaoDeLocationActivity.this)
                            .setTitle(R.string.wrchatview_prompt)
                            .setMessage(ResStringUtil.getString(R.string.network_isnot_available))
                            .setPositiveButton(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setNegativeButton(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                    return;
                }
                if (null == bitmap) {
                    ToastUtils.showShort(R.string.chat_get_location_fail_retry);
                    return;
                }
                try {
                    // 保存地图截图
                    String filePath = IMPathUtils.getChatImageDir() + ".mapImage";
                    File mapFile = new File(filePath);
                    if (!mapFile.exists()) {
                        mapFile.mkdirs();
                    }
                    // The file name is a fourteen-digit year-to-second timestamp plus ".png", so
                    // two saves in the same second use the same name.
                    filePath += File.separator + strCurrentTime + ".png";
                    FileOutputStream out = new FileOutputStream(filePath);
                    boolean success = bitmap.compress(Bitmap.CompressFormat.PNG, 70, out);
                    // Flush and close are each wrapped on their own, so a failed flush still lets
                    // the stream close.
                    try {
                        out.flush();
                    } catch (IOException e) {
                        LogUtils.e(e);
                    }
                    try {
                        out.close();
                    } catch (IOException e) {
                        LogUtils.e(e);
                    }

                    if (success) {
                        ResStringUtil.getString(R.string.chat_screen_success);
                    } else {
                        ToastUtils.showShort(R.string.chat_screen_fail);
                        return;
                    }
                    // The scale of the saved image is computed from the file on disk, so it must
                    // come after the stream is closed.
                    String scale = ImageUtil.getPicScale(filePath);

                    // 将定位数据和截图地图路径封装在一起 并返回
                    JSONObject jsonObjectBody = new JSONObject();
                    // Coordinates are stored as strings; "name" and "specific" carry the chosen
                    // title and address.
                    jsonObjectBody.put("latitude", String.valueOf(latitude));
                    jsonObjectBody.put("longitude", String.valueOf(longitude));
                    jsonObjectBody.put("scale", scale);
                    jsonObjectBody.put("name", title);
                    jsonObjectBody.put("specific", address);

                    Intent resultIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("imagePath", filePath);
                    bundle.putString("content", jsonObjectBody.toString());
                    resultIntent.putExtras(bundle);
                    // The caller receives the snapshot path as "imagePath" and the JSON as
                    // "content".
                    setResult(LOCATION_RESULT_CODE, resultIntent);
                    finish();
                    overridePendingTransition(R.anim.push_top_in, com.ef.mobilecomps.R.anim.push_bottom_out);
                } catch (Exception ex) {
                    LogUtils.e(ex);
                    ToastUtils.showShort(R.string.chat_get_location_fail_retry);
                }
            }
        });
    }
}
