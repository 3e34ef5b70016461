/*
 * Shows a date or date-time value from one column of the current row of a bound EFDataSet and lets
 * the user change it through a picker. setDataSet registers the view as a listener and calls
 * dataChanged at once. dataChanged copies the column into the text or, when the column is empty,
 * writes the creation-time Calendar into the row; later DataSetEvents come back through
 * dataSetChanged to the same method. setDateFormat must run before creationComplete, which uses
 * the format to choose between a date-time picker and a date-only picker and installs the click
 * handler. A picked value is written only into mainRowSet, so the visible text changes only when
 * dataChanged runs again.
 */
package com.jaltatec.form.comp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;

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
import com.pf.mobileform.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间选择或只选择日期  根据默认日期格式来区分
 */
public class FormYMDHMText extends TextView implements IComponent, IUIComponent, DMComponent,
        DMColComponent, DataSetListener {

    /**
     * Replacement that setDateFormat stores for the one incoming pattern it rewrites; being
     * date-only, it leads creationComplete to the date-only picker.
     */
    private static final String YMD_FORMAT = "yyyyMMdd";

    private Context context;

    private String originalText;
    /**
     * Picker mode chosen in creationComplete; it is null before that, but the click handler that
     * reads it is installed only after it is assigned.
     */
    MODEL rqModel;

    private DataSetComponent dataSetComponent;

    private String dataSetID;
    private String dataSetColID;
    private EFDataSet dataSet;
    /**
     * Row that dataChanged reads and the picker callbacks write into; null when there is no
     * dataset or no current row, in which case picked values are dropped.
     */
    private EFRowSet mainRowSet;
    /**
     * Pattern used to format values written into the row; its exact text also decides the picker
     * mode.
     */
    private String dateFormat;

    private String id;//组件ID
    private int x = 0;//坐标 X
    private int y = 0;//坐标 Y
    private int width;//布局宽度
    private int height;//布局高度
    private int gap;  //布局间距
    private int percentWidth;//宽度百分比
    private int percentHeight;//高度百分比
    private ViewSize size = new ViewSize(0, 0);
    private String horizontalAlign;//水平对齐方式
    private String verticalAlign;//垂直对齐方式

    private IUIComponent parentComp;//父组件
    private String toolTip;//组件提示
    private boolean enabled;//是否可用
    private boolean visible;//是否可见
    /**
     * Gates only the click handler; the enabled flag is separate and goes to the TextView.
     */
    private Boolean editable = true;

    /**
     * Captured once at construction and never advanced, so the "now" written by dataChanged and
     * the picker's initial selection and year range all refer to the moment this view was created.
     */
    private Calendar calendar = Calendar.getInstance();

    private boolean isClickInputOpenList = false;//是否点击输入框上方的图标弹出列表

    /**
     * Built in code with the current activity as its context, which is also kept for toasts.
     */
    public FormYMDHMText() {
        super(AppContext.getCurrentActivity());
        context = AppContext.getCurrentActivity();
        setTextColor(Color.BLACK);
    }

    public FormYMDHMText(Context context) {
        super(context);
        this.context = AppContext.getCurrentActivity();
    }

    public FormYMDHMText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void dataChanged(EFDataSet ds) {
        // A null dataset or a missing current row both yield empty text, which takes the empty
        // branch and leaves the view's text unchanged.
        mainRowSet = ds != null ? ds.getCurrentRowSet() : null;
        String txt = mainRowSet != null ? mainRowSet.getString(dataSetColID, "") : "";
        //判断一下服务器传过来的字段是否有值，
        if ("".equals(txt)) {//如果没有，自己反向为当前时间
            // Empty column: the creation time is formatted with dateFormat and written into the
            // row; with yyyyMMdd that gives an eight-digit string. The text is not set here, only
            // if that write leads to another dataChanged. dateFormat must be set before this path
            // runs, since SimpleDateFormat needs a pattern.
            SimpleDateFormat spf = new SimpleDateFormat(getDateFormat());
            String rq = spf.format(calendar.getTime());
            if (mainRowSet != null) {
                mainRowSet.putString(dataSetColID, rq);
            }
        }
        else {
            setText(txt);
        }
    }

    public String getOriginalText() {
        return originalText;
    }

    public void setOriginalText(String originalText) {
        this.originalText = originalText;
        setText(originalText);
    }

    @Override
    public DataSetComponent getDataSetComponent() {
        return dataSetComponent;
    }

    @Override
    public void setDataSetComponent(DataSetComponent dataSetComponent) {
        // Detaches from the previous owner before attaching, so through this setter the view is
        // registered with at most one DataSetComponent; passing null only detaches.
        if (this.dataSetComponent != null) {
            this.dataSetComponent.removeDMComponent(this);
        }
        this.dataSetComponent = dataSetComponent;
        if (dataSetComponent != null)
            dataSetComponent.insertDMComponent(this);
    }

    public void setDataSetComponent(JSONFormModel model) {
        // Same detach-then-attach sequence for a JSONFormModel, which is stored in the same field.
        if (this.dataSetComponent != null) {
            this.dataSetComponent.removeDMComponent(this);
        }
        this.dataSetComponent = model;
        if (model != null)
            model.insertDMComponent(this);
    }

    @Override
    public void setLayout() {
        FormCompUtil.setLayoutSize(this);
        setGravity(FormCompUtil.getLayoutGravity(horizontalAlign, verticalAlign));
        // Params start as WRAP_CONTENT, but both dimensions are then replaced from the ViewSize,
        // so it must already hold the final pixel size when this runs.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = getViewSize().getWidth();
        params.height = getViewSize().getHeight();
        setLayoutParams(params);
    }

    @Override
    public void creationComplete() {
        Drawable drawable = getResources().getDrawable(R.drawable.icon_time);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        Drawable drawable1 = getResources().getDrawable(com.ef.mobilecomps.R.drawable.wechat_icon_launcher);
        drawable1.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // Only the time icon is attached, after the text (right side), using bounds taken from its
        // intrinsic minimum size.
        this.setCompoundDrawables(null, null, drawable, null);

        this.setBackgroundResource(R.drawable.ymdeditbackground);
        this.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        this.setPadding(30, 0, 0, 0);
        this.setTextColor(getResources().getColor(com.ef.mobilecomps.R.color.black));

        // Only the exact pattern yyyy-MM-dd HH:mm:ss selects date-time picking. Any other pattern,
        // including the yyyyMMdd rewrite from setDateFormat, gets the date-only picker.
        // getDateFormat must be non-null here.
        if (getDateFormat().equals("yyyy-MM-dd HH:mm:ss")) {
            rqModel = MODEL.HOUR_OF_DAY;
        } else {
            rqModel = MODEL.YEAR_MONTH_DAY;
        }
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-editable view ignores clicks; setEnabled does not affect this check.
                if (!editable) {
                    return;
                }
                switch (rqModel) {
                    case HOUR_OF_DAY:
                        DateTimePicker picker = new DateTimePicker(AppContext.getCurrentActivity(), 3);
                        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                            @Override
                            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                                // Picker parts are joined and round-tripped through the same
                                // yyyy-MM-dd HH:mm pattern. The stored value therefore has that
                                // fixed shape, with no seconds, and does not use dateFormat.
                                String rq = year + "-" + month + "-" + day + " " + hour + ":" + minute;

                                String format = "yyyy-MM-dd HH:mm";      //格式化为yyyy-MM-dd HH:mm 形式
                                SimpleDateFormat sdf = new SimpleDateFormat(format);
                                Date date;
                                try {
                                    date = sdf.parse(rq);
                                    String s = sdf.format(date);
                                    if (mainRowSet != null) {
                                        mainRowSet.putString(dataSetColID, s);
                                    }
                                } catch (ParseException e) {
                                    // A combination that cannot be parsed is only logged, and the
                                    // row keeps its previous value.
                                    e.printStackTrace();
                                }

                            }
                        });
                        // The year range is the creation year minus and plus 20, and the initial
                        // selection is the creation time, not the value in the row. Calendar.MONTH
                        // is zero-based, hence the +1.
                        picker.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR) + 20);
                        picker.setSelectedItem(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DATE), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                        picker.show();
                        break;
                    case YEAR_MONTH_DAY:
                        DatePicker picker1 = new DatePicker(AppContext.getCurrentActivity(), 0);
                        picker1.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                            @Override
                            public void onDatePicked(String year, String month, String day) {
                                String rq = year + "-" + month + "-" + day;

                                String format = "yyyy-MM-dd";      //格式化为yyyy-MM-dd 形式
                                SimpleDateFormat sdf = new SimpleDateFormat(format);
                                Date date;
                                try {
                                    date = sdf.parse(rq);
                                    // The picked day, parsed as yyyy-MM-dd, is re-rendered with
                                    // dateFormat; with the yyyyMMdd rewrite the hyphens are
                                    // dropped and an eight-digit string is stored.
                                    SimpleDateFormat spf = new SimpleDateFormat(dateFormat);
                                    String s = spf.format(date);
                                    if (mainRowSet != null) {
                                        mainRowSet.putString(dataSetColID, s);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // Same creation-based range and initial selection as the date-time case,
                        // without time fields.
                        picker1.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR) + 20);
                        picker1.setSelectedItem(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DATE));
                        picker1.show();
                        break;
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
    public void setColumnType(String columnType) {

    }

    @Override
    public String getColumnType() {
        return null;
    }

    @Override
    public String getDateFormat() {
        return dateFormat;
    }

    @Override
    public void setDateFormat(String dateFormat) {
        // Only this exact incoming pattern is rewritten to yyyyMMdd; any other is kept as given. A
        // null argument throws from equals.
        if (dateFormat.equals("YYYY-MM-DD JJ:NN:SS")) {
            this.dateFormat = YMD_FORMAT;
        } else {
            this.dateFormat = dateFormat;
        }
    }

    @Override
    public String getNumberFormat() {
        return null;
    }

    @Override
    public void setNumberFormat(String numberFormat) {

    }

    @Override
    public void seNumberPrecision(int numberPrecision) {

    }

    @Override
    public int getNumberPrecision() {
        return 0;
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
    public String getInternalDataSetID() {
        return null;
    }

    @Override
    public void setInternalDataSetID(String dataSetID) {

    }

    @Override
    public String getDataSetID() {
        return dataSetID;
    }

    @Override
    public void setDataSet(EFDataSet dataSet) {
        // Rebinding the same dataset does nothing. Otherwise the listener moves to the new dataset
        // and the view syncs at once, so a null dataset goes through dataChanged's empty path.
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
        // Every dataset event re-reads the current row, even when only another column changed.
        dataChanged(event.getDataSet());
    }

    @Override
    public String getDataSetNameColID() {
        return null;
    }

    @Override
    public void setDataSetNameColID(String dataSetNameColID) {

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

    @Override
    public String getValueDataSetColID() {
        return null;
    }

    @Override
    public void setValueDataSetColID(String valueDataSetColID) {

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
    public void setFormulaOne(String rzCode) {

    }

    @Override
    public String getFkeyID() {
        return null;
    }

    @Override
    public void setFkeyID(String fkeyID) {

    }

    @Override
    public String getRlglID() {
        return null;
    }

    @Override
    public void setRlglID(String rlglID) {

    }

    @Override
    public Object getPropertyMap() {
        return null;
    }

    @Override
    public void setPropertyMap(Object obj) {

    }

    @Override
    public Object getProperty(String propertyName, Object key) {
        return null;
    }

    @Override
    public void setProperty(String propertyName, Object value) {

    }

    @Override
    public Boolean getIsUserInternalDataSetID() {
        return null;
    }

    @Override
    public void setIsUserInternalDataSetID(Boolean isUserInternalDataSetID) {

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
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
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

    /**
     * String overload beside View.setId(int); it writes the same field as setID.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * The language argument is not consulted.
     */
    public String getToolTip(String language) {
        return toolTip;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    /**
     * Keeps the flag for getEnabled and also applies it to the underlying TextView.
     */
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        super.setEnabled(enabled);//继承自TextView的方法
    }

    public void setToolTip(String toolTip) {
        this.toolTip = toolTip;
    }

    public boolean isClickInputOpenList() {
        return isClickInputOpenList;
    }

    @Override
    public IUIComponent getParentComp() {
        return parentComp;
    }

    @Override
    public void setParentComp(IUIComponent parentComp) {
        this.parentComp = parentComp;
    }

    public Boolean getEditable() {
        return editable;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    /**
     * Picker modes: date only, or date with hour and minute.
     */
    enum MODEL
    {
        YEAR_MONTH_DAY,HOUR_OF_DAY
    }

}
