/*
 * Drives the password prompt for secret chat messages of child types 20 (text), 21 (image) and 22
 * (file), and opens the matching viewer activity. A caller hands the message to setImstruct, which
 * may first show a pass-input dialog. show then loads the shared static private key on an IO
 * thread if it is not cached and calls parseImstruct002. For the user's own messages, or messages
 * without a password field, the view appears for typed entry. Otherwise the embedded password is
 * decrypted, stripped from the stored message and shown through two dialogs before the viewer
 * opens. dismiss clears per-message state, hides the view and notifies the listener.
 */
package com.ef.chat.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.activity.SecretFileDisplayActivity;
import com.ef.chat.activity.ViewSecretImageActivity;
import com.ef.chat.activity.ViewSecretLetterActivity;
import com.ef.chat.utils.RSAUtil;
import com.ef.chat.widget.SecretMessagePasswordDialog;
import com.ef.chat.widget.SecretPassInputDialog;
import com.ef.chat.widget.SecretSafeDialog;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.KeyboardUtils;
import com.pf.utilcode.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import net.sf.json.JSONObject;

/**
 * 密信消息输入密码控件
 */
public class SecretInputView extends LinearLayout implements View.OnClickListener {

    private LayoutInflater inflater;
    private ImageView closeView;
    private EditText editText;
    private TextView titleView;
    private TextView tvTips;
    private Context mContext;
    //公私钥中的私钥
    private static String privateKey;
    private Button buttonEnter;
    //当前的密信消息
    private IMStruct002 imstruct002;

    //当前消息的类型,20:密信文字，21:密信图片，22:密信文件
    private short messageChildType;
    //secretInputView关闭时通知
    private SecrectInputViewListener listener;
    /**
     * Holds the private-key load subscription so dismiss can cancel it if the view closes while
     * loading.
     */
    Disposable disposable;
    private View rootView;
    private boolean messageFromMySelf = false;
    /**
     * Password handed to the viewer activity: typed in onClick or decrypted in parseImstruct002,
     * and cleared by dismiss.
     */
    private String messagePwd;

    public interface SecrectInputViewListener {
        void secretInputViewClose();
    }


    public SecretInputView(Context context) {
        this(context, null);
    }

    public SecretInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor funnels here, so the layout is inflated exactly once per instance.
     */
    public SecretInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view itself, so rootView is the whole
        // prompt and the shake animation moves all of it.
        rootView = inflater.inflate(R.layout.wechatview_secretinputview_layout, this, true);
        //密码输入框
        editText = rootView.findViewById(R.id.et_password);
        titleView = rootView.findViewById(R.id.tvtitle);

        closeView = (ImageView) findViewById(R.id.iv_close);
        closeView.setOnClickListener(this);
        tvTips = findViewById(R.id.tv_tips);

        buttonEnter = (Button) findViewById(R.id.button_enter);
        buttonEnter.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.button_enter) {
            String pwd = editText.getText().toString();
            // Blank or whitespace-only input shakes the prompt with four cycles and keeps it open
            // without touching messagePwd.
            if (pwd.trim().equals("")) {
                ToastUtil.showToastCenter(ResStringUtil.getString(R.string.open_planet_asset_password_dialog_password_not_empty));
                rootView.startAnimation(shakeAnimation(4));
                return;
            }
            // A typed password is only accepted once the static private key is loaded; until then
            // the prompt stays open with a toast.
            if(privateKey==null){
                ToastUtil.showToastCenter(ResStringUtil.getString(R.string.wechatview_key_empty_please));
                return;
            }
            messagePwd = pwd;
            skipNextPage();

        }
    }

    /**
     * 跳转到查看密信內容页
     */
    private void skipNextPage() {
        Intent intent = new Intent();
        // Each child type picks its viewer; all three receive the password and the raw message
        // JSON, and the image and file viewers also get fromLocal.
        switch (messageChildType) {
            case 20:
                intent.setClass(mContext, ViewSecretLetterActivity.class);
                intent.putExtra("password", messagePwd);
                intent.putExtra("message", imstruct002.getMessage());
                break;
            case 21:
                intent.setClass(mContext, ViewSecretImageActivity.class);
                boolean fromLocal = false;
                // fromLocal compares as strings: with chatUserId "1001" and a sender id of 1001,
                // String.valueOf gives "1001" and fromLocal is true.
                if (EnvironmentVariable.getProperty("chatUserId").equals
                        (String.valueOf(imstruct002.getFromUserId())))
                    fromLocal = true;
                intent.putExtra("fromLocal", fromLocal);
                intent.putExtra("password", messagePwd);
                intent.putExtra("message", imstruct002.getMessage());
                break;
            case 22:
                intent.setClass(mContext, SecretFileDisplayActivity.class);
                boolean fromLocal2 = false;
                if (EnvironmentVariable.getProperty("chatUserId").equals
                        (String.valueOf(imstruct002.getFromUserId())))
                    fromLocal2 = true;
                intent.putExtra("fromLocal", fromLocal2);
                intent.putExtra("password", messagePwd);
                intent.putExtra("message", imstruct002.getMessage());
                break;
            default:
                // An unknown type leaves the intent null, so no activity starts and the prompt is
                // not dismissed.
                intent = null;
                break;
        }
        if (intent != null) {
            mContext.startActivity(intent);
            dismiss();
        }
    }

    /**
     * 加载私钥
     */
    public void loadPrivateKey() {
        // Reads the private key from stored properties under the name given by RSAUtil, then
        // caches it and parses the current message on the main thread.
        disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String s = EnvironmentVariable.getProperty(RSAUtil.getCurrentPrivateKey());
                // If no key is stored, RxJava 2 turns the null emission into an error, so the
                // failure toast shows and privateKey stays null.
                emitter.onNext(s);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe sits after subscribeOn, so the loading dialog is shown on
                        // the calling thread, not on the IO thread.
                        showTcLoading(mContext,
                                ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_generating_private_key));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The key is stored in a static field, so later instances skip loading and
                        // show goes straight to parseImstruct002.
                        privateKey = s;
                        dismissTcLoading();
                        parseImstruct002();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissTcLoading();
                        ToastUtil.showToast(mContext,
                                ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_get_private_key_fail));
                    }
                });
    }


    /**
     * Integer.valueOf on chatUserId is outside any try, so a non-numeric id throws to the caller.
     */
    public void setImstruct(IMStruct002 imstruct002) {
        this.imstruct002 = imstruct002;
        JSONObject json = JSONObject.fromObject(imstruct002.getMessage());
        boolean hasPwd = true;
        // A password dialog is needed only for another user's message that still carries a
        // password field.
        if (imstruct002.getFromUserId().intValue() ==
                Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()
                || !json.containsKey("password")) {
            hasPwd = false;
        }
        if (hasPwd) {//如果不是本人控制显示密码输入弹窗
            // Both dialogs cast mContext to Activity, so this view must be created with an
            // Activity context.
            SecretPassInputDialog secretPassInputDialog = new SecretPassInputDialog((Activity) mContext,
                    new SecretPassInputDialog.OnEnterClick() {
                        @Override
                        public void passVerifySuccess(String pass) {
                            SecretInputView.this.show();
                        }
                    });
            secretPassInputDialog.show();
        } else {
            show();// 不用密码输入直接显示

        }
    }

    /**
     * Entry point after any pass-input dialog succeeds; both branches end in parseImstruct002,
     * directly or after the key load.
     */
    public void show() {
        //如果密钥没有加载
        if (privateKey == null) {
            //加载内部存储中的私钥加载进来
            loadPrivateKey();
        } else {//密钥已经加载过
            parseImstruct002();
        }
    }

    /**
     * Clears message state first, so callers can test imstruct002 for null to see whether dismiss
     * has already run.
     */
    private void dismiss() {
        imstruct002 = null;
        messagePwd = null;
        if (disposable != null) {
            disposable.dispose();
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.getWindowToken(), 0); //强制隐藏键盘
        ((Activity) mContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        reset();
        setBackgroundAlpha(1.0f);
        if (listener != null) {
            listener.secretInputViewClose();
        }
    }

    private void reset() {
        setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        editText.setText("");
    }


    /**
     * 解析imstruct002
     */
    private void parseImstruct002() {
        // Repeats the sender check from setImstruct, because show can also be called directly.
        messageChildType = imstruct002.getMessageChildType();
        if (imstruct002.getFromUserId().intValue() ==
                Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()) {
            messageFromMySelf = true;
        } else {
            messageFromMySelf = false;
        }
        try {
            JSONObject json = JSONObject.fromObject(imstruct002.getMessage());
            //自己发出的消息,或者message内容中没有密码字段(已在本地确认过),直接输入密码
            if (messageFromMySelf || !json.containsKey("password")) {
                setBackgroundAlpha(0.7f);
                setVisibility(View.VISIBLE);
                showKeyboard(editText);
            } else {
                //对接收到的消息密码进行解密
                messagePwd = RSAUtil.decryptByPrivateKey(json.getString("password"), privateKey);
                //密码解密成功后,删除数据库中该imstruct002的密码字段
                json.remove("password");
                // Removing the field and saving the message makes the decrypted password a
                // one-time reveal; the next open of this message takes the manual-entry branch.
                imstruct002.setMessage(json.toString());
                JFMessageManager.dbManager.update(imstruct002);//更新本地数据
                SecretSafeDialog secretSafeDialog = new SecretSafeDialog((Activity) mContext,
                        new SecretSafeDialog.OnEnterClick() {
                            @Override
                            public void onEnterClick() {
                                SecretMessagePasswordDialog secretMessagePasswordDialog =
                                        new SecretMessagePasswordDialog((Activity) mContext, messagePwd,
                                                new SecretMessagePasswordDialog.OnEnterClick() {
                                                    @Override
                                                    public void onEnterClick() {
                                                        // skipNextPage dismisses when it starts a viewer,
                                                        // which nulls imstruct002; the null check then calls
                                                        // dismiss only when the child type matched no
                                                        // viewer.
                                                        skipNextPage();
                                                        if (imstruct002 != null) {
                                                            dismiss();
                                                        }
                                                    }
                                                });
                                secretMessagePasswordDialog.show();
                            }
                        });
                secretSafeDialog.show();
            }
        } catch (Exception e) {
            LogUtils.e(e);
            ToastUtil.showToast(mContext, e.getMessage());
        }
    }

    public void showKeyboard(final EditText editText) {
        if (editText != null) {
            // Deferred with post, so the keyboard request runs after the visibility change queued
            // just before it.
            editText.post(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.showSoftInput(editText);
                }
            });
        }
    }

    /**
     * 输入密码错误时 , 抖动
     */
    public static Animation shakeAnimation(int counts) {
        // Moves 10 px right and back; CycleInterpolator repeats the sine counts times within the
        // 100 ms, so 4 cycles take 25 ms each.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(100);
        return translateAnimation;
    }

    public void setBackgroundAlpha(float bgAlpha) {
    }


    public void setSecrectInputViewListener(SecrectInputViewListener listener) {
        this.listener = listener;
    }

    /**
     * 显示生成私钥中等待
     */
    public static void showTcLoading(Context context, String content) {
        // Static wrappers around a shared loading dialog, so dismissTcLoading closes whatever
        // dialog is currently shown, whichever context opened it.
        LoadingDataUtilBlack.show(context, content);
    }

    /**
     * 隐藏生成私钥中等待
     */
    public static void dismissTcLoading() {
        LoadingDataUtilBlack.dismiss();
    }


}
