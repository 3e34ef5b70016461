/*
 * Answers a page's location request with coordinates from the shared LocationHelper. Each accepted
 * call creates a fresh handler instance that holds that call's callback, registers it with the
 * helper, and asks for a location. The success or error callback sends the result to the page and
 * then removes the registration. When the context is an AppCompatActivity, a lifecycle observer
 * also removes it when that activity is destroyed.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONObject;
import com.ef.common.interfaces.web.IWebCoreUi;
import com.ef.common.location.LocationHelper;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;

/**
 * 获取定位信息，页面销毁时移除定位监听
 * locationType 为当前定位类型
 */
@SuppressWarnings("deprecation")
public class GeoLocationHandler extends BridgeHandler implements LocationHelper.LocationCallBack {
    /**
     * Per request: handler stores the callback on the new instance it creates, not on the instance
     * receiving the call.
     */
    private CallBackFunction callBack;

    @Override
    public boolean handler(Context context, WebView view, String handlerName, String data, CallBackFunction callBack) {
        try {
            // A context that is not an IWebCoreUi is declined with false and no callback.
            if (context instanceof IWebCoreUi) {
                GeoLocationHandler request = new GeoLocationHandler();
                request.callBack = callBack;
                if (context instanceof AppCompatActivity) {
                    ((AppCompatActivity) context).getLifecycle().addObserver(request.new MyLocationListener());
                }
                // The request's instance is registered before getLocationInfo starts, so it is in
                // place when results arrive.
                LocationHelper.getInstance().setLocationCallBack(request);
                LocationHelper.getInstance().getLocationInfo(500, 10, 2000);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onCallBack(errorResponse(e.getMessage()));
            return false;
        }

    }

    @Override
    public void callLocationSuccess(String locationType, double aLat, double aLong) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lng", aLong);
            jsonObject.put("lat", aLat);
            jsonObject.put("locationType", locationType);
            callBack.onCallBack(successResponse(jsonObject));
            LocationHelper.getInstance().removeLocationCallBack(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callLocationError(String errorMessage) {
        try {
            callBack.onCallBack(errorResponse(errorMessage));
            LocationHelper.getInstance().removeLocationCallBack(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MyLocationListener implements LifecycleObserver {
        /**
         * Bound to its outer request instance; on ON_DESTROY it removes only that instance from
         * LocationHelper.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        private void stopGetLocation() {
            LocationHelper.getInstance().removeLocationCallBack(GeoLocationHandler.this);
        }
    }

}
