package com.utilcode.util;

import com.jaltatec.taskcomps.utils.QMToastUtils;

/**
 * A QMUI tip shown for a moment: the task module's QMToastUtils under the name the other modules
 * use.
 */
public class QMUIToastUtils extends QMToastUtils {
}
