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

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.mapapi.map.MapView;
import com.ef.chat.activity.GaoDeLocationActivity;
import com.ef.chat.activity.GaoDeLocationItemDetailActivity;
import com.ef.chat.item.LocationMapItem;
import com.ef.chat.manager.ChatInterfaceSkipManager;
import com.ef.chat.model.ChatMenuModel;
import com.ef.chat.model.PoiLocation;
import com.ef.chat.struct.StructFactory;
import com.jaltatec.service.Registry;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Job 5.6 (send or view a location): the chat menu's location entry opens the picker, which
 * centres on the device's fix and offers the place there; confirming hands back the map picture and the place's JSON, which as a location message
 * opens the map at that place.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLocationJobTest {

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

        // the chat's "location" menu entry, as the resource package registers it
        Activity chat = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Registry.init(new File("stubs/server/package/Package").getAbsolutePath());
        ChatMenuModel location = new ChatMenuModel();
        location.setType(10);
        location.setStubObject(Registry.getRegEntryList("chatSingle").get(0));
        new ChatInterfaceSkipManager(chat).setCurrentChatUserId(10002).setChatType((byte) 0).onChatMenuClick(location);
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

        LocationMapItem message = new LocationMapItem(picker);
        message.setIMStruct002(StructFactory.getInstance().createLocationStruct("",
                picked.getStringExtra("imagePath"), picked.getStringExtra("content"), (byte) 0));
        message.performClick();
        Intent open = shadowOf(picker).getNextStartedActivity();
        GaoDeLocationItemDetailActivity map = Robolectric.buildActivity(GaoDeLocationItemDetailActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(place.getTitle(), ((TextView) map.findViewById(R.id.tv_name)).getText().toString());
        MapView mapView = map.findViewById(R.id.map);
        assertEquals(117.120095, mapView.getMap().getMapStatus().target.longitude, 1e-6);
    }
}
