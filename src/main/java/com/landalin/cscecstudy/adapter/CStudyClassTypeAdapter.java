/*
 * Binds one vlayout section for each course category (AQ_XXQA_KCLB), made of a title, a "more"
 * link and a horizontal RecyclerView of that category's courses. Each bind builds a fresh inner
 * ClassListAdapter over the category's DATA list. Tapping a course opens
 * CStudyCourseDetailsActivity with its GUID, and tapping the link opens CStudyClassMoreActivity
 * with the category title. The inner adapter formats study counts, shows whether the course is a
 * favourite and loads the first image attachment as a cover.
 */
package com.landalin.cscecstudy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.ef.baseadapter.vlayout.BaseVlayoutAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.imageloader.GlideImageLoader;
import com.landalin.cscecstudy.activity.CStudyClassMoreActivity;
import com.landalin.cscecstudy.activity.CStudyCourseDetailsActivity;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.model.AQ_XXQA_KCLB;
import com.landalin.cscecstudynews.model.AQ_XXQA_KCLB_DATA;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class CStudyClassTypeAdapter extends BaseVlayoutAdapter<AQ_XXQA_KCLB> {

    /**
     * Caller-supplied context, used for the layout managers, activity starts and image loading.
     */
    private Context mContext;

    public CStudyClassTypeAdapter(LayoutHelper helper, List<AQ_XXQA_KCLB> mList,Context context) {
        super(helper, R.layout.cstudy_item_course_type_with_list, mList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AQ_XXQA_KCLB item, int position, int viewType) {
        holder.setText(R.id.tv_title, item.getTITLE());
        // The category titled "热门课程" gets "全部课程" as its link text; every other category gets
        // "查看更多".
        holder.setText(R.id.tv_more, "热门课程".equals(item.getTITLE())?"全部课程":"查看更多");
        RecyclerView rvList = holder.getView(R.id.rv_list);
        // A new layout manager and adapter are created on each bind because the holder may be
        // reused for a different category.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(mLayoutManager);
        ClassListAdapter classListAdapter = new ClassListAdapter(item.getDATA());
        rvList.setAdapter(classListAdapter);
        classListAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Here position is the index in the inner course list, not the section position
                // from the outer convert.
                AQ_XXQA_KCLB_DATA data = classListAdapter.getItem(position);
                CStudyCourseDetailsActivity.starter(mContext, data.getF_GUID());
            }
        });

        holder.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CStudyClassMoreActivity.start(mContext,item.getTITLE(), 0);
            }
        });
    }

    /**
     * Binds one course card: title, study count, favourite count and state, and cover image.
     */
    private class ClassListAdapter extends BaseQuickAdapter<AQ_XXQA_KCLB_DATA, BaseViewHolder> {

        public ClassListAdapter(List<AQ_XXQA_KCLB_DATA> data) {
            super(R.layout.cstudy_item_study_class, data);
        }

        /**
         * An empty string gives "0" and fewer than 4 characters are returned unchanged. Otherwise
         * the value is divided by 10000 to two decimals, rounding half up, and "w" is appended:
         * "12345" gives "1.23w" and "1234" gives "0.12w". Non-numeric text makes BigDecimal throw
         * NumberFormatException.
         */
        public String  bigNumberFormat(String source){
            if (StringUtils.isTrimEmpty(source))
                return "0";
            if (source.length() < 4)
                return source;

            BigDecimal bigSource = new BigDecimal(source);
            BigDecimal PROPOR = new BigDecimal("10000");//十进制 处理时会出现精度问题 尽量用字符串表示

            BigDecimal bigTotle = bigSource.divide(PROPOR, 2, BigDecimal.ROUND_HALF_UP);
            // The value already has scale 2, so setScale changes nothing here. stripTrailingZeros
            // turns 2.00 into 2, and toPlainString keeps 100.00 as "100" instead of "1E+2".
            String fTotle = bigTotle.setScale(2, BigDecimal.ROUND_UP).stripTrailingZeros().toPlainString();//保留两位小数、去除尾部无用0


            return fTotle + "w";
        }
        @Override
        protected void convert(@NonNull BaseViewHolder holder,AQ_XXQA_KCLB_DATA data) {
            holder.setText(R.id.tv_title, data.getF_KCMC());
            holder.setText(R.id.tv_study_num,bigNumberFormat(data.getXXCS())+"次");
            holder.setText(R.id.tv_collection_num,data.getSCCS());
            if(data.isSc()){
                holder.setImageResource(R.id.iv_ic_colection, R.drawable.cstudy_ic_collection_press);
            }else{
                holder.setImageResource(R.id.iv_ic_colection, R.drawable.cstudy_ic_collection_normal);
            }
            // Uses the first attachment whose EXT_STR02 is "image". If there is none, or AFFIX is
            // null, url stays empty, and cs_default_image is passed for both drawable arguments.
            String url = "";
            if(data.getAFFIX()!= null) {
                for (int i = 0; i < data.getAFFIX().size(); i++) {
                    if ("image".equals(data.getAFFIX().get(i).getEXT_STR02())) {
                        url = CStudyUtils.getFastdfsMediaUrl(data.getAFFIX().get(i), "image");
                        break;
                    }
                }
            }
            GlideImageLoader.getInstance().displayImage(mContext,
                    (ImageView) holder.getView(R.id.iv_image),
                    url,
                    R.drawable.cs_default_image,
                    R.drawable.cs_default_image);
        }
    }


}
