package com.cydevio.security.sdk.patternlocker;

import com.cydevio.security.sdk.CommonUtils;
import com.cydevio.security.sdk.ShareUtils;
import com.cydevio.security.sdk.view.GesturePoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks drawn patterns for the gesture screens. Setting asks for the same pattern twice and then
 * stores its hash (CommonUtils.saveGesture); checking compares with the stored hash and counts
 * failures, five of which end the check; modifying checks the old pattern and then sets a new one.
 */
public class PatternHelper {

    public static final int MAX_SIZE = 4;
    public static final int MAX_TIMES = 5;

    private String msg;
    private boolean isOk;
    private boolean isFinish;
    private List<Integer> tmpPwd;
    private boolean oldChecked;

    public void validateForSetting(List<Integer> hitIndexList) {
        isFinish = false;
        if (hitIndexList == null || hitIndexList.size() < MAX_SIZE) {
            tmpPwd = null;
            isOk = false;
            msg = "至少连接" + MAX_SIZE + "个点，请重新绘制";
            return;
        }
        if (tmpPwd == null) {
            tmpPwd = new ArrayList<>(hitIndexList);
            isOk = true;
            msg = "请再次绘制手势密码";
            return;
        }
        if (tmpPwd.equals(hitIndexList)) {
            CommonUtils.saveGesture(toCells(hitIndexList));
            isOk = true;
            isFinish = true;
            msg = "手势密码设置成功";
        } else {
            tmpPwd = null;
            isOk = false;
            msg = "与上次绘制不一致，请重新设置";
        }
    }

    public void validateForChecking(List<Integer> hitIndexList) {
        if (hitIndexList != null && CommonUtils.checkGesture(toCells(hitIndexList))) {
            isOk = true;
            isFinish = true;
            msg = "手势密码正确";
            ShareUtils.removeValue(ShareUtils.SHARED_GESTURE_ERROR_COUNT);
            return;
        }
        isOk = false;
        int count = getErrorCount() + 1;
        ShareUtils.saveValue(ShareUtils.SHARED_GESTURE_ERROR_COUNT, String.valueOf(count));
        isFinish = count >= MAX_TIMES;
        msg = isFinish ? "手势密码错误次数已达上限" : "手势密码错误，还可以输入" + (MAX_TIMES - count) + "次";
    }

    public void validateForModify(List<Integer> hitIndexList) {
        if (!oldChecked) {
            validateForChecking(hitIndexList);
            if (isOk) {
                oldChecked = true;
                isFinish = false;
                msg = "请绘制新的手势密码";
            }
            return;
        }
        validateForSetting(hitIndexList);
    }

    public String getMsg() {
        return msg;
    }

    public boolean isOk() {
        return isOk;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public int getErrorCount() {
        return ShareUtils.getGestureErrorCount();
    }

    private static List<GesturePoint.Cell> toCells(List<Integer> hitIndexList) {
        List<GesturePoint.Cell> cells = new ArrayList<>();
        for (int index : hitIndexList) {
            cells.add(new GesturePoint.Cell(index % 3, index / 3));
        }
        return cells;
    }
}
