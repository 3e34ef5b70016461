/*
 * Shows one image full screen in a zoomable view and closes on tap. Callers open it through start,
 * which passes the image path, an optional regions string and the index of the region to highlight
 * as intent extras. Without regions, the shared image loader displays the image with a
 * placeholder. With regions, Glide decodes the image into a bitmap, drawRect strokes a box for
 * each region onto that bitmap, and the result is set on the view.
 */
package com.landalin.invoiceocrlib.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ef.chat.utils.LXGlideImageLoader;
import com.github.chrisbanes.photoview.PhotoView;
import com.landalin.invoiceocrlib.R;

public class ShowBigImageActivity extends InvoiceBaseActivity {
    /**
     * Placeholder passed to the image loader, used only in the branch without regions.
     */
    private int defaultImage = R.drawable.invoice_default_image;
    private PhotoView image;
    @Override
    protected void setStatusBarColor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ocr_activity_show_big_image);
        image = findViewById(R.id.image);
        setSwipeBackEnable(false);
        final String imagePath = getIntent().getStringExtra("imagePath");
        // A null or empty regions extra takes the plain display path. Otherwise the bitmap is
        // loaded with both the disk and memory caches skipped.
        if (getIntent().getStringExtra("regions") != null && !"".equals(getIntent().getStringExtra("regions"))) {
            Glide.with(ShowBigImageActivity.this).asBitmap().load(imagePath).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The canvas wraps the loaded bitmap itself, so the boxes drawn next end up in
                    // the pixels shown.
                    Canvas canvas = new Canvas(resource);
                    canvas.drawBitmap(resource,0,0,null);
                    // When no regionId extra is present it defaults to 0, which highlights the
                    // first region.
                    drawRect(canvas, getIntent().getStringExtra("regions"), getIntent().getIntExtra("regionId", 0));
                    image.setImageDrawable(new BitmapDrawable(getResources(),resource));
                }
            });
        } else {
            LXGlideImageLoader.getInstance().displayImage(ShowBigImageActivity.this, image, imagePath, defaultImage);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Pass null or an empty string as regions to show the image without boxes. regionId is a
     * zero-based index into the ";"-separated list.
     */
    public static void start(Context cxt, String imagePath, String regions, int regionId) {
        Intent intent = new Intent(cxt, ShowBigImageActivity.class);
        intent.putExtra("imagePath", imagePath);
        intent.putExtra("regions", regions);
        intent.putExtra("regionId",regionId);
        cxt.startActivity(intent);
    }

    // regions are "[left,top,right,bottom]" separated by ";"; the one at regionId is drawn red, the rest blue
    private void drawRect(Canvas canvas, String regions, int regionId) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // The width is in bitmap pixels, because the strokes are drawn on the bitmap rather than
        // the screen.
        paint.setStrokeWidth(10);
        String[] regionsSingle = regions.split(";");
        // A regionId outside 0 to length-1 matches no index, so every box is drawn blue.
        for (int i = 0; i < regionsSingle.length; i++) {
            String rect = regionsSingle[i].replace("[", "");
            rect = rect.replace("]", "");
            // For example, "[10,20,110,80]" becomes left 10, top 20, right 110, bottom 80. Fewer
            // than four values throws ArrayIndexOutOfBoundsException, and a non-numeric value
            // throws NumberFormatException.
            String[] rectCoord = rect.split(",");
            if (i == regionId) {
                paint.setColor(getResources().getColor(R.color.invoice_rect_red));
                canvas.drawRect(Float.valueOf(rectCoord[0]), Float.valueOf(rectCoord[1]), Float.valueOf(rectCoord[2]), Float.valueOf(rectCoord[3]), paint);
            } else {
                paint.setColor(getResources().getColor(R.color.invoice_rect_blue));
                canvas.drawRect(Float.valueOf(rectCoord[0]), Float.valueOf(rectCoord[1]), Float.valueOf(rectCoord[2]), Float.valueOf(rectCoord[3]), paint);
            }

        }
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
