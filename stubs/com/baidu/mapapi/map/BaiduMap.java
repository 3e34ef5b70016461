/* Stand-in for the Baidu Map SDK (an outside map service, not served): called members only. */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapView: its status (centre, zoom), its overlays and the user's own position. A
 * status change is told to the listener after it is made, as a moved map would tell it.
 */
public class BaiduMap {
    /** The reason given when the app, not a gesture, moved the map. */
    public static final int REASON_DEVELOPER_ANIMATION = 3;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Overlay> overlays = new ArrayList<>();
    MapStatus status = new MapStatus.Builder().build();
    MyLocationData myLocationData;
    boolean myLocationEnabled;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void clear() {
        overlays.clear();
        invalidate();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlays.add(overlay);
        invalidate();
        return overlay;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        final MapStatus to = new MapStatus(update.target == null ? status.target : update.target,
                update.zoom == null ? status.zoom : update.zoom);
        handler.post(() -> {
            OnMapStatusChangeListener listener = statusChangeListener;
            if (listener != null) {
                listener.onMapStatusChangeStart(status, REASON_DEVELOPER_ANIMATION);
            }
            status = to;
            invalidate();
            if (listener != null) {
                listener.onMapStatusChange(to);
                listener.onMapStatusChangeFinish(to);
            }
        });
    }

    /** Draws the map as it is shown into a bitmap, handed over on the main thread. */
    public void snapshot(SnapshotReadyCallback callback) {
        handler.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                    Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            callback.onSnapshotReady(bitmap);
        });
    }

    void invalidate() {
        view.invalidate();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap bitmap);
    }
}
