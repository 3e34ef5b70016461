// Stand-in for Google Play services' task API (used only by the Firebase push stand-in).
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
