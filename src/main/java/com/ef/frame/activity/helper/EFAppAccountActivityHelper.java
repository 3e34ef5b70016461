/*
 * Builds the title strip for an app account screen from first-level stubs, plus one extra trailing
 * tab. It swaps the content fragment as tabs are clicked, handing each position and its child stub
 * list to EFAppAccountActivityFragmentManager. The helper, the manager and the strip share the
 * selected index, and setCurrentPosition keeps all three in step. A popup menu is built on its
 * first use and then toggled on each later call.
 */
package com.ef.frame.activity.helper;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import com.core.xml.StubObject;
import com.ef.frame.activity.manager.EFAppAccountActivityFragmentManager;
import com.ef.frame.widget.EFPopupMenu;
import com.ef.frame.widget.EFSlidingTabStrip;
import com.ef.frame.xmlparse.EFAppAccountRegistry;

import java.util.ArrayList;
import java.util.List;

public class EFAppAccountActivityHelper {

    private FragmentActivity activity;
    private EFAppAccountActivityFragmentManager appAccountActivityFragmentManager;
    private EFSlidingTabStrip slidingTabStrip;
    /**
     * Created on the first createPopupMenu call and kept, so later calls only toggle it and never
     * pick up a changed stub list.
     */
    private EFPopupMenu popupMenu;

    /**
     * Index of the selected tab. The strip holds one more title than there are stubs, so a value
     * equal to the stub count selects the extra tab.
     */
    private int currentPosition = 0;

    public EFAppAccountActivityHelper(FragmentActivity activity, EFSlidingTabStrip slidingTabStrip) {
        this.activity = activity;
        this.appAccountActivityFragmentManager = new EFAppAccountActivityFragmentManager(activity.getSupportFragmentManager());
        this.slidingTabStrip = slidingTabStrip;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * After this call the manager already holds the same index, so a later showFragment for that
     * position returns the existing tagged fragment without starting a transaction.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        appAccountActivityFragmentManager.setCurrentPosition(this.currentPosition);
        slidingTabStrip.setCurrentPosition(this.currentPosition);
    }

    /**
     * 设置标题
     * @param oneLevelStubList
     */
    public void createSlidingTabStrip(final List<StubObject> oneLevelStubList, Bundle savedInstanceState) {
        // Titles follow stub order, and "消息" is appended last. With 3 stubs the strip has 4 titles
        // at positions 0 to 3.
        List<String> titles = new ArrayList<>();
        for (StubObject stubObject : oneLevelStubList) {
            titles.add(stubObject.getCaption());
        }
        titles.add("消息");
        slidingTabStrip.setTitleList(titles);

        slidingTabStrip.setCurrentPosition(currentPosition);
        // On a fresh start the first fragment is shown here; after recreation this is skipped,
        // since the fragment manager restores its fragments. get(currentPosition) throws if the
        // stub list is empty or currentPosition points at the extra tab.
        if (savedInstanceState == null) {
            showFragment(currentPosition, oneLevelStubList.get(currentPosition));
        }
        slidingTabStrip.setOnItemClickListener(new EFSlidingTabStrip.OnItemClickListener() {
            @Override
            public void onItemClick(EFSlidingTabStrip slidingTabStrip, View convertView, int position, String parentName) {
                currentPosition = position;
                // Positions past the stubs belong to the extra tab and pass a null stub, which the
                // manager turns into a chat fragment. With 3 stubs, positions 0 to 2 use a stub
                // and position 3 passes null.
                if(position<oneLevelStubList.size()){
                    showFragment(currentPosition, oneLevelStubList.get(currentPosition));
                }else{
                    showFragment(currentPosition, null);
                }

            }
        });
    }

    /**
     * 创建一个popupmenu
     *
     * @param view the popupmenu will showed from this view
     */
    public void createPopupMenu(View view, List<StubObject> slidingStubList) {
        if (popupMenu == null) {
            popupMenu = new EFPopupMenu(view.getContext());

            EFPopupMenu.PopupMenuItemModel aboutItemModel = popupMenu.new PopupMenuItemModel();
            aboutItemModel.setText("关于");
            popupMenu.addItem(aboutItemModel);

            EFPopupMenu.PopupMenuItemModel helpItemModel = popupMenu.new PopupMenuItemModel();
            helpItemModel.setText("帮助");
            popupMenu.addItem(helpItemModel);

            EFPopupMenu.PopupMenuItemModel exitItemModel = popupMenu.new PopupMenuItemModel();
            exitItemModel.setText("退出");
            popupMenu.addItem(exitItemModel);

            // Stub captions come after the three fixed items, so stub i sits at menu position i +
            // 3.
            for (StubObject stubObject : slidingStubList) {
                EFPopupMenu.PopupMenuItemModel itemModel = popupMenu.new PopupMenuItemModel();
                itemModel.setText(stubObject.getCaption());
                popupMenu.addItem(itemModel);
            }

            popupMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popupMenu.dismiss();
                    Object object = parent.getItemAtPosition(position);
                    if (object instanceof EFPopupMenu.PopupMenuItemModel) {
                        EFPopupMenu.PopupMenuItemModel itemModel = (EFPopupMenu.PopupMenuItemModel) object;
                        String text = itemModel.getText();
                        // Only the "退出" item acts here, by finishing the activity; every other
                        // item just closes the menu.
                        if ("退出".equals(text)) {
                            activity.finish();
                        }
                    }
                }
            });

        }

        // A second call while the menu is open closes it instead of showing it again.
        if (popupMenu.isShowing()) {
            popupMenu.dismiss();
        } else {
            popupMenu.show(view);
        }
    }

    // region private methods

    /**
     * 对应position位置显示对应应用ID的fragment
     *
     * @param position
     * @param stub
     */
    private void showFragment(int position, StubObject stub) {
        List<StubObject> froupStubList = null;
        // A null stub leaves the list null, which selects the chat fragment. Otherwise the stub's
        // "id" names the registry element whose stubs fill the fragment. Passing false makes the
        // manager replace the container content rather than hide the previous fragment.
        if(stub != null){
            froupStubList = EFAppAccountRegistry.getStubListByElementName(stub.getString("id", ""));
        }
        appAccountActivityFragmentManager.showFragment(position,froupStubList,false);

    }

    // endregion
}
