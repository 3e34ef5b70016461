/*
 * Builds and shows an entry form for a new or existing bill, driven by the StubObject passed in
 * through start(). Once the content area has been laid out, initData checks the flow id and XML
 * file name, opens the form XML, stamps the bill data, and hands rendering to a pool thread. That
 * thread creates a V8 engine, generates the form and posts its first container back to the UI
 * thread. The engine is shared with onDestroy under the activity lock, so it is released exactly
 * once. Taps outside a focused EditText close the soft keyboard.
 */
package com.jaltatec.taskcomps.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.mobile.imagepicker.AndroidFilePicker;
import com.ef.utils.ResStringUtil;
import com.jaltatec.form.application.FormApplication;
import com.jaltatec.form.application.FormViewContainer;
import com.jaltatec.form.application.util.Form;
import com.jaltatec.form.application.util.FormAppUtil;
import com.jaltatec.form.application.util.V8Util;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.utils.TaskConstant;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.jaltatec.v8.ConcurrentV8;
import com.pf.utilcode.util.CloseUtils;
import com.pf.utilcode.util.GsonUtils;
import com.pf.xmlparse.MobileFormatUtil;
import com.utilcode.util.ThreadManager;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FormCreateBillActivity extends TaskBaseActivity implements View.OnClickListener{

  private ImageView ivBack;
  private TextView tvTitle;
  private ImageView ivAdd;
  private TextView tvSave;
  private LinearLayout llFormContent;
  /**
   * Carries the title, FLOW_ID, xmlName and formEditStatus read by initData, which also writes
   * F_GUID and HEADERDATA into it before form generation.
   */
  private StubObject stubObject;
  /**
   * Written by the pool thread and read by onDestroy, both only while holding the activity's
   * monitor.
   */
  private ConcurrentV8 concurrentV8;

  /**
   * The StubObject travels as a serializable extra and is read back in onCreate, so it must be
   * Serializable.
   */
  public static void start(Context context, StubObject stubObject){
    Intent intent = new Intent(context, FormCreateBillActivity.class);
    intent.putExtra("stubObject", stubObject);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_form_create_bill);
    stubObject = (StubObject) getIntent().getSerializableExtra("stubObject");
    AndroidFilePicker.getInstance().injectFragment(this);
    initView();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the locked block in initData's pool task: whichever side runs second sees the
    // other's state, so the engine is released here or there, not both.
    synchronized (this) {
      if (concurrentV8 != null) {
        try {
          concurrentV8.release();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    dismissLoading();
  }


  private void initView() {
    ivBack = findViewById(R.id.iv_back);
    ivBack.setOnClickListener(this);
    tvTitle = findViewById(R.id.tv_title);
    ivAdd = findViewById(R.id.iv_add);
    tvSave = findViewById(R.id.tv_save);
    llFormContent = findViewById(R.id.ll_form_content);
    tvTitle.setText(stubObject.getString("title", "制单"));
    // Waits for the first layout so getMeasuredWidth/Height are real when initData builds the
    // ViewSize; the listener removes itself so the form is built only once.
    llFormContent.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
              @Override
              public void onGlobalLayout() {
                llFormContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initData();
              }
            });
  }

  public void initData() {
    InputStream is = null;
    try {
      String flowId = stubObject.getString("FLOW_ID", "");
      // A FLOW_ID with no matching format table ends loading with a toast before any file is
      // opened.
      if(MobileFormatUtil.getInstance().getFormatSet().getFormatTableById(flowId) == null ){
        ToastUtil.showToast(AppContext.getInstance(), ResStringUtil.getString(R.string.task_no_bill_xml_info));
        return;
      }
      final String xmlName = stubObject.getString("xmlName", "");
      if(TextUtils.isEmpty(xmlName)){
        ToastUtil.showToast(AppContext.getInstance(), ResStringUtil.getString(R.string.task_no_bill_xml_info));
        return;
      }
      Log.e("获取表单xml 的文件名:",xmlName );

      // For example, xmlName "a.xml" resolves to the task form XML directory plus "/a.xml"; a
      // missing file throws and lands in the outer catch.
      String xmlFilePath = TaskConstant.getTaskFormXMLDir() + "/" + xmlName;
      Log.e("获取表单xml文件:",xmlFilePath);
      is = new FileInputStream(xmlFilePath);
      // Final alias so the background and UI runnables can close the stream; every exit path after
      // this point closes it once.
      final InputStream inputStream  = is;
      ViewSize viewSize = new ViewSize(llFormContent.getMeasuredWidth(),
              llFormContent.getMeasuredHeight());
      Form form = new Form();
      form.setViewSize(viewSize);
      form.setFormName(xmlName);
      form.setInputStream(is);
      final List<Form> listForm = new ArrayList<Form>();
      listForm.add(form);
      // The new F_GUID must be set before HEADERDATA is serialized so the JSON copy contains it.
      // Every call makes a fresh id for a new bill; a saved bill (formEditStatus "2") keeps its own.
      if (!"2".equals(stubObject.getString("formEditStatus", ""))) {
        stubObject.setString("F_GUID", UUID.randomUUID().toString());
      }
      this.stubObject.setString("HEADERDATA", GsonUtils.toJson(stubObject));
      // Every later path hides this dialog: the UI runnable on success, the inner catch's
      // runnable, or the outer catch.
      showLoading(R.string.common_text_loading);
      // 在后台线程中创建V8并生成表单，完成后回到主线程添加视图
      ThreadManager.getThreadPool().execute(new Runnable() {
        @Override
        public void run() {
          try {
            // V8 is created on the pool thread. Under the activity lock it is either assigned for
            // onDestroy to release, or released here if the screen is already destroyed.
            ConcurrentV8 v8 = V8Util.createV8();
            synchronized (FormCreateBillActivity.this) {
              if (isDestroyed()) {
                try {
                  v8.release();
                } catch (Exception e) {
                  e.printStackTrace();
                }
                CloseUtils.closeIO(inputStream);
                return;
              }
              concurrentV8 = v8;
            }
            // The form list holds the single Form built above, so the application is looked up by
            // the same xmlName.
            FormApplication formApplication = FormAppUtil.generateForm(listForm, stubObject,
                    concurrentV8, null).getFormApplication(xmlName);
            FormViewContainer view = null;
            // An empty container list leaves view null, which the UI runnable reports as a read
            // failure; the finishing check runs only when a container exists.
            if (formApplication.getFormContainerList().size() > 0) {
              view = (FormViewContainer) formApplication.getFormContainerList().get(0);
              if (isFinishing() || isDestroyed()) {
                CloseUtils.closeIO(inputStream);
                return;
              }
            }
            final FormViewContainer finalFormViewContainer = view;
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                // Clears any earlier content so only one form container is ever shown.
                llFormContent.removeAllViews();
                if (finalFormViewContainer != null) {
                  llFormContent.addView(finalFormViewContainer);
                } else {
                  ToastUtil.showToast(AppContext.getInstance(), ResStringUtil.getString(R.string.task_failed_read_xml));
                }
                dismissLoading();
                CloseUtils.closeIO(inputStream);
              }
            });
          } catch (Exception e) {
            e.printStackTrace();
            CloseUtils.closeIO(inputStream);
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                dismissLoading();
                ToastUtil.showToast(AppContext.getInstance(), ResStringUtil.getString(R.string.task_failed_read_xml));
              }
            });
          }
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
      dismissLoading();
      ToastUtil.showToast(AppContext.getInstance(), ResStringUtil.getString(R.string.task_failed_read_xml));
      CloseUtils.closeIO(is);
    }

  }
  private void requestFail() {
    stopRefresh();
    dismissLoading();
    ToastUtil.showToast(getApplicationContext(),
            ResStringUtil.getString(R.string.common_text_http_request_fail_abnormal));
  }


  private void stopRefresh() {

  }

  @Override
  public void onClick(View view) {
    if(view.getId() == R.id.iv_back){
      finish();
    }
  }


  /**
   * Remembers the last focused EditText seen by isShouldHideInput, so dispatchTouchEvent can clear
   * its focus after hiding the keyboard.
   */
  EditText editText=null;
//重写dispatchTouchEven方法
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
    if(ev.getAction() == MotionEvent.ACTION_DOWN){
      View v = getCurrentFocus();
      if (isShouldHideInput(v, ev)) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
         // Only checked for null; closeKeyboard looks up its own InputMethodManager from the
         // view's context.
         if (imm != null) {
          closeKeyboard(v);
          if(editText != null){
            editText.clearFocus();
          }
        }
      }
      // DOWN events still reach the normal dispatch, so the tap keeps its usual effect after the
      // keyboard closes.
      return super.dispatchTouchEvent(ev);
    }

    //必不可少，否则所有的组件都不会有TouchEvent了
    if (getWindow().superDispatchTouchEvent(ev)) {
      return true;
    }
    return onTouchEvent(ev);
  }

  //关闭键盘
  private void closeKeyboard(View view){
    InputMethodManager manager=(InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    manager.hideSoftInputFromWindow(view.getWindowToken(),0);
  }


  //通过判断触发DOWN事件的点，是否在EditText区域内来判断是否要隐藏键盘
  public  boolean isShouldHideInput(View v, MotionEvent event) {
    // Non-EditText focus, or none, never hides the keyboard. For example, an EditText at left 100,
    // top 200, size 300×50: a tap at (150, 220) is inside and returns false, while (50, 220)
    // returns true. Because the comparisons are strict, a tap exactly on an edge counts as
    // outside.
    if ((v != null) && (v instanceof EditText)) {
      editText= (EditText) v;
      int[] leftTop = {0, 0};
      //获取输入框当前的location位置
      v.getLocationInWindow(leftTop);
      int left = leftTop[0];
      int top = leftTop[1];
      int bottom = top + v.getHeight();
      int right = left + v.getWidth();
      return !(event.getX() > left && event.getX() < right
              && event.getY() > top && event.getY() < bottom);
    }
    return false;
  }

  @Override
  protected void onStop() {
    super.onStop();
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 99 with result code 1 and extra isFinish "1" closes this screen too; other
    // results are ignored.
    if(requestCode == 99 && resultCode == 1){
      if(data != null && "1".equals(data.getStringExtra("isFinish"))){
        finish();
      }
    }
  }
}
