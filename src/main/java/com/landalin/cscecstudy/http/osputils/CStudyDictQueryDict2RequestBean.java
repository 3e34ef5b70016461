package com.landalin.cscecstudy.http.osputils;

import java.util.HashMap;
import java.util.Map;

/**
 * Body of rest/dict/querydict2: {"ParamRoot": {...}, "EnvRoot": {}}.
 */
public class CStudyDictQueryDict2RequestBean {

    private Map<String, Object> ParamRoot = new HashMap<>();

    private Map<String, Object> EnvRoot = new HashMap<>();

    public Map<String, Object> getParamRoot() {
        return ParamRoot;
    }

    public Map<String, Object> getEnvRoot() {
        return EnvRoot;
    }
}
