/*
 * A drop-down form field that ties one column of a data set's current row to a choice among
 * key/label pairs. setEditMask parses the pairs into the parallel keyArray and valueArray.
 * creationComplete then loads the labels into the spinner and installs the selection listener, so
 * the mask must be set before it runs. When the bound data set changes, dataChanged reads the
 * column from the current row and selects the matching key. When the user picks an item, the
 * listener writes that key back into the row, with isSelfDataSetChange raised so a notification
 * arriving during the write is ignored.
 */
package com.jaltatec.form.comp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.jaltatec.builder.base.data.DataSetEvent;
import com.jaltatec.builder.base.data.DataSetListener;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.form.DMColComponent;
import com.jaltatec.form.DMComponent;
import com.jaltatec.form.DataSetComponent;
import com.jaltatec.form.base.IComponent;
import com.jaltatec.form.util.FormCompUtil;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.AppContext;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class FormSpinner extends NiceSpinner implements IComponent, IUIComponent, DMComponent, DMColComponent,DataSetListener {
    private int width;
    private int height;
    private int percentWidth;//使用百分比设置宽度
    private int percentHeight;
    /**
     * True only while the item listener writes into the row; dataChanged returns at once while it
     * is set, so the user's own write does not re-run the key lookup.
     */
    private boolean isSelfDataSetChange=false;//是否自己引起的数据集变化
    private IUIComponent parentComp;//父组件
    private String id;
    private float x = 0;
    private float y = 0;
    /**
     * Labels and keys are parallel: index i in valueArray is the label shown for keyArray[i]. Both
     * are built together by setEditMask and stay null until it runs.
     */
    private String[] valueArray;//显示内容数组
    private String[] keyArray;//内容对应的键数组
    private String editMask;
    private Boolean visible;
    private int tabIndex = 0;//Tab Order
    private int fontColor = 0;//字体颜色
    private int fontSize = 12;//字体大小
    /**
     * Holds a key, not a label; set by the item listener or the setter.
     */
    private String currentSelectedItem;
    private String layoutType="horizontal";//布局方式
    private int requestColCount;//布局列数
    private double horizontalGap;//水平间距
    private double verticalGap;//垂直间距
    private int gap = 0;
    private ViewSize ViewSize = new ViewSize(0, 0);

    //DMComponent
    private EFDataSet dataSet;
    /**
     * Current row of the bound data set, refreshed on every dataChanged; null when there is no
     * data set or no current row. It is the write target for selections and setInitValue.
     */
    private EFRowSet mainRowSet;
    private String dataSetID;
    private String dataSetColID;

    private DataSetComponent dataSetComponent;
    /**
     * Takes its context from AppContext's current activity instead of a caller-supplied one.
     */
    public FormSpinner() {
        super(AppContext.getCurrentActivity());
    }


    public FormSpinner(Context context) {
        super(context);
    }

    public FormSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void dataChanged(EFDataSet dataSet) {
        //自身引起的数据更改不做处理
        if(isSelfDataSetChange)
            return;
        // A null data set or a missing current row clears the stored row, so later selections are
        // not written anywhere.
        EFRowSet mainRowSet = dataSet != null ? dataSet.getCurrentRowSet() : null;
        this.mainRowSet = mainRowSet;
        String value = "";
        if (mainRowSet != null) {
            value = mainRowSet.getString(dataSetColID, "");
        }
        // The row is already stored before this check, so binding works even when no mask has been
        // parsed yet; only the selection is skipped.
        if (keyArray == null)
            return;
        // There is no break, so with duplicate keys the last match wins; no match leaves the
        // current selection unchanged. Example: keys ["1","2"] and column value "2" select index
        // 1.
        for (int i = 0; i < keyArray.length; i++) {
            if (keyArray[i].equals(value)) {
                setSelectedIndex(i);
            }
        }
    }

    /** Whether the user may open the list and change the value. */
    public void setEditable(boolean editable) {
        setEnabled(editable);
    }

    /**
     * Selects the item whose key equals initValue, then writes initValue into the current row even
     * if no key matched. If keyArray is null it returns before the write.
     */
    public void setInitValue(String initValue) {
        if (keyArray == null)
            return;
        for (int i = 0; i < keyArray.length; i++) {
            if (keyArray[i].equals(initValue)) {

                setSelectedIndex(i);
            }
        }
        // This write is not guarded by isSelfDataSetChange; if the row notifies listeners,
        // dataChanged re-reads the same value and reselects the same item.
        if (mainRowSet != null)
            mainRowSet.put(dataSetColID, initValue);
    }


    @Override
    public String getID() {
        return id;
    }

    @Override
    public void setID(String id) {
        this.id = id;
    }

    @Override
    public void setPercentWidth(int percentWidth) {
        this.percentWidth = percentWidth;
    }

    @Override
    public int getPercentHeight() {
        return percentHeight;
    }

    @Override
    public void setPercentHeight(int percentHeight) {
        this.percentHeight = percentHeight;
    }

    @Override
    public void setLayout() {
        // Sizes the view from the stored width, height and percent values, then left-aligns and
        // vertically centres the text.
        FormCompUtil.setLayoutSize(this);
        setGravity(Gravity.LEFT| Gravity.CENTER_VERTICAL);

    }

    @Override
    public DataSetComponent getDataSetComponent() {
        return dataSetComponent;
    }

    @Override
    public void setDataSetComponent(DataSetComponent dataSetComponent) {
        // Unregisters from the old holder before registering with the new one, so the spinner is
        // not left attached to both.
        if (this.dataSetComponent != null)
            this.dataSetComponent.removeDMComponent(this);
        this.dataSetComponent = dataSetComponent;
        if (dataSetComponent != null)
            dataSetComponent.insertDMComponent(this);
    }


    @Override
    public ViewSize getViewSize() {
        return ViewSize;
    }

    @Override
    public void setViewSize(ViewSize viewSize) {
        this.ViewSize = viewSize;
    }

    @Override
    public void creationComplete() {
        // The text colour is set even when there is no mask; the early return below then skips the
        // items and the listener.
        setTextColor(getResources().getColor(android.R.color.black));
        if (valueArray == null)
            return;
        // Copies the labels into a separate list, so the spinner's data source does not share the
        // array's storage.
        List<String> dataset = new LinkedList<>(Arrays.asList(valueArray));
        attachDataSource(dataset);
        // 透明白色背景
        setBackgroundColor(0x00FFFFFF);
        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes keyArray directly, because the item list was built from
                // valueArray in the same order.
                if(mainRowSet!=null){
                    isSelfDataSetChange=true;
                    mainRowSet.putString(dataSetColID, keyArray[position]);
                    isSelfDataSetChange=false;
                }
                // Remembered even when no row is bound, so getCurrentSelectedItem still reports
                // the user's choice.
                currentSelectedItem=keyArray[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void setEditMask(String editMask) {
        // Format is key:label pairs split on ";", e.g. "1:Male;2:Female" gives keys ["1","2"] and
        // labels ["Male","Female"]. A null mask throws NullPointerException from split.
        this.editMask = editMask;
        // 格式: key1:value1;key2:value2
        String[] valueLabels = editMask.split(";");
        // A mask made only of separators, such as ";;", splits to an empty array and leaves the
        // previous arrays in place.
        if (valueLabels.length > 0) {
            keyArray = new String[valueLabels.length];
            valueArray = new String[valueLabels.length];
            for (int i = 0; i < valueLabels.length; i++) {
                //存key
                keyArray[i]=valueLabels[i].indexOf(":") < 0 ? valueLabels[i] : valueLabels[i].substring(0, valueLabels[i].indexOf(":"));
                // When there is no colon, indexOf gives -1, so the label starts at 0 and equals
                // the key, e.g. "A" gives key "A" and label "A". With "a:b:c" the label is "b:c".
                String valueString=valueLabels[i].substring(valueLabels[i].indexOf(":")+1, valueLabels[i].length());
                valueArray[i]=valueString;
            }
        }
    }


    @Override
    public String getEditMask() {
        return null;
    }

    @Override
    public void setRlglID(String rlglID) {

    }

    @Override
    public String getRlglID() {
        return null;
    }

    @Override
    public void setIsUserInternalDataSetID(Boolean isUserInternalDataSetID) {

    }

    @Override
    public Boolean getIsUserInternalDataSetID() {
        return null;
    }

    @Override
    public void setInternalDataSetID(String internalDataSetID) {

    }

    @Override
    public String getInternalDataSetID() {
        return null;
    }

    @Override
    public void setDataSetID(String dataSetID) {
        this.dataSetID=dataSetID;
    }


    @Override
    public float getX() {
        return x;
    }

    @Override
    public void setX(float x) {
        this.x = x;
    }



    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setCompWidth(int width) {
        this.width = width;
    }

    @Override
    public int getCompWidth() {
        return width;
    }

    @Override
    public void setCompHeight(int height) {
        this.height = height;
    }

    @Override
    public int getCompHeight() {
        return height;
    }

    @Override
    public int getPercentWidth() {
        return percentWidth;
    }

    @Override
    public float getY() {
        return y;
    }

    @Override
    public void setY(float y) {

    }

    public void setY(int y) {
        this.y = y;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * -1 is ignored and the previous index, 0 by default, is kept.
     */
    public void setTabIndex(int tabIndex) {
        if(tabIndex!=-1)
            this.tabIndex = tabIndex;
    }

    @Override
    public String getDateFormat() {
        return null;
    }

    @Override
    public void setDateFormat(String dateFormat) {
    }

    @Override
    public String getEditorType() {
        return null;
    }

    @Override
    public void setEditorType(String editorType) {

    }
    @Override
    public String getIdentifier() {
        return null;
    }

    @Override
    public String getDataSetID() {
        return dataSetID;
    }

    @Override
    public String getViewDataSetID() {
        return null;
    }

    @Override
    public void setViewDataSetID(String viewDataSetID) {

    }

    @Override
    public String getDataSetColID() {
        return dataSetColID;
    }

    @Override
    public void setDataSetColID(String dataSetColID) {
        this.dataSetColID = dataSetColID;
    }

    @Override
    public String getValueDataSetColID() {
        return null;
    }

    @Override
    public void setValueDataSetColID(String valueDataSetColID) {

    }

    @Override
    public String getViewDataSetColID() {
        return null;
    }

    @Override
    public void setViewDataSetColID(String viewDataSetColID) {

    }

    @Override
    public String getDataSetNameColID() {
        return null;
    }

    @Override
    public void setDataSetNameColID(String dataSetNameColID) {

    }

    @Override
    public String getFormulaOne() {
        return null;
    }

    @Override
    public void setFormulaOne(String formulaOne) {

    }

    @Override
    public String getNumberFormat() {
        return null;
    }

    @Override
    public void setNumberFormat(String numberFormat) {

    }

    @Override
    public int getNumberPrecision() {
        return 0;
    }

    @Override
    public void seNumberPrecision(int numberPrecision) {

    }

    @Override
    public void setDataSet(EFDataSet dataSet) {
        // Passing the same data set again does nothing, so the row is not re-read. Otherwise the
        // listener moves to the new set and dataChanged runs at once to sync the selection;
        // passing null clears the stored row.
        if (this.dataSet != dataSet) {
            if (this.dataSet != null)
                this.dataSet.removeDataSetListener(this);
            this.dataSet = dataSet;
            if (dataSet != null)
                dataSet.addDataSetListener(this);
            dataChanged(dataSet);
        }
    }

    @Override
    public EFDataSet getDataSet() {
        return dataSet;
    }

    @Override
    public EFRowSet getMainRowSet() {
        return mainRowSet;
    }

    @Override
    public void dataSetChanged(DataSetEvent event) {
        // Any data set event re-reads the column from whatever row is current in the event's data
        // set when it fires.
        dataChanged(event.getDataSet());
    }

    @Override
    public String getColumnType() {
        return null;
    }

    @Override
    public void setColumnType(String columnType) {

    }

    @Override
    public Object getProperty(String key, Object defaultValue) {
        return null;
    }

    @Override
    public void setProperty(String key, Object value) {

    }

    @Override
    public Object getPropertyMap() {
        return null;
    }

    @Override
    public void setPropertyMap(Object propertyMap) {

    }

    @Override
    public String getFkeyID() {
        return null;
    }

    @Override
    public void setFkeyID(String fkeyID) {

    }

    @Override
    public int getGap() {
        return gap;
    }

    @Override
    public void setGap(int gap) {
        this.gap = gap;
    }

    /**
     * Layout type defaults to "horizontal"; it, the column count and the gaps are only stored and
     * returned here.
     */
    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }
    public int getRequestColCount() {
        return requestColCount;
    }

    public void setRequestColCount(int requestColCount) {
        this.requestColCount = requestColCount;
    }

    public double getHorizontalGap() {
        return horizontalGap;
    }

    public void setHorizontalGap(double horizontalGap) {
        this.horizontalGap = horizontalGap;
    }

    public double getVerticalGap() {
        return verticalGap;
    }

    public void setVerticalGap(double verticalGap) {
        this.verticalGap = verticalGap;
    }

    public int getFontColor() {
        return fontColor;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }


    /**
     * Returns a key. dataChanged and setInitValue do not update it; only the listener and the
     * setter do.
     */
    public String getCurrentSelectedItem() {
        return currentSelectedItem;
    }

    public void setCurrentSelectedItem(String currentSelectedItem) {
        this.currentSelectedItem = currentSelectedItem;
    }

    @Override
    public IUIComponent getParentComp() {
        return parentComp;
    }

    @Override
    public void setParentComp(IUIComponent parentComp) {
        this.parentComp = parentComp;
    }

}
