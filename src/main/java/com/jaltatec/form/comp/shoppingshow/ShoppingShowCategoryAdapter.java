/*
 * Shows one form data set as a flat RecyclerView list in which each set opens with a category
 * header row followed by its item rows. reloadData pulls the set named by the ShoppingShow's data
 * set ID from the first row of the bill data set. getItemCount, getItem and getItemViewType then
 * all walk dataSetList in the same order, giving each set CommodityDataManager.getItemCount
 * positions. Binding wires each row's form widgets to the ShoppingShow's column model. When the
 * delete button is enabled, an ItemSlideHelper uses this adapter as its swipe callback, and
 * deleting rows or clearing the list also updates the count badge on the first arc menu item.
 */
package com.jaltatec.form.comp.shoppingshow;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.frame.widget.EFArcMenuSuperScriptItem;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.form.base.DataComponent;
import com.jaltatec.form.comp.FormCheckBox;
import com.jaltatec.form.comp.FormImage;
import com.jaltatec.form.comp.FormLabel;
import com.jaltatec.form.comp.FormSpinner;
import com.jaltatec.form.comp.FormTextInput;
import com.jaltatec.form.comp.shoppingcar.ItemSlideHelper;
import com.jaltatec.form.comp.commodity.CommodityDataManager;
import com.jaltatec.form.model.Column;
import com.jaltatec.form.model.JSONFormModel;
import com.pf.mobileform.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both view types share one position arithmetic, so a set's first position is its header row and
 * the rows after it are items.
 */
public class ShoppingShowCategoryAdapter extends RecyclerView.Adapter implements ItemSlideHelper.Callback {

    private LayoutInflater mInflater;
    /**
     * View types returned by getItemViewType; the header type is chosen only at offset 0 within a
     * data set.
     */
    private static final int TYPE_CATEGORY_ITEM = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Source of the data set component, column model, display flags and arc menu. Flags are read
     * on every bind rather than cached, so a change shows after the next rebind.
     */
    private ShoppingShow shoppingShow;
    // 数据列表
    private List<EFDataSet> dataSetList;
    /**
     * Assigned in onAttachedToRecyclerView and used by the ItemSlideHelper callbacks; it is null
     * until the adapter is attached.
     */
    private RecyclerView mRecyclerView;

    /**
     * Loads data at once, so the ShoppingShow must already expose its data set component and ID
     * when the adapter is built.
     */
    public ShoppingShowCategoryAdapter(ShoppingShow shoppingShow) {
        this.shoppingShow = shoppingShow;
        this.mInflater = LayoutInflater.from(shoppingShow.getContext());
        dataSetList = new ArrayList<>();
        reloadData();
    }

    /**
     * Rebuilds dataSetList from the form model, and the list holds at most one set. If the model,
     * its form data model or its bill data set is missing, the method returns before clearing, so
     * the previous list and display stay as they were. A null map or a missing key leaves the list
     * empty but still notifies.
     */
    public void reloadData() {
        JSONFormModel dataComponent = (JSONFormModel) shoppingShow.getDataSetComponent();
        if (dataComponent == null
                || dataComponent.getFormDataModel() == null
                || dataComponent.getFormDataModel().getBillDataSet() == null) {
            return;
        }
        dataSetList.clear();
        // Only the first row of the bill data set is read; the set shown is the entry of its data
        // set map keyed by the ShoppingShow's data set ID.
        Map dataSetMap = ((EFRowSet) dataComponent.getFormDataModel().getBillDataSet().getRowSetList().get(0)).getDataSetMap();
        if (dataSetMap == null) {
            notifyDataSetChanged();
            return;
        }
        EFDataSet eFDataSet = (EFDataSet) dataSetMap.get(shoppingShow.getDataSetID());
        if (eFDataSet != null) {
            dataSetList.add(eFDataSet);
        }
        notifyDataSetChanged();
    }

    /**
     * Maps a flat adapter position onto the data sets in list order. Each set takes
     * CommodityDataManager.getItemCount(dataSet) positions. With sizes 3 and 5, position 4 gives
     * index 1 in the second set. A position at or past the last row falls through the loop and
     * returns null.
     */
    public Object getItem(int position) {
        if (dataSetList == null || position < 0 || position > getItemCount()) {
            return null;
        }
        int beforeStartPosition = 0;
        for (EFDataSet dataSet : dataSetList) {
            int size = CommodityDataManager.getItemCount(dataSet);
            int index = position - beforeStartPosition;
            if (index < size) {

                return CommodityDataManager.getItem(dataSet, index);
            } else {
                beforeStartPosition += size;
            }
        }
        return null;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_CATEGORY_ITEM:
                View mView = mInflater.inflate(R.layout.category_recyclerview_item_header, parent, false);
                // The header is shrunk to zero size instead of being left out, so it still takes
                // the first position of its set and the offset math in getItem and getItemViewType
                // stays the same.
                if (!shoppingShow.isShowHeaderItem()) {
                    //隐藏分类项
                    ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
                    layoutParams.height = 0;
                    layoutParams.width = 0;
                    mView.setLayoutParams(layoutParams);

                }
                holder = new HeaderViewHolder(mView);
                break;
            case TYPE_ITEM:
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_recyclerview_item, parent, false);
                holder = new ItemViewHolder(inflate);
                break;

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The casts below rely on CommodityDataManager.getItem returning the EFDataSet itself at a
        // set's offset 0 and an EFRowSet at later offsets.
        switch (holder.getItemViewType()) {
            case TYPE_CATEGORY_ITEM:
                final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                final EFDataSet dataSet = (EFDataSet) getItem(position);

                headerViewHolder.textView.setText(dataSet.getTableName());
                headerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logs the position captured at bind time, which can be stale after rows
                        // are removed without a full rebind.
                        Log.i("--", "点击的位置：" + position);
                    }
                });

                if (shoppingShow.isShowCheckBox()) {
                    headerViewHolder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    headerViewHolder.checkBox.setVisibility(View.GONE);
                }
                // The header's checked state comes from CommodityDataManager on every bind, so it
                // is refreshed whenever the list rebinds.
                headerViewHolder.checkBox.setChecked(CommodityDataManager.isDataSetChecked(dataSet));
                headerViewHolder.checkBox.setDataSetID(shoppingShow.getDataSetID());
                headerViewHolder.checkBox.setDataSetComponent(shoppingShow.getDataSetComponent());
                headerViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Writes the header's new state back to the data set, then rebinds every
                        // row so the item check boxes are bound again against the updated data.
                        CommodityDataManager.setDataSetChecked(dataSet, headerViewHolder.checkBox.isChecked());
                        notifyDataSetChanged();

                    }
                });
                break;
            case TYPE_ITEM:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                final EFRowSet item = (EFRowSet) getItem(position);
                // Resets any horizontal scroll left on a recycled row view, so a row that was
                // scrolled sideways starts closed.
                itemViewHolder.itemView.scrollTo(0, 0);
                // Each column picks one widget by its component type, and columns with other types
                // are ignored. A widget that no column names keeps whatever an earlier bind set on
                // this recycled holder.
                List<DataComponent> datalist = shoppingShow.getColumnModel().getChildren();
                for (int i = 0; i < datalist.size(); i++) {
                    Column column = (Column) datalist.get(i);
                    if ("name".equals(column.getComponentType())) {
                        itemViewHolder.name.setDataSetID(column.getDataSetID());
                        itemViewHolder.name.setDataSetColID(column.getDataSetColID());
                        itemViewHolder.name.setDataSetComponent(shoppingShow.getDataSetComponent());
                        // Each widget is first pointed at its data set, column and component;
                        // dataChanged with the row's own data set then refreshes the value it
                        // shows.
                        itemViewHolder.name.dataChanged(item.getDataSet());
                    } else if ("description".equals(column.getComponentType())) {
                        itemViewHolder.description.setDataSetID(column.getDataSetID());
                        itemViewHolder.description.setDataSetColID(column.getDataSetColID());
                        itemViewHolder.description.setVisibility(column.isVisible() ? View.VISIBLE : View.GONE);
                        itemViewHolder.description.setDataSetComponent(shoppingShow.getDataSetComponent());
                        itemViewHolder.description.dataChanged(item.getDataSet());
                    } else if ("unit".equals(column.getComponentType())) {
                        itemViewHolder.unit.setDataSetID(column.getDataSetID());
                        itemViewHolder.unit.setDataSetColID(column.getDataSetColID());
                        itemViewHolder.unit.setDataSetComponent(shoppingShow.getDataSetComponent());
                        itemViewHolder.unit.setEditMask("吨:吨;升:升;千克:千克;");
                        // creationComplete runs again here, after the mask is set, on every bind,
                        // in addition to the call in the holder constructor.
                        itemViewHolder.unit.creationComplete();
                        itemViewHolder.unit.setEditable(column.isEditable());
                        itemViewHolder.unit.dataChanged(item.getDataSet());
                    } else if ("icon".equals(column.getComponentType())) {
                        itemViewHolder.icon.setDataSetID(column.getDataSetID());
                        itemViewHolder.icon.setDataSetColID(column.getDataSetColID());
                        itemViewHolder.icon.setDefaultImageLoadMode(column.getDefaultImageLoadMode());
                        itemViewHolder.icon.setImageUrlPrefix(column.getImageUrlPrefix());
                        itemViewHolder.icon.setDataSetComponent(shoppingShow.getDataSetComponent());
                        itemViewHolder.icon.dataChanged(item.getDataSet());
                    } else if ("price".equals(column.getComponentType())) {
                        // The whole price container follows the column's visibility, not just the
                        // input.
                        if (column.isVisible()) {
                            itemViewHolder.priceContainer.setVisibility(View.VISIBLE);
                        } else {
                            itemViewHolder.priceContainer.setVisibility(View.GONE);
                        }
                        itemViewHolder.price.setOriginalText(column.getHeaderText());
                        itemViewHolder.price.setTextType("number");
                        itemViewHolder.price.setDegree(column.getDegree());
                        itemViewHolder.price.setDataSetID(column.getDataSetID());
                        itemViewHolder.price.setDataSetColID(column.getDataSetColID());
                        itemViewHolder.price.setDataSetComponent(shoppingShow.getDataSetComponent());
                        itemViewHolder.price.dataChanged(item.getDataSet());
                        itemViewHolder.price.setEditable(column.isEditable());
                    } else if ("count".equals(column.getComponentType())) {
                        itemViewHolder.count.setOriginalText(column.getHeaderText());
                        itemViewHolder.count.setTextType("number");
                        itemViewHolder.count.setDegree(column.getDegree());
                        itemViewHolder.count.setDataSetID(column.getDataSetID());
                        itemViewHolder.count.setDataSetColID(column.getDataSetColID());
                        itemViewHolder.count.setDataSetComponent(shoppingShow.getDataSetComponent());
                        itemViewHolder.count.dataChanged(item.getDataSet());
                        itemViewHolder.count.setEditable(column.isEditable());

                    } else if ("checkBox".equals(column.getComponentType())) {
                        if (shoppingShow.isShowCheckBox()) {
                            itemViewHolder.checkBox.setVisibility(View.VISIBLE);
                        } else {
                            itemViewHolder.checkBox.setVisibility(View.GONE);
                        }
                        itemViewHolder.checkBox.setDataSetID(column.getDataSetID());
                        itemViewHolder.checkBox.setDataSetColID(column.getDataSetColID());
                        itemViewHolder.checkBox.setDataSetComponent(shoppingShow.getDataSetComponent());
                        itemViewHolder.checkBox.dataChanged(item.getDataSet());
                        // Rebinding all rows lets the header check box re-read isDataSetChecked
                        // after a single row changes.
                        itemViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                notifyDataSetChanged();//选中后刷新
                            }
                        });
                    }
                }
                // The position is read at click time through getAdapterPosition, not from the
                // bind-time position, because earlier deletions shift rows. If the holder has left
                // the adapter, that position is -1, getItem returns null and the click does
                // nothing.
                itemViewHolder.deleteTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        Object item = getItem(adapterPosition);
                        if (item instanceof EFRowSet) {
                            EFRowSet rowSet = (EFRowSet) item;
                            EFDataSet dataSet = rowSet.getDataSet();
                            if (dataSet == null) return;
                            // removeRowSet returns the removed row; the single-row removal is
                            // animated only when it returns one.
                            EFRowSet eFRowSet = (EFRowSet) dataSet.removeRowSet(rowSet);
                            if (eFRowSet != null) {
                                notifyItemRemoved(adapterPosition);
                            }
                            // Once a set has no rows left, its own position is found with
                            // CommodityDataManager.getPosition and removed too. The set then
                            // leaves dataSetList so later counts skip it.
                            if (dataSet.getRowSetArray() == null || dataSet.getRowSetArray().size() == 0) {
                                int position = CommodityDataManager.getPosition(dataSetList, dataSet);
                                notifyItemRemoved(position);
                                dataSetList.remove(dataSet);
                            }
                            //标题角标-1
                            ((EFArcMenuSuperScriptItem) shoppingShow.getArcMenu().getItem(0)).superscriptAddNumber(-1);
                        }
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
     * Uses the same per-set offsets as getItem: offset 0 is the header and offsets 1 to size-2 are
     * items. The last row of a set matches neither test, so it advances past the set, and later
     * sets give a negative offset. It therefore ends at the final TYPE_ITEM return. With one set
     * of size 3, positions 0, 1 and 2 give header, item (1 < 2) and item through that
     * fall-through.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataSetList == null || position < 0 || position > getItemCount()) {
            return TYPE_ITEM;
        }
        int beforeStartPosition = 0;
        for (EFDataSet dataSet : dataSetList) {
            int size = CommodityDataManager.getItemCount(dataSet);
            int index = position - beforeStartPosition;
            if (index == 0) {
                return TYPE_CATEGORY_ITEM;
            } else if (index > 0 && index < size - 1) {
                return TYPE_ITEM;
            } else {
                beforeStartPosition += size;
            }
        }
        return TYPE_ITEM;
    }


    @Override
    public int getItemCount() {
        int totalItemCount = 0;
        if (dataSetList != null) {
            for (EFDataSet dataSet : dataSetList) {
                totalItemCount += CommodityDataManager.getItemCount(dataSet);
            }
        }
        return totalItemCount;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // mRecyclerView is set here and only then is the slide helper registered, so the callback
        // methods below see a non-null view when that helper calls them. Without the delete
        // button, no swipe handling is installed.
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        if (shoppingShow.isShowDeleteButton()) {
            mRecyclerView.addOnItemTouchListener(new ItemSlideHelper(
                    mRecyclerView.getContext(), this));
        }
    }

    /**
     * creationComplete runs once when the holder is created; binding only sets the text and
     * reconfigures the check box.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        FormCheckBox checkBox;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.header_checkBox);
            checkBox.creationComplete();
            textView = itemView.findViewById(R.id.header_tv);

        }
    }

    /**
     * Holds the widgets of one item row. The form widgets get creationComplete here, before any
     * bind configures them.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        FormCheckBox checkBox;
        FormLabel name;
        FormLabel description;
        FormTextInput count;
        FormTextInput price;
        LinearLayout priceContainer;

        FormSpinner unit;
        FormImage icon;
        TextView deleteTextView;
        LinearLayout itemContainer;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkBox);
            checkBox.creationComplete();
            name = itemView.findViewById(R.id.name);
            name.creationComplete();
            description = itemView.findViewById(R.id.description);
            description.creationComplete();
            count = itemView.findViewById(R.id.count);
            count.creationComplete();
            price = itemView.findViewById(R.id.price);
            price.creationComplete();
            priceContainer = itemView.findViewById(R.id.price_container);
            price.creationComplete();
            unit = itemView.findViewById(R.id.unit);
            unit.creationComplete();
            icon = itemView.findViewById(R.id.imageView);
            icon.creationComplete();
            deleteTextView = itemView.findViewById(R.id.tv_delete);
            itemContainer = itemView.findViewById(R.id.item_container);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes when rows before it are removed.
        return position;
    }

    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {
        View swipeView = holder.itemView.findViewById(R.id.swipe_container);
        if (swipeView != null) {
            return swipeView.getLayoutParams().width;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        // Both lookups go to the attached RecyclerView, letting the slide helper find the row
        // under a touch point and then its holder.
        return mRecyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findTargetView(float x, float y) {
        return mRecyclerView.findChildViewUnder(x, y);
    }

    /**
     * Empties the displayed list, gives the shopping car form model's form data model a new empty
     * data set map, and then clears the badge on the first arc menu item.
     */
    public void clearShoppingCar() {
        if (dataSetList == null) {
            return;
        }
        dataSetList.clear();
        notifyDataSetChanged();
        shoppingShow.getShoppingCarFormModel().getFormDataModel().setDataSetMap(new HashMap<>());
        //清空角标
        ((EFArcMenuSuperScriptItem) shoppingShow.getArcMenu().getItem(0)).clearSuperscriptNumber();
    }
}
