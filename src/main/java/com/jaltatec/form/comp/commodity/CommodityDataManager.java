/*
 * Static helpers that treat each data set as a block of one parent row followed by its rows. They
 * count and index rows within a block and find where a block starts in a list of data sets. Two
 * more helpers read or set the selected flag on all of a data set's rows.
 */
package com.jaltatec.form.comp.commodity;

import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;

import java.util.List;

public class CommodityDataManager {

    /**
     * 获取数据集合中的数据行数（包括父行，所有子行）
     *
     * @param dataSet 数据集
     * @return
     */
    public static int getItemCount(EFDataSet dataSet) {
        // Starts at 1 for the parent row, so a data set with a null row array still counts as 1.
        int itemCounts = 1;
        if (dataSet.getRowSetArray() != null) {
            itemCounts += dataSet.getRowSetArray().size();
        }
        return itemCounts;
    }

    /**
     * 获取行父行和所有子行中对应的行
     *
     * @param dataSet
     * @param position
     * @return
     */
    public static EFRowSet getItem(EFDataSet dataSet, int position) {
        // Position 0 is the parent row. Later positions shift down by one, and goToRow also moves
        // the data set's current row to that index.
        if (position == 0)
            return dataSet.getParentRowSet();
        int i = position - 1;
        dataSet.goToRow(i);
        return (EFRowSet) dataSet.getRowSetList().get(i);
    }

    /**
     * 查看集合中，全部行是否都是被选中
     *
     * @param dataSet
     * @return
     */
    public static boolean isDataSetChecked(EFDataSet dataSet) {
        List<EFRowSet> rowSets = dataSet.getRowSetArray();
        // A null row array counts as not checked, while an empty one returns true because no row
        // fails the test.
        if (rowSets == null) return false;
        for (EFRowSet rowSet : rowSets) {
            if (!rowSet.isRowSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 设置数据集中所有行的被选中状态
     *
     * @param dataSet
     * @param checked
     */
    public static void setDataSetChecked(EFDataSet dataSet, boolean checked) {
        List<EFRowSet> rowSets = dataSet.getRowSetArray();
        if (rowSets != null) {
            for (EFRowSet rowSet : rowSets) {
                rowSet.setRowSelected(checked);
            }
        }
    }
    /**
     * Returns the flat position of the given data set's parent row, matching by identity. A data
     * set not in the list also gives 0, the same as the first one.
     */
    public static int getPosition(List<EFDataSet> shoppingData, EFDataSet shoppingDataSet) {
        int newPosition = 0;
        for (EFDataSet dataSet : shoppingData) {
            if (shoppingDataSet == dataSet)
                return newPosition;
            newPosition += CommodityDataManager.getItemCount(dataSet);
        }
        return 0;
    }

}
