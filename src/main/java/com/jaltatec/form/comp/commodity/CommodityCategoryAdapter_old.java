/*
 * Shows the data sets of an MDModel as one flat RecyclerView list. Each data set takes a block of
 * positions: a header row, then one row per record. Block sizes and row lookup come from
 * CommodityDataManager, so getItemCount, getItem and getItemViewType all walk dataSetList in the
 * same order to turn a flat position into a data set and an offset. Commodity rows are bound
 * column by column from the host Commodity_old's column model. The shopping button copies a row
 * into the host's shopping cart model and bumps the arc-menu badge.
 */
package com.jaltatec.form.comp.commodity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.frame.widget.EFArcMenuSuperScriptItem;
import com.jaltatec.builder.base.data.DataSetEvent;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.form.base.DataComponent;
import com.jaltatec.form.comp.FormImage;
import com.jaltatec.form.comp.FormLabel;
import com.jaltatec.form.comp.FormParabolaAnimation;
import com.jaltatec.form.comp.commodity.CommodityDataManager;
import com.jaltatec.form.model.Column;
import com.jaltatec.form.model.MDModel;
import com.jaltatec.form.model.ShoppingCarFormModel;
import com.pf.mobileform.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shows every data set of the model as one flat list: a header row followed by that data set's
 * rows. The count for each data set comes from CommodityDataManager.
 */
public class CommodityCategoryAdapter_old extends RecyclerView.Adapter {

    /**
     * View types returned by getItemViewType: 0 for a data set's header row, 1 for a commodity
     * row.
     */
    private static final int TYPE_CATEGORY_ITEM = 0;
    private static final int TYPE_ITEM = 1;
    private LayoutInflater mInflater;
    private Commodity_old commodity;

    /**
     * Data sets in display order; each one fills CommodityDataManager.getItemCount(dataSet)
     * positions in a row, header first.
     */
    private List<EFDataSet> dataSetList;

    public CommodityCategoryAdapter_old(Commodity_old commodity, MDModel dataSetComponent) {
        this.commodity = commodity;
        mInflater = LayoutInflater.from(commodity.getContext());
        dataSetList = new ArrayList<>();
        // If any part of the model is missing, dataSetList stays empty, so getItemCount returns 0
        // and nothing is shown.
        if (dataSetComponent == null) return;
        if (dataSetComponent.getMdmDataModel() == null) return;
        Map dataSetMap = dataSetComponent.getMdmDataModel().getDataSetMap();
        if (dataSetMap == null) return;
        Set tablenameSet = dataSetMap.keySet();
        // The data sets appear in the map's key iteration order, so the list order depends on how
        // that map orders its keys.
        for (Object aTablenameSet : tablenameSet) {
            String dataSetTableName = (String) aTablenameSet;
            dataSetList.add((EFDataSet) dataSetMap.get(dataSetTableName));
        }
    }

    /**
     * Rebuilds the data set list from the model and redraws every row with notifyDataSetChanged.
     */
    public void reloadData(MDModel dataSetComponent) {
        // These checks return before the clear, so a missing model or map leaves the old rows on
        // screen.
        if (dataSetComponent == null) return;
        if (dataSetComponent.getMdmDataModel() == null) return;
        Map dataSetMap = dataSetComponent.getMdmDataModel().getDataSetMap();
        if (dataSetMap == null) return;
        dataSetList.clear();
        Set tablenameSet = dataSetMap.keySet();
        for (Object aTablenameSet : tablenameSet) {
            String dataSetTableName = (String) aTablenameSet;
            dataSetList.add((EFDataSet) dataSetMap.get(dataSetTableName));
        }
        notifyDataSetChanged();
    }

    /**
     * Maps a flat position to its data set, then to the header or a row inside it. Example: data
     * sets with 2 and 3 rows count 3 and 4. For position 4, the first is skipped because 4 - 0 is
     * not below 3. Then 4 - 3 = 1 is below 4, which gives row index 0 of the second data set.
     */
    public Object getItem(int position) {
        if (dataSetList == null || position < 0 || position > getItemCount())
            return null;
        int dataSetPosition = 0;
        for (EFDataSet dataSet : dataSetList) {
            int itemCount = CommodityDataManager.getItemCount(dataSet);
            if (position - dataSetPosition < itemCount) {
                return CommodityDataManager.getItem(dataSet, position - dataSetPosition);
            }
            dataSetPosition += itemCount;
        }
        // Reached only when the position lies past the end of every data set.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // An unknown view type matches no case and returns null.
        switch (viewType) {
            case TYPE_CATEGORY_ITEM:
                View header = mInflater.inflate(R.layout.category_commodity_item_header, parent,
                        false);
                viewHolder = new HeaderViewHolder(header);
                break;
            case TYPE_ITEM:
                View item = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.category_commodity_item, parent, false);
                viewHolder = new ItemViewHolder(item);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case TYPE_CATEGORY_ITEM:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // At offset 0 of a data set, the object from getItem is cast to EFDataSet and its
                // table name becomes the header text.
                EFDataSet category = (EFDataSet) getItem(position);
                headerViewHolder.textView.setText(category.getTableName());
                headerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logs the position captured when this holder was bound.
                        Log.i("--", "点击的位置：" + position);
                    }
                });
                break;
            case TYPE_ITEM:
                final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                final EFRowSet commodity = (EFRowSet) getItem(position);
                // Each column in the host's column model names one slot by its component type. The
                // matching view gets that column's data set ID and column ID, plus the host's data
                // set component, and is then refreshed from the row's data set. Slots with no
                // matching column are not reset here, so a reused holder keeps its earlier binding
                // for them.
                List<DataComponent> columns = this.commodity.getColumnModel().getChildren();
                Column column = null;
                for (int i = 0; i < columns.size(); i++) {
                    column = (Column) columns.get(i);
                    if ("name".equals(column.getComponentType())) {
                        itemViewHolder.name.setDataSetID(column.getDataSetID());
                        itemViewHolder.name.setDataSetColID(column.getDataSetColID());
                        itemViewHolder.name.setDataSetComponent(this.commodity.getDataSetComponent());
                        itemViewHolder.name.dataChanged(commodity.getDataSet());
                    } else if ("price".equals(column.getComponentType())) {
                        itemViewHolder.price.setDataSetID(column.getDataSetID());
                        itemViewHolder.price.setDataSetColID(column.getDataSetColID());
                        itemViewHolder.price.setDataSetComponent(this.commodity.getDataSetComponent());
                        itemViewHolder.price.dataChanged(commodity.getDataSet());
                    } else if("description".equals(column.getComponentType())){
                        itemViewHolder.description.setDataSetID(column.getDataSetID());
                        itemViewHolder.description.setDataSetColID(column.getDataSetColID());
                        itemViewHolder.description.setDataSetComponent(this.commodity.getDataSetComponent());
                        itemViewHolder.description.dataChanged(commodity.getDataSet());
                    }else if ("icon".equals(column.getComponentType())) {
                        itemViewHolder.icon.setDataSetID(column.getDataSetID());
                        itemViewHolder.icon.setDataSetColID(column.getDataSetColID());
                        itemViewHolder.icon.setDataSetComponent(this.commodity.getDataSetComponent());
                        itemViewHolder.icon.dataChanged(commodity.getDataSet());
                    } else if ("actionIcon".equals(column.getComponentType())) {
                        itemViewHolder.shoppingButton.setDataSetID(column.getDataSetID());
                        itemViewHolder.shoppingButton.setDataSetColID(column.getDataSetColID());
                        itemViewHolder.shoppingButton.setDataSetComponent(this.commodity.getDataSetComponent());
                        itemViewHolder.shoppingButton.dataChanged(commodity.getDataSet());
                    }
                }
                itemViewHolder.shoppingButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The badge on the first arc-menu item goes up by one, and the parabola
                        // animation runs from the button to that item; both happen before the cart
                        // model is checked.
                        EFArcMenuSuperScriptItem item = (EFArcMenuSuperScriptItem) CommodityCategoryAdapter_old.this.commodity.getArcMenu().getItem(0);
                        item.superscriptAddNumber(1);
                        //添加动画帧动画
                        FormParabolaAnimation anim = new FormParabolaAnimation();
                        anim.setBackgroundColor(0xFFFF0000);
                        anim.playParabolaAnimation(v,item);

                        ShoppingCarFormModel shoppingCarFormModel =
                                CommodityCategoryAdapter_old.this.commodity.getShoppingCarFormModel();
                        // Without a cart model, a tap only updates the badge and plays the
                        // animation.
                        if (shoppingCarFormModel == null) return;
                        // Cart rows are grouped by the table name of the commodity's own data set.
                        // A missing group is created and registered under that name first.
                        EFDataSet dataSet = shoppingCarFormModel.getFormDataModel()
                                .getDataSet(commodity.getDataSet().getTableName());
                        if (dataSet == null) {
                            dataSet = new EFDataSet();
                            dataSet.setTableName(commodity.getDataSet().getTableName());
                            shoppingCarFormModel.getFormDataModel().setDataSet(dataSet.getTableName(), dataSet);
                        }
                        // The same row object is marked selected and inserted into the cart group.
                        // An UPDATE event then tells the cart model its data changed.
                        commodity.setRowSelected(true);//设置选中
                        dataSet.insertRowSet(commodity);
                        shoppingCarFormModel.dataSetChanged(new DataSetEvent(dataSet, DataSetEvent.UPDATE));

                    }
                });
                itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("--", "点击的位置：" + position);
                    }
                });
                break;
        }
    }

    /**
     * Uses the same walk as getItem, where offset 0 in a data set is the header. A data set's last
     * row fails offset < itemCount - 1, but every later data set then gives a negative offset, so
     * the loop ends at the final return of TYPE_ITEM. Example: 3 rows give a count of 4, and
     * offset 3 moves on to offset -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataSetList == null || position < 0 || position > getItemCount())
            return TYPE_ITEM;
        int dataSetPosition = 0;
        for (EFDataSet dataSet : dataSetList) {
            int itemCount = CommodityDataManager.getItemCount(dataSet);
            int offset = position - dataSetPosition;
            if (offset == 0) {
                return TYPE_CATEGORY_ITEM;
            } else if (offset > 0 && offset < itemCount - 1) {
                return TYPE_ITEM;
            }
            dataSetPosition += itemCount;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Each data set adds one header plus its rows, so a data set with no rows still shows a
        // header.
        int itemCount = 0;
        if (dataSetList != null) {
            for (EFDataSet dataSet : dataSetList) {
                itemCount += CommodityDataManager.getItemCount(dataSet);
            }
        }
        return itemCount;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a row's id changes when rows before it are added or removed.
        return position;
    }

    /**
     * 商品
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The five slots come from category_commodity_item and are bound by component type in
         * onBindViewHolder.
         */
        FormLabel name;
        FormLabel description;
        FormLabel price;
        FormImage icon;
        FormImage shoppingButton;

        public ItemViewHolder(View itemView) {
            super(itemView);
            name = (FormLabel) itemView.findViewById(R.id.co_name);
            description = (FormLabel) itemView.findViewById(R.id.co_description);
            price = (FormLabel) itemView.findViewById(R.id.co_price);
            icon = (FormImage) itemView.findViewById(R.id.co_imageView);
            shoppingButton = (FormImage) itemView.findViewById(R.id.button_shopping);
        }
    }

    /**
     * 分类
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Header text view, set to the data set's table name on bind.
         */
        TextView textView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.co_header_tv);
        }
    }
}
