package com.landalin.cscecstudy.http.osputils;

import com.landalin.cscecstudy.http.CStudyRetrofitManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Body of rest/dict/querydict: {"ParamRoot": {"DCT_ID", "PAGE"}, "EnvRoot": {}}.
 */
public class CStudyDictQueryDictRequestBean {

    private Map<String, Object> ParamRoot;

    private Map<String, Object> EnvRoot;

    public Map<String, Object> getParamRoot() {
        return ParamRoot;
    }

    public Map<String, Object> getEnvRoot() {
        return EnvRoot;
    }

    public static class Builder {
        private final Map<String, Object> ParamRoot = new HashMap<>();

        public Builder setDCT_ID(String dctId) {
            ParamRoot.put("DCT_ID", dctId);
            return this;
        }

        public Builder setPage(String page) {
            ParamRoot.put("PAGE", page);
            return this;
        }

        public CStudyDictQueryDictRequestBean create() {
            CStudyDictQueryDictRequestBean bean = new CStudyDictQueryDictRequestBean();
            bean.ParamRoot = ParamRoot;
            bean.EnvRoot = new HashMap<>();
            return bean;
        }

        public Observable<String> buildRetrofit() {
            return CStudyRetrofitManager.getInstance().mCStudyAPIService.queryDict(create());
        }
    }
}
