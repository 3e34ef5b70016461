/*
 * Generic RecyclerView adapter that inflates one fixed item layout for every row and leaves the
 * binding of each item to a subclass's convert method.
 */
package com.cydevio.security.sdk.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<BaseRvAdapter.BaseViewHolder> {
    private ArrayList<T> dataList=new ArrayList<>();
    private Context context;
    private int itemLayout;

    public BaseRvAdapter(Context context, int itemLayout) {
        this.context = context;
        this.itemLayout = itemLayout;
    }

    /**
     * An empty list is ignored and leaves the current rows shown, while a non-empty one replaces
     * them all. data must not be null, since isEmpty is called on it.
     */
    public void setData(List<T> data) {
        if (!data.isEmpty()) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView=LayoutInflater.from(context).inflate(itemLayout,parent,false);

        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder,dataList.get(position),position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    /**
     * Caches child views by id, so later binds of a recycled row skip findViewById.
     */
    static  class BaseViewHolder extends RecyclerView.ViewHolder{
        private SparseArray<View> mViews;

        public BaseViewHolder(View itemView) {
            super(itemView);
            mViews=new SparseArray<>();
        }
        public<T extends View> T getView(int id){
            View view=mViews.get(id);
            // A missing id caches null, so findViewById runs again on the next call. The cast to T
            // is unchecked and throws at the caller when the view is of another type.
            if(view==null){
                view=itemView.findViewById(id);
                mViews.put(id,view);
            }
            return (T) view;
        }

        /**
         * ids must name a TextView in the item layout.
         */
        public void setText(int ids,String values){
            TextView textView= getView(ids);
            textView.setText(values);
        }
    }
    /**
     * Package-private, so subclasses must live in this package. onBindViewHolder calls it with the
     * item at position.
     */
    abstract void convert(BaseViewHolder holder, T t, int position);
}
