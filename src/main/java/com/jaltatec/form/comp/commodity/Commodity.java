/*
 * Shows a vertical list of commodities grouped by category as a form component, and adds items to
 * a shopping cart model found in the script context. setDataSetComponent registers this view with
 * a data set component, and setDataSet subscribes it as a listener of a data set. creationComplete
 * and every data change rebuild the list through init, which hands the data set component to a
 * CommodityCategoryAdapter that reads the hierarchy data set named by dataSetID. Size comes from
 * percentages of the parent's size, with fixed sizes as the fallback.
 */
package com.jaltatec.form.comp.commodity;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ef.frame.arcmenu.ArcMenu;
import com.jaltatec.builder.base.data.DataSetEvent;
import com.jaltatec.builder.base.data.DataSetListener;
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

public class Commodity extends InterceptedRecyclerView implements
        IComponent, IUIComponent, DMComponent, IScriptObject, DataSetListener {
    //默认间隙
    private int gap = 0;
    //视图尺寸
    private ViewSize size = new ViewSize(0, 0);
    // 脚本对象
    private Map scriptObject = new HashMap();
    /**
     * Holds the objects that scripts can reach; its ApplicationContainer entry is where the
     * shopping cart model and the arc menu are looked up.
     */
    private Map scriptContext = new HashMap();
    private String id;
    private CommodityCategoryAdapter adapter;
    private DividerItemDecoration dividerDecoration;
    private String verticalAlign;
    private String horizontalAlign;
    private DataSetComponent dataSetComponent;
    private EFDataSet dataSet;
    private EFRowSet mainRowSet;
    private String dataSetID;
    private String dataSetColID;
    /**
     * Describes the columns shown for each item; the adapter reads only its first child group,
     * whose children decide which item views get bound.
     */
    private ColumnModel columnModel;
    /**
     * Fixed sizes that setLayoutSize uses when the percentage sizes below work out to 0.
     */
    private int width;
    private int height;
    /**
     * Treated as percentages of the parent's width and height, and tried first by setLayoutSize.
     */
    private int percentWidth;
    private int percentHeight;
    private IUIComponent parentComp;
    /**
     * Cached cart model, filled in creationComplete or lazily by getShoppingCarFormModel; it stays
     * null while no ApplicationContainer is in the script context.
     */
    private ShoppingCarFormModel shoppingCarFormModel;

    /**
     * Builds the view on the context supplied by AppContext rather than on one passed in.
     */
    public Commodity() {
        super(AppContext.getInstance());
    }

    /**
     * Rebuilds the layout manager, animator and adapter on every call; the item decoration is added once. It runs
     * from both creationComplete and dataChanged, so each data change gets a fresh adapter.
     */
    private void init(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Guarded so that repeated init calls do not stack several dividers on the list.
        if (dividerDecoration == null) {
            dividerDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
            addItemDecoration(dividerDecoration);
        }
        setItemAnimator(new DefaultItemAnimator());

        // The data set component is cast to MDModel; a null component passes the cast, and the
        // adapter then stays empty.
        adapter = new CommodityCategoryAdapter(this, (MDModel) dataSetComponent);
        setAdapter(adapter);
    }

    /**
     * The argument is not used: the adapter fetches the hierarchy data set from the MDModel again
     * by dataSetID, so any data set change triggers a full reload.
     */
    public void dataChanged(EFDataSet dataSet) {
        init();
        // The fresh adapter already read the data in its constructor; reloadData reads it again
        // and calls notifyDataSetChanged.
        adapter.reloadData((MDModel) dataSetComponent);
    }

    @Override
    public DataSetComponent getDataSetComponent() {
        return dataSetComponent;
    }

    /**
     * Unregisters from the previous component before registering with the new one, so the view is
     * registered with at most one component; passing null only detaches it.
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

    @Override
    public void setLayout() {
        FormCompUtil.setLayoutSize(this);
    }

    /**
     * Runs init so the list has its layout manager and adapter before any data arrives; the cart
     * model lookup stops early when no ApplicationContainer was put in the script context.
     */
    @Override
    public void creationComplete() {
        init();

        ApplicationContainer applicationContainer = (ApplicationContainer)scriptContext.get("ApplicationContainer");
        if (applicationContainer == null) return;
        shoppingCarFormModel = (ShoppingCarFormModel)applicationContainer.getObject("ShoppingCarFormModel");
    }

    /**
     * Example: a parent 400 wide with percentWidth 50 gives w = 200; with percentWidth 0, or a
     * product that integer division turns into 0, w falls back to the fixed width. The parent must
     * be an IUIComponent, and its gap becomes the right and bottom margins.
     */
    public void setLayoutSize() {
        IUIComponent parentComponent = (IUIComponent) getParent();

        int parentWidth = parentComponent.getViewSize().getWidth();
        int parentHeight = parentComponent.getViewSize().getHeight();

        int w = parentWidth * percentWidth / 100;
        int h = parentHeight * percentHeight / 100;
        // 百分比计算为0时使用固定宽高
        if (w == 0) {
            w = width;
        }
        if (h == 0) {
            h = height;
        }
        size.setWidth(w);
        size.setHeight(h);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);

        params.rightMargin = parentComponent.getGap();
        params.bottomMargin = parentComponent.getGap();
        setLayoutParams(params);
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
    public String getDataSetID() {
        return dataSetID;
    }

    /**
     * Acts only when the reference changes: the old data set loses this listener, the new one
     * gains it, and the list reloads even when the new value is null.
     */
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
    public EFDataSet getDataSet() {
        return dataSet;
    }

    @Override
    public EFRowSet getMainRowSet() {
        return mainRowSet;
    }

    /**
     * Listener callback from the subscribed data set; it forwards to dataChanged.
     */
    @Override
    public void dataSetChanged(DataSetEvent event) {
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

    /**
     * 设置默认间隙
     *
     * @param gap 默认间隙
     */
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

    /**
     * 获取事件执行脚本
     *
     * @param type 事件类型
     * @return 脚本
     */
    @Override
    public String getEventScript(String type) {
        return (String) scriptObject.get(type);
    }

    @Override
    public void setEventScript(String eventType, String script) {
        scriptObject.put(eventType, script);
    }

    @Override
    public Map getScriptContext() {
        return scriptContext;
    }

    /**
     * Replacing the map does not clear a cart model already cached from the previous one.
     */
    @Override
    public void setScriptContext(Map scriptContext) {
        this.scriptContext = scriptContext;
    }

    /**
     * Looks the model up on first use if creationComplete did not find it, and keeps returning
     * null until an ApplicationContainer holding it is present.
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

    /**
     * Not cached: each call looks the menu up in the ApplicationContainer again, and returns null
     * when the container is absent.
     */
    public ArcMenu getArcMenu() {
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
