package com.ef.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.frame.language.LanguageType;
import com.ef.frame.language.MultiLanguageSPUtil;
import com.jaltatec.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Switching the app language: the language list, opened from home's drawer by its settings
 * row and the settings' language row, lists the app's languages; choosing English and saving keeps it and routes back to home.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageSwitchJobTest {

    @Test
    public void chosenLanguageIsSavedAndHomeReopens() throws Exception {
        AppDriver.startServer();
        Activity home = AppDriver.loginToHome();
        AppDriver.run(1000);
        AppDriver.tap(home, "ll_setting");
        Activity settings = AppDriver.next(5_000);
        assertTrue(AppDriver.tapText(settings, "多语言"));
        Activity languages = AppDriver.next(5_000);
        AppDriver.run(500);
        RecyclerView list = AppDriver.view(languages, "recycler");
        assertEquals(12, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(LanguageType.LANGUAGE_EN).itemView.performClick();
        AppDriver.tap(languages, "tv_save");
        Activity reopened = AppDriver.next(10_000);

        assertEquals(LanguageType.LANGUAGE_EN, MultiLanguageSPUtil.getInstance(languages).getSelectLanguage());
        assertEquals(home.getClass(), reopened.getClass());
    }
}
