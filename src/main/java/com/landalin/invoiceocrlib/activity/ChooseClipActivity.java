/*
 * Lists every invoice clip stored in the local greenDAO database so the user can move a set of
 * invoices into one of them. The invoices and the current clip id arrive as intent extras from
 * start, and the current clip is marked in its row. Clips are loaded on a pool thread and handed
 * to the adapter on the UI thread. Tapping a row rewrites the clip id of every passed invoice to
 * that row's clip, saves them in one transaction, and finishes with RESULT_OK and the clip name.
 */
package com.landalin.invoiceocrlib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landalin.invoiceocrlib.R;
import com.landalin.invoiceocrlib.bean.FInvoiceBean;
import com.landalin.invoiceocrlib.bean.InvoiceClipBean;
import com.landalin.invoiceocrlib.greendao.DaoSessionUtil;
import com.landalin.invoiceocrlib.greendao.FInvoiceBeanDao;
import com.landalin.invoiceocrlib.utils.ThreadPoolUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择当前剪贴夹汇总账单到目标剪贴夹汇总
 */
public class ChooseClipActivity extends InvoiceBaseActivity {

    public static final int CHOOSE_CLIP_REQUEST_CODE = 0x502;

    private TextView tvTitle;
    private RecyclerView recyclerView;
    private TextView tvAddClip;
    private ClipAdapter clipAdapter;
    /**
     * Starts empty, so the list shows no rows until the first load finishes.
     */
    private List<InvoiceClipBean> items = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_clip);
        initView();
    }


    /**
     * Both extras are read back later: "clipId" on every row bind and "ids" when a row is tapped.
     */
    public static void start(Context context,@NonNull ArrayList<FInvoiceBean> items,@NonNull String clipId){
        Intent intent = new Intent(context,ChooseClipActivity.class);
        intent.putExtra("ids",items);
        intent.putExtra("clipId",clipId);
        context.startActivity(intent);
    }

    public void initView(){
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.invoice_move_title);
        recyclerView = findViewById(R.id.invoice_clip_recycler);
        tvAddClip = findViewById(R.id.tv_add_new_clip);

        clipAdapter = new ClipAdapter(R.layout.item_choose_clip, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(clipAdapter);

        tvAddClip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewClipActivity.start(ChooseClipActivity.this);
            }
        });



    }

    private void initData(){
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The adapter holds this same list, so it is refilled in place; the refill and the
                // redraw are posted to the UI thread.
                final List<InvoiceClipBean> loaded = DaoSessionUtil.getInstance(ChooseClipActivity.this).getInvoiceClipBeanDao().loadAll();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        items.clear();
                        items.addAll(loaded);
                        clipAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list on each return to the screen, so
        // a clip added through NewClipActivity shows up.
        initData();
    }

    public class ClipAdapter extends BaseQuickAdapter<InvoiceClipBean, BaseViewHolder> {


        public ClipAdapter(int layoutResId, @Nullable List<InvoiceClipBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final InvoiceClipBean item) {


            // The row whose clip id equals the "clipId" extra shows the iv_choose mark; every
            // other row hides it with GONE.
            if (item.getClipId().equals(getIntent().getStringExtra("clipId"))){
                helper.getView(R.id.iv_choose).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_choose).setVisibility(View.GONE);
            }

            //发票数量 clip_name
            helper.setText(R.id.tv_num_spend, String.format(getResources().getString(R.string.invoice_clip_number_of_spend),item.getInvoiceNum()));
            helper.setText(R.id.tv_clip_name,item.getClipName());

            helper.setText(R.id.tv_clip_name, item.getClipName());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    //修改invoice的clipId
                    String targetClipId = item.getClipId();
                    // The invoices come from the "ids" extra, and each gets the target clip id
                    // before the batch update.
                    ArrayList<FInvoiceBean> invoiceBeans = (ArrayList<FInvoiceBean>) getIntent().getSerializableExtra("ids");
                    FInvoiceBeanDao invoiceBeanDao = DaoSessionUtil.getInstance(ChooseClipActivity.this).getFInvoiceBeanDao();

                    for (int i = 0 ; i< invoiceBeans.size(); i ++){
                        invoiceBeans.get(i).setInvoiceClipId(targetClipId);
                    }

                    //提交事务
                    invoiceBeanDao.updateInTx(invoiceBeans);

                    // The update runs on the UI thread before the screen finishes. The result
                    // carries the target clip name for a caller that started this screen for a
                    // result.
                    Intent intent = new Intent();
                    intent.putExtra("clipName", item.getClipName());
                    setResult(RESULT_OK,intent);
                    finish();

                }
            });


        }
    }
}
