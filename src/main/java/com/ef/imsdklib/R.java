package com.ef.imsdklib;

public final class R {

    private R() {
    }

    /**
     * string
     */
    public static final class string {
        public static final int common_text_http_request_fail = 2131952328;
        public static final int common_text_http_request_fail_abnormal = 2131952329;

        private string() {
        }
    }
}
