package com.landalin.cscecstudy.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.jaltatec.constant.EnvironmentVariable;
import com.landalin.cscecstudynews.model.AQ_XXQA_JZCM_FL;
import com.pf.utilcode.util.Utils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * Accident warnings: the channels the user arranged are cached; when the channel
 * request brings no list from the server, the page gets the cached channels in the saved order.
 */
@RunWith(RobolectricTestRunner.class)
public class CStudyWarningChannelsTest {
    /** The port that csSafeStudyBaseUrl in assets/setting.properties names. */
    private static final int PORT = 18080;
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void savedChannelsTheServerNoLongerHasAreDropped() {
        Utils.init(RuntimeEnvironment.getApplication());
        EnvironmentVariable.setProperty("csSafeStudyBaseUrl", "http://127.0.0.1:" + PORT + "/safestudy/");
        ArrayList<AQ_XXQA_JZCM_FL> arranged = new ArrayList<>();
        arranged.add(channel("事故案例"));
        arranged.add(channel("警示视频"));
        new CStudyWarningViewModel().updateChannelList(arranged);

        CStudyWarningViewModel model = new CStudyWarningViewModel();
        model.requestChannelList();
        for (int i = 0; i < 100 && model.channelListLiveData.getValue() == null; i++) {
            com.jaltatec.AppDriver.run(100);
        }

        List<AQ_XXQA_JZCM_FL> shown = model.channelListLiveData.getValue();
        assertNotNull(shown);
        assertEquals(2, shown.size());
        // the seed's channels, in the server's order; the two saved ones it doesn't list are gone
        assertEquals("高处坠落", shown.get(0).getF_MC());
        assertEquals("物体打击", shown.get(1).getF_MC());
    }

    private static AQ_XXQA_JZCM_FL channel(String name) {
        AQ_XXQA_JZCM_FL channel = new AQ_XXQA_JZCM_FL();
        channel.setF_MC(name);
        return channel;
    }
}
