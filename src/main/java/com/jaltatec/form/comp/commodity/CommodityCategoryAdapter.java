/*
 * Flattens a two-level hierarchy data set into one RecyclerView list: each top-level row holds a
 * child data set, and each group contributes its rows, led by a category header, to the flat
 * positions. getItemCount, getItemViewType and getItem all walk the groups in order, summing the
 * per-group counts from CommodityDataManager to map a flat position to a group and an offset.
 * onBindViewHolder fills item views from the Commodity's column model, and the cart button copies
 * the row into a cart data set named after its category. The hierarchy data set is looked up by
 * the Commodity's dataSetID in the MDModel's data set map, at construction and in reloadData.
 */
package com.jaltatec.form.comp.commodity;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.frame.widget.EFArcMenuSuperScriptItem;
import com.ef.utils.ResStringUtil;
import com.jaltatec.builder.base.data.DataSetEvent;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.builder.base.data.ESPRowSet;
import com.jaltatec.form.base.DataComponent;
import com.jaltatec.form.comp.FormImage;
import com.jaltatec.form.comp.FormLabel;
import com.jaltatec.form.comp.FormParabolaAnimation;
import com.jaltatec.form.model.Column;
import com.jaltatec.form.model.ColumnGroup;
import com.jaltatec.form.model.ColumnModel;
import com.jaltatec.form.model.MDModel;
import com.jaltatec.form.model.ShoppingCarFormModel;
import com.pf.mobileform.R;

import java.util.List;
import java.util.Map;

public class CommodityCategoryAdapter extends RecyclerView.Adapter {
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_CATEGORY_ITEM = 0;
    private LayoutInflater mInflater;
    private Commodity commodity;
    /**
     * Top-level data set whose rows are the categories; while it is null the list is empty.
     */
    private EFDataSet hierarchyDataSet;

    public CommodityCategoryAdapter(Commodity commodity, MDModel mdModel) {
        this.commodity = commodity;
        this.mInflater = LayoutInflater.from(commodity.getContext());
        // Any missing link in the chain of MDModel, data model and data set map leaves
        // hierarchyDataSet null and the list empty.
        if (mdModel == null)
            return;
        if (mdModel.getMdmDataModel() == null)
            return;
        Map dsMap = mdModel.getMdmDataModel().getDataSetMap();
        if (dsMap == null)
            return;
        this.hierarchyDataSet =
                (EFDataSet) dsMap.get(commodity.getDataSetID());
    }

    /**
     * Does the same lookup as the constructor, but a missing link keeps the previous data set and
     * skips notifyDataSetChanged.
     */
    public void reloadData(MDModel mdModel) {
        if (mdModel == null) {
            return;
        }
        if (mdModel.getMdmDataModel() == null)
            return;
        Map dsMap = mdModel.getMdmDataModel().getDataSetMap();
        if (dsMap == null)
            return;
        hierarchyDataSet = (EFDataSet) dsMap.get(commodity.getDataSetID());
        notifyDataSetChanged();
    }

    //设置ITEM的viewtype
    @Override
    public int getItemViewType(int position) {
        if (hierarchyDataSet == null) return TYPE_ITEM;
        if (position < 0 || position > getItemCount()) return TYPE_ITEM;
        List<ESPRowSet> rowSetList = hierarchyDataSet.getRowSetList();
        if (rowSetList == null) return TYPE_ITEM;

        // intHeader is the flat position where the current group starts. Offset 0 is a header and
        // offsets 1 to count - 2 are items. The last offset matches no branch, so the scan moves
        // on and ends at the final TYPE_ITEM. Example with counts 3 and 4: position 0 is a header,
        // 1 an item, 2 runs to the end and is an item, 3 is the second header.
        int intHeader = 0;
        for (ESPRowSet rowSet : rowSetList) {
            // Only the first entry of each row's data set map, in the map's iteration order, is
            // taken as the group's child data set; rows with no map or an empty one are skipped
            // and add no positions.
            Map dataSetMap = ((EFRowSet) rowSet).getDataSetMap();
            if (dataSetMap == null || dataSetMap.size() == 0)
                continue;
            EFDataSet dataSet = (EFDataSet) dataSetMap.get(dataSetMap.keySet().iterator().next());
            int count = CommodityDataManager.getItemCount(dataSet);
            // 每个分组的第一项为分类标题
            if (position - intHeader == 0)
                return TYPE_CATEGORY_ITEM;
            else if (position - intHeader > 0 && position - intHeader < count - 1) {
                return TYPE_ITEM;
            }
            intHeader += count;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Sums CommodityDataManager.getItemCount over the same groups, skipping the same rows, so
        // this total and the walks in getItemViewType and getItem stay aligned.
        if (hierarchyDataSet == null) return 0;
        int count = 0;
        List<ESPRowSet> rowSetList = hierarchyDataSet.getRowSetList();
        if (rowSetList == null) return 0;
        for (ESPRowSet rowSet : rowSetList) {
            Map dataSetMap = ((EFRowSet) rowSet).getDataSetMap();
            if (dataSetMap == null || dataSetMap.size() == 0)
                continue;
            EFDataSet dataSet = (EFDataSet) dataSetMap.get(dataSetMap.keySet().iterator().next());
            count += CommodityDataManager.getItemCount(dataSet);
        }
        return count;
    }

    /**
     * The first group whose end lies past the position supplies the row at offset position -
     * intHeader, and offset 0 is what a header binds. Example with counts 3 and 4: position 5
     * fails the first group (5 is not below 3), then gives offset 2 in the second. Each call scans
     * all groups twice, once inside getItemCount.
     */
    public EFRowSet getItem(int position) {

        if (hierarchyDataSet == null) return null;

        if (position < 0 || position > getItemCount()) return null;

        List<ESPRowSet> rowSetList = hierarchyDataSet.getRowSetList();
        if (rowSetList == null) return null;
        int intHeader = 0;
        for (ESPRowSet rowSet : rowSetList) {
            Map dataSetMap = ((EFRowSet) rowSet).getDataSetMap();
            if (dataSetMap == null || dataSetMap.size() == 0)
                continue;
            EFDataSet dataSet = ((EFDataSet) dataSetMap.get(dataSetMap.keySet().iterator().next()));
            int count = CommodityDataManager.getItemCount(dataSet);
            if (position - intHeader < count) {
                // 取分组内对应的行
                return CommodityDataManager.getItem(dataSet, position - intHeader);
            }
            intHeader += count;
        }
        return null;
    }

    /**
     * The id is just the position, so it follows the slot rather than the row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_commodity_item, parent, false);
                holder = new ItemViewHolder(v);
                break;
            }
            case TYPE_CATEGORY_ITEM: {
                View v = mInflater.inflate(R
                        .layout.category_commodity_item_header, parent, false);
                holder = new HeaderViewHolder(v);
                break;
            }
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Binding needs a column model whose first child is a ColumnGroup with children; otherwise
        // the method returns without touching the holder, which keeps whatever it showed before.
        final ColumnModel columnModel = commodity.getColumnModel(); // 获取所有的列对象(包含了顺序)
        if(columnModel == null) return;
        if(columnModel.getChildren() == null || columnModel.getChildren().size() == 0) return;
        final ColumnGroup columnGroup = (ColumnGroup)commodity.getColumnModel().getChildren().get(0);
        if(columnGroup == null) return;
        if(columnGroup.getChildren() == null || columnGroup.getChildren().size() == 0) return;
        final List<DataComponent> dataComponentList = columnModel.getChildren().get(0).getChildren();
        // A one-element array, so the click listener below can read the row while the array
        // reference itself stays final.
        final EFRowSet[] rowSet = new EFRowSet[1]; // 数据
        switch (holder.getItemViewType()) {
            case TYPE_CATEGORY_ITEM: {
                HeaderViewHolder vh = (HeaderViewHolder) holder;
                rowSet[0] = getItem(position);
                // The header shows the group row's value under the column group's data set column,
                // or an empty string when it has none.
                vh.textView.setText(rowSet[0].getString(columnGroup.getDataSetColID(), ""));

                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("--","点击的位置："+ position);
                    }
                });
                break;
            }
            case TYPE_ITEM: {
                ItemViewHolder vh = (ItemViewHolder) holder;
                rowSet[0] = getItem(position);
                if (rowSet[0] == null) {
                    System.out.println("rowSet==null");
                    return;
                }

                // Each column is matched to a view by its component type; types other than the
                // five listed are ignored, and a view with no matching column keeps its earlier
                // binding.
                for (int i = 0;i<dataComponentList.size(); i++){
                    Column column = (Column)dataComponentList.get(i);
                    if("name".equals(column.getComponentType())) {
                        vh.name.setDataSetID(column.getDataSetID());
                        vh.name.setDataSetColID(column.getDataSetColID());
                        vh.name.setDataSetComponent(commodity.getDataSetComponent());
                        // Each view is handed the row's owning data set, not the row itself.
                        vh.name.dataChanged(rowSet[0].getDataSet());
                    } else if("price".equals(column.getComponentType())) {

                        // INVISIBLE rather than GONE keeps the price area's space in the layout.
                        if (column.isVisible() == true) {
                            vh.priceContainer.setVisibility(View.VISIBLE);
                        }else
                            vh.priceContainer.setVisibility(View.INVISIBLE);


                        vh.price.setDataSetID(column.getDataSetID());
                        vh.price.setDataSetColID(column.getDataSetColID());
                        vh.price.setDataSetComponent(commodity.getDataSetComponent());
                        vh.price.dataChanged(rowSet[0].getDataSet());

                    } else if("description".equals(column.getComponentType())) {
                        vh.description.setDataSetID(column.getDataSetID());
                        vh.description.setDataSetColID(column.getDataSetColID());
                        vh.description.setDataSetComponent(commodity.getDataSetComponent());
                        vh.description.dataChanged(rowSet[0].getDataSet());
                    } else if("icon".equals(column.getComponentType())) {
                        vh.icon.setDataSetID(column.getDataSetID());
                        vh.icon.setDataSetColID(column.getDataSetColID());
                        vh.icon.setDataSetComponent(commodity.getDataSetComponent());
                        vh.icon.setImageName(column.getImageName());
                        vh.icon.setImageUrlPrefix(column.getImageUrlPrefix());
                        vh.icon.setDefaultImageLoadMode(column.getDefaultImageLoadMode());
                        vh.icon.dataChanged(rowSet[0].getDataSet());
                    } else if("actionIcon".equals(column.getComponentType())) {
                        vh.shoppingButton.setDataSetID(column.getDataSetID());
                        vh.shoppingButton.setDataSetColID(column.getDataSetColID());
                        vh.shoppingButton.setDataSetComponent(commodity.getDataSetComponent());
                        vh.shoppingButton.setImageName(column.getImageName());
                        vh.shoppingButton.setImageUrlPrefix(column.getImageUrlPrefix());
                        vh.shoppingButton.setDefaultImageLoadMode(column.getDefaultImageLoadMode());
                        vh.shoppingButton.dataChanged(rowSet[0].getDataSet());

                    }
                }
                ((ItemViewHolder) holder).shoppingButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ShoppingCarFormModel shoppingCarFormModel = commodity.getShoppingCarFormModel();
                        if (shoppingCarFormModel == null) {
                            return;
                        }
                        if (commodity.getColumnModel() == null || commodity.getColumnModel().getChildren() == null) {
                            return ;
                        }
                        // The cart data set is named by the category: the parent row of this
                        // item's data set, read under the column group's data set column.
                        EFRowSet rowSet1 = rowSet[0].getDataSet().getParentRowSet();
                        if (rowSet1 == null) {
                            return;
                        }
                        String parentDataSetName = rowSet1.getString(columnGroup.getDataSetColID(), "");
                        EFDataSet selectedDataSet = shoppingCarFormModel.getFormDataModel().getDataSet(parentDataSetName);
                        // The first item added from a category creates and registers an empty data
                        // set with that table name in the cart's form data model.
                        if (selectedDataSet == null) {
                            /* 创建一个空的DataSet */
                            selectedDataSet = new EFDataSet();
                            selectedDataSet.setTableName(parentDataSetName);
                            /* 添加到DataModel */
                            shoppingCarFormModel.getFormDataModel().setDataSet(parentDataSetName, selectedDataSet);

                        } else {
                            List<ESPRowSet> rowSets = selectedDataSet.getRowSetList();
                            if (rowSets != null)
                                for (ESPRowSet aRowSet : rowSets) {
                                    // Duplicates are found by reference equality of data maps, so
                                    // only a cart row sharing this row's data map counts as
                                    // already added; a match shows a toast and stops.
                                    if (rowSet[0].getDataMap() == ((EFRowSet) aRowSet).getDataMap()) {
                                        Toast.makeText(commodity.getContext(), ResStringUtil.getString(com.ef.thirdpartycomps.R.string.mail_good_join_car), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                        }


                        // 转行数据
                        EFRowSet shoppingRowSet = transformRowSet(rowSet[0],dataComponentList);



                        // transformRowSet has already filled the source row's component-type keys
                        // in place; the new row takes that row's data map and is marked selected
                        // before it joins the cart data set.
                        EFRowSet newRowSet = new EFRowSet();
                        newRowSet.setRowSelected(true);
                        newRowSet.setDataMap(shoppingRowSet.getDataMap());

                        selectedDataSet.addRowSet(newRowSet);

                        // An UPDATE event on the cart data set lets the cart model react to the
                        // new row.
                        shoppingCarFormModel.dataSetChanged(new DataSetEvent(selectedDataSet, DataSetEvent.UPDATE));

                        // Item 0 of the arc menu is taken as the badge that counts cart additions,
                        // and it goes up by one for each new row.
                        EFArcMenuSuperScriptItem superScriptItem = (EFArcMenuSuperScriptItem) commodity.getArcMenu().getItem(0);
                        if (superScriptItem == null) return;
                        superScriptItem.superscriptAddNumber(1);


                        //采用动画
                        FormParabolaAnimation animation = new FormParabolaAnimation();
                        animation.setBackgroundColor(Color.RED);

                        // The animation runs from the tapped button to the badge.
                        animation.playParabolaAnimation(view, superScriptItem);


                    }
                });



                ((ItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("--","点击的位置："+ position);
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    /**
     * For each column whose component-type key has no value yet, copies in the value stored under
     * its dataSetColID, and returns the same row. Example: on a row with no price value, a column
     * of type price mapped to column C sets price to that row's C value, while an existing price
     * is left alone. The row passed in is changed, not a copy.
     */
    private EFRowSet transformRowSet(EFRowSet rowSet,List<DataComponent> dataComponentList){
        for (int i = 0; i < dataComponentList.size(); i++) {
            Column column = (Column) dataComponentList.get(i);
            Object aObject = rowSet.getObject(column.getComponentType(),null);
            if(aObject == null){
                rowSet.putObject(column.getComponentType(),rowSet.getObject(column.getDataSetColID(),null));
            }
        }
        return rowSet;
    }

    /**
     * 内部类 处理item
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * View references are found once for each inflated item layout, then rebound for each
         * position.
         */
        FormLabel name;
        FormLabel description;
        FormLabel price;
        LinearLayout priceContainer;
        FormImage icon;
        FormImage shoppingButton;

        public ItemViewHolder(View itemView) {
            super(itemView);
            name = (FormLabel) itemView.findViewById(R.id.co_name);
            description = (FormLabel) itemView.findViewById(R.id.co_description);
            price = (FormLabel) itemView.findViewById(R.id.co_price);
            priceContainer = (LinearLayout)itemView.findViewById(R.id.price_container);
            icon = (FormImage) itemView.findViewById(R.id.co_imageView);
            shoppingButton = (FormImage) itemView.findViewById(R.id.button_shopping);

        }
    }

    /**
     * 内部类 处理header
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shows the category title bound from the group's first row.
         */
        TextView textView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.co_header_tv);
        }
    }
}
