/*
 * Hosts ConversationWithRecyclerviewFragment in ll_container and passes each new intent to it
 * through setupIntent. onCreate first looks for a fragment already in the container, so after the
 * activity is recreated the restored fragment is reused instead of a second one being added.
 */
package com.ef.chat.ui.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.ef.chat.R;
import com.ef.chat.activity.BaseChatActivity;

public class ConversationActivity extends BaseChatActivity {
  private FrameLayout framelayout;
  private ConversationWithRecyclerviewFragment conversationFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.im_activity_conversation);
    framelayout = findViewById(R.id.framelayout);

    conversationFragment =
        (ConversationWithRecyclerviewFragment)
            getSupportFragmentManager().findFragmentById(R.id.ll_container);
    if (conversationFragment == null) {
      conversationFragment = new ConversationWithRecyclerviewFragment();
      // commit runs later, but the reference is kept directly, so onNewIntent does not wait for
      // the transaction.
      getSupportFragmentManager()
          .beginTransaction()
          .add(R.id.ll_container, conversationFragment)
          .commit();
    }
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // conversationFragment is set in onCreate, which runs before onNewIntent can be called on this
    // instance.
    conversationFragment.setupIntent(intent);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }
}
