package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ef.chat.activity.SecretLetterActivity;
import com.ef.chat.messageview.item.SecretLetterMessageItem;
import com.ef.chat.widget.SecretPassInputDialog;
import com.ef.imsdklib.IMRelationsJobTest;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.tbs.Md5Tool;
import com.jaltatec.AppDriver;
import com.jaltatec.constant.EnvironmentVariable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

/**
 * Secret letters, images and files: a secret message opens only after the user's login
 * password (kept as typed or as its MD5) is given in the secret-password dialog; an empty or wrong
 * one is refused with its error.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSecretPasswordJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
    }

    private static void enter(View root, String password) {
        ((EditText) root.findViewById(R.id.et_password)).setText(password);
        root.findViewById(R.id.but_enter).performClick();
    }

    /** The chat menu's 密信: a space typed between the password's characters is taken out, the rest kept. */
    @Test
    public void aSpaceInTheSecretLettersPasswordIsTakenOut() {
        Activity chat = AppDriver.openChat(IMRelationsJobTest.loginWithIm(), "李四");
        AppDriver.tapChatMenuItem(chat, "密信");
        Activity letter = AppDriver.next(5000);
        assertTrue(String.valueOf(letter), letter instanceof SecretLetterActivity);
        AppDriver.type(letter, "et_letter_password", "ab c");
        assertEquals("abc", AppDriver.<EditText>view(letter, "et_letter_password").getText().toString());
    }

    @Test
    public void onlyTheLoginPasswordKeptAsItsMd5OpensTheSecretLetter() throws Exception {
        Activity chat = AppDriver.openChat(IMRelationsJobTest.loginWithIm(), "李四");
        // no login in the tree keeps the password as its MD5: kept so, as such a login would keep it
        EnvironmentVariable.setPassword(Md5Tool.hashKey("Zs123456"));
        IMStruct002 letter = new IMStruct002();
        letter.setBody("{\"content\":\"sealed\",\"password\":\"sealed\"}".getBytes(StandardCharsets.UTF_8));
        letter.setMessageChildType((short) 20);
        AppDriver.received(chat, letter, 29, SecretLetterMessageItem.class).performClick();
        AppDriver.run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.findViewById(R.id.but_enter).getRootView();
        TextView error = root.findViewById(R.id.tv_error);

        enter(root, "   ");
        assertEquals(chat.getString(R.string.open_planet_asset_password_dialog_password_not_empty), error.getText().toString());
        enter(root, "wrong");
        assertEquals(chat.getString(R.string.open_planet_asset_password_dialog_password_error), error.getText().toString());
        assertTrue(dialog.isShowing());

        enter(root, "Zs123456");
        assertFalse(dialog.isShowing());
        assertTrue(SecretPassInputDialog.isVerifyPwd);
        assertEquals("Zs123456", SecretPassInputDialog.CLEAR_PASSWORD);
    }
}
