/*
 * A single-line text input form field that shows one column of a data set's current row and writes
 * the user's edits back into that row. setDataSet registers the field as a listener and calls
 * dataChanged, which loads the column value into the view; any later data set event reloads it the
 * same way. creationComplete adds a TextWatcher that copies each change into mainRowSet under
 * dataSetColID and every column in linkedDataSetColIDs, first trimming the input through
 * controlDegree for number fields. onTouchEvent uses FormViewContainer.setDisallowIntercept so the
 * field and the outer container share vertical drags.
 */
package com.jaltatec.form.comp;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.EditText;

import com.jaltatec.builder.base.data.DataSetEvent;
import com.jaltatec.builder.base.data.DataSetListener;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.form.DMColComponent;
import com.jaltatec.form.DMComponent;
import com.jaltatec.form.DataSetComponent;
import com.jaltatec.form.application.FormViewContainer;
import com.jaltatec.form.base.IComponent;
import com.jaltatec.form.model.JSONFormModel;
import com.jaltatec.form.util.FormCompUtil;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.AppContext;

/**
 * FormTextInput 单行文本输入框
 */
public class FormTextInput extends EditText implements IComponent,
        IUIComponent, DMComponent, DMColComponent, DataSetListener {
    public static final String TEXT_TYPE_TEXT = "text";
    public static final String TEXT_TYPE_NUMBER = "number";
    private DataSetComponent dataSetComponent;
    private String dataSetID;
    private String id;
    /**
     * Set by dataChanged from the data set's current row; while it is null, typed text is shown
     * but not stored anywhere.
     */
    private EFRowSet mainRowSet;// 当前行集
    private EFDataSet dataSet;
    private String dataSetColID;
    /**
     * Semicolon-separated column IDs, split each time the text changes; for example "a;b" copies
     * the same text into columns a and b.
     */
    private String linkedDataSetColIDs;// 对应值变化的字段
    private int gap;// 设置空白的宽度
    private int width;// 设置控件的宽度
    private int height;// 设置控件的高度
    private int percentWidth;// 占屏幕宽度百分比
    private int percentHeight;// 占屏幕高度百分比

    private ViewSize size = new ViewSize(0, 0);// 控件的宽度类型和高度类型
    private boolean canEdit;// 设置编辑框是否可编辑
    private int fontSize;// 设置字体大小
    /**
     * 4dp and 5dp converted to pixels with the display density. setLayout uses them as left/right
     * and bottom padding, and the getPaddingLeft/getPaddingTop overrides return these fields
     * rather than the padding the view actually has.
     */
    private int paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    private int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
    private IUIComponent parentComp;
    private boolean editable;
    private boolean visible;
    private String originalText;// 初始文本内容
    /**
     * -1 means no limit on decimal places. controlDegree runs only when this is not -1 and
     * textType is number.
     */
    private int degree = -1;// 小数位数
    private String textType = TEXT_TYPE_TEXT;
    private boolean autoLink;//智能链接

    /**
     * Uses the application context from AppContext and sets black text on a grey background; the
     * two Context constructors leave the platform's default colours.
     */
    public FormTextInput() {
        super(AppContext.getInstance());
        setTextColor(Color.BLACK);
        //设置单行输入框背景色
        setBackgroundColor(Color.parseColor("#e5e5e5"));
    }

    public FormTextInput(Context context) {
        super(context);
    }

    public FormTextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void creationComplete() {
        // The watcher reads textType, degree, mainRowSet and the column IDs when each change
        // happens, so later setter calls still take effect. Every call adds another watcher.
        // setText from dataChanged also fires it and writes the same value back to the row.
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                Log.i("-----", "beforeTextChanged==" + s + "--start:" + start
                        + "--count:" + count + "--after:" + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                Log.i("-----", "onTextChanged==" + s + "--start:" + start
                        + "--count:" + count + "--before:" + before);

                // controlDegree may call setText, which re-enters this method with the corrected
                // text before the outer call goes on with the returned value, so the row ends up
                // holding the corrected text.
                if (TEXT_TYPE_NUMBER.equals(textType) && degree != -1) {
                    s = controlDegree(s);
                }

                // 当前行集为空
                if (mainRowSet == null) {
                    return;
                }
                // The value is stored as a String even for number fields.
                mainRowSet.put(dataSetColID, s.toString());
                // 本控件的值还影响其它字段
                if (linkedDataSetColIDs == null) {
                    return;
                }
                String[] linkedDataSetColIDsArray = linkedDataSetColIDs
                        .split(";");
                for (String linkedDataSetColID : linkedDataSetColIDsArray) {
                    mainRowSet.put(linkedDataSetColID, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 控制输入的小数位数
     */
    private CharSequence controlDegree(CharSequence s) {
        // Cuts extra decimals. With degree 2 and "3.14159", the dot is at index 1 and 7 - 1 - 1 =
        // 5 > 2, so the text becomes subSequence(0, 4) = "3.14" and the cursor moves to the end.
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > degree) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + degree + 1);
                setText(s);
                setSelection(s.length());
            }
        }
        // A lone "." becomes "0." with the cursor after the dot at index 2.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            setText(s);
            setSelection(2);
        }

        // A leading zero followed by anything other than "." is cut back to "0". For example "05"
        // becomes "0", so a digit typed after a single 0 is dropped until a dot follows.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                s = s.subSequence(0, 1);
                setText(s);
                setSelection(1);
            }
        }

        return s;
    }

    @Override
    public void dataChanged(EFDataSet dataSet) {
        // A null data set, or one with no current row, clears mainRowSet but leaves the displayed
        // text unchanged.
        mainRowSet = dataSet == null ? null : dataSet.getCurrentRowSet();
        if (mainRowSet == null) {
            return;
        }
        // The fallback order is the column value, then originalText, then "". Non-string values
        // are shown through string concatenation.
        Object value = mainRowSet.getObject(dataSetColID, null);
        if (value == null)
            value = originalText;
        if (value == null) {
            value = "";
        }
        // setText runs only when the text differs. Skipping it avoids a round trip through the
        // TextWatcher and a reset of the cursor while the user types.
        if (!getText().toString().equals("" + value)) {
            setText("" + value);
        }
    }

    @Override
    public DataSetComponent getDataSetComponent() {
        return dataSetComponent;
    }

    @Override
    public void setDataSetComponent(DataSetComponent dataSetComponent) {
        // Detaching from the previous component before attaching keeps this field registered with
        // only one DataSetComponent.
        if (this.dataSetComponent != null) {
            this.dataSetComponent.removeDMComponent(this);
        }
        this.dataSetComponent = dataSetComponent;
        if (dataSetComponent != null) {
            dataSetComponent.insertDMComponent(this);
        }
    }

    /**
     * The same logic for a JSONFormModel. Assigning it to the DataSetComponent field compiles only
     * because JSONFormModel is a DataSetComponent.
     */
    public void setDataSetComponent(JSONFormModel dataSetComponent) {
        if (this.dataSetComponent != null) {
            this.dataSetComponent.removeDMComponent(this);
        }
        this.dataSetComponent = dataSetComponent;
        if (dataSetComponent != null) {
            dataSetComponent.insertDMComponent(this);
        }
    }

    @Override
    public void setLayout() {
        FormCompUtil.setLayoutSize(this);
        // The top padding is 0 and paddingTop is applied at the bottom.
        setPadding(paddingLeft, 0, paddingLeft, paddingTop);
    }

    @Override
    public void setDataSetID(String dataSetID) {
        this.dataSetID = dataSetID;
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
    public String getDataSetID() {
        return dataSetID;
    }

    @Override
    public void setDataSet(EFDataSet dataSet) {
        // Handing in the same instance again does nothing, not even a reload. A new instance moves
        // the listener over and reloads at once; null clears mainRowSet.
        if (this.dataSet != dataSet) {
            if (this.dataSet != null) {
                this.dataSet.removeDataSetListener(this);
            }
            this.dataSet = dataSet;
            if (this.dataSet != null) {
                this.dataSet.addDataSetListener(this);
            }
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
        // Reloads from the data set carried by the event, which need not be the one held in the
        // dataSet field.
        dataChanged(event.getDataSet());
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
    public int getGap() {
        return gap;
    }

    @Override
    public void setGap(int gap) {
        this.gap = gap;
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
    public ViewSize getViewSize() {
        return size;
    }

    @Override
    public void setViewSize(ViewSize size) {
        this.size = size;
    }

    /**
     * 设置编辑框是否可编辑
     */
    public boolean getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        // Sets only the focusable flag. The Boolean overload also changes touch-mode focusability
        // and requests focus.
        this.canEdit = canEdit;
        this.setFocusable(canEdit);
    }

    public void setCanEdit(Boolean canEdit) {
        // Unboxing a null Boolean here throws NullPointerException. A literal true or false
        // argument picks the primitive overload instead.
        if (canEdit) {
            this.setFocusable(true);
            this.setFocusableInTouchMode(true);
            this.requestFocus();
        } else {
            this.setFocusable(false);
            this.setFocusableInTouchMode(false);
        }
        this.canEdit = canEdit;
        this.setFocusable(canEdit);

    }

    /**
     * 设置字体大小
     */
    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        // The single-argument setTextSize treats the value as scaled pixels (sp).
        setTextSize(Float.parseFloat("" + fontSize));
    }

    /**
     * 左侧位置坐标
     */
    @Override
    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int left) {
        // Only stores the value; it reaches the view at the next setLayout.
        this.paddingLeft = left;
    }

    @Override
    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }


    @Override
    public IUIComponent getParentComp() {
        return parentComp;
    }

    @Override
    public void setParentComp(IUIComponent parentComp) {
        this.parentComp = parentComp;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(Boolean editable) {
        // This flag is separate from canEdit. Enabling it also makes the field focusable in touch
        // mode and requests focus.
        this.editable = editable;
        if (editable) {
            this.setFocusable(true);
            this.setFocusableInTouchMode(true);
            this.requestFocus();
        } else {
            this.setFocusable(false);
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (this.visible) {
            this.setVisibility(VISIBLE);
        } else {
            // INVISIBLE hides the field but keeps its space in the layout.
            this.setVisibility(INVISIBLE);
        }
    }

    /**
     * These column-metadata accessors carry no state here: the getters return null (or 0 for
     * number precision) and the setters discard their argument.
     */
    @Override
    public String getColumnType() {
        return null;
    }

    @Override
    public void setColumnType(String columnType) {

    }

    @Override
    public String getDateFormat() {
        return null;
    }

    @Override
    public void setDateFormat(String dateFormat) {

    }

    @Override
    public String getDataSetNameColID() {
        return null;
    }

    @Override
    public void setDataSetNameColID(String dataSetNameColID) {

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
    public String getFkeyID() {
        return null;
    }

    @Override
    public void setFkeyID(String fkeyID) {

    }

    @Override
    public String getValueDataSetColID() {
        return null;
    }

    @Override
    public void setValueDataSetColID(String dsValueColID) {

    }

    @Override
    public String getFormulaOne() {
        return null;
    }

    @Override
    public void setFormulaOne(String formulaOne) {

    }

    @Override
    public String getRlglID() {
        return null;
    }

    @Override
    public void setRlglID(String rlglID) {

    }

    @Override
    public String getViewDataSetID() {
        return null;
    }

    @Override
    public void setViewDataSetID(String viewDataSetID) {

    }

    @Override
    public String getIdentifier() {
        return null;
    }

    @Override
    public Boolean getIsUserInternalDataSetID() {
        return null;
    }

    @Override
    public void setIsUserInternalDataSetID(Boolean b) {

    }

    @Override
    public String getInternalDataSetID() {
        return null;
    }

    @Override
    public void setInternalDataSetID(String dataSetID) {

    }

    @Override
    public String getViewDataSetColID() {
        return null;
    }

    @Override
    public void setViewDataSetColID(String viewDataSetColID) {

    }

    public String getLinkedDataSetColIDs() {
        return linkedDataSetColIDs;
    }

    public void setLinkedDataSetColIDs(String linkedDataSetColIDs) {
        this.linkedDataSetColIDs = linkedDataSetColIDs;
    }

    /**
     * Properties are not stored; every lookup returns null whatever default is passed in.
     */
    @Override
    public Object getProperty(String propertyName, Object defalutValue) {
        return null;
    }

    @Override
    public void setProperty(String propertyName, Object propertyValue) {

    }

    @Override
    public Object getPropertyMap() {
        return null;
    }

    @Override
    public void setPropertyMap(Object propertyMap) {

    }

    public String getOriginalText() {
        return originalText;
    }

    /**
     * Shown by dataChanged only when the bound column value is null.
     */
    public void setOriginalText(String originalText) {
        this.originalText = originalText;
    }

    public int getDegree() {
        return degree;
    }

    /**
     * The number of decimal places controlDegree keeps; -1 turns the limit off.
     */
    public void setDegree(int degree) {
        this.degree = degree;
    }

    public String getTextType() {
        return textType;
    }

    public void setTextType(String textType) {
        // Number fields ask for a decimal numeric keyboard without the signed flag, so no minus
        // key is requested. Any other value falls back to plain text.
        this.textType = textType;
        if (TEXT_TYPE_NUMBER.equals(textType)) {
            this.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            this.setInputType(InputType.TYPE_CLASS_TEXT);
        }

    }

    public boolean isAutoLink() {
        return autoLink;
    }

    public void setAutoLink(boolean autoLink) {
        this.autoLink = autoLink;
        // Turning this on makes phone numbers clickable. Turning it off only updates the field and
        // does not reset a mask set earlier.
        if (autoLink) {
            this.setAutoLinkMask(Linkify.PHONE_NUMBERS);
        }
    }

    public String getStringText() {
        // Returns the view's current text, which can be ahead of the row value while mainRowSet is
        // null.
        return super.getText().toString();
    }

    /********************** 滑动冲突解决 ******************************/
    private Boolean canScrollVerticallyOriginal = null;
    /**
     * Touch-down coordinates in view pixels; only downY is used when deciding the drag direction.
     */
    private int downX, downY;

    private void initOriginalValue() {
        if (canScrollVerticallyOriginal == null) {
            // canScrollVertically(0) is computed on the first touch-down and then cached, so later
            // growth of the content does not change this value.
            canScrollVerticallyOriginal = canScrollVertically(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                initOriginalValue();
                downX = (int) ev.getX();
                downY = (int) ev.getY();

                // If the content could scroll, the container is told not to intercept, so this
                // field gets the drag from the start.
                if (canScrollVerticallyOriginal) {
                    FormViewContainer.setDisallowIntercept(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                ViewConfiguration config = ViewConfiguration.get(getContext());
                int touchSlop = config.getScaledTouchSlop();
                int curY = (int) ev.getY();
                // Only moves larger than the system touch slop count as a drag. Smaller jitter
                // keeps whatever intercept state was set before.
                if (Math.abs(curY - downY) > touchSlop) {
                    // 如果向下滑
                    if (curY > downY) {
                        // The finger moving down scrolls the content toward its top. The field
                        // keeps the gesture only while it has been scrolled away from the top
                        // (getScrollY() > 0); otherwise the container may scroll.
                        if (canScrollVerticallyOriginal && getScrollY() > 0) {
                            FormViewContainer.setDisallowIntercept(true);
                        } else {
                            FormViewContainer.setDisallowIntercept(false);
                        }
                        // 否则向上滑
                    } else {
                        // The finger moving up uses the live canScrollVertically(0) check, so the
                        // field keeps the gesture only while it can still scroll.
                        if (canScrollVertically(0)) {
                            FormViewContainer.setDisallowIntercept(true);
                        } else {
                            FormViewContainer.setDisallowIntercept(false);
                        }
                    }
                }

                break;
            default:
                // Up, cancel and any other action give interception back to the container.
                FormViewContainer.setDisallowIntercept(false);
                break;
        }

        // The base EditText still handles every event for cursor placement and editing; the return
        // value is its result.
        return super.onTouchEvent(ev);
    }

}
