/*
 * A static helper that runs a Runnable on a view's next animation frame through
 * View.postOnAnimation.
 */
package com.jaltatec.form.comp.multiple_images_selector;

import android.view.View;

public class SDK16 {

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
