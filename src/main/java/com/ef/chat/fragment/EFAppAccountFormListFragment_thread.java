/*
 * Shows one form from a list of form descriptors inside a fragment, and builds it only after the
 * root layout has been measured so that its size can shape the form. newInstance stores the
 * position and the list as arguments, and onCreate reads them back to pick the current descriptor.
 * When the parent group descriptor sets isInitAllForm to "1", an AsyncTask builds every form in
 * the list, plus attached forms, on a worker thread into one ApplicationContainer cached by group
 * ID in a shared map. Back on the main thread, the task then shows this fragment's form from that
 * container. Otherwise only this fragment's form file is parsed, directly on the main thread.
 */
package com.ef.chat.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.frame.baseui.EFFragment;
import com.ef.frame.fragment.EFAppAccountTabFragmentInterface;
import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.frame.xmlparse.EFAppAccountRegistry;
import com.ef.mobilemanager.R;
import com.jaltatec.form.application.ApplicationContainer;
import com.jaltatec.form.application.FormApplication;
import com.jaltatec.form.application.FormViewContainer;
import com.jaltatec.form.application.util.Form;
import com.jaltatec.form.application.util.FormAppUtil;
import com.jaltatec.frame.ViewSize;
import com.pf.utilcode.util.CloseUtils;
import com.pf.utilcode.util.LogUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class EFAppAccountFormListFragment_thread extends EFFragment {

	/**
	 * Holds every descriptor of the group, because generateAllForms builds a form for each entry.
	 */
	private List<StubObject> stubList;
	private int position;
	private StubObject currentStub;

	/**
	 * Stores the position and the list as fragment arguments, which Android keeps across
	 * re-creation. position must be a valid index into the list, since onCreate calls
	 * get(position).
	 */
	public static EFAppAccountFormListFragment_thread newInstance(int position, ArrayList<StubObject> dataList) {
		EFAppAccountFormListFragment_thread f = new EFAppAccountFormListFragment_thread();
		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putSerializable("stubList", dataList);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position = getArguments().getInt("position");
		stubList = (List<StubObject>) getArguments().getSerializable("stubList");
		currentStub = stubList.get(position);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.ef_fragment_app_account_form, container, false);
		//测试代码   表格显示
		TextView tv = (TextView) rootView.findViewById(R.id.textView_test);
		tv.setText(position+"--"+stubList.get(position).getCaption()+"--"+stubList.get(position).getString("form",""));

		// Forms are built after the first layout pass so the measured size of the root layout is known
		final LinearLayout rootLayout = (LinearLayout) rootView.findViewById(R.id.rootLayout);
		final ViewTreeObserver viewTreeObserver = rootLayout.getViewTreeObserver();
		viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The listener is removed at once so the build starts on the first layout pass
				// only, rather than on every later layout.
				rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				final StubObject groupStub = EFAppAccountRegistry.getStubByID(currentStub
						.getString("parentID", ""));
				// Only the exact string "1" selects whole-group building; a missing key defaults
				// to "0".
				boolean isInitAllForm = groupStub.getString("isInitAllForm", "0").equals("1");
				final String groupID = groupStub.getID();
				if(isInitAllForm){
					// Runs its steps in a fixed order: onPreExecute shows a progress dialog on the
					// main thread, doInBackground builds or reuses the container on a worker
					// thread, and onPostExecute closes the dialog and attaches the view on the
					// main thread.
					new AsyncTask<String, Integer, String>(){

						ProgressDialog progressDialog;

						@Override
						protected void onPreExecute() {
							super.onPreExecute();
							progressDialog =  new ProgressDialog(getActivity());
							progressDialog.setMessage("正在生成表单...");
							progressDialog.show();
						}

						@Override
						protected String doInBackground(String... params) {
							// Prepares a Looper on the worker thread if it lacks one, so code run
							// here that needs a Looper, such as creating a Handler, does not
							// throw.
							if(Looper.myLooper() == null){
								Looper.prepare();
							}
							ApplicationContainer applicationContainer = EFAppAccountUtils.applicationContainerMap.get(groupID);
							// Only the first fragment of a group to reach this point builds the
							// container. Later ones reuse the cached one, so all forms keep that
							// first fragment's measured size.
							if(applicationContainer == null){
								applicationContainer = generateAllForms(rootLayout);
								// The parent fragment must implement
								// EFAppAccountTabFragmentInterface, or this cast throws
								// ClassCastException.
								applicationContainer.putObject("arcMenu",((EFAppAccountTabFragmentInterface) EFAppAccountFormListFragment_thread.this.getParentFragment()).getArcMenu());
								EFAppAccountUtils.applicationContainerMap.put(groupID,applicationContainer);
							}
							return null;
						}

						@Override
						protected void onPostExecute(String s) {
							super.onPostExecute(s);
							progressDialog.dismiss();
							// The container is read back from the shared map because
							// doInBackground returns null rather than the container.
							ApplicationContainer applicationContainer = EFAppAccountUtils.applicationContainerMap.get(groupID);
							addCurrentForm(rootLayout,applicationContainer);
						}
					}.execute();

				}else{
					addForm(rootLayout);
				}
			}
		});
		return rootView;
	}
	/**
	 * Parses only this fragment's form file, taking the form name from the file name up to ".xml",
	 * so "order.xml" gives "order". That name finds the generated application, whose "form1"
	 * container replaces the root's children. If the file cannot be opened, the error is logged
	 * and the layout is left as it is.
	 */
	private void addForm(LinearLayout rootLayout){
		final String formFileName = stubList.get(position).getString("form", "");
		String formFilePath = EFAppAccountUtils.getAppAccountFormPath() + "/" + formFileName;
		// try-with-resources closes the stream once the form has been generated and attached.
		try (InputStream inputStream = new FileInputStream(formFilePath)) {
			ViewSize viewSize = new ViewSize(rootLayout.getMeasuredWidth(), rootLayout.getMeasuredHeight());
			Form form = new Form();
			form.setFormName(formFileName.substring(0,formFileName.indexOf(".xml")));
			form.setInputStream(inputStream);
			form.setViewSize(viewSize);
			ApplicationContainer applicationContainer =
					FormAppUtil.generateForm(form);
			FormViewContainer formContainer = (FormViewContainer) applicationContainer.
					getFormApplication(formFileName.substring(0, formFileName.indexOf(".xml"))).getFormContainer("form1");
			if (formContainer != null) {
				rootLayout.removeAllViews();
				rootLayout.addView(formContainer);
			}
		} catch (IOException e) {
			LogUtils.e(e);
		}
	}
	/**
	 * Builds forms for every descriptor in list order, each main form followed by its attached
	 * form when attachForm is set. A file that cannot be opened is logged and skipped while the
	 * rest are still built.
	 */
	private ApplicationContainer generateAllForms(LinearLayout rootLayout){
		List<Form> forms = new ArrayList<>();
		List<InputStream> streams = new ArrayList<>();
		int statusBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,50, this.getResources().getDisplayMetrics());
		ViewSize viewSize = new ViewSize(rootLayout.getMeasuredWidth(), rootLayout.getMeasuredHeight());
		for(int i =0;i< stubList.size();i++){
			StubObject stubObject = stubList.get(i);

			String formFileName = stubObject.getString("form", "");
			String formFilePath = EFAppAccountUtils.getAppAccountFormPath() + "/" + formFileName;
			// The form is registered under formID, which is the key addCurrentForm uses to find
			// it.
			String formName = stubObject.getString("formID","");

			try {
				InputStream inputStream = new FileInputStream(formFilePath);
				streams.add(inputStream);
				Form form = new Form();
				form.setFormName(formName);
				form.setInputStream(inputStream);
				form.setViewSize(viewSize);
				forms.add(form);
			}catch (IOException e) {
				LogUtils.e(e);
			}

			// Attached forms get the root width and the root height plus 50 dp in pixels. At
			// density 3.0 that is 150 px, so a 1080x1800 root gives 1080x1950.
			ViewSize viewSize2 = new ViewSize(rootLayout.getMeasuredWidth(), rootLayout.getMeasuredHeight()+statusBarHeight);

			String attachFormFileName = stubObject.getString("attachForm", "");
			if("".equals(attachFormFileName)) continue;
			String attachFormFilePath = EFAppAccountUtils.getAppAccountFormPath() + "/" + attachFormFileName;
			String attachFormName = stubObject.getString("attachFormID","");

			try {
				InputStream inputStream = new FileInputStream(attachFormFilePath);
				streams.add(inputStream);
				Form form = new Form();
				form.setFormName(attachFormName);
				form.setInputStream(inputStream);
				form.setViewSize(viewSize2);
				forms.add(form);
			}catch (IOException e) {
				LogUtils.e(e);
			}
		}
		// Every stream stays open until generateForm has consumed the whole list. The finally
		// block then closes them all, even if generation throws.
		try {
			return FormAppUtil.generateForm(forms);
		} finally {
			CloseUtils.closeIO(streams.toArray(new InputStream[0]));
		}
	}
	/**
	 * Attaches the current descriptor's form from the shared container, found by formID. If no
	 * application has that name, nothing changes.
	 */
	private void addCurrentForm(LinearLayout rootLayout,ApplicationContainer applicationContainer){
		String formName =  currentStub.getString("formID", "");
		FormApplication formApplication = applicationContainer.getFormApplication(formName);
		if(formApplication != null) {
			FormViewContainer formContainer = (FormViewContainer) formApplication.getFormContainer("form1");
			if (formContainer == null) {
				Log.e("ee", "没有找到名称为form1的表单");
				return;
			}
			// The cached view may still belong to another fragment's layout, and a view can have
			// only one parent, so it is detached before being added here.
			ViewGroup formContainerParent = (ViewGroup) formContainer.getParent();
			if (formContainerParent != null) {
				formContainerParent.removeView(formContainer);
			}
			rootLayout.removeAllViews();
			rootLayout.addView(formContainer);
		}
	}

}
