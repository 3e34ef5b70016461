/*
 * A radio group whose choices come from an edit mask string and whose selection is bound to one
 * column of the current row of a data set. setEditMask builds one FormRadioButton per entry,
 * giving each the entry's key as its string ID and its index as its view id, and stores the keys
 * in dataArray at that index. creationComplete, which needs setEditMask to have run, sizes the
 * buttons for the layout type and installs a listener that writes the checked key to the row.
 * dataChanged goes the other way, checking the button whose key the row holds, and
 * isSelfDataSetChange lets the next dataChanged call after a write skip that reload.
 */
package com.jaltatec.form.comp;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.RadioGroup;

import com.ef.mobilecomps.R;
import com.jaltatec.builder.base.data.DataSetEvent;
import com.jaltatec.builder.base.data.DataSetListener;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.form.DMColComponent;
import com.jaltatec.form.DMComponent;
import com.jaltatec.form.DataSetComponent;
import com.jaltatec.form.base.IComponent;
import com.jaltatec.form.model.JSONFormModel;
import com.jaltatec.form.util.FormCompUtil;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FormRadioGroup extends RadioGroup implements IComponent, IUIComponent, DMComponent, DMColComponent,DataSetListener {
    //数据集引用
    private DataSetComponent dataSetComponent;
    /**
     * Row the selected key is written to and read from; rebound on each dataChanged that is not
     * skipped.
     */
    private EFRowSet mainRowSet;
    private EFDataSet dataSet;
    private String dataSetID, dataSetColID;
    private String id;
    /**
     * Option keys indexed by position in the mask, which is also each button's view id, so the
     * checkedId reported by the group picks the key directly.
     */
    private String[] dataArray;
    /**
     * Buttons in mask order; created only by setEditMask, so it is null before that call.
     */
    private List<FormRadioButton> efRadioButtons;
    /**
     * Key last written to the row by this group; dataChanged skips rechecking when the row still
     * holds it.
     */
    private String currentSelectedItem = "";
    /**
     * Set just before the group writes to the row, so the dataChanged call that follows keeps
     * mainRowSet and the selection; that call clears it again.
     */
    private boolean isSelfDataSetChange = false;
    private int height, width, percentWidth, percentHeight;
    /**
     * visible starts null and editable starts true, so buttons are clickable unless
     * setEditable(false) runs before creationComplete.
     */
    private Boolean visible, editable = true;
    private IUIComponent parentComp;

    private float x = 0;
    private float y = 0;
    private int gap = 0;
    private int requestColCount;
    private int tabIndex = 0;
    private double horizontalGap;
    private double verticalGap;
    private String horizontalAlign;
    private String verticalAlign;
    private int fontColor=0;

    private int fontSize=14;
    private String editMask;
    /**
     * Only "horizontal" and "vertical" size the buttons in creationComplete; any other value keeps
     * their sizes and gives a horizontal orientation.
     */
    private String layoutType ="horizontal";
    private ViewSize size;

    public FormRadioGroup() {
        super(AppContext.getCurrentActivity());
        size = new ViewSize(0, 0);
    }

    /**
     * Builds on the current activity from AppContext, not on the given context.
     */
    public FormRadioGroup(Context context) {

        super(AppContext.getCurrentActivity());
        size = new ViewSize(0, 0);
    }

    public FormRadioGroup(Context context, AttributeSet attrs) {
        super(AppContext.getCurrentActivity(), attrs);
        size = new ViewSize(0, 0);
    }

    @Override
    public void creationComplete() {
        // efRadioButtons is created only in setEditMask, which therefore has to run before this
        // method.
        for (int i = 0; i < efRadioButtons.size(); i++) {
            FormRadioButton efRadioButton = efRadioButtons.get(i);
            if (layoutType.equals("horizontal")) {
                // Integer division shares the group's width evenly: a width of 300 with 3 buttons
                // gives 100 each, and 100 with 3 gives 33, leaving 1 pixel unused.
                efRadioButton.setWidth(getViewSize().getWidth() / efRadioButtons.size()) ;
                efRadioButton.setHeight(getViewSize().getHeight());
                Log.i("FormRadioGrop----height", getViewSize().getHeight()+"");
            } else if (layoutType.equals("vertical")) {
                efRadioButton.setWidth(getViewSize().getWidth());

                // The vertical case splits the height the same way, so 120 high with 4 buttons
                // gives 30 each.
                efRadioButton.setHeight(getViewSize().getHeight() / efRadioButtons.size());
            }
            // Both clickability and enabled state follow the group's editable flag, so a read-only
            // group shows its choices greyed and fixed.
            efRadioButton.setClickable(getEditable());
            efRadioButton.setCanEdit(getEditable());
            // 0 means no colour was set; the buttons keep the black text from setEditMask.
            if (fontColor != 0) {
                efRadioButton.setTextColor(StringUtil.formColorToColor(fontColor));
            }
        }
        setOrientation(layoutType.equals("vertical") ? VERTICAL : HORIZONTAL);
		this.setBackgroundResource(android.R.color.white);
        this.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // With no bound row the selection stays in the view only and currentSelectedItem
                // is not updated.
                if (mainRowSet != null) {
                    // Raised before the write so that a data set notification triggered by it does
                    // not reload the row into the group.
                    isSelfDataSetChange = true;
                    // checkedId is the view id assigned in setEditMask, equal to the option's
                    // index. Example: mask "A:Yes;B:No" and the second button checked gives
                    // checkedId 1 and writes "B".
                    mainRowSet.putString(dataSetColID, dataArray[checkedId]);
                    currentSelectedItem = dataArray[checkedId];
                }
            }
        });
    }

    @Override
    public void dataChanged(EFDataSet dataSet) {
        // A call that follows the group's own write skips the reload, so mainRowSet stays bound to
        // the row just written.
        if (!isSelfDataSetChange) {
            mainRowSet = dataSet != null ? dataSet.getCurrentRowSet() : null;
            String label = "";
            if (mainRowSet != null) {
                label = mainRowSet.getString(dataSetColID, "");
                // An empty or missing value keeps the current selection rather than clearing it.
                if(!label.equals("")){
                    // Checking the child makes RadioGroup report its id to the listener from
                    // creationComplete, which writes the same key back and records it in
                    // currentSelectedItem.
                    if(!currentSelectedItem.equals(label)) {
                        // The lookup returns null when the stored value is not a key from the edit
                        // mask; such a value then keeps the current selection.
                        FormRadioButton efRadioButton = getFormRadioButtonByID(label);
                        if (efRadioButton != null) efRadioButton.setChecked(true);
                    }
                }
            }

        }
        // Cleared whether or not the reload ran, so only one call is skipped per write.
        isSelfDataSetChange = false;
    }

    @Override
    public DataSetComponent getDataSetComponent() {
        return dataSetComponent;
    }

    /**
     * Unregisters from the previous component first, so the group is never left registered with
     * both.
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

    /**
     * Overload chosen when the argument's static type is JSONFormModel; it stores and registers
     * exactly as the DataSetComponent version does.
     */
    public void setDataSetComponent(JSONFormModel dataSetComponent) {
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
        int result = FormCompUtil.getLayoutGravity(horizontalAlign,verticalAlign);
        // Centres the buttons by default; alignment strings replace this only when at least one of
        // them is set.
        setGravity(Gravity.CENTER);
        if (horizontalAlign != null || verticalAlign != null) {
            setGravity(result);
        }
    }

    /**
     * Matches on the string key from the mask, not on the view id; with duplicate keys the first
     * button wins, and an unknown key gives null.
     */
    private FormRadioButton getFormRadioButtonByID(String result) {
        for (int i = 0; i < efRadioButtons.size(); i++) {
            FormRadioButton efRadioButton = efRadioButtons.get(i);
            if (efRadioButton.getID().equals(result)) {
                return efRadioButton;
            }

        }
        return null;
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

    public void setEditMask(String result) {
        // entries separated by ';', each written as key:text
        String[] dataArrayStrings = result.split(";");
        // A mask made only of separators, such as ";;", splits to an empty array and leaves
        // dataArray and the buttons unchanged.
        if (dataArrayStrings.length > 0) {
            dataArray = new String[dataArrayStrings.length];
            efRadioButtons = new ArrayList<>();
            for (int i = 0; i < dataArrayStrings.length; i++) {
                FormRadioButton efRadioButton = new FormRadioButton();
                addView(efRadioButton);
                efRadioButtons.add(efRadioButton);
                // The key ends at the first ':'. Example: "A:Yes" gives key "A" and text "Yes";
                // "a:b:c" gives key "a" and text "b:c". An entry without ':' makes substring(0,
                // -1) throw StringIndexOutOfBoundsException.
                String key = dataArrayStrings[i].substring(0, dataArrayStrings[i].indexOf(":"));
                String value = dataArrayStrings[i].substring(dataArrayStrings[i].indexOf(":") + 1, dataArrayStrings[i].length());
                efRadioButton.setID(key);

                // The view id is the option's index, which the group listener uses to index
                // dataArray.
                efRadioButton.setId(i);

                efRadioButton.setText(value);

                dataArray[i] = key;
                efRadioButton.setEnabled(true);
                efRadioButton.setClickable(true);
                efRadioButton.setGravity(Gravity.CENTER_VERTICAL);
                // fontSize is read here, so setFontSize affects the buttons only when called
                // before setEditMask.
                efRadioButton.setTextSize(fontSize);
                efRadioButton.setPadding(20, 0, 0, 0);
                efRadioButton.setEllipsize(TextUtils.TruncateAt.END);
                efRadioButton.setBackgroundResource(android.R.color.white);
                efRadioButton.setTextColor(getResources().getColor(R.color.black));
            }
        }

    }

    @Override
    public void setDataSetID(String result) {
        dataSetID = result;
    }

    public String getDataSetColID() {
        return dataSetColID;
    }

    @Override
    public void setDataSetColID(String result) {
        dataSetColID = result;
    }

    @Override
    public String getDataSetID() {
        return dataSetID;
    }

    @Override
    public void setDataSet(EFDataSet value) {
        // Compares by reference: rebinding the same data set neither resubscribes nor reloads.
        if (dataSet != value) {
            if (dataSet != null) {
                dataSet.removeDataSetListener(this);
            }
            dataSet = value;
            if (dataSet != null) {
                dataSet.addDataSetListener(this);
            }
            // Runs for null too, which clears mainRowSet so later selections are not written.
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
    public int getPercentWidth() {
        return percentWidth;
    }


    /**
     * Takes a String, so it adds an overload beside View.setId(int) and stores the same field as
     * setID.
     */
    public void setId(String value) {
        id = value;
    }

    @Override
    public float getX() {
        return x;
    }

    @Override
    public void setX(float value) {
        x = value;
    }

    @Override
    public float getY() {
        return y;
    }

    /**
     * Takes an int, so it adds an overload beside View.setY(float) rather than replacing it; a
     * float argument goes to View's own setY.
     */
    public void setY(int value) {
        y = value;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean result) {
        visible = result;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * -1 is ignored and keeps the previous index.
     */
    public void setTabIndex(int result) {
        if (result != -1) {
            tabIndex = result;
        }
    }

    public Boolean getEditable() {
        return editable;
    }

    /**
     * Read only in creationComplete, so changing it afterwards does not affect existing buttons.
     */
    public void setEditable(Boolean result) {
        editable = result;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }


    public int getRequestColCount() {
        return requestColCount;
    }

    /**
     * Only stored; nothing in this class reads it for layout.
     */
    public void setRequestColCount(int result) {
        requestColCount = result;
    }

    public double getHorizontalGap() {
        return horizontalGap;
    }

    public void setHorizontalGap(double result) {
        horizontalGap = result;
    }

    public double getVerticalGap() {
        return verticalGap;
    }

    public void setVerticalGap(double result) {
        verticalGap = result;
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

    /**
     * Returns null; the mask passed to setEditMask survives only as the parsed buttons and
     * dataArray.
     */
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
