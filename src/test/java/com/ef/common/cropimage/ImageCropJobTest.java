package com.ef.common.cropimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.fragment.app.FragmentActivity;

import com.ef.view.CommonTitleBar;
import com.jaltatec.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Cropping an image: the crop screen cuts the chosen shape out of the picture, saves it and
 * hands its path back. Nothing in the app starts it yet, so a page asks for it as its comment
 * says; native graphics, so the saved picture has the cut's real size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropJobTest {

    @Test
    public void squareCropOfAWidePictureIsSavedAndReturned() throws Exception {
        Activity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File picture = new File(page.getFilesDir(), "wide.png");
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", picture);
        CommonCropImageActivity.startWithResult(page, CommonCropImageActivity.CROP_MODE_SQUARE, picture.getPath());
        Intent request = shadowOf(page).getNextStartedActivityForResult().intent;
        Activity crop = AppDriver.start(request);
        AppDriver.run(300);
        CommonTitleBar title = AppDriver.view(crop, "common_titlebar");
        assertEquals("确定", title.getRightTextView().getText().toString());
        title.getRightTextView().performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String saved = shadowOf(crop).getResultIntent().getStringExtra("cropFilePath");
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved, size);
        assertTrue(size.outWidth > 0);
        assertEquals(size.outWidth, size.outHeight);
    }
}
