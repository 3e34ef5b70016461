/*
 * Shows a burn-after-reading text message: a covered bubble that reveals its text and a countdown
 * badge when tapped. When the countdown ends, it slides the given row view off screen, collapses
 * it and hands it to the dismiss callback. The constructor only stores its arguments, so
 * setIMStruct002 must run before any tap, because that call inflates the sent or received layout
 * and creates the badge. A Timer thread ticks once per second and posts to mHandler, which updates
 * the badge or starts the slide on the handler's thread; performAnim then chains into
 * performDismiss.
 */
package com.ef.chat.item;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.interf.DismissCallbacks;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.chat.widget.BadgeView;
import com.ef.chat.view.ChatListView;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.frame.ViewSize;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 阅后即焚 文本消息
 * A textview which label is "阅后即焚", click it, the textMessage will display
 * time to dismiss, and slide left or right
 */
public class TextMessageItemForDes extends RelativeLayout implements IMessageItem ,View.OnClickListener{
    private static final String TAG = "TextMessageItemForDes";

    private TextView contentTv;
    private TextView showTv;
    private IMStruct002 iMStruct002;
    private DismissCallbacks mCallbacks;
    View rootView;
    private Context mContext;
    LayoutInflater inflater;
    Spannable text;
    ChatListView chatListView;
    private final int REMOVE_VIEW = 0;
    private final int TIME_VIEW = 1;
    /**
     * Duration in milliseconds of both the slide and the collapse.
     */
    long mAnimationTime = 200;
    /**
     * True for messages sent by the current user, which slide right; received messages slide left.
     */
    boolean dismissRight = false;
    Object mToken;
    /**
     * Width captured on the first layout pass and used as the slide distance.
     */
    int mViewWidth;


    BadgeView badge;

    /**
     * Seconds left in the countdown, decremented by the Timer task; the badge text starts at "5"
     * to match.
     */
    int i = 5 ;
    int curI=0;

    /**
     * This flag is static, so a countdown in any instance blocks clicks on every instance until
     * performDismiss or onDetachedFromWindow clears it.
     */
    public static boolean isRunning = false;

    /**
     * Marks that this instance set isRunning, so only the instance that started a countdown clears
     * the shared flag.
     */
    private boolean mStarted = false;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Runs on the thread that created the Handler, keeping badge updates and animations
            // off the Timer thread.
            switch (msg.what){
                case REMOVE_VIEW:
                    performAnim(rootView);
                    break;
                case TIME_VIEW:
                    curI = (Integer)msg.obj;
                    badge.setText(curI+"");
                    break;
            }
        }
    };

    public TextMessageItemForDes(Context context,ChatListView chatListView, View root,Spannable spannable,DismissCallbacks callbacks){
        super(context);
        this.text = spannable;
        this.mCallbacks =callbacks;
        this.rootView = root;
        this.chatListView = chatListView;
        this.mContext = context;
        inflater = LayoutInflater.from(context);

    }

    private void init(){
        this.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View view = null;
        // Compares the chatUserId property with the sender id; a match means the current user sent
        // the message, which selects the send layout.
        if (Integer.valueOf(EnvironmentVariable.getProperty("chatUserId"))==iMStruct002.getFromUserId()){
            view = inflater.inflate(R.layout.item_in_destroy_send, this);
            dismissRight=true;
        } else {
            view = inflater.inflate(R.layout.item_in_destroy, this);
            dismissRight=false;
        }
        // The width is unknown until layout, so this listener records it once and then removes
        // itself.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mViewWidth=getWidth();
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        contentTv = (TextView)view.findViewById(R.id.anim_tv);
        showTv = (TextView)view.findViewById(R.id.sc_tv);
        contentTv.setTextSize(15);
        contentTv.setTextColor(getResources().getColor(R.color.black_deep));

        badge = new BadgeView(mContext,contentTv);
        badge.setBadgeMargin(3);
        badge.setTextSize(13);
        badge.setTag("badge");

        if (Integer.valueOf(EnvironmentVariable.getProperty("chatUserId"))==iMStruct002.getFromUserId()) {
            // Badge position 1 is used for sent messages and 2 for received ones, following the
            // side each layout uses.
            badge.setBadgePosition(1);
        }else {
            badge.setBadgePosition(2);
        }

        badge.setText("5");
        badge.setBadgeBackgroundColor(mContext.getResources().getColor(com.ef.mobilecomps.R.color.red));

        this.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while any instance's countdown is running.
        if (v==this&!isRunning){

            isRunning = true;
            mStarted = true;

            showTv.setVisibility(GONE);
            contentTv.setVisibility(VISIBLE);
            contentTv.setText(text);

            badge.show();
            timeAction(rootView);

        }
    }

    private void timeAction(final View view) {

        final Timer timer = new Timer();
        // With no initial delay and a one second period, the ticks at 0, 1, 2 and 3 seconds post
        // 4, 3, 2 and 1 to the badge. The tick at 4 seconds cancels the timer and posts
        // REMOVE_VIEW.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                i--;

                if (i==0) {
                    timer.cancel();
                    mHandler.sendEmptyMessage(REMOVE_VIEW);
                }else {
                    Message message = new Message();
                    message.obj = i;
                    message.what = TIME_VIEW;
                    mHandler.sendMessage(message);
                }

            }
        }, 0, 1000);

    }

    private void performAnim(final View mView) {
        // Slides the row by its full width, to the right for sent messages and to the left for
        // received ones, while fading it out. The height collapse starts only once this slide has
        // ended.
        mView.animate().translationX(dismissRight?(float)mViewWidth:(float)-mViewWidth).alpha(0).setDuration(mAnimationTime).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                performDismiss(mView);
            }
        });
    }

    private void performDismiss(final View mView) {
        // Shrink the view's height, then fire the dismiss callback and restore the view.
        final ViewGroup.LayoutParams lp = mView.getLayoutParams();
        final int originalHeight = mView.getHeight();
        // The height animates down to 1 rather than 0, with the layout params updated on each
        // frame.
        ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 1).setDuration(mAnimationTime);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                    mCallbacks.onDismiss(mView, mToken);//删除视图
                    // Clears the shared flag only if this instance set it.
                    if (mStarted) { mStarted = false; isRunning = false; }
                    // Reset view presentation
                    mView.setAlpha(1f);
                    mView.setTranslationX(0);
                    lp.height = originalHeight;
                    mView.setLayoutParams(lp);//视图回复原样
            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                lp.height = (Integer) valueAnimator.getAnimatedValue();
                mView.setLayoutParams(lp);
            }
        });
        animator.start();
    }

    @Override
    public void setIMStruct002(IMStruct002 struct) {
        iMStruct002 = struct;
        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window in the middle of a countdown releases the shared flag, so other
        // messages can be opened again.
        if (mStarted) {
            mStarted = false;
            isRunning = false;
        }
    }

    @Override
    public void prepareForReuse() {

    }

    @Override
    public boolean getIsInUse() {
        return isShown();
    }

    @Override
    public void setIsInUse(boolean isInUse) {

    }

    @Override
    public View messageView() {
        return this;
    }

    @Override
    public ViewSize messageViewSize() {
        return null;
    }

}
