/*
 * Shows a bill's attachment groups in a vlayout list. Each AffixDataBean row holds a horizontal
 * strip of its files, with an icon picked from each file's extension. The row's "more" view opens
 * BillAffixListActivity with that row's full file list. The inner adapter sends taps on a file
 * name to the single listener set on the outer adapter, along with the file's position in its own
 * row.
 */
package com.jaltatec.taskcomps.mvvm.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.baseadapter.vlayout.BaseVlayoutAdapter;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.mvvm.bean.AffixDataBean;
import com.jaltatec.taskcomps.mvvm.ui.affixlist.BillAffixListActivity;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;

import java.io.Serializable;
import java.util.List;

public class BillAttatchmentAdpater extends BaseVlayoutAdapter<AffixDataBean> {
    /**
     * One listener serves all inner adapters. It is read when a row binds, so it must be set
     * before rows are bound to take effect.
     */
    private BillAttatchmentAdpater.OnItemClickLitener onItemClickLitener;

    public BillAttatchmentAdpater(List<AffixDataBean> data) {
        super(new LinearLayoutHelper(), R.layout.task_item_bill_attachment, data);
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
    public void setOnItemClickLitener(BillAttatchmentAdpater.OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AffixDataBean item, int position, int type) {
        TextView tvAffix = helper.getView(R.id.tv_affix);
        RecyclerView rvAffix = helper.getView(R.id.rv_affix);
        TextView tvMore = helper.getView(R.id.tv_more);
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // never keeps the previous item's file list.
        rvAffix.setLayoutManager(new LinearLayoutManager(rvAffix.getContext(), RecyclerView.HORIZONTAL, false));
        BillAttachmentListApdater apdater = new BillAttachmentListApdater(item.getAffixList());
        rvAffix.setAdapter(apdater);
        tvMore.setOnClickListener(v -> {
            try {
                // Does nothing for an empty list. A null list throws inside the try and ends in
                // the catch, which shows the task_bill_no_image toast.
                if(item.getAffixList().size()>0){
                    Intent intent = new Intent(helper.itemView.getContext(), BillAffixListActivity.class);
                    // The extra needs the runtime list to be Serializable; if it is not, the cast
                    // throws and the same toast is shown.
                    intent.putExtra("mediaList", (Serializable) item.getAffixList());//传递媒介集合
                    intent.putExtra("isAffix",true);//是否是附件
                    helper.itemView.getContext().startActivity(intent);
                }
            }catch (Exception e){
                e.printStackTrace();
                ToastUtils.showShort(R.string.task_bill_no_image);
            }
        });

    }

    /**
     * Declared as an inner, non-static class, so its bind code can read the outer adapter's
     * onItemClickLitener.
     */
    public class BillAttachmentListApdater extends BaseQuickAdapter<AffixDataBean.AffixListItemBean, BaseViewHolder> {
        private List<AffixDataBean.AffixListItemBean> list;

        public BillAttachmentListApdater(List<AffixDataBean.AffixListItemBean> list) {
            super(R.layout.task_item_bill_image_item, list);
            this.list = list;
        }

        @Override
        protected void convert(BaseViewHolder helper, AffixDataBean.AffixListItemBean bean) {
            String F_NAME = bean.getF_NAME();
            // A null extension becomes "", which reaches the default branch of the switch below
            // and shows the "none" icon.
            String extension = FileUtils.getFileExtension(F_NAME) == null ? "" : FileUtils.getFileExtension(F_NAME);
            ImageView imageView = helper.getView(R.id.iv_yx);
            TextView textView = helper.getView(R.id.tv_yxmc);
            textView.setText(StringUtils.null2Length0(F_NAME));

            // The match is case-sensitive: "report.pdf" gets the PDF icon, but "REPORT.PDF" falls
            // to the default icon.
            switch (StringUtils.null2Length0(extension)) {
                case "ppt":
                case "pptx":
                    imageView.setImageResource(R.drawable.filetype_ppt);
                    break;
                case "doc":
                case "docx":
                    imageView.setImageResource(R.drawable.filetype_word);
                    break;
                case "xls":
                case "xlt":
                case "xlsx":
                case "xlsm":
                    imageView.setImageResource(R.drawable.filetype_excel);
                    break;
                case "txt":
                    imageView.setImageResource(R.drawable.filetype_txt);
                    break;
                case "bmp":
                case "jpg":
                case "png":
                case "jpeg":
                    imageView.setImageResource(R.drawable.filetype_imgaes);
                    break;
                case "wav":
                case "mp4":
                    imageView.setImageResource(R.drawable.filetype_video);
                    break;
                case "mp3":
                    imageView.setImageResource(R.drawable.filetype_vudio);
                    break;
                case "pdf":
                    imageView.setImageResource(R.drawable.filetype_pdf);
                    break;
                default:
                    imageView.setImageResource(R.drawable.filetyle_none);
            }

            // No click handler is attached when no listener is set. The position is read from the
            // holder at click time and is the index within this row's inner list, not the outer
            // row index.
            if (onItemClickLitener != null) {
                //设置监听事件
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickLitener.onItemClick(view, helper.getAdapterPosition());
                    }
                });
            }
        }
    }
}
