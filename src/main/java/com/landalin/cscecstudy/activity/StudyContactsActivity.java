/*
 * Hosts the IM contacts list. It inflates the contacts layout, fills its container with
 * StudyContactsFragment, and turns the title bar's add button into a shortcut to the add-friend
 * screen.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ef.chat.activity.AddFriendsOneActivity;
import com.landalin.cscecstudy.base.StudyBaseActivity;
import com.landalin.cscecstudy.fragment.StudyContactsFragment;
import com.landalin.mobilestudy.R;

/**
 * Description:   IM 通讯录界面
 */
public class StudyContactsActivity extends StudyBaseActivity {
    private TextView title;
    private ImageView iv_add;

    public static void start(Context context) {
        Intent intent = new Intent(context, StudyContactsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView depends on this layout, since it looks up tv_title, iv_add and fl_container in
        // it.
        setContentView(R.layout.study_activity_contacts);

        //组件初始化
        initView();

    }

    private void initView() {
        title=(TextView) findViewById(R.id.tv_title);
        iv_add=(ImageView)findViewById(R.id.iv_add);
        // The title bar's add icon gets the create-organization image here and is made visible.
        iv_add.setImageResource(R.drawable.study_ic_create_organization);
        iv_add.setVisibility(View.VISIBLE);

        title.setText("通讯录");
        // The contact list itself is the fragment placed into fl_container; this activity only
        // supplies the title bar around it.
        loadRootFragment(R.id.fl_container, StudyContactsFragment.newInstance());

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StudyContactsActivity.this,AddFriendsOneActivity.class));
            }
        });

    }
}
