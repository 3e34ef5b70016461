package com.ef.chat.adapter;

import android.content.Context;

import com.ef.chat.model.ShareCloudFile;

import java.util.List;

/**
 * The images of a post shared to the zone: the same grid (images, upload progress, trailing "+")
 * as NeiKongSelectImageAdapter.
 */
public class ShareToZoneImageAdapter extends NeiKongSelectImageAdapter {

    public ShareToZoneImageAdapter(Context context, List<ShareCloudFile> urls) {
        super(context, urls);
    }
}
