package com.jaltatec;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the app from its manifest (the Application, then the launcher),
 * against the stand-in server, following where it goes: the privacy policy, the login as a
 * seeded user (-Dtour.user, -Dtour.password), then home. Prints what each screen shows and saves
 * a PNG of each under target/screens. Not part of the default test run (pom.xml excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTour {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void tour() {
        Activity screen = AppDriver.launch();
        show(screen);
        AppDriver.run(1500);
        if (AppDriver.tapText(screen, "同意")) {
            show(screen);
        }
        for (int step = 0; step < 8; step++) {
            Activity next = AppDriver.next(10_000);
            if (next == null) {
                break;
            }
            screen = next;
            AppDriver.run(1000);
            show(screen);
            if (screen.getClass().getSimpleName().startsWith("Login_withTitle")) {
                AppDriver.awaitResources();
                AppDriver.type(screen, "login_usernameEdit", System.getProperty("tour.user", "zhangsan"));
                AppDriver.type(screen, "login_passwordEdit", System.getProperty("tour.password", "Zs123456"));
                AppDriver.view(screen, "checkbox_protocol").performClick();
                AppDriver.tap(screen, "login_loginButton");
                AppDriver.run(3000);
                show(screen);
            }
        }
    }

    private static void show(Activity screen) {
        System.out.println("== " + AppDriver.describe(screen));
        AppDriver.screenshot(screen);
    }
}
