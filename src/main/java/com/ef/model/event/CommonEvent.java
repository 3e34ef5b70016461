/*
 * Pairs a free-form message with a result code; the string constants give shared message names
 * that receivers match on.
 */
package com.ef.model.event;

/**
 * <p>
 * 公共事件
 *
 */
public class CommonEvent {

    public static final int EVENT_FAIL = -1;
    public static final int EVENT_SUCCESS = 200;

    public static final String SYSTEM_INIT_OVER = "SystemInitOver";
    public static final String REFRESH_MAIN_NINE_GRID = "RefreshMainNineGridView";
    public static final String BITCOMM_DEAL_SWITCH_NOTICE = "bitcomm_deal_switch";

    /** 公共事件消息 */
    public String msg;
    /** 公共事件代码 */
    public int code;


    public CommonEvent(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }

    /**
     * A one-argument event counts as success, so code becomes 200 (EVENT_SUCCESS).
     */
    public CommonEvent(String msg) {
        this(msg, EVENT_SUCCESS);
    }
}
