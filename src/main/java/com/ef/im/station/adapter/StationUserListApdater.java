/*
 * Binds StationUserBean items into the auth-user row layout, showing name, avatar, an optional
 * description, a check mark and a delete icon. Taps on the user area and on the delete icon go to
 * the adapter's child-click listener.
 */
package com.ef.im.station.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.chat.R;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.im.station.bean.StationUserBean;
import com.pf.utilcode.util.StringUtils;

import java.util.List;

public class StationUserListApdater extends BaseQuickAdapter<StationUserBean, BaseViewHolder> {

  public StationUserListApdater(List<StationUserBean> data) {
      super(R.layout.im_station_item_auth_user, data);
      addChildClickViewIds(R.id.ll_user,R.id.iv_delete);
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, StationUserBean baseStationBean) {
    baseViewHolder.setText(R.id.tv_userName,baseStationBean.name);
    LXGlideImageLoader.getInstance().displayImage(getContext(),(ImageView) baseViewHolder.getView(R.id.iv_avatar),baseStationBean.avatarUrl);
    TextView textView =  baseViewHolder.getView(R.id.tv_userDescribe);
    // An empty describe hides the description view entirely (GONE), so the row collapses instead
    // of leaving a blank line. VISIBLE is set again in the other branch because recycled rows may
    // have been hidden before.
    if( StringUtils.isEmpty(baseStationBean.describe)) {
      textView.setVisibility(View.GONE);
    }else{
      textView.setVisibility(View.VISIBLE);
      textView.setText(baseStationBean.describe);
    }
    baseViewHolder.setGone(R.id.iv_checked,!baseStationBean.isChecked);
    // The delete icon shows only for a user that is not default while edit state is on. For
    // example, isDefault=false with isEditState=true shows it, and the other three combinations
    // hide it.
    if (!baseStationBean.isDefault) {
      if (baseStationBean.isEditState) {
        baseViewHolder.setGone(R.id.iv_delete, false);
      } else {
        baseViewHolder.setGone(R.id.iv_delete, true);
      }
    } else {
      baseViewHolder.setGone(R.id.iv_delete, true);
    }
  }
}
