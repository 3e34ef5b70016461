package com.landalin.cscecstudy;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jaltatec.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The debug playground: the debug page plays its sample video as soon as it opens: its
 * player asks the media host for the page's fixed URL.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugPlaygroundJobTest {
    private static final List<String> asked = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
        // the sample's host is a reserved example name no server answers: the test takes the https requests and refuses them
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                asked.add(url.toString());
                throw new IOException("no route to " + url.getHost());
            }
        });
    }

    @Test
    public void debugPagePlaysItsSampleVideo() {
        Activity home = AppDriver.loginToHome();
        // nothing in the app starts DebugActivity: the test calls its start(Context)
        DebugActivity.start(home);
        Activity debug = AppDriver.next(5_000);
        assertTrue(String.valueOf(debug), debug instanceof DebugActivity);
        assertTrue(String.valueOf(asked), AppDriver.waitFor(() -> asked.contains("https://media.example/sample.mp4")));
    }
}
