/*
 * An image view bound to one column of a data set's current row. dataChanged reads an image name
 * from that column, turns it into a URL and loads it with GlideImageLoader, showing a bundled
 * default image when no name is known. A name with an http, https or file scheme is used as is.
 * Otherwise its extension is stripped and it is joined to imageUrlPrefix, or to a server or
 * account-folder base chosen by defaultImageLoadMode. The resolved URL is written back into the
 * same column. Many interface getters here, getDataSet among them, return null.
 */
package com.jaltatec.form.comp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.imageloader.GlideImageLoader;
import com.jaltatec.builder.base.data.DataSetEvent;
import com.jaltatec.builder.base.data.DataSetListener;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.eai.EAI;
import com.jaltatec.form.DMColComponent;
import com.jaltatec.form.DMComponent;
import com.jaltatec.form.DataSetComponent;
import com.jaltatec.form.base.IComponent;
import com.jaltatec.form.util.FormCompUtil;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.AppContext;
import com.pf.mobileform.R;

public class FormImage extends ImageView implements IComponent, IUIComponent,DMComponent,DMColComponent,DataSetListener{
	private String id;
	private int gap=0;
	private ViewSize size=new ViewSize(0, 0);
	private int percentWidth;
	private int percentHeight;
	private int width;
	private int height;
	/**
	 * Kept between calls: an empty column leaves the previous name, and the extension stripping in
	 * dataChanged overwrites this field.
	 */
	private String imageName;
	private String imageUrlPrefix;
	private String defaultImageLoadMode;

	EFDataSet dataSet;
	private String dataSetColID;
	private String dataSetID;
	private IUIComponent parentComp;
	private EFRowSet mainRowSet;

	public FormImage(Context context) {
		super(context);
	}
	public FormImage(){
		super(AppContext.getInstance());
	}
	public FormImage(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	@Override
	public String getID() {
		return id;
	}
	@Override
	public void setID(String id) {
		this.id=id;
	}

	/**
	 * Sizing is done here; creationComplete does nothing.
	 */
	@Override
	public void setLayout() {
		 FormCompUtil.setLayoutSize(this);
	}



	@Override
	public void creationComplete() {
		
	}

	@Override
	public void dataChanged(EFDataSet dataSet){

		// A null data set clears the row but still redraws from the stored imageName.
		mainRowSet=dataSet!=null?dataSet.getCurrentRowSet():null;
		if(mainRowSet!=null){
			String value=mainRowSet.getString(dataSetColID,"");
			if(value!=null&&!"".equals(value)){
				imageName=value;
			}
		}

		String imageURL=null;
		if(imageName!=null&& !"".equals(imageName)) {
			String lowerName=imageName.toLowerCase();
			boolean isFullUrl=lowerName.startsWith("http://") || lowerName.startsWith("https://") || lowerName.startsWith("file://");
			// Removes every occurrence of the text from the last dot onward: "logo.png" becomes
			// "logo", and "a.b.a.b" becomes "a.a".
			if(!isFullUrl && imageName.contains("."))
				imageName=imageName.replace(imageName.substring(imageName.lastIndexOf("."),imageName.length()),"");
			if(isFullUrl){
				imageURL=imageName;
			}else if(imageUrlPrefix!=null && !"".equals(imageUrlPrefix)){
				// Example: prefix "img" and name "logo.png" give "img/logo".
				imageURL=imageUrlPrefix+"/"+imageName;
			}else if(defaultImageLoadMode!=null && !"".equals(defaultImageLoadMode)){
				// Writes the server settings into static EAI fields, which other EAI users also
				// read.
				if("http".equals(defaultImageLoadMode)){
					EAI.Protocol = EnvironmentVariable.getProperty("DefaultServerHttpType");
					EAI.Server = EnvironmentVariable.getProperty("DefaultServerAddress");
					EAI.Port = EnvironmentVariable.getProperty("DefaultServerPort");
					EAI.Path = EnvironmentVariable.getProperty("DefaultServerPath");
					imageURL = EAI.Protocol + "://" + EAI.Server + ":" + EAI.Port + "/" + EAI.Path + "/APPS/image/" + imageName;
				}else if("file".equals(defaultImageLoadMode)){
					String imagePath = EFAppAccountUtils.getAppAccountImagePath();
					imageURL = "file://" + imagePath + "/"+imageName;
				}
			}
			// Without a prefix or a recognised load mode no URL is built, and the current image
			// stays on screen.
			if(imageURL!=null){
				// The stored value becomes the resolved URL, so a later call with a scheme-bearing
				// URL uses it as is.
				if(mainRowSet!=null)
					mainRowSet.putString(dataSetColID,imageURL);
				GlideImageLoader.getInstance().displayImage(getContext(), this, imageURL);
			}
		}else{
			this.setImageResource(R.drawable.default_img);
		}
	}

	@Override
	public int getGap() {
		return gap;
	}
	@Override
	public void setGap(int gap) {
		this.gap=gap;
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

	@Override
	public int getPercentWidth() {
		return percentWidth;
	}
	@Override
	public void setPercentWidth(int percentWidth) {
		this.percentWidth=percentWidth;
		
	}
	@Override
	public int getPercentHeight() {
		
		return percentHeight;
	}
	@Override
	public void setPercentHeight(int percentHeight) {
		this.percentHeight=percentHeight;
	}
	@Override
	public ViewSize getViewSize() {
		
		return size;
	}
	@Override
	public void setViewSize(ViewSize size) {
		this.size=size;
	}
	@Override
	public void setDataSetColID(String dataSetColID) {
		this.dataSetColID=dataSetColID;
	}
	@Override
	public void setDataSetID(String dataSetID) {
		this.dataSetID=dataSetID;
	}
	/**
	 * Unlike a null-only unbind, this calls dataChanged even for null, clearing the row and
	 * redrawing from the stored name.
	 */
	@Override
	public void setDataSet(EFDataSet dataSet) {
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
	public void dataSetChanged(DataSetEvent dse) {
		dataChanged(dse.getDataSet());
	}
	@Override
	public IUIComponent getParentComp() {
		return parentComp;
	}
	
	@Override
	public void setParentComp(IUIComponent parentComp) {
	this.parentComp=parentComp;		
	}
	/**
	 * Returns null whatever setDataSetColID stored; the column id is read only inside dataChanged.
	 */
	@Override
	public String getDataSetColID() {
		return null;
	}
	@Override
	public EFRowSet getMainRowSet() {
		return null;
	}
	@Override
	public String getDataSetID() {
		return null;
	}
	/**
	 * Returns null even after setDataSet; the bound data set is held in the dataSet field.
	 */
	@Override
	public EFDataSet getDataSet() {
		return null;
	}

	@Override
	public void setDataSetComponent(DataSetComponent dataSetComponent) {

	}

	@Override
	public DataSetComponent getDataSetComponent() {
		return null;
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
	public String getViewDataSetID() {
		return null;
	}

	@Override
	public void setViewDataSetID(String viewDataSetID) {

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

	public String getImageName() {
		return imageName;
	}

	/**
	 * Does not redraw; the name is used on the next dataChanged unless the column supplies a
	 * non-empty value.
	 */
	public void setImageName(String imageName) {
		this.imageName = imageName;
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
	public void setColumnType(String columnType) {

	}

	@Override
	public void setEditorType(String editorType) {

	}

	@Override
	public void setDateFormat(String dateFormat) {

	}

	@Override
	public void setEditMask(String editMask) {

	}

	@Override
	public void setNumberFormat(String numberFormat) {

	}

	@Override
	public void seNumberPrecision(int numberPrecision) {

	}

	@Override
	public String getIdentifier() {
		return null;
	}

	@Override
	public String getColumnType() {
		return null;
	}

	@Override
	public String getEditorType() {
		return null;
	}

	@Override
	public String getDateFormat() {
		return null;
	}

	@Override
	public String getEditMask() {
		return null;
	}

	@Override
	public String getNumberFormat() {
		return null;
	}

	@Override
	public int getNumberPrecision() {
		return 0;
	}

	public String getDefaultImageLoadMode() {
		return defaultImageLoadMode;
	}

	/**
	 * Only "http" and "file" build a URL; any other value gives none.
	 */
	public void setDefaultImageLoadMode(String defaultImageLoadMode) {
		this.defaultImageLoadMode = defaultImageLoadMode;
	}

	public String getImageUrlPrefix() {
		return imageUrlPrefix;
	}

	/**
	 * Takes precedence over defaultImageLoadMode for names without a full scheme.
	 */
	public void setImageUrlPrefix(String imageUrlPrefix) {
		this.imageUrlPrefix = imageUrlPrefix;
	}

}
