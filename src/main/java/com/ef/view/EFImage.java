/*
 * Image view that shows an unread-count badge through a QBadgeView and can let the user drag the
 * badge away. The badge is either supplied once through initBadgeView or created lazily and bound
 * to this view by getBadgeView. setBadgeCount writes to that field, so one of them must run first.
 * setNodeId supplies the id and drag flag that setBadgeCount reads when it sets up dragging.
 */
package com.ef.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ef.interfaces.IBGABadge;
import com.ef.mobilemanager.R;
import com.ef.model.event.ClearBadgeEvent;
import com.ef.util.EnvSupportManager;
import com.pf.utilcode.util.SizeUtils;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * @Description:导航底部快捷按钮(支持显示未读标记)
 */
public class EFImage extends AppCompatImageView implements IBGABadge {

    private Context context;
    private QBadgeView badgeView;
    private int badgeCount;//未读消息数量
    private String nodeId;
    private boolean draggable;

    public EFImage(Context context) {
        this(context, null);
    }

    public EFImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EFImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    public void setNodeId(String nodeId, boolean draggable) {
        this.nodeId = nodeId;
        this.draggable = draggable;
    }

    @Override
    public void initBadgeView(QBadgeView badgeView) {
        // Keeps the first badge view supplied; later calls are ignored.
        if (this.badgeView == null) {
            this.badgeView = badgeView;
        }
    }

    @Override
    public QBadgeView getBadgeView() {
        if (badgeView == null) {
            badgeView = new QBadgeView(context);
            badgeView.bindTarget(EFImage.this);
        }
        return badgeView;
    }

    @Override
    public void setBadgeCount(int count) {
        // Stores the raw count, so getBadgeCount returns it unchanged.
        this.badgeCount = count;
        badgeView.setBadgeNumber(count);//显示数量
        badgeView.setBadgeBackgroundColor(getResources().getColor(R.color.chat_badge_color));//设置 背景颜色
        // Sets 10 dp of padding on every side of the badge.
        badgeView.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10));
        // Drag handling is attached only when the environment enables badge dragging and setNodeId
        // passed draggable as true; a completed drag posts a ClearBadgeEvent for this node id.
        if (EnvSupportManager.isSupportBadgeDrag() && draggable) {
            //设置支持badge 拖拽
            badgeView.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                @Override
                public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                    if (dragState == STATE_SUCCEED) {
                        EventBus.getDefault().post(new ClearBadgeEvent(nodeId));
                    }
                }
            });
        }
    }

    @Override
    public int getBadgeCount() {
        return badgeCount;
    }

}
