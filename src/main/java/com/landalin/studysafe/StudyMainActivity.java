/*
 * Home screen activity built on BaseMainHomeActivity. It is opened through start(). Its menu comes
 * from a registry list, is passed through MenuGnqxUtil and is returned to the base class. The left
 * drawer is off, the user check always passes, and Back simply finishes the activity.
 */
package com.landalin.studysafe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.core.xml.StubObject;
import com.ef.activity.BaseMainHomeActivity;
import com.ef.util.MenuGnqxUtil;
import com.jaltatec.service.Registry;
import com.pf.resmanager.ResLoadManager;
import com.pf.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StudyMainActivity extends BaseMainHomeActivity {

    /**
     * Builds an explicit intent for this activity and starts it from the given context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, StudyMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isAllowLeftDrawer() {
        return false;
    }

    @Override
    protected boolean checkUserValid() {
        return true;
    }

    /**
     * The empty body replaces the base class's version, so no menu files are loaded here; menus
     * come only from getMainMenuList.
     */
    @Override
    public void loadXmlMenuFiles() {
    }

    @Override
    public List<StubObject> getMainMenuList() {
        // Menu entries are read from the registry under the "alrovioStudyMenuRoot" key before
        // multi-language menu loading runs.
        mainMenuList = Registry.getRegEntryList("alrovioStudyMenuRoot");
        //涉外语种处理
        ResLoadManager.loadMultiLanguageMenu();

        // A missing registry entry becomes an empty list, so MenuGnqxUtil and the caller never
        // receive null; the long toast tells the user that the menu could not be read.
        if (mainMenuList == null) {
            mainMenuList = new ArrayList<>();
            ToastUtils.showLong("读取菜单失败");
        }
        // The same list object held in the inherited mainMenuList field is handed on and then
        // returned; it may be empty.
        MenuGnqxUtil.handleGNQX(mainMenuList);
        return mainMenuList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void checkUpdateAndGnqx() {

    }

    @Override
    public void onBackPressed() {
        // Calls finish() directly instead of the base class's back handling, so Back always closes
        // this activity.
        finish();
    }
}
