/*
 * A form check box bound to a data set. Assigning a data set with setDataSet registers the box as
 * that set's listener. Each change then runs dataChanged, which takes the current row set, shows
 * its dataSetColID column as the text and mirrors the row's selection into the checked state.
 * After creationComplete has installed its listener, toggling the box writes the new state back to
 * that row. Layout values are stored here for FormCompUtil to read, and the column-metadata
 * accessors keep no state.
 */
package com.jaltatec.form.comp;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.ef.frame.utils.EFFrameUtils;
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

public class FormCheckBox extends
		AppCompatCheckBox implements IComponent,
		IUIComponent, DMComponent, DMColComponent, DataSetListener {

	private int gap = 0;
	private ViewSize size = new ViewSize(0, 0);
	private float x = 0;
	private float y = 0;
	/**
	 * Shared by setCompWidth and setWidth; creationComplete applies whatever is stored here to the
	 * TextView.
	 */
	private int width;
	private int height;
	/**
	 * Null until setVisible is called; only stored and returned here.
	 */
	private Boolean visible;
	private int percentWidth;
	private int percentHeight;

	private String label;
	private String toolTip;
	private int tabIndex;
	private int fontColor;
	private int fontSize = 12;
	private int borderColor;
	private int backgroundColor;
	private int symbolColor;
	private String selValue;
	private String deSelValue;
	private String currentSelectedItem;
	/**
	 * Null counts as editable in creationComplete.
	 */
	private Boolean canEdit;

	private EFDataSet dataSet;
	// 主记录集
	private EFRowSet mainRowSet;
	/**
	 * Stored only; binding happens through setDataSet, not by this ID.
	 */
	private String dataSetID;
	/**
	 * Column whose string value dataChanged shows as the box text.
	 */
	private String dataSetColID;
	private DataSetComponent dataSetComponent;
	private String verticalAlign;
	private String horizontalAlign;
	private String id;
	// 父容器
	private IUIComponent parentComp;

	public FormCheckBox(Context context) {
		super(context);
	}

	/**
	 * Context comes from EFFrameUtils.getCurrentActivity(), so this form needs that call to return
	 * an activity at construction time.
	 */
	public FormCheckBox() {
		super(EFFrameUtils.getCurrentActivity());
	}

	public FormCheckBox(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	@Override
	public void dataChanged(final EFDataSet efDataSet) {
		// A null data set or one with no current row leaves mainRowSet null, giving empty text and
		// an unchecked box.
		mainRowSet = efDataSet != null ? efDataSet.getCurrentRowSet() : null;
		// Replaces any label text; e.g. a selected row whose column holds "Yes" shows "Yes" and
		// ends checked.
		setText(mainRowSet != null ? this.mainRowSet.getString(dataSetColID,
				"") : "");
		// mainRowSet is assigned before this call, so if the change listener fires here it writes
		// the same state back to the new row, not the old one.
		setChecked(mainRowSet != null && mainRowSet.isRowSelected());
	}

	@Override
	public DataSetComponent getDataSetComponent() {
		return this.dataSetComponent;
	}

	@Override
	public void setDataSetComponent(DataSetComponent dataSetComponent) {
		// Leaves the old container before joining the new one, so repeated calls register this box
		// with one container at a time; null just detaches it.
		if (this.dataSetComponent != null)
			this.dataSetComponent.removeDMComponent(this);
		this.dataSetComponent = dataSetComponent;
		if (this.dataSetComponent != null)
			this.dataSetComponent.insertDMComponent(this);
	}

	@Override
	public void setLayout() {
		FormCompUtil.setLayoutSize(this);
		// Centre is the default; either align value being set replaces it with the combined
		// gravity.
		setGravity(Gravity.CENTER);
		if (horizontalAlign != null || verticalAlign != null)
			setGravity(FormCompUtil.getLayoutGravity(horizontalAlign,
					verticalAlign));
	}

	/**
	 * Meant to run after properties are set, since it reads canEdit, width, height and label. If a
	 * data set was bound earlier, setText(getLabel()) overwrites the column text until the next
	 * data change.
	 */
	@Override
	public void creationComplete() {
		setEnabled(canEdit == null || canEdit);
		setClickable(true);
		setPadding(0, 0, 0, 0);
		setWidth(getCompWidth());
		setHeight(getCompHeight());
		// 隐藏其他字符
		setEllipsize(TextUtils.TruncateAt.END);

		// Colours are fixed here, independent of the fontColor, backgroundColor and symbolColor
		// fields.
		setBackgroundResource(android.R.color.white);
		setTextColor(getResources().getColor(R.color.black));
		setText(getLabel());

		// Write-back exists only from this point on; checked changes made before creationComplete
		// are not copied to the row.
		setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				// With no current row, a toggle changes only the view.
				if (mainRowSet != null){
                    mainRowSet.setRowSelected(isChecked);
				}
			}
		});
	}

	public String getHorizontalAlign() {
		return this.horizontalAlign;
	}

	public void setHorizontalAlign(String horizontalAlign) {
		this.horizontalAlign = horizontalAlign;
	}

	public String getVerticalAlign() {
		return this.verticalAlign;
	}

	public void setVerticalAlign(String verticalAlign) {
		this.verticalAlign = verticalAlign;
	}

	public void setDataSetID(String dataSetID) {
		this.dataSetID = dataSetID;
	}

	public String getDataSetColID() {
		return this.dataSetColID;
	}

	public void setDataSetColID(String dataSetColID) {
		this.dataSetColID = dataSetColID;
	}

	public String getDataSetID() {
		return this.dataSetID;
	}

	public void setDataSet(EFDataSet efDataSet) {
		// Passing the already bound set does nothing, so no listener is added twice and no refresh
		// runs.
		if (this.dataSet != efDataSet) {
			if (this.dataSet != null)
				this.dataSet.removeDataSetListener(this);
			this.dataSet = efDataSet;
			if (this.dataSet != null)
				this.dataSet.addDataSetListener(this);
			// Refreshes at once; null clears the text and unchecks the box.
			dataChanged(efDataSet);
		}
	}

	public EFDataSet getDataSet() {
		return this.dataSet;
	}

	public EFRowSet getMainRowSet() {
		return this.mainRowSet;
	}

	@Override
	public void dataSetChanged(DataSetEvent dataSetEvent) {
		// Reads from the event's data set rather than the dataSet field.
		dataChanged(dataSetEvent.getDataSet());
	}

	@Override
	public String getID() {
		return this.id;
	}

	public void setID(String id) {
		this.id = id;
	}

	public int getGap() {
		return this.gap;
	}

	public void setGap(int gap) {
		this.gap = gap;
	}

	public ViewSize getViewSize() {
		return this.size;
	}

	public void setViewSize(ViewSize viewSize) {
		this.size = viewSize;
	}

	/**
	 * Only stores the value; unlike setWidth it does not resize the TextView until
	 * creationComplete runs.
	 */
	public void setCompWidth(int width) {
		this.width = width;
	}

	public int getCompWidth() {
		return this.width;
	}

	public void setCompHeight(int height) {
		this.height = height;
	}

	public int getCompHeight() {
		return this.height;
	}

	/**
	 * These replace View's getX/setX, keeping a plain float here, so they do not move the view on
	 * screen.
	 */
	public float getX() {
		return this.x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return this.y;
	}

	public void setY(float y) {
		this.y = y;
	}

	/**
	 * Overrides TextView.setWidth to keep the field in step with the applied pixel width.
	 */
	public void setWidth(int width) {
		this.width = width;
		super.setWidth(width);
	}

	public void setHeight(int height) {
		this.height = height;
		super.setHeight(height);
	}

	public int getPercentWidth() {
		return this.percentWidth;
	}

	public void setPercentWidth(int percentWidth) {
		this.percentWidth = percentWidth;
	}

	public int getPercentHeight() {
		return this.percentHeight;
	}

	public void setPercentHeight(int percentHeight) {
		this.percentHeight = percentHeight;
	}

	public Boolean getVisible() {
		return this.visible;
	}

	public void setVisible(Boolean visible) {
		this.visible = visible;
	}

	public String getLabel() {
		return this.label;
	}

	public void setLabel(String label) {
		// Shown at once, but a later dataChanged or creationComplete can replace the text.
		this.label = label;
		setText(label);
	}

	/**
	 * The key is ignored; the single stored tooltip is returned.
	 */
	public String getToolTip(String key) {
		return this.toolTip;
	}

	public void setToolTip(String toolTip) {
		this.toolTip = toolTip;
	}

	public int getTabIndex() {
		return this.tabIndex;
	}

	public void setTabIndex(int tabIndex) {
		// -1 is ignored and keeps the previous index, which starts at 0.
		if (tabIndex != -1)
			this.tabIndex = tabIndex;
	}

	public String getSelValue() {
		return selValue;
	}

	public void setSelValue(String selValue) {
		this.selValue = selValue;
	}

	public String getDeSelValue() {
		return this.deSelValue;
	}

	public void setDeSelValue(String deSelValue) {
		this.deSelValue = deSelValue;
	}

	public Boolean getCanEdit() {
		return this.canEdit;
	}

	/**
	 * Expects a non-null value, since it is unboxed for setEnabled.
	 */
	public void setCanEdit(Boolean canEdit) {
		this.canEdit = canEdit;
		super.setEnabled(canEdit);
	}

	public int getFontColor() {
		return this.fontColor;
	}

	public void setFontColor(int fontColor) {
		this.fontColor = fontColor;
	}

	public int getFontSize() {
		return this.fontSize;
	}

	/**
	 * Stored only; the default is 12.
	 */
	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public int getBorderColor() {
		return this.borderColor;
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public int getBackgroundColor() {
		return this.backgroundColor;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public int getSymbolColor() {
		return this.symbolColor;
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
	 * From here on, getters return null (zero for precision) and setters discard their argument.
	 */
	@Override
	public String getColumnType() {
		return null;
	}

	@Override
	public void setColumnType(String columnType) {

	}

	@Override
	public String getIdentifier() {
		return null;
	}

	@Override
	public String getFormulaOne() {
		return null;
	}

	@Override
	public void setFormulaOne(String formulaOne) {

	}

	@Override
	public String getEditorType() {
		return null;
	}

	@Override
	public void setEditorType(String editorType) {

	}

	@Override
	public String getEditMask() {
		return null;
	}

	@Override
	public void setEditMask(String editMask) {

	}

	@Override
	public int getNumberPrecision() {
		return 0;
	}

	@Override
	public void seNumberPrecision(int numberPrecision) {

	}

	@Override
	public String getNumberFormat() {
		return null;
	}

	@Override
	public void setNumberFormat(String numberFormat) {

	}

	@Override
	public String getDateFormat() {
		return null;
	}

	@Override
	public void setDateFormat(String dateFormat) {

	}

	@Override
	public String getInternalDataSetID() {
		return null;
	}

	@Override
	public void setInternalDataSetID(String internalDataSetID) {

	}

	@Override
	public Boolean getIsUserInternalDataSetID() {
		return null;
	}

	@Override
	public void setIsUserInternalDataSetID(Boolean isUserInternalDataSetID) {

	}

	@Override
	public String getValueDataSetColID() {
		return null;
	}

	@Override
	public void setValueDataSetColID(String valueDataSetColID) {

	}

	@Override
	public String getDataSetNameColID() {
		return null;
	}

	@Override
	public void setDataSetNameColID(String dataSetNameColID) {

	}

	@Override
	public String getFkeyID() {
		return null;
	}

	@Override
	public void setFkeyID(String fkeyID) {

	}

	@Override
	public String getViewDataSetID() {
		return null;
	}

	@Override
	public void setViewDataSetID(String viewDataSetID) {

	}

	@Override
	public String getViewDataSetColID() {
		return null;
	}

	@Override
	public void setViewDataSetColID(String viewDataSetColID) {

	}

	/**
	 * Returns null whatever key or defaultValue is passed.
	 */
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
	public String getRlglID() {
		return null;
	}

	@Override
	public void setRlglID(String rlglID) {

	}

}
