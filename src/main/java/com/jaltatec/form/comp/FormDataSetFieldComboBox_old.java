/*
 * A text view that works as a drop-down field tied to two data sets. The main data set's current
 * row holds a stored code in one column, and a lookup data set's rows pair a code column with a
 * display column. Change events arrive through setDataSet or dataSetChanged and go to dataChanged.
 * It refreshes either the cached row and code or the lookup data set, then calls initByDataSet,
 * which rebuilds the pick list, installs the click handler and shows the display text for the
 * stored code. Picking an item writes that row's code back into the main row. The id, column and
 * model setters need to run before creationComplete and before the first event.
 */
package com.jaltatec.form.comp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.picker.SinglePicker;

import com.jaltatec.builder.base.data.DataSetEvent;
import com.jaltatec.builder.base.data.DataSetListener;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.form.DMColComponent;
import com.jaltatec.form.DMComponent;
import com.jaltatec.form.DataSetComponent;
import com.jaltatec.form.base.IComponent;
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

public class FormDataSetFieldComboBox_old extends TextView implements IComponent,IUIComponent,DMComponent,DMColComponent,DataSetListener {
	private String id;
	private int gap;
	private int height;
	private int width;
	private ViewSize size=new ViewSize(0, 0);
	/**
	 * Also passed to the picker as an Activity, so it must be an Activity by the time the list is
	 * opened.
	 */
	private Context context=AppContext.getInstance();

	private EFDataSet dataSet;
	private String dataSetColID;

	private String originalText;
	private DataSetComponent dataSetComponent;

	private int percentWidth;
	private int percentHeight;

	/**
	 * When non-empty, creationComplete downloads this as the left icon; an empty value shows only
	 * the bundled search icon.
	 */
	private String imageUrl="http://images.example/combo_icon";
	private String dataSetID;
	/**
	 * Current row of the main data set, cached by dataChanged; a pick writes its code here.
	 */
	private EFRowSet mainRowSet;
	/**
	 * Stored code read from the dataSetColID column, or "" when the row has none.
	 */
	private String value;
	private int x=0;
	private int y=0;
	private String horizontalAlign;
	private String verticalAlign;


	private MDModel mdModel;
	private String valueDataSetColID;
	private String viewDataSetColID;
	private String viewDataSetID;


	/**
	 * Lookup data set fetched from mdModel on a lookup-table event; it stays null until one
	 * arrives, and until then initByDataSet returns at once.
	 */
	private EFDataSet mdDataSet;

	/**
	 * Read on each tap, so changing it takes effect without rebuilding the click handler.
	 */
	private Boolean editable=true;
	private boolean enabled;
	private String toolTip;
	private boolean visible;
	private IUIComponent parentComp;
	private boolean isClickInputOpenList=false;
	public FormDataSetFieldComboBox_old()
	{
		super(AppContext.getInstance());
		this.setTextColor(Color.BLACK);
	}

	public FormDataSetFieldComboBox_old(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public FormDataSetFieldComboBox_old(Context context) {
		super(context);
	}
	private void showToast(String displayName) {

		Toast toast = Toast.makeText(context, displayName,
				Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * Chooses the branch by the event's table name. The main table refreshes the cached row and
	 * code; the lookup table refetches mdDataSet, returning early without a model. Both branches
	 * end in initByDataSet with the cached mdDataSet and code. Example: code "02" with lookup rows
	 * (01,A) and (02,B) shows "B".
	 */
	@Override
	public void dataChanged(EFDataSet dataSet) {
		if(dataSet.getTableName().equals(dataSetID)){
			mainRowSet=dataSet.getCurrentRowSet();
			if(mainRowSet!=null) {
				value = mainRowSet.getString(dataSetColID, "");
			}
		}
		else if(dataSet.getTableName().equals(viewDataSetID)){

			if(mdModel==null) return;
			mdDataSet=mdModel.getMdmDataModel().getDataSet(viewDataSetID);
		}

		initByDataSet(mdDataSet,value);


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

	/**
	 * Unregisters from the previous component before registering with the new one, so through this
	 * setter the view sits in at most one component; null just detaches it.
	 */
	@Override
	public void setDataSetComponent(DataSetComponent dataSetComponent) {
		if(this.dataSetComponent!=null)
			this.dataSetComponent.removeDMComponent(this);
		this.dataSetComponent = dataSetComponent;
		if(dataSetComponent!=null)
			dataSetComponent.insertDMComponent(this);
	}
	/**
	 * Overload with the same detach-then-attach steps; the argument is stored in the
	 * DataSetComponent field.
	 */
	public void setDataSetComponent(JSONFormModel dataSetComponent) {
		if(this.dataSetComponent!=null)
			this.dataSetComponent.removeDMComponent(this);
		this.dataSetComponent = dataSetComponent;
		if(dataSetComponent!=null)
			dataSetComponent.insertDMComponent(this);

	}

	/**
	 * Sizing from FormCompUtil is followed by layout params taken from getViewSize, so the
	 * ViewSize values set the final width and height.
	 */
	@Override
	public void creationComplete() {
		FormCompUtil.setLayoutSize(this);
		this.setGravity(FormCompUtil.getLayoutGravity(horizontalAlign, verticalAlign));
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		 params.width=getViewSize().getWidth();
		 params.height=getViewSize().getHeight();
		 this.setLayoutParams(params);
		 // Replaces the gravity computed from the align properties just above.
		 this.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		 if(imageUrl.equals("") ){
			 Drawable drawable;
			 drawable=this.getResources().getDrawable(R.drawable.icon_help_search);
			 drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable .getMinimumHeight());
			 this.setCompoundDrawables(null, null, drawable, null);
		 }else {

			 // Fetches off the UI thread; DownloadImageTask sets the icons when it finishes.
			 new DownloadImageTask().execute(imageUrl);
		 }
		this.setBackgroundResource(R.drawable.ymdeditbackground);
		this.setTextColor(getResources().getColor(com.ef.mobilecomps.R.color.black));
		this.setText("");
		if(mdModel==null) return;

		// Passing "" shows the display value of the first lookup row whose code is empty, or "" if
		// there is none; the list and click handler are installed either way.
		initByDataSet(mdModel.getMdmDataModel().getDataSet(viewDataSetID),"");


	}

	/**
	 * Returns without changes when either argument is null. Display strings are listed in row
	 * order, so picker index i refers to row i. Each call replaces the click listener with one
	 * holding a fresh list.
	 */
	private void initByDataSet(final EFDataSet dataSet,String curColValue) {
		if(dataSet==null || curColValue==null)
			return;
		final ArrayList<String> helpStringList=new ArrayList<String>();
		for(int i=0;i<dataSet.getRowCount();i++){
			helpStringList.add(dataSet.getRowSet(i).getString(this.viewDataSetColID, ""));
		}
		setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!editable) return;

				// A new picker is built on every tap from the list captured when the listener was
				// installed.
				SinglePicker<String> picker = new SinglePicker<>((Activity) context, helpStringList);
				picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
					@Override
					public void onItemPicked(int index, String item) {
						setText(item);
						if(mdModel==null) return;
						// The row is looked up by index in the lookup data set fetched again now,
						// not the captured one; the written code is right only while both hold the
						// same rows in the same order.
						EFRowSet mdRowSet=mdModel.getMdmDataModel().getDataSet(viewDataSetID).getRowSet(index);
						// Without a main row, only the shown text changes.
						if(mainRowSet!=null)
							mainRowSet.putObject(dataSetColID, mdRowSet.getString(valueDataSetColID, ""));

					}
				});
				picker.show();

			}
		});

		// First row whose code equals the stored code wins; rows with no code give null and never
		// match. With no match the text becomes "".
		String curViewValue="";
		for(int i=0;i<dataSet.getRowSetList().size();i++){
			EFRowSet efRowSet=(EFRowSet) dataSet.getRowSetList().get(i);
			if(curColValue.equals(efRowSet.getString(this.valueDataSetColID, null))){
				curViewValue=efRowSet.getString(this.viewDataSetColID,null);
				break;
			}
		}
		setText(curViewValue);

	}

	/**
	 * Downloads the icon in the background, then on the UI thread puts the result on the left and
	 * the search icon on the right.
	 */
	private class DownloadImageTask extends AsyncTask<String, Void, Drawable> {
		
	    @Override
	    protected Drawable doInBackground(String... urls) {
	   return loadImageFromNetwork(urls[0]);
	    }

	    @Override
	    protected void onPostExecute(Drawable result) {
	    	Drawable drawable;
			drawable=getResources().getDrawable(R.drawable.icon_help_search);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable .getMinimumHeight());
			// the download may have failed and left no image
			if (result != null) {
				// Gives the downloaded image the search icon's minimum size so the two icons
				// match.
				result.setBounds(0, 0, drawable.getMinimumWidth(), drawable .getMinimumHeight());
			}
			// A null result leaves the left slot empty and still shows the search icon.
			setCompoundDrawables(result, null, drawable, null);
	    }
	 }
	
	
	/**
	 * Runs on the background thread. It returns null when opening or reading fails, and the stream
	 * is closed in the finally block whether or not decoding succeeded.
	 */
	private Drawable loadImageFromNetwork(String url)  
	{  
	    Drawable drawable = null;  
	    InputStream in = null;
	    try {  
	        in = new URL(url).openStream();
	        drawable = Drawable.createFromStream(  
	                in,"image.jpg");  
	    }catch (IOException e) {  
	    	   Log.d("test", e.getMessage());  
	    } finally {
	        if (in != null) {
	            try {
	                in.close();
	            } catch (IOException e) {
	                Log.d("test", e.getMessage());
	            }
	        }
	    }  
	  
	    if (drawable == null) {  
	      Log.d("test", "null drawable");  
	    } else {  
	      Log.d("test", "not null drawable");  
	    }  
	  
	    return drawable ;  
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
	public String getDataSetID() {
		return dataSetID;
	}

	@Override
	public void setDataSet(EFDataSet dataSet) {
		// The identity check skips re-registering the same data set. A new non-null data set gets
		// this view as listener and an immediate dataChanged to sync. Null only unbinds, without a
		// refresh.
		if (this.dataSet != dataSet) {
			if (this.dataSet != null)
				this.dataSet.removeDataSetListener(this);
			this.dataSet = dataSet;
			if (dataSet != null) {
				dataSet.addDataSetListener(this);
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

	@Override
	public void dataSetChanged(DataSetEvent dse) {
		dataChanged(dse.getDataSet());
	}


	public String getID() {
		return id;
	}

	public void setID(String id) {
		this.id = id;
	}

	public int getGap() {
		return gap;
	}

	public void setGap(int gap) {
		this.gap = gap;
	}

	/**
	 * Overrides TextView.setWidth and only stores the value, so the view's pixel width is not
	 * changed here.
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Overrides TextView.setHeight and, likewise, only stores the value.
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	public int getPercentWidth() {
		return percentWidth;
	}

	public void setPercentWidth(int percentWidth) {
		this.percentWidth = percentWidth;
	}

	public int getPercentHeight() {
		return percentHeight;
	}

	public void setPercentHeight(int percentHeight) {
		this.percentHeight = percentHeight;
	}

	/**
	 * Read by creationComplete for the layout width and height.
	 */
	public ViewSize getViewSize() {
		return size;
	}

	public void setViewSize(ViewSize size) {
		this.size = size;
	}

	@Override
	public void setLayout() {
		
	}

	@Override
	public void setCompWidth(int width) {
		this.width=width;

	}

	@Override
	public int getCompWidth() {
		return width;
	}

	@Override
	public void setCompHeight(int height) {
		this.height=height;
	}

	@Override
	public int getCompHeight() {
		return height;
	}


	public MDModel getMdModel() {
		return mdModel;
	}
	/**
	 * Registers this view with the model; a null model throws NullPointerException.
	 */
	public void setMdModel(MDModel mdModel) {
		this.mdModel=mdModel;
		mdModel.insertDMComponent(this);
	}


	@Override
	public String getRlglID() {
		return null;
	}

	@Override
	public void setRlglID(String rlglID) {
	}



	@Override
	public String getFormulaOne() {
		return null;
	}

	@Override
	public void setFormulaOne(String formulaOne) {

	}

	@Override
	public String getValueDataSetColID() {
		return valueDataSetColID;
	}

	@Override
	public void setValueDataSetColID(String valueDataSetColID) {
		this.valueDataSetColID=valueDataSetColID;
	}

	@Override
	public String getViewDataSetColID() {
		return viewDataSetColID;
	}

	@Override
	public void setViewDataSetColID(String viewDataSetColID) {
		this.viewDataSetColID=viewDataSetColID;
	}

	@Override
	public String getViewDataSetID() {
		return viewDataSetID;
	}

	@Override
	public void setViewDataSetID(String viewDataSetID) {
		this.viewDataSetID=viewDataSetID;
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

	/**
	 * Writes the same id field as setID; this is separate from View.setId(int).
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * An int argument picks this overload over View.setX(float), so the view does not move.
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
	 * The key is ignored.
	 */
	public String getToolTip(String key) {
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
	 * Keeps the field and the view's enabled state together; a null Boolean throws on unboxing.
	 */
	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
		super.setEnabled(enabled);
	}

	public void setToolTip(String toolTip) {
		this.toolTip = toolTip;
	}

	@Override
	public Object getPropertyMap() {
		return null;
	}

	@Override
	public void setPropertyMap(Object propertyMap) {

	}

	@Override
	public void setProperty(String key, Object value) {

	}

	@Override
	public Object getProperty(String key, Object defaultValue) {

		return null;
	}

	@Override
	public String getColumnType() {
		return null;
	}

	@Override
	public void setColumnType(String columnType) {

	}

	@Override
	public String getEditorType() {
		return null;
	}

	@Override
	public void setEditorType(String editorType) {

	}

	@Override
	public String getDateFormat() {
		return null;
	}

	@Override
	public void setDateFormat(String dateFormat) {

	}

	@Override
	public String getEditMask() {
		return null;
	}

	@Override
	public void setEditMask(String editMask) {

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
	public String getIdentifier() {
		return null;
	}

	/**
	 * Starts false and has no setter in this class.
	 */
	public boolean isClickInputOpenList() {
		return isClickInputOpenList;
	}



	@Override
	public IUIComponent getParentComp() {

		return parentComp;
	}

	@Override
	public void setParentComp(IUIComponent parentComp) {
		this.parentComp=parentComp;

	}

	public Boolean getEditable() {
		return editable;
	}

	public void setEditable(Boolean editable) {
		this.editable = editable;
	}
}
