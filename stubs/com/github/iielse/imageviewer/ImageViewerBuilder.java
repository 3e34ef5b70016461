/*
 * Stand-in for the ImageViewer library (com.github.iielse:imageviewer, served only by JitPack):
 * show() opens a full-screen black dialog that pages (ViewPager2) through the provider's items,
 * starting at the one whose id is the initial key, each loaded by the loader; a tap closes it.
 * No zoom transition or drag-to-dismiss.
 */
package com.github.iielse.imageviewer;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.iielse.imageviewer.core.DataProvider;
import com.github.iielse.imageviewer.core.ImageLoader;
import com.github.iielse.imageviewer.core.Photo;
import com.github.iielse.imageviewer.core.Transformer;
import com.github.iielse.imageviewer.core.ViewerCallback;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerBuilder {
    private final FragmentActivity context;
    private final ImageLoader loader;
    private final DataProvider provider;
    private final Transformer transformer;
    private final long initKey;
    private ViewerCallback callback;
    private View overlay;

    public ImageViewerBuilder(FragmentActivity context, ImageLoader loader, DataProvider provider,
                              Transformer transformer, long initKey) {
        this.context = context;
        this.loader = loader;
        this.provider = provider;
        this.transformer = transformer;
        this.initKey = initKey;
    }

    public void setViewerCallback(ViewerCallback callback) {
        this.callback = callback;
    }

    /** A view laid over the pages (at the bottom centre). */
    public void setOverlay(View overlay) {
        this.overlay = overlay;
    }

    public Dialog show() {
        final List<Photo> items = new ArrayList<>(provider.loadInitial());
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager2 pager = new ViewPager2(context);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView view = new ImageView(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                view.setOnClickListener(v -> dialog.dismiss());
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                loader.load((ImageView) holder.itemView, items.get(position));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (callback != null) {
                    callback.onPageSelected(position);
                }
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (overlay != null) {
            root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id() == initKey) {
                pager.setCurrentItem(i, false);
                break;
            }
        }
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }
}
