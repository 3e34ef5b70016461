/*
 * Adapts AQ_XXQA_LBT items to banner pages. onCreateHolder makes one full-size StudyBannerView per
 * holder, and onBindView fills it with the image URL that CStudyUtils.getFastdfsMediaUrl builds
 * from the item's affix with the "image" type, and uses the item's F_BT value as the title.
 */
package com.landalin.cscecstudy.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudy.view.StudyBannerView;
import com.landalin.cscecstudynews.model.AQ_XXQA_LBT;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class CStudyBannerAdapter extends BannerAdapter<AQ_XXQA_LBT, CStudyBannerAdapter.BannerViewHolder> {


    public CStudyBannerAdapter(List<AQ_XXQA_LBT> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        StudyBannerView bannerView = new StudyBannerView(context);
        bannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(bannerView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, AQ_XXQA_LBT data, int position, int size) {
        String url = CStudyUtils.getFastdfsMediaUrl(data.getAffix(), "image");
        holder.bannerView.setImageSource(url);
        holder.bannerView.setTvTitle(data.getF_BT());
    }

    /**
     * Keeps a typed reference to the page view, so onBindView can call its setters without casting
     * itemView.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        StudyBannerView bannerView;

        public BannerViewHolder(StudyBannerView view) {
            super(view);
            this.bannerView = view;
        }
    }
}
