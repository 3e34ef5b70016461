package com.cydevio.security.sdk;

import android.text.TextUtils;

import com.cydevio.security.sdk.exception.CydevioSDKException;
import com.cydevio.cytavio.sdk.ApiV1;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;

class HttpEncrypt {
    /**
     * 加密前的参数，和加密后返回的参数
     *
     * @param jsonObject1 加密前的参数
     * @param str         查询的哈希参数
     * @return 返回加密完成的参数
     */
    public static String encryptParams(JSONObject jsonObject1, String str) {
        JSONObject jsonObject = new JSONObject();
        String user = ShareUtils.getValue(ShareUtils.USERID_KEY);
        Map encryptBySkey;
        if (str == null)
            encryptBySkey = ApiV1.encryptBySkey(CydevioSDK.getContext(),null, jsonObject1);
        else
            encryptBySkey = ApiV1.encryptByUkey(CydevioSDK.getContext(),user, jsonObject1, str);
        try {
            if ("0".equals(encryptBySkey.get("status"))) {
                jsonObject.put("params", encryptBySkey.get("token"));
                String token = (String) encryptBySkey.get("token");
                FileUtils.write("加密出来的参数："+ (TextUtils.isEmpty((CharSequence) encryptBySkey.get("token")) ? (String) encryptBySkey
                        .get("status") + "加密出来的参数为空":"长度" + token.length()));
            } else {
                FileUtils.write((String) encryptBySkey
                        .get("status") + "请求参数加密错误");
                throw new CydevioSDKException((String) encryptBySkey
                        .get("status") + "请求参数加密错误");
            }
        } catch (Exception e) {
            FileUtils.write ("请求参数加密错误" + e.getMessage());
            LogUtils.info(HttpEncrypt.class.getName() + "==" + e.getMessage());
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
        }
        return jsonObject.toString();
    }

    /**
     * 解密返回的数据
     *
     * @param key        要解密的字符
     * @param activeType 激活类型，激活前或者激活后
     * @return 返回解密的参数
     */
    public static String decryptReponse(String key, CommInterceptor.ActiveType activeType) throws IOException {
        String tmpJson = key;
        try {
            JSONObject jsonObject = new JSONObject(tmpJson);
            if (jsonObject.has("response_body")) {
                String response_body = jsonObject.getString("response_body");
                Map<String, String> params = null;
                if (activeType == CommInterceptor.ActiveType.UNACITVE) {
                    params = ApiV1.decryptBySkey(CydevioSDK.getContext(),response_body);
                } else if (activeType == CommInterceptor.ActiveType.ACTIVE) {
                    String user = ShareUtils.getValue(ShareUtils.USERID_KEY);
                    params = ApiV1.decryptByUkey(CydevioSDK.getContext(),user, response_body);
                }

                if ("0".equals(params.get("status"))) {
                    String token = params.get("token");
                    jsonObject.put("response_body", new JSONTokener(token).nextValue());
                    tmpJson = jsonObject.toString();
                } else {
                    throw new CydevioSDKException("返回数据解密错误");
                }
            }
        } catch (Exception e) {
            LogUtils.info(HttpEncrypt.class.getName() + "==" + e.getMessage());
            e.printStackTrace();
            throw new IOException(e.getMessage(), e);
        }
        return tmpJson;

    }
}
