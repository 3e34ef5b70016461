/*
 * Shows the shared contacts fragment as a friends list inside this activity. onCreate passes the
 * fragment a StubObject with a "caption" value under the "stubObject" argument key. It then hides
 * the activity's own title bar and loads the fragment as the root of R.id.fl_container.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.core.xml.StubObject;
import com.ef.chat.fragment.ContactsFragment;
import com.landalin.cscecstudy.base.StudyBaseActivity;
import com.landalin.mobilestudy.R;

public class StudyFriendsActivity extends StudyBaseActivity {

    private RelativeLayout rl_title;

    public static void start(Context context) {
        Intent starter = new Intent(context, StudyFriendsActivity.class);
        context.startActivity(starter);
    }

    private TextView title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.study_activity_contacts);

        Bundle args = new Bundle();
        StubObject stubObject = new StubObject();
        stubObject.setObject("caption", "好友");
        args.putSerializable("stubObject", stubObject);
        ContactsFragment contactsFragment = new ContactsFragment();
        contactsFragment.setArguments(args);
        // The activity's title bar is hidden, so the caption handed to the fragment is the title
        // text this screen sets.
        rl_title = findViewById(R.id.title);
        rl_title.setVisibility(View.GONE);
        loadRootFragment(R.id.fl_container, contactsFragment);
    }
}
