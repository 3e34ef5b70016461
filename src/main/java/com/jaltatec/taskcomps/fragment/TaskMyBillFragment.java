/*
 * Shows three bill list tabs whose pages load with the types "0", "2" and "3", and a title bar
 * that is visible only when isAlone() is true. The pager adapter records each page instance in
 * fragmentList by tab position. The title bar's search text uses that list to open
 * TaskSearchNewActivity with the current tab's type and data. If no page has been recorded yet, it
 * sets up the adapter again instead.
 */
package com.jaltatec.taskcomps.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.core.xml.StubObject;
import com.ef.utils.ResStringUtil;
import com.ef.view.CommonTitleBar;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.activity.TaskSearchNewActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *  描述   我的申请
 */

public class TaskMyBillFragment extends TaskBaseFragment {

    private CommonTitleBar commonTitleBar;

    private TabLayout tablayout;
    private ViewPager viewpager;
    /**
     * The array length sets the page count, and its order must match the type codes used in
     * getItem and in the search handler.
     */
    private String[] titles = new String[]{"未提交", "已提交", "已办结"};
    /**
     * Indexed by tab position; instantiateItem keeps each slot pointing at the live page.
     */
    private List<TaskMyBillListFragment> fragmentList = new ArrayList<>();
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is discarded; this layout is inflated with no root.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.task_fragment_task_mybilllist, null);

        initView(view);
        initAdapter();
        return view;
    }

    private void initAdapter() {
        // Uses the child manager, so the pages belong to this fragment.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Maps position to load type: 0 gives "0", 1 gives "2", and any other position
                // gives "3".
                if(position==0){
                    TaskMyBillListFragment fragment = TaskMyBillListFragment.newInstance("0");
                    fragmentList.add(0,fragment);
                    return fragment;
                }else if(position==1){
                    TaskMyBillListFragment fragment = TaskMyBillListFragment.newInstance("2");
                    fragmentList.add(1,fragment);
                    return fragment;
                }else{
                    TaskMyBillListFragment fragment = TaskMyBillListFragment.newInstance("3");
                    fragmentList.add(2,fragment);
                    return fragment;
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // FragmentPagerAdapter reuses a page the manager already holds without calling
                // getItem, so the slot is set here for both new and restored pages.
                Object item = super.instantiateItem(container, position);
                // Pads with nulls so set() cannot go out of range; for example, restoring position
                // 2 into an empty list adds three nulls and then fills index 2.
                while (fragmentList.size() <= position) {
                    fragmentList.add(null);
                }
                fragmentList.set(position, (TaskMyBillListFragment) item);
                return item;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tablayout.setupWithViewPager(viewpager);

    }

    private void initView(View view) {
        commonTitleBar = view.findViewById(R.id.commonTitleBar);
        tablayout = view.findViewById(R.id.tablayout);
        viewpager = view.findViewById(R.id.viewpager);
        // A limit of 3 with three pages keeps every page alive, so the recorded instances stay
        // attached.
        viewpager.setOffscreenPageLimit(3);
        if(isAlone()){
            commonTitleBar.setVisibility(View.VISIBLE);
        }else{
            commonTitleBar.setVisibility(View.GONE);
        }
        if (getArguments() != null && getArguments().containsKey("stubObject")) {
            // The caption of the passed StubObject is shown as the title instead of the default
            // "my bill" string.
            StubObject stubObject = (StubObject) getArguments().getSerializable("stubObject");
            commonTitleBar.setCenterTextViewText(stubObject.getCaption());
        } else {
            commonTitleBar.setCenterTextViewText(ResStringUtil.getString(R.string.task_my_bill));
        }
        commonTitleBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole hosting activity.
                getActivity().finish();
            }
        });

        commonTitleBar.getRightTextView().setText(getResources().getString(R.string.search));
        commonTitleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TaskMyBillListFragment fragment;
                String LoadMyBillType;
                // With no recorded pages, search is skipped and the adapter is set up again.
                if(fragmentList!=null&&fragmentList.size()!=0){
                    // The current tab picks both the page to read data from and the matching load
                    // type, using the same order as getItem.
                    if(viewpager.getCurrentItem()==0){
                        fragment = fragmentList.get(0);
                        LoadMyBillType="0";
                    }else if (viewpager.getCurrentItem()==1){
                        fragment = fragmentList.get(1);
                        LoadMyBillType="2";
                    }else{
                        fragment = fragmentList.get(2);
                        LoadMyBillType="3";
                    }


                    Intent intent = new Intent(getContext(), TaskSearchNewActivity.class);
                    intent.putExtra("LoadMyBillType",LoadMyBillType);
                    // Sends the current page's loaded data so the search screen can work on it.
                    intent.putParcelableArrayListExtra("taskDataList",fragment.getData());

                    intent.putExtra("status","mybill");
                    getActivity().startActivity(intent);
                }else{
                    initAdapter();
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
