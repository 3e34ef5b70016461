/*
 * Picks the FormatTable to use for a configuration id, and checks whether an id exists, by looking
 * it up in the FormatSet that MobileFormatUtil holds. getFormatTableByXML may swap in a variant
 * table named by the id plus a business-type value read from the caller's data map. The single
 * lazily created instance only loads the "mobile_fmt" registry entries into a list when it is
 * built. The static lookups never touch that instance.
 */
package com.jaltatec.taskcomps.utils;

import com.core.xml.StubObject;
import com.jaltatec.service.Registry;
import com.pf.xmlparse.FormatSet;
import com.pf.xmlparse.FormatTable;
import com.pf.xmlparse.MobileFormatUtil;

import java.util.List;
import java.util.Map;

/**
 * StubObject获取工具类
 */
public class TaskStubObjectUtils {


    /**
     * volatile makes other threads see a fully built instance once the reference is published by
     * the double-checked locking below.
     */
    private static volatile TaskStubObjectUtils mInstance;
    private List<StubObject> stubObjectList;


    private TaskStubObjectUtils() {
        stubObjectList = Registry.getRegEntryList("mobile_fmt");
    }

    public static TaskStubObjectUtils getInstance() {

        if (mInstance == null) {
            synchronized (TaskStubObjectUtils.class) {
                // Checked again under the lock so that two threads racing past the first check
                // create only one instance.
                if (mInstance == null) {
                    mInstance = new TaskStubObjectUtils();
                }
            }
        }
        return mInstance;
    }

    private StubObject getStubById(String id) {
        return null;
    }

    //根据配置id获取配置文件 及配置表
    public static FormatTable getFormatTableByXML(String xmlId,Map tableDataInfoMap) {
        FormatSet formatSet = MobileFormatUtil.getInstance().getFormatSet();
        FormatTable formatTable = formatSet.getFormatTableById(xmlId);


        // If no table exists for xmlId, getFieldMap throws a NullPointerException, which is caught
        // here, and the method returns null.
        try {

            Map map = formatTable.getFieldMap();

            // Only the string "true" (in any letter case) turns on the variant lookup; an absent
            // key gives false. A non-string value throws here and the base table is returned.
            boolean hasAlterXml = Boolean.parseBoolean((String) map.get("hasAlias"));


            if (hasAlterXml) {
                if (map.containsKey("YWLX")){

                    // The YWLX entry names the key to read from the data map. With xmlId "A" and a
                    // value of "01", the table "A_01" is looked up. A missing key gives the text
                    // "null", so "A_null" is looked up, and the result is null if no such table
                    // exists.
                    String ywlx = String.valueOf(tableDataInfoMap.get(map.get("YWLX")));

                    formatTable = formatSet.getFormatTableById(xmlId + "_" + ywlx);


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return formatTable;
    }



    //当前配置id是否存在
    public static boolean isXmlExist(String xmlID) {

        FormatSet formatSet = MobileFormatUtil.getInstance().getFormatSet();
        FormatTable formatTable = formatSet.getFormatTableById(xmlID);



        if (formatTable == null) {
            return false;
        } else {
            return true;
        }
    }



}
