/*
 * Shows one page of a list of app-account forms, chosen by position from the StubObject list in
 * the arguments. On the first global layout it looks up the parent stub. When the parent's
 * "isInitAllForm" is "1", a worker thread builds forms for every stub in the list, plus any attach
 * forms, into one ApplicationContainer. That container is cached per parent ID so sibling pages
 * reuse it; otherwise the worker builds only the current page's form. Either way the worker sends
 * message 1, and the handler runs addCurrentForm to move the current page's "form1" view into
 * rootLayout.
 */
package com.ef.chat.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.frame.arcmenu.ArcMenu;
import com.ef.frame.baseui.EFFragment;
import com.ef.frame.fragment.EFAppAccountTabFragmentInterface;
import com.ef.frame.title.EFTitleView;
import com.ef.frame.title.EFTitleViewUtils;
import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.frame.xmlparse.EFAppAccountRegistry;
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
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EFAppAccountFormListFragment extends EFFragment {


    /**
     * Index of this page in stubList; it must lie within the list, since onCreate reads the stub
     * at it.
     */
    private int position;
    private List<StubObject> stubList;
    private StubObject currentStub;

    private LinearLayout rootLayout;
    /**
     * Either the container shared through applicationContainerMap or one built only for this page;
     * the handler reads it when attaching the form.
     */
    private ApplicationContainer applicationContainer;


    /**
     * Stores the whole list, not just this page's stub, because the all-forms mode builds a form
     * for every entry.
     */
    public static EFAppAccountFormListFragment newInstance(int position, ArrayList<StubObject> stubObjects) {
        EFAppAccountFormListFragment fragment = new EFAppAccountFormListFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("stubList", stubObjects);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
        stubList = (List<StubObject>) getArguments().getSerializable("stubList");
        currentStub = stubList.get(position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ef_fragment_app_account_form, container, false);
        TextView textView = (TextView) rootView.findViewById(R.id.textView_test);
        rootLayout = (LinearLayout) rootView.findViewById(R.id.rootLayout);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(
                                this);

                        // The current stub's "parentID" must name a stub known to
                        // EFAppAccountRegistry; that parent's "isInitAllForm" flag, default "0",
                        // picks the build mode.
                        StubObject parentStub = EFAppAccountRegistry.getStubByID(currentStub.getString("parentID", ""));
                        boolean isInitAllForm = parentStub.getString("isInitAllForm", "0").equals("1");
                        // Key under which the shared container is cached in
                        // applicationContainerMap.
                        final String parentID = parentStub.getID();

                        final EFTitleView titleView = EFTitleViewUtils.getEFTitleView(EFAppAccountFormListFragment.this);
                        if (titleView != null) {
                            // The left progress bar is dismissed in the completion callbacks of
                            // generateAllForms and generateOneForm, and in addCurrentForm, which
                            // every page reaches (also when its container came from the cache).
                            titleView.showLeftProgressBar();
                        }
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                if (isInitAllForm) {
                                    //ApplicationContainer允许只创建一次，用parentID唯一标识，第一次进来的fragment会生成并保存到EFAppAccountUtils中
                                    //避免这边重写赋值
                                    synchronized (EFAppAccountFormListFragment.class) {
                                        // Locking on the class makes check, build and put one
                                        // atomic step across pages, so only the first page of a
                                        // parent builds the container and later pages read it from
                                        // the map.
                                        applicationContainer = EFAppAccountUtils.applicationContainerMap.get(parentID);
                                        Log.w("=====", "applicationContainer=====" + applicationContainer);
                                        if (applicationContainer == null) {
                                            applicationContainer = generateAllForms(rootLayout);
                                            // The parent fragment must implement
                                            // EFAppAccountTabFragmentInterface; its arc menu is
                                            // stored in the container under "arcMenu".
                                            ArcMenu arcMenu = ((EFAppAccountTabFragmentInterface) getParentFragment()).getArcMenu();
                                            applicationContainer.putObject("arcMenu", arcMenu);
                                            EFAppAccountUtils.applicationContainerMap.put(parentID, applicationContainer);
                                        }
                                        // Sent whether the container was built or reused, so every
                                        // page reaches addCurrentForm.
                                        handler.sendEmptyMessage(1);
                                    }
                                } else {
                                    // Not cached: in this mode each page builds and keeps its own
                                    // container.
                                    applicationContainer = generateOneForm(rootLayout);
                                    handler.sendEmptyMessage(1);
                                }
                            }
                        }.start();
                    }
                });
        return rootView;
    }

    /**
     * Builds one Form per stub from its "form" file, plus one for each non-empty "attachForm", and
     * generates them together into one container. addCurrentForm later looks up each page's
     * application in it by form name.
     */
    private ApplicationContainer generateAllForms(LinearLayout rootLayout) {
        ApplicationContainer applicationContainer = null;

        List<Form> forms = new ArrayList<>();
        // All main forms share the root layout's measured size.
        ViewSize viewSize = new ViewSize(rootLayout.getMeasuredWidth(), rootLayout.getMeasuredHeight());
        for (int i = 0; i < stubList.size(); i++) {
            StubObject stubObject = stubList.get(i);
            String formPath = stubObject.getString("form", "");
            String formName = formPath.substring(0, formPath.indexOf(".xml"));
            String location = EFAppAccountUtils.getAppAccountFormPath() + "/" + formPath;
            // each stream stays open until generateForm below reads it (XML2Forms.readXML closes it)
            try {
                InputStream is = new FileInputStream(location);
                Form form = new Form();
                form.setFormName(formName);
                form.setInputStream(is);
                form.setViewSize(viewSize);
                forms.add(form);
            } catch (Exception e) {
                // A form file that cannot be opened is logged and skipped, and the remaining forms
                // are still built.
                LogUtils.e(e);
            }
            //搞个附加表单
            int attachFormHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
            ViewSize attachFormViewSize = new ViewSize(rootLayout.getMeasuredWidth(), rootLayout.getMeasuredHeight() + attachFormHeight);
            String attachFormPath = stubObject.getString("attachForm", "");
            if (!"".equals(attachFormPath)) {
                String attachFormLocation = EFAppAccountUtils.getAppAccountFormPath() + "/" + attachFormPath;
                String attachFormName = attachFormPath.substring(0, attachFormPath.indexOf(".xml"));
                try {
                    InputStream is = new FileInputStream(attachFormLocation);
                    Form attachForm = new Form();
                    attachForm.setFormName(attachFormName);
                    attachForm.setInputStream(is);
                    attachForm.setViewSize(attachFormViewSize);
                    forms.add(attachForm);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }

        }
        // No stub is passed to the builder here; the listener dismisses the left progress bar once
        // creation completes.
        applicationContainer = FormAppUtil.generateForm(forms, null, EFAppAccountUtils.V8, new XML2Forms.FormCreationCompleteListener() {
            @Override
            public void onFormCreationComplete() {
                EFTitleView titleView = EFTitleViewUtils.getEFTitleView(EFAppAccountFormListFragment.this);
                if (titleView != null) {
                    titleView.dismissLeftProgressBar();
                }
            }
        });

        return applicationContainer;
    }

    private ApplicationContainer generateOneForm(LinearLayout rootLayout) {

        ApplicationContainer applicationContainer = null;
        String formPath = currentStub.getString("form", "");
        // "form" must contain ".xml"; the name before it identifies the form application in the
        // generated container.
        String formName = formPath.substring(0, formPath.indexOf(".xml"));
        String location = EFAppAccountUtils.getAppAccountFormPath() + "/" + formPath;
        // The stream is closed after generateForm returns; any failure is logged and null is
        // returned, which addCurrentForm handles by returning early.
        try (InputStream is = new FileInputStream(location);) {
            ViewSize viewSize = new ViewSize(rootLayout.getMeasuredWidth(), rootLayout.getMeasuredHeight());
            Form form = new Form();
            form.setFormName(formName);
            form.setInputStream(is);
            form.setViewSize(viewSize);
            List<Form> forms = new ArrayList<>();
            forms.add(form);
            applicationContainer = FormAppUtil.generateForm(forms, null, EFAppAccountUtils.V8, new XML2Forms.FormCreationCompleteListener() {
                @Override
                public void onFormCreationComplete() {
                    EFTitleView titleView = EFTitleViewUtils.getEFTitleView(EFAppAccountFormListFragment.this);
                    if (titleView != null) {
                        titleView.dismissLeftProgressBar();
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return applicationContainer;
    }

    /**
     * Runs on the handler's thread. It looks up the application named after the current stub's
     * "form" file and moves its "form1" view into rootLayout. It returns without changing the
     * layout when the container, the application or the view is missing.
     */
    private void addCurrentForm(LinearLayout rootLayout, ApplicationContainer applicationContainer) {

        String formPath = currentStub.getString("form", "");
        String formName = formPath.substring(0, formPath.indexOf(".xml"));
        // A container taken from the cache ran no completion callback for this page.
        EFTitleView titleView = EFTitleViewUtils.getEFTitleView(this);
        if (titleView != null) {
            titleView.dismissLeftProgressBar();
        }
        if (applicationContainer == null) {
            return;
        }
        FormApplication formApplication = applicationContainer.getFormApplication(formName);
        if (formApplication == null) return;
        FormViewContainer formViewContainer = (FormViewContainer) formApplication.getFormContainer("form1");

        if (formViewContainer == null) {
            Log.e("ee", "没有找到名称为form1的表单");
            return;
        }
        // In the shared case the view may still sit in another page's layout, and a view can have
        // only one parent, so it is detached first.
        ViewGroup parent = (ViewGroup) formViewContainer.getParent();
        if (parent != null) {
            parent.removeView(formViewContainer);
        }
        rootLayout.removeAllViews();
        rootLayout.addView(formViewContainer);
        return;
    }

    /**
     * Constructed with the looper of the thread that creates the fragment, so addCurrentForm runs
     * there, not on the worker thread.
     */
    private Handler handler = new MyHandler(this);

    /**
     * Holds only a weak reference, so queued messages do not keep a destroyed fragment alive; a
     * collected fragment's message is ignored.
     */
    private static class MyHandler extends Handler {
        WeakReference<EFAppAccountFormListFragment> weakReference;

        public MyHandler(EFAppAccountFormListFragment efAppAccountFormFragment) {
            weakReference = new WeakReference<EFAppAccountFormListFragment>(efAppAccountFormFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EFAppAccountFormListFragment efAppAccountFormFragmentt = weakReference.get();//fragment可能已被回收
            if (efAppAccountFormFragmentt == null) {
                return;
            }
            if (msg.what == 1) {
                efAppAccountFormFragmentt.addCurrentForm(efAppAccountFormFragmentt.rootLayout, efAppAccountFormFragmentt.applicationContainer);
            }
        }

    }

}
