/*
 * A chat list item that inflates a fixed layout and, when tapped, pushes an app-account form
 * fragment with a fixed bundle holding a form file name, a title and a hidden right-hand control.
 * Its message-binding and reuse methods do nothing, so every instance looks and acts the same
 * whatever message it is given.
 */
package com.ef.chat.item;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.core.xml.StubObject;
import com.ef.chat.R;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.frame.utils.EFFrameUtils;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.jaltatec.frame.ViewSize;
import com.pf.utilcode.util.LogUtils;

/**
 * 跳转应用的消息视图
 */

public class GotoApplicationMessageItem extends LinearLayout implements IMessageItem {

    private Context mContext;

    public GotoApplicationMessageItem(Context context) {
        super(context);
        this.mContext = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_item_goto_application, this);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                StubObject stubObject = new StubObject();
                stubObject.setString("form","chaiyou.xml");
                Bundle bundle = new Bundle();
                bundle.putSerializable("stubObject", stubObject);
                bundle.putString("titleName","柴油");
                bundle.putInt("right_visibility",View.INVISIBLE);
                Class fragementClass;
                try {
                    // The fragment class is looked up by name at tap time. If it cannot be loaded,
                    // the ClassNotFoundException is only logged and the tap has no visible effect.
                    fragementClass = Class.forName(
                            "com.ef.chat.fragment.EFAppAccountFormFragment");
                    EFFrameUtils.pushFragment(fragementClass, bundle);
                } catch (ClassNotFoundException e) {
                    LogUtils.e(e);
                }




            }
        });

    }

    @Override
    public void setIMStruct002(IMStruct002 imStruct002Message) {

    }

    @Override
    public void prepareForReuse() {

    }

    @Override
    public boolean getIsInUse() {
        // In use means currently shown: isShown is true only while this view and all its ancestors
        // are visible and it is attached to a window.
        return isShown();
    }

    @Override
    public void setIsInUse(boolean isInUse) {
    }

    @Override
    public View messageView() {
        return this;
    }

    @Override
    public ViewSize messageViewSize() {
        return null;
    }
}
