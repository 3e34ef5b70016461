/*
 * Filters form rows down to those that should be shown for one record, and reads a flag that marks
 * the app mode. A row is kept when its first column has a value in the data map, or when the
 * column allows empty values. It is also dropped when that value appears in the column's
 * semicolon-separated hide list.
 */
package com.jaltatec.taskcomps.utils;

import com.jaltatec.constant.EnvironmentVariable;
import com.pf.xmlparse.FormatCol;
import com.pf.xmlparse.FormatRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TaskUtils  {

    public static List<FormatRow> formatDataSource(List<FormatRow> taskList, Map taskDetailBean){
        List<FormatRow> list=new ArrayList<>();
        for (FormatRow formatRow:taskList){
            List<FormatCol> formatCols=formatRow.getList();
            FormatCol formatCol=formatCols.get(0);
            // Adding "" turns a missing key into the text "null", which the empty check below
            // treats as empty. The null comparison there can never be true.
            String value=taskDetailBean.get(formatCol.getDataSetColID())+ "";
            // 如果值为空 不显示

            Map<String,String> fieldMap =formatCol.getFieldMap();
            if("".equals(value)||" ".equals(value)||value==null||"null".equals(value)){
                if (!"true".equals(formatCol.getFieldMap().get("showEmptyColumn"))){
                    continue;
                }
            }
            if (fieldMap.containsKey("hideColValue")){
                try {
                    // For example, with hideColValue "0;2" and value "2", a match is found at
                    // index 1, so the row is dropped.
                    String[] values=fieldMap.get("hideColValue").split(";");
                    int intColor=-1;
                    // Only whether a match was found matters; the stored index itself is not used.
                    for (int j=0;j<values.length;j++){
                        if (value.equals(values[j])){
                            intColor=j;
                        }
                    }
                    if (intColor!=-1){
                        continue;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            list.add(formatRow);
        }
        return list;
    }

    /**
     * True only when isAlrovio is exactly "1". An absent property counts as "0".
     */
    public static boolean isAlrovioAPP() {
        return "1".equals(EnvironmentVariable.getProperty("isAlrovio", "0"));
    }

}
