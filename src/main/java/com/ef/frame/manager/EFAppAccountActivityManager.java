/*
 * Keeps a static stack of weak references to opened activities so that they can be closed in
 * last-in-first-out order by simulating back presses. Weak references let the activities be
 * garbage-collected while still listed, and such entries come back as null.
 */
package com.ef.frame.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * app后台activity管理器，统一管理app后台activity
 */
public class EFAppAccountActivityManager {
    private static Stack<WeakReference<Activity>> activityStack = new Stack<>();
    public static Activity push(Activity activity){
        activityStack.push(new WeakReference<>(activity));
        return activity;
    }
    public static Activity pop(){
        // Throws EmptyStackException on an empty stack; a collected or finishing activity is
        // popped without a back press and may be returned as null.
        Activity activity=activityStack.pop().get();
        if(activity!=null&&!activity.isFinishing()){//增加弱引用break自动finish
            activity.onBackPressed();
        }
        return activity;
    }
    public static void popAll(){
        // The size is read once, so the loop pops exactly the entries present at the start.
        int size=activityStack.size();
        for (int i = 0; i < size; i++) {
            Activity activity=activityStack.pop().get();
            if(activity!=null&&!activity.isFinishing()){//增加弱引用break自动finish
                activity.onBackPressed();
            }

        }
    }
    public static Activity peek(){
        // Returns null when the top activity was collected, and throws on an empty stack.
        return activityStack.peek().get();
    }
    public static int size(){
        return activityStack.size();
    }
}
