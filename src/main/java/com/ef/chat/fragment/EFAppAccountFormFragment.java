/*
 * Renders an app-account form, either built from a file in the app-account form directory or taken
 * as an attach form from an already built container. addForm runs on the first global layout. With
 * no "attachForm" entry, it starts a worker thread with its own Looper that builds the single form
 * named by "form". Otherwise it looks up the container cached for the parent in
 * EFAppAccountUtils.applicationContainerMap and shows the attach form directly. After a build, the
 * completion listener sends message 1 to the fragment's handler, which attaches "form1" from
 * applicationContainer, and ends the worker's loop. The right progress bar is shown before the
 * build and dismissed on completion or failure.
 */
package com.ef.chat.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.frame.baseui.EFFragment;
import com.ef.frame.title.EFTitleView;
import com.ef.frame.title.EFTitleViewUtils;
import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.mobilemanager.R;
import com.jaltatec.form.application.ApplicationContainer;
import com.jaltatec.form.application.FormApplication;
import com.jaltatec.form.application.FormViewContainer;
import com.jaltatec.form.application.util.Form;
import com.jaltatec.form.application.util.FormAppUtil;
import com.jaltatec.form.builder.XML2Forms;
import com.jaltatec.frame.ViewSize;
import com.pf.utilcode.util.LogUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class EFAppAccountFormFragment extends EFFragment {

    private static final String TAG = "EFAppAccountFormFragment";

    private int position;
    private StubObject stubObject;

    /**
     * Set in onCreateView and read by the handler when message 1 arrives.
     */
    private LinearLayout rootLayout;
    /**
     * Written by the worker thread or by findAttachForm, and read by the handler when it attaches
     * the form.
     */
    private ApplicationContainer applicationContainer;


    public static EFAppAccountFormFragment newInstance(int position, StubObject stubObject) {
        EFAppAccountFormFragment fragment = new EFAppAccountFormFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("stubObject", stubObject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
        stubObject = (StubObject) getArguments().getSerializable("stubObject");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ef_fragment_app_account_form, container, false);
        TextView textView = (TextView) rootView.findViewById(R.id.textView_test);
        rootLayout = (LinearLayout) rootView.findViewById(R.id.rootLayout);
        // Deferred to the first global layout so rootLayout has its measured size when the form is
        // built at that size.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(
                                this);
                        addForm(rootLayout);
                    }
                });
        return rootView;
    }

    private void addForm(LinearLayout rootLayout) {

        String attachFormName = stubObject.getString("attachForm", "");
        // An empty "attachForm" means this page builds its own form; otherwise it reuses a
        // container built earlier for its parent.
        if ("".equals(attachFormName)) {
            EFTitleView titleView = EFTitleViewUtils.getEFTitleView(this);
            if (titleView != null) {
                titleView.showRightProgressBar();
            }
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Runs on the worker thread's looper, so Looper.myLooper() inside
                    // generateOneForm returns that looper and the completion listener can end it.
                    applicationContainer = generateOneForm(rootLayout);
                }
            };
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    // prepare gives the thread a Looper so the Handler has a queue; loop blocks
                    // until the completion listener or endFailedFormLoad calls quitSafely, which
                    // lets the thread end.
                    Looper.prepare();
                    Handler handler = new Handler();
                    handler.post(runnable);
                    Looper.loop();//线程中使用Handler要插入这句
                }
            };
            thread.start();
        } else {
            applicationContainer = findAttachForm();
            // Without a cached container for the parent, the host activity is finished instead of
            // showing an empty page.
            if (applicationContainer == null) {
                getActivity().finish();
                return;
            }
            addAttachForm(rootLayout, applicationContainer);
        }
    }

    private ApplicationContainer generateOneForm(LinearLayout rootLayout) {

        ApplicationContainer applicationContainer = null;
        // Captured so that either the completion listener or the failure path can quit this
        // worker's loop.
        final Looper looper = Looper.myLooper();
        String formPath = stubObject.getString("form", "");
        String formName = formPath.substring(0, formPath.indexOf(".xml"));
        // Forms are read from the app-account form directory, not from assets; "orders.xml"
        // resolves to that directory plus "/orders.xml".
        String location = EFAppAccountUtils.getAppAccountFormPath() + "/" + formPath;
        try (InputStream is = new FileInputStream(location);) {
            ViewSize viewSize = new ViewSize(rootLayout.getMeasuredWidth(), rootLayout.getMeasuredHeight());
            Form form = new Form();
            form.setFormName(formName);
            form.setInputStream(is);
            form.setViewSize(viewSize);
            ArrayList<Form> forms = new ArrayList<>();
            forms.add(form);
            // The stub is passed to the form builder together with EFAppAccountUtils.V8; the
            // listener runs once form creation completes.
            applicationContainer = FormAppUtil.generateForm(forms, stubObject, EFAppAccountUtils.V8, new XML2Forms.FormCreationCompleteListener() {
                @Override
                public void onFormCreationComplete() {
                    EFTitleView titleView = EFTitleViewUtils.getEFTitleView(EFAppAccountFormFragment.this);
                    if (titleView != null) {
                        titleView.dismissRightProgressBar();
                    }
                    // Hands the display step to the fragment's handler, which attaches "form1"
                    // from the applicationContainer field.
                    handler.sendEmptyMessage(1);
                    if (looper != null) {
                        // Quitting lets Looper.loop return, so the worker thread exits after the
                        // work already queued.
                        looper.quitSafely();
                    }
                }
            });

        } catch (FileNotFoundException e) {
            LogUtils.e(e);
            endFailedFormLoad(looper);
        } catch (IOException e) {
            LogUtils.e(e);
            endFailedFormLoad(looper);
        }
        return applicationContainer;
    }

    /**
     * Used when the form file cannot be opened or read. It quits the worker's loop and posts the
     * progress bar dismissal to the fragment's handler, since no completion callback will do it.
     */
    private void endFailedFormLoad(Looper looper) {
        if (looper != null) {
            looper.quitSafely();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                EFTitleView titleView = EFTitleViewUtils.getEFTitleView(EFAppAccountFormFragment.this);
                if (titleView != null) {
                    titleView.dismissRightProgressBar();
                }
            }
        });
    }

    /**
     * Overload used by the handler; applicationContainer must hold an application named after the
     * "form" file without ".xml".
     */
    private void addForm(LinearLayout rootLayout, ApplicationContainer applicationContainer) {

        String formPath = stubObject.getString("form", "");
        String formName = formPath.substring(0, formPath.indexOf(".xml"));
        // Each form application is expected to register its view container under "form1".
        FormViewContainer formViewContainer = (FormViewContainer) applicationContainer.
                getFormApplication(formName).getFormContainer("form1");
        if (formViewContainer != null) {
            rootLayout.removeAllViews();
            rootLayout.addView(formViewContainer);
        }
    }

    private ApplicationContainer findAttachForm() {
        String parentID = stubObject.getString("parentID", "");
        // Drops the first five characters of parentID and uses the rest as the key into
        // applicationContainerMap, so parentID must have at least five characters.
        parentID = parentID.substring(5);
        return EFAppAccountUtils.applicationContainerMap.get(parentID);
    }

    private void addAttachForm(LinearLayout rootLayout, ApplicationContainer applicationContainer) {
        String formPath = stubObject.getString("attachForm", "");

        String formName = formPath.substring(0, formPath.indexOf(".xml"));//获取没有后缀的文件名字
        FormApplication formApplication = applicationContainer.getFormApplication(formName);
        if (formApplication == null) return;
        FormViewContainer formViewContainer = (FormViewContainer) formApplication.getFormContainer("form1");

        if (formViewContainer == null) {
            Log.e("ee", "没有找到名称为form1的表单");
            return;
        }
        // A cached form view may still be attached to another page, and a view can have only one
        // parent, so it is detached before being added here.
        ViewGroup parent = (ViewGroup) formViewContainer.getParent();
        if (parent != null) {
            parent.removeView(formViewContainer);
        }
        rootLayout.removeAllViews();
        rootLayout.addView(formViewContainer);
        return;
    }

    /**
     * Created with the looper of the thread that constructs the fragment, so messages sent from
     * the worker thread are handled there, not on the worker.
     */
    private Handler handler = new MyHandler(this);

    /**
     * Static and holding only a weak reference, so pending messages do not keep a destroyed
     * fragment alive; messages for a collected fragment are dropped.
     */
    private static class MyHandler extends Handler {
        WeakReference<EFAppAccountFormFragment> weakReference;

        public MyHandler(EFAppAccountFormFragment efAppAccountFormFragment) {
            weakReference = new WeakReference<EFAppAccountFormFragment>(efAppAccountFormFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EFAppAccountFormFragment efAppAccountFormFragmentt = weakReference.get();//fragment可能已被回收
            if (efAppAccountFormFragmentt == null) {
                return;
            }
            // Message 1 is the only one handled; the completion listener sends it once form
            // creation finishes.
            if (msg.what == 1) {
                efAppAccountFormFragmentt.addForm(efAppAccountFormFragmentt.rootLayout, efAppAccountFormFragmentt.applicationContainer);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.w("--", "EFAppAccountFormFragment------onDestroy");
    }

}
