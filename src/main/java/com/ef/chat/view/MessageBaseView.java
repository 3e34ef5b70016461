/*
 * Builds one chat list row. It inflates the shared row layout into itself and creates an avatar
 * area, a message content container, a status strip and a supplement strip. Placing those pieces
 * in the middle area is left to subclasses, whose own setup runs right after this class's
 * constructor. setMessageItem later swaps the item's own view into the content container and
 * rebuilds the supplement. Taps and long presses on a child carrying the content id are forwarded,
 * with this row, to the registered listeners, and the getters expose the child views so callers
 * can fill them in.
 */
package com.ef.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ef.chat.R;
import com.ef.chat.item.manager.IMessageItem;
import com.jaltatec.constant.EnvironmentVariable;

import java.util.Map;

@Deprecated
public class MessageBaseView extends LinearLayout implements
        View.OnClickListener,
        View.OnLongClickListener {

    private String chatID;
    /**
     * Row kind stored by setItemType and returned by getItemType.
     */
    private int type;

    protected ImageView avatarImageView;
    protected ImageView vImageView;
    protected TextView userNameTextView;
    protected RelativeLayout bottomLayout;
    protected TextView topTextView;
    protected TextView bottomTextView;
    protected TextView voiceTime;
    protected ImageView voiceUnRead;
    protected ImageView loadingErrorImage;
    protected ProgressBar mprogressbar;

    /**
     * Null until setMessageItem runs, and replaced by a freshly inflated view on every call.
     */
    protected TextView chatStateView;//单聊状态
    protected LinearLayout signView;//标记

    protected RelativeLayout topLayout;
    protected RelativeLayout middleView;
    protected RelativeLayout chat_item_avatar_area;
    protected RelativeLayout chat_item_layout_content;
    protected RelativeLayout chat_item_layout_contentbottom_supplement;
    /**
     * Kept so setMessageItem can inflate the supplement layout after construction.
     */
    private Context mContext;
    protected IMessageItem messageItem;
    protected Map<String, Object> resultMap;

    public MessageBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context);
    }

    public MessageBaseView(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    /**
     * Runs from both constructors, before any subclass setup. chat_item is inflated with this row
     * as its root, so it is attached here and mTopView is this row. The avatar area and sign view
     * are inflated with no parent and stay detached until a subclass adds them to middleView. The
     * content and supplement containers are created in code without an id.
     */
    private void initView(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View mTopView = mInflater.inflate(
                R.layout.chat_item, this);

        topLayout = (RelativeLayout) mTopView.findViewById(R.id.chat_item_topview);
        topTextView = (TextView) mTopView.findViewById(R.id.chat_item_date);
        topTextView.setVisibility(View.VISIBLE);
        topTextView.setText("12:00");

        middleView = (RelativeLayout) mTopView.findViewById(R.id.chat_item_middlelayout);

        chat_item_avatar_area = (RelativeLayout) mInflater.inflate(R.layout.chat_avatararea, null);
        EnvironmentVariable.getProperty("TX_type", "Square");
        avatarImageView = (ImageView) chat_item_avatar_area.findViewById(R.id.chat_item_avatar1);
        avatarImageView.setVisibility(View.VISIBLE);
        vImageView = (ImageView) chat_item_avatar_area.findViewById(R.id.vImageView);
        userNameTextView = (TextView) chat_item_avatar_area.findViewById(R.id.chat_item_avatar_username);
        userNameTextView.setVisibility(View.INVISIBLE);
        // Has no id at this point; the incoming and outgoing subclasses give it
        // R.id.chat_item_layout_content, which the click handlers match on.
        chat_item_layout_content = new RelativeLayout(context);
        chat_item_layout_content.setGravity(Gravity.CENTER_VERTICAL);
        chat_item_layout_contentbottom_supplement = new RelativeLayout(context);
        // GONE rather than INVISIBLE, so the empty strip takes no space until
        // setSupplementVisible(true) is called.
        setSupplementVisible(false);
        signView = (LinearLayout) mInflater.inflate(
                R.layout.chat_item_signview, null);
        loadingErrorImage = (ImageView) signView.findViewById(R.id.failImageView);
        mprogressbar = (ProgressBar) signView.findViewById(R.id.sendingProgressBar);
        voiceUnRead = (ImageView) signView.findViewById(R.id.voiceUnRead);
        voiceTime = (TextView) signView.findViewById(R.id.voiceTime);
        bottomLayout = (RelativeLayout) mTopView.findViewById(R.id.chat_item_footer);
        bottomTextView = (TextView) mTopView.findViewById(R.id.chat_item_footertext);
        // The footer text starts hidden and takes no space.
        bottomTextView.setVisibility(View.GONE);
    }

    /**
     * Only the supplement strip's visibility changes; its content is rebuilt by setMessageItem,
     * independently of this call.
     */
    public void setSupplementVisible(boolean isVisible) {
        if (isVisible) {
            chat_item_layout_contentbottom_supplement.setVisibility(View.VISIBLE);
        } else {
            chat_item_layout_contentbottom_supplement.setVisibility(View.GONE);
        }
    }

    /**
     * Reacts only when v carries the content id. Returning false leaves the long press unconsumed,
     * so Android may also deliver a click for the same press, and the message click listener can
     * fire after the long-click one.
     */
    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.chat_item_layout_content) {
            if (onMessageLongClickListener != null) {
                onMessageLongClickListener.onMessageLongClick(this, v);
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.chat_item_layout_content) {
            if (onMessageClickListener != null) {
                onMessageClickListener.onMessageClick(this, v);
            }
        }
    }

    public IMessageItem getMessageItem() {
        return messageItem;
    }

    /**
     * messageItem must be non-null, and its messageView() must not already have a parent, or
     * addView throws. Each call clears the previous content and inflates a new supplement, so
     * chatStateView always points at the latest text view. The supplement strip keeps whatever
     * visibility setSupplementVisible last gave it.
     */
    public void setMessageItem(IMessageItem messageItem) {
        this.messageItem = messageItem;
        chat_item_layout_content.removeAllViews();
        chat_item_layout_content.addView(messageItem.messageView());
        chat_item_layout_contentbottom_supplement.removeAllViews();
        ViewGroup supplement = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.chat_item_middle_supplement, null);
        chatStateView = supplement.findViewById(R.id.supplementtext);
        chat_item_layout_contentbottom_supplement.addView(supplement);
    }


    public ViewGroup getTopLayout() {
        return topLayout;
    }

    public TextView getTopTextView() {
        return topTextView;
    }

    public RelativeLayout getMiddleView() {
        return middleView;
    }

    public View getChat_item_avatar_area() {
        return chat_item_avatar_area;
    }

    public ImageView getAvatarImageView() {
        return avatarImageView;
    }

    public ImageView getvImageView() {
        return vImageView;
    }

    public TextView getUserNameTextView() {
        return userNameTextView;
    }

    public RelativeLayout getChat_item_layout_content() {
        return chat_item_layout_content;
    }

    public LinearLayout getSignView() {
        return signView;
    }

    public ImageView getLoadingErrorImage() {
        return loadingErrorImage;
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

    public ProgressBar getMprogressbar() {
        return mprogressbar;
    }

    public ViewGroup getBottomLayout() {
        return bottomLayout;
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


    /**
     * Null until set; onClick checks for null before calling it.
     */
    private OnMessageClickListener onMessageClickListener;

    public OnMessageClickListener getOnMessageClickListener() {
        return onMessageClickListener;
    }

    public void setOnMessageClickListener(OnMessageClickListener onMessageClickListener) {
        this.onMessageClickListener = onMessageClickListener;
    }

    private OnMessageLongClickListener onMessageLongClickListener;

    public OnMessageLongClickListener getOnMessageLongClickListener() {
        return onMessageLongClickListener;
    }

    public void setOnMessageLongClickListener(OnMessageLongClickListener onMessageLongClickListener) {
        this.onMessageLongClickListener = onMessageLongClickListener;
    }

    private OnAvatarClickListener onAvatarClickListener;

    public OnAvatarClickListener getOnAvatarClickListener() {
        return onAvatarClickListener;
    }

    public void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
        this.onAvatarClickListener = onAvatarClickListener;
    }

    private OnAvatarLongClickListener onAvatarLongClickListener;

    public OnAvatarLongClickListener getOnAvatarLongClickListener() {
        return onAvatarLongClickListener;
    }

    public void setOnAvatarLongClickListener(OnAvatarLongClickListener onAvatarLongClickListener) {
        this.onAvatarLongClickListener = onAvatarLongClickListener;
    }

    public void setItemType(int type) {
        this.type = type;
    }

    public int getItemType() {
        return type;
    }

    /**
     * Each callback receives this row and the child view that was pressed.
     */
    public interface OnMessageClickListener {
        void onMessageClick(MessageBaseView messageView, View v);
    }

    public interface OnMessageLongClickListener {
        void onMessageLongClick(MessageBaseView messageView, View v);
    }


    public interface OnAvatarClickListener {
        void onAvatarClickListener(MessageBaseView messageView, View v);
    }

    public interface OnAvatarLongClickListener {
        void onAvatarLongClick(MessageBaseView messageView, View v);
    }
}
