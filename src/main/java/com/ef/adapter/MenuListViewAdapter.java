/*
 * Lists menu StubObjects, each with an icon, a caption, an optional info line, and an add/remove
 * button that toggles the entry's ischecked flag. Rows with non-empty info use the menulistitem
 * layout and others use menulistitem1. getItemViewType applies the same test, so recycled views
 * match. Toggling also edits the comma-separated ChatIdNotReachedByChatListItem property in
 * EnvironmentVariable: adding appends the entry's appId, and removing rebuilds the list without
 * it.
 */
package com.ef.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.mobilecomps.R;
import com.ef.utils.JfResourceUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.resmanager.ResFileManager;
import com.pf.utilcode.util.SizeUtils;

import java.io.File;
import java.util.List;

public class MenuListViewAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<StubObject> data;
    private String fromString;

    /**
     * True only when the iconAddPadding property is exactly "1". It is read once in the
     * constructor, so later property changes do not affect an existing adapter.
     */
    private boolean isAddIconPadding =false;

    public MenuListViewAdapter(Context context, List<StubObject> data, String fromString) {
        this.context = context;
        this.data = data;
        this.fromString = fromString;
        layoutInflater = LayoutInflater.from(context);
        String add =EnvironmentVariable.getProperty("iconAddPadding","");
        if(add.equals("1")){
            isAddIconPadding =true;
        }
    }

    @Override
    public int getCount() {
        // Reports one fewer row than data holds, so the final StubObject is not shown.
        return data.size() - 1;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //返回所有的layout的数量
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    //返回当前item的类型
    //主要是区分是否显示info
    @Override
    public int getItemViewType(int position) {
        // Returns type 1 for entries with non-empty info and 0 otherwise. This must agree with the
        // layout choice in getView, so that a recycled convertView carries the right layout.
        String name = data.get(position).getString("info", "").toString();
        if (!name.equals("")) {
            return 1;
        }
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Zujian zujian;
        View view;
        String name = data.get(position).getString("info", "").toString();
        // Both branches fill the same holder fields. zujian.info is written only when info is
        // non-empty, that is, with the menulistitem layout.
        if (convertView == null) {
            if (!name.equals("")){
                zujian = new Zujian();
                view = layoutInflater.inflate(R.layout.menulistitem, null);
                zujian.image = (ImageView) view.findViewById(R.id.icon);
                zujian.title = (TextView) view.findViewById(R.id.title);
                zujian.view = (ImageView) view.findViewById(R.id.imagebutton);
                zujian.button = (Button) view.findViewById(R.id.imagebutton1);
                zujian.info = (TextView) view.findViewById(R.id.info);
                view.setTag(zujian);
            }  else {
                zujian = new Zujian();
                view = layoutInflater.inflate(R.layout.menulistitem1, null);
                zujian.image = (ImageView) view.findViewById(R.id.icon);
                zujian.title = (TextView) view.findViewById(R.id.title);
                zujian.view = (ImageView) view.findViewById(R.id.imagebutton);
                zujian.button = (Button) view.findViewById(R.id.imagebutton1);
                zujian.info = (TextView) view.findViewById(R.id.info);
                view.setTag(zujian);
            }
        }else {
            view = convertView;
            zujian = (Zujian) view.getTag();
        }
        ApplicationInfo appInfo = context.getApplicationInfo();
        String menuIcon = data.get(position).getString("menuIcon", "");
        String path = ResFileManager.IMAGE_DIR + "/" + menuIcon;
        File file = new File(path);
        Bitmap bm;
        // When the icon file is missing, the bundled ic_blank_white drawable is looked up by name
        // in the app's own package.
        if(file.exists()){
            bm = BitmapFactory.decodeFile(path);
        }else {
            int resID = context.getResources().getIdentifier("ic_blank_white","drawable", appInfo.packageName);
             bm = BitmapFactory.decodeResource(context.getResources(), resID);
        }
        // When the flag is off, no padding is set here, and the layout's own padding stays in
        // place.
        if (isAddIconPadding){
            int padding = SizeUtils.dp2px(6);
            zujian.image.setPadding(padding,padding,padding,padding);
        }
        zujian.image.setImageBitmap(bm);
        zujian.title.setText(data.get(position).getString("caption", "")
                .toString());
        if (!name.equals("")) {
            zujian.info.setText(name);
        }
        // The button mirrors the current ischecked flag. Checked entries show the remove text in
        // the skin's primary colour. Unchecked entries show the add text in white.
        final Boolean ischecked = data.get(position).getBoolean("ischecked",
                false);
        if (ischecked) {
            zujian.view.setBackgroundResource(R.drawable.menufragment_cancle);
            zujian.button.setText(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_remove));
            zujian.button.setBackgroundResource(R.drawable.button_shape_menu);
            zujian.button.setTextColor(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_primary_color));
        } else {
            zujian.view.setBackgroundResource(R.drawable.menufragment_choice);
            zujian.button.setText(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_add));
            zujian.button.setBackgroundResource(R.drawable.button_shape_menu_add);
            zujian.button.setTextColor(context.getResources().getColor(R.color.white));
        }

        // Binding attaches a new listener, replacing the recycled one. The listener reads
        // ischecked from data at click time, so repeated taps toggle back and forth. The button is
        // restyled directly, without notifyDataSetChanged.
        zujian.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean ischecked = data.get(position).getBoolean(
                        "ischecked", false);
                if (ischecked) {
                    data.get(position).setBoolean("ischecked", false);
                    Button button = (Button) v;
                    button.setText(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_add));
                    button.setBackgroundResource(R.drawable.button_shape_menu_add);
                    button.setTextColor(context.getResources().getColor(R.color.white));


                    // Only entries with a non-empty appId change the shared property.
                    String chatid = data.get(position).getString("appId", "")
                            .toString();
                    //chatid不为空时，从ChatIdNotReachedByChatListItem中移除该chatid
                    if (!chatid.equals("")) {
                        //获取在聊天列表页未接收到消息的chatIds
                        String ChatIdNotReachedByChatListItemStr = EnvironmentVariable.getProperty("ChatIdNotReachedByChatListItem",
                                "");
                        // The stored list is split on commas and rebuilt, dropping every copy of
                        // this appId and any empty pieces; each kept id is followed by a comma.
                        // For example, ",a,b" with appId a becomes "b,". An empty stored string is
                        // left as it is.
                        if(!ChatIdNotReachedByChatListItemStr.equals("")){
                            String[] strings = ChatIdNotReachedByChatListItemStr.split(",");
                            ChatIdNotReachedByChatListItemStr = "";
                            for (int i = 0;i<strings.length;i++){
                                String id = strings[i];
                                if(id.equals(chatid) | id.equals("") ){
                                    continue;
                                }
                                ChatIdNotReachedByChatListItemStr += id+",";

                            }
                            EnvironmentVariable.setProperty("ChatIdNotReachedByChatListItem",ChatIdNotReachedByChatListItemStr);
                        }
                    }

                } else {
                    Button button = (Button) v;
                    // setText with a resource id loads the string directly, while the remove
                    // branch goes through ResStringUtil.
                    button.setText(com.ef.thirdpartycomps.R.string.common_text_remove);
                    button.setBackgroundResource(R.drawable.button_shape_menu);
                    button.setTextColor(context.getResources().getColor(com.ef.thirdpartycomps.R.color.common_primary_color));

                    data.get(position).setBoolean("ischecked", true);
                    String chatid = data.get(position).getString("appId", "")
                            .toString();
                    if (!chatid.equals("")) {
                        // Adding puts a comma before the appId. Appending b to "a," stores "a,,b",
                        // and the empty piece is dropped on the next removal. Adding the same id
                        // twice stores it twice.
                        String ChatIdNotReachedByChatListItem = EnvironmentVariable
                                .getProperty("ChatIdNotReachedByChatListItem", "");
                        EnvironmentVariable.setProperty(
                                "ChatIdNotReachedByChatListItem",
                                ChatIdNotReachedByChatListItem + "," + chatid);
                    }
                }
            }
        });
        return view;
    }

    /**
     * Holds one row's views in the view tag: view is the check-state image and button is the
     * add/remove button.
     */
    public class Zujian {
        public ImageView image;
        public TextView title;
        public ImageView view;
        public Button button;
        public TextView info;

    }

}
