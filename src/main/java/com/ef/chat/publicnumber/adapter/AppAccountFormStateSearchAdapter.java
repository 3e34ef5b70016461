package com.ef.chat.publicnumber.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.R;

import java.util.List;

/**
 * The status rows of a form-number search: each row its description and time; the current state
 * (selection state 1) is marked and stands out, older states are grey.
 */
public class AppAccountFormStateSearchAdapter extends RecyclerView.Adapter<AppAccountFormStateSearchAdapter.ViewHolder> {

    private final Context context;
    private final List<DataItem> dataItems;

    public AppAccountFormStateSearchAdapter(Context context, List<DataItem> dataItems) {
        this.context = context;
        this.dataItems = dataItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.adapter_app_account_form_state_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataItem item = dataItems.get(position);
        boolean current = item.selectionState == 1;
        holder.description.setText(item.description);
        holder.time.setText(item.time);
        int color = current ? Color.parseColor("#FF2D8CF0") : Color.GRAY;
        holder.description.setTextColor(color);
        holder.time.setTextColor(color);
        holder.badge.setVisibility(current ? View.VISIBLE : View.GONE);
        holder.car.setVisibility(current ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return dataItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView badge;
        final ImageView car;
        final TextView description;
        final TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            badge = itemView.findViewById(R.id.imageView_badge);
            car = itemView.findViewById(R.id.imageView_car);
            description = itemView.findViewById(R.id.textView_description);
            time = itemView.findViewById(R.id.textView_time);
        }
    }

    public static class DataItem {
        private int selectionState;
        private String time;
        private String description;

        public void setSelectionState(int selectionState) {
            this.selectionState = selectionState;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
