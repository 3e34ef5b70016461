package com.ef.util;

/**
 * Date formatting: the IM SDK's DateUtil under the name the news module uses.
 */
public class DatesUtil extends com.ef.imsdklib.message.utils.DateUtil {
}
