package com.galvolia.zxing;

/**
 * Decoding settings of the scan screen (hints, inverted and vertical codes, scan area), as
 * ZXingLite's DecodeConfig holds them.
 */
public class DecodeConfig extends com.king.zxing.DecodeConfig {
}
