/*
 * Renders a shared web link as a chat bubble with an image, a title and a text, and opens the
 * link's url in an in-app web window when tapped. The constructor inflates chat_item_share and
 * fixes the bubble's width. setIMStruct002 stores the struct and fills the views from its JSON
 * message. The click listener parses the same message again to get the url. Errors in parsing,
 * image loading or opening the window are logged and otherwise ignored.
 */
package com.ef.chat.item;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.ui.util.DisplayUtil;
import com.jaltatec.frame.ViewSize;
import com.lb.webcore.window.WebWindowManager;
import com.pf.utilcode.util.LogUtils;

import net.sf.json.JSONObject;

public class ShareMessageItem extends LinearLayout implements IMessageItem {

    //composition

    private LinearLayout rootView;

    private ImageView imageView;
    private TextView tvTitle;
    private TextView tvMessage;

    private Context mContext;
    /**
     * Must be set through setIMStruct002 before the first tap, because the click listener
     * dereferences it.
     */
    private IMStruct002 imStruct002;

    public ShareMessageItem(Context context) {
        super(context);

        mContext = context;

        initView(context);
    }

    @Override
    public void setIMStruct002(IMStruct002 struct) {
        imStruct002 = struct;

        String message = imStruct002.getMessage();

        try {
            JSONObject jsonObject = JSONObject.fromObject(message);
            if (jsonObject != null) {
                tvTitle.setText(jsonObject.optString("subject",""));
                tvMessage.setText(jsonObject.optString("text",""));
                // When imgUrl equals one fixed address, the bundled share_web drawable is loaded
                // directly instead of fetching that address. Every other value, including an empty
                // one, goes through the URL path, with share_web as the placeholder and error
                // image.
                if (jsonObject.optString("imgUrl")!=null&&jsonObject.optString("imgUrl").equals("https://m.yxlady.com/favicon.ico")){
                    LXGlideImageLoader.getInstance().displayImage(mContext, imageView, Integer.valueOf(R.drawable.share_web), R.drawable.share_web, R.drawable.share_web);
                }else {
                    LXGlideImageLoader.getInstance().displayImage(mContext,imageView,
                            jsonObject.optString("imgUrl"),R.drawable.share_web,R.drawable.share_web);
                }

            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }


    @Override
    public View messageView() {
        return this;
    }

    @Override
    public void prepareForReuse() {

    }

    @Override
    public boolean getIsInUse() {
        // Use is reported by visibility alone; the reuse hooks below keep no state.
        return isShown();
    }

    @Override
    public void setIsInUse(boolean isInUse) {

    }

    @Override
    public ViewSize messageViewSize() {
        return null;
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = (LinearLayout) inflater.inflate(R.layout.chat_item_share,this);
        imageView = rootView.findViewById(R.id.imageview);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        tvMessage = rootView.findViewById(R.id.tvMessage);

        int mobileWidth = DisplayUtil.getMobileWidth(context);
        // Uses the same width rule as the other share bubbles, two thirds of the screen minus 20
        // pixels; for example, 720 wide gives 480 - 20 = 460.
        int width = mobileWidth * 2 / 3 - 20;
        LayoutParams layoutParams = new LayoutParams(width, LayoutParams.MATCH_PARENT);
        this.setLayoutParams(layoutParams);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = imStruct002.getMessage();
                try {
                    JSONObject shareMessage = JSONObject.fromObject(message);
                    if (shareMessage != null) {
                        Intent intent = new Intent();
                        try {
                            // A missing url key passes an empty string to pushWindow. A failure
                            // there is caught by this inner block, so the outer catch only sees
                            // parsing errors.
                            WebWindowManager.getInstance().pushWindow(context,shareMessage.optString("url",""));
                        }catch (Exception e){
                            LogUtils.e(e);                        }

                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        });
    }
}
