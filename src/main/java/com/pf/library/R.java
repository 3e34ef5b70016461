package com.pf.library;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int colorPrimary = 2131099833;
        public static final int colorPrimaryDark = 2131099834;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165269;
        public static final int activity_vertical_margin = 2131165271;

        private dimen() {
        }
    }

    public static final class id {
        public static final int activity_main = 2131361904;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131558469;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755040;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951830;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2132017171;

        private style() {
        }
    }
}
