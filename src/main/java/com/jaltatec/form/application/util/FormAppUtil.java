/*
 * Static entry points that build form containers and run JavaScript. The generateForm overloads
 * pass forms, with optional context, engine and listener, to a new XML2Forms, which makes its own
 * V8 engine when none is given. The script helpers take an engine from a component's script
 * context, or create one, and run the code inside runQuietly.
 */
package com.jaltatec.form.application.util;

import com.core.xml.StubObject;
import com.eclipsesource.v8.V8;
import com.jaltatec.form.application.ApplicationContainer;
import com.jaltatec.form.builder.IScriptObject;
import com.jaltatec.form.builder.XML2Forms;
import com.jaltatec.v8.ConcurrentV8;
import com.jaltatec.v8.ConcurrentV8Runnable;
import com.jaltatec.v8.V8JavaAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FormAppUtil {

    /**
     * 生成Form
     *
     * @param form 表单及数据
     * @return ApplicationContainer
     */
    public static ApplicationContainer generateForm(Form form) {
        List<Form> formList = new ArrayList<Form>();
        formList.add(form);
        return generateForm(formList);
    }

    /**
     * 生成Form
     *
     * @return ApplicationContainer 表单容器
     */
    public static ApplicationContainer generateForm(List<Form> formList) {
        // A new builder per call, because XML2Forms keeps its per-build maps and engine in
        // instance fields.
        XML2Forms creation = new XML2Forms();
        return creation.generateForm(formList, null, null, null);
    }

    /**
     * 生成Form
     *
     * @param formList 表单及数据
     * @return ApplicationContainer 生成表单的容器
     */
    public static ApplicationContainer generateForm(List<Form> formList, StubObject context, ConcurrentV8 v8, XML2Forms.FormCreationCompleteListener listener) {
        XML2Forms creation = new XML2Forms();
        return creation.generateForm(formList, context, v8, listener);
    }

    /**
     * 执行脚本
     */
    public static void executeScript(final String script) {
        // Each call creates a new engine with the registry classes injected, and the script's
        // result is discarded.
        ConcurrentV8 v8 = V8Util.createV8();
        v8.runQuietly(new ConcurrentV8Runnable() {
            @Override
            public void run(V8 v8) throws Exception {
                v8.executeScript(script);
            }
        });
    }

    /**
     * 执行组件脚本
     *
     * @param compObj 组件对象 该对象必须实现IScriptObject接口
     * @param scContext  (optional参数)脚本context
     * @param scType 脚本的类型
     * @param replace (optional参数)注入到脚本中的对象
     */
    public static Object executeCompScripts(IScriptObject compObj, Map scContext, final String scType, final Map replace) {
        if (compObj == null) {
            return null;
        }
        //获得组件的脚本
        final String scriptString = compObj.getEventScript(scType+"_js");

        if (scriptString == null || scriptString.trim().equals("")) {
            return null;
        }

        // Reuses the engine that XML2Forms.setCompsContext stored under "v8", where the form's
        // components are globals; the fallback engine lacks them.
        ConcurrentV8 v8 = scContext == null ? null : (ConcurrentV8) scContext.get("v8");
        if (v8 == null) {
            v8 = V8Util.createV8();
        }

        // A one-element array lets the anonymous runnable hand the script result back.
        final Object[] resultObj = {null};
        //执行脚本
        v8.runQuietly(new ConcurrentV8Runnable() {
            @Override
            public void run(V8 v8) throws Exception {
                if (replace != null) {
                    for (String key : (Set<String>) replace.keySet()) {
                        V8JavaAdapter.injectObject(key, replace.get(key), v8);
                    }
                }
                resultObj[0] = v8.executeScript(scriptString);
            }
        });
        return resultObj[0];
    }


}
