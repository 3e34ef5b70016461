/*
 * Lets the user pick which of a batch of captured pictures to send on for recognition: the caller
 * passes image paths in the "pictures" extra, each is wrapped in a UriFileBean, and all start out
 * selected. A three-column grid shows each picture with a numbered badge giving its place in the
 * selection order. Tapping a badge toggles that picture in or out of selectedPics, and tapping a
 * picture opens a full-size viewer. The save button returns the selected paths, in selection
 * order, as the "pictures" result with RESULT_OK. onCreate must build the views before the adapter
 * and the adapter before the data, since each step uses what the one before it set up.
 */
package com.landalin.invoiceocrlib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.common.photo.ShowBigPictureEvent;
import com.ef.mobile.model.UriFileBean;
import com.landalin.invoiceocrlib.R;
import com.landalin.invoiceocrlib.utils.photo.InvoicePicturePickBigPictureActivity;
import com.pf.utilcode.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InvoiceMultiShotListActivity extends InvoiceBaseActivity {

    public static final int MULTI_SHOT = 0X65;

    private TextView tv_title;
    private TextView tv_save;
    private RecyclerView recyclerView;
    private TextView tv_preview;
    private TextView tv_commit;

    /**
     * Raw path strings read from the launching intent; previewPictureList is built from them.
     */
    private List<String> allPictureList = new ArrayList<>();
    /**
     * Every picture shown in the grid, in the order received; passed to the adapter as its data
     * and used to turn click positions into beans.
     */
    private ArrayList<UriFileBean> previewPictureList = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Selected pictures in the order they were picked; a bean's index plus one is the number on
     * its badge, and beans are matched by file path, not by identity.
     */
    private LinkedList<UriFileBean> selectedPics = new LinkedList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_multishot_list);
        initView();
        initAdapter();
        initData();
        initListener();
    }

    private void initListener() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the badge toggles selection; a tap elsewhere on the item goes to the item
                // click listener instead.
                if (view.getId() == R.id.tv_number) {
                    if (getSelectIndex(selectedPics, previewPictureList.get(position)) == -1) {
                        selectedPics.add(previewPictureList.get(position));
                    } else {
                        removeIndex(previewPictureList.get(position));
                    }
                }
                // The whole grid is redrawn because removing one entry renumbers everything after
                // it: with A, B, C selected as 1, 2, 3, deselecting A makes B show 1 and C show 2.
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //显示大图
                Intent intent = new Intent(InvoiceMultiShotListActivity.this, InvoicePicturePickBigPictureActivity.class);
                // The event is posted sticky before the viewer starts, so it is still there to be
                // read once the viewer subscribes.
                EventBus.getDefault().postSticky(new ShowBigPictureEvent(previewPictureList, position));
                startActivity(intent);
            }
        });
    }


    private void initAdapter() {

        adapter = new BaseQuickAdapter<UriFileBean, BaseViewHolder>(
                R.layout.item_invoice_multi_shot_list, previewPictureList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, UriFileBean event) {
                LXGlideImageLoader.getInstance().displayImage(getContext(),
                        (ImageView) baseViewHolder.getView(R.id.photo_wall_item_photo),
                        event.getFilePath(), R.drawable.invoice_default_image, R.drawable.invoice_default_image);

                // The badge number comes from the selection order, not the grid position: if the
                // third grid item was picked first, it shows 1.
                int selectIndex = getSelectIndex(selectedPics, event);
                if (selectIndex != -1) {
                    baseViewHolder.setBackgroundResource(R.id.tv_number, R.drawable.qq_style_circle_number_bg);
                    baseViewHolder.setText(R.id.tv_number, (selectIndex + 1) + "");
                } else {
                    baseViewHolder.setText(R.id.tv_number, "");
                    baseViewHolder.setBackgroundResource(R.id.tv_number, R.drawable.jf_circle_no_number_bg);
                }
            }
        };

        // Without registering the badge id, taps on it would not reach the child click listener.
        adapter.addChildClickViewIds(R.id.tv_number);
        recyclerView.setAdapter(adapter);

    }


    private void initData() {
        // Expects the extra to hold a serializable collection of path strings.
        allPictureList.addAll((Collection<? extends String>) getIntent().getSerializableExtra("pictures"));
        for (String path : allPictureList) {
            UriFileBean fileBean = new UriFileBean();
            fileBean.setFilePath(path);
            previewPictureList.add(fileBean);
            // Every picture starts selected, so the badges first read 1 to n in the order the
            // paths arrived.
            selectedPics.add(fileBean);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Linear search by file path; returns the position in selection order, or -1 when absent or
     * when the comparison throws (for example on a null path).
     */
    private int getSelectIndex(LinkedList<UriFileBean> list, UriFileBean event) {
        int index;
        try {
            for (int i = 0; i < list.size(); i++) {
                if (event.getFilePath().equals(list.get(i).getFilePath())) {
                    return i;
                }
            }
            index = -1;
        } catch (Exception e) {
            e.printStackTrace();
            index = -1;
        }
        return index;
    }


    //从集合中移除相应的对象。
    private void removeIndex(UriFileBean event) {
        // Drops the selected entries whose path equals that of the given bean, so deselection does
        // not depend on object identity.
        try {
            for (int i = 0; i < selectedPics.size(); i++) {
                if (event.getFilePath().equals(selectedPics.get(i).getFilePath())) {
                    selectedPics.remove(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initView() {

        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(getText(R.string.invoice_choose_multi_pictures));
        tv_save = findViewById(R.id.tv_save);
        recyclerView = findViewById(R.id.recycler);
        tv_preview = findViewById(R.id.tv_preview);
        tv_commit = findViewById(R.id.tv_commit);

        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        tv_save.setText(getString(R.string.invoice_choose_multi_pictures_ocr));
        tv_save.setVisibility(View.VISIBLE);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断数组是否为空
                if (selectedPics.size() == 0) {
                    ToastUtils.showShort(getString(R.string.invoice_please_select_at_least_one_cloud));
                    return;
                }

                Intent intent = new Intent();
                // Paths are collected in selection order, so the caller gets them in the same
                // order as the badge numbers.
                List<String> cloudList = new ArrayList<>();
                for (UriFileBean event : selectedPics) {
                    cloudList.add(event.getFilePath());
                }
                // The cast picks the Serializable overload of putExtra; the ArrayList built above
                // is serializable.
                intent.putExtra("pictures", (Serializable) cloudList);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
