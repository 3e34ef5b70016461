/*
 * Turns a raw cell value into display text according to a FormatCol column definition, and aligns
 * the TextView that shows it. getFormattedRowValue applies its steps in a fixed order, number then
 * date then mask, each working on the result of the one before. It uses getNumFormat and
 * getPercentNum for numbers. A step whose input cannot be parsed keeps the current value, so a bad
 * value is shown unformatted.
 */
package com.jaltatec.taskcomps.utils;

import android.view.View;
import android.widget.TextView;

import com.pf.utilcode.util.StringUtils;
import com.pf.xmlparse.FormatCol;
import com.tencent.bugly.crashreport.CrashReport;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 格式化数据内容
 */
public class TaskFormatRowFormatUtils {
    //数据类型  0:char型(字符型) 1:Number类型型 2:Int型(int) 3:DateTime型(日期型)
    private static final String COLUMN_TYPE_STRING = "0";
    /**
     * Column-type codes compared with FormatCol.getColumnType(); only the number and date types
     * are reformatted.
     */
    private static final String COLUMN_TYPE_NUMBER = "1";
    private static final String COLUMN_TYPE_INTEGER = "2";
    private static final String COLUMN_TYPE_DATE = "3";
    //显示格式  1:小数 2:百分比
    private static final String TEXT_FORMAT_DECIMAL = "1";
    /**
     * Text-format codes for number columns: plain decimal or percentage.
     */
    private static final String TEXT_FORMAT_PERCENTAGE = "2";


    /**
     * 格式化 数据列的值
     */
    public static String getFormattedRowValue(FormatCol formatCol, String value) {
        // Null and empty both become "", so later steps never see null.
        if (StringUtils.isEmpty(value)) {
            value = "";
        }
        try {
            String columnType = formatCol.getColumnType();   // 数据类型
            String numberPrecision = formatCol.getNumberPrecision(); //  数字精度
            String textFormat = formatCol.getTextFormat();  // 显示格式
            String dateFormat = formatCol.getDateFormat(); // 数据格式
            String multiplier = formatCol.getFieldMap().get("multiplier");//  乘数

            String dateSourceFormat = formatCol.getFieldMap().get("dateSourceFormat");//  日期格式
            String mask = formatCol.getMask(); // 掩码     获取数据时如果值= 掩码的key, 返回改掩码的值,否则不改变
            // For number columns, "1" formats as a grouped decimal. "2" first multiplies by the
            // multiplier field if set, then prints a percentage: value "0.1234", multiplier "100"
            // and precision "2" give 12.3400 and then "12.34%".
            if (COLUMN_TYPE_NUMBER.equals(columnType) && columnType != null) {
                if (TEXT_FORMAT_DECIMAL.equals(textFormat) && textFormat != null) {
                    value = getNumFormat(value, numberPrecision);
                }
                if (TEXT_FORMAT_PERCENTAGE.equals(textFormat) && textFormat != null) {
                    try {
                        if (!"".equals(TaskStringUtil.null2Length0(multiplier))) {
                            value = new BigDecimal(value).multiply(new BigDecimal(multiplier)).toString();
                        }
                        value = getPercentNum(value, numberPrecision);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Dates are reformatted only when both dateFormat and dateSourceFormat are set: the
            // value is parsed with the source pattern and printed with the target one, and a parse
            // failure leaves it unchanged.
            if (COLUMN_TYPE_DATE.equals(columnType) && dateFormat != null && !"".equals(dateFormat)) {
                // dateSourceFormat: 原始日期格式，如 yyyy-MM-dd
                if (dateSourceFormat != null && !"".equals(dateSourceFormat)) {
                    try {
                        Date date = new SimpleDateFormat(dateSourceFormat).parse(value);
                        value = new SimpleDateFormat(dateFormat).format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The mask sees the value after number and date formatting, so its keys must match the
            // formatted text. Entries are "key:text" separated by ';'. The loop does not stop at a
            // match, so each entry is compared with the value as replaced so far. An entry without
            // ':' throws; the outer catch reports it to CrashReport and the value reached so far
            // is returned.
            if (!"".equals(mask) && mask != null) {
                //EDD:历史变更;EDT:修改行业用户
                String[] masks = mask.split("[;]");
                if (masks.length > 0) {//有掩码后缀
                    for (int i = 0; i < masks.length; i++) {
                        String key = masks[i].substring(0, masks[i].indexOf(":"));//EDD
                        if (key.equals(value)) {//获取的值key相同则变为相应的value
                            value = masks[i].substring(masks[i].indexOf(":") + 1, masks[i].length());//修改行业用户
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }

        return value;
    }

    //自定义对齐方式
    public static void setValueViewAlign(TextView tvValue, String align) {
        // Empty align leaves the view untouched. left, right and center map to view-start,
        // view-end and center, and any other value maps to view-end. A 20-pixel left padding is
        // applied whenever align is non-empty.
        try {
            if (StringUtils.isEmpty(align)) {
                return;
            }
            if ("left".equals(align) && align != null) {
                tvValue.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            } else if ("right".equals(align) && align != null) {
                tvValue.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
            } else if ("center".equals(align) && align != null) {
                tvValue.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            } else {// 数字默认右居中
                tvValue.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
            }
            tvValue.setPadding(20, 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 格式化浮点数字
    public static String getNumFormat(String numStr, String precision) {
        // Uses the default locale's grouping and decimal marks, with at most precision fraction
        // digits, half-even rounding and no trailing zeros. In an English locale, "1234.5678" with
        // "2" gives "1,234.57" and "1234.5" gives "1,234.5". If the number or precision does not
        // parse, numStr is returned unchanged.
        try {
            double num = Double.parseDouble(numStr);
            NumberFormat nf = NumberFormat.getNumberInstance();//  ###,###,##
            nf.setMaximumFractionDigits(Integer.parseInt(precision));// 保留的小数位数
            return nf.format(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return numStr;
    }

    // 格式化浮点数字百分比
    public static String getPercentNum(String numStr, String precision) {
        // Builds a fixed-decimal pattern without grouping: precision "2" gives "0.00", and "0" or
        // a negative value gives "0". The number is not scaled, so "12.3" prints as "12.30%". On
        // any failure numStr is returned without the '%'.
        try {
            int v = Integer.parseInt(precision);
            String pattern = "0";
            for (int i = 0; i < v; i++) {
                if (i == 0) pattern += ".";
                pattern += "0";
            }
            BigDecimal num = new BigDecimal(numStr);
            DecimalFormat df = new DecimalFormat(pattern);
            return df.format(num) + "%";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return numStr;
    }
}
