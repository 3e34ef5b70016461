/*
 * Adds ring, vibrate and do-not-disturb switches, backed by RingVibratorUtils, to the shared
 * settings screen. Do-not-disturb is never stored itself. It is derived as on exactly when ring
 * and vibrate are both off, and toggling it sets both of them to its opposite.
 */
package com.ef.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ef.chat.utils.RingVibratorUtils;
import com.ef.mobilecomps.R;

public class LxSettingActivity extends CommonSettingActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, LxSettingActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initData() {
        super.initData();

        // Starts from the stored ring and vibrate states, then derives the third switch: ring off
        // and vibrate off gives do-not-disturb on.
        switchRing.setChecked(RingVibratorUtils.isRinging());
        switchVibrate.setChecked(RingVibratorUtils.isVibrate());
        switchNoBrother.setChecked(!switchRing.isChecked() && !switchVibrate.isChecked());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each branch flips its own switch first and then saves or recomputes from that new state,
        // so the order inside each branch matters.
        if (v.getId() == R.id.cl_ring) {
            switchRing.setChecked(!switchRing.isChecked());
            RingVibratorUtils.turnOnRing(switchRing.isChecked());
            switchNoBrother.setChecked(!switchRing.isChecked() && !switchVibrate.isChecked());
        } else if (v.getId() == R.id.cl_vibrate) {
            switchVibrate.setChecked(!switchVibrate.isChecked());
            RingVibratorUtils.turnOnVibrator(switchVibrate.isChecked());
            switchNoBrother.setChecked(!switchRing.isChecked() && !switchVibrate.isChecked());
        } else if (v.getId() == R.id.cl_nobother) {
            // Example: with ring on, vibrate off and do-not-disturb off, a click turns it on, and
            // both ring and vibrate are switched off and saved. A second click turns both back on.
            switchNoBrother.setChecked(!switchNoBrother.isChecked());

            switchRing.setChecked(!switchNoBrother.isChecked());
            RingVibratorUtils.turnOnRing(switchRing.isChecked());
            switchVibrate.setChecked(!switchNoBrother.isChecked());
            RingVibratorUtils.turnOnVibrator(switchVibrate.isChecked());
        }
    }

}
