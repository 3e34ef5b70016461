// Stand-in for the Huawei push SDK (HMS Core / AGConnect, an outside service not served here):
// this machine has no HMS Core, so no token is issued and turning push on fails.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
