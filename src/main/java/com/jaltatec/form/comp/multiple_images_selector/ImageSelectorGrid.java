/*
 * A form component that shows picked images in a four-column grid, with an add tile at the end
 * that opens a multi-image picker. Picked items go into the static list Bimp.tempSelectBitmap. The
 * inner GridAdapter reads that list for both its cell count and its bitmaps, so every grid built
 * from this class shows the same selection. The adapter's update starts a background thread that
 * steps Bimp.max up to the list size and posts one message per step to a Handler, which refreshes
 * the grid. The form framework sets properties, calls setLayout, and calls creationComplete to
 * build the adapter and click handling; the data-set hooks only record the bound data set and
 * column and do not change what is shown.
 */
package com.jaltatec.form.comp.multiple_images_selector;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ef.mobile.imagepicker.AndroidFilePicker;
import com.ef.mobile.imagepicker.bean.ImageItem;
import com.jaltatec.builder.base.data.DataSetEvent;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.form.DMColComponent;
import com.jaltatec.form.DMComponent;
import com.jaltatec.form.DataSetComponent;
import com.jaltatec.form.base.IComponent;
import com.jaltatec.form.comp.IUIComponent;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.AppContext;
import com.pf.mobileform.R;
import com.pf.utilcode.util.ActivityUtils;

import java.util.List;

public class ImageSelectorGrid extends GridView implements IComponent, IUIComponent,
        DMComponent, DMColComponent {
    /**
     * Set through setParentComp, but setLayoutSize measures against getParent() instead, so this
     * field plays no part in sizing.
     */
    private IUIComponent parentComp;
    // 控件横向的偏移量
    private float x=0;
    // 控件纵向的偏移量
    private float y=0;

    /**
     * Fixed width from setCompWidth; setLayoutSize falls back to it when the percentage
     * calculation gives 0.
     */
    private int width;

    /**
     * Fixed height from setCompHeight, used the same way as width when percentHeight yields 0.
     */
    private int height;
    private String id;

    /**
     * Written by setLayoutSize and read by getViewSize; setViewSize swaps in another object, which
     * later layout passes then overwrite.
     */
    private ViewSize size = new ViewSize(0,0);
    /**
     * Returned by getGap, which setLayoutSize reads from a parent to set the right and bottom
     * margins of a child.
     */
    private int gap = 0;

    // 控件横向百分比值
    private int percentWidth;

    // 控件纵向百分比值
    private int percentHeight;

    // 组件显示顺序
    private int tabIndex=0;

    // 是否可见
    private Boolean visible;

    // 是否可编辑
    private Boolean editable;

    // 字体颜色
    private int fontColor=0;

    // 字体大小
    private int fontSize = 12;

    private String layoutType = "horizontal";

    private int requestColCount;

    // 横向人员之间相对间隔百分比
    private double horizontalGap;

    // 纵向人员之间相对间隔百分比
    private double verticalGap;

    // 对应dataSet中的dataSetID
    private String dataSetID;

    // 对应dataSet中的col_id
    private String dataSetColID;
    private String editMask;

    private String horizontalAlign;
    private String verticalAlign;

    // 主数据集游标
    private EFRowSet mainRowSet;

    // 关联的DataSetComponent
    private DataSetComponent dataSetComponent;

    // 在dataSetComponent 中的dataSet
    private EFDataSet dataSet;

    /**
     * Null until creationComplete runs; the picker callback and the Handler both refresh through
     * this field.
     */
    private GridAdapter adapter;

    public ImageSelectorGrid() {
        super(AppContext.getInstance());
    }

    public ImageSelectorGrid(Context context) {
        super(context);
    }

    @Override
    public void setGap(int gap) {
        this.gap = gap;
    }

    @Override
    public DataSetComponent getDataSetComponent() {
        return this.dataSetComponent;
    }

    /**
     * 由dataSetComponent调用此方法，然后调用dataSetComponent的insertDMComponent方法，
     * 形成回调
     */
    @Override
    public void setDataSetComponent(DataSetComponent dataSetComponent) {
        // 先删除之前的dataSetcomponent
        if (this.dataSetComponent != null) {
            // Unregisters from the previous component before switching, so repeated calls don't
            // leave the grid registered with older components; passing null only unregisters.
            this.dataSetComponent.removeDMComponent(this);
        }
        this.dataSetComponent = dataSetComponent;
        if(this.dataSetComponent != null){
            dataSetComponent.insertDMComponent(this);
        }

    }

    /**
     * 对控件进行布局操作
     */
    @Override
    public void setLayout() {
        // Uses a fixed size rather than the percentage fields: full parent width and 350dp height,
        // so at density 2.0 the grid is 700px tall.
        setLayoutGravity();
        setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dp2px(350)));
        setHorizontalSpacing( dp2px(3));
        setVerticalSpacing( dp2px(5));
    }

    /**
     * 初始化网格和适配器，点击最后一格时选择图片
     */
    @Override
    public void creationComplete() {
        // 更改默认的选择效果
        ColorDrawable cd = new ColorDrawable(0x000000);
        // The color 0x000000 has zero alpha, so the selector draws nothing when a cell is tapped.
        setSelector(cd);// 去除默认的选中效果
         setNumColumns(4);// 一行显示4个
        setVerticalScrollBarEnabled(false);//去除滚动条
        // update starts the background refresh before setAdapter; the Handler's messages refresh
        // through the adapter field assigned just above.
        adapter = new GridAdapter(AppContext.getInstance());
        adapter.update();// 更新适配器
        setAdapter(adapter);// 设置一下
        // 设置监听器
        setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The add tile sits at the index equal to the list size: with 3 images, positions
                // 0–2 are images and position 3 opens the picker. With 9 images, getCount reports
                // 9 cells, so no position matches.
                if (position == Bimp.tempSelectBitmap.size()) {
                    AndroidFilePicker.getInstance().pickMulti(
                        ActivityUtils.getTopActivity(),
                            true, new AndroidFilePicker.OnImagePickCompleteListener() {
                                @Override
                                public void onImagePickComplete(List<ImageItem> items) {
                                    // A null or empty result adds nothing, but the adapter is
                                    // still refreshed below.
                                    if(items != null && items.size() > 0){
                                        Bimp.tempSelectBitmap.addAll(items);
                                    }
                                    adapter.update();// 更新适配器
                                }
                            });
                }
            }
        });

    }

    /**
     * Sizes the grid as a percentage of the parent's view size using integer math. For example, a
     * parent width of 1080 at percentWidth 50 gives 540. A result of 0, from an unset percentage
     * or a tiny parent, falls back to compWidth or compHeight. The parent must implement
     * IUIComponent or the cast throws, and the parent's gap becomes the right and bottom margins.
     */
    public void setLayoutSize(){
        IUIComponent parent = (IUIComponent) this.getParent();
        int parentWidth = parent.getViewSize().getWidth();
        int parentHeight = parent.getViewSize().getHeight();
        int newWidth = parentWidth * percentWidth / 100;
        int newHeight = parentHeight * percentHeight / 100;
        if(newWidth == 0){
            newWidth = width;
        }
        if(newHeight == 0){
            newHeight = height;
        }

        this.size.setWidth(newWidth);
        this.size.setHeight(newHeight);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(newWidth, newHeight);
        lp.rightMargin = parent.getGap();
        lp.bottomMargin = parent.getGap();
        this.setLayoutParams(lp);
    }

    /**
     * Missing or unrecognised values default to centered horizontally and bottom vertically. For
     * example, "right" with a null vertical value gives RIGHT|BOTTOM. Gravity.CENTER carries bits
     * for both axes, so it is OR-ed together with whatever vertical bit is chosen.
     */
    public void setLayoutGravity(){
        int gravity = 0;
        if(horizontalAlign != null){
            if(horizontalAlign.equals("left")){
                gravity |= Gravity.LEFT;
            }else if(horizontalAlign.equals("right")){
                gravity |= Gravity.RIGHT;
            }else{
                gravity |= Gravity.CENTER;
            }
        }else{
            gravity |= Gravity.CENTER;
        }

        if(verticalAlign != null){
            if(verticalAlign.equals("top")){
                gravity |= Gravity.TOP;
            }else if(verticalAlign.equals("middle")){
                gravity |= Gravity.CENTER_VERTICAL;
            }else{
                gravity |= Gravity.BOTTOM;
            }
        }else{
            gravity |= Gravity.BOTTOM;
        }

        this.setGravity(gravity);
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

    /**
     * Apart from the data-set ID and column ID pairs, the interface properties from here on keep
     * nothing: setters ignore their argument, and getters return null, or 0 for number precision.
     */
    @Override
    public String getColumnType() {
        return null;
    }

    @Override
    public void setColumnType(String columnType) {

    }

    @Override
    public String getDataSetNameColID() {
        return null;
    }

    @Override
    public void setDataSetNameColID(String dataSetNameColID) {

    }

    @Override
    public String getDataSetColID() {
        return this.dataSetColID;
    }

    @Override
    public void setDataSetColID(String dataSetColID) {
        this.dataSetColID = dataSetColID;
    }

    @Override
    public String getDateFormat() {
        return null;
    }

    @Override
    public void setDateFormat(String dateFormat) {

    }

    @Override
    public String getFormulaOne() {
        return null;
    }

    @Override
    public void setFormulaOne(String formulaOne) {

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
    public String getDataSetID() {
        return dataSetID;
    }

    @Override
    public void setDataSetID(String dataSetID) {
        this.dataSetID = dataSetID;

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
    public int getNumberPrecision() {
        return 0;
    }

    @Override
    public void seNumberPrecision(int numberPrecision) {

    }

    @Override
    public String getFkeyID() {
        return null;
    }

    @Override
    public void setFkeyID(String fkeyID) {

    }

    @Override
    public String getEditMask() {
        return null;
    }

    @Override
    public void setEditMask(String editMask) {

    }

    @Override
    public String getRlglID() {
        return null;
    }

    @Override
    public void setRlglID(String rlglID) {

    }

    @Override
    public String getInternalDataSetID() {
        return null;
    }

    @Override
    public void setInternalDataSetID(String internalDataSetID) {

    }

    @Override
    public String getIdentifier() {
        return null;
    }

    @Override
    public Object getProperty(String key, Object value) {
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
    public EFRowSet getMainRowSet() {
        return this.mainRowSet;
    }

    @Override
    public void dataSetChanged(DataSetEvent dataSetEvent) {
        // The event's data set goes to dataChanged without being stored, so this.dataSet keeps
        // whatever setDataSet last gave.
        dataChanged(dataSetEvent.getDataSet());
    }

    /**
     * 数据集变化时调用，此控件不做处理
     */
    @Override
    public void dataChanged(EFDataSet dataSet) {

    }

    @Override
    public void setDataSet(EFDataSet dataSet) {
        // Stores the set, then runs the same change hook that events use.
        this.dataSet = dataSet;
        dataChanged(dataSet);
    }

    @Override
    public EFDataSet getDataSet() {
        return this.dataSet;
    }

    @Override
    public String getID() {
        return this.id;
    }

    @Override
    public void setID(String id) {
        this.id = id;
    }
    @Override
    public void setCompWidth(int width) {
        this.width = width;
    }
    @Override
    public int getCompWidth() {
        return this.width;
    }
    @Override
    public void setCompHeight(int height) {
        this.height = height;
    }
    @Override
    public int getCompHeight() {
        return this.height;
    }
    @Override
    public void setPercentWidth(int percentWidth) {
        this.percentWidth = percentWidth;
    }

    @Override
    public int getPercentHeight() {
        return this.percentHeight;
    }

    @Override
    public void setPercentHeight(int percentHeight) {
        this.percentHeight = percentHeight;
    }

    @Override
    public int getPercentWidth() {
        return this.percentWidth;
    }

    /**
     * Overloads View.setId(int) with a String version that writes the same field as setID.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * getX and setX override View's methods, so they work with the stored offset rather than the
     * view's drawn position.
     */
    @Override
    public float getX() {
        return x;
    }

    @Override
    public void setX(float x) {
        this.x = x;
    }

    @Override
    public float getY() {
        return y;
    }

    /**
     * Takes an int, so it overloads View.setY(float) instead of overriding it; float callers
     * bypass this field.
     */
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

    public void setTabIndex(int tabIndex) {
        // A value of -1 is ignored and the previous index, 0 by default, is kept.
        if(tabIndex != -1){
            this.tabIndex = tabIndex;
        }
    }

    public Boolean getEditable() {
        return editable;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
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

    public int dp2px( float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel. For example, 3dp at density
        // 2.75 is 8.25 + 0.5 = 8.75, which gives 8px.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getGap() {
        return this.gap;
    }

    @Override
    public ViewSize getViewSize() {
        return this.size;
    }

    @Override
    public void setViewSize(ViewSize size) {
        this.size = size;
    }

    @Override
    public IUIComponent getParentComp() {
        return parentComp;
    }

    @Override
    public void setParentComp(IUIComponent comp) {
        this.parentComp = comp;
    }

    /**
     * 适配器组件申明
     */
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private boolean shape;
        private int selectedPosition = -1;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
         }

        public void update() {
            loading();
        }

        public int getCount() {
            // Reports one cell per image plus the add tile, but caps at 9. So 0 images give 1
            // cell, 8 give 9, and 9 give 9 with no add tile.
            if (Bimp.tempSelectBitmap.size() == 9) {
                return 9;
            }
            return (Bimp.tempSelectBitmap.size() + 1);
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a cell only when there is no view to recycle, using parent with attach
            // false so the grid adds it itself. The ViewHolder tag saves repeating findViewById on
            // recycled cells.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida,
                        parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView
                        .findViewById(R.id.item_grida_image);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The add tile decodes its drawable resource again on each bind.
            if (position ==Bimp.tempSelectBitmap.size()) {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.drawable.icon_addpic_unfocused));
                if (position == 9) {
                    holder.image.setVisibility(GONE);
                }
            } else {
                // Any other position must be below the list size; the cell shows that ImageItem's
                // bitmap.
                holder.image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
            }

            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
        }
        /**
         * Created with no Looper argument, so it binds to the looper of the thread that constructs
         * the adapter, and that thread must have one. Message 1 calls notifyDataSetChanged on the
         * grid's adapter field.
         */
        Handler handler = new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    case 1:
                        adapter.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        public void loading() {
            // Each call starts a new thread. It raises Bimp.max by one per pass, posting a refresh
            // each time, then posts a final refresh once max equals the list size. For example,
            // max 2 and size 5 step to 3, 4 and 5, sending four messages in all.
            new Thread(new Runnable() {
                public void run() {
                    while (true) {
                        if (Bimp.max ==Bimp.tempSelectBitmap.size()) {
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                            break;
                        } else {
                            Bimp.max += 1;
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    }
                }
            }).start();
        }
    }

}
