/*
 * Shows one editable row per StubObject. The label is the StubObject's caption, and the EditText
 * holds the FInvoiceBean property whose name the StubObject gives under "dataSetColID". Every row
 * reads from and writes into the same bean instance passed to the constructor, so edits land in
 * that bean as the user types, and the caller sees them without a separate save step. Each bind
 * pairs the row's EditText with one TextWatcher, kept in the view's tag so the next bind can swap
 * it out.
 */
package com.landalin.invoiceocrlib.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.xml.StubObject;
import com.landalin.invoiceocrlib.R;
import com.landalin.invoiceocrlib.bean.FInvoiceBean;
import com.landalin.invoiceocrlib.utils.PropertyUtils;

import java.util.List;

public class FInvoiceItemAdapter extends RecyclerView.Adapter<FInvoiceItemAdapter.FViewHolder> {

    /**
     * One entry per row; getItemCount reads its size, so the list must not be null.
     */
    private List<StubObject> stubObjectList;
    private Context context;
    private FInvoiceBean fInvoiceBean;

    public FInvoiceItemAdapter(Context context,FInvoiceBean fInvoiceBean,List<StubObject> stubObjectList) {
        this.context = context;
        this.fInvoiceBean = fInvoiceBean;
        this.stubObjectList = stubObjectList;
    }

    @Override
    public FViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_f_activity_invocie_info, parent, false);
        return new FViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FViewHolder holder, final int position) {
        holder.setIsRecyclable(false);//禁止复用

        // Drop the watcher from an earlier bind before the setText below, or the old watcher would
        // write this row's text into another row's property.
        if (holder.tvValue.getTag() != null && holder.tvValue.getTag() instanceof TextWatcher) {
            holder.tvValue.removeTextChangedListener((TextWatcher) holder.tvValue.getTag());
        }
        holder.tvName.setText(stubObjectList.get(position).getCaption());
        final StubObject stubObject = stubObjectList.get(position);
        final String propertyName = stubObject.getString("dataSetColID", "");
        String value = "";
        try {
            value = (String) PropertyUtils.getProperty(fInvoiceBean, propertyName);
            // A stored null and the literal text "null" both show as an empty field.
            if(value == null || "null".equals(value)){
                value = "";
            }
            holder.tvValue.setText(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Writes the whole current text on every change; clearing the field stores an
                    // empty string, not null.
                    PropertyUtils.setProperty(fInvoiceBean,propertyName,"String",editable.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Added only after the setText above, so showing the stored value does not write it back
        // into the bean.
        holder.tvValue.addTextChangedListener(textWatcher);
        holder.tvValue.setTag(textWatcher);
    }

    @Override
    public int getItemCount() {
        return stubObjectList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class FViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        EditText tvValue;

        public FViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvValue = (EditText) view.findViewById(R.id.tv_value);
        }
    }

}
