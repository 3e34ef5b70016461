/*
 * Flattens a FormDescriptor into one RecyclerView list of section headers, rows and optional
 * separator rows between sections. getItemCount rebuilds that list on each call, and
 * onBindViewHolder and getItem index into the most recent build. Cell views come from
 * CellViewFactory and are cached by descriptor tag. A form item therefore keeps the same view
 * across binds, and the view is moved from one holder container into another as needed. Row
 * visibility follows the row's column flag.
 */
package com.landalin.tpformlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.landalin.tpformlib.CellViewFactory;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.descriptor.FormDescriptor;
import com.landalin.tpformlib.descriptor.FormItemDescriptor;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import com.landalin.tpformlib.descriptor.SectionDescriptor;

import java.util.ArrayList;
import java.util.HashMap;

public class FormRecyclerViewAdapter extends RecyclerView.Adapter<FormRecyclerViewAdapter.ViewHolder> {

    private FormDescriptor mFormDescriptor;
    /**
     * The flattened item list; it is null until getItemCount has run once and is replaced
     * wholesale on every call.
     */
    private ArrayList<FormItemDescriptor> mItems;
    private Context mContext;
    private Boolean mEnableSectionSeperator;
    /**
     * Maps a descriptor tag to its built cell view, so a field's view and whatever it holds
     * survive rebinding. Two items with the same tag would share one view, and the later bind
     * would take it away from the earlier container.
     */
    private final HashMap<String, View> viewMap = new HashMap<>();
    private RecyclerView recyclerView;

    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mView;

        public ViewHolder(LinearLayout itemView) {
            super(itemView);
            mView = itemView;
        }
    }

    /**
     * The adapter is built only through this factory, which turns section separators on by
     * default.
     */
    public static FormRecyclerViewAdapter newInstance(FormDescriptor fd, Context c, RecyclerView r) {
        FormRecyclerViewAdapter formRecyclerViewAdapter = new FormRecyclerViewAdapter();
        formRecyclerViewAdapter.mFormDescriptor = fd;
        formRecyclerViewAdapter.mContext = c;
        formRecyclerViewAdapter.setEnableSectionSeparator(true);
        formRecyclerViewAdapter.recyclerView = r;
        return formRecyclerViewAdapter;
    }

    public void setEnableSectionSeparator(Boolean enableSectionSeparator) {
        this.mEnableSectionSeperator = enableSectionSeparator;
    }

    public Boolean getEnableSectionSeparator() {
        return this.mEnableSectionSeperator;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public FormRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                 int viewType) {
        // create a new view
        LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.form_item_recycleriew_container, parent, false);
        ViewHolder vh = new ViewHolder(v);
        // Holders are not recycled, because their content is a cached view that is reattached on
        // each bind instead of being rebuilt.
        vh.setIsRecyclable(false);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The container is emptied first so that it holds exactly one cell view after this bind.
        holder.mView.removeAllViews();
        View v;
        if (viewMap.containsKey(mItems.get(position).getTag())) {
            v = viewMap.get(mItems.get(position).getTag());
        } else {
            v = CellViewFactory.getInstance().createViewForFormItemDescriptor(mContext, mItems.get(position));
            viewMap.put(mItems.get(position).getTag(), v);
        }

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (v == null) {
            return;
        }
        // A cached view may still sit in another holder's container, and Android throws on addView
        // for a child that already has a parent, so it is detached first. The cast relies on its
        // parent always being one of these LinearLayout containers.
        LinearLayout vParent = (LinearLayout) v.getParent();
        if (vParent != null) {
            vParent.removeAllViews();
        }
        FormItemDescriptor formObj = mItems.get(position);
        // Rows with a column take its visible flag, so a hidden column collapses its row with
        // GONE; every other item is forced visible, undoing any earlier hiding of the reused view.
        if (formObj != null && formObj instanceof RowDescriptor) {
            if (((RowDescriptor) formObj).getColumn() != null) {
                v.setVisibility(((RowDescriptor) formObj).getColumn().isVisible() ?
                        View.VISIBLE : View.GONE);
            } else {
                v.setVisibility(View.VISIBLE);
            }
        } else {
            v.setVisibility(View.VISIBLE);
        }
        holder.mView.addView(v, llp);
        // The position is captured when the view is bound, not read when it is clicked.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.mView, position);
                }
            }
        });
    }

    public FormItemDescriptor getItem(int position) {
        return mItems.get(position);
    }


    @Override
    public int getItemCount() {
        // i is the 1-based number of the section being added. With three sections and separators
        // on, separators follow sections 1 and 2 only (1 < 3 and 2 < 3), with tags
        // "sectionSeperator1" and "sectionSeperator2". A titled section adds its own descriptor as
        // a header before its rows.
        int i = 1;
        this.mItems = new ArrayList<>();

        for (SectionDescriptor sectionDescriptor : mFormDescriptor.getSections()) {

            if (sectionDescriptor.hasTitle()) {
                this.mItems.add(sectionDescriptor);
            }

            this.mItems.addAll(sectionDescriptor.getRows());

            if (getEnableSectionSeparator() && i < this.mFormDescriptor.getSections().size()) {
                // Before each separator, the item just added is flagged as the last row of its
                // section, but only when it is a RowDescriptor.
                FormItemDescriptor lastFormItemDescriptor = this.mItems.isEmpty() ? null : this.mItems.get(this.mItems.size() - 1);
                if (lastFormItemDescriptor instanceof RowDescriptor) {
                    ((RowDescriptor) lastFormItemDescriptor).setLastRowInSection(true);
                }
                this.mItems.add(RowDescriptor.newInstance("sectionSeperator" + i, "sectionSeperator"));
            }
            i++;
        }
        return this.mItems.size();
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


}
