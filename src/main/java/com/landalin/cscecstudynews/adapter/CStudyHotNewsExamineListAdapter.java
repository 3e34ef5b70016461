/*
 * Binds news list rows in one of four layouts chosen by each bean's item type. Image and
 * audio-image rows share one layout, text and audio-text rows share another, and the two video
 * types each have their own. convert fills title, source and formatted publish date from the
 * bean's XWZX record and loads a thumbnail where the layout has one. It shows play controls only
 * when the record has both a path and a file name. Tapping a play control goes through playVoice,
 * which starts the floating voice player once overlay permission is confirmed.
 */
package com.landalin.cscecstudynews.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.imageloader.GlideImageLoader;
import com.landalin.cscecstudy.bean.CSNewsExamine2Bean;
import com.landalin.cscecstudy.utils.CSDateUtil;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudy.view.voiceplayfloatwindow.VoicePlayFloatWindowService;
import com.landalin.cscecstudynews.model.AQ_XXQA_XWZX;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.StringUtils;

import java.util.List;

/**
 * 新闻热点adapter
 */
public class CStudyHotNewsExamineListAdapter extends BaseMultiItemQuickAdapter<CSNewsExamine2Bean, BaseViewHolder> {
    /**
     * Item-type keys matched against each bean's item type; several keys share a layout, as set up
     * in the constructor.
     */
    public static final int ITME_TYPE_IMG = 1;
    public static final int ITME_TYPE_NONE = 2;
    public static final int ITME_TYPE_VIDEO_IMG_FULL = 3;
    public static final int ITME_TYPE_VIDEO_IMG = 4;
    public static final int ITME_TYPE_AUDIO_IMG = 5;
    public static final int ITME_TYPE_AUDIO_NONE = 6;

    /**
     * Used only by playVoice, for the overlay-permission check and to start the float service.
     */
    private Activity activity;

    public CStudyHotNewsExamineListAdapter(List<CSNewsExamine2Bean> data, Activity activity) {
        super(data);
        this.activity = activity;
        // Types 1 and 5 map to the same layout, as do 2 and 6, so convert handles each pair in one
        // case.
        addItemType(ITME_TYPE_IMG, R.layout.cstudy_item_news_audio_type1);
        addItemType(ITME_TYPE_AUDIO_IMG, R.layout.cstudy_item_news_audio_type1);
        addItemType(ITME_TYPE_NONE, R.layout.cstudy_item_news_audio_type2);
        addItemType(ITME_TYPE_AUDIO_NONE, R.layout.cstudy_item_news_audio_type2);
        addItemType(ITME_TYPE_VIDEO_IMG_FULL, R.layout.cstudy_item_news_video_type1);
        addItemType(ITME_TYPE_VIDEO_IMG, R.layout.cstudy_item_news_video_type2);
    }

    @Override
    protected void convert(BaseViewHolder holder, CSNewsExamine2Bean bean) {
        switch (holder.getItemViewType()) {
            case ITME_TYPE_IMG:
            case ITME_TYPE_AUDIO_IMG:
                // Visibility is set in both branches because holders are recycled; setting only
                // VISIBLE would leave iv_top showing on a later non-header row.
                if (bean.getXWZX().isHeader()) {
                    holder.getView(R.id.iv_top).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_top).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_title, bean.getXWZX().getF_BT());
                holder.setText(R.id.tv_source, bean.getXWZX().getF_FBDWJC());
                // This layout shows the date in its own tv_pubdate view; the video and text
                // layouts append it to tv_source after a space.
                holder.setText(R.id.tv_pubdate, CSDateUtil.xwzxDateFormat(bean.getXWZX().getF_FBSJ()));
                // Play controls appear only when F_PATHNAME and F_FILENAME are both non-blank
                // after trimming.
                if (!StringUtils.isTrimEmpty(bean.getXWZX().getF_PATHNAME()) && !StringUtils.isTrimEmpty(bean.getXWZX().getF_FILENAME())) {
                    holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_play).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_play).setVisibility(View.GONE);
                    holder.getView(R.id.tv_play).setVisibility(View.GONE);
                }
                // cs_default_image is passed for both fallback drawables of the thumbnail load.
                GlideImageLoader.getInstance().displayImage(getContext(),
                        (ImageView) holder.getView(R.id.iv_image),
                        bean.getXWZX().getThumbnailUrl(),
                        R.drawable.cs_default_image, R.drawable.cs_default_image);
                // Listeners are set even when the controls are hidden and are rebound on every
                // bind so they capture this row's bean; playVoice repeats the path check.
                holder.getView(R.id.iv_play).setOnClickListener(v -> {
                    playVoice(bean.getXWZX());
                });
                holder.getView(R.id.tv_play).setOnClickListener(v -> {
                    playVoice(bean.getXWZX());
                });
                break;
            // The full-width video layout gets no header marker and no play controls.
            case ITME_TYPE_VIDEO_IMG_FULL:
                GlideImageLoader.getInstance().displayImage(getContext(),
                        (ImageView) holder.getView(R.id.iv_image),
                        bean.getXWZX().getThumbnailUrl(),
                        R.drawable.cs_default_image, R.drawable.cs_default_image);
                holder.setText(R.id.tv_title, bean.getXWZX().getF_BT());
                holder.setText(R.id.tv_source, bean.getXWZX().getF_FBDWJC() + " " + CSDateUtil.xwzxDateFormat(bean.getXWZX().getF_FBSJ()));
                break;
            // Smaller video rows get the header marker but, like full-width video, no play
            // controls or voice playback.
            case ITME_TYPE_VIDEO_IMG:
                if (bean.getXWZX().isHeader()) {
                    holder.getView(R.id.iv_top).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_top).setVisibility(View.GONE);
                }
                GlideImageLoader.getInstance().displayImage(getContext(),
                        (ImageView) holder.getView(R.id.iv_image),
                        bean.getXWZX().getThumbnailUrl(),
                        R.drawable.cs_default_image, R.drawable.cs_default_image);
                holder.setText(R.id.tv_title, bean.getXWZX().getF_BT());
                holder.setText(R.id.tv_source, bean.getXWZX().getF_FBDWJC() + " " + CSDateUtil.xwzxDateFormat(bean.getXWZX().getF_FBSJ()));
                break;
            // Text-only rows: the same header marker and play controls as the image case, without
            // a thumbnail.
            case ITME_TYPE_NONE:
            case ITME_TYPE_AUDIO_NONE:
                if (bean.getXWZX().isHeader()) {
                    holder.getView(R.id.iv_top).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_top).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_title, bean.getXWZX().getF_BT());
                holder.setText(R.id.tv_source, bean.getXWZX().getF_FBDWJC() + " " + CSDateUtil.xwzxDateFormat(bean.getXWZX().getF_FBSJ()));
                if (!StringUtils.isTrimEmpty(bean.getXWZX().getF_PATHNAME()) && !StringUtils.isTrimEmpty(bean.getXWZX().getF_FILENAME())) {
                    holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_play).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_play).setVisibility(View.GONE);
                    holder.getView(R.id.tv_play).setVisibility(View.GONE);
                }
                holder.getView(R.id.iv_play).setOnClickListener(v -> {
                    playVoice(bean.getXWZX());
                });
                holder.getView(R.id.tv_play).setOnClickListener(v -> {
                    playVoice(bean.getXWZX());
                });
                break;
        }
    }

    /**
     * Does nothing unless path and file name are both non-blank and checkOverLayPermission returns
     * true. The float service then gets the activity, the record, its title F_BT and a media URL
     * built from F_GROUP, F_PATHNAME and F_FILENAME with the "image" argument.
     */
    private void playVoice(AQ_XXQA_XWZX bean) {
        if (!StringUtils.isTrimEmpty(bean.getF_PATHNAME()) && !StringUtils.isTrimEmpty(bean.getF_FILENAME())) {
            boolean isOpenPermission = VoicePlayFloatWindowService.checkOverLayPermission(activity);
            if (isOpenPermission) {
                //启动语音悬浮窗播放
                VoicePlayFloatWindowService.startFloatService(activity, bean, bean.getF_BT(), CStudyUtils.getFastdfsMediaUrl(bean.getF_GROUP(), bean.getF_PATHNAME(), bean.getF_FILENAME(), "image"));
            }

        }
    }
}
