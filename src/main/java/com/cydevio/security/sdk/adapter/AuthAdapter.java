/*
 * Binds each display field as a label and value pair into the item layout given by the caller,
 * using BaseRvAdapter's cached view lookup.
 */
package com.cydevio.security.sdk.adapter;

import android.content.Context;

import com.cydevio.security.sdk.R;
import com.cydevio.security.sdk.bean.PushFetchDisplayFeild;

public class AuthAdapter extends BaseRvAdapter<PushFetchDisplayFeild> {
    public AuthAdapter(Context context, int itemLayout) {
        super(context, itemLayout);
    }




    @Override
    void convert(BaseViewHolder holder,PushFetchDisplayFeild pushFetchDisplayFeild, int position) {
        holder.setText(R.id.displayNameTv,pushFetchDisplayFeild.displayName);
        holder.setText(R.id.valueTv,pushFetchDisplayFeild.value);
    }
}
