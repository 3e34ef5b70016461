package com.landalin.invoiceocrlib.utils.camerautils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Holds the invoice camera's options: which camera and whether the torch is on. A bound option
 * view toggles the torch on click and shows its state.
 */
public class CameraManager {

    public enum CameraDirection {
        CAMERA_BACK, CAMERA_FRONT;

        public CameraDirection next() {
            return this == CAMERA_BACK ? CAMERA_FRONT : CAMERA_BACK;
        }
    }

    private static CameraManager instance;

    private final Context context;
    private CameraDirection cameraDirection = CameraDirection.CAMERA_BACK;
    private boolean lightOn;
    private TextView lightView;

    private CameraManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CameraManager getInstance(Context context) {
        if (instance == null) {
            instance = new CameraManager(context);
        }
        return instance;
    }

    public CameraDirection getCameraDirection() {
        return cameraDirection;
    }

    public void setCameraDirection(CameraDirection cameraDirection) {
        this.cameraDirection = cameraDirection;
    }

    /** True while the torch is to be on. */
    public boolean getLightStatus() {
        return lightOn;
    }

    public void bindOptionMenuView(TextView view) {
        lightView = view;
        showLight();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lightOn = !lightOn;
                showLight();
            }
        });
    }

    private void showLight() {
        if (lightView != null) {
            lightView.setSelected(lightOn);
        }
    }

    /** Forgets the bound view and resets the options when the camera screen closes. */
    public void releaseAll() {
        lightView = null;
        lightOn = false;
        cameraDirection = CameraDirection.CAMERA_BACK;
    }
}
