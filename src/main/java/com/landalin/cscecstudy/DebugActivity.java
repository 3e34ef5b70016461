/*
 * Debug screen that inflates a test layout, looks up a text view and starts the player view on a
 * sample video URL as soon as the activity is created. The static start method launches it from
 * any Context with a plain explicit intent.
 */
package com.landalin.cscecstudy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ef.base.PmBaseActivity;
import com.landalin.cscecstudy.view.StudySpaceFillingView;
import com.landalin.mobilestudy.R;
import com.pf.aliyunplayer.AliYunPlayerView;

public class DebugActivity extends PmBaseActivity {
  
  private StudySpaceFillingView fb_view;
  private TextView clickMeTemp;
  private AliYunPlayerView playerView;



  public static void start(Context context) {
    context.startActivity(new Intent(context, DebugActivity.class));
  }
  
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.study_activity_debug);




     clickMeTemp=findViewById(R.id.click_me_temp);



     // The lookup must come after setContentView, or findViewById returns null and startPlay
     // throws.
     playerView=findViewById(R.id.ali_player_view);
     playerView.startPlay("https://media.example/sample.mp4");
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    LinearLayout root_view = findViewById(R.id.root_view);
  }
}
