package com.ef.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number formatting with the app's symbols ("." and ",", whatever the device language) and
 * half-up rounding.
 */
public class CommonDecimalFormat extends DecimalFormat {

    public CommonDecimalFormat(String pattern) {
        super(pattern, DecimalFormatSymbols.getInstance(Locale.CHINA));
        setRoundingMode(RoundingMode.HALF_UP);
    }
}
