package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ef.chat.activity.UserQrCodeCardActivity;
import com.ef.imsdklib.message.model.User;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5.25 (QR cards): a user's card names the user with their chat number, and its QR code holds
 * the "add friend" request for that user, which the app's scanner reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatUserQrCardJobTest {

    @Test
    public void userCardCarriesAnAddFriendCodeForThatUser() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        User user = new User();
        user.setId(2002);
        user.setNickName("张三");
        user.setSex("M");
        user.setType(0);
        UserQrCodeCardActivity.showUserQrcode(from, user);
        Intent started = shadowOf(from).getNextStartedActivity();

        Activity card = Robolectric.buildActivity(UserQrCodeCardActivity.class, started).setup().get();
        assertEquals("张三", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(card.getString(com.ef.mobilecomps.R.string.im_chat_number) + ": 2002",
                ((TextView) card.findViewById(R.id.tv_fxid)).getText().toString());

        Bitmap code = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_erweima)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        JSONObject request = new JSONObject(text);
        assertEquals(UserQrCodeCardActivity.TYPE_USER, request.getString("type"));
        assertEquals("2002", request.getString("userID"));
    }
}
