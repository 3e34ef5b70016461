package com.ef.activity;

/**
 * 主界面
 */
@Deprecated
public class TabBottomActivity extends BaseMainHomeWithChatActivity {


}
