/*
 * Renders one form defined by an XML file in the app's assets, named by the "form" entry of the
 * StubObject argument. newInstance packs position and stub into the arguments, and onCreate reads
 * them back. onCreateView waits for the first global layout, so the root layout has a measured
 * size before addForm builds the form at that size. The generated container's "form1" view then
 * replaces the root layout's children.
 */
package com.ef.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.frame.baseui.EFFragment;
import com.ef.mobilemanager.R;
import com.jaltatec.form.application.ApplicationContainer;
import com.jaltatec.form.application.FormViewContainer;
import com.jaltatec.form.application.util.Form;
import com.jaltatec.form.application.util.FormAppUtil;
import com.jaltatec.frame.ViewSize;
import com.pf.utilcode.util.LogUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class EFAppAccountAssetsFormFragment extends EFFragment {
    private int position;
    private StubObject stubObject;


    /**
     * Passes position and stub through arguments so they survive fragment re-creation; onCreate
     * reads them back under the same keys.
     */
    public static EFAppAccountAssetsFormFragment newInstance(int position, StubObject stubObject) {
        EFAppAccountAssetsFormFragment fragment = new EFAppAccountAssetsFormFragment();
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
        // Test label joining position, caption and form path; for position 0 it reads "0--", the
        // caption, "--", then the path.
        textView.setText(position + "--" + stubObject.getCaption() + "--" + stubObject.getString("form", ""));
        final LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.rootLayout);
        layout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removes itself first so the form is built once, not on every later
                        // layout pass.
                        layout.getViewTreeObserver().removeOnGlobalLayoutListener(
                                this);
                        addForm(layout);
                    }
                });
        return rootView;
    }


    private void addForm(LinearLayout rootLayout) {

        // Path relative to the assets root; it must contain ".xml", because the form name is cut
        // at that suffix.
        String formPath = stubObject.getString("form", "");
        InputStream inputStream;
        // The stream is closed when the try block ends, after generateForm has been called with
        // it.
        try (InputStream inputStream1 = this.getActivity().getAssets().open(formPath)) {
            inputStream = inputStream1;

            // The measured width and height are known here only because this runs after the first
            // layout.
            ViewSize viewSize = new ViewSize(rootLayout.getMeasuredWidth(), rootLayout.getMeasuredHeight());
            Form form = new Form();
            // Form name is the path up to ".xml"; "orders.xml" becomes "orders", and the same name
            // finds the form application below.
            form.setFormName(formPath.substring(0, formPath.indexOf(".xml")));
            form.setInputStream(inputStream);
            form.setViewSize(viewSize);
            ApplicationContainer applicationContainer = FormAppUtil.generateForm(form);
            FormViewContainer formViewContainer = (FormViewContainer) applicationContainer.
                    getFormApplication(formPath.substring(0, formPath.indexOf(".xml"))).getFormContainer("form1");
            // When there is no "form1" container, the layout keeps its current children.
            if (formViewContainer != null) {
                rootLayout.removeAllViews();
                rootLayout.addView(formViewContainer);
            }

        } catch (FileNotFoundException e) {
            // A missing asset or a read error is only logged, and the layout keeps its current
            // content.
            LogUtils.e(e);
        } catch (IOException e) {
            LogUtils.e(e);
        }
    }


}
