package com.ef.chat.activity;

import android.os.Bundle;
import android.view.View;

import com.ef.chat.databinding.ActivityChatgroupuserBinding;
import com.ef.chat.fragment.GroupUserFragment;

/**
 * The member list of a group: hosts GroupUserFragment, which reads the group ("id") and where it
 * was opened from ("queryFrom") from this activity's intent.
 */
public class ChatGroupUserActivity extends BaseChatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChatgroupuserBinding binding = ActivityChatgroupuserBinding.inflate(getLayoutInflater());
        binding.getRoot().setId(View.generateViewId());
        setContentView(binding.getRoot());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(binding.getRoot().getId(), new GroupUserFragment())
                    .commit();
        }
    }
}
