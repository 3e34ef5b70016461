/*
 * Binds news items into a list where each item's type picks one of six registered view types drawn
 * with four layouts. Image and audio-image rows share one layout, and text and audio-text rows
 * share another. In both, the play icon and label appear only when the item has a non-blank path
 * name and file name, and tapping either calls playVoice. playVoice uses the stored Activity to
 * check overlay permission and then starts the floating voice service. The two video types load a
 * thumbnail and show title, source and formatted publish date, with no play controls.
 */
package com.landalin.cscecstudynews.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.imageloader.GlideImageLoader;
import com.landalin.cscecstudy.utils.CSDateUtil;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudy.view.voiceplayfloatwindow.VoicePlayFloatWindowService;
import com.landalin.cscecstudynews.model.AQ_XXQA_XWZX;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.StringUtils;

import java.util.List;

public class CStudyHotNewsListAdapter extends BaseMultiItemQuickAdapter<AQ_XXQA_XWZX, BaseViewHolder> {

    /**
     * Type values carried by the items themselves. Each one is registered to a layout in the
     * constructor and has a case in convert, so a new type needs both.
     */
    public static final int ITME_TYPE_IMG = 1;//图文
    public static final int ITME_TYPE_NONE = 2;//纯文本
    public static final int ITME_TYPE_VIDEO_IMG_FULL = 3;//视频图文单选
    public static final int ITME_TYPE_VIDEO_IMG = 4;//视频图文
    public static final int ITME_TYPE_AUDIO_IMG = 5;//音频图文


    public static final int ITME_TYPE_AUDIO_NONE = 6;//音频纯文本


    /**
     * Used only by playVoice, for the overlay permission check and for starting the float window
     * service.
     */
    private Activity activity;

    public CStudyHotNewsListAdapter(List<AQ_XXQA_XWZX> data, Activity activity) {
        super(data);
        this.activity = activity;
        // Image and audio-image share type1, text and audio-text share type2, and each video type
        // has its own layout. convert groups its cases the same way, so the views it looks up must
        // exist in the shared layout.
        addItemType(ITME_TYPE_IMG, R.layout.cstudy_item_news_audio_type1);
        addItemType(ITME_TYPE_AUDIO_IMG, R.layout.cstudy_item_news_audio_type1);
        addItemType(ITME_TYPE_NONE, R.layout.cstudy_item_news_audio_type2);
        addItemType(ITME_TYPE_AUDIO_NONE, R.layout.cstudy_item_news_audio_type2);
        addItemType(ITME_TYPE_VIDEO_IMG_FULL, R.layout.cstudy_item_news_video_type1);
        addItemType(ITME_TYPE_VIDEO_IMG, R.layout.cstudy_item_news_video_type2);

    }

    @Override
    protected void convert(BaseViewHolder helper, AQ_XXQA_XWZX item) {
        // The view type is the registered constant, so the cases mirror the addItemType pairs
        // above. An unregistered type falls to default and binds nothing.
        switch (helper.getItemViewType()) {
            case ITME_TYPE_IMG:
            case ITME_TYPE_AUDIO_IMG:
                // Both branches set visibility because rows are recycled. Without the else branch,
                // a non-header row could keep the top marker from an earlier header.
                if (item.isHeader()) {
                    helper.getView(R.id.iv_top).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_top).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_title, item.getF_BT());
                helper.setText(R.id.tv_source,item.getF_FBDWJC());
                // Image layouts have separate source and date views. The text and video layouts
                // below join them with one space in tv_source.
                helper.setText(R.id.tv_pubdate, CSDateUtil.xwzxDateFormat(item.getF_FBSJ()));
                GlideImageLoader.getInstance().displayImage(getContext(), (ImageView) helper.getView(R.id.iv_image),
                        item.getThumbnailUrl(), R.drawable.cs_default_image, R.drawable.cs_default_image);
                // Uses the same blank test as playVoice, so the controls show exactly when a tap
                // could start playback. Example: path "g/a" with a blank file name hides both
                // views.
                if (StringUtils.isTrimEmpty(item.getF_PATHNAME()) || StringUtils.isTrimEmpty(item.getF_FILENAME())) {
                    helper.getView(R.id.iv_play).setVisibility(View.GONE);
                    helper.getView(R.id.tv_play).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_play).setVisibility(View.VISIBLE);
                }
                // Listeners are set on every bind, not only when visible. Each bind replaces the
                // previous lambda, so a recycled row plays the item it now shows.
                helper.getView(R.id.iv_play).setOnClickListener(v->{
                    playVoice(item);
                });
                helper.getView(R.id.tv_play).setOnClickListener(v->{
                    playVoice(item);
                });

                break;
            case ITME_TYPE_NONE:
            case ITME_TYPE_AUDIO_NONE:
                if (item.isHeader()) {
                    helper.getView(R.id.iv_top).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_top).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_title, item.getF_BT());
                // Source and date are concatenated into one view here, e.g. source "X" and
                // formatted date "D" become "X D".
                helper.setText(R.id.tv_source, item.getF_FBDWJC() + " " +CSDateUtil.xwzxDateFormat(item.getF_FBSJ()));
                if (StringUtils.isTrimEmpty(item.getF_PATHNAME()) || StringUtils.isTrimEmpty(item.getF_FILENAME())) {
                    helper.getView(R.id.iv_play).setVisibility(View.GONE);
                    helper.getView(R.id.tv_play).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_play).setVisibility(View.VISIBLE);
                }
                helper.getView(R.id.iv_play).setOnClickListener(v->{
                    playVoice(item);
                });
                helper.getView(R.id.tv_play).setOnClickListener(v->{
                    playVoice(item);
                });
                break;
            // The full-width video layout has no top marker or play controls, so only image, title
            // and source line are bound.
            case ITME_TYPE_VIDEO_IMG_FULL:
                GlideImageLoader.getInstance().displayImage(getContext(), (ImageView) helper.getView(R.id.iv_image),
                        item.getThumbnailUrl(), R.drawable.cs_default_image, R.drawable.cs_default_image);
                helper.setText(R.id.tv_title, item.getF_BT());
                helper.setText(R.id.tv_source, item.getF_FBDWJC() + " " +CSDateUtil.xwzxDateFormat(item.getF_FBSJ()));
                break;
            case ITME_TYPE_VIDEO_IMG:
                if (item.isHeader()) {
                    helper.getView(R.id.iv_top).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_top).setVisibility(View.GONE);
                }
                GlideImageLoader.getInstance().displayImage(getContext(), (ImageView) helper.getView(R.id.iv_image),
                        item.getThumbnailUrl(), R.drawable.cs_default_image, R.drawable.cs_default_image);
                helper.setText(R.id.tv_title, item.getF_BT());
                helper.setText(R.id.tv_source, item.getF_FBDWJC() + " " +CSDateUtil.xwzxDateFormat(item.getF_FBSJ()));
                break;
            default:
                break;
        }
    }

    /**
     * Rechecks path and file name because the listeners are attached even when the controls are
     * hidden. The service gets the item, its title, and a media URL built from group, path and
     * file name.
     */
    private void playVoice(AQ_XXQA_XWZX item){
        // 播放音频
        if (!StringUtils.isTrimEmpty(item.getF_PATHNAME()) && !StringUtils.isTrimEmpty(item.getF_FILENAME()) ) {
            // When the permission check returns false, nothing is started and the tap has no
            // further effect here.
            if (VoicePlayFloatWindowService.checkOverLayPermission(activity)) {
                //开启服务
                VoicePlayFloatWindowService.startFloatService(activity, item,item.getF_BT(),
                        CStudyUtils.getFastdfsMediaUrl(item.getF_GROUP(),
                        item.getF_PATHNAME(),item.getF_FILENAME(), "image"));
            }
        }

    }
}
