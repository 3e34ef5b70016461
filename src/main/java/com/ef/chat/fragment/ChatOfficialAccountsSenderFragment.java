/*
 * Builds a bar of equal-width text tabs, one per entry in menuNames, plus a keyboard icon whose
 * taps go to an outside listener. setupView creates a pop-up menu for a tab only when the matching
 * menuItemsArray row has items, and tags each tab with its index so onClick can find that menu.
 * Picking a pop-up item closes the menu and, if a send callback is set, wraps a fixed JSON payload
 * in a struct from StructFactory and passes it to that callback. Both listeners are set through
 * setters and may be null.
 */
package com.ef.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ef.chat.R;
import com.ef.chat.struct.StructFactory;
import com.ef.chat.widget.TopPopMenu;
import com.ef.imsdklib.message.core.struct.IMStruct002;

/**
 * Class: 公众号菜单发送栏
 */
public class ChatOfficialAccountsSenderFragment extends Fragment implements View.OnClickListener{

    public static final String TAG = "OfficialAccountsSender";
    // 菜单栏名称
    private String[] menuNames = new String[]{
            "需求计划",
            "发货签认"
    };


    private OnOfficialAccountKyeboardClickListener OnOfficialAccountKyeboardClickListener;
    private ChatSenderFragment.SendMessageCallback sendMessageCallback;
    private ImageView iv_official_account_keyboard;

    /**
     * One slot per tab, sized in onCreateView; a slot stays null when its tab has no items, and
     * onClick skips null slots.
     */
    TopPopMenu chatPopMenus[];

    /**
     * Row i holds the pop-up items for tab i, so this needs at least as many rows as menuNames or
     * setupView indexes past the end; with both rows null, every tab gets a white background and
     * no pop-up.
     */
    private String[][] menuItemsArray = new String[][]{
            null,
            null
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_chat_official_accounts, container, false);
        // Must exist before setupView fills it and before any tab click reaches onClick.
        chatPopMenus = new TopPopMenu[menuNames.length];
        initView(myView);
        setupView(myView);
        return myView;
    }


    private void initView(View myView)
    {
        iv_official_account_keyboard = myView.findViewById(R.id.iv_official_account_keyboard);
        iv_official_account_keyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and this icon always reports true as the flag.
                if (OnOfficialAccountKyeboardClickListener != null)
                    OnOfficialAccountKyeboardClickListener.onOfficialAccountKyeboardClick(v,true);
            }
        });
    }

    private void setupView(View myView) {

        LinearLayout mContainer = (LinearLayout) myView.findViewById(R.id.item_container);

        for(int i=0; i<menuNames.length; i++) {

            final String name = menuNames[i];
            // Width 0 with weight 1 splits the container width evenly, so two tabs each take half.
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            // Every tab except the last gets a 1-pixel right margin, leaving a gap between
            // neighbours.
            if (i < menuNames.length-1) {
                ((LinearLayout.LayoutParams) params).rightMargin = 1;
            }
            TextView textView = new TextView(getActivity());
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            textView.setText(name);
            // The index stored here is read back in onClick to pick the matching pop-up menu.
            textView.setTag(i);
            textView.setTextSize(17);
            textView.setOnClickListener(this);

            final String[] menuItems = menuItemsArray[i];
            if(menuItems!=null && menuItems.length>0) {
                textView.setBackgroundResource(R.drawable.official_account_tv_bg);
                chatPopMenus[i] = new TopPopMenu(getActivity());
                chatPopMenus[i].addItems(menuItems);
                // A final copy of i lets the anonymous listener find its own menu to dismiss.
                final int textViewposition = i;
                chatPopMenus[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Assumes each pop-up item view is a TextView.
                        TextView tv = (TextView)view;
                        chatPopMenus[textViewposition].dismiss();
                        if (sendMessageCallback!=null) {
                            // JSON object whose content array has three entries with title, image
                            // and url; only the first title varies, taken from the tapped item's
                            // text.
                            String accountStructContent = "{\"content\":[{\"title\":\"" + tv.getText() + "\",\"image\":\"assets://00.png\",\"url\":\"http://www.sina.com.cn/\"},"
                            + "{\"title\":\"" + "招待费" + "\",\"image\":\"assets://01.png\",\"url\":\"http://www.163.com/\"},"
                            + "{\"title\":\"" + "会议费" + "\",\"image\":\"assets://02.png\",\"url\":\"http://www.sohu.com/\"}"
                            + "]}";
                            IMStruct002 struct = StructFactory.getInstance().createOfficialAccountStruct(accountStructContent);
                            sendMessageCallback.sendMessage(struct);
                        }
                    }
                });
            } else {
                textView.setBackgroundResource(R.color.white);
            }
            mContainer.addView(textView);
        }
    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer tag set in setupView, so only views tagged there should use this
        // listener.
        int position = (int) v.getTag();
        TopPopMenu popMenu = chatPopMenus[position];
        if(popMenu!=null) {
            popMenu.show(v);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns keyboard-icon reports off.
     */
    public void setOnOfficialAccountKyeboardClickListener(OnOfficialAccountKyeboardClickListener l) {
        this.OnOfficialAccountKyeboardClickListener = l;
    }

    /**
     * Replaces any earlier callback; with null, picking a pop-up item only closes the menu.
     */
    public void setSendMessageCallback(ChatSenderFragment.SendMessageCallback l) {
        this.sendMessageCallback = l;
    }

    /**
     * Called when the keyboard icon is tapped; this fragment always passes true.
     */
    public  interface  OnOfficialAccountKyeboardClickListener
    {
        public void onOfficialAccountKyeboardClick(View view, boolean isOfficialAccountKyeboardClick);
    }


    @Override
    public void onActivityResult(int requestCode ,int resultCode,Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the request and result codes; the returned Intent is not read.
        Log.i(TAG,TAG +"-----------requestCode:"+requestCode+",resultCode"+resultCode);

    }

}
