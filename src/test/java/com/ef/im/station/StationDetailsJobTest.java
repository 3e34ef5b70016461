package com.ef.im.station;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.im.station.activity.StationDetailsActivity;
import com.ef.im.station.bean.BaseStationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Job 7 (view a base station): the details screen opened the way StationDetailsActivity.start
 * opens it shows the station handed in, its counts shortened by the station rules (the app language is Chinese: 万 units).
 */
@RunWith(RobolectricTestRunner.class)
public class StationDetailsJobTest {

    @Test
    public void startShowsTheStationAndItsShortenedCounts() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseStationBean station = new BaseStationBean();
        station.name = "华东基站";
        station.location = "上海";
        station.url = "127.0.0.1";
        station.info = "华东区域的IM基站";
        station.onlineUserCount = 15000;
        station.groupCount = 12;
        station.msgCount = 250000;
        station.starCount = 999;
        station.createTime = "2024-01-01";
        station.tagList = new ArrayList<>(Arrays.asList("热门"));
        StationDetailsActivity.start(host, station);

        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        StationDetailsActivity details =
                Robolectric.buildActivity(StationDetailsActivity.class, started).setup().get();

        assertEquals("华东基站", text(details, R.id.tv_station_name));
        assertEquals("上海 127.0.0.1", text(details, R.id.tv_server_ip));
        assertEquals("1.5万", text(details, R.id.tv_online_count));
        assertEquals("12", text(details, R.id.tv_group_count));
        assertEquals("10万+", text(details, R.id.tv_message_count));
        assertEquals("999", text(details, R.id.tv_like_count));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
