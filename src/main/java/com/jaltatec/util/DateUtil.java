package com.jaltatec.util;

/**
 * Date formatting and arithmetic: the IM SDK's DateUtil under the name the app's other modules
 * use.
 */
public class DateUtil extends com.ef.imsdklib.message.utils.DateUtil {
}
