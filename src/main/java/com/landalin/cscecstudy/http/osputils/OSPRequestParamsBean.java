package com.landalin.cscecstudy.http.osputils;

import java.util.HashMap;
import java.util.Map;

/**
 * Request body of the safety platform's mobile services: {"ParamRoot": {...}, "EnvRoot": {...}}.
 */
public class OSPRequestParamsBean {

    private Map<String, Object> ParamRoot;

    private Map<String, Object> EnvRoot;

    public Map<String, Object> getParamRoot() {
        return ParamRoot;
    }

    public void setParamRoot(Map<String, Object> paramRoot) {
        ParamRoot = paramRoot;
    }

    public Map<String, Object> getEnvRoot() {
        return EnvRoot;
    }

    public void setEnvRoot(Map<String, Object> envRoot) {
        EnvRoot = envRoot;
    }

    public static class Builder {
        private final Map<String, Object> ParamRoot = new HashMap<>();
        private final Map<String, Object> EnvRoot = new HashMap<>();

        public Builder addParam(String key, Object value) {
            ParamRoot.put(key, value);
            return this;
        }

        public OSPRequestParamsBean create() {
            OSPRequestParamsBean bean = new OSPRequestParamsBean();
            bean.setParamRoot(ParamRoot);
            bean.setEnvRoot(EnvRoot);
            return bean;
        }
    }
}
