package com.jaltatec.alrovio.activity;

import com.ef.chat.activity.AlterPassWordByRestFulActivity;

/**
 * 修改密码 of this app (route /app/alrovioChangePassword, and the weak-password step of the
 * login): the REST change-password page.
 */
public class CSChangePasswordActivity extends AlterPassWordByRestFulActivity {
}
