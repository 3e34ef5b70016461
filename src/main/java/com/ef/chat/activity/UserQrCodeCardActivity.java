/*
 * Shows a QR-code card for a user, a public account or a group. The static launchers pack the
 * type, id, avatar, name, sex and display id into string Intent extras and start the activity.
 * onCreate binds the views and then hands them to initData. initData reads the extras back, sets
 * the sex icon, tip text, avatar, id line and name, and encodes the type and id as JSON into a
 * 500×500 QR bitmap.
 */
package com.ef.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.common.zxing.qrcode.QRCode;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;
import com.ef.utils.ResStringUtil;
import com.ef.view.CommonTitleBar;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.LogUtils;

import org.json.JSONObject;


/**
 * 个人二维码名片
 *
 */
public class UserQrCodeCardActivity extends BaseChatActivity {

    private CommonTitleBar commonTitleBar;

    private ImageView ivAvatar;
    private LinearLayout llName;
    private TextView tvName;
    private ImageView ivSex;
    private TextView tvFxid;
    private ImageView ivErweima;
    private TextView tvTip;

    /**
     * Each constant is used twice: as the "type" extra that decides how initData renders the card,
     * and as the "type" field written into the QR JSON.
     */
    public static String TYPE_USER = "addFriend";           //好友
    public static String TYPE_PUBLIC = "addPublicNum";      //公众号
    public static String TYPE_GROUP = "addGroup";

    /**
     * 显示群组二维码
     *
     * @param context
     * @param group
     * @param avatar
     */
    public static void showGroupQrCode(Context context, Group group, String avatar) {
        Intent intent = new Intent(context, UserQrCodeCardActivity.class);
        intent.putExtra("type", TYPE_GROUP);
        // A null avatar falls back to the group's own avatar and then to "". A non-null argument
        // is kept as given, so the extra is never null.
        if (avatar == null) {
            if (group.getAvatar() == null) {
                avatar = "";
            } else {
                avatar = group.getAvatar();
            }

        }
        intent.putExtra("avatar", avatar);
        // Concatenating with "" turns the group id into a String. initData reads "id" with
        // getStringExtra, which would return null for a non-String extra.
        intent.putExtra("id", "" + group.getGroupId());
        intent.putExtra("name", group.getGroupName());
        context.startActivity(intent);
    }

    /**
     * 显示用户二维码
     *
     * @param context
     * @param userInfo
     */
    public static void showUserQrcode(Context context, User userInfo) {
        if (userInfo == null) {
            return;
        }
        Intent intent = new Intent(context, UserQrCodeCardActivity.class);
        // TYPE_USER is written first; the second putExtra on the same key replaces it when the
        // account type is 1. The activity sees only the last value.
        intent.putExtra("type", TYPE_USER);
        // 类型为 1 的账号按公众号处理
        if (1 == userInfo.getType().intValue()) {
            intent.putExtra("type", TYPE_PUBLIC);
        }
        intent.putExtra("id", "" + userInfo.getId());
        intent.putExtra("avatar", userInfo.getAvatar() == null ? "" : userInfo.getAvatar());
        intent.putExtra("name", userInfo.getNickName());
        intent.putExtra("sex", userInfo.getSex());
        String fxid = "" + userInfo.getId();
        // showLoginID defaults to "0". Unless it is set to "1", the shown id is the numeric user
        // id; with "1" it is the account name from getName.
        intent.putExtra("fxid", "1".equals(EnvironmentVariable.getProperty("showLoginID", "0")) ? userInfo.getName() : fxid);
        context.startActivity(intent);
    }

    /**
     * 显示用户二维码
     *
     * @param context
     * @param userId
     */
    public static void showUserQrcode(Context context, int userId) {
        // If the user is not found, the other overload gets null and returns without starting the
        // activity.
        User userInfo = IMSDKManager.getIMUserManager().queryUserInfo(userId);
        showUserQrcode(context, userInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views, and initView must run before
        // initData, which writes into those views.
        setContentView(R.layout.wechat_activity_user_qrcode);
        initView();
        initData();
    }

    private void initData() {

        /**
         *
         * 传递过来的数据:
         * type
         * id
         * avatar
         * name
         * sex
         * fxid
         *
         *
         * */
        Intent intent = getIntent();
        // Every extra is read as a String and comes back null when absent. Group launches never
        // put "sex" or "fxid", so both are null for groups.
        String type = intent.getStringExtra("type");
        String id = intent.getStringExtra("id");
        String avatar = intent.getStringExtra("avatar");
        String nickName = intent.getStringExtra("name");
        String sex = intent.getStringExtra("sex");
        String fxid = intent.getStringExtra("fxid");

        //不同类型,进行不同处理
        if (TYPE_USER.equals(type) || TYPE_PUBLIC.equals(type)) {
            //设置性别,显示或隐藏
            if ("M".equals(sex)) {
                // Only users and public accounts get a sex icon, for "M" or "F". Any other value
                // hides the icon with INVISIBLE, which keeps its space. Groups hide it with GONE
                // in showUserAvatar.
                ivSex.setImageResource(com.ef.mobilecomps.R.drawable.ic_sex_male);
            } else if ("F".equals(sex)) {
                ivSex.setImageResource(R.drawable.ic_sex_female);
            } else {
                ivSex.setVisibility(View.INVISIBLE);
            }
        }

        if (TYPE_PUBLIC.equals(type)) {
            tvTip.setText(R.string.chat_sweep_and_follow);
        }
        if (TYPE_GROUP.equals(type)) {
            // The group tip is two string resources joined with no separator.
            tvTip.setText(ResStringUtil.getString(R.string.chat_sweep_and_add) + getResources().getString(R.string.chat_room_name));
        }
        showUserAvatar(avatar, type);
        // Only the user type takes its id line from fxid. The label follows showLoginID, and an
        // empty or null fxid shows the "not set" text. Public accounts and groups show the raw id.
        if (TYPE_USER.equals(type)) {
            if ("1".equals(EnvironmentVariable.getProperty("showLoginID", "0")))
                tvFxid.setText(getResources().getText(com.ef.mobilecomps.R.string.login_account_title) + ": "
                        + fxid);
            else {
                if (fxid != null && !fxid.equals(""))
                    tvFxid.setText(getResources().getText(com.ef.mobilecomps.R.string.im_chat_number) + ": "
                            + fxid);
                else
                    tvFxid.setText(getResources().getText(com.ef.mobilecomps.R.string.im_chat_number) + ": "
                            + getResources().getString(R.string.left_fragment_id_unsetting));
            }
        } else {
            tvFxid.setText(getResources().getString(com.ef.mobilecomps.R.string.im_chat_number) + ": " + id);
        }
        tvName.setText(nickName);

        try {
            // For a user with id 42 the payload is {"type":"addFriend","userID":"42"}. A failure
            // in building the JSON or encoding the QR code is logged, and the QR image stays
            // empty.
            JSONObject json = new JSONObject();
            json.put("type", type);
            json.put("userID", id);
            Bitmap bitmap = QRCode.createQRCode(json.toString(), 500, 500, 2);
            ivErweima.setImageBitmap(bitmap);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private void initView() {
        commonTitleBar = (CommonTitleBar) findViewById(R.id.commonTitleBar);
        // The title bar's left image closes the card.
        commonTitleBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
        llName = (LinearLayout) findViewById(R.id.ll_name);
        tvName = (TextView) findViewById(R.id.tv_name);
        ivSex = (ImageView) findViewById(R.id.iv_sex);
        tvFxid = (TextView) findViewById(R.id.tv_fxid);
        ivErweima = (ImageView) findViewById(R.id.iv_erweima);
        tvTip = (TextView) findViewById(R.id.tv_tip);
    }

    private void showUserAvatar(String userAvatar, String type) {
        // Groups get the group avatar loader and no sex icon. Users and public accounts get a
        // rounded avatar, with 10 passed to the loader.
        if (TYPE_GROUP.equals(type)) {
            ivSex.setVisibility(View.GONE);
            LXGlideImageLoader.getInstance().showGroupAvatar(this, ivAvatar, userAvatar);
        } else {
            LXGlideImageLoader.getInstance().showRoundUserAvatar(this, ivAvatar, userAvatar, 10);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
