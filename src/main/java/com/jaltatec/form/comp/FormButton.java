/*
 * Makes an Android button for form screens. A builder first fills in the label, alignment, font
 * size, colours and sizes through the setters. It then calls setLayout to apply size and gravity,
 * and creationComplete to hook up clicks and build a rounded background. A click runs whatever
 * script is stored in scriptObject under "click", and passes scriptContext along with it.
 * Background colours are read only inside creationComplete, so colour setters called after it do
 * not repaint the button.
 */
package com.jaltatec.form.comp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.jaltatec.builder.base.data.DataSetEvent;
import com.jaltatec.builder.base.data.DataSetListener;
import com.jaltatec.form.application.util.FormAppUtil;
import com.jaltatec.form.base.IComponent;
import com.jaltatec.form.builder.IScriptObject;
import com.jaltatec.form.util.FormCompUtil;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * FORM SDK 按钮组件
 * 
 */
public class FormButton extends Button implements IComponent,IScriptObject,IUIComponent,DataSetListener {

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

	/**
	 * Maps an event name to its script text. getEventScript casts the stored value to String, so a
	 * map from setScriptObject that holds a non-String value fails with ClassCastException when
	 * that event is looked up.
	 */
	private Map scriptObject = new HashMap();

	// 脚本上下文
	private Map scriptContext = new HashMap();

	private int gap = 0;

	/**
	 * Starts at 0 by 0 until setViewSize replaces it. getViewSize hands back this same instance.
	 */
	private ViewSize size = new ViewSize(0, 0);
	private int percentWidth;
	private int percentHeight;
	private IUIComponent parentComp;
	private String url;
	private int backgroundUpColor;
	private int backgroundDownColor;
	private int backgroundDisableColor;
	private int foucsColor;
	private boolean clickEnable=true;

	/**
	 * Takes the current activity from AppContext as its Context and sets white text. The two
	 * Context constructors keep the platform's default text colour.
	 */
	public FormButton() {
		super(AppContext.getCurrentActivity());
		setTextColor(Color.rgb(255, 255, 255));
	}

	public FormButton(Context context) {
		super(context);
	}

	public FormButton(Context context, AttributeSet attrs) {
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
		// Sizing is applied before gravity. Any alignment left null becomes "middle" and is
		// written back to its field, so the getters return "middle" after this call.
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
		// The listener only forwards to buttonClick, so subclasses or callers can trigger the same
		// script path without a real tap.
		setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				buttonClick();
			}
		});
		// The background is built only when clickEnable is true at this moment; otherwise the view
		// keeps whatever background it had. The normal drawable uses backgroundUpColor and the
		// focused one uses foucsColor. Both have a 40-pixel corner radius and a 1-pixel stroke in
		// the fill colour, so no separate border shows.
		if (clickEnable) {
			setBackgroundDrawable(getSelector(
					getDrawable(40, StringUtil.formColorToColor(backgroundUpColor), 1,StringUtil.formColorToColor(backgroundUpColor)),
					getDrawable(40, StringUtil.formColorToColor(foucsColor), 1, StringUtil.formColorToColor(foucsColor))));
		}
	}

	/**
	 * 按钮点击事件
	 */
	public void buttonClick() {
		// Any exception from the script is printed and swallowed, so a failing click script does
		// not propagate out of onClick.
		try {
			FormAppUtil.executeCompScripts(this, scriptContext,
					"click", null);
		} catch (Exception e) {
			e.printStackTrace();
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
		// The raw string is stored even when it will not parse. For example, "14" gives 14 in
		// setTextSize's default scaled-pixel unit. "14.5" or null makes parseInt throw
		// NumberFormatException, which is caught, and the text size stays as it was.
		this.fontSize = fontSize;
		try {
			this.setTextSize(Integer.parseInt(fontSize));
		} catch (NumberFormatException e) {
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
		// The raw form value is kept, so getColor returns it unconverted, while the text colour
		// gets the result of formColorToColor.
		this.color = color;
		setTextColor(StringUtil.formColorToColor(color));
	}

	/**
	 * StateListDrawable uses the first entry whose states all match, so order matters.
	 * Enabled+focused and pressed+enabled come first, then plain focused or pressed, then enabled.
	 * The empty set last is the catch-all, for example for a disabled, unfocused button.
	 */
	private StateListDrawable getSelector(Drawable normalDrawable,
			Drawable focusedDrawable) {
		StateListDrawable stateListDrawable = new StateListDrawable();

		stateListDrawable.addState(new int[] {
				android.R.attr.state_enabled,android.R.attr.state_focused }, focusedDrawable);
		stateListDrawable.addState(new int[] {
				android.R.attr.state_pressed, android.R.attr.state_enabled},
				focusedDrawable);

		stateListDrawable.addState(new int[] {
				android.R.attr.state_focused }, focusedDrawable);
		stateListDrawable.addState(new int[] {
				android.R.attr.state_pressed }, focusedDrawable);
		stateListDrawable.addState(new int[] { 
				android.R.attr.state_enabled }, normalDrawable);

		stateListDrawable.addState(new int[] { }, normalDrawable);
		return stateListDrawable;
	}

	/**
	 * right is the stroke width in pixels and rightColor its colour. cornerRadius is also in
	 * pixels.
	 */
	private GradientDrawable getDrawable(int cornerRadius, int color,
			int right, int rightColor) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(cornerRadius);
		drawable.setColor(color);
		drawable.setStroke(right, rightColor);
		return drawable;
	}

	public int getBackgroundUpColor() {
		return backgroundUpColor;
	}

	public void setBackgroundUpColor(int bgColor) {
		this.backgroundUpColor = bgColor;
	}

	public boolean isClickEnable() {
		return clickEnable;
	}

	public void setClickEnable(boolean clickEnable) {
		this.clickEnable = clickEnable;
	}

	public int getBackgroundDisableColor() {
		return backgroundDisableColor;
	}

	public void setBackgroundDisableColor(int backgroundDisableColor) {
		this.backgroundDisableColor = backgroundDisableColor;
	}

	public int getFoucsColor() {
		return foucsColor;
	}

	public void setFoucsColor(int foucsColor) {
		this.foucsColor = foucsColor;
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
		// Returns null when no script is registered for the event.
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

}
