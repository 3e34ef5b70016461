/*
 * A radio button bound to one column of the current row of a data set: checking it writes selValue
 * into that column and unchecking writes deSelValue. setDataSet subscribes the button to data set
 * events, and each event goes through dataChanged, which rebinds mainRowSet to the current row and
 * sets the check state from the stored value. The write-back listener is installed only by
 * creationComplete, so check changes made before that call never reach the row. Size, position and
 * alignment are kept in fields that setLayout hands to FormCompUtil, and most column and editor
 * properties from the shared interfaces are fixed no-ops.
 */
package com.jaltatec.form.comp;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.ef.mobilecomps.R;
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

public class FormRadioButton extends AppCompatRadioButton implements IComponent, IUIComponent, DMComponent, DMColComponent,DataSetListener {
    //数据集引用
    private DataSetComponent dataSetComponent;
    /**
     * Row that check changes are written to. It is null until a data set with a current row is
     * bound, and briefly null inside dataChanged.
     */
    private EFRowSet mainRowSet;
    private EFDataSet dataSet;
    private String dataSetID;
    /**
     * Column of mainRowSet that holds this button's value, both for reading in dataChanged and
     * writing in the listener.
     */
    private String dataSetColID;
    private String id;
    private ViewSize size;
    private int gap = 0;

    private float x = 0;
    private float y = 0;
    private int width;
    private int height;
    private int percentWidth;
    private int percentHeight;
    private String label;
    private String toolTip;
    private int tabIndex = 0;
    private Boolean visible;
    private Boolean canEdit;
    private IUIComponent parentComp;



    /**
     * Value that means checked: it is written to the row on check and compared with the stored
     * value in dataChanged.
     */
    private String selValue;
    /**
     * Value written to the row when the button is unchecked; it is never compared on reading, so
     * any stored value other than selValue shows as unchecked.
     */
    private String deSelValue;
    private String verticalAlign;
    private String horizontalAlign;


    /**
     * These colours and the font size are only recorded; nothing in this class applies them to the
     * view.
     */
    private int fontColor=0;
    private int fontSize=12;
    private int borderColor=0;
    private int backgroundColor=0;
    private int symbolColor=0;

    /**
     * Builds on the current activity from AppContext; FormRadioGroup.setEditMask creates its
     * buttons through this constructor.
     */
    public FormRadioButton() {
        super(AppContext.getCurrentActivity());
        size = new ViewSize(0, 0);
    }

    public FormRadioButton(Context context) {
        super(context);
        size = new ViewSize(0, 0);
    }

    public FormRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        size = new ViewSize(0, 0);
    }

    @Override
    public void dataChanged(EFDataSet dataSet) {
        // Rebinds to whichever row is current, so later check changes are written to that row, and
        // checks the button when that row holds selValue. A null current row leaves mainRowSet
        // null and the check state as it was, and then check changes are not stored.
        mainRowSet = dataSet == null ? null : dataSet.getCurrentRowSet();
        if (mainRowSet != null) {
            EFRowSet rowSet = mainRowSet;
            // Unbound while the check follows the row, so the listener writes nothing back to it.
            mainRowSet = null;
            // Missing values read as "", so an empty column shows unchecked unless selValue is "".
            // Example: selValue "1" and a row holding "1" checks the button; a row holding "0"
            // unchecks it. With selValue null the comparison is false and the button is unchecked.
            setChecked(rowSet.getString(dataSetColID, "").equals(getSelValue()));
            mainRowSet = rowSet;
        }
    }

    @Override
    public DataSetComponent getDataSetComponent() {
        return dataSetComponent;
    }

    /**
     * Unregisters from the previous component before registering with the new one, so the button
     * is not left registered with both; null just unregisters.
     */
    public void setDataSetComponent(DataSetComponent dataSetComponent) {
        if (this.dataSetComponent != null) {
            this.dataSetComponent.removeDMComponent(this);
        }
        this.dataSetComponent = dataSetComponent;
        if (this.dataSetComponent != null) {
            dataSetComponent.insertDMComponent(this);
        }
    }

    @Override
    public void setLayout() {
        FormCompUtil.setLayoutSize(this);
        // Horizontal and vertical alignment strings are combined into one gravity value, replacing
        // the CENTER_VERTICAL set in creationComplete.
        int result = FormCompUtil.getLayoutGravity(horizontalAlign,verticalAlign);
        setGravity(result);
    }

    @Override
    public void creationComplete() {
        // Call once the properties are set: width, height and label are read here, so later
        // setCompWidth or setLabel calls do not change the view until something applies them
        // again.
        this.setEnabled(true);
        this.setClickable(true);
        this.setGravity(Gravity.CENTER_VERTICAL);
        // setWidth and setHeight are overridden to store the value as well, so the stored width
        // and height stay equal to what the view was given.
        this.setWidth(getCompWidth());
        this.setHeight(getCompHeight());
        this.setEllipsize(TextUtils.TruncateAt.END);
        this.setBackgroundResource(android.R.color.white);
        this.setTextColor(getResources().getColor(R.color.black));
        this.setText(getLabel());
        // Keeps the row in step with user clicks; mainRowSet is cleared during dataChanged, so
        // changes made from the data side are not written back.
        this.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Without a bound row the check change stays in the view only. Example: selValue
                // "Y", deSelValue "N"; checking stores "Y" in dataSetColID, unchecking stores "N".
                if (mainRowSet != null) {
                    if (isChecked) {
                        mainRowSet.putString(dataSetColID, getSelValue());
                    } else {
                        mainRowSet.putString(dataSetColID, getDeSelValue());
                    }
                }
            }
        });
    }

    public String getHorizontalAlign() {
        return horizontalAlign;
    }

    public void setHorizontalAlign(String horizontalAlign) {
        this.horizontalAlign = horizontalAlign;
    }

    public String getVerticalAlign() {
        return verticalAlign;
    }

    public void setVerticalAlign(String verticalAlign) {
        this.verticalAlign = verticalAlign;
    }

    @Override
    public void setDataSetID(String result) {
        dataSetID = result;
    }

    @Override
    public String getDataSetColID() {
        return dataSetColID;
    }

    public void setDataSetColID(String result) {
        dataSetColID = result;
    }

    @Override
    public String getDataSetID() {
        return dataSetID;
    }

    @Override
    public void setDataSet(EFDataSet value) {
        // Compares by reference: passing the data set already bound does nothing, not even a
        // refresh.
        if (dataSet != value) {
            if (dataSet != null) {
                dataSet.removeDataSetListener(this);
            }
            dataSet = value;
            if (dataSet != null) {
                dataSet.addDataSetListener(this);
            }
            // Runs for null too, which clears mainRowSet and stops write-back.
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

    /**
     * Events carry the data set they come from; the button reacts to every event the same way, by
     * rereading the current row.
     */
    @Override
    public void dataSetChanged(DataSetEvent event) {
        dataChanged(event.getDataSet());
    }

    @Override
    public String getID() {
        return id;
    }

    @Override
    public void setID(String result) {
        id = result;
    }

    @Override
    public int getGap() {
        return gap;
    }

    @Override
    public void setGap(int result) {
        gap = result;
    }

    @Override
    public ViewSize getViewSize() {
        return size;
    }

    @Override
    public void setViewSize(ViewSize size) {
        this.size = size;
    }


    @Override
    public void setCompWidth(int result) {
        width = result;
    }

    @Override
    public int getCompWidth() {
        return width;
    }

    @Override
    public void setCompHeight(int result) {
        height = result;
    }

    @Override
    public int getCompHeight() {
        return height;
    }

    @Override
    public float getX() {
        return x;
    }

    /**
     * Overrides View.setX to keep the coordinate in this field only; the view's own position is
     * not moved by this call.
     */
    @Override
    public void setX(float result) {
        x = result;
    }

    @Override
    public float getY() {
        return y;
    }

    @Override
    public void setY(float result) {
        y = result;
    }

    /**
     * Records the pixel width in the same field as setCompWidth, then applies it to the view.
     */
    @Override
    public void setWidth(int width) {
        this.width = width;
        super.setWidth(width);
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
        super.setHeight(height);
    }

    @Override
    public int getPercentWidth() {
        return percentWidth;
    }

    @Override
    public void setPercentWidth(int result) {
        percentWidth = result;
    }

    @Override
    public int getPercentHeight() {
        return percentHeight;
    }

    @Override
    public void setPercentHeight(int result) {
        percentHeight = result;
    }


    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean result) {
        visible = result;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String result) {
        label = result;
    }


    /**
     * The parameter is not used; the stored tooltip is returned.
     */
    public String getToolTip(String result) {
        return toolTip;
    }

    public void setToolTip(String result) {
        toolTip = result;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * -1 is ignored and keeps the previous index, so the default stays 0 when -1 is passed.
     */
    public void setTabIndex(int result) {
        if (result != -1) {
            tabIndex = result;
        }
    }

    public String getSelValue() {
        return selValue;
    }

    public void setSelValue(String result) {
        selValue = result;
    }

    public String getDeSelValue() {
        return deSelValue;
    }

    public void setDeSelValue(String result) {
        deSelValue = result;
    }

    public Boolean getCanEdit() {
        return canEdit;
    }

    /**
     * Also enables or disables the view, so a non-editable button neither toggles nor writes to
     * the row.
     */
    public void setCanEdit(Boolean result) {
        canEdit = result;
        super.setEnabled(result);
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

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Only records the colour; the view's background stays as set elsewhere, white after
     * creationComplete.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getSymbolColor() {
        return symbolColor;
    }

    public void setSymbolColor(int symbolColor) {
        this.symbolColor = symbolColor;
    }

    @Override
    public IUIComponent getParentComp() {
        return parentComp;
    }

    @Override
    public void setParentComp(IUIComponent parentComp) {
        this.parentComp = parentComp;
    }

    /**
     * From here on the column and editor properties are fixed: getters return null or 0 and
     * setters ignore their argument.
     */
    @Override
    public String getColumnType() {
        return null;
    }

    @Override
    public void setColumnType(String columnType) {
    }

    @Override
    public void setEditorType(String result) {
    }

    @Override
    public Object getPropertyMap() {
        return null;
    }

    @Override
    public void setPropertyMap(Object result) {
    }

    /**
     * Returns null for every name, including when a default value is given.
     */
    @Override
    public Object getProperty(String name, Object defaultValue) {
        return null;
    }

    @Override
    public void setProperty(String name, Object result) {
    }



    @Override
    public String getFkeyID() {
        return null;
    }

    @Override
    public void setFkeyID(String result) {
    }

    @Override
    public void setDataSetNameColID(String result) {
    }

    @Override
    public String getDataSetNameColID() {
        return null;
    }



    @Override
    public Boolean getIsUserInternalDataSetID() {
        return null;
    }

    @Override
    public void setIsUserInternalDataSetID(Boolean result) {
    }

    @Override
    public String getInternalDataSetID() {
        return null;
    }

    @Override
    public void setInternalDataSetID(String result) {
    }

    @Override
    public String getDateFormat() {
        return null;
    }

    @Override
    public void setDateFormat(String result) {
    }

    @Override
    public void seNumberPrecision(int result) {
    }

    @Override
    public int getNumberPrecision() {
        return 0;
    }

    @Override
    public String getNumberFormat() {
        return null;
    }

    @Override
    public void setNumberFormat(String result) {
    }

    @Override
    public String getFormulaOne() {
        return null;
    }

    @Override
    public void setFormulaOne(String result) {
    }

    @Override
    public String getValueDataSetColID() {
        return null;
    }

    @Override
    public void setValueDataSetColID(String result) {
    }

    @Override
    public String getViewDataSetColID() {
        return null;
    }

    @Override
    public void setViewDataSetColID(String result) {
    }

    @Override
    public String getViewDataSetID() {
        return null;
    }

    @Override
    public void setViewDataSetID(String result) {
    }

    @Override
    public String getRlglID() {
        return null;
    }

    @Override
    public void setRlglID(String rlgID) {
    }

    @Override
    public void setEditMask(String result) {
    }

    @Override
    public String getEditMask() {
        return null;
    }

    @Override
    public String getIdentifier() {
        return null;
    }

    @Override
    public String getEditorType() {
        return null;
    }


}
