/*
 * Marker for view models that receive lifecycle events as observers.
 */
package com.ef.base.mvvm.viewmodel;

import androidx.lifecycle.LifecycleEventObserver;

public  interface IBaseViewModel extends LifecycleEventObserver {

}
