/*
 * Interface with two action entry points: one takes no arguments, the other takes a Context and an
 * Intent.
 */
package com.ef.frame.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 为 EFFrame 中所需要实现的类提供的标注
 */

public interface IAPPAction {
    void doAction();

    void doAction(Context context, Intent activity);
}
