package com.ef.im.station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.R;
import com.ef.im.station.activity.StationDetailsActivity;
import com.jaltatec.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Viewing a base station: from home's station list (StationBrowseJobTest's steps) a tap on a
 * station's row opens its details, its counts shortened by the station rules (the shipped app follows
 * the phone's language, here Chinese: 万 units, 10万+ from a hundred thousand).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class StationDetailsJobTest {

    @Test
    public void tappedStationShowsWithItsShortenedCounts() throws Exception {
        Activity manager = StationBrowseJobTest.openStations();
        Activity details = open(manager, 0);
        assertEquals("中心服务器", text(details, R.id.tv_station_name));
        assertTrue(text(details, R.id.tv_server_ip), text(details, R.id.tv_server_ip).startsWith("北京 http://"));
        assertEquals("1245", text(details, R.id.tv_online_count));
        assertEquals("65", text(details, R.id.tv_group_count));
        assertEquals("4.3万", text(details, R.id.tv_like_count));

        assertEquals("10万+", text(open(manager, 1), R.id.tv_like_count));
    }

    /** Scrolls the station list to the row at this position, taps it and gives the details screen it opens. */
    private static Activity open(Activity manager, int position) {
        AppDriver.layout(manager.getWindow().getDecorView(), 1920);
        RecyclerView list = AppDriver.view(manager, "recyclerView");
        list.scrollToPosition(position);
        AppDriver.layout(list, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout_station).performClick();
        Activity details = AppDriver.next(5_000);
        assertTrue(String.valueOf(details), details instanceof StationDetailsActivity);
        return details;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
