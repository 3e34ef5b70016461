/*
 * Makes a themed form button that, besides running its "click" script, can run a bound IAction.
 * When clicked, it runs the script first and stops only if the script returns Boolean true.
 * Otherwise it runs the action, or shows a toast when none is bound. In creationComplete the
 * background colour comes from backgroundColor if non-zero, then from backgroundColorHex, then
 * from the navbar colour resource. Font size is applied in dip with a floor of 16, and a text
 * colour of 0 becomes the white resource.
 */
package com.jaltatec.form.comp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.ef.thirdpartycomps.R;
import com.jaltatec.action.IAction;
import com.jaltatec.action.IActionWidget;
import com.jaltatec.builder.base.data.DataSetEvent;
import com.jaltatec.builder.base.data.DataSetListener;
import com.jaltatec.form.application.util.FormAppUtil;
import com.jaltatec.form.base.IComponent;
import com.jaltatec.form.builder.IScriptObject;
import com.jaltatec.form.util.FormCompUtil;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.StringUtil;
import com.jaltatec.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * FORM SDK 按钮组件
 * 
 */
public class FormCardButton extends AppCompatButton implements IComponent,IScriptObject,IUIComponent,DataSetListener,IActionWidget {

	private String label;
	private String id;
	private String horizontalAlign;
	private String verticalAlign;
	private String fontSize;
	private int color;
	// 宽度
	private int width;
	// 高度
	private int height;

	private Map scriptObject = new HashMap();

	// 脚本上下文
	private Map scriptContext = new HashMap();

	private int gap = 0;

	private ViewSize size = new ViewSize(0, 0);
	private int percentWidth;
	private int percentHeight;
	private IUIComponent parentComp;
	private String url;
	private int backgroundDownColor;
	private int backgroundDisableColor;
	/**
	 * Defaults to the navbar colour resource. setFoucsColor ignores 0, so this default survives a
	 * zero from the builder.
	 */
	private int foucsColor = getResources().getColor(R.color.common_navbar_bg_color);
	private boolean clickEnable=true;
	private IAction action ;
	private int backgroundColor;
	private String backgroundColorHex;
	/**
	 * Kept as a string so it can stand in for a missing fontSize. It is parsed both for the
	 * constructor's initial size and as the floor in setFontSize.
	 */
	private static final String DEFAULT_FONT_SIZE = "16";
	private static final int DEFAULT_BUTTON_RADIUS = 2;

	/**
	 * Sets white text and 16 dip. The Context constructors set neither.
	 */
	public FormCardButton() {
		super(AppContext.getCurrentActivity());
		setTextColor(Color.rgb(255, 255, 255));
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, Integer.parseInt(DEFAULT_FONT_SIZE));
	}

	public FormCardButton(Context context) {
		super(context);
	}

	public FormCardButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
		setText(label);
	}

	@Override
	public String getID() {
		return id;
	}

	@Override
	public void setID(String id) {
		this.id = id;
	}

	@Override
	public void setLayout() {
		FormCompUtil.setLayoutSize(this);

		if (horizontalAlign == null) {
			horizontalAlign = "middle";
		}
		if (verticalAlign == null) {
			verticalAlign = "middle";
		}
		setGravity(FormCompUtil.getLayoutGravity(horizontalAlign, verticalAlign));
	}

	@Override
	public void creationComplete() {
		setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				buttonClick();
			}
		});
		if (clickEnable) {
			// Zero means "unset", so a colour int of exactly 0 can never be chosen through
			// setBackgroundUpColor. The resolved value is written back into backgroundColor, so a
			// later call skips this branch and getBackgroundUpColor returns the resolved colour.
			if(backgroundColor == 0){
				if(TextUtils.isEmpty(backgroundColorHex)){
					backgroundColor = getResources().getColor(R.color.common_navbar_bg_color);
				}else{
					try{
						// Example: "FF0000" becomes "#FF0000" and parses. "xyz" becomes "#xyz",
						// parseColor throws IllegalArgumentException, and the catch below picks
						// the navbar colour.
						if(!backgroundColorHex.startsWith("#")){
							backgroundColorHex = "#" + backgroundColorHex;
						}
						// An unparsable hex falls back to the navbar color.
						backgroundColor = Color.parseColor(backgroundColorHex);
					}catch (Exception e){
						backgroundColor = getResources().getColor(R.color.common_navbar_bg_color);
					}
				}
			}
			// Fill and 1-pixel stroke share one colour, so with the 2-pixel radius the button
			// shows as a single flat block.
			setBackgroundDrawable(getSelector(
					getDrawable(DEFAULT_BUTTON_RADIUS, StringUtil.formColorToColor(backgroundColor), 1,StringUtil.formColorToColor(backgroundColor)),
					getDrawable(DEFAULT_BUTTON_RADIUS, StringUtil.formColorToColor(foucsColor), 1, StringUtil.formColorToColor(foucsColor))));
		}
	}
    public void checkDataResult(String resultStr){
        // Shows resultStr as a toast. This overload is not given a Context, unlike the ones in
        // buttonClick.
        ToastUtil.showToast(resultStr);
    }
    public int getListSize(List<Object> list){

		// A null list throws NullPointerException here.
		return list.size();
	}

	/**
	 * 按钮点击事件
	 */
	public void buttonClick() {
		Object result = null;
		boolean eventExist = false;
		try {
			// The script result must be a Boolean. null or false falls through to the action. A
			// non-Boolean result fails the cast with ClassCastException, which is caught, so the
			// action still runs. A script that throws also falls through to the action.
			result = FormAppUtil.executeCompScripts(this, scriptContext,
					"click", null);
			if(result!=null){
				eventExist=(boolean) result;
				if(eventExist)  return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		//当点击脚本未返回 true 时 执行action
		if(action != null){
			// A failing action is printed and reported with a generic failure toast instead of
			// propagating out of the click.
			try {
				action.doAction();
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.showToast(getContext(),"操作失败，请稍候再试");
			}
		}else{
			// With no action bound, the user still gets a toast, so each click that the script
			// does not claim gives visible feedback.
			ToastUtil.showToast(getContext(),"没有绑定的action！");
		}
	}

	public String getHorizontalAlign() {
		return horizontalAlign;
	}

	public void setHorizontalAlign(String horizontalAlign) {
		this.horizontalAlign = horizontalAlign;
	}

	public String getVerticalAlign() {
		return verticalAlign;
	}

	public void setVerticalAlign(String verticalAlign) {
		this.verticalAlign = verticalAlign;
	}

	public String getFontSize() {
		return fontSize;
	}

	public void setFontSize(String fontSize) {
		this.fontSize = fontSize;
		// this.fontSize keeps the raw value, so getFontSize can return null or "0" while 16 is
		// what gets applied. Only the local parameter is replaced.
		if(fontSize == null || "0".equals(fontSize)){
			fontSize = DEFAULT_FONT_SIZE;
		}
		// Worked cases: "0" becomes "16" and is applied, and "20" and "100" are applied. "9" is
		// skipped, since it is below 16. Non-numeric text fails in parseInt and is caught.
		try {
			// 数值比较，小于默认字号的值不生效
			if(Integer.parseInt(fontSize) < Integer.parseInt(DEFAULT_FONT_SIZE)){
                return;
            }
			// Uses dip units, unlike a plain setTextSize(float), so the size does not follow the
			// user's font scale.
			this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Integer.parseInt(fontSize));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getColor() {
		return color;
	}

	/**
	 * 表达式颜色转化成真实的颜色值
	 */
	public void setColor(int color) {
		// A zero colour is replaced before storing, so getColor returns the white resource value,
		// not 0.
		if(color==0){
			color = getResources().getColor(com.ef.mobilecomps.R.color.white);
		}
		this.color = color;
		setTextColor(StringUtil.formColorToColor(color));
	}

	/**
	 * Enabled and the empty catch-all both map to the normal drawable, so the background looks the
	 * same in every state.
	 */
	private StateListDrawable getSelector(Drawable normalDrawable,
										  Drawable focusedDrawable) {
		StateListDrawable stateListDrawable = new StateListDrawable();

		stateListDrawable.addState(new int[] { android.R.attr.state_enabled }, normalDrawable);

		stateListDrawable.addState(new int[] { }, normalDrawable);
		return stateListDrawable;
	}

	private GradientDrawable getDrawable(int cornerRadius, int color,
										 int right, int rightColor) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(cornerRadius);
		drawable.setColor(color);
		drawable.setStroke(right, rightColor);
		return drawable;
	}

	public int getBackgroundUpColor() {
		// Reads and writes backgroundColor, the value creationComplete checks before falling back
		// to backgroundColorHex.
		return backgroundColor;
	}

	public void setBackgroundUpColor(int bgColor) {
		this.backgroundColor = bgColor;
	}

	public boolean isClickEnable() {
		return clickEnable;
	}

	public void setClickEnable(boolean clickEnable) {
		this.clickEnable = clickEnable;
	}

	public int getFoucsColor() {
		return foucsColor;
	}

	public void setFoucsColor(int color) {
		// Zero is ignored, keeping the current focus colour.
		if(color != 0){
			this.foucsColor = color;
		}
	}

	public int getBackgroundDownColor() {
		return backgroundDownColor;
	}

	public void setBackgroundDownColor(int backgroundDownColor) {
		this.backgroundDownColor = backgroundDownColor;
	}

	@Override
	public Map getScriptObject() {
		return scriptObject;
	}

	@Override
	public void setScriptObject(Map scriptObject) {
		this.scriptObject = scriptObject;
	}

	@Override
	public String getEventScript(String eventName) {
		return (String)this.scriptObject.get(eventName);
	}

	@Override
	public void setEventScript(String eventName, String script) {
		this.scriptObject.put(eventName, script);
	}

	@Override
	public Map getScriptContext() {
		return scriptContext;
	}

	@Override
	public void setScriptContext(Map scriptContext) {
		this.scriptContext = scriptContext;
	}

	public int getGap() {
		return gap;
	}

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
	public void setPercentWidth(int width) {
		this.percentWidth = width;
	}

	@Override
	public int getPercentHeight() {
		return this.percentHeight;
	}

	@Override
	public void setPercentHeight(int height) {
		this.percentHeight = height;
	}

	@Override
	public ViewSize getViewSize() {
		return this.size;
	}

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
	public void dataSetChanged(DataSetEvent e) {
	}

	@Override
	public IAction getAction() {
		// This is the action buttonClick runs when the click script does not return true.
		return action;
	}

	@Override
	public void setAction(IAction action) {
		this.action = action;
	}

    /**
     * 是否可用
     */
    @Override
    public boolean getEnabled() {
        // Always reports true, whatever setEnabled or clickEnable say.
        return true;
    }



    public String getBackgroundColorHex() {
		return backgroundColorHex;
	}

	public void setBackgroundColorHex(String backgroundColorHex) {
		// Consulted only when backgroundColor is still 0 at creationComplete. The leading '#' may
		// be left out.
		this.backgroundColorHex = backgroundColorHex;
	}


}
