package com.ef.chat.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ef.chat.activity.UserQrCodeCardActivity;
import com.ef.chat.utils.ChatActivitySkipUtil;
import com.ef.chat.utils.RingVibratorUtils;
import com.ef.fragment.LeftDrawerFragment;
import com.ef.imsdklib.message.api.IMBaseManager;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.ef.utils.JfResourceUtil;
import com.jaltatec.constant.EnvironmentVariable;

/**
 * 左侧菜单
 */

public class ChatLeftDrawerFragment extends LeftDrawerFragment {
    protected User user;

    @Override
    protected void initView() {
        super.initView();
        //初始化震动提示开关及声音提示
        initRingVibrator();
    }

    /**
     * 初始化震动提示开关及声音提示,添加头像拉取返回方形/圆形
     */
    private void initRingVibrator(){
        ((View) rootView.findViewById(com.ef.mobilecomps.R.id.ll_ring)).setVisibility(View.VISIBLE);
        ((View) rootView.findViewById(com.ef.mobilecomps.R.id.ll_vibrate)).setVisibility(View.VISIBLE);
        ((View) rootView.findViewById(com.ef.mobilecomps.R.id.ll_no_brother)).setVisibility(View.VISIBLE);

        ringSwitch = (SwitchCompat) rootView.findViewById(com.ef.mobilecomps.R.id.switch_ring);
        ringSwitch.setChecked(RingVibratorUtils.isRinging());
        ringSwitch.setOnClickListener(this);

        vibratorSwitch = (SwitchCompat) rootView.findViewById(com.ef.mobilecomps.R.id.switch_vibrate);
        vibratorSwitch.setChecked(RingVibratorUtils.isVibrate());
        vibratorSwitch.setOnClickListener(this);

        noBrotherSwitch=(SwitchCompat) rootView.findViewById(com.ef.mobilecomps.R.id.switch_no_brother);
        noBrotherSwitch.setChecked(!ringSwitch.isChecked() && !vibratorSwitch.isChecked());
        noBrotherSwitch.setOnClickListener(this);
        //添加头像拉取返回方形/圆形
        RadioGroup radioGroup=(RadioGroup)rootView.findViewById(com.ef.mobilecomps.R.id.rg_touxiang);
        RadioButton radioButton_Circle=(RadioButton)rootView.findViewById(com.ef.mobilecomps.R.id.rb_round);
        RadioButton radioButton_Square=(RadioButton)rootView.findViewById(com.ef.mobilecomps.R.id.rb_square);
        if(EnvironmentVariable.getProperty("TX_type","Square").equals("Round")){
            radioButton_Circle.setChecked(true);
        }else{
            radioButton_Square.setChecked(true);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==com.ef.mobilecomps.R.id.rb_square){
                    EnvironmentVariable.setProperty("TX_type","Square");
                }else{
                    EnvironmentVariable.setProperty("TX_type","Round");
                }
            }
        });

    }

    @Override
    protected void initUserInfo() {
        if (!IMBaseManager.getInstance().isInit()) {
            return;
        }
        int effUserId = 0;
        if (!EnvironmentVariable.getProperty("chatUserId", "").equals("")) {
            effUserId = Integer.valueOf(EnvironmentVariable.getProperty("chatUserId", "0"));
        }

        user = IMSDKManager.getIMUserManager().queryUserInfo(effUserId);
        if (user == null) {
            return;
        }

        avatar = user.getAvatar();
        tv_name.setText(user.getNickName());
        fxid = "" + user.getId();

        if ("1".equals(EnvironmentVariable.getProperty("showLoginID", "0"))) {
            fxid = user.getName();
            tv_fxid.setText(getResources().getText(com.ef.mobilecomps.R.string.login_account_title) + ":" + fxid);
        } else if (fxid == null || fxid.equals("")) {
            tv_fxid.setText(getResources().getText(com.ef.mobilecomps.R.string.im_chat_number) + ":" + getResources().getString(com.ef.chat.R.string.left_fragment_id_unsetting));
        } else {
            tv_fxid.setText(getResources().getText(com.ef.mobilecomps.R.string.im_chat_number) + ":" + fxid);
        }

        if (user != null) {

            tv_name.setText(user.getNickName());
        }
        lxGlideImageLoader.displayImage(getActivity(), iv_avatar, avatar, com.ef.chat.R.drawable.default_useravatar, com.ef.chat.R.drawable.default_useravatar);

        sex = user.getSex();
        if ("M".equals(sex)) {
            user_sex.setImageDrawable(JfResourceUtil.getSkinDrawable(com.ef.mobilecomps.R.drawable.chat_image_addfriend_sex_male));
        } else {
            user_sex.setImageDrawable(JfResourceUtil.getSkinDrawable(com.ef.mobilecomps.R.drawable.chat_image_addfriend_sex_female));
        }

        TextView signature_tv = (TextView) rootView.findViewById(com.ef.mobilecomps.R.id.drawer_signature);
        signature_tv.setText(user.getSigNature());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == com.ef.mobilecomps.R.id.re_myinfo) {
            ChatActivitySkipUtil.startMyUserInfoActivity(getActivity());
        }else if (id==com.ef.mobilecomps.R.id.switch_ring) {
            RingVibratorUtils.turnOnRing(ringSwitch.isChecked());
            noBrotherSwitch.setChecked(!ringSwitch.isChecked() && !vibratorSwitch.isChecked());
        } else if (id==com.ef.mobilecomps.R.id.switch_vibrate) {
            RingVibratorUtils.turnOnVibrator(vibratorSwitch.isChecked());
            noBrotherSwitch.setChecked(!ringSwitch.isChecked() && !vibratorSwitch.isChecked());
        }else if (id==com.ef.mobilecomps.R.id.switch_no_brother) {
            ringSwitch.setChecked(!noBrotherSwitch.isChecked());
            RingVibratorUtils.turnOnRing(ringSwitch.isChecked());
            vibratorSwitch.setChecked(!noBrotherSwitch.isChecked());
            RingVibratorUtils.turnOnVibrator(vibratorSwitch.isChecked());
        }
        else if(id==com.ef.mobilecomps.R.id.user_qr_code){
            User user = IMSDKManager.getIMUserManager().queryUserInfo(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
             UserQrCodeCardActivity.showUserQrcode(getActivity(), user);
        }

    }



}
