package com.ef.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ef.common.http.im.BaseStationChangeEvent;
import com.ef.common.http.im.SocketTypeChangeEvent;
import com.jaltatec.AppDriver;
import com.pf.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Choosing an IM server or base station: 李四's home tab 基站 shows the base station chat
 * (group and online user lists); a second tap on its title opens the base station list, whose pick
 * asks for a station change; the 聊天服务器 page lists getServers' center and P2P servers, and a
 * P2P pick asks the message service for a UDP connection to that station.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseServerJobTest {

    @Test
    public void baseStationTabListsServersAndPicksOne() throws Exception {
        AppDriver.startServer();
        Activity home = AppDriver.loginToHome("lisi", "Ls123456");
        assertTrue(AppDriver.describe(home), AppDriver.tapText(home, "基站"));
        AppDriver.run(2_000);
        assertNotNull(AppDriver.describe(home), AppDriver.fragment((FragmentActivity) home, BaseStationChatFragment.class));
        String screen = AppDriver.describe(home);
        assertTrue(screen, screen.contains("群组") && screen.contains("在线用户") && screen.contains("聊天服务器"));

        // 群组 lists the user's groups with their numbers
        assertTrue(AppDriver.tapText(home, "群组"));
        AppDriver.run(2_000);
        View groups = AppDriver.fragment((FragmentActivity) home, BaseStationGroupListFragment.class).getView();
        AppDriver.layout(groups, 1600);
        assertTrue(AppDriver.texts(groups), AppDriver.texts(groups).contains("安全监督群"));

        // the chat page's title again: the base station list, loaded from getServers
        assertTrue(AppDriver.tapText(home, "基站聊天"));
        AppDriver.run(2_000);
        BaseStationListDialogFragment stations = AppDriver.fragment((FragmentActivity) home, BaseStationListDialogFragment.class);
        assertNotNull(stations);
        View stationRoot = stations.getDialog().getWindow().getDecorView();
        assertTrue(AppDriver.texts(stationRoot), AppDriver.tapText(stationRoot, "Beijing Server"));
        AppDriver.run(500);
        assertNotNull(EventBus.getDefault().getStickyEvent(BaseStationChangeEvent.class));
        assertNull(AppDriver.fragment((FragmentActivity) home, BaseStationListDialogFragment.class));

        assertTrue(AppDriver.tapText(home, "聊天服务器"));
        AppDriver.run(2_000);
        View servers = AppDriver.fragment((FragmentActivity) home, UdpServerListFragment.class).getView();
        AppDriver.layout(servers, 1600);
        screen = AppDriver.texts(servers);
        assertTrue(screen, screen.contains("中心服务器") && screen.contains("点对点服务器")
                && screen.contains("一号基站") && screen.contains("BS-01") && screen.contains("127.0.0.1:"));
        assertTrue(AppDriver.tapText(servers, "一号基站"));
        AppDriver.run(500);
        SocketTypeChangeEvent choice = EventBus.getDefault().getStickyEvent(SocketTypeChangeEvent.class);
        assertEquals(3, choice.getSocketType());
        assertEquals("BS-01", choice.getUdpConnectBean().getConnServerId());
        assertEquals("一号基站", SPUtils.getInstance().getString("sp_udp_server_name"));
    }
}
