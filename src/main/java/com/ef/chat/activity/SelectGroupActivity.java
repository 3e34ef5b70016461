/*
 * Group picker that lists the groups the current user belongs to and returns the tapped one to the
 * caller. The list view has a header and a footer showing the group count. Its adapter wraps
 * grouplist, which a background query through the IM SDK refills in place each time the screen
 * resumes. Tapping a group row sets RESULT_OK with groupId and groupName and finishes; taps on the
 * header and footer are ignored.
 */
package com.ef.chat.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.ef.chat.R;
import com.ef.chat.adapter.ChatRoomAdapter;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.Group;
import com.ef.utils.ResStringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * 选择群聊
 **/
public class SelectGroupActivity extends BaseChatActivity {

    private final String TAG = "SelectGroupActivity";

    private ChatRoomAdapter groupAdapter;
    private SwipeMenuListView groupListView;

    /**
     * The adapter is built over this same list, so load results are copied into it, and
     * notifyDataSetChanged follows, instead of swapping the reference.
     */
    protected List<Group> grouplist;
    private Group deleteGroup;
    private SwipeMenuCreator creator;
    private TextView tv_total;
    private AsyncTask<Void, Void, List<Group>> asyncTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mychatroom);
        grouplist = new ArrayList<>();
        groupListView = (SwipeMenuListView) findViewById(R.id.groupListView);
        groupListView.setIsNeedIntercept(true);
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_mychatroom_header, null);
        View footerView = LayoutInflater.from(this).inflate(R.layout.item_mychatroom_footer, null);
        tv_total = (TextView) footerView.findViewById(R.id.tv_total);
        // At this point the list is empty, so the footer shows 0 until the first load rewrites it.
        tv_total.setText(String.valueOf(grouplist.size()) + ResStringUtil.getString(R.string.chat_individual) + getString(R.string.chat_room_name));

        groupAdapter = new ChatRoomAdapter(this, grouplist);

        // The header shifts every row by one: position 0 is the header, and position
        // grouplist.size() + 1 is the footer.
        groupListView.addHeaderView(headerView);
        groupListView.addFooterView(footerView);
        groupListView.setAdapter(groupAdapter);
        groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 跳过头部和尾部
                if (position == grouplist.size() + 1 || position == 0) return;
                // Example: with 3 groups, positions 1 to 3 are the groups and map to adapter items
                // 0 to 2, while position 4 is the footer and was rejected above.
                int groupPosition = position - 1;
                Intent intent = new Intent();
                intent.putExtra("groupId", groupAdapter.getItem(groupPosition).getGroupId());
                intent.putExtra("groupName", groupAdapter.getItem(groupPosition).getGroupName());
                SelectGroupActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
        // set creator
        creator = new SwipeMenuCreator() {
            // The creator adds no menu items, so rows have no swipe actions.
            @Override
            public void create(SwipeMenu menu) {

            }
        };

        // set MenuCreator
        groupListView.setMenuCreator(creator);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(ResStringUtil.getString(R.string.chat_choose) + getString(R.string.chat_room_name));
        ImageView imgAdd = (ImageView) findViewById(R.id.iv_add);
        // INVISIBLE hides the add icon but keeps its space in the title bar.
        imgAdd.setVisibility(View.INVISIBLE);
        ImageView imgSearch = (ImageView) findViewById(R.id.iv_search);
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here, not in onCreate, means the groups are queried again each time the screen
        // returns to the foreground.
        loadDataByAsync();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Finishing without setResult gives the caller RESULT_CANCELED, which SelectBaseActivity
     * ignores.
     */
    @Override
    public void back(View view) {
        finish();
    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * 异步加载
     */
    private void loadDataByAsync() {
        // The query runs off the main thread, while onPreExecute and onPostExecute run on the main
        // thread, so the loading indicator, the list and the footer are only touched there.
        asyncTask = new AsyncTask<Void, Void, List<Group>>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_loading));
            }

            @Override
            protected List<Group> doInBackground(Void... params) {
                List<Group> groups = IMSDKManager.getIMGroupManager().queryMyGroupList();
                return groups;
            }

            @Override
            protected void onPostExecute(List<Group> groups) {
                super.onPostExecute(groups);
                dismissLoading();
                grouplist.clear();
                // Fills the list the adapter already holds, so the footer count and the rows stay
                // in step.
                grouplist.addAll(groups);
                tv_total.setText(String.valueOf(grouplist.size()) + ResStringUtil.getString(R.string.chat_individual) + getString(R.string.chat_room_name));
                groupAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                dismissLoading();
            }
        };
        // Each load runs on a newly created cached thread pool, not on the default serial
        // executor.
        asyncTask.executeOnExecutor(Executors.newCachedThreadPool());
    }
}
