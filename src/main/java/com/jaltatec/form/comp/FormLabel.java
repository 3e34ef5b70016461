package com.jaltatec.form.comp;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jaltatec.builder.base.data.DataSetEvent;
import com.jaltatec.builder.base.data.DataSetListener;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.form.DMComponent;
import com.jaltatec.form.DataSetComponent;
import com.jaltatec.form.base.IComponent;
import com.jaltatec.form.util.FormCompUtil;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.AppContext;

/**
 * A read-only form text: shows the value of one column (dataSetColID) of its data set's current
 * row, and follows that data set's changes. In a form file it is laid out as the other components
 * (IUIComponent) and may show a fixed label, as a field's caption.
 */
public class FormLabel extends AppCompatTextView implements IComponent, IUIComponent, DMComponent, DataSetListener {

    private String id;
    private DataSetComponent dataSetComponent;
    private String dataSetID;
    private String dataSetColID;
    private EFDataSet dataSet;
    private EFRowSet mainRowSet;
    private int gap;
    private int width;
    private int height;
    private int percentWidth;
    private int percentHeight;
    private ViewSize size = new ViewSize(0, 0);
    private IUIComponent parentComp;

    /** As a form file's component: built on the current activity. */
    public FormLabel() {
        super(AppContext.getCurrentActivity());
    }

    public FormLabel(Context context) {
        super(context);
    }

    public FormLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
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
    public void creationComplete() {
    }

    /** Shows the column's value in the data set's current row ("" when it has none). */
    public void dataChanged(EFDataSet dataSet) {
        mainRowSet = dataSet == null ? null : dataSet.getCurrentRowSet();
        Object value = mainRowSet == null ? null : mainRowSet.getObject(dataSetColID, null);
        setText(value == null ? "" : String.valueOf(value));
    }

    @Override
    public String getDataSetID() {
        return dataSetID;
    }

    @Override
    public void setDataSetID(String dataSetID) {
        this.dataSetID = dataSetID;
    }

    public void setDataSetColID(String dataSetColID) {
        this.dataSetColID = dataSetColID;
    }

    @Override
    public DataSetComponent getDataSetComponent() {
        return dataSetComponent;
    }

    @Override
    public void setDataSetComponent(DataSetComponent dataSetComponent) {
        if (this.dataSetComponent != null) {
            this.dataSetComponent.removeDMComponent(this);
        }
        this.dataSetComponent = dataSetComponent;
        if (dataSetComponent != null) {
            dataSetComponent.insertDMComponent(this);
        }
    }

    @Override
    public EFDataSet getDataSet() {
        return dataSet;
    }

    @Override
    public void setDataSet(EFDataSet dataSet) {
        if (this.dataSet != dataSet) {
            if (this.dataSet != null) {
                this.dataSet.removeDataSetListener(this);
            }
            this.dataSet = dataSet;
            if (dataSet != null) {
                dataSet.addDataSetListener(this);
            }
            dataChanged(dataSet);
        }
    }

    @Override
    public EFRowSet getMainRowSet() {
        return mainRowSet;
    }

    @Override
    public void dataSetChanged(DataSetEvent event) {
        dataChanged(event.getDataSet());
    }

    /** The fixed text a form file gives the label. */
    public void setLabel(String label) {
        setText(label);
    }

    @Override
    public void setLayout() {
        FormCompUtil.setLayoutSize(this);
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
    public int getCompWidth() {
        return width;
    }

    @Override
    public void setCompWidth(int width) {
        this.width = width;
    }

    @Override
    public int getCompHeight() {
        return height;
    }

    @Override
    public void setCompHeight(int height) {
        this.height = height;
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
