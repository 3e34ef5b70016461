package com.jaltatec.taskcomps.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.mvvm.bean.TaskTypeItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the task types handed in as "taskDataList" (pending or processed, per "status") by
 * name: the list shows each type whose name holds the typed text, with its task count.
 */
public class TaskSearchNewActivity extends AppCompatActivity {
    private final List<TaskTypeItemBean> taskDataList = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_activity_search_new);
        ArrayList<TaskTypeItemBean> given = getIntent().getParcelableArrayListExtra("taskDataList");
        if (given != null) {
            taskDataList.addAll(given);
        }
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ((ListView) findViewById(R.id.lv_search_result)).setAdapter(adapter);
        EditText searchEdit = findViewById(R.id.et_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString().trim());
            }
        });
        filter("");
    }

    private void filter(String key) {
        List<String> shown = new ArrayList<>();
        for (TaskTypeItemBean item : taskDataList) {
            String name = item.getFLOW_MC() == null ? "" : item.getFLOW_MC();
            if (name.contains(key)) {
                shown.add(name + " (" + item.getTASK_COUNT() + ")");
            }
        }
        adapter.clear();
        adapter.addAll(shown);
    }
}
