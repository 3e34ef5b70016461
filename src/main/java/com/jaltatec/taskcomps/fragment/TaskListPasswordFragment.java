/*
 * Shows a password dialog in which the user enters a code, has it checked by the server, and then
 * confirms a sign-off. onCreateView runs initView and then initData, which wires the code view,
 * the re-sign text and the yj field. When the code view reports completion, getSign MD5-hashes the
 * entry and sends it to the token service. Only a reply with errCode "0" shows the user's stamp
 * image and gives the confirm button a click listener. That listener hands status and the latest
 * yj to SignCallBack and closes the dialog.
 */
package com.jaltatec.taskcomps.fragment;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.imageloader.GlideImageLoader;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.utils.TaskUserUtils;
import com.jaltatec.taskcomps.view.VerificationCodeView;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.ToastUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 输入密码
 */

public class TaskListPasswordFragment extends DialogFragment {

    private static final String TAG = "TaskListPasswordFragment";

    private VerificationCodeView et_password;
    private EditText et_yj;
    private ImageView iv_sign;
    private Button btn_confirm;
    private TextView tv_2;
    /**
     * Null when built by the no-argument constructor, so it is checked before use and confirming
     * then only dismisses.
     */
    SignCallBack signCallBack;
    /**
     * Must not be null: initData calls status.equals("retake") on it.
     */
    String status;  //状态，如二次签批(retake)
    /**
     * Starts as the caller's text, is shown in et_yj, and is overwritten by the TextWatcher on
     * every edit, so the callback always gets the current field text.
     */
    String yj;   //意见

    /**
     * 回调处理签批
     */
    public interface SignCallBack {
        /**
         * Receives status exactly as passed to the constructor and yj as last held by the dialog.
         */
        void signCallBack(String status, String yj);
    }

    /**
     * For the framework, which re-creates a shown dialog (rotation, process restore) with this:
     * the caller's status, opinion and callback are not kept, so confirming only closes the dialog.
     */
    public TaskListPasswordFragment() {
        this("", null, null);
    }

    public TaskListPasswordFragment(String status, String yj, SignCallBack signCallBack) {
        this.signCallBack = signCallBack;
        this.status = status;
        this.yj = yj;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before initData, because initData uses the fields that initView
        // assigns.
        View view = inflater.inflate(R.layout.task_list_fragment_password1, container, false);
        initView(view);
        initData(view);

        return view;
    }

    public void initView(View view) {
        et_password = view.findViewById(R.id.et_password);
        et_yj = view.findViewById(R.id.et_yj);
        iv_sign = view.findViewById(R.id.iv_sign);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        tv_2 = view.findViewById(R.id.tv_2);

    }

    public void initData(View view) {
        // Runs before the watcher is added, so this initial setText does not pass through
        // afterTextChanged; yj already holds the same value anyway.
        et_yj.setText(yj);
        et_password.setCallBack(new VerificationCodeView.CompleteCallBack() {
            @Override
            public void completeCallBack() {
                // Fires each time the code view reports completion, so re-entering a code sends a
                // new verification request.
                getSign(et_password.getContent());
            }
        });

        // For "retake" the yj field is hidden, but the callback still receives yj as given to the
        // constructor.
        if (status.equals("retake")) {
            et_yj.setVisibility(View.GONE);
        }

        /**
         * 重新签名点击事件
         */
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the code view visible again and opens the keyboard so a new code can be
                // entered.
                et_password.setVisibility(View.VISIBLE);
                et_password.showKeyboard(view.getContext());
            }
        });

        /**
         * 意见输入框监听
         */
        et_yj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                yj = s.toString();
            }
        });
    }

    /**
     * 获取签批状态
     */
    public void getSign(String password) {
        // The payload is nested as {"Param":{Product, USER, TYPE, PASSWORD}} and sent as one
        // string under the single query key "RequestParam".
        HashMap<String, String> maps = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        JSONObject reParamJson = new JSONObject();
        try {
            jsonObject.put("Product", "BusinessService");
            jsonObject.put("USER", TaskUserUtils.getInstance().getTaskUserId());
            jsonObject.put("TYPE", "3");
            // Only the lowercase hex MD5 of the entry is sent; an empty entry is sent as "".
            jsonObject.put("PASSWORD", md5(password));
            reParamJson.put("Param", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        maps.put("RequestParam", reParamJson.toString());
        // The base comes from the SARestfulUrl property, with a built-in fallback when it is
        // unset.
        String url = EnvironmentVariable.getProperty("SARestfulUrl", "http://203.0.113.5/OSPServer") + "/OpenAPIService/SAMOBILETOKEN";

        TCommonRequestManager.getInstance(getActivity()).requestGetByAsyn("", url, maps, new BaseRequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                // An empty body is treated as a failed request and shown with the generic failure
                // text.
                if (result.equals("")) {
                    ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_http_request_fail));
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString gives "" for a missing errCode, so a reply without it takes the
                    // error branch.
                    if (jsonObject.optString("errCode").equals("0")) {
                        // The stamp image is fetched from SARestfulUrl, which here falls back to
                        // "", with the user id and type=personStamp packed into the PO parameter.
                        String signUrl = EnvironmentVariable.getProperty("SARestfulUrl", "") + "?action=loadFile&ServiceKey=SADownLoadImage&PO=UserName=" + TaskUserUtils.getInstance().getTaskUserId() + ";type=personStamp";
                        iv_sign.setVisibility(View.VISIBLE);
                        GlideImageLoader.getInstance().displayImage(getActivity(), iv_sign, signUrl, R.drawable.tasksign, R.drawable.tasksign);
                        btn_confirm.setBackgroundColor(Color.parseColor("#108ee9"));
                        // The confirm button is given a listener only at this point, so it cannot
                        // confirm before a successful check; a later success replaces this
                        // listener.
                        btn_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (signCallBack != null) {
                                    signCallBack.signCallBack(status, yj);
                                }
                                // Dismisses whether or not a callback was supplied.
                                dismiss();
                            }
                        });
                    } else {
                        // Prefers the server's own errMessage and uses the wrong-password text
                        // only when that message is empty.
                        if (!jsonObject.optString("errMessage").equals("")) {
                            ToastUtil.showToast(getActivity(), jsonObject.optString("errMessage"));
                        } else {
                            ToastUtil.showToast(getActivity(), ResStringUtil.getString(R.string.task_password_wrong));
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is reported like an empty one.
                    ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_http_request_fail));
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errMsg) {
                // Transport failures use a separate "abnormal" failure text, which distinguishes
                // them from bad replies.
                ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_http_request_fail_abnormal));
            }
        });
    }

    /**
     * 获取签批图片
     */
    public void getSignImage() {
        // Requests the stamp image from the /CtrlService path using plain query parameters instead
        // of the JSON payload that getSign sends.
        String url = EnvironmentVariable.getProperty("SARestfulUrl", "http://203.0.113.5/OSPServer") + "/CtrlService";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserName", TaskUserUtils.getInstance().getTaskUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, String> maps = new HashMap<>();
        maps.put("action", "loadFile");
        maps.put("ServiceKey", "SADownLoadImage");
        maps.put("type", "personStamp");
        // The key is the literal string "PO=UserName", and its value is the task user id.
        maps.put("PO=UserName", TaskUserUtils.getInstance().getTaskUserId());

        TCommonRequestManager.getInstance(getActivity()).requestGetByAsyn("", url, maps, new BaseRequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if ("".equals(result)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optString("errCode").equals("0")) {
                        if (signCallBack != null) {
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Any non-empty reply body is shown raw as a toast, including one that failed to
                // parse.
                ToastUtil.showToast(getActivity(), result);
            }

            @Override
            public void onReqFailed(String errMsg) {
                ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_http_request_fail));
            }
        });
    }

    /**
     * Valid only after onCreateView, because et_yj is assigned in initView.
     */
    public void setYjHint(String str) {
        et_yj.setHint(str);
    }

    /**
     * Also updates yj through the TextWatcher, so the text set here is what confirm passes on.
     */
    public void setYjText(String str) {
        et_yj.setText(str);
    }

    /**
     * 密码加密
     */
    public static String md5(String value) {
        // A null or empty input returns "" without hashing.
        if (TextUtils.isEmpty(value))
            return "";
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest
                    .getInstance("MD5");
            // getBytes() uses the platform default charset, so the hash depends on that encoding.
            messageDigest.update(value.getBytes());
            byte[] digest = messageDigest.digest();
            StringBuilder hex = new StringBuilder();
            int digestLength = digest.length;
            for (int i = 0; i < digestLength; i++) {
                byte digestByte = digest[i];
                // Masking turns the signed byte into 0..255; for example, byte -1 becomes 255,
                // which is "ff".
                int b = digestByte & 0xFF;
                String str = Integer.toHexString(b);
                // Pads single digits, so 10 becomes "0a" rather than "a", giving a fixed
                // 32-character result for the 16-byte digest.
                if (str.length() == 1) {
                    str = '0' + str;
                }
                hex.append(str);
            }
            return hex.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable, in which case the password is sent as "".
        return "";
    }
}
