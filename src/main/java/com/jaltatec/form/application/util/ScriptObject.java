package com.jaltatec.form.application.util;

import java.util.HashMap;

/**
 * The named values a script call hands to ScriptUtil.callFunction ("a", "b", "rowSet").
 */
public class ScriptObject extends HashMap<String, Object> {
}
