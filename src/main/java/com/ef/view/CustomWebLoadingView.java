/*
 * Supplies a loading view for web pages. getView inflates a fresh layout on each call, loads the
 * drawable named web_loading_icon into its image through Glide without disk caching, and keeps the
 * view so showView and hideView can toggle it. The allow-show flag is stored on its own and only
 * reported back through allowShow.
 */
package com.ef.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ef.common.interfaces.web.IWebLoadingView;
import com.ef.mobilecomps.R;
import com.pf.utilcode.util.ResourceUtils;

public class CustomWebLoadingView implements IWebLoadingView {

    private boolean isAllowShow=false;

    private View loadingView;
    @Override
    public View getView(Context context) {
        loadingView=LayoutInflater.from(context).inflate(R.layout.lb_agentweb_loading_page,null,false);
        ImageView imageView=loadingView.findViewById(R.id.imageview);
        if(imageView!=null){
            ImageView webLoadingImage = (ImageView) loadingView.findViewById(R.id.imageview);
            int drawableIdByName = ResourceUtils.getDrawableIdByName("web_loading_icon");
            // A result of 0 is treated as no such drawable, so the image keeps what the layout
            // gives it.
            if(drawableIdByName!=0){
                ((RequestBuilder) Glide.with(context).load(Integer.valueOf(drawableIdByName)).diskCacheStrategy(DiskCacheStrategy.NONE)).into(webLoadingImage);
            }
        }
        return loadingView;
    }

    @Override
    public void showView() {
        // Both toggles do nothing until getView has run. After repeated getView calls they act
        // only on the latest inflated view.
        if(loadingView!=null){
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideView() {
        if(loadingView!=null){
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean allowShow() {
        return isAllowShow;
    }

    @Override
    public void setAllowShow(boolean allowShow) {
        isAllowShow=allowShow;
    }
}
