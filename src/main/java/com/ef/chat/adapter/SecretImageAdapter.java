package com.ef.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ef.chat.R;
import com.ef.chat.databinding.LayoutWechatItemSecretImageBinding;
import com.ef.chat.utils.LXGlideImageLoader;

import java.util.List;

/**
 * The images picked for a secret image message: local paths, the last entry being the "add" cell.
 */
public class SecretImageAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> urls;
    private OnImgRemovedListener onImgRemovedListener;

    public SecretImageAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutWechatItemSecretImageBinding binding = convertView == null
                ? LayoutWechatItemSecretImageBinding.inflate(LayoutInflater.from(context), parent, false)
                : LayoutWechatItemSecretImageBinding.bind(convertView);
        if (position == urls.size() - 1) {
            binding.ivImg.setImageResource(R.drawable.mobile_zone_add_image);
            binding.ivDelete.setVisibility(View.GONE);
        } else {
            LXGlideImageLoader.getInstance().displayImage(context, binding.ivImg, urls.get(position));
            binding.ivDelete.setVisibility(View.VISIBLE);
        }
        binding.ivDelete.setOnClickListener(v -> {
            if (onImgRemovedListener != null) {
                onImgRemovedListener.onImgRemoved(position);
            }
        });
        return binding.getRoot();
    }

    public void setOnImgRemovedListener(OnImgRemovedListener onImgRemovedListener) {
        this.onImgRemovedListener = onImgRemovedListener;
    }

    public interface OnImgRemovedListener {
        void onImgRemoved(int removedIndex);
    }
}
