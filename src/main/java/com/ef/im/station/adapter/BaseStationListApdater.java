/*
 * Binds each BaseStationBean to one row of the im_station_item_station layout. Each row shows its
 * texts, counts formatted by IntExt, the pin label, a connection animation, like and favorite
 * icons, a background color, an image and tag chips. Taps on the six registered child views go to
 * the adapter's child-click listener, so the host screen handles star, favorite, connect, pin and
 * row taps by view id.
 */
package com.ef.im.station.adapter;

import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.chat.R;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.im.station.bean.BaseStationBean;
import com.ef.im.station.utils.IntExt;
import com.ef.im.station.view.StationTagView;
import com.ef.utils.JfResourceUtil;

import java.util.List;

public class BaseStationListApdater extends BaseQuickAdapter<BaseStationBean, BaseViewHolder> {

  public BaseStationListApdater(List<BaseStationBean> data) {
      super(R.layout.im_station_item_station, data);
      // Every id here must exist in the row layout. The child-click listener receives the tapped
      // view and the item position, so handlers tell these actions apart by id.
      addChildClickViewIds(R.id.iv_star,R.id.iv_collect,R.id.bt_connect,R.id.bt_top,R.id.layout_station,R.id.iv_connect);
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, BaseStationBean baseStationBean) {
    baseViewHolder.setText(R.id.tv_server_name,baseStationBean.name);
    baseViewHolder.setText(R.id.tv_location_name,baseStationBean.location);
    baseViewHolder.setText(R.id.tv_server_ip,baseStationBean.url);
    baseViewHolder.setText(R.id.tv_server_info,baseStationBean.info);
    baseViewHolder.setText(R.id.tv_online_count,IntExt.Companion.handlerNum(baseStationBean.onlineUserCount));
    baseViewHolder.setText(R.id.tv_group_count, IntExt.Companion.handlerNum(baseStationBean.groupCount)+"");
    baseViewHolder.setText(R.id.tv_msg_count, IntExt.Companion.handlerNum(baseStationBean.msgCount) +"");
    baseViewHolder.setText(R.id.tv_star_count, IntExt.Companion.handlerNum(baseStationBean.starCount) +"");
    // Both states of every flag are set explicitly because row views are recycled. Without the
    // else branches, a row would keep the previous item's label, animation, icon or color.
    baseViewHolder.setText(R.id.bt_top,baseStationBean.isTop ? R.string.wrchatview_cancel_top : R.string.wrchatview_top);
    LottieAnimationView lottieAnimationView = baseViewHolder.getView(R.id.iv_connect);
    if(baseStationBean.isSelect){
      lottieAnimationView.setAnimation("im_station_lottie_connection.json");
    }else{
      lottieAnimationView.setAnimation("im_station_lottie_connection_disable.json");
    }
    // Progress 1 shows the animation's last frame as a still image instead of playing it. Which
    // still appears depends on the file that isSelect chose above.
    lottieAnimationView.setProgress(1f);
    baseViewHolder.setVisible(R.id.tv_tag,baseStationBean.isHot);
    baseViewHolder.setImageResource(R.id.iv_star,baseStationBean.isStar ? R.drawable.im_station_icon_cancel_like : R.drawable.im_station_icon_like);
    baseViewHolder.setImageResource(R.id.iv_collect,baseStationBean.isCollect ? R.drawable.im_station_icon_cancel_favorite : R.drawable.im_station_icon_favorite);
    if(baseStationBean.isTop){
      baseViewHolder.getView(R.id.layout_station).setBackgroundColor(JfResourceUtil.getSkinColor(R.color.common_bg_color));
    }else{
      baseViewHolder.getView(R.id.layout_station).setBackgroundColor(JfResourceUtil.getSkinColor(R.color.common_fg_color));
    }
    ImageView imageView = baseViewHolder.getView(R.id.iv_image);
    LXGlideImageLoader.getInstance().displayImage(imageView.getContext(),imageView,baseStationBean.imageUrl);
    StationTagView tagView=  baseViewHolder.getView(R.id.fl_tag);
    // Clearing first is required because a recycled row still holds the previous station's chips.
    // Without it, tags from several stations would pile up in one row.
    tagView.removeAllViews();
    for (int i = 0; i < baseStationBean.tagList.size(); i++) {
      tagView.addItem(baseStationBean.tagList.get(i));
    }
  }
}
