/*
 * Lists the files in the account's MDM directory as rows of a ListView, one row per file showing
 * its name. onCreate creates the directory if needed, copies its listing into fileList, reads and
 * prints each file's text, and the inner adapter renders fileList live. Each row's button writes a
 * fixed text into that row's file while the single shared progress dialog is shown.
 */
package com.ef.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ef.base.PmBaseActivity;
import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.mobilecomps.R;
import com.ef.utils.FileUtils;
import com.jaltatec.util.StorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MasterDataActivity extends PmBaseActivity implements View.OnClickListener {
    private static final String TAG = "MasterDataActivity";

    private ListView listView;
    /**
     * Raw result of listFiles(); null when the listing fails, which onCreate checks before copying
     * it.
     */
    private File[] files;
    /**
     * Backing list read by every adapter method, so rows reflect whatever it holds when the
     * ListView asks.
     */
    private List<File> fileList;
    private MasterListViewAdapter adapter;
    private StorageUtil storageUtil;
    /**
     * One spinner dialog, created in onCreate and reused by every row's button.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_masterdata);
        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("更新中...");

        RelativeLayout titleLayout = findViewById(R.id.include);
        titleLayout.setVisibility(View.VISIBLE);
        TextView fragmentTitle = findViewById(R.id.fragmenttitle);
        fragmentTitle.setText("主数据");


        LinearLayout leftBackLayout = findViewById(R.id.leftbacklayout);
        leftBackLayout.setVisibility(View.VISIBLE);
        // The back area in the title bar simply closes this screen.
        leftBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        listView = findViewById(R.id.master_listview);
        // Created before the adapter is attached, since getCount dereferences it.
        fileList = new ArrayList<>();
        adapter = new MasterListViewAdapter();
        listView.setAdapter(adapter);

        // mkdirs on a missing directory means a first visit shows an empty list.
        File file = new File(EFAppAccountUtils.getAppAccountMDMPath());
        if (!file.exists()) {
            file.mkdirs();
        }
        // File.listFiles gives no ordering guarantee, so row order follows whatever the file
        // system returns.
        files = file.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                fileList.add(files[i]);
                // Each file is read in full only so its text can be printed.
                String text = FileUtils.readTextFile(files[i].getAbsolutePath());
                System.out.println(file.getName() + text);
            }
        }
        initSettingWidget();
    }

    public void onClick(View v) {

    }

    private void initSettingWidget() {


    }

    /**
     * Caches a row's two TextViews on the row view's tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView master_name;
        TextView button;
    }

    public class MasterListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return fileList.size();
        }

        @Override
        public Object getItem(int position) {
            return fileList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable if fileList changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder viewHolder;
            // Captured as final so the click listener below writes to the file this row shows.
            final File file = fileList.get(position);
            // With no recycled view a new row is inflated and its holder stored as the tag;
            // otherwise the holder is taken back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(MasterDataActivity.this).inflate(R.layout.activity_masterdata_listitem, null);
                viewHolder = new ViewHolder();
                viewHolder.master_name = (TextView) convertView.findViewById(R.id.master_name);
                viewHolder.button = (TextView) convertView.findViewById(R.id.button);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.master_name.setText(file.getName());

            // The listener is replaced on every bind, so a recycled row never keeps the previous
            // file's handler.
            viewHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(TAG, "请求数据：" + file.getName());
                    dialog.show();
                    dialog.setCancelable(true);
                    // The write runs on the click's thread between dialog.show() and
                    // dialog.dismiss().
                    FileUtils.writeTextFile(file.getAbsolutePath(), "这是写入的数据");
                    dialog.dismiss();

                }
            });


            return convertView;
        }
    }
}
