/*
 * Scrollable view that acts as a form container, a script-driven component and a layout group. Its
 * size comes from a ViewSize that is applied in setLayout. Event scripts are stored in
 * scriptObject, and creationComplete runs the "creationComplete" script with scriptContext. A
 * static flag, shared by every instance, lets child views stop the scroll view from intercepting
 * touches for the rest of a gesture.
 */
package com.jaltatec.form.application;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.jaltatec.form.application.util.FormAppUtil;
import com.jaltatec.form.base.IComponent;
import com.jaltatec.form.builder.IScriptObject;
import com.jaltatec.form.comp.IUIComponent;
import com.jaltatec.form.group.IGroup;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.AppContext;

import java.util.HashMap;
import java.util.Map;

public class FormViewContainer extends ScrollView implements FormContainer, IComponent, IGroup, IUIComponent, IScriptObject {

    private String formsId;
    private String formId;
    private String formName;
    private String formIcon;
    private int gap = 0;
    private int width;
    private int height;
    private int percentWidth;
    private int percentHeight;
    private String id;
    private ViewSize size = new ViewSize(0, 0);
    /**
     * Maps event names to script strings; getEventScript returns null for an event that was never
     * set.
     */
    private Map scriptObject = new HashMap();
    /**
     * Variables passed to scripts when they are run.
     */
    private Map scriptContext = new HashMap();
    private IUIComponent parentComp;

    public FormViewContainer(Context context) {
        super(context);
    }

    /**
     * Uses the current activity as context and fills the viewport; the Context constructor does
     * neither.
     */
    public FormViewContainer() {
        super(AppContext.getCurrentActivity());
        setFillViewport(true);
    }



    /**
     * Static, so a setting made through one container affects all of them.
     */
    private static boolean disallowIntercept = false;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Each new gesture clears the flag, so a child has to set it again after ACTION_DOWN. For
        // example, set to true during a drag, the later move events are not intercepted and the
        // view does not scroll, until the next touch-down resets it.
        if (action == MotionEvent.ACTION_DOWN){
            disallowIntercept = false;
        }

        if (disallowIntercept){
            return false;
        }
        Log.d("dddddd","FormViewContainer-----onInterceptTouchEvent-----disallowIntercept："+disallowIntercept);
        return super.onInterceptTouchEvent(ev);
    }

    public static boolean isDisallowIntercept() {
        return disallowIntercept;
    }

    public static void setDisallowIntercept(boolean disallowIntercept) {
        FormViewContainer.disallowIntercept = disallowIntercept;
    }

    @Override
    public void setFormsId(String id) {
        this.formsId = id;
    }

    @Override
    public String getFormsId() {
        return formsId;
    }

    @Override
    public void setFormId(String id) {
        this.formId = id;
    }

    @Override
    public String getFormId() {
        return this.formId;
    }

    @Override
    public void setFormName(String formName) {
        this.formName = formName;
    }

    @Override
    public String getFormName() {
        return this.formName;
    }

    @Override
    public void setFormIcon(String formIcon) {
        this.formIcon = formIcon;
    }

    @Override
    public String getFormIcon() {
        return this.formIcon;
    }

    @Override
    public String getID() {
        return this.id;
    }

    @Override
    public void setID(String id) {
        this.id = id;

    }


    @Override
    public void creationComplete() {
        FormAppUtil.executeCompScripts(this, scriptContext, "creationComplete", null);
    }

    @Override
    public void setLayout() {
        // Only size is used here; the width, height and percent fields play no part. The default
        // ViewSize(0, 0) gives zero dimensions until setViewSize is called.
        this.setLayoutParams(new ViewGroup.LayoutParams(size.getWidth(), size.getHeight()));
    }

    @Override
    public void addChildComponent(IUIComponent component) {
        // The component must be a View. A ScrollView holds a single direct child, so this is meant
        // to be called once.
        this.addView((View) component);
    }

    @Override
    public int getGap() {
        return this.gap;
    }

    @Override
    public void setGap(int gap) {
        this.gap = gap;
    }

    @Override
    public void setCompWidth(int width) {
        this.width = width;
    }

    @Override
    public int getCompWidth() {
        return this.width;
    }

    @Override
    public void setCompHeight(int height) {
        this.height = height;
    }

    @Override
    public int getCompHeight() {
        return this.height;
    }

    @Override
    public int getPercentWidth() {
        return this.percentWidth;
    }

    @Override
    public void setPercentWidth(int PercentWidth) {
        this.percentWidth = PercentWidth;
    }

    @Override
    public int getPercentHeight() {
        return this.percentHeight;
    }

    @Override
    public void setPercentHeight(int PercentHeight) {
        this.percentHeight = PercentHeight;
    }

    /**
     * 获得组件尺寸
     */
    @Override
    public ViewSize getViewSize() {
        return this.size;
    }

    /**
     * 设置组件尺寸
     */
    @Override
    public void setViewSize(ViewSize size) {
        this.size = size;
    }

    @Override
    public IUIComponent getParentComp() {
        return parentComp;
    }

    @Override
    public void setParentComp(IUIComponent parentComp) {
        this.parentComp = parentComp;
    }

    @Override
    public Map getScriptObject() {
        return this.scriptObject;
    }

    @Override
    public void setScriptObject(Map scriptObject) {
        // Replaces the map reference, so later setEventScript calls write into the map passed in.
        this.scriptObject = scriptObject;
    }

    @Override
    public String getEventScript(String eventName) {
        return (String) this.scriptObject.get(eventName);
    }

    @Override
    public void setEventScript(String eventName, String eventScript) {
        this.scriptObject.put(eventName, eventScript);
    }

    @Override
    public Map getScriptContext() {
        return this.scriptContext;
    }

    @Override
    public void setScriptContext(Map contextVarialbleMap) {
        // The new map is what creationComplete hands to scripts from then on.
        this.scriptContext = contextVarialbleMap;
    }
}
