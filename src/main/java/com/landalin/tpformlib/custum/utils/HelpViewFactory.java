/*
 * Maps help-view keys to view class names held as strings. getInstance lazily creates one shared
 * instance on its first call, and the constructor seeds helpField with an empty string, which add
 * may overwrite.
 */
package com.landalin.tpformlib.custum.utils;

import java.util.HashMap;

/**
 * 帮助view的工厂类，使用到时赋值
 */
public class HelpViewFactory {

    private final HashMap<String, Object> helpViewMap = new HashMap<>();

    private static HelpViewFactory helpViewFactory = null;

    public HelpViewFactory() {
        helpViewMap.put("helpField", "");
    }

    public static HelpViewFactory getInstance() {
        if (helpViewFactory == null) {
            helpViewFactory = new HelpViewFactory();
        }
        return helpViewFactory;
    }


    public void add(String helpViewKey, String view) {
        helpViewMap.put(helpViewKey, view);
    }

    /**
     * Returns null for a key that was never added.
     */
    public String getViewClass(String helpViewKey) {
        return (String) helpViewMap.get(helpViewKey);
    }
}
