/*
 * Text field that shows a clear icon at its right edge only while it has focus and holds text, and
 * empties itself when that icon is tapped. init registers the view as its own focus listener and
 * text watcher, and both callbacks go through setClearIconVisible. That method also enables or
 * disables an optional attached button in step with the icon.
 */
package com.ef.common.contacts;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import com.ef.mobilecomps.R;
import com.ef.widget.skinview.JfSkinAppCompatEditText;

public class ClearEditText extends JfSkinAppCompatEditText implements
        View.OnFocusChangeListener, TextWatcher {

	private Drawable mClearDrawable;
	private Button button;
	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// Uses a right drawable from the layout if there is one, otherwise a bundled one. Bounds
		// are set because setCompoundDrawables draws with the drawable's existing bounds.
		mClearDrawable = getCompoundDrawables()[2];//获取右边小叉
		if (mClearDrawable == null) {
			mClearDrawable = getResources().getDrawable(
					R.drawable.emotionstore_progresscancelbtn);
		}
		mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
				mClearDrawable.getIntrinsicHeight());
		
		setClearIconVisible(false);//搜索框初始不显示右边小叉
		
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The right slot is non-null only while the icon is shown, so taps are ignored while it is
		// hidden.
		if (getCompoundDrawables()[2] != null) {

			if (event.getAction() == MotionEvent.ACTION_UP) {
				// Only x is tested. With width 300, right padding 10 and a 40-pixel icon, a
				// release with x strictly between 250 and 290 clears the text, whatever its y.
				boolean touchable = event.getX() > (getWidth()
						- getPaddingRight() - mClearDrawable
						.getIntrinsicWidth())
						&& (event.getX() < ((getWidth() - getPaddingRight())));

				if (touchable) {
					// Clearing fires onTextChanged, which hides the icon and disables the button.
					this.setText("");
				}
			}
		}

		return super.onTouchEvent(event);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			// Losing focus hides the icon and disables the button even if text remains.
			setClearIconVisible(false);
		}
	}

	public void setButton(Button button){
		this.button=button;
	}
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? mClearDrawable : null;
		// The left, top and bottom drawables are kept; only the right slot changes.
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
		if (visible){
			if (button != null) {
				button.setClickable(true);
				button.setEnabled(true);
			}
		}else {
			if (button != null) {
				button.setClickable(false);
				button.setEnabled(false);
			}
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		setClearIconVisible(s.length() > 0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
	
	/**
	 * 设置晃动动画
	 */
	public void setShakeAnimation(){
		this.setAnimation(shakeAnimation(5));
	}
	
	/**
	 * 晃动动画
	 * 
	 * @param counts
	 *            1秒钟内晃动多少下
	 * @return
	 */
	public static Animation shakeAnimation(int counts){
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		// CycleInterpolator repeats a sine wave counts times, so the view swings between -10 and
		// +10 pixels on x over the one-second run.
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(1000);
		return translateAnimation;
	}

}
