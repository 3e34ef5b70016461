/*
 * Loads the form definition a.xml from assets and shows its first container inside the layout's
 * LinearLayout once that layout has a measured size. A global-layout listener fires after
 * measurement, removes itself and calls addForm1. addForm1 creates an engine object from
 * V8Util.createV8 on a pool thread, then builds the form on the UI thread. The form is sized to
 * the container's measured width and height and given fixed node, GUID, flow and module values.
 */
package com.jaltatec.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.core.xml.StubObject;
import com.jaltatec.form.application.FormViewContainer;
import com.jaltatec.form.application.util.Form;
import com.jaltatec.form.application.util.FormAppUtil;
import com.jaltatec.form.application.util.V8Util;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.JFThreadPoolUtils;
import com.jaltatec.v8.ConcurrentV8;
import com.landalin.formbuilder.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FormTestActivity extends Activity {


    Object temp = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_test);
        AppContext.setCurrentActivity(this);
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
        ViewTreeObserver vto = ll.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener on the first call builds the form once rather than on
                // every later layout pass.
                ll.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                addForm1();

            }
        });
    }

    /**
     * Engine creation runs off the main thread. Opening the asset, building the form and changing
     * views run back on the UI thread through runOnUiThread.
     */
    private void addForm1() {
        JFThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                ConcurrentV8 v8 = V8Util.createV8();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
                            InputStream inputStream = getAssets().open("a.xml");
                            // The measured size is valid here because this call chain starts after
                            // the first layout pass.
                            ViewSize viewSize = new ViewSize(ll.getMeasuredWidth(), ll.getMeasuredHeight());
                            Form form = new Form();
                            form.setViewSize(viewSize);
                            form.setFormName("a");
                            form.setInputStream(inputStream);
                            List<Form> formlist = new ArrayList<>();
                            formlist.add(form);

                            StubObject dataInfo = new StubObject();
                            dataInfo.setString("NODE_ID", "start");
                            dataInfo.setString("GUID", "G6BC0E13BAAD49B79EB1146FFB64BEDB");
                            dataInfo.setString("FLOW_ID", "ZT_FLOW_FYBX_CLF");
                            dataInfo.setString("MDL_ID", "MDFYBX");

                            // The result is looked up by the form name set above, and its first
                            // container is cast and displayed. Any exception in this chain,
                            // including a failed asset open, is caught and only printed.
                            FormViewContainer container =
                                    (FormViewContainer) FormAppUtil.generateForm(formlist,dataInfo,v8,null)
                                            .getFormApplication("a").getFormContainerList().get(0);

                            // Clears any existing children so the container is the only child.
                            ll.removeAllViews();
                            ll.addView(container);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Same steps as addForm1, but run on the calling thread with a null engine argument. The
     * measured size it reads is only meaningful after layout.
     */
    private void addForm() {
        try {
            LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
            InputStream inputStream = getAssets().open("a.xml");
            ViewSize viewSize = new ViewSize(ll.getMeasuredWidth(), ll.getMeasuredHeight());
            Form form = new Form();
            form.setViewSize(viewSize);
            form.setFormName("a");
            form.setInputStream(inputStream);
            List<Form> formlist = new ArrayList<>();
            formlist.add(form);

            StubObject dataInfo = new StubObject();
            dataInfo.setString("NODE_ID", "start");
            dataInfo.setString("GUID", "G6BC0E13BAAD49B79EB1146FFB64BEDB");
            dataInfo.setString("FLOW_ID", "ZT_FLOW_FYBX_CLF");
            dataInfo.setString("MDL_ID", "MDFYBX");

            FormViewContainer container = (FormViewContainer) FormAppUtil.generateForm(formlist,dataInfo,null,null)
                    .getFormApplication("a").getFormContainerList().get(0);

            ll.removeAllViews();
            ll.addView(container);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
