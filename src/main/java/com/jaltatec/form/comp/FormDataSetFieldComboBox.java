/*
 * A text view that acts as a drop-down field bound to two data sets: a main set whose current row
 * holds the chosen code, and an option set, looked up through an MDModel, whose rows supply the
 * choices. Change events from either set go through dataChanged, which records the main row and
 * its code or reloads the option set, then rebuilds the option list and shows the entry whose code
 * matches. creationComplete must run before taps do anything, since it installs the icon and the
 * click handler. Picking an entry writes the code and the display name back into the main row and
 * then runs the component's click scripts.
 */
package com.jaltatec.form.comp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import cn.qqtheme.framework.picker.SinglePicker;

import com.jaltatec.builder.base.data.DataSetEvent;
import com.jaltatec.builder.base.data.DataSetListener;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.form.DMColComponent;
import com.jaltatec.form.DMComponent;
import com.jaltatec.form.DataSetComponent;
import com.jaltatec.form.application.util.FormAppUtil;
import com.jaltatec.form.base.IComponent;
import com.jaltatec.form.builder.IScriptObject;
import com.jaltatec.form.model.JSONFormModel;
import com.jaltatec.form.model.MDModel;
import com.jaltatec.form.util.FormCompUtil;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.AppContext;
import com.pf.mobileform.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FormDataSetFieldComboBox extends AppCompatTextView implements IComponent,
        IUIComponent,DMComponent,DMColComponent, IScriptObject,DataSetListener {
	/**
	 * Log tag used by loadImageFromNetwork.
	 */
	private static final String TEST = "test";
    private DataSetComponent dataSetComponent;
    private String dataSetID;
    private EFDataSet dataSet;
    private String dataSetColID;
	private EFRowSet mainRowSet;
    private int gap;
    private String id;
    private String horizontalAlign;
    private String verticalAlign;
    /**
     * Checked only in the click handler: false makes taps do nothing, while the view itself stays
     * enabled.
     */
    private Boolean editable = true;// 可否编辑(缺省可以编辑)
	private String toolTip;
	/**
	 * Shared by setWidth and setCompWidth, as height is by setHeight and setCompHeight; setLayout
	 * builds its layout params from size, not from these fields.
	 */
	private int width;
	private int percentWidth;
	private int height;
	private int percentHeight;
	/**
	 * Starts at 0 by 0; setLayout copies its width and height into the layout params right after
	 * FormCompUtil.setLayoutSize runs.
	 */
	private ViewSize size = new ViewSize(0, 0);

	/**
	 * Uses the application-wide context from AppContext and black text; the other constructors
	 * leave the colour to creationComplete.
	 */
	public FormDataSetFieldComboBox() {
		super(AppContext.getInstance());
		this.setTextColor(Color.BLACK);
	}

	public FormDataSetFieldComboBox(Context context) {
		super(context);
	}

    public FormDataSetFieldComboBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	/**
	 * Handles both bound sets by table name, then always rebuilds the option list and the shown
	 * text from the state held afterwards.
	 */
	@Override
	public void dataChanged(EFDataSet dataSet) {
		// getTableName must not be null, since equals is called on it.
		if (dataSet.getTableName().equals(dataSetID)) {
			mainRowSet = dataSet.getCurrentRowSet();
			if (mainRowSet != null) {
                // bh keeps its previous value when the set has no current row; a missing column
                // gives an empty code.
                bh = mainRowSet.getString(dataSetColID, "");
            }
		} else if (dataSet.getTableName().equals(viewDataSetID)) {
		    // Without an MDModel the option set cannot be looked up, so the rebuild is skipped as
		    // well.
		    if(mdModel == null)return;
            mdDataSet = mdModel
                    .getMdmDataModel()
                    .getDataSet(viewDataSetID);
		}
        // Runs for any set, matched or not; nothing changes until both mdDataSet and bh are
        // non-null, that is, until the main row has been read at least once.
        initByDataSet(mdDataSet,bh);
	}

    @Override
	public void setLayout() {
        FormCompUtil.setLayoutSize(this);
		this.setGravity(FormCompUtil.getLayoutGravity(horizontalAlign,
				verticalAlign));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.width = this.getViewSize().getWidth();
        lp.height = this.getViewSize().getHeight();
        this.setLayoutParams(lp);
        // Applied after the alignment gravity, so this left, vertically centred gravity is the one
        // that stays.
        setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
	}
    /**
     * Uses the application context held in the context field.
     */
    private void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
    // 下拉数据的MDModel
    private MDModel mdModel;
    // 下拉数据的数据集
    private EFDataSet mdDataSet;

    // 下拉选项列表
    private ArrayList<String> helpStringList;

    /**
     * Maps event names to script source strings, read back by getEventScript.
     */
    private Map scriptObject = new HashMap();
    /**
     * Passed to FormAppUtil.executeCompScripts when an entry is picked.
     */
    private Map scriptContext = new HashMap();
    /**
     * Option row picked last; set only by the picker callback or setCurrentRowSet.
     */
    private EFRowSet currentRowSet;
    private Context context = AppContext.getInstance();

    @Override
    public void creationComplete() {

        // imageUrl must not be null; an empty URL means the local help icon alone, shown on the
        // right.
        if(imageUrl.equals("")){
            Drawable drawable = getResources().getDrawable(R.drawable.icon_help_search);
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            setCompoundDrawables(null, null, drawable, null);

        }else{
            // No icon is set until the download ends; if it fails, none is shown.
            new DownloadImageTask().execute(imageUrl);
        }

        this.setBackgroundResource(R.drawable.ymdeditbackground);
        this.setTextColor(getResources().getColor(com.ef.mobilecomps.R.color.black));
        this.setText("");
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(editable == false){//如果不可编辑,则直接返回
                    return;
                }
                // A list that is empty or not yet built, e.g. before dataChanged has filled it,
                // gives a short toast and no picker.
                if(helpStringList == null || helpStringList.size() == 0){
                    Toast.makeText(getContext(),"没有数据权限",Toast.LENGTH_SHORT).show();
                    return;
                }
                SinglePicker picker = new SinglePicker(AppContext.getCurrentActivity(), helpStringList);
                picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int index, final String item) {
                        // The text is set before the null checks, so the pick is shown even when
                        // nothing can be written back.
                        FormDataSetFieldComboBox.this.setText(item);
                        if(mdModel == null || mainRowSet == null)return;
                        // index equals the option row index because initByDataSet adds one entry
                        // per row in row order; the set is read again from the MDModel, so it must
                        // hold the same rows the list was built from.
                        currentRowSet = mdModel.getMdmDataModel()
                                .getDataSet(viewDataSetID).getRowSet(index);
                        // Example: an option row with code "01" and name "Cash" stores "01" in
                        // column dataSetColID and "Cash" in column viewDataSetColID of the main
                        // row.
                        mainRowSet
                                .putObject(
                                        dataSetColID,
                                        currentRowSet.getString(BHDataSetColID, ""));
                        mainRowSet
                                .putObject(
                                        viewDataSetColID,
                                        currentRowSet.getString(MCDataSetColID, ""));
                        //执行用户写的脚本
                        try {
                            // Scripts run after the write-back, so they see the new values; an
                            // exception is printed and the pick stays in place.
                            FormAppUtil.executeCompScripts(
                                    FormDataSetFieldComboBox.this, scriptContext,
                                    "click",null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                picker.show();
            }
        });

	}

    /**
     * Returns without change while either argument is null; otherwise replaces the whole list.
     */
    private void initByDataSet(EFDataSet dataSet,String bh) {
        if(dataSet == null || bh == null)return;
        helpStringList = new ArrayList<>();
        String row = "";
        // If several rows share the code, the last one decides the shown text.
        for(int i = 0;i<dataSet.getRowCount();i++){
            EFRowSet rowSet = dataSet.getRowSet(i);
            String name = rowSet.getString(BHDataSetColID, "");
            String value = rowSet.getString(MCDataSetColID, "");
            helpStringList.add(formatValue(name,value));
            if(name.equals(bh)){
                row = formatValue(name,value);
            }
        }
        // When no row matches bh, the text becomes empty.
        setText(row);
    }

    /**
     * Example: with format "key-value", code "01" and name "Cash" give "01-Cash"; with "valuekey"
     * they give "Cash01".
     */
    private String formatValue(String name,String value){
        String rowValue = "";
        // A switch on a null String throws NullPointerException, so format must be set; an unknown
        // format yields an empty string for every entry.
        switch (format){
            case "key":
                rowValue = name;
                break;
            case "value":
                rowValue = value;
                break;
            case "keyvalue":
                rowValue = name + value;
                break;
            case "valuekey":
                rowValue = value + name;
                break;
            case "key-value":
                rowValue = name + "-" + value;
                break;
            case "value-key":
                rowValue = value + "-" + name;
                break;
            default:
                break;
        }
        return rowValue;
    }

    /**
     * Shown when set, but a later dataChanged can replace the shown text without touching this
     * field.
     */
    private String originalText;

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

	/**
	 * Unregisters from the old component before registering with the new one, so the view is
	 * inserted in at most one of them through this setter.
	 */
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
	/**
	 * Same as the setter above for a JSONFormModel, which is stored as the DataSetComponent.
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
	/**
	 * Downloads the left icon off the main thread; onPostExecute runs on the UI thread, where the
	 * drawables may be set.
	 */
	private class DownloadImageTask extends AsyncTask<String, Void, Drawable> {
		@Override
		protected Drawable doInBackground(String... urls) {
			// Only the first URL is used.
			String urlOfImage = urls[0];
			return loadImageFromNetwork(urlOfImage);
		}

		@Override
		protected void onPostExecute(Drawable result) {
			// 执行之后
			if (result == null) {
				return;
			}
			Drawable helpSearch = getResources().getDrawable(R.drawable.icon_help_search);
			helpSearch.setBounds(0, 0, helpSearch.getMinimumWidth(), helpSearch.getMinimumHeight());

			// The downloaded image is scaled to the help icon's size so both drawables match.
			result.setBounds(0, 0, helpSearch.getMinimumWidth(), helpSearch.getMinimumHeight());
			setCompoundDrawables(result, null, helpSearch, null);

		}
	}

	private Drawable loadImageFromNetwork(String imageUrl) {
		Drawable drawable = null;
		// try-with-resources closes the stream whether decoding succeeds or not; this runs on the
		// background thread.
		try (InputStream in = new URL(imageUrl).openStream()) {
			drawable = Drawable.createFromStream(in, "image.jpg");
		} catch (IOException e) {
			// On IOException the method returns null, which onPostExecute ignores.
			Log.d(TEST, e.getMessage());
		}
		if (drawable == null) {
			Log.d(TEST, "null drawable");
		} else {
			Log.d(TEST, "not null drawable");
		}
		return drawable;
	}

    /**
     * Selects the entry layout in formatValue; accepted values are the case labels there.
     */
    private String format = "value";// key key-value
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
		// Passing the same set again does nothing, so the listener is never added twice to one
		// set.
		if (this.dataSet != dataSet) {
			if (this.dataSet != null) {
				this.dataSet.removeDataSetListener(this);
			}

			this.dataSet = dataSet;

			if (this.dataSet != null) {
				this.dataSet.addDataSetListener(this);
			}
			// Reads the current row at once instead of waiting for the next change event. The set
			// is passed to dataChanged, which reads its table name, so a null set is not passed.
			if (dataSet != null) {
				dataChanged(dataSet);
			}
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
	 * Forwards the event's set to dataChanged.
	 */
	@Override
	public void dataSetChanged(DataSetEvent dataSetEvent) {
		dataChanged(dataSetEvent.getDataSet());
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

	// 弹窗的下拉选项数据集ID
	private String viewDataSetID;
	/**
	 * Read by creationComplete; a non-empty value starts a download in place of the local icon.
	 */
	private String imageUrl = "http://images.example/combobox-icon";
	/**
	 * Column of option rows holding the code, compared with bh and written to dataSetColID;
	 * MCDataSetColID is the column with the display name.
	 */
	private String BHDataSetColID;
	private int x = 0;
	private int y = 0;
	private String MCDataSetColID;
	private String valueDataSetColID;
	private String viewDataSetColID;
	private boolean enabled;
	private boolean visible;
    /**
     * Code read from the main row; initByDataSet shows the option whose code equals it.
     */
    private String bh;

    public MDModel getMdModel() {
        return mdModel;
    }

    /**
     * mdModel must not be null, since the view registers itself with it at once.
     */
    public void setMdModel(MDModel mdModel) {
        this.mdModel = mdModel;
        mdModel.insertDMComponent(this);
    }

    @Override
	public String getValueDataSetColID() {
		return valueDataSetColID;
	}

	@Override
	public void setValueDataSetColID(String valueDataSetColID) {
		this.valueDataSetColID = valueDataSetColID;
	}

	@Override
	public String getViewDataSetColID() {
		return viewDataSetColID;
	}

	@Override
	public void setViewDataSetColID(String viewDataSetColID) {
		this.viewDataSetColID = viewDataSetColID;
	}

	@Override
	public String getViewDataSetID() {
		return viewDataSetID;
	}

	@Override
	public void setViewDataSetID(String viewDataSetID) {
		this.viewDataSetID = viewDataSetID;
	}

    /**
     * Overloads View.setId(int) and writes the same field as setID.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Overloads View.setX(float), so it only stores the value and does not move the view; setY
     * does the same.
     */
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
     * The argument is ignored; the single stored tooltip is returned.
     */
    public String getToolTip(String id) {
        return toolTip;
    }

    public Boolean getVisible() {
        return visible;
    }

    /**
     * Stores the flag only; the view's visibility is not changed.
     */
    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    /**
     * Overloads View.setEnabled(boolean); the Boolean is unboxed, so null throws.
     */
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        super.setEnabled(enabled);
	}

    /**
     * Date format is not kept: the getter returns null and the setter discards its argument.
     */
    @Override
    public String getDateFormat() {
		return null;
    }

    @Override
    public void setDateFormat(String dateFormat) {
    }

	public void setToolTip(String toolTip) {
		this.toolTip = toolTip;
	}

    public boolean isClickInputOpenList() {
        return isClickInputOpenList;
    }

    /**
     * No member writes this flag, so isClickInputOpenList returns false.
     */
    private boolean isClickInputOpenList = false;

    /**
	 * 父组件
	 */
	private IUIComponent parentComp;

    @Override
    public IUIComponent getParentComp() {
        return parentComp;
    }

    @Override
    public void setParentComp(IUIComponent parentComp) {
        this.parentComp = parentComp;
    }

    public EFDataSet getMdDataSet() {
        return mdDataSet;
    }

    /**
     * Replaces the option set without rebuilding the list; the next dataChanged for the option
     * table reloads it from the MDModel.
     */
    public void setMdDataSet(EFDataSet mdDataSet) {
        this.mdDataSet = mdDataSet;
    }

    public EFRowSet getCurrentRowSet() {
        return currentRowSet;
    }

    public void setCurrentRowSet(EFRowSet currentRowSet) {
        this.currentRowSet = currentRowSet;
    }

    public Boolean getEditable() {
        return editable;
    }

    /**
     * Takes effect at the next tap, since the click handler reads the field each time.
     */
    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    @Override
    public CharSequence getText() {
        return super.getText();
    }

    public String getFormat() {
        return format;
    }

    /**
     * Affects the list and text only at the next initByDataSet.
     */
    public void setFormat(String format) {
        this.format = format;
    }

    @Override
	public Map getScriptObject() {
		return this.scriptObject;
	}

	@Override
	public void setScriptObject(Map scriptObj) {
		this.scriptObject = scriptObj;
	}

	@Override
	public String getEventScript(String eventName) {
		// Returns null when no script is stored for the event name.
		return (String) this.scriptObject.get(eventName);
	}

	@Override
	public void setEventScript(String eventName, String eventScript) {
		// Writes into the current map, which setScriptObject may have replaced.
		this.scriptObject.put(eventName, eventScript);
	}

	@Override
	public Map getScriptContext() {
		return this.scriptContext;
	}

	@Override
	public void setScriptContext(Map scriptContext) {
		this.scriptContext = scriptContext;
	}

    /**
     * These interface members keep no state: getters return null or 0 and setters discard their
     * argument.
     */
    @Override
    public String getRlglID() {
        return null;
    }

    @Override
    public void setRlglID(String rlglID) {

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
    public String getDataSetNameColID() {
        return null;
    }

    @Override
    public void setDataSetNameColID(String dataSetNameColID) {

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
    public void setIsUserInternalDataSetID(Boolean isUserInternalDataSetID) {

    }

    @Override
    public String getInternalDataSetID() {
        return null;
    }

    @Override
    public void setInternalDataSetID(String internalDataSetID) {

    }

    @Override
    public String getEditorType() {
        return null;
    }

    @Override
    public void setEditorType(String editorType) {

    }

    @Override
    public String getNumberFormat() {
        return null;
    }

    @Override
    public void setNumberFormat(String numberFormat) {

    }

    @Override
    public void setProperty(String propertyName, Object value) {

    }

    /**
     * defaultValue is ignored; null is returned for every property name.
     */
    @Override
    public Object getProperty(String propertyName, Object defaultValue) {
        return null;
    }

    @Override
    public Object getPropertyMap() {
        return null;
    }

    @Override
    public void setPropertyMap(Object propertyMap) {

    }

    @Override
    public String getColumnType() {
        return null;
    }

    @Override
    public void setColumnType(String columnType) {

    }

    @Override
    public String getFormulaOne() {
        return null;
    }

    @Override
    public void setFormulaOne(String formulaOne) {

    }

    @Override
    public String getFkeyID() {
        return null;
    }

    @Override
    public void setFkeyID(String fkeyID) {

    }

    private enum FORMAT {
        BH,
        MC,
        BHMC
    }
}
