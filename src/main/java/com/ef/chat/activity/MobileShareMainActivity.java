/*
 * Entry screen for content shared into the app. After checking the stored chat credentials, it
 * starts the messaging services, parses the share intent with HandleShareIntentUtil and previews
 * it in one of three layouts chosen by the share type. Two menu rows pass the content on: one
 * re-targets the same incoming intent to MobileShareActivity, and the other sends the parsed
 * ShareContent to ShareToZoneActivity. The second row is hidden when a zone class cannot be loaded
 * by reflection. GridViewAdapter shows an image share as a grid of thumbnails.
 */
package com.ef.chat.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ef.chat.R;
import com.ef.chat.model.ShareContent;
import com.ef.chat.service.MessageService;
import com.ef.chat.service.SystemInfoService;
import com.ef.chat.utils.HandleShareIntentUtil;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.chat.utils.ServiceUtils;
import com.ef.mobile.model.UriFileBean;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ReflectUtils;
import com.pf.utilcode.util.ToastUtils;

import java.util.List;

/**
 * 分享入口界面，会根据分享的类型，选择显示的样式
 */

public class MobileShareMainActivity extends BaseChatActivity implements View.OnClickListener {
    private final String TAG = "MobileShareMainActivity";
    private RelativeLayout rlWeblayout;//文字分享显示布局
    /**
     * Layout for web shares (type 2), holding the subject, text and page image.
     */
    private ConstraintLayout clWebLayout;
    private RelativeLayout rlIamgelayout;//图片显示布局
    private ImageView webImage;
    private TextView webSubject;
    private TextView webTitle;
    private TextView tvUrl;
    private TextView tv_title_text;
    private GridView gridView;

    private LinearLayout llMenu;
    private LinearLayout llMenu2;

    private int shareType = 0;//要分享的内容种类   0：文字内容，1：图片，2：网页内容
    /**
     * Set in initData; stays null when the intent could not be parsed, in which case no preview is
     * filled in.
     */
    private ShareContent shareContent = null;
    private GridViewAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wechatview_activity_mobile_share_main);
        // initView must run first because refreshView, reached from checkIsLogin, writes to the
        // views it looks up.
        initView();
        checkIsLogin();

    }

    private void checkIsLogin() {
        String user = EnvironmentVariable.getProperty("chatUserId");
        String password = EnvironmentVariable.getProperty("chatPassword");


        // Both stored credentials must be non-empty. MessageService is then started on every
        // entry, while SystemInfoService is started only if ServiceUtils finds it is not already
        // running.
        if (user != null
                && !"".equals(user)
                && password != null
                && !"".equals(password)) {//用户已登录
            startService(new Intent(this,
                    MessageService.class));
            if (!ServiceUtils.isServiceRunning(getApplicationContext(),
                    SystemInfoService.class.getCanonicalName())) {
                startService(new Intent(this,
                        SystemInfoService.class));
            }

            initData();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(com.ef.thirdpartycomps.R.string.common_text_hint)
                    .setMessage(ResStringUtil.getString(R.string.chat_not_login_after_share))
                    .setCancelable(false)
                    .setPositiveButton(R.string.chat_go_login,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    try {
                                        // The login screen is loaded by class name; if the class
                                        // is missing, the error is only logged and this page stays
                                        // open.
                                        intent.setClass(MobileShareMainActivity.this,
                                                Class.forName("com.jaltatec.activity.Login_withTitle"));
                                        startActivity(intent);
                                        finish();
                                    } catch (ClassNotFoundException e) {
                                        LogUtils.e(e);
                                    }
                                }
                            })
                    .setNeutralButton(com.ef.thirdpartycomps.R.string.common_text_back,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                    .show();
        }
    }

    private void initView() {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(R.string.chat_share_to);

        TextView tvCancel = findViewById(com.ef.mobilecomps.R.id.tv_save);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText(com.ef.thirdpartycomps.R.string.common_text_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        rlWeblayout = findViewById(R.id.rl_weblayout);
        clWebLayout=findViewById(R.id.cl_webLayout);
        webImage = findViewById(R.id.imageview);
        webSubject = findViewById(R.id.tvTitle);
        webTitle = findViewById(R.id.tvMessage);
        tvUrl = findViewById(R.id.tv_url);
        tv_title_text = findViewById(R.id.tv_title_text);
        // Lets a long shared text scroll inside its own TextView.
        tv_title_text.setMovementMethod(ScrollingMovementMethod.getInstance());
        //图片布局
        rlIamgelayout = findViewById(R.id.rl_iamgelayout);
        gridView = findViewById(R.id.gridView);
        //view
        llMenu = findViewById(R.id.ll_menu);
        llMenu2 = findViewById(R.id.ll_menu2);

        llMenu.setOnClickListener(this);
        llMenu2.setOnClickListener(this);

        //检测是否有引力场模块
        try {
            // Only whether this class lookup succeeds matters: on failure the share-to-zone row is
            // hidden, and on success both rows stay visible.
            ReflectUtils.reflect("com.ef.zone.fragment.MainZoneFragment");
        } catch (ReflectUtils.ReflectException e) {
            //没有引力场模块需要隐藏分享至引力场功能
            llMenu2.setVisibility(View.GONE);
            Log.e(TAG, "不具有引力场功能，屏蔽分享到引力场");
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        //处理intent
        Intent intent = getIntent();
        // A null result means the intent held nothing usable; a toast reports it, and the three
        // preview layouts keep their layout-file visibility.
        shareContent = HandleShareIntentUtil.handleIntent(this, intent);
        if (shareContent != null) {
            shareType = shareContent.getType();
            refreshView();
        } else {
            ToastUtils.showShort(R.string.chat_share_error);
        }


    }

    /**
     * 刷新布局
     */
    private void refreshView() {
        // One preview layout is made visible for each known type; any other type value changes
        // nothing.
        if (shareType == 0) {//文字
            rlIamgelayout.setVisibility(View.GONE);
            clWebLayout.setVisibility(View.GONE);
            rlWeblayout.setVisibility(View.VISIBLE);
            tv_title_text.setText(shareContent.getText());

        } else if (shareType == 1) {//图片

            rlIamgelayout.setVisibility(View.VISIBLE);
            rlWeblayout.setVisibility(View.GONE);
            clWebLayout.setVisibility(View.GONE);
            // The adapter holds the ShareContent list itself, so the grid shows the same files
            // that are later shared. getView inflates its own item layout rather than using the
            // resource passed in.
            mAdapter = new GridViewAdapter(MobileShareMainActivity.this, 1,
                    shareContent.getUriFileBeanList());
            gridView.setAdapter(mAdapter);


        } else if (shareType == 2) {//网页

            rlIamgelayout.setVisibility(View.GONE);
            clWebLayout.setVisibility(View.VISIBLE);
            rlWeblayout.setVisibility(View.GONE);

            webSubject.setText(shareContent.getSubject());
            webTitle.setText(shareContent.getText());
            // The share_web drawable is used both as the placeholder and as the error image for
            // the page picture.
            LXGlideImageLoader.getInstance().displayImage(MobileShareMainActivity.this, webImage,shareContent.getImgUrl(),R.drawable.share_web,R.drawable.share_web);

        }
    }


    @Override
    public void back(View view) {
        finish();
    }


    /**
     * ArrayAdapter over shared image files that shows each file's URI in a grid cell.
     */
    public static class GridViewAdapter extends ArrayAdapter<UriFileBean> {
        private List<UriFileBean> list;

        private Context mContext;

        public GridViewAdapter(Context context, int resource, List<UriFileBean> objects) {
            super(context, resource, objects);
            this.list = objects;
            mContext = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            // Reuses the recycled cell when GridView supplies one, and inflates only for new
            // cells.
            if (convertView == null) {
                view = View.inflate(getContext(), R.layout.wechatview_item_share_image_grid, null);
            } else {
                view = convertView;
            }
            ImageView imageView = view.findViewById(R.id.imageview);
            LXGlideImageLoader.getInstance().displayImage(mContext, imageView, list.get(position).getUri());
            return view;
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_menu) {
            // For an image share, an empty file list stops here with a toast; other types, and a
            // null shareContent, pass straight through.
            if (shareContent != null && shareContent.getType() == 1) {
                if (shareContent.getUriFileBeanList().size() == 0) {
                    ToastUtils.showShort(R.string.chat_share_empty);
                    return;
                }
            }
            // The incoming intent is reused with a new target class, so MobileShareActivity gets
            // the same share extras and parses them again. Because the intent has no
            // sendImStruct002 extra, it takes the share branch.
            Intent intent = getIntent();
            intent.setClass(this, MobileShareActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.ll_menu2) {

            if (shareContent != null && shareContent.getType() == 1) {
                if (shareContent.getUriFileBeanList().size() == 0) {
                    ToastUtils.showShort(R.string.chat_share_empty);
                    return;
                }
            }
            //跳转到引力场

            Intent intent2 = new Intent();
            // ShareContent is put as an extra only when parsing succeeded; otherwise
            // ShareToZoneActivity receives an intent with no extras.
            if (shareContent != null) {
                intent2.putExtra("shareContent", shareContent);
            }

            intent2.setClass(this, ShareToZoneActivity.class);
            startActivity(intent2);
            // This screen closes after either hand-off, so pressing back on the next page does not
            // return here.
            finish();

        }
    }
}
