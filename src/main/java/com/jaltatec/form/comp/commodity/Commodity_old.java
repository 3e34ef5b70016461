/*
 * A vertical RecyclerView form component that lists the data sets of its MDModel through
 * CommodityCategoryAdapter_old. It also holds the layout, script and binding properties the form
 * framework sets on it. After those setters, creationComplete sizes the view, runs init to build
 * the layout manager and adapter, and looks up the shopping cart model in the script context's
 * ApplicationContainer. Data events from the bound DataSetComponent reach dataChanged, which
 * reloads the adapter from the whole model. The adapter calls back here for the column model, the
 * cart model and the arc menu.
 */
package com.jaltatec.form.comp.commodity;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.frame.arcmenu.ArcMenu;
import com.jaltatec.builder.base.data.DataSetEvent;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.form.DMComponent;
import com.jaltatec.form.DataSetComponent;
import com.jaltatec.form.application.ApplicationContainer;
import com.jaltatec.form.base.IComponent;
import com.jaltatec.form.builder.IScriptObject;
import com.jaltatec.form.comp.IUIComponent;
import com.jaltatec.form.comp.shoppingcar.DividerItemDecoration;
import com.jaltatec.form.model.ColumnModel;
import com.jaltatec.form.model.MDModel;
import com.jaltatec.form.model.ShoppingCarFormModel;
import com.jaltatec.form.util.FormCompUtil;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.AppContext;

import java.util.HashMap;
import java.util.Map;

public class Commodity_old extends RecyclerView implements IComponent, IUIComponent, DMComponent, IScriptObject {


    /**
     * Says which columns fill which slots of a commodity row; the adapter reads it on every bind.
     */
    private ColumnModel columnModel;

    /**
     * Created only in init, so dataChanged, setDataSet and dataSetChanged need creationComplete to
     * have run first.
     */
    private CommodityCategoryAdapter_old adapter;
    private EFDataSet dataSet;
    private EFRowSet mainRowSet;
    private DataSetComponent dataSetComponent;
    private String dataSetID;
    private String dataSetColID;
    private String id;
    //真实宽度
    private int width;
    //真实高度
    private int height;
    //布局组件四边与父组件的距离
    private int gap = 0;
    //宽度百分比
    private int percentWidth;
    //高度百分比
    private int percentHeight;
    //对齐方式（如居中对齐，靠左对齐，靠右对齐等）
    private String horizontalAlign;
    //垂直对齐（如top对齐，middle对齐，bottom对齐等）
    private String verticalAlign;
    //组件的大小
    private ViewSize size = new ViewSize(0, 0);

    //脚本对象列表，key为事件名称，value为事件的脚本内容
    private Map scriptObject = new HashMap();

    //脚本需要的上下文参数
    private Map scriptContext = new HashMap();
    private IUIComponent parentComp;
    /**
     * The cart model, kept once creationComplete or getShoppingCarFormModel finds it.
     */
    private ShoppingCarFormModel shoppingCarFormModel;

    public Commodity_old() {
        // Built on the application-wide context from AppContext; the constructor takes no context
        // argument.
        super(AppContext.getInstance());
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        this.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.addItemDecoration(new DividerItemDecoration(this.getContext(), LinearLayoutManager.VERTICAL));
        this.setItemAnimator(new DefaultItemAnimator());
        // The bound DataSetComponent must be an MDModel, because the adapter reads all of its data
        // sets at once.
        adapter = new CommodityCategoryAdapter_old(this, (MDModel) dataSetComponent);
        this.setAdapter(adapter);
    }

    public void dataChanged(EFDataSet dataSet) {
        // The dataSet argument is not used; the adapter is rebuilt from the whole model.
        adapter.reloadData((MDModel) dataSetComponent);
    }

    @Override
    public DataSetComponent getDataSetComponent() {
        return dataSetComponent;
    }

    @Override
    public void setDataSetComponent(DataSetComponent dataSetComponent) {
        // Detaches from the previous component before attaching to the new one, so only the
        // current component keeps this view. Passing null just detaches.
        if (this.dataSetComponent != null) {
            this.dataSetComponent.removeDMComponent(this);
        }
        this.dataSetComponent = dataSetComponent;
        if (this.dataSetComponent != null) {
            this.dataSetComponent.insertDMComponent(this);
        }
    }

    @Override
    public void creationComplete() {
        // Sizing runs first, then init creates the adapter. The cart lookup after that may find
        // nothing, and getShoppingCarFormModel retries it later.
        FormCompUtil.setLayoutSize(this);
        init();
        ApplicationContainer applicationContainer = (ApplicationContainer) scriptContext.get("ApplicationContainer");
        if (applicationContainer == null) return;
        shoppingCarFormModel = (ShoppingCarFormModel) applicationContainer.getObject("ShoppingCarFormModel");

    }

    @Override
    public void setLayout() {

    }

    /**
     * Sizes the view as a percentage of the parent's size and falls back to the fixed width or
     * height when that gives 0. Example: a parent width of 1080 at 50 percent gives 540, while 0
     * percent uses width. The parent must be an IUIComponent, and its gap becomes the right and
     * bottom margins.
     */
    public void setLayoutSize() {
        IUIComponent parentUIObject = (IUIComponent) getParent();
        int layoutWidth = (parentUIObject.getViewSize().getWidth() * percentWidth / 100);
        int layoutHeight = (parentUIObject.getViewSize().getHeight() * percentHeight / 100);
        layoutWidth = layoutWidth == 0 ? width : layoutWidth;
        layoutHeight = layoutHeight == 0 ? height : layoutHeight;
        size.setWidth(layoutWidth);
        size.setHeight(layoutHeight);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(layoutWidth, layoutHeight);
        lp.rightMargin = parentUIObject.getGap();
        lp.bottomMargin = parentUIObject.getGap();
        setLayoutParams(lp); //设置组件大小
    }

    /**
     * 对齐方式（如居中对齐，靠左对齐，靠右对齐等）
     */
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
    public String getDataSetID() {
        return dataSetID;
    }

    @Override
    public void setDataSet(EFDataSet dataSet) {
        // Storing the data set also triggers a full reload of the adapter.
        this.dataSet = dataSet;
        dataChanged(dataSet);
    }

    @Override
    public EFDataSet getDataSet() {
        return this.dataSet;
    }

    @Override
    public EFRowSet getMainRowSet() {
        return mainRowSet;
    }

    @Override
    public void dataSetChanged(DataSetEvent dataSetEvent) {
        // Every event, whatever its type, reloads the whole list.
        dataChanged(dataSetEvent.getDataSet());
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
    public void setViewSize(ViewSize viewSize) {
        this.size = viewSize;
    }

    public void setColumnModel(ColumnModel columnModel) {
        this.columnModel = columnModel;
    }

    public ColumnModel getColumnModel() {
        return columnModel;
    }

    @Override
    public Map getScriptObject() {
        return scriptObject;
    }

    @Override
    public void setScriptObject(Map scriptObject) {
        this.scriptObject = scriptObject;
    }

    @Override
    public String getEventScript(String eventName) {
        // Returns null for an event name with no script.
        return (String) scriptObject.get(eventName);
    }

    @Override
    public void setEventScript(String eventName, String script) {
        scriptObject.put(eventName, script);
    }

    @Override
    public Map getScriptContext() {
        return scriptContext;
    }

    @Override
    public void setScriptContext(Map scriptContext) {
        this.scriptContext = scriptContext;
    }

    /**
     * Looks the model up lazily from the ApplicationContainer in the script context. It returns
     * null while neither a lookup nor a setter has supplied a model, and tries again on the next
     * call.
     */
    public ShoppingCarFormModel getShoppingCarFormModel() {
        if (shoppingCarFormModel == null) {
            ApplicationContainer applicationContainer = (ApplicationContainer) scriptContext.get("ApplicationContainer");
            if (applicationContainer == null) return null;
            shoppingCarFormModel = (ShoppingCarFormModel) applicationContainer.getObject("ShoppingCarFormModel");
        }
        return shoppingCarFormModel;
    }

    public void setShoppingCarFormModel(ShoppingCarFormModel shoppingCarFormModel) {
        this.shoppingCarFormModel = shoppingCarFormModel;
    }

    public ArcMenu getArcMenu() {
        // Not cached: looks up the arc menu under the key "arcMenu" on every call, and returns
        // null when the script context has no ApplicationContainer.
        ApplicationContainer applicationContainer = (ApplicationContainer) scriptContext.get("ApplicationContainer");
        if (applicationContainer == null) return null;
        return (ArcMenu) applicationContainer.getObject("arcMenu");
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
