package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ef.chat.widget.SecretPassInputDialog;
import com.ef.tbs.Md5Tool;
import com.jaltatec.constant.EnvironmentVariable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 5.8 (secret letters, images and files): a secret message opens only after the user's login
 * password (kept as typed or as its MD5) is given in the secret-password dialog; an empty or wrong
 * one is refused with its error.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSecretPasswordJobTest {

    private final String[] accepted = new String[1];

    private View open(Activity activity) {
        new SecretPassInputDialog(activity, password -> accepted[0] = password).show();
        return ShadowDialog.getLatestDialog().findViewById(R.id.but_enter).getRootView();
    }

    private void enter(View root, String password) {
        ((EditText) root.findViewById(R.id.et_password)).setText(password);
        root.findViewById(R.id.but_enter).performClick();
    }

    @Test
    public void loginPasswordOpensTheSecretMessage() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EnvironmentVariable.setPassword(Md5Tool.hashKey("s3cret!"));
        View root = open(activity);
        enter(root, "s3cret!");
        assertEquals("s3cret!", accepted[0]);
        assertTrue(SecretPassInputDialog.isVerifyPwd);
        assertEquals("s3cret!", SecretPassInputDialog.CLEAR_PASSWORD);
    }

    @Test
    public void emptyOrWrongPasswordIsRefused() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EnvironmentVariable.setPassword("s3cret!");
        View root = open(activity);
        TextView error = root.findViewById(R.id.tv_error);

        enter(root, "   ");
        assertEquals(activity.getString(R.string.open_planet_asset_password_dialog_password_not_empty),
                error.getText().toString());

        enter(root, "wrong");
        assertEquals(activity.getString(R.string.open_planet_asset_password_dialog_password_error),
                error.getText().toString());
        assertNull(accepted[0]);
    }
}
