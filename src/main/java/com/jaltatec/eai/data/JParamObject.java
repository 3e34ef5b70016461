package com.jaltatec.eai.data;

import com.jaltatec.constant.EnvironmentVariable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of a call to the EAI back end: named values for the service and environment
 * values (database, user) for the server.
 */
public class JParamObject implements Serializable {

    private final Map<String, Object> params = new HashMap<>();
    private final Map<String, Object> env = new HashMap<>();

    public static JParamObject Create() {
        return new JParamObject();
    }

    /**
     * Puts the logged-in user into the environment values the caller has not set.
     */
    public static void assign(JParamObject po) {
        if (!po.env.containsKey("UserName")) {
            po.setEnvValue("UserName", EnvironmentVariable.getUserName());
        }
        if (!po.env.containsKey("UserID")) {
            po.setEnvValue("UserID", EnvironmentVariable.getUserID());
        }
    }

    public void SetValueByParamName(String name, Object value) {
        params.put(name, value);
    }

    public Object GetValueByParamName(String name) {
        return params.get(name);
    }

    public void setEnvValue(String name, Object value) {
        env.put(name, value);
    }
}
