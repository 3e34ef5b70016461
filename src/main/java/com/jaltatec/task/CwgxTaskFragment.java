/*
 * Hosts the "pending" task list in a child container and keeps a copy of the data that list
 * reports. onCreateView registers with the default EventBus, reads the stubObject argument and
 * adds a MissionTypeListFragment for "pending". Each PendingTaskListSizeEvent then refreshes
 * pendingSize and dataPendingList, which the search button, hidden at creation, would hand to
 * TaskSearchNewActivity. Registration follows the lifecycle: onPause drops it and onResume
 * restores it only when it is missing.
 */
package com.jaltatec.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.core.xml.StubObject;
import com.ef.frame.baseui.BaseFragment;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.activity.TaskSearchNewActivity;
import com.jaltatec.taskcomps.event.PendingTaskListSizeEvent;
import com.jaltatec.taskcomps.fragment.MissionTypeListFragment;
import com.jaltatec.taskcomps.mvvm.bean.TaskTypeItemBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CwgxTaskFragment extends BaseFragment {

    private StubObject stubObject;
    private LinearLayout searchButton;
    /**
     * Null until the first event arrives; after that the same list object is refilled by each
     * event.
     */
    private ArrayList<TaskTypeItemBean> dataPendingList;
    int pendingSize ;

    public CwgxTaskFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //注册EventBus
        EventBus.getDefault().register(this);
        // The fragment must be created with arguments that hold "stubObject"; the value is passed
        // unchanged to the child list.
        stubObject = (StubObject)getArguments().get("stubObject");
        View rootView = inflater.inflate(R.layout.fragment_cwgx_task, container, false);
        // Skips the add when the child manager already holds a fragment in that container, so a
        // recreated view does not get a second list.
        if (getChildFragmentManager().findFragmentById(R.id.task_fragment) == null) {
            MissionTypeListFragment   fragment = MissionTypeListFragment.newInstance(false,"pending",stubObject);

            getChildFragmentManager().beginTransaction().add(R.id.task_fragment, fragment).commit();
        }

        searchButton = rootView.findViewById(R.id.task_search_button);
        searchButton.setVisibility(View.GONE);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TaskSearchNewActivity.class);
                // Passes null when no event has arrived yet.
                intent.putParcelableArrayListExtra("taskDataList",dataPendingList);
                startActivity(intent);
            }
        });

        return rootView;
    }

    @Subscribe
    public void pendingSize(PendingTaskListSizeEvent taskListSizeEvent) {
        pendingSize = taskListSizeEvent.getSize();
        List<TaskTypeItemBean> pendingData = taskListSizeEvent.getDataList();
        // Cleared and refilled in place rather than replaced, so the list holds only the latest
        // event's data.
        if(dataPendingList != null){
            dataPendingList.clear();
        }
        if(dataPendingList == null){
            dataPendingList = new ArrayList<>();
        }
        dataPendingList.addAll(pendingData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        // Events are not received after pause until onResume registers again.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }
}
