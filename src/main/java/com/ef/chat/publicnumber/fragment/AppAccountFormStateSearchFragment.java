/*
 * Lets the user look up the state of a form. The form number is read from a message passed in the
 * arguments and shown in a text field. The search button runs an AsyncTask that shows a progress
 * dialog, builds five fixed status rows with times counted back from now, and swaps them into the
 * list the RecyclerView adapter shows. The task and its dialog are kept in fields so that
 * onDestroyView can cancel the task and dismiss the dialog when the view goes away.
 */
package com.ef.chat.publicnumber.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.R;
import com.ef.chat.publicnumber.adapter.AppAccountFormStateSearchAdapter;
import com.ef.chat.publicnumber.adapter.AppAccountFormStateSearchAdapter.DataItem;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.utils.ResStringUtil;
import com.pf.utilcode.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppAccountFormStateSearchFragment extends Fragment implements View.OnClickListener {
    private AppAccountFormStateSearchAdapter adapter;
    /**
     * Refilled in place rather than replaced, since this is the list handed to the adapter when it
     * is created.
     */
    private List<DataItem> dataItems;
    private AsyncTask<String, Integer, String> searchTask;
    /**
     * Set from inside the task's initializer, so onDestroyView can reach the dialog of the latest
     * search.
     */
    private ProgressDialog searchDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_account_form_state_search, container, false);

        Bundle bundle = getArguments();
        // The arguments must carry a serializable IMStruct002 under the key "imStruct002".
        IMStruct002 imStruct002 = (IMStruct002) bundle.getSerializable("imStruct002");

        EditText formNo = view.findViewById(R.id.form_no);
        formNo.setText(getFormNo(imStruct002));

        Button button = view.findViewById(R.id.button_search);
        button.setOnClickListener(this);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        initRecyclerView(recyclerView);

        return view;
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dataItems = new ArrayList<>();
        adapter = new AppAccountFormStateSearchAdapter(getContext(), dataItems);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    /**
     * Parses the message as JSON and returns its formInfo string without the first three
     * characters; for example, "ABC123" gives "123". Returns null when the message is not valid
     * JSON or has no formInfo. formInfo must be at least three characters long for the substring
     * call.
     */
    private String getFormNo(IMStruct002 imStruct002) {
        String formNo = null;
        String msg = imStruct002.getMessage();
        try {
            JSONObject object = new JSONObject(msg);
            String formInfo = object.getString("formInfo");
            formNo = formInfo.substring(3, formInfo.length());
        } catch (JSONException e) {
            LogUtils.e(e);
        }
        return formNo;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_search) {
            // Each click starts a new task and replaces the stored reference. The task runs with
            // no parameters and returns null, so only the rows list carries results to
            // onPostExecute.
            searchTask = new AsyncTask<String, Integer, String>() {
                // The chained assignment keeps the dialog both in the task and in the fragment's
                // searchDialog field.
                ProgressDialog progressDialog = searchDialog = new ProgressDialog(getContext());
                List<DataItem> rows = new ArrayList<>();

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    progressDialog.setMessage(ResStringUtil.getString(R.string.wrchatview_loading));
                    progressDialog.show();
                }

                @Override
                protected String doInBackground(String... strings) {
                    try {
                        // Waits one second before building rows. If interrupted, for example by
                        // cancel(true), the interrupt flag is restored and the rows are still
                        // built.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        LogUtils.e(e);
                        Thread.currentThread().interrupt();
                    }
                    // The rows are built into a separate list here; the list the adapter holds is
                    // replaced with them on the UI thread in onPostExecute.

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    DataItem dataItem0 = new DataItem();
                    // Only the newest row gets selection state 1; the older rows get 0.
                    dataItem0.setSelectionState(1);
                    // Timestamps step back five hours per row: 3600 * 1000 * 5 = 18,000,000 ms
                    // here, up to 90,000,000 ms (25 hours) for the last row, all within int range.
                    String time0 = simpleDateFormat.format(new Date(System.currentTimeMillis() - 3600 * 1000 * 5));
                    dataItem0.setTime(time0);
                    dataItem0.setDescription("项目(示例单位)待收货");
                    rows.add(dataItem0);

                    DataItem dataItem1 = new DataItem();
                    dataItem1.setSelectionState(0);
                    String time1 = simpleDateFormat.format(new Date(System.currentTimeMillis() - 3600 * 1000 * 10));
                    dataItem1.setTime(time1);
                    dataItem1.setDescription("正在配送途中（联系电话：10000000001）");
                    rows.add(dataItem1);

                    DataItem dataItem2 = new DataItem();
                    dataItem2.setSelectionState(0);
                    String time2 = simpleDateFormat.format(new Date(System.currentTimeMillis() - 3600 * 1000 * 15));
                    dataItem2.setTime(time2);
                    dataItem2.setDescription("付油通知单已出单");
                    rows.add(dataItem2);

                    DataItem dataItem3 = new DataItem();
                    dataItem3.setSelectionState(0);
                    String time3 = simpleDateFormat.format(new Date(System.currentTimeMillis() - 3600 * 1000 * 20));
                    dataItem3.setTime(time3);
                    dataItem3.setDescription("需求计划已接收，已安排配送（联系电话：10000000002）");
                    rows.add(dataItem3);

                    DataItem dataItem4 = new DataItem();
                    dataItem4.setSelectionState(0);
                    String time4 = simpleDateFormat.format(new Date(System.currentTimeMillis() - 3600 * 1000 * 25));
                    dataItem4.setTime(time4);
                    dataItem4.setDescription("需求计划已提报");
                    rows.add(dataItem4);
                    return null;
                }

                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);
                    if (null != progressDialog && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    dataItems.clear();
                    dataItems.addAll(rows);
                    // The adapter is created in onCreateView; the check covers a task finishing
                    // before that.
                    if (null != adapter) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }.execute();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != searchTask) {
            // cancel(true) interrupts the background thread and keeps onPostExecute from running
            // after the view is gone.
            searchTask.cancel(true);
            searchTask = null;
        }
        if (null != searchDialog && searchDialog.isShowing()) {
            searchDialog.dismiss();
        }
        // Cleared so a later onDestroyView does not act on a dialog from an old search.
        searchDialog = null;
    }
}
