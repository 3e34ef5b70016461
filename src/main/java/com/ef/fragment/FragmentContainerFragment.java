/*
 * Stacks child fragments vertically, one per stub registered under the id of the "stubObject"
 * argument. Each child stub's "AndroidShow" attribute names a BaseFragment subclass, which is
 * built reflectively through a constructor taking the StubObject and added into its own
 * FrameLayout. If any child stub declares "weight", the frames go straight into the root layout;
 * otherwise they go into a ScrollView that fills the root. The root view is cached and returned as
 * is on later calls, so children are attached once per fragment instance.
 */
package com.ef.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.core.xml.StubObject;
import com.ef.frame.baseui.BaseFragment;
import com.jaltatec.service.Registry;

import java.lang.reflect.Constructor;
import java.util.Hashtable;
import java.util.List;

public class FragmentContainerFragment extends BaseFragment{

    private static final String TAG = "Containerfragment";
    private StubObject mainMenuItem;
    private LinearLayout rootView;
    private List<StubObject> childFragments;

    public FragmentContainerFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The saved values are read into locals only and do not affect the layout.
        if (savedInstanceState != null) {
            List<String> databack = (List<String>) savedInstanceState.getSerializable("databack");
            String title = (String) savedInstanceState.getSerializable("title");
        }
        if (getArguments() != null) {
            mainMenuItem = (StubObject) getArguments().getSerializable("stubObject");
            // childFragments is filled only here, and the loops below need it to be non-null.
            childFragments = Registry.getRegEntryList(mainMenuItem.getID());
        }
        if (rootView == null) {
            //容器
            rootView = (LinearLayout) inflater.inflate(com.ef.mobilecomps.R.layout.fragment_container,
                    container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            // A reused root already holds its frames and children, so building stops here once it
            // is detached from its old parent.
            return rootView;
        }
        // 判断weight：任一子项设置了weight即加到根节点上
        boolean hasWeight = false;
        // One weighted child is enough. For example, children with weight absent, 1 and absent put
        // the whole page in the root layout, where unweighted frames keep WRAP_CONTENT height.
        for (int i = 0; i < childFragments.size(); i++) {
            StubObject stubObject = childFragments.get(i);
            Hashtable<String, String> stubTable = stubObject.getStubTable();
            if (stubTable.containsKey("weight")){
                hasWeight = true;
                break;
            }
        }
        if (hasWeight) {
            //加到根节点上
            attachFragmenttoRoot(rootView);
        } else {
            //将根节点变成scrollView 中
            ScrollView sv = new ScrollView(getActivity());
            sv.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            sv.setFillViewport(true);
            rootView.addView(sv);

            LinearLayout svLayout = new LinearLayout(getContext());
            svLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            ));
            sv.addView(svLayout);
            svLayout.setOrientation(LinearLayout.VERTICAL);
            attachFragmenttoRoot(svLayout);
        }

        return rootView;
    }

    /**
     * 加载子Fragment
     *
     * @param container 根节点
     */
    private void attachFragmenttoRoot(LinearLayout container) {
        // Children are processed in registry order. A reflection failure for one child only
        // removes its frame, and the loop moves on.
        for (int i = 0; i < childFragments.size(); i++) {
            StubObject stubObject = childFragments.get(i);
            Hashtable<String, String> stubTable = stubObject.getStubTable();
            Object tag = stubTable.get("AndroidShow");

            // Stubs without AndroidShow get no frame, but their index still counts toward the
            // frame ids.
            if (tag == null) {
                Log.e(TAG, "onCreateView: " + tag + "is null");
                continue;
            }
            //加载Fragment
            FrameLayout frameLayout = new FrameLayout(getContext());
            // An id stable per position lets the child transaction target this frame, also after
            // the children are restored.
            frameLayout.setId(i + 1);

            LinearLayout.LayoutParams flParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Weights apply only in the root layout and are not set inside the scroll view. A
            // weight that is not a number makes parseFloat throw NumberFormatException out of this
            // method.
            if (container == rootView && stubTable.containsKey("weight")) {
                float weight = Float.parseFloat(String.valueOf(stubTable.get("weight")));
                flParams.weight = weight;
            }
            frameLayout.setLayoutParams(flParams);
            container.addView(frameLayout);
            // A child already in this frame, restored by the child fragment manager, is kept
            // instead of adding a duplicate.
            if (getChildFragmentManager().findFragmentById(frameLayout.getId()) != null) {
                continue;
            }
            try {
                // The class must declare a constructor taking exactly one StubObject; otherwise
                // the NoSuchMethodException branch below removes the frame.
                Class<?> aClass = Class.forName(String.valueOf(tag));
                Constructor<?> constructor = aClass
                        .getDeclaredConstructor(StubObject.class);
                BaseFragment fragment = (BaseFragment) constructor.newInstance(
                        stubObject);
                // commit is scheduled rather than run immediately, so the child's view appears
                // after this method returns.
                getChildFragmentManager().beginTransaction().add(
                        frameLayout.getId(), fragment).commit();
            } catch (ClassNotFoundException e) {
                Log.e(TAG, "无法找到类 " + tag);
                e.printStackTrace();
                // Removing the frame keeps a failed child from leaving an empty slot in the
                // layout.
                container.removeView(frameLayout);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, tag + " 需要一个构成方法，此构造方法的参数必须指定为" +
                        "stubObject");
                e.printStackTrace();
                container.removeView(frameLayout);
            } catch (ClassCastException e) {
                Log.e(TAG, tag + "必须继承" + BaseFragment.class.getName());
                e.printStackTrace();
                container.removeView(frameLayout);
            } catch (Exception e) {
                Log.e(TAG, " 初始化" + tag + "异常");
                e.printStackTrace();
                container.removeView(frameLayout);
            }
        }
    }

}
