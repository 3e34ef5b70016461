package com.ef.chat.model;

import com.ef.frame.utils.Constants;

/**
 * 已废弃，请直接使用Constants
 */
@Deprecated
public class Constant extends Constants {
}
