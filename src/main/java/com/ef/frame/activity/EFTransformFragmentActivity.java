/*
 * Hosts one fragment whose class name comes from the intent, passing the intent extras to it as
 * arguments. Title text, the left and right icons, and the visibility of the whole title bar are
 * set from optional extras. The filter icon opens a filter dialog loaded by reflection. Filter
 * text is sent back through beginFilter and forwarded over EventBus only when the hosted fragment
 * is the chat fragment named in resources.
 */
package com.ef.frame.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.core.xml.StubObject;
import com.ef.frame.bean.FilterBean;
import com.ef.frame.filter.FilterInterface;
import com.ef.mobilemanager.R;
import com.ef.util.EnvSupportManager;
import com.pf.utilcode.util.ReflectUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态加载fragment的Activity
 * 此Activity仅可指定一个fragment存在
 */
public class EFTransformFragmentActivity extends EFWithDrawerActivity implements FilterInterface {
    /**
     * Intent extra keys read by onCreate and initTitleView.
     */
    public static final String EXTRA_FRAGMENT_NAME = "fragmentName";
    public static final String EXTRA_TITLE_NAME = "titleName";
    public static final String EXTRA_TITLE_LEFT_VISIBILITY = "left_visibility";
    public static final String EXTRA_TITLE_RIGHT_VISIBILITY = "right_visibility";
    
    /**
     * A boolean extra: the title bar is hidden only when it is present and true.
     */
    public static final String EXTRA_HIDE_TITLE_BAR = "hide_title_bar";

    private Fragment fragment;
    
    private List<StubObject> stubListByElementName;
    
    /**
     * Compared in beginFilter to decide whether a filter event is posted.
     */
    private String fragmentName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ef_activity_transform_fragment);
		// Runs before the fragment is created, so the title is set even if instantiation fails.
		initTitleView();
		fragmentName = getIntent().getStringExtra(EXTRA_FRAGMENT_NAME);
        try {
            // After recreation the restored fragment already sits in the container. Reusing it and
            // returning avoids stacking a second instance.
            if (savedInstanceState != null) {
                fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (fragment != null) {
                    return;
                }
            }
            // Instantiation, access and class-lookup failures are printed, and the container is
            // left empty.
            fragment = (Fragment) Class.forName(fragmentName).newInstance();
            Log.e(TAG, "fragmentname= "+fragmentName);
            fragment.setArguments(getIntent().getExtras());
            final FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container,fragment);
            fragmentTransaction.commit();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

	}
	
	private void initTitleView() {
        if(getIntent().hasExtra(EXTRA_TITLE_NAME)) {
            ((TextView)getEFTitleView().getCenterView()).setText(getIntent().getStringExtra(EXTRA_TITLE_NAME));
        }
        // Takes a View visibility constant and defaults to VISIBLE.
        if(getIntent().hasExtra(EXTRA_TITLE_LEFT_VISIBILITY)) {
            int visibility = getIntent().getIntExtra(EXTRA_TITLE_LEFT_VISIBILITY,View.VISIBLE);
            getEFTitleView().getLeftImageView().setVisibility(visibility);
        }
        // Unlike the left icon, the right icon is hidden unless this extra is given.
        if(getIntent().hasExtra(EXTRA_TITLE_RIGHT_VISIBILITY)){
            int visibility = getIntent().getIntExtra(EXTRA_TITLE_RIGHT_VISIBILITY,View.VISIBLE);
            getEFTitleView().getRightImageView().setVisibility(visibility);
        } else {
            getEFTitleView().getRightImageView().setVisibility(View.INVISIBLE);
        }
        if(getIntent().hasExtra(EXTRA_HIDE_TITLE_BAR)
                && getIntent().getBooleanExtra(EXTRA_HIDE_TITLE_BAR,true)) {
            getEFTitleView().setVisibility(View.GONE);
        }else{
            getEFTitleView().setVisibility(View.VISIBLE);
        }

        getEFTitleView().getFilterImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFilter();
            }
        });
    }
	
	private void startFilter(){
        // Acts only when the environment supports message search. The dialog class name comes from
        // a string resource. It is built with the account id (default 1) and its show method is
        // called with the support FragmentManager and tag "ddd". Reflection failures are printed.
        if (EnvSupportManager.isSupportSearchMessage()) {
            try {
                int appAccountId = getIntent().getIntExtra("id",1);
                String className = getResources().getString(R.string.chat_filter_message_class);
                ReflectUtils.reflect(className).newInstance(appAccountId).method("show",getSupportFragmentManager(),"ddd");
            } catch (ReflectUtils.ReflectException e) {
                e.printStackTrace();
            }
        }
    }
	
	/**
	 * Closes this screen. The View parameter gives it the signature of a click handler.
	 */
	public void back(View view) {
		finish();
	}
	
	@Override
	public void beginFilter(String filterString) {
	    // A null or empty filter string is ignored.
	    if(TextUtils.isEmpty(filterString)){
            return;
        }
        // A type-1 FilterBean is posted only when the hosted fragment's class name matches the
        // chat fragment resource string.
        if(getResources().getString(R.string.PUBLIC_CHAT_FRAGMENT_PACKAGE_NAME).equals(fragmentName)) {
            FilterBean filterBean = new FilterBean();
            filterBean.content = filterString;
            filterBean.type = 1;
            EventBus.getDefault().post(filterBean);
        }
	}
	
}
