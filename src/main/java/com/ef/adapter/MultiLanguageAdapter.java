/*
 * Shows a RecyclerView of languages, each bound from a MultiLanguageModel's name and select flag
 * into a text view and a radio button. Tapping a row marks that model selected and every other one
 * unselected. The whole list is then refreshed so every radio button redraws from the models,
 * which gives single selection.
 */
package com.ef.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.frame.language.MultiLanguageModel;
import com.ef.mobilecomps.R;

import java.util.List;

public class MultiLanguageAdapter extends RecyclerView.Adapter<MultiLanguageAdapter.MultiLanguageHolder> {
    private List<MultiLanguageModel> multiLanguageModels;
    private Context mContext;

    public MultiLanguageAdapter(Context mContext, List<MultiLanguageModel> multiLanguageModels) {
        this.mContext = mContext;
        this.multiLanguageModels = multiLanguageModels;
    }

    @NonNull
    @Override
    public MultiLanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_language, parent, false);
        return new MultiLanguageHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MultiLanguageHolder holder, int position) {
        MultiLanguageModel multiLanguageModel = multiLanguageModels.get(position);
        holder.tvLanguageName.setText(multiLanguageModel.getLanguageName());
        // The radio button is set from the model on every bind, so the model list holds the
        // selection state, not the buttons.
        holder.rbLanguageSelect.setChecked(multiLanguageModel.isSelect());
         // The listener captures the position of this bind and is replaced each time the holder is
         // rebound.
         holder.itemView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // After the loop, exactly one model is selected: the tapped one.
                 // notifyDataSetChanged then rebinds every row, so the previously checked button
                 // clears.
                 for (int i = 0; i < multiLanguageModels.size(); i++) {
                     MultiLanguageModel multiLanguageModel = multiLanguageModels.get(i);
                     if (position == i) {
                         multiLanguageModel.setSelect(true);
                     } else {
                         multiLanguageModel.setSelect(false);
                     }
                 }
                 notifyDataSetChanged();
             }
         });

    }

    @Override
    public int getItemCount() {
        // multiLanguageModels must be non-null.
        return multiLanguageModels.size();
    }

    class MultiLanguageHolder extends RecyclerView.ViewHolder {
        private TextView tvLanguageName;
        private RadioButton rbLanguageSelect;

        public MultiLanguageHolder(@NonNull View itemView) {
            super(itemView);
            tvLanguageName = (TextView) itemView.findViewById(R.id.tv_language_name);
            rbLanguageSelect = (RadioButton) itemView.findViewById(R.id.rb_language_select);
        }
    }
}
