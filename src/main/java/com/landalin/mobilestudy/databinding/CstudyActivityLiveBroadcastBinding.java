/*
 * Keeps typed references to the four views of the live broadcast screen: two ImageViews, a
 * TextView and a Camera1View. It also offers static factories that inflate
 * cstudy_activity_live_broadcast or attach to a tree that is already inflated. The inflate and
 * bind overloads without a component argument insert DataBindingUtil's default component and
 * forward to the overloads that take one. The implementation subclass fills the four final fields
 * through the protected constructor.
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landalin.gb28181Lib.Camera1View;
import com.landalin.mobilestudy.R;

/**
 * The library picks the concrete implementation for the layout. Callers reach the views only
 * through this type's public fields.
 */
@SuppressWarnings("unchecked")
public abstract class CstudyActivityLiveBroadcastBinding extends ViewDataBinding {

    @NonNull
    public final ImageView flipCamera;

    @NonNull
    public final ImageView hangUp;

    @NonNull
    public final TextView recordTime;

    @NonNull
    public final Camera1View surfaceView;

    /**
     * The views come in alphabetical order of field name, which is not the order of the layout.
     * The implementation has to match this order exactly.
     */
    protected CstudyActivityLiveBroadcastBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView flipCamera, ImageView hangUp, TextView recordTime,
            Camera1View surfaceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flipCamera = flipCamera;
        this.hangUp = hangUp;
        this.recordTime = recordTime;
        this.surfaceView = surfaceView;
    }

    @NonNull
    public static CstudyActivityLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only lends layout parameters. The returned binding's
        // root is not added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CstudyActivityLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the matching binding, typed through the
        // explicit type argument.
        return ViewDataBinding.<CstudyActivityLiveBroadcastBinding>inflateInternal(inflater, R.layout.cstudy_activity_live_broadcast, root, attachToRoot, component);
    }

    @NonNull
    public static CstudyActivityLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CstudyActivityLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null parent and false attach flag leave the inflated root detached and without
        // parent layout parameters.
        return ViewDataBinding.<CstudyActivityLiveBroadcastBinding>inflateInternal(inflater, R.layout.cstudy_activity_live_broadcast, null, false, component);
    }

    public static CstudyActivityLiveBroadcastBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, for example a content view that was set earlier,
        // without inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CstudyActivityLiveBroadcastBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id decides which binding class the library constructs, and the downcast
        // depends on that choice matching this layout.
        return (CstudyActivityLiveBroadcastBinding)bind(component, view, R.layout.cstudy_activity_live_broadcast);
    }
}
