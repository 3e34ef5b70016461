package com.ef.chat.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ef.chat.R;
import com.ef.chat.databinding.ChatItemRecognitionBinding;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.jaltatec.frame.ViewSize;
import com.pf.utilcode.util.LogUtils;

import org.json.JSONObject;

/**
 * A recognition (monitoring alert) message, child type 68: the captured picture, where and when
 * it was taken, and the warning text. Its body is JSON with "image", "location", "time" and
 * "content".
 */
public class RecognitionMessageItem extends LinearLayout implements IMessageItem {
    private final ChatItemRecognitionBinding binding;

    public RecognitionMessageItem(Context context) {
        super(context);
        binding = ChatItemRecognitionBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void setIMStruct002(IMStruct002 message) {
        try {
            JSONObject body = new JSONObject(message.getMessage());
            binding.tvMonitorLocation.setText(body.optString("location"));
            binding.tvMonitorTime.setText(body.optString("time"));
            binding.tvWarning.setText(body.optString("content"));
            LXGlideImageLoader.getInstance().displayImage(getContext(), binding.ivMonitor,
                    body.optString("image"), R.drawable.default_useravatar, R.drawable.default_useravatar);
        } catch (Exception e) {
            LogUtils.e(e);
            binding.tvWarning.setText(message.getMessage());
        }
    }

    @Override
    public boolean getIsInUse() {
        return isShown();
    }

    @Override
    public void setIsInUse(boolean isInUse) {
    }

    @Override
    public void prepareForReuse() {
    }

    @Override
    public View messageView() {
        return this;
    }

    @Override
    public ViewSize messageViewSize() {
        return null;
    }
}
