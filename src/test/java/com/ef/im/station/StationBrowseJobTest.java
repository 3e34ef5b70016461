package com.ef.im.station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import android.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.im.station.activity.StationManagerActivity;
import com.ef.im.station.activity.StationSearchResultActivity;
import com.ef.im.station.adapter.BaseStationListApdater;
import com.jaltatec.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Browsing and searching base stations, liking and collecting them: from home, the work grid's 基站 lists
 * the stations, a row's like and collect buttons toggle them, the list re-sorts by group count,
 * and a search from its search box opens the result list.
 */
@RunWith(RobolectricTestRunner.class)
public class StationBrowseJobTest {

    /** Logs in and opens the work grid's 基站; returns the station list, loaded. */
    static Activity openStations() throws Exception {
        AppDriver.startServer();
        Activity home = AppDriver.loginToHome();
        AppDriver.tapText(home, "工作");
        AppDriver.run(1500);
        assertTrue(AppDriver.tapText(home, "基站"));
        Activity manager = AppDriver.next(5_000);
        assertTrue(String.valueOf(manager), manager instanceof StationManagerActivity);
        AppDriver.run(2_000);
        return manager;
    }

    @Test
    public void stationsListSortAndSearch() throws Exception {
        Activity manager = openStations();
        RecyclerView list = AppDriver.view(manager, "recyclerView");
        BaseStationListApdater adapter = (BaseStationListApdater) list.getAdapter();
        assertEquals(3, adapter.getData().size());
        assertEquals("中心服务器", adapter.getData().get(0).name);

        boolean liked = adapter.getData().get(0).isStar;
        tapRowButton(adapter, manager, com.ef.chat.R.id.iv_star);
        tapRowButton(adapter, manager, com.ef.chat.R.id.iv_collect);
        assertEquals(!liked, adapter.getData().get(0).isStar);
        assertTrue(adapter.getData().get(0).isCollect);

        AppDriver.tap(manager, "order_group");
        AppDriver.run(2_000);
        assertEquals("o3o.ca", adapter.getData().get(0).name);
        assertEquals("t.chadole.com", adapter.getData().get(2).name);

        AppDriver.tap(manager, "iv_earch");
        Activity search = AppDriver.next(5_000);
        AppDriver.run(500);
        SearchView searchView = AppDriver.view(search, "searchView");
        searchView.setQuery("区块链", true);
        Activity result = AppDriver.next(5_000);
        AppDriver.run(2_000);
        assertTrue(result instanceof StationSearchResultActivity);
        assertEquals("区块链", ((TextView) AppDriver.view(result, "tv_search")).getText().toString());
        assertEquals(View.GONE, AppDriver.view(result, "ll_order").getVisibility());
        RecyclerView found = AppDriver.view(result, "recyclerView");
        assertEquals(3, found.getAdapter().getItemCount());
    }

    /** A tap on the first row's button with this id, as the list's row-button listener gets it. */
    private static void tapRowButton(BaseStationListApdater adapter, Activity activity, int id) {
        View button = new View(activity);
        button.setId(id);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, button, 0);
    }
}
