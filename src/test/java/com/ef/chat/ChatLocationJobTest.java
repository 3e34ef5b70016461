package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.ef.chat.activity.GaoDeLocationActivity;
import com.ef.chat.activity.GaoDeLocationItemDetailActivity;
import com.ef.chat.item.LocationMapItem;
import com.ef.chat.model.PoiLocation;
import com.ef.imsdklib.IMRelationsJobTest;
import com.jaltatec.AppDriver;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Sending or viewing a location, from the app's start: in the chat with 李四 the more menu's
 * 位置 opens the picker, which centres on the device's fix and offers the place there; confirming
 * hands back the map picture and the place's JSON, which the chat sends as a location message
 * whose tap opens the map at that place.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLocationJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void pickedPlaceIsSentAndOpensOnTheMap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.651216);
        fix.setLongitude(117.120095);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        Activity chat = AppDriver.openChat(IMRelationsJobTest.loginWithIm(), "李四");
        AppDriver.tapChatMenuItem(chat, "位置");
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(GaoDeLocationActivity.class.getName(), pick.getComponent().getClassName());
        GaoDeLocationActivity picker = Robolectric.buildActivity(GaoDeLocationActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView places = picker.findViewById(R.id.lv_poi);
        assertEquals(1, places.getAdapter().getCount());
        PoiLocation place = (PoiLocation) places.getAdapter().getItem(0);
        assertEquals(36.651216, place.getLatitude(), 1e-9);

        picker.findViewById(com.ef.mobilecomps.R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals(GaoDeLocationActivity.LOCATION_RESULT_CODE, shadowOf(picker).getResultCode());
        assertTrue(new File(picked.getStringExtra("imagePath")).isFile());
        JSONObject content = new JSONObject(picked.getStringExtra("content"));
        assertEquals("36.651216", content.getString("latitude"));
        assertEquals(place.getTitle(), content.getString("name"));

        // the picker's result back in the chat, sent as a location message whose tap opens the map
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), picked);
        // the more panel closes again, leaving the messages their room
        AppDriver.tap(chat, "aurora_menuitem_ib_more");
        RecyclerView messages = AppDriver.view(chat, "chatListView");
        LocationMapItem message = null;
        for (int i = 0; i < 100 && message == null; i++) {
            messages.scrollToPosition(messages.getAdapter().getItemCount() - 1);
            AppDriver.run(100);
            message = AppDriver.find(messages.getChildAt(messages.getChildCount() - 1), LocationMapItem.class);
        }
        message.performClick();
        Intent open = shadowOf(chat).getNextStartedActivity();
        GaoDeLocationItemDetailActivity map = Robolectric.buildActivity(GaoDeLocationItemDetailActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(place.getTitle(), ((TextView) map.findViewById(R.id.tv_name)).getText().toString());
        MapView mapView = map.findViewById(R.id.map);
        assertEquals(117.120095, mapView.getMap().getMapStatus().target.longitude, 1e-6);
    }
}
