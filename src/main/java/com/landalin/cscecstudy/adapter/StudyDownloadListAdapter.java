/*
 * Binds each downloaded or downloading resource to a row and lets the row's button pause or resume
 * the download. The status string picks the row's layout. Status "9" shows a tag and a fixed size.
 * Status "1" shows live progress, and the row's views are attached to a FileDownloadList task
 * found by the item's id. Any other status shows a paused or failed row. The click listeners read
 * and write the item's status when tapped, so the item object carries the pause/resume state
 * between taps and between rebinds.
 */
package com.landalin.cscecstudy.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.imageloader.GlideImageLoader;
import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.landalin.cscecstudynews.model.CStudyDownloadBean;
import com.landalin.cscecstudynews.utils.DownloadUtil;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.StringUtils;

import java.util.List;

/**
 * 下载列表Adapter
 */
public class StudyDownloadListAdapter extends BaseQuickAdapter<CStudyDownloadBean, BaseViewHolder> {

    /**
     * Uses a single row layout, cstudy_item_download, for every item.
     */
    public StudyDownloadListAdapter(List<CStudyDownloadBean> data) {
        super(R.layout.cstudy_item_download, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CStudyDownloadBean item) {
        // Every bind hides the selection icon, resets it to unselected and clears the item's
        // selected flag. A recycled row therefore never shows a stale check mark, and any item
        // that scrolls back into view loses its selection.
        ImageView ivSelect = holder.getView(R.id.iv_select);
        ivSelect.setImageResource(R.drawable.csdownload_unselected);
        ivSelect.setVisibility(View.GONE);
        item.setSelected(false);
        GlideImageLoader.getInstance().displayImage(getContext(), holder.getView(R.id.iv_image),
                item.getThumbnailUrl(), R.drawable.cs_default_image, R.drawable.cs_default_image);
        holder.setText(R.id.tv_title, item.getF_NAME());
        final Button btnComplete = holder.findView(R.id.autoComplete);
        // Status "9" branch: hides the progress widgets and shows the item's category text in
        // btn_tag and its total size.
        if ("9".equals(item.getStatus())) {
            holder.getView(R.id.btn_tag).setVisibility(View.VISIBLE);
            holder.getView(R.id.divide).setVisibility(View.GONE);
            holder.getView(R.id.tv_percentage).setVisibility(View.GONE);
            holder.getView(R.id.ll_progress).setVisibility(View.GONE);
            holder.getView(R.id.tv_speed).setVisibility(View.GONE);
            // Removes any pause/resume listener a recycled row kept from an earlier binding, so
            // tapping this row's button does nothing.
            holder.getView(R.id.pausebutton).setOnClickListener(null);
            holder.setText(R.id.btn_tag, item.getF_MKFL());
            // getTotal must be a decimal byte count, because parseInt throws otherwise. Integer
            // division gives whole megabytes, with kilobytes as a fallback: "5242880" gives 5 and
            // shows "5M"; "512000" gives 0 MB, so it shows 500 and "500K".
            int megasize = Integer.parseInt(item.getTotal()) / 1024 / 1024;
            if (megasize == 0) {
                int kbsize = Integer.parseInt(item.getTotal()) / 1024;
                holder.setText(R.id.tv_size, kbsize + "K");
            } else {
                holder.setText(R.id.tv_size, megasize + "M");
            }
        } else {
            holder.getView(R.id.btn_tag).setVisibility(View.GONE);
            // Status "1" branch: shows the percentage, progress bar and speed views.
            if ("1".equals(item.getStatus())) {
                holder.getView(R.id.divide).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_percentage).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_progress).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_speed).setVisibility(View.VISIBLE);
                final ProgressBar progressBar = holder.findView(R.id.progressbar);
                final TextView tvSize = holder.findView(R.id.tv_size);
                final TextView tvPercentage = holder.findView(R.id.tv_percentage);
                final TextView tvSpeed = holder.findView(R.id.tv_speed);
                // Progress is drawn from the stored current and total only when both are present.
                // "0B/S" is the speed shown until real updates arrive.
                if(!TextUtils.isEmpty(item.getCurrent()) && !TextUtils.isEmpty(item.getTotal())) {
                    DownloadUtil.updateProgressBar(progressBar, tvSize, tvPercentage, tvSpeed,
                            Integer.parseInt(item.getCurrent()),
                            Integer.parseInt(item.getTotal()), "0B/S");
                }
                final ImageButton pauseButton = holder.getView(R.id.pausebutton);
                pauseButton.setImageResource(R.drawable.cstudy_download_pause);
                // Looks up a live task by the item's id parsed as an int. With an empty id, task
                // stays null.
                DownloadTask task = null;
                if(!TextUtils.isEmpty(item.getId())) {
                    task = (DownloadTask) FileDownloadList.getImpl().get(Integer.parseInt(item.getId()));
                }
                // With an existing task, its listener is replaced so progress goes to this row's
                // current views rather than a row that has been recycled. Otherwise
                // DownloadUtil.createWatchingTask is given the item and the same views.
                if (task != null) {
                    task.setListener(DownloadUtil.getWatchingListener(progressBar, tvSize, tvPercentage, tvSpeed, btnComplete));
                } else {
                    DownloadUtil.createWatchingTask(getContext(), item, progressBar, tvSize, tvPercentage, tvSpeed, btnComplete);
                }

                // The status is checked when the button is tapped, not when it is bound. This lets
                // repeated taps toggle between "1" and "0" on the same row without a rebind.
                pauseButton.setOnClickListener(v -> {
                    if("-1".equals(item.getStatus()) || "0".equals(item.getStatus())){
                        holder.getView(R.id.divide).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_percentage).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_speed).setVisibility(View.VISIBLE);
                        // Resume path for "-1" or "0": shows the progress texts, hands the item to
                        // createWatchingTask and marks it "1" with the pause icon.
                        DownloadUtil.createWatchingTask(getContext(), item, progressBar, tvSize, tvPercentage, tvSpeed, btnComplete);
                        item.setStatus("1");
                        pauseButton.setImageResource(R.drawable.cstudy_download_pause);
                    } else if("1".equals(item.getStatus())) {
                        holder.getView(R.id.divide).setVisibility(View.GONE);
                        holder.getView(R.id.tv_percentage).setVisibility(View.GONE);
                        holder.getView(R.id.tv_speed).setVisibility(View.GONE);
                        // Pause path: pauses the registered task if one exists for the id, then
                        // marks the item "0" and shows the start icon and the paused label.
                        if(!StringUtils.isEmpty(item.getId())) {
                            DownloadTask pausetask = (DownloadTask) FileDownloadList.getImpl().get(Integer.parseInt(item.getId()));
                            if (pausetask != null) {
                                pausetask.pause();
                            }
                        }
                        item.setStatus("0");
                        pauseButton.setImageResource(R.drawable.cstudy_download_start);
                        holder.setText(R.id.tv_size, "已暂停");
                    }
                });


            } else {
                // 已暂停或下载失败

                holder.getView(R.id.divide).setVisibility(View.GONE);
                // Paused or failed rows hide the percentage and speed and always show the start
                // icon.
                holder.getView(R.id.tv_percentage).setVisibility(View.GONE);
                holder.getView(R.id.tv_speed).setVisibility(View.GONE);
                final ImageButton pauseButton = holder.getView(R.id.pausebutton);
                pauseButton.setImageResource(R.drawable.cstudy_download_start);
                // Only a paused ("0") item keeps the progress bar visible, filled from its stored
                // current/total.
                if("0".equals(item.getStatus())) {
                    holder.getView(R.id.ll_progress).setVisibility(View.VISIBLE);
                    final ProgressBar progressBar = holder.findView(R.id.progressbar);
                    final TextView tvSize = holder.findView(R.id.tv_size);
                    final TextView tvPercentage = holder.findView(R.id.tv_percentage);
                    final TextView tvSpeed = holder.findView(R.id.tv_speed);
                    if(!TextUtils.isEmpty(item.getCurrent()) && !TextUtils.isEmpty(item.getTotal())) {
                        DownloadUtil.updateProgressBar(progressBar, tvSize, tvPercentage, tvSpeed,
                                Integer.parseInt(item.getCurrent()),
                                Integer.parseInt(item.getTotal()), "0B/S");
                    }
                    pauseButton.setImageResource(R.drawable.cstudy_download_start);
                }
                // Status "0" is labelled paused. Any other status reaching this branch, such as
                // "-1", is labelled failed.
                holder.setText(R.id.tv_size, "0".equals(item.getStatus())?"已暂停":"下载失败");
                // Same toggle as the downloading branch. Here the progress views are looked up
                // when tapped, because this branch did not fetch them for failed rows.
                pauseButton.setOnClickListener(v -> {
                    if("-1".equals(item.getStatus()) || "0".equals(item.getStatus())){
                        holder.getView(R.id.divide).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_percentage).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_speed).setVisibility(View.VISIBLE);
                        final ProgressBar progressBar = holder.findView(R.id.progressbar);
                        final TextView tvSize = holder.findView(R.id.tv_size);
                        final TextView tvPercentage = holder.findView(R.id.tv_percentage);
                        final TextView tvSpeed = holder.findView(R.id.tv_speed);
                        DownloadUtil.createWatchingTask(getContext(), item, progressBar, tvSize, tvPercentage, tvSpeed, btnComplete);
                        item.setStatus("1");
                        pauseButton.setImageResource(R.drawable.cstudy_download_pause);
                    } else if("1".equals(item.getStatus())) {
                        holder.getView(R.id.divide).setVisibility(View.GONE);
                        holder.getView(R.id.tv_percentage).setVisibility(View.GONE);
                        holder.getView(R.id.tv_speed).setVisibility(View.GONE);
                        if(!StringUtils.isEmpty(item.getId())) {
                            DownloadTask pausetask = (DownloadTask) FileDownloadList.getImpl().get(Integer.parseInt(item.getId()));
                            if (pausetask != null) {
                                pausetask.pause();
                            }
                        }
                        item.setStatus("0");
                        pauseButton.setImageResource(R.drawable.cstudy_download_start);
                        holder.setText(R.id.tv_size, "已暂停");
                    }
                });
            }
        }
    }

}
