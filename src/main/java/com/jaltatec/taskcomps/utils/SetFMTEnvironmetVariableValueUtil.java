/*
 * Converts the format definitions for one process name into plain maps and lists.
 * setFmtEnvironmentValue reads the shared FormatSet and builds several entries. "hfmt" comes from
 * the table named by processName, and "tfmt" from its "_Tab" table. "ffmt" is either one map per
 * tab row or taken from the "_FL" table. "ImgPath" is added as well. getFMT and getFMT_Tab do the
 * table-to-map conversion, and setMapValue supplies the _FL fallback.
 */
package com.jaltatec.taskcomps.utils;

import android.content.Context;

import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.LogUtils;
import com.pf.xmlparse.FormatCol;
import com.pf.xmlparse.FormatColTab;
import com.pf.xmlparse.FormatRow;
import com.pf.xmlparse.FormatRowTab;
import com.pf.xmlparse.FormatSet;
import com.pf.xmlparse.FormatTable;
import com.pf.xmlparse.FormatTableTab;
import com.pf.xmlparse.MobileFormatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetFMTEnvironmetVariableValueUtil {

    /**
     * Returns the keys ffmt, ImgPath, hfmt and tfmt. hfmt and tfmt are null when their table is
     * missing. ffmt holds an Object[] of maps, a single map, or null.
     */
    public static Map<String,Object> setFmtEnvironmentValue(Context mContext,String processName){
        // Timestamps are logged at the start and end, so the build time can be read from the logs.
        LogUtils.i(System.currentTimeMillis()+"");
        Map<String,Object> map =new HashMap<String,Object>();
        FormatSet formatSet = MobileFormatUtil.getInstance().getFormatSet();
        // A null set triggers a release and a fresh getInstance before the lookups continue.
        if(formatSet==null){
            MobileFormatUtil.release();
            formatSet = MobileFormatUtil.getInstance().getFormatSet();
        }
        // The main table is looked up early but used only when hfmt is built near the end.
        FormatTable formatTable = formatSet.getFormatTableById(processName);
        Object ffmt[];
        // Stays true only while every tab row finds its table; it decides whether the per-row
        // array is stored.
        boolean isHasffmt = true;
        FormatTableTab formatTableTab = formatSet.getFormatTableTabById(processName + "_Tab");
        if(formatTableTab!=null){
            List<FormatRowTab> fmrowlist = formatTableTab.getFormatRowList();
            int length = fmrowlist.size();
            if(length>0){
                ffmt = new Object[length];
                for(int his=0;his<length;his++){
                    // The index is two-digit and one-based: row 0 gives "01", row 9 gives "10",
                    // row 11 gives "12".
                    String index = his+1<10? "0" + (his+1): (his+1) + "";
                    List<FormatColTab> formatColTab_list = fmrowlist.get(his).getList();
                    // Only the first column of each tab row is read, and a row with no columns
                    // throws IndexOutOfBoundsException.
                    FormatColTab formatColTab = formatColTab_list.get(0);
                    String dataSetColID = formatColTab.getDataSetColID();
                    FormatTable table;
                    // Without a column id the table name is derived; for example, processName "P"
                    // and row 2 give "P_FL_03". Otherwise the column id itself is used as the
                    // table id.
                    if(dataSetColID==null){
                        table = formatSet.getFormatTableById(processName + "_FL_" + index);
                    }else{
                        table = formatSet.getFormatTableById(dataSetColID);
                    }
                    // One missing table puts the _FL fallback into ffmt and stops the loop. That
                    // fallback is then kept in place of the partly filled array.
                    if(table==null){
                        isHasffmt = false;
                        //ffmt _FL
                        setMapValue(map,processName);
                        break;
                    }
                    // Each slot holds that row's table converted by getFMT, in tab-row order.
                    ffmt[his] = getFMT(table);
                }
                // The array is stored only when every row resolved. Otherwise ffmt already holds
                // the _FL result.
                if(isHasffmt){
                    map.put("ffmt", ffmt);
                }
            } else {
                //ffmt _FL
                setMapValue(map,processName);
            }
        } else{
            //ffmt _FL
            setMapValue(map,processName);
        }
        //设置单据的ImgPath
        map.put("ImgPath", EnvironmentVariable.getProperty("ImgPath","file:///sdcard/ZSYGXOSPMobile/res/unzip_res/Image/"));
        //设置main的fmt
        if(formatTable!=null){
            // The main table becomes hfmt, including its fieldMap.
            Map fmttable = getFMT(formatTable);
            map.put("hfmt", fmttable);
        } else {
            map.put("hfmt",null);
        }
        //设置maintab的fmt
        if(formatTableTab!=null){
            // The tab table becomes tfmt through getFMT_Tab, whose result has no table-level
            // fieldMap.
            Map fmttabtable = getFMT_Tab(formatTableTab);
            map.put("tfmt", fmttabtable);
        } else {
            map.put("tfmt",null);
        }

        LogUtils.i(System.currentTimeMillis()+"");
        return map;
    }

    /**
     * Writes the "_FL" table's map under ffmt, or null when that table is absent. It fetches the
     * set from the singleton again instead of taking it as a parameter.
     */
    private static void setMapValue(Map<String,Object> map,String processName){
        FormatTable flTable = MobileFormatUtil.getInstance().getFormatSet().getFormatTableById(processName + "_FL");
        if(flTable!=null){
            Map fftable = getFMT(flTable);
            map.put("ffmt", fftable);
        } else {
            map.put("ffmt",null);
        }
    }

    //将FormatTable转为Map结构
    public static Map getFMT(FormatTable formatTable){
        // In the result, cols has one list per row, each holding one map per column, and rows is
        // the row count. For example, two rows with three and one columns give rows=2 and inner
        // lists of sizes 3 and 1.
        Map resultMap = new HashMap();
        List<FormatRow> formatRow_list = formatTable.getFormatRowList();
        List cols = new ArrayList();
        List<FormatCol> formatCol_list;
        for(int fmrow=0;fmrow<formatRow_list.size();fmrow++){
            formatCol_list = formatRow_list.get(fmrow).getList();
            List fmcol = new ArrayList<Map>();
            for(int fmcol_i=0;fmcol_i<formatCol_list.size();fmcol_i++){
                Map colformatmap = new HashMap();
                colformatmap.put("caption",formatCol_list.get(fmcol_i).getCaption());
                colformatmap.put("dataSetColID",formatCol_list.get(fmcol_i).getDataSetColID());
                colformatmap.put("columnType",formatCol_list.get(fmcol_i).getColumnType());
                colformatmap.put("numberPrecision",formatCol_list.get(fmcol_i).getNumberPrecision());
                colformatmap.put("textAlign",formatCol_list.get(fmcol_i).getTextAlign());
                colformatmap.put("textFormat",formatCol_list.get(fmcol_i).getTextFormat());
                colformatmap.put("dateFormat",formatCol_list.get(fmcol_i).getDateFormat());
                colformatmap.put("mask",formatCol_list.get(fmcol_i).getMask());
                colformatmap.put("fieldMap",formatCol_list.get(fmcol_i).getFieldMap());
                fmcol.add(colformatmap);
            }
            cols.add(fmcol);
        }
        resultMap.put("detailCol",formatTable.getDetailCol());
        resultMap.put("detailName",formatTable.getDetailName());
        resultMap.put("rows",formatRow_list.size());
        resultMap.put("cols",cols);
        resultMap.put("tableName",formatTable.getId());
        resultMap.put("title",formatTable.getCaption());
        resultMap.put("fieldMap",formatTable.getFieldMap());
        return resultMap;
    }

    //tabtable
    public static Map getFMT_Tab(FormatTableTab formatTabTable){
        // Same shape as getFMT, but each column map carries the tab name, icon, selected icon and
        // column id, and no fieldMap is added.
        Map resultMap = new HashMap();
        List<FormatRowTab> fmrowlist = formatTabTable.getFormatRowList();
        List cols = new ArrayList();
        List<FormatColTab> formatColTab_list;
        for(int fmrow=0;fmrow<fmrowlist.size();fmrow++){
            formatColTab_list = fmrowlist.get(fmrow).getList();
            List fmcol = new ArrayList<Map>();
            for(int fmcol_i=0;fmcol_i<formatColTab_list.size();fmcol_i++){
                Map colformatmap = new HashMap();
                colformatmap.put("tabName",formatColTab_list.get(fmcol_i).getTabName());
                colformatmap.put("icon",formatColTab_list.get(fmcol_i).getIcon());
                colformatmap.put("selectIcon",formatColTab_list.get(fmcol_i).getSelectIcon());
                colformatmap.put("dataSetColID",formatColTab_list.get(fmcol_i).getDataSetColID());
                fmcol.add(colformatmap);
            }
            cols.add(fmcol);
        }
        resultMap.put("detailCol",formatTabTable.getDetailCol());
        resultMap.put("detailName",formatTabTable.getDetailName());
        resultMap.put("rows",fmrowlist.size());
        resultMap.put("cols",cols);
        resultMap.put("tableName",formatTabTable.getId());
        resultMap.put("title",formatTabTable.getCaption());
        return resultMap;
    }

}
