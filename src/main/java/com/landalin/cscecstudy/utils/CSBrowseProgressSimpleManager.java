/*
 * Times how long a user browses one item and submits it as a study-history record, driven by a
 * lifecycle owner's events. The constructor sends a browse request and starts a StopWatch; pause
 * and resume suspend and resume it. onDestroy submits one record: either the elapsed seconds, or
 * durations set by the caller when a total duration F_ZSC was given. switchKc restarts timing for
 * a new item without submitting, while completeKc submits the current item first.
 */
package com.landalin.cscecstudy.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.landalin.cscecstudy.http.CStudyProgressHttpUtils;

import org.apache.commons.lang3.time.StopWatch;

/**
 * 创建浏览进度提交,单纯地浏览
 */
public class CSBrowseProgressSimpleManager implements LifecycleObserver {

    private String F_GUID;
    private String F_MKFL;
    private String F_CJSJ;
    private String integralStatus;

    private StopWatch mStopWatch = new StopWatch();
    private boolean drivingDestroy = false;

    private String F_ZSC = "0";
    private int F_GKSC = 0;
    private int F_BFSC = 0;

    /**
     * For an owner already destroyed this returns at once: no observer, no browse request, fields
     * left null and the StopWatch never started.
     */
    public CSBrowseProgressSimpleManager(LifecycleOwner lifecycleOwner, String F_GUID, String F_MKFL , String integralStatus , String cjsj) {

        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)
            return;
        lifecycleOwner.getLifecycle().addObserver(this);

        this.F_GUID = F_GUID;
        this.F_MKFL = F_MKFL;
        this.F_CJSJ = cjsj;
        this.integralStatus = integralStatus;
        CStudyProgressHttpUtils.getInstance().browseRequest(F_GUID, F_MKFL ,cjsj);
        mStopWatch.start();
    }

    public void switchKc(String newKcguid, String zsc) {
        // Passing the same id leaves the timer and F_ZSC untouched; newKcguid must not be null.
        if (!newKcguid.equals(this.F_GUID)) {
            // reset comes before start because StopWatch.start throws IllegalStateException unless
            // the watch is unstarted or stopped.
            mStopWatch.reset();
            mStopWatch.start();
            this.F_GUID = newKcguid;
            this.F_ZSC = zsc;

        }
    }

    public void completeKc(int F_GKSC, String newF_GUID) {
        this.F_GKSC = F_GKSC;
        // Submits the current item with the given watched time, then clears drivingDestroy so the
        // real ON_DESTROY can submit the new item.
        onDestroy();
        drivingDestroy = false;
        mStopWatch.reset();
        mStopWatch.start();
        F_ZSC = "0";
        this.F_GKSC = 0;
        this.F_GUID = newF_GUID;
    }

    public void setF_GKSC(int f_GKSC) {
        this.F_GKSC = f_GKSC;
    }

    public void setF_BFSC(int f_BFSC) {
        this.F_BFSC = f_BFSC;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {
        // resume throws unless the watch is suspended, so a resume that follows no pause is
        // skipped.
        if (mStopWatch.isSuspended())
            mStopWatch.resume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPause() {
        mStopWatch.suspend();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // drivingDestroy limits submission to one per item, even if a lifecycle destroy follows a
        // manual call.
        if (!drivingDestroy) {
            drivingDestroy = true;
                // With the default F_ZSC of "0", the duration comes from the stopwatch in whole
                // seconds, e.g. 95400 ms gives "95"; otherwise F_GKSC, F_ZSC and F_BFSC set by the
                // caller are sent.
                if("0".equals(F_ZSC)) {
                    CStudyProgressHttpUtils.getInstance().studyHistoryRequest(F_GUID, F_MKFL, String.valueOf(mStopWatch.getTime() / 1000),
                            "0","0",F_CJSJ);
                }else{
                    CStudyProgressHttpUtils.getInstance().studyHistoryRequest(F_GUID, F_MKFL, String.valueOf(F_GKSC),
                            F_ZSC,String.valueOf(F_BFSC),F_CJSJ);
                }
        }
    }

    public StopWatch getmStopWatch(){
        return mStopWatch;
    }

}
