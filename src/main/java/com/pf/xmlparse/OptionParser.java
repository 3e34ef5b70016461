package com.pf.xmlparse;

/**
 * Holder of the parsed option lists of the registry files; the home drops it when it reloads
 * its menus.
 */
public class OptionParser {

    private static OptionParser instance;

    private OptionParser() {
    }

    public static synchronized OptionParser getInstance() {
        if (instance == null) {
            instance = new OptionParser();
        }
        return instance;
    }

    /** Drops this parser; the next getInstance starts a new one. */
    public synchronized void release() {
        instance = null;
    }
}
