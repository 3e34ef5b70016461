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

    private static final String KEY_CONTAINER_ID = "containerId";

    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChatgroupuserBinding binding = ActivityChatgroupuserBinding.inflate(getLayoutInflater());
        containerId = savedInstanceState == null
                ? View.generateViewId() : savedInstanceState.getInt(KEY_CONTAINER_ID);
        binding.getRoot().setId(containerId);
        setContentView(binding.getRoot());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(binding.getRoot().getId(), new GroupUserFragment())
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }
}
