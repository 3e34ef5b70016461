package com.cydevio.sdk.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Turns resource ids into their entry names (for menu paths in click tracking); an id with no
 * name gives its number.
 */
public class ResourceReader {

    public static class Ids {
        private static Ids instance;
        private final Resources resources;

        private Ids(Context context) {
            resources = context.getResources();
        }

        public static synchronized Ids getInstance(Context context) {
            if (instance == null) {
                instance = new Ids(context.getApplicationContext());
            }
            return instance;
        }

        public String nameForId(int id) {
            try {
                return resources.getResourceEntryName(id);
            } catch (Resources.NotFoundException e) {
                return String.valueOf(id);
            }
        }
    }

    public static class Menus {
        private static Menus instance;
        private final Ids ids;

        private Menus(Context context) {
            ids = Ids.getInstance(context);
        }

        public static synchronized Menus getInstance(Context context) {
            if (instance == null) {
                instance = new Menus(context);
            }
            return instance;
        }

        public String nameForId(int id) {
            return ids.nameForId(id);
        }
    }
}
