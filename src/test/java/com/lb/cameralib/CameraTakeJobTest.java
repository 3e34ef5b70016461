package com.lb.cameralib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ef.common.component.camera.CameraHelper;
import com.ef.frame.bean.CameraResultBean;
import com.therouter.InnerTheRouterContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * The camera: a screen asks CameraHelper for photos; the route opens the camera screen with
 * the limit and mode, and the camera fragment's results come back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTakeJobTest {

    @Test
    public void cameraOpensThroughItsRouteAndHandsBackTheResult() {
        // The system creates the manifest's providers before the app runs; TheRouter starts from its own.
        Robolectric.setupContentProvider(InnerTheRouterContentProvider.class,
                "alrovio.safety.management.therouter.TheRouteContentProvider");
        // no screen of the app calls CameraHelper.start: the test calls it from a bare activity
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        final ArrayList<ArrayList<CameraResultBean>> delivered = new ArrayList<>();
        CameraHelper.INSTANCE.maxSize(3).mode(CameraxTakeFragment.IMAGE).start(caller, new CameraHelper.TakeCallBack() {
            @Override
            public void takeResult(ArrayList<CameraResultBean> cameraResultBeans) {
                delivered.add(cameraResultBeans);
            }

            @Override
            public void close() {
            }
        });
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(CameraxTakeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("maxSize", 0));

        CameraxTakeActivity camera = Robolectric.buildActivity(CameraxTakeActivity.class, started).setup().get();
        assertNotNull(camera.getSupportFragmentManager().findFragmentById(R.id.fl_content));
        ArrayList<CameraResultBean> taken = new ArrayList<>();
        camera.takeResult(taken);
        assertEquals(1, delivered.size());
        assertEquals(taken, delivered.get(0));
    }
}
