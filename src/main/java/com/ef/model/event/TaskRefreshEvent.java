/*
 * Wraps one IMStruct002 and hands it to the subscriber; the field is package-private, so classes
 * in this package can also read it directly.
 */
package com.ef.model.event;

import com.ef.imsdklib.message.core.struct.IMStruct002;

//异步任务底部悬浮窗口刷新事件，例如正在上传猫友圈、正在上传文件等等
public class TaskRefreshEvent {

    IMStruct002 imStruct002;

    public TaskRefreshEvent(IMStruct002 imStruct002) {

        this.imStruct002 = imStruct002;

    }

    public IMStruct002 getImStruct002() {
        return imStruct002;
    }

    public void setImStruct002(IMStruct002 imStruct002) {
        this.imStruct002 = imStruct002;
    }
}
