package com.jaltatec.constant;

import static org.junit.Assert.assertEquals;

import com.jaltatec.util.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings every job reads: copied in from setting.properties by saveMap, overridden by a
 * data source that holds the key, "" when unset.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class EnvironmentVariableTest {

    @Test
    public void savedSettingsAreReadBackAndADataSourceOverridesThem() {
        Map<String, String> settings = new HashMap<>();
        settings.put("BSServerUrl", "http://127.0.0.1:18080/BSServer/");
        settings.put("APPID", "OSPMobileAlrovioSafeGC");
        EnvironmentVariable.saveMap(settings);

        assertEquals("OSPMobileAlrovioSafeGC", EnvironmentVariable.getProperty("APPID"));
        assertEquals("", EnvironmentVariable.getProperty("neverSet"));
        assertEquals("fallback", EnvironmentVariable.getProperty("neverSet", "fallback"));

        EnvironmentDataSourceManager.getInstance().addDataSource(key -> "APPID".equals(key) ? "remoteApp" : "");
        assertEquals("remoteApp", EnvironmentVariable.getProperty("APPID"));
        assertEquals("http://127.0.0.1:18080/BSServer/", EnvironmentVariable.getProperty("BSServerUrl"));

        EnvironmentVariable.setChatUserId("235624");
        assertEquals("235624", EnvironmentVariable.getChatUserId(""));
        assertEquals("235624", EnvironmentVariable.getProperty("chatUserId"));
    }
}
