/*
 * Gets a one-off device location for page JavaScript. Each call from an IWebCoreUi context creates
 * a fresh MapHandler holding that call's callback. The new instance registers with the
 * LocationHelper singleton and a location request is started. The first success or error is
 * written as JSON to that callback, and the instance then unregisters itself. When the context is
 * an AppCompatActivity, a lifecycle observer also unregisters it when the activity is destroyed.
 */
package com.lb.webcore.handlerOld;

import android.content.Context;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONObject;
import com.ef.common.interfaces.web.IWebCoreUi;
import com.ef.common.location.LocationHelper;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.jsbridge.core.ChainBridgeHandler;

/**
 * 获取地址定位功能
 */
@Deprecated
public class MapHandler extends ChainBridgeHandler implements LocationHelper.LocationCallBack {

    /**
     * The shared instance only dispatches requests; its own callBack is never set.
     */
    private static MapHandler sWebShareHandler = new MapHandler();
    /**
     * Callback for the single request this instance serves, set right after construction in
     * handlerJsMessage.
     */
    private CallBackFunction callBack;

    public static MapHandler getInstance() {
        return sWebShareHandler;
    }

    @Override
    public boolean handlerJsMessage(Context context, WebView view, String uri, String jsonObject, CallBackFunction callBack) {
        try {
            // A context that is not an IWebCoreUi returns false and sends no callback.
            if (context instanceof IWebCoreUi) {
                MapHandler request = new MapHandler();
                request.callBack = callBack;
                if(context instanceof AppCompatActivity) {
                    AppCompatActivity appActivity = (AppCompatActivity) context;
                    // request.new binds the observer to the per-request instance, so
                    // MapHandler.this inside stopGetLocation refers to that instance, not the
                    // singleton.
                    appActivity.getLifecycle().addObserver(request.new MyLocationListener());
                }
                LocationHelper.getInstance().setLocationCallBack(request);
                LocationHelper.getInstance().getLocationInfo(500,10f,2000);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onCallBack(e.getMessage());
        }
        return false;
    }

    @Override
    public void callLocationSuccess(String type, double lat, double lon) {
        try {
            // Longitude goes under "lng" and latitude under "lat", with code 0 marking success.
            JSONObject result = new JSONObject();
            result.put("lng", lon);
            result.put("lat", lat);
            result.put("code", 0);
            result.put("msg", "获取成功");
            result.put("locationType", type);
            callBack.onCallBack(result.toString());
            // Unregistering after the first fix keeps later location updates from calling the same
            // callback again.
            LocationHelper.getInstance().removeLocationCallBack(MapHandler.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callLocationError(String error) {
        try {
            JSONObject result = new JSONObject();
            // Failure uses code -1, with the error text as msg.
            result.put("code", -1);
            result.put("msg", error);
            callBack.onCallBack(result.toString());
            LocationHelper.getInstance().removeLocationCallBack(MapHandler.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MyLocationListener implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        private void stopGetLocation() {
            LocationHelper.getInstance().removeLocationCallBack(MapHandler.this);
        }
    }
}
