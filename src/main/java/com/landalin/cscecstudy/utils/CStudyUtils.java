/*
 * Static helpers for study screens: the current user id; FastDFS file and preview URLs built from
 * group and stored name; mappings between three families of rule-category codes; compact display
 * of large counts; file names taken from a Content-Disposition value; keyword highlighting in
 * HTML; and a share URL. All of them are string operations over values from EnvironmentVariable
 * and StudyUrlConstants.
 */
package com.landalin.cscecstudy.utils;

import android.os.Build;
import android.text.TextUtils;

import com.jaltatec.constant.EnvironmentVariable;
import com.landalin.cscecstudy.constants.StudyUrlConstants;
import com.landalin.cscecstudynews.model.AFFIXBean;
import com.pf.utilcode.util.EncodeUtils;
import com.pf.utilcode.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.Base64;

public class CStudyUtils {

    /**
     * Returns an empty string instead of null when no user name is set.
     */
    public static String getUserId() {
        return TextUtils.isEmpty(EnvironmentVariable.getUserName()) ? "" : EnvironmentVariable.getUserName();
    }

    /**
     * A null bean yields ""; otherwise the bean's group, stored name and original name are passed
     * on.
     */
    public static String getFastdfsMediaUrl(AFFIXBean affixBean , String type) {
        if (affixBean == null) {
            return "";
        }
        return getFastdfsMediaUrl(affixBean.getFDFS_GROUP(), affixBean.getFDFS_NAME(), affixBean.getF_NAME() , type);
    }

    public static String getFastdfsMediaUrl(String groupName, String fileName, String originName , String type) {
        return getMediaFastdfsUrl(groupName, fileName, originName , type);
    }

    public static String getMediaFastdfsUrl(String F_FDFS_GROUP, String F_CTNT, String originName , String type) {
        try {
            // Only the exact type "video" selects the video base URL; any other value, null
            // included, gets the image base.
            if("video".equals(type)){
                return StudyUrlConstants.BASE_URL_FASTDFS_VIDEO+F_FDFS_GROUP + "/"+ F_CTNT ;
            }
            return StudyUrlConstants.BASE_URL_FASTDFS_IMAGE+F_FDFS_GROUP + "/"+ F_CTNT ;
        } catch (Exception e) {
        }
        return "";
    }

    public static String getFastdfsUrl(AFFIXBean affixBean) {
        if (affixBean == null) {
            return "";
        }
        return getFastdfsUrl(affixBean.getFDFS_GROUP(), affixBean.getFDFS_NAME(), affixBean.getF_NAME());
    }

    public static String getFastdfsUrl(String groupName, String fileName, String originName) {
        return StudyUrlConstants.BASE_URL_FASTDFS_IMAGE + groupName + "/" + fileName;
    }

    /**
     * Builds the image URL, Base64-encodes it, URL-encodes that result and appends it to the
     * preview base. Returns "" for a null bean, below API 26 where java.util.Base64 is
     * unavailable, or when encoding fails.
     */
    public static String getFastdfsPreviewUrl(AFFIXBean affixBean) {
        if (affixBean == null) {
            return "";
        }
        try {
            String originalName = URLEncoder.encode(URLEncoder.encode(affixBean.getF_NAME(), "UTF-8"), "UTF-8");
            String previewUrl = StudyUrlConstants.BASE_URL_FASTDFS_IMAGE + affixBean.getFDFS_GROUP() + "/" + affixBean.getFDFS_NAME();
            // Base64后需要再一次URLEncode
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // getBytes uses the platform default charset.
                String base64Url = Base64.getEncoder().encodeToString(previewUrl.getBytes());
                previewUrl = URLEncoder.encode(base64Url, "utf-8");
                return StudyUrlConstants.BASE_URL_PREVIEW + previewUrl;
            }
        } catch (UnsupportedEncodingException e) {
        }
        return "";
    }

    /**
     * Maps M_ codes to their Chinese display labels; unknown codes give "" and null throws.
     */
    public static String getRuleFileType(String f_FLType) {
        if (f_FLType.equals("M_FLFG")) {
            return "法律法规";
        } else if (f_FLType.equals("M_FGJD")) {
            return "法规解读";
        } else if (f_FLType.equals("M_BZGF")) {
            return "标准规范";
        } else {
            return "";
        }
    }

    public static String getByF_flType(String F_FLTYPE) {
        if (F_FLTYPE.equals("flfg")) {
            return "M_FLFG";
        } else if (F_FLTYPE.equals("fgjd")) {
            return "M_FGJD";
        } else if (F_FLTYPE.equals("bzgf")) {
            return "M_BZGF";
        } else {
            return "";
        }
    }

    /**
     * Maps PC_ codes to M_ codes; getCollectMKID goes the other way, but sends unknown codes to
     * PC_ZDWJ instead of "".
     */
    public static String getByBHType(String bhType) {
        if (bhType.equals("PC_FLFG")) {
            return "M_FLFG";
        } else if (bhType.equals("PC_FGJD")) {
            return "M_FGJD";
        } else if (bhType.equals("PC_BZGF")) {
            return "M_BZGF";
        } else {
            return "";
        }
    }



    public static String getCollectMKID(String F_FLTYPE) {
        if (F_FLTYPE.equals("M_BZGF")) {
            return "PC_BZGF";
        } else if (F_FLTYPE.equals("M_FGJD")) {
            return "PC_FGJD";
        } else if (F_FLTYPE.equals("M_FLFG")) {
            return "PC_FLFG";

        } else {
            return "PC_ZDWJ";
        }
    }

    /**
     * 大额数字达到四位后转换为万
     *
     * @param number 123000
     * @return 12.3w
     */
    public static String bigNumberFormat(String number) {
        // null, empty or whitespace-only input shows as "0".
        if(StringUtils.isTrimEmpty(number))
            return "0";

        // Length counts characters, so "999" is returned as is while "1000" becomes "0.1w".
        if (number.length() < 4) {
            return number;
        }
        BigDecimal bigDecimalNumber = new BigDecimal(number);
        BigDecimal dividend= new BigDecimal("10000");
        // Divides by 10000 to two decimals, rounding half up, then drops trailing zeros: 123000
        // gives 12.30, then "12.3w"; 1234567 gives 123.46w; 10000 gives "1w". Non-numeric text
        // throws NumberFormatException.
        return bigDecimalNumber.divide(dividend, 2, BigDecimal.ROUND_HALF_UP).setScale(2, BigDecimal.ROUND_UP).stripTrailingZeros().toPlainString()+"w";
    }

    /**
     * URL-decodes, keeps only the segment after the first ';', strips quotes and "filename=", then
     * replaces slashes and backslashes with '_'. For example "attachment; filename='a/b.pdf'"
     * becomes " a_b.pdf" with its leading space kept.
     */
    public static String getFileNameByContentDisposition(String originName){
        String name = EncodeUtils.urlDecode(originName);

        if (name.contains(";")) {
            name = name.split(";")[1];
        }
        if (name.contains("'")) {
            name = name.replace("'", "");
        }
        if (name.contains("filename=")) {
            name = name.replace("filename=", "");
        }
        return name.replaceAll("[/\\\\]", "_");
    }

    public static String convertHtmlText(String text){
        if(TextUtils.isEmpty(text)){
            return "";
        }
        // Swaps each mark tag pair for a span that colors the highlighted text.
        return text.replaceAll("<mark>", "<span style=\"color:#0F96E4;\">")
                .replaceAll("</mark>", "</span>");
    }

    public static String convertHtmlTitle(String title, String keyword){
        String content = title;
        // If title or keyword is null, the exception is swallowed and title is returned as is.
        try {
            // 关键字按字面匹配，不作为正则
            content = title.replace(keyword, "<span style=\"color:#0F96E4;\">" + keyword + "</span>");
        } catch (Exception e) {}
        return content;
    }

    public static String getFGBZShareUrl(String f_GUID, String fgmk, String m_MKFL){
        // Parameter values are appended without URL encoding.
        return StudyUrlConstants.FGBZ_SHARE_URL + "F_GUID=" + f_GUID + "&FGMK=" + fgmk + "&M_MKFL=" + m_MKFL;
    }
}
