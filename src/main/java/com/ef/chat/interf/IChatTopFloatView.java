package com.ef.chat.interf;

import android.view.View;

import com.ef.chat.model.ChatTopFloatModel;

/**
 * 类似于QQ聊天列表中轮播显示需要变化图片和文字到接口
 */
public interface IChatTopFloatView<T> {
    /**
     * Returns the user land view of this HeaderView
     * 获取自定义组件的View
     **/
    View getCustomContentView();

    /**
     * 数据渲染
     **/
    void setData(ChatTopFloatModel<T> model);
    /**设置容器(flipperView)父控件**/
    void setParentView(View parentView);

    /**
     * Returns the container given to setParentView.
     */
    View getParentView();
    /**设置容器(flipperView)离四周间距**/
    void setParentMargin(int left, int top, int right, int bottom);
    /**显示项**/
    void show();
    /**隐藏项**/
    void hide();
}
