/*
 * Renders an official account article message: one lead article on top and any further articles as
 * rows beneath it. Tapping an article opens a content fragment in a host activity. The constructor
 * inflates the frame once. setIMStruct002 passes the message to setCard, which reads the body's
 * content list, fills the top block and rebuilds the lower rows. Each tap starts the activity with
 * that article's URL, then reports the article's index in the list to the click listener when that
 * field is non-null.
 */
package com.ef.chat.item;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ef.chat.activity.TransformFragmentActivity;
import com.ef.chat.fragment.Public_Number_MessageContent_Fragment;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.imageloader.GlideImageLoader;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.thirdpartycomps.R;
import com.jaltatec.frame.ViewSize;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;

/***
 * 公众号消息item
 *
 */
public class PublicNumberMessageItem extends LinearLayout implements IMessageItem {
    private Context mContext;
    private ViewGroup chat_item_publicnumber_frame;
    private OnPublicNumberItemClickListener onPublicNumberItemClickListener;

    public PublicNumberMessageItem(Context context) {
        super(context);
        this.mContext=context;
        setBackgroundResource(R.drawable.common_card_round);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutInflater inflater = LayoutInflater.from(context);
        chat_item_publicnumber_frame = (ViewGroup) inflater.inflate(com.ef.chat.R.layout.chat_item_publicnumber_frame,
                this);
    }

    /**
     * Expects the body map to hold a content list with at least one entry. Each entry must be a
     * map whose image, title and url values are JsonPrimitive. Entry 0 fills the top block and
     * entries 1 onward become rows.
     */
    public void setCard(IMStruct002 imStruct002) {
        Map<String,Object> contentmap = imStruct002.bodyToMap();
        List<Map<String,Object>> list = (List<Map<String,Object>>) contentmap.get("content");
        final Map<String,Object> topMessage = list.get(0);
        String topimageurl =((JsonPrimitive)(topMessage.get("image"))).getAsString();
        String toptitle = ((JsonPrimitive)(topMessage.get("title"))).getAsString();
        // Declared final so the anonymous click listener below can capture it.
        final String topurl = ((JsonPrimitive)(topMessage.get("url"))).getAsString();

        RelativeLayout top = (RelativeLayout) chat_item_publicnumber_frame.findViewById(com.ef.chat.R.id.chat_item_publicnumber_top);
        top.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is told which fragment to show by its class name and gets the
                // article address as the url extra.
                Intent intent=new Intent(mContext,TransformFragmentActivity.class);
                intent.putExtra("fragmentName",Public_Number_MessageContent_Fragment.class.getName());
                intent.putExtra("url",topurl);
                mContext.startActivity(intent);
                if (onPublicNumberItemClickListener!=null){

                    // The top article reports index 0, matching its place in the content list.
                    onPublicNumberItemClickListener.onClick(0);
                }


            }
        });
            ImageView topimage = (ImageView) chat_item_publicnumber_frame.findViewById(com.ef.chat.R.id.chat_item_publicnumber_top_image);
        GlideImageLoader.getInstance().displayImage(mContext,topimage,topimageurl,com.ef.chat.R.drawable.loading_image_background);
            TextView toptextView = (TextView) chat_item_publicnumber_frame.findViewById(com.ef.chat.R.id.chat_item_publicnumber_top_title);
            toptextView.setText(toptitle);
        final LinearLayout below = (LinearLayout) chat_item_publicnumber_frame.findViewById(com.ef.chat.R.id.chat_item_publicnumber_below);
        // Clearing first stops rows from an earlier binding from piling up when the same view is
        // bound again.
        below.removeAllViews();
        for (int i = 1; i < list.size(); i++) {
            // A final copy of i lets each row's listener report its own index. With three entries,
            // the two rows report 1 and 2.
            final int position=i;
            Map<String, Object> map = list.get(i);
            String belowimageurl = ((JsonPrimitive)(map.get("image"))).getAsString();
            String belowtitle =((JsonPrimitive)(map.get("title"))).getAsString();
            final String suburl = ((JsonPrimitive)(map.get("url"))).getAsString();
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(
                    com.ef.chat.R.layout.chat_item_publicnumber_below_item, null);
            ImageView imageView = (ImageView) relativeLayout.findViewById(com.ef.chat.R.id.chat_item_publicnumber_below_image);
            GlideImageLoader.getInstance().displayImage(mContext,imageView,belowimageurl,com.ef.chat.R.drawable.loading_image_background);
            TextView textView = (TextView) relativeLayout.findViewById(com.ef.chat.R.id.chat_item_publicnumber_below_textview);
            textView.setText(belowtitle);
            below.addView(relativeLayout);
            relativeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext,TransformFragmentActivity.class);
                    intent.putExtra("fragmentName",Public_Number_MessageContent_Fragment.class.getName());
                    intent.putExtra("url",suburl);
                    mContext.startActivity(intent);
                    if (onPublicNumberItemClickListener!=null){
                        onPublicNumberItemClickListener.onClick(position);
                    }
                }
            });
        }
    }

    @Override
    public void setIMStruct002(IMStruct002 message) {

        setCard(message);
    }

    @Override
    public boolean getIsInUse() {
        return this.isShown();
    }

    @Override
    public void setIsInUse(boolean isInUse) {

    }

    @Override
    public void prepareForReuse() {
    }


    @Override
    public View messageView() {

        return this;
    }

    @Override
    public ViewSize messageViewSize() {

        return null;
    }

    public interface OnPublicNumberItemClickListener {
        void onClick(int number);
    }
}
