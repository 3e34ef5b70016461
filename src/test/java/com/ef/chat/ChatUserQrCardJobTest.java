package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.ef.activity.BaseMainHomeActivity;
import com.ef.chat.activity.UserQrCodeCardActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jaltatec.AppDriver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * QR cards: the card that home's drawer opens for the logged-in user names the user with
 * their chat number, and its QR code holds the "add friend" request for that user, which the app's
 * scanner reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatUserQrCardJobTest {

    @Test
    public void userCardCarriesAnAddFriendCodeForThatUser() throws Exception {
        AppDriver.startServer();
        BaseMainHomeActivity home = (BaseMainHomeActivity) AppDriver.loginToHome();
        home.getDrawerLayout().openDrawer(Gravity.LEFT, false);
        AppDriver.run(1000);
        AppDriver.tap(home, "user_qr_code");
        Activity card = AppDriver.next(5000);
        assertTrue(String.valueOf(card), card instanceof UserQrCodeCardActivity);
        assertEquals("张三", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(card.getString(com.ef.mobilecomps.R.string.im_chat_number) + ": 10001",
                ((TextView) card.findViewById(R.id.tv_fxid)).getText().toString());

        Bitmap code = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_erweima)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        JSONObject request = new JSONObject(text);
        assertEquals(UserQrCodeCardActivity.TYPE_USER, request.getString("type"));
        assertEquals("10001", request.getString("userID"));
    }
}
