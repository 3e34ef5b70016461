package com.pf.resmanager;

import com.ef.frame.language.MultiLanguageUtil;
import com.ef.frame.utils.GlobalAppPathManager;
import com.jaltatec.service.util.RegistryUtil;
import com.jaltatec.util.AppContext;

import java.io.File;
import java.util.Locale;

/**
 * Swaps the menus of the registry for the English ones of the resource package
 * ({@link GlobalAppPathManager#PACKAGE_EN_DIR}) when the app's language is not Chinese.
 */
public class ResLoadManager {

    public static void loadMultiLanguageMenu() {
        Locale locale = MultiLanguageUtil.getSetLanguageLocale(AppContext.getInstance());
        if (Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
            return;
        }
        File[] files = new File(GlobalAppPathManager.PACKAGE_EN_DIR).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().toLowerCase().endsWith(".xml")) {
                RegistryUtil.startParseXmlFile(file.getAbsolutePath());
            }
        }
    }
}
