package com.jaltatec.form.comp.shoppingcar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.frame.arcmenu.ArcMenu;
import com.ef.frame.widget.EFArcMenuSuperScriptItem;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.form.base.DataComponent;
import com.jaltatec.form.comp.FormCheckBox;
import com.jaltatec.form.comp.FormLabel;
import com.jaltatec.form.comp.FormTextInput;
import com.jaltatec.form.comp.commodity.CommodityDataManager;
import com.jaltatec.form.model.Column;
import com.jaltatec.form.model.ShoppingCarFormModel;
import com.pf.mobileform.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The cart's list: for each goods category data set of the cart model, a header row (the
 * category) and then its goods, whose name, description, price and count come from the row's
 * columns as the cart's column model names them. A row can be swiped open and deleted.
 */
public class ShoppingCarCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ItemSlideHelper.Callback {

    private static final int TYPE_CATEGORY_ITEM = 0;
    private static final int TYPE_ITEM = 1;
    private final ShoppingCar shoppingCar;
    private final List<EFDataSet> dataSetList = new ArrayList<>();
    private RecyclerView recyclerView;

    public ShoppingCarCategoryAdapter(ShoppingCar shoppingCar, ShoppingCarFormModel model) {
        this.shoppingCar = shoppingCar;
        reloadData(model);
    }

    /** Takes the cart model's category data sets that hold goods. */
    public void reloadData(ShoppingCarFormModel model) {
        dataSetList.clear();
        if (model != null && model.getFormDataModel().getDataSetMap() != null) {
            for (EFDataSet dataSet : model.getFormDataModel().getDataSetMap().values()) {
                if (dataSet.getRowSetArray() != null && dataSet.getRowSetArray().size() > 0) {
                    dataSetList.add(dataSet);
                }
            }
        }
        notifyDataSetChanged();
    }

    /** Empties the cart: its list, the model's data sets and the badge. */
    public void clearShoppingCar() {
        dataSetList.clear();
        notifyDataSetChanged();
        ShoppingCarFormModel model = shoppingCar.getShoppingCarFormModel();
        if (model != null) {
            model.getFormDataModel().setDataSetMap(new HashMap<>());
        }
        EFArcMenuSuperScriptItem badge = badge();
        if (badge != null) {
            badge.clearSuperscriptNumber();
        }
    }

    private EFArcMenuSuperScriptItem badge() {
        ArcMenu menu = shoppingCar.getArcMenu();
        return menu == null ? null : (EFArcMenuSuperScriptItem) menu.getItem(0);
    }

    /** The category data set at a header position, or the goods row at any other. */
    public Object getItem(int position) {
        int start = 0;
        for (EFDataSet dataSet : dataSetList) {
            int size = CommodityDataManager.getItemCount(dataSet);
            if (position - start < size) {
                return position == start ? dataSet : CommodityDataManager.getItem(dataSet, position - start);
            }
            start += size;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof EFDataSet ? TYPE_CATEGORY_ITEM : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (EFDataSet dataSet : dataSetList) {
            count += CommodityDataManager.getItemCount(dataSet);
        }
        return count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_CATEGORY_ITEM) {
            View view = inflater.inflate(R.layout.category_recyclerview_item_header, parent, false);
            if (!shoppingCar.isShowHeaderItem()) {
                view.getLayoutParams().height = 0;
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.category_recyclerview_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        Object item = getItem(position);
        if (item instanceof EFDataSet) {
            final EFDataSet dataSet = (EFDataSet) item;
            ((TextView) view.findViewById(R.id.header_tv)).setText(dataSet.getTableName());
            final FormCheckBox checkBox = view.findViewById(R.id.header_checkBox);
            checkBox.setVisibility(shoppingCar.isShowCheckBox() ? View.VISIBLE : View.GONE);
            checkBox.setChecked(CommodityDataManager.isDataSetChecked(dataSet));
            checkBox.setOnClickListener(v -> {
                CommodityDataManager.setDataSetChecked(dataSet, checkBox.isChecked());
                notifyDataSetChanged();
            });
            return;
        }
        final EFRowSet rowSet = (EFRowSet) item;
        view.scrollTo(0, 0);
        final FormCheckBox rowCheckBox = view.findViewById(R.id.checkBox);
        rowCheckBox.setVisibility(shoppingCar.isShowCheckBox() ? View.VISIBLE : View.GONE);
        rowCheckBox.setChecked(rowSet.isRowSelected());
        rowCheckBox.setOnClickListener(v -> {
            rowSet.setRowSelected(rowCheckBox.isChecked());
            notifyDataSetChanged();
        });
        for (DataComponent component : shoppingCar.getColumnModel().getChildren()) {
            Column column = (Column) component;
            View field = view.findViewWithTag(column.getComponentType());
            if (field instanceof FormLabel) {
                ((FormLabel) field).setDataSetColID(column.getDataSetColID());
                ((FormLabel) field).dataChanged(rowSet.getDataSet());
            } else if (field instanceof FormTextInput) {
                ((FormTextInput) field).setDataSetColID(column.getDataSetColID());
                ((FormTextInput) field).dataChanged(rowSet.getDataSet());
            }
        }
        view.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            Object clicked = getItem(holder.getAdapterPosition());
            if (!(clicked instanceof EFRowSet)) {
                return;
            }
            EFDataSet dataSet = ((EFRowSet) clicked).getDataSet();
            dataSet.removeRowSet((EFRowSet) clicked);
            if (dataSet.getRowSetArray() == null || dataSet.getRowSetArray().isEmpty()) {
                dataSetList.remove(dataSet);
            }
            notifyDataSetChanged();
            EFArcMenuSuperScriptItem badge = badge();
            if (badge != null) {
                badge.superscriptAddNumber(-1);
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        if (shoppingCar.isShowDeleteButton()) {
            recyclerView.addOnItemTouchListener(new ItemSlideHelper(recyclerView.getContext(), this));
        }
    }

    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {
        View swipe = holder.itemView.findViewById(R.id.swipe_container);
        return swipe == null ? 0 : swipe.getLayoutParams().width;
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        return recyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findTargetView(float x, float y) {
        return recyclerView.findChildViewUnder(x, y);
    }
}
