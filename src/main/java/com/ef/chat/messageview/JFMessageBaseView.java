/*
 * Builds the shared frame of one chat list row. It inflates a root layout into itself for the date
 * line, a middle area, a checkbox and a hidden footer. It also inflates the avatar, name, state
 * and sign pieces detached, so each subclass can place them in the middle area after this
 * constructor has found every view. Callers then bind a row by passing an item to setMessageItem,
 * which swaps the item's own view into the content area. They toggle send progress, the fail icon
 * and the footer through the accessors.
 */
package com.ef.chat.messageview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.util.EnvSupportManager;
import com.pf.utilcode.util.LogUtils;
import com.scwang.smart.drawable.ProgressDrawable;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

/**
 * Each concrete subclass fixes getViewType to its own constant: outgoing 0, incoming 1, public
 * number 2, recall 3.
 */
public abstract class JFMessageBaseView extends LinearLayout {

    public static final int LIST_MODE_NORMAL = 0;
    public static final int LIST_MODE_CHECKBOX = 1;
    protected IMessageItem messageItem;
    protected Map<String , Object> resultMap;
    protected ImageView avatarImageView;
    protected TextView topTimeTextView;
    private Context mContext;
    protected ImageView ivUserSymbolView;
    protected TextView userNameTextView;
    protected RelativeLayout rlMessageContentLayout;
    protected RelativeLayout rlMiddleLayout;
    protected RelativeLayout rlBottomLayout;
    protected LinearLayout signViewLayout;
    protected IMStruct002 imStruct002Message;
    protected TextView chatStateView;
    protected TextView chatStateLeftTextView;
    protected ImageView loadingErrorImage;
    protected ImageView sendingProgressBar2;
    protected TextView bottomTextView;
    protected ImageView voiceUnRead;
    protected TextView voiceTime;
    /**
     * Caller-assigned item type, kept apart from the constant that getViewType returns; only
     * setIteTypemType writes it.
     */
    private int type;
    protected ImageView avatarBelowView;
    protected ImageView avatarTopView;
    protected TextView userGradeNameTextView;
    protected LinearLayout rlMessageContentBottomLayout;
    protected ImageView ivJiFenCountView;
    /**
     * Read from EnvSupportManager only in the Context-only constructor; with the AttributeSet
     * constructor it keeps the default false.
     */
    protected boolean supportIntergral;
    protected CheckBox checkbox;

    //时间显示布局
    protected LinearLayout llTimeLayout;

    /**
     * One drawable per row, reused across send attempts: showSendingProgess attaches and starts
     * it, stopSendingProgess detaches and stops it.
     */
    ProgressDrawable progressDrawable=new ProgressDrawable();



    public JFMessageBaseView(Context context) {
        super(context);
        mContext = context;
        supportIntergral = EnvSupportManager.isSupportShowIntergral();
        initBaseView(mContext);
    }

    protected RelativeLayout itemAvatarLayout;
    protected LinearLayout userInfoLayout;

    public JFMessageBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initBaseView(mContext);
    }

    /**
     * Runs from the constructors before any subclass code, so every protected view field is set by
     * the time a subclass's initView reads it. Pieces inflated with a null parent stay detached
     * until a subclass adds them, so a subclass that skips one leaves it off screen.
     */
    protected void initBaseView(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as parent attaches the layout's content to this row and returns
        // this, so the rootView lookups below search the row itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.qqstyle_messagebaseview_chat_item, this);
        this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        llTimeLayout = (LinearLayout) rootView.findViewById(R.id.ll_date_time_layout);
        topTimeTextView = (TextView) rootView.findViewById(R.id.tv_message_date_time);
        rlMiddleLayout = (RelativeLayout) rootView.findViewById(R.id.rl_middle_layout);
        rlBottomLayout = (RelativeLayout) rootView.findViewById(R.id.rl_bottom_layout);
        bottomTextView = (TextView) rootView.findViewById(R.id.chat_item_footertext);
        // The footer starts hidden; callers reveal it through getBottomLayout.
        if (rlBottomLayout != null) {
            rlBottomLayout.setVisibility(GONE);

        }

        // With a null parent the avatar area is not attached here and its root layout params from
        // XML are dropped, so subclasses supply RelativeLayout params when adding it.
        itemAvatarLayout = (RelativeLayout) inflater.inflate(R.layout.qqstylle_messagebaseview_chat_avatararea,null);
        avatarImageView = (ImageView) itemAvatarLayout.findViewById(R.id.ivUserAvatarView);
        avatarBelowView = (ImageView) itemAvatarLayout.findViewById(R.id.ivUserAvatarBelowView);
        avatarTopView = (ImageView) itemAvatarLayout.findViewById(R.id.ivUserAvatarUpperView);

        // Built in code rather than inflated, so it has no id until a subclass assigns one; it is
        // the slot that setMessageItem fills.
        rlMessageContentLayout = new RelativeLayout(context);
        rlMessageContentLayout.setGravity(Gravity.CENTER_VERTICAL);

        userInfoLayout = (LinearLayout) inflater.inflate(R.layout.qqstyle_messagebaseview_message_top_layout,null);
        ivUserSymbolView = (ImageView) userInfoLayout.findViewById(R.id.ivSymbol);
        userNameTextView = (TextView) userInfoLayout.findViewById(R.id.tvUserNameView);
        userGradeNameTextView = (TextView) userInfoLayout.findViewById(R.id.tvUserAliasView);

        rlMessageContentBottomLayout = (LinearLayout) inflater.inflate(R.layout.qqstyle_messagebaseview_message_state_layout, null);
        chatStateView = (TextView) rlMessageContentBottomLayout.findViewById(R.id.tvMeesageState);
        chatStateLeftTextView = (TextView) rlMessageContentBottomLayout.findViewById(R.id.tvStateLeft);
        ivJiFenCountView = (ImageView)rlMessageContentBottomLayout.findViewById(R.id.ivJIfenCountView);

        // Must follow the lookup of chatStateView above, since setSupplementVisible dereferences
        // it.
        setSupplementVisible(true);

        signViewLayout = (LinearLayout) inflater.inflate(R.layout.qqstyle_message_sign_layout, null);
        loadingErrorImage = (ImageView) signViewLayout.findViewById(R.id.failImageView);
        sendingProgressBar2 = (ImageView) signViewLayout.findViewById(R.id.iv_sending_progress);
        voiceUnRead = (ImageView) signViewLayout.findViewById(R.id.voiceUnRead);
        voiceTime = (TextView) signViewLayout.findViewById(R.id.voiceTime);

        // Looked up in the root layout, unlike the detached pieces, so it is part of the row
        // whatever the subclass does.
        checkbox = rootView.findViewById(R.id.checkbox);


    }

    /**
     * Toggles only the state text; the other views in the state layout keep their visibility, and
     * GONE gives up its space.
     */
    public void setSupplementVisible(boolean visible){
        if(visible){
            chatStateView.setVisibility(VISIBLE);
        }else{
            chatStateView.setVisibility(GONE);

        }
    }

    /**
     * Binds a row. The content slot is emptied first so a recycled row never shows the previous
     * item's view beside the new one. If the item returns no view, the slot stays empty, the
     * item's class name is logged and sent to Bugly as a caught exception, and the animations
     * below are not started. The item view gets a fixed id, so each row holds one view with that
     * id.
     */
    public void setMessageItem(IMessageItem messageItem) {
        this.messageItem = messageItem;
        rlMessageContentLayout.removeAllViews();
        if (messageItem.messageView() == null) {
            LogUtils.e("messageView为空:" +  messageItem.getClass().getCanonicalName());
            CrashReport.postCatchedException(new Throwable("messageView为空:" +  messageItem.getClass().getCanonicalName()));
            return;
        }
        messageItem.messageView().setId(R.id.qqstyle_chat_messageview_id);
        rlMessageContentLayout.addView(messageItem.messageView());
        
        // Only backgrounds that are AnimationDrawable frame animations are started; any other
        // drawable, or none, is left as is, and instanceof already rejects null.
        Drawable drawable=avatarTopView.getBackground();
        if (drawable!=null&&drawable instanceof AnimationDrawable){
            ((AnimationDrawable)drawable).start();
        }
        Drawable ivJiFenCountDrawable=ivJiFenCountView.getBackground();
        if (ivJiFenCountDrawable!=null&&ivJiFenCountDrawable instanceof AnimationDrawable){
            ((AnimationDrawable)ivJiFenCountDrawable).start();
        }
    }

    public abstract int getViewType();

    public IMessageItem getMessageItem() {
        return messageItem;
    }

    public ViewGroup getTimeLayout() {
        return llTimeLayout;
    }

    public TextView getTopTimeTextView() {
        return topTimeTextView;
    }

    public View getItemAvatarLayout() {
        return itemAvatarLayout;
    }

    public ImageView getAvatarImageView() {
        return avatarImageView;
    }

    public ImageView getIvUserSymbolView() {
        return ivUserSymbolView;
    }

    public TextView getUserNameTextView() {
        return userNameTextView;
    }

    public RelativeLayout getRlMessageContentLayout() {
        return rlMessageContentLayout;
    }

    public LinearLayout getSignViewLayout() {
        return signViewLayout;
    }

    public ImageView getLoadingErrorImage() {
        return loadingErrorImage;
    }

    /**
     * The icon is the failImageView in the sign layout, so it shows only where a subclass has
     * attached that layout.
     */
    public void showFailIcon() {
        getLoadingErrorImage().setVisibility(View.VISIBLE);
    }

    public void hideFailIcon() {
        getLoadingErrorImage().setVisibility(View.GONE);
    }

    public ImageView getVoiceUnReadImage() {
        return voiceUnRead;
    }

    public TextView getVoiceTimeTextView() {
        return voiceTime;
    }

    public TextView getChatStateView() {
        return chatStateView;
    }

    /**
     * Shows the sending indicator and starts the shared drawable; a second call reattaches and
     * restarts the same instance.
     */
    public void showSendingProgess() {
        sendingProgressBar2.setVisibility(View.VISIBLE);
        sendingProgressBar2.setImageDrawable(progressDrawable);
        progressDrawable.start();
    }

    /**
     * Clears the image as well as hiding the view, then stops the animation.
     */
    public void stopSendingProgess() {
        sendingProgressBar2.setVisibility(View.GONE);
        sendingProgressBar2.setImageDrawable(null);
        progressDrawable.stop();
    }

    public ViewGroup getBottomLayout() {
        return rlBottomLayout;
    }

    public TextView getBottomTextView() {
        return bottomTextView;
    }

    public Map<String, Object> getResultMap() {
        return resultMap;
    }

    public void setResultMap(Map<String, Object> resultMap) {
        this.resultMap = resultMap;
    }

    public void setIteTypemType(int itemType) {
        this.type = itemType;
    }

    public int getItemType() {
        return type;
    }
    public ImageView getAvatarBelowView() {
        return avatarBelowView;
    }

    public ImageView getAvatarTopView() {
        return avatarTopView;
    }

    public TextView getUserGradeNameTextView() {
        return userGradeNameTextView;
    }

    public TextView getChatStateLeftTextView() {
        return chatStateLeftTextView;
    }

    public ImageView getIvJiFenCountView() {
        return ivJiFenCountView;
    }

    public CheckBox getCheckbox() {
        return checkbox;
    }
}
