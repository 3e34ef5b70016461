package com.ef.imsdklib.base;

public final class R {

    private R() {
    }

    /**
     * string
     */
    public static final class string {
        public static final int app_name = 2131951830;

        private string() {
        }
    }
}
