/*
 * Wraps the top_pomenu_item layout, whose root is itself a TextView, so the single view is exposed
 * both as the root and as textView. inflate creates the view and hands it to bind, which casts the
 * root instead of searching for children.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ef.chat.R;

/**
 * A view binding for the top_pomenu_item layout.
 */

public final class TopPomenuItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private TopPomenuItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TopPomenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopPomenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.top_pomenu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopPomenuItemBinding bind(@NonNull View rootView) {
        // An explicit null check gives a null argument the message rootView, even though the
        // parameter is marked NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no id lookup here. The root must be a TextView or this cast throws
        // ClassCastException, and textView and getRoot() return the same object.
        TextView textView = (TextView) rootView;

        return new TopPomenuItemBinding((TextView) rootView, textView);
    }
}
