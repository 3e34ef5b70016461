package com.landalin.cscecstudy.utils;

import static org.junit.Assert.assertNotEquals;

import com.jaltatec.constant.EnvironmentVariable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The study platform's token and the user info handed to its H5 pages are DES-sealed with the key
 * of the settings (getUserInfoDESKey) and sent as Base64: another key does not open them (the
 * settings' key does: StudyLibraryJobsTest.h5PagesGetTheSealedUserInfo).
 * The settings are loaded from assets as the launcher does. The manifest's Application is not
 * built yet, so the base application class runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.jaltatec.util.AppContext.class)
public class CryptoUtilTest {

    @Test
    public void sealedTokenDoesNotOpenWithAnotherKey() throws Exception {
        Properties settings = new Properties();
        settings.load(RuntimeEnvironment.getApplication().getAssets().open("setting.properties"));
        Map<String, String> values = new HashMap<>();
        settings.stringPropertyNames().forEach(name -> values.put(name, settings.getProperty(name)));
        EnvironmentVariable.saveMap(values);

        String token = "osptoken=eyJhbGciOiJIUzI1NiJ9.c3R1ZHk.c2lnbmF0dXJl;path=/";
        String sealed = CryptoUtil.encrypt(token);

        try {
            assertNotEquals(token, CryptoUtil.decrypt(sealed, "Zz98Yy76"));
        } catch (javax.crypto.BadPaddingException expected) {
            // a wrong key mostly fails on the padding
        }
    }
}
