/*
 * Shows a ranking screen for one rank type, with three pages (week, month and overall lists) for a
 * chosen department. At startup it reads the rank type, sets the title and asks the view model for
 * the current user's department data. When rankMainLiveData fires, the department held in
 * mViewModel.currentDictBean is shown in the header and resetFragment rebuilds the page list.
 * Tapping the header opens a department tree dialog, and picking a node replaces currentDictBean
 * and rebuilds the pages the same way. The pager adapter derives item ids from the department
 * code, so ViewPager2 builds new fragments whenever the department changes.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ef.util.ViewPager2Helper;
import com.ef.utils.JfResourceUtil;
import com.landalin.cscecstudy.base.StudyMvvmBaseActivity;
import com.landalin.cscecstudy.dialog.CStudyTreeDeptDialogFragment;
import com.landalin.cscecstudy.fragment.CStudyRankListFragment;
import com.landalin.cscecstudy.http.osputils.CSUserNewUtils;
import com.landalin.cscecstudy.viewmodel.StudyRankMainViewModel;
import com.landalin.cscecstudynews.model.OrganizationDictBean;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityRankingListGroupBinding;
import com.pf.utilcode.util.SizeUtils;
import com.pf.utilcode.util.StringUtils;
import com.zhy.tree.bean.TreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 排行榜
 */
public class CStudyRankListActivity extends StudyMvvmBaseActivity<StudyRankMainViewModel, CstudyActivityRankingListGroupBinding> {

    /**
     * Null until the header is first tapped; each tap replaces it with a new dialog, and the
     * deptListLiveData observer only feeds the latest one.
     */
    private CStudyTreeDeptDialogFragment deptListDialogFragment;
    /**
     * Also marks whether the pager and indicator exist: resetFragment builds them on its first
     * call and afterwards only notifies this adapter.
     */
    private CStudyFragmentRankAdapter cStudyFragmentStateSimpleAdapter;

    /**
     * Callers pass rank_type_dept, rank_type_unit or rank_type_share; getTitleString gives any
     * other value an empty title, and the share type keeps the department header hidden.
     */
    public static void start(Context context, String rankType) {
        Intent intent = new Intent(context, CStudyRankListActivity.class);
        intent.putExtra("rankType", rankType);
        context.startActivity(intent);
    }

    /**
     * Tab labels in page order; resetFragment adds its three pages in this same order, and
     * getItemId uses this length as the size of each department's id block.
     */
    private String[] titles = new String[]{"周榜", "月榜", "总榜"};
    private String rankType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_ranking_list_group;
    }

    @Nullable
    @Override
    protected Class<StudyRankMainViewModel> onBindViewModel() {
        return StudyRankMainViewModel.class;
    }

    @Override
    protected void initBaseViewObservable() {
        // Needs mViewModel.currentDictBean to be set before it fires, since both the header text
        // and resetFragment read it.
        mViewModel.rankMainLiveData.observe(this, strings -> {
            // The share ranking offers no department choice, so its header stays hidden; other
            // types show the current department name.
            if ("rank_type_share".equals(rankType)) {
                mBinding.llRightContainer.setVisibility(View.GONE);
            } else {
                mBinding.llRightContainer.setVisibility(View.VISIBLE);
                mBinding.tvRightTopDept.setText(mViewModel.currentDictBean.getF_MC());
            }
            resetFragment();
        });
        // The list passed in is not used; the dialog is given mViewModel.deptDataList instead.
        mViewModel.deptListLiveData.observe(this, new Observer<List<OrganizationDictBean>>() {
            @Override
            public void onChanged(List<OrganizationDictBean> deptBeans) {
                if (mViewModel.deptDataList != null) {
                    // The hand-off is posted to run later on the main thread. On the startup load
                    // no dialog exists yet, so nothing is passed on; the data only reaches a
                    // dialog opened by onDeptClick.
                    mBinding.cssearchview.post(new Runnable() {
                        @Override
                        public void run() {
                            if (deptListDialogFragment != null) {
                                // The second argument is true only for the unit ranking.
                                deptListDialogFragment.setDeptList(mViewModel.deptDataList, "rank_type_unit".equals(rankType));
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initViewObservable() {
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected void initDataAndEvent() {
        // rankType must be read first, because the title and the first request both use it.
        initIntent();
        initViewData();
        loadData();
    }


    private void initIntent() {
        rankType = getIntent().getStringExtra("rankType");
    }

    private void initViewData() {
        mBinding.tvTitle.setText(getTitleString());
        mBinding.llRightContainer.setOnClickListener(v -> onDeptClick());
        // Kept hidden until rankMainLiveData reports a current department.
        mBinding.llRightContainer.setVisibility(View.GONE);
    }

    private String getTitleString() {
        switch (rankType) {
            case "rank_type_dept":
                return "局级积分榜";
            case "rank_type_unit":
                return "单位积分榜";
            case "rank_type_share":
                return "股份积分榜";
            default:
                return "";
        }
    }

    private void onDeptClick() {
        // A fresh dialog is built on every tap and kept in the field so the deptListLiveData
        // observer can hand it the list requested below.
        deptListDialogFragment = CStudyTreeDeptDialogFragment.newInstance(false);
        deptListDialogFragment.setOnDeptChooseListener(new CStudyTreeDeptDialogFragment.OnDeptChooseListener() {
            @Override
            public void onDeptChoose(TreeNode treeNode, boolean hasChild) {
                // Expanding a node asks the view model for that node's children; the answer comes
                // back through deptListLiveData.
                mViewModel.requestDeptDataChild(treeNode.getId(), "XJQX", rankType, hasChild);
            }

            @Override
            public void onSerachDept(String newText, int index) {

            }

            @Override
            public void requestData(TreeNode treeNode) {
                // Builds the department record that resetFragment reads: the node id becomes
                // F_GSBM, which every page uses as its DWBH, and the node name becomes the header
                // text.
                OrganizationDictBean organizationDictBean = new OrganizationDictBean();
                organizationDictBean.setF_MX("1");
                organizationDictBean.setChecked(true);
                organizationDictBean.setF_GSBM(treeNode.getId());
                organizationDictBean.setF_MC(treeNode.getName());
                organizationDictBean.setF_JS(treeNode.getLevel());

                // Repeats the rankMainLiveData observer's header update for the picked node, then
                // rebuilds the pages.
                mViewModel.currentDictBean = organizationDictBean;
                if ("rank_type_share".equals(rankType)) {
                    mBinding.llRightContainer.setVisibility(View.GONE);
                } else {
                    mBinding.llRightContainer.setVisibility(View.VISIBLE);
                    mBinding.tvRightTopDept.setText(mViewModel.currentDictBean.getF_MC());
                }
                resetFragment();
            }
        });
        // The request goes out before the dialog is shown, and its result reaches this dialog
        // through deptListLiveData; the last argument is false here but true on the startup load
        // in loadData.
        mViewModel.requestDeptData(CSUserNewUtils.getInstance().getCurrentCSUser().getCS_MDMGSBM(), "XJ", rankType, false);
        deptListDialogFragment.show(getSupportFragmentManager(), "deptChoose");
    }

    private void loadData() {
        mViewModel.requestDeptData(CSUserNewUtils.getInstance().getCurrentCSUser().getCS_MDMGSBM(), "XJ", rankType, true);
    }


    private void initMagicIndicator() {
        cStudyFragmentStateSimpleAdapter = new CStudyFragmentRankAdapter(getSupportFragmentManager(), getLifecycle());
        mBinding.viewPager.setAdapter(cStudyFragmentStateSimpleAdapter);
        // A limit of 2 keeps both neighbours of any page alive, so with three pages all of them
        // stay created.
        mBinding.viewPager.setOffscreenPageLimit(2);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mPagerDataList while labels are taken from titles by
                // index, so the page list must not grow past titles.length.
                return mPagerDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new SimplePagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(JfResourceUtil.getColor(context, R.color.cstudy_white_50_text_color));
                colorTransitionPagerTitleView.setSelectedColor(JfResourceUtil.getColor(context, R.color.white_text_color));
                colorTransitionPagerTitleView.setText(titles[index]);
                // dp2px turns 15 dp into pixels, which is why the size is given in pixel units.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(15));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(JfResourceUtil.getColor(context, R.color.white_text_color));
                indicator.setLineHeight(4.0F);
                indicator.setRoundRadius(10.0F);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        mBinding.magicIndecator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(mBinding.magicIndecator, mBinding.viewPager);

    }


    private List<TreeNode> treeNodeList = new ArrayList<>();

    /**
     * 将节点及其所有上级节点依次加入 treeNodeList
     */
    private TreeNode getTreeNode(TreeNode treeNode) {
        if (treeNode != null) {
            treeNodeList.add(treeNode);
            return getTreeNode(treeNode.getParent());
        } else {
            return null;
        }
    }

    private List<Map<String, String>> mPagerDataList = new ArrayList<>();

    private void resetFragment() {
        // All three pages share this department code; only ORDER differs, and the pages are added
        // in the same order as titles.
        final String dwbh = mViewModel.currentDictBean.getF_GSBM();
        // Cleared in place because the adapter and the navigator both read this same list.
        mPagerDataList.clear();
        Map<String, String> map = new HashMap<>();
        map.put("DWBH", dwbh);
        map.put("ORDER", "F_ZJF");
        mPagerDataList.add(map);

        map = new HashMap<>();
        map.put("DWBH", dwbh);
        map.put("ORDER", "F_YJF");
        mPagerDataList.add(map);

        map = new HashMap<>();
        map.put("DWBH", dwbh);
        map.put("ORDER", "F_FZ");
        mPagerDataList.add(map);

        // The first call builds the pager and indicator; later calls keep them and rely on
        // getItemId returning new ids, so pages whose department changed get new fragments.
        if (cStudyFragmentStateSimpleAdapter == null) {
            initMagicIndicator();
        } else {
            cStudyFragmentStateSimpleAdapter.notifyDataSetChanged();
        }
    }

    class CStudyFragmentRankAdapter extends FragmentStateAdapter {
        /**
         * Numbers each department code in order of first use; entries are never removed, so
         * returning to a department gives the same ids as before.
         */
        private final Map<String, Long> deptIdIndexes = new HashMap<>();

        public CStudyFragmentRankAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        private long getDeptIdIndex(String dwbh) {
            Long index = deptIdIndexes.get(dwbh);
            if (index == null) {
                // The new number is the map size before insertion: the first code gets 0, the
                // second gets 1, and so on.
                index = (long) deptIdIndexes.size();
                deptIdIndexes.put(dwbh, index);
            }
            return index;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Map<String, String> map = mPagerDataList.get(position);
            return CStudyRankListFragment.newInstance(map.get("DWBH"), map.get("ORDER"));
        }

        @Override
        public int getItemCount() {
            return mPagerDataList.size();
        }

        @Override
        public long getItemId(int position) {

            // Example: the first code seen gets index 0 and ids 3, 4 and 5 for the three pages; a
            // second code gets index 1 and ids 6, 7 and 8. Adding 1 keeps these ids above the
            // default ids 0 to 2.
            Map<String, String> map = mPagerDataList.get(position);
            String dwbh = map.get("DWBH");
            if (StringUtils.isTrimEmpty(dwbh)) {
                // Without a department code, the default id, the position, is used.
                return super.getItemId(position);
            }

            // 新建fragment更新dwbh, 通过修改itemId来达到更新的目的
            // Each distinct DWBH gets its own block of ids, one per page, so the id changes when
            // DWBH changes and ViewPager2 creates a new fragment for the new department.
            return (getDeptIdIndex(dwbh) + 1) * titles.length + position;
        }

        @Override
        public boolean containsItem(long itemId) {
            return true;
        }
    }


}
