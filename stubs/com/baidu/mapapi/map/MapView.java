/* Stand-in for the Baidu Map SDK (an outside map service, not served): called members only. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

/**
 * Shows the map plainly, with no tiles: a light ground, the centre's coordinates, the user's
 * position as a blue dot and each marker's image, placed by their distance from the centre at the
 * map's zoom (256 px per 360 degrees at zoom 0, doubling each level).
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xEE, 0xF2, 0xE6));
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The plain map has no scale bar or zoom buttons to show. */
    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    private float[] toScreen(LatLng point) {
        double pxPerDegree = 256 * Math.pow(2, map.status.zoom) / 360;
        return new float[]{
                (float) (getWidth() / 2f + (point.longitude - map.status.target.longitude) * pxPerDegree),
                (float) (getHeight() / 2f - (point.latitude - map.status.target.latitude) * pxPerDegree)};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LatLng centre = map.status.target;
        paint.setColor(Color.DKGRAY);
        canvas.drawText(String.format(Locale.ROOT, "%.6f, %.6f  z%.0f", centre.latitude, centre.longitude,
                map.status.zoom), 8, paint.getTextSize() + 8, paint);
        if (map.myLocationEnabled && map.myLocationData != null) {
            float[] xy = toScreen(new LatLng(map.myLocationData.latitude, map.myLocationData.longitude));
            paint.setColor(Color.BLUE);
            canvas.drawCircle(xy[0], xy[1], 8, paint);
        }
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker && ((Marker) overlay).getPosition() != null) {
                Marker marker = (Marker) overlay;
                float[] xy = toScreen(marker.getPosition());
                Drawable icon = marker.icon == null ? null : ContextCompat.getDrawable(getContext(), marker.icon.resourceId);
                if (icon != null) {
                    int w = Math.max(1, icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 24);
                    int h = Math.max(1, icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 24);
                    icon.setBounds((int) xy[0] - w / 2, (int) xy[1] - h, (int) xy[0] + w / 2, (int) xy[1]);
                    icon.draw(canvas);
                } else {
                    paint.setColor(Color.RED);
                    canvas.drawCircle(xy[0], xy[1], 8, paint);
                }
            }
        }
    }
}
