/*
 * Shows one image full screen in a zoomable PhotoView, which carries the transition name "avatar"
 * for a shared-element transition; tapping the image acts like pressing Back.
 */
package com.ef.chat.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.ef.chat.R;
import com.ef.chat.utils.LXGlideImageLoader;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;

public class ShowBigImageActivity extends BaseChatActivity {

	private PhotoView image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_show_big_image);
		super.onCreate(savedInstanceState);
		image = (PhotoView) findViewById(R.id.image);
		ViewCompat.setTransitionName(image, "avatar");
		Uri uri = getIntent().getParcelableExtra("uri");
		// An existing file at the uri is loaded directly. With no uri extra, the "path" string
		// extra is loaded instead. A uri whose file is missing shows the default image.
		if (uri != null&&new File(uri.getPath()).exists()) {
			LXGlideImageLoader.getInstance().displayImage(this,image,uri);
		} else if(uri == null){
			String path = getIntent().getStringExtra("path");
			LXGlideImageLoader.getInstance().displayImage(this,image,path);
			System.out.println("从服务器下载图片path:"+path);
		}else {
			image.setImageResource(com.ef.mobilecomps.R.drawable.default_img);
		}
		image.setOnViewTapListener(new OnViewTapListener() {
			@Override
			public void onViewTap(View view, float x, float y) {
				// Passes the Back key code with a null event, so a tap closes the screen through
				// the same onKeyDown handling as the Back key.
				onKeyDown(KeyEvent.KEYCODE_BACK, null);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
