package com.ef.util;

import java.math.BigDecimal;

public class NumberFormatUtils {
    /**
     * BigDecimal 转stirng，默认保留8位小数并去除末尾的0
     * @param bigDecimal    BigDecimal
     * @return  String
     */
    public static String bigDecimal2String(BigDecimal bigDecimal) {
        return bigDecimal2String(bigDecimal, 8, true);
    }

    /**
     * BigDecimal 转stirng，默认并去除末尾的0
     * @param bigDecimal    BigDecimal
     * @param decimalNum    保留小数位
     * @return  String
     */
    public static String bigDecimal2String(final BigDecimal bigDecimal, final int decimalNum) {
        return bigDecimal2String(bigDecimal, decimalNum, true);
    }

    /**
     * BigDecimal 转stirng，去除末尾的0
     * @param bigDecimal    BigDecimal
     * @param decimalNum    保留小数位
     * @param isCutZore     为true时按 ROUND_UP 进位，否则按 ROUND_DOWN 截断
     * @return  String
     */
    public static String bigDecimal2String(BigDecimal bigDecimal, int decimalNum, boolean isCutZore) {
        if(bigDecimal ==null){
            return "0";
        }
        // Any zero, whatever its scale (e.g. 0.000), is returned as "0".
        if(bigDecimal.doubleValue()==0){
            return "0";
        }
        // With 8 places, 1.234567891 gives "1.2345679" when true and "1.23456789" when false.
        int roundingMode = isCutZore ? BigDecimal.ROUND_UP : BigDecimal.ROUND_DOWN;
        BigDecimal scaled = bigDecimal.setScale(decimalNum, roundingMode);
        BigDecimal num = scaled.stripTrailingZeros();
        // toPlainString keeps stripped values out of exponent form, so 100 stays "100" and not
        // "1E+2".
        return num.toPlainString();
    }

    /**
     * BigDecimal 转stirng
     * @param bigDecimal    BigDecimal
     * @param decimalNum    保留小数位
     * @return  String
     */
    public static String bigDecimal2StringAddZero(BigDecimal bigDecimal, int decimalNum){
        if(bigDecimal ==null){
            return "0";
        }
        if(bigDecimal.doubleValue()==0){
            return "0";
        }
        // Trailing zeros are kept: 1.5 with 2 places gives "1.50".
        BigDecimal num = bigDecimal.setScale(decimalNum, BigDecimal.ROUND_UP);
        return num.toPlainString();
    }

    public static String double2String(double num) {
        return bigDecimal2String(BigDecimal.valueOf(num));
    }

}
