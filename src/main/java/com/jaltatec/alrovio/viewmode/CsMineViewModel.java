package com.jaltatec.alrovio.viewmode;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.landalin.cscecstudy.bean.CsStudyTaskItemBean;
import com.landalin.cscecstudy.viewmodel.CsStudyTaskModel;

/**
 * "Mine" tab: the badge of my study tasks, counted as the task list shows them (tasks with
 * knowledge content).
 */
public class CsMineViewModel extends CsStudyTaskModel {

    public LiveData<Integer> badgeNum = Transformations.map(liveData, response -> {
        int count = 0;
        if (response != null && response.isSuccess() && response.getData() != null) {
            for (CsStudyTaskItemBean task : response.getData()) {
                if (task.getXX() != null) {
                    count++;
                }
            }
        }
        return count;
    });

    public void getBadgeNum() {
        currentPageNum = 0;
        pageSize = 100;
        getTaskList();
    }
}
