/*
 * Binds the wechatview_activity_gaode_other_location layout to typed fields; the layout holds a
 * MapView, a location icon, a destination row and two text views. bind first casts the given root
 * to LinearLayout and stores it twice, as the private root and as the public
 * activityChatGroupAddress field. It then looks up five required children in order. The first
 * missing child ends bind with a NullPointerException naming its resource.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.ef.chat.R;

public final class WechatviewActivityGaodeOtherLocationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root returned by getRoot, because bind assigns the cast root to both.
     */
    @NonNull
    public final LinearLayout activityChatGroupAddress;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final LinearLayout llDestLocation;

    @NonNull
    public final MapView map;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvName;

    private WechatviewActivityGaodeOtherLocationBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityChatGroupAddress, @NonNull ImageView ivLocation,
            @NonNull LinearLayout llDestLocation, @NonNull MapView map,
            @NonNull TextView tvAddress, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.activityChatGroupAddress = activityChatGroupAddress;
        this.ivLocation = ivLocation;
        this.llDestLocation = llDestLocation;
        this.map = map;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WechatviewActivityGaodeOtherLocationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WechatviewActivityGaodeOtherLocationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind casts and
        // searches; the parent only shapes its layout parameters.
        View root = inflater.inflate(R.layout.wechatview_activity_gaode_other_location, parent, false);
        // Needs a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WechatviewActivityGaodeOtherLocationBinding bind(@NonNull View rootView) {
        // The first view not found breaks out of the block and its ID is reported.
        LinearLayout activityChatGroupAddress = (LinearLayout) rootView;

        // The root cast above runs before any lookup. A root that is not a LinearLayout therefore
        // fails with ClassCastException before any child is searched, unlike a missing child.
        int id;
        missingId: {
            id = R.id.iv_location;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.ll_dest_location;
            LinearLayout llDestLocation = ViewBindings.findChildViewById(rootView, id);
            if (llDestLocation == null) {
                break missingId;
            }

            id = R.id.map;
            // The lookup is typed as the map library's MapView; a view with ID map of another
            // class fails with ClassCastException.
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view; this cast repeats the one made
            // before the block.
            return new WechatviewActivityGaodeOtherLocationBinding((LinearLayout) rootView,
                    activityChatGroupAddress, ivLocation, llDestLocation, map, tvAddress, tvName);
        }
        // For example, if iv_location exists but ll_dest_location does not, id holds the
        // ll_dest_location ID here and the message ends with id/ll_dest_location.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
