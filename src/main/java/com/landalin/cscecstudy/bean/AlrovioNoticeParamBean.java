package com.landalin.cscecstudy.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Body of the notice requests (list, detail, rest/noRemind): {"ParamRoot": {...}}.
 */
public class AlrovioNoticeParamBean {

    private Map<String, Object> ParamRoot;

    public Map<String, Object> getParamRoot() {
        return ParamRoot;
    }

    public static class Builder {
        private final Map<String, Object> ParamRoot = new HashMap<>();

        public Builder addParam(String key, Object value) {
            ParamRoot.put(key, value);
            return this;
        }

        public AlrovioNoticeParamBean create() {
            AlrovioNoticeParamBean bean = new AlrovioNoticeParamBean();
            bean.ParamRoot = ParamRoot;
            return bean;
        }
    }
}
