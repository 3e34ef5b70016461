/*
 * Creates and releases ConcurrentV8 engines prepared for form scripts. createV8 injects the
 * message manager as the global "MessageManager", then each class listed in the registry's
 * "script" entries. Each class is named by the entry's "name" value and loaded from its "clazz"
 * value, and the prepared engine is returned to the caller.
 */
package com.jaltatec.form.application.util;

import com.core.xml.StubObject;
import com.eclipsesource.v8.V8;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.jaltatec.service.Registry;
import com.jaltatec.v8.ConcurrentV8;
import com.jaltatec.v8.ConcurrentV8Runnable;
import com.jaltatec.v8.V8JavaAdapter;

import java.util.List;

public class V8Util {

    public static ConcurrentV8 createV8() {
        ConcurrentV8 concurrentV8Future = new ConcurrentV8();
        concurrentV8Future.runQuietly(new ConcurrentV8Runnable() {
            @Override
            public void run(V8 v8) throws Exception {
                //注入消息处理类
                V8JavaAdapter.injectObject("MessageManager", JFMessageManager.getInstance(), v8);
                //向v8注入javaBeans
                List<StubObject> listBeans = Registry.getRegEntryList("script");
                for (int i = 0; i < listBeans.size(); i++) {
                    StubObject stubObject = listBeans.get(i);
                    // A missing or unloadable clazz makes Class.forName throw, which ends the
                    // loop, so the entries after it are not injected.
                    V8JavaAdapter.injectClass(stubObject.getString("name", ""), Class.forName(stubObject.getString("clazz", "")), v8);
                }
            }
        });
        return concurrentV8Future;
    }

    /**
     * Repeats the createV8 setup on a local engine that is neither returned nor stored.
     */
    private void getScriptRegistry() {
        ConcurrentV8 concurrentV8Future = new ConcurrentV8();
        concurrentV8Future.runQuietly(new ConcurrentV8Runnable() {
            @Override
            public void run(V8 v8) throws Exception {
                //注入消息处理类
                V8JavaAdapter.injectObject("MessageManager", JFMessageManager.getInstance(), v8);
                //向v8注入javaBeans
                List<StubObject> listBeans = Registry.getRegEntryList("script");
                for (int i = 0; i < listBeans.size(); i++) {
                    StubObject stubObject = listBeans.get(i);
                    V8JavaAdapter.injectClass(stubObject.getString("name", ""), Class.forName(stubObject.getString("clazz", "")), v8);
                }
            }
        });
    }


    /**
     * A failure on release is printed, not thrown, so callers can release during cleanup without
     * their own try block.
     */
    public static void releaseV8(ConcurrentV8 v8) {
        try {
            v8.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
