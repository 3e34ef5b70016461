/*
 * Shows a vertical list of either file attachments or images passed in the launching Intent, and
 * opens the entry the user taps. initDataAndEvent wires the title bar, then initIntent reads the
 * "isAffix" flag and the serialized "mediaList", and initData uses that flag to pick the title and
 * backing list, bind one AffixAdapter to the RecyclerView and handle row taps. A tap on a picture
 * URL opens the image preview with that single URL. Any other file opens the file-view activity
 * with a URL that carries a fullfilename parameter. The adapter's convert picks each row's name
 * and icon from the item type and the name's extension.
 */
package com.jaltatec.taskcomps.mvvm.ui.affixlist;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.activity.CommImagePreviewActivity;
import com.ef.base.mvvm.BaseMvvmActivity;
import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.imageloader.GlideImageLoader;
import com.ef.utils.ResStringUtil;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.activity.KKfileViewActivity;
import com.jaltatec.taskcomps.databinding.TaskActivityBillAffixListBinding;
import com.jaltatec.taskcomps.mvvm.bean.AffixDataBean;
import com.jaltatec.taskcomps.mvvm.bean.ImageDataBean;
import com.jaltatec.taskcomps.utils.TaskDownloadUtils;
import com.jaltatec.taskcomps.utils.TaskImageAffixUtils;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BillAffixListActivity extends BaseMvvmActivity<BaseViewModel, TaskActivityBillAffixListBinding> {
    /**
     * Set once from the "isAffix" extra; it decides which of the two lists below backs the
     * adapter, which title is shown and which click branch runs.
     */
    private boolean isAffix;
    /**
     * Used only when isAffix is true; initData replaces a null value with an empty list, so later
     * code works on a non-null list.
     */
    private List<AffixDataBean.AffixListItemBean> affixListBeanList;
    /**
     * Used only when isAffix is false, under the same null rule as the attachment list.
     */
    private List<ImageDataBean.ImageListItemBean> imageListBeansList;
    /**
     * Raw type, built in initData with the item type of whichever list is in use.
     */
    private AffixAdapter adapter;

    private TaskDownloadUtils.DownloadCallback downloadCallback;
    private TaskDownloadUtils taskDownloadUtils;

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.task_activity_bill_affix_list;
    }

    @Override
    protected Class<BaseViewModel> onBindViewModel() {
        return BaseViewModel.class;
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels downloads on the helper created in initData when the activity is destroyed.
        taskDownloadUtils.cancelDownLoad();
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();

        // The back arrow in the title bar simply closes this screen.
        mBinding.commonTitleBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // initIntent must run first, because initData branches on isAffix and on the list that
        // initIntent fills.
        initIntent();
        initData();
    }

    /**
     * Reads the flag and the list from the "mediaList" extra with an unchecked cast; if anything
     * throws, the stack trace is printed and the list stays null, which initData turns into an
     * empty list.
     */
    private void initIntent() {
        try {
            Intent intent = getIntent();
            isAffix = intent.getBooleanExtra("isAffix", false);
            if (isAffix) {
                affixListBeanList = (List<AffixDataBean.AffixListItemBean>) intent.getSerializableExtra("mediaList");
            } else {
                imageListBeansList = (List<ImageDataBean.ImageListItemBean>) intent.getSerializableExtra("mediaList");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the download helper, sets the title and the adapter from the chosen list, and
     * attaches the adapter to a vertical LinearLayoutManager before registering the click handler.
     * Click positions index the same list the adapter holds, so they line up with the rows.
     */
    private void initData() {
        taskDownloadUtils = new TaskDownloadUtils(BillAffixListActivity.this, TAG);
        if (isAffix) {
            mBinding.commonTitleBar.setCenterTextViewText(ResStringUtil.getString(R.string.task_bill_affix));
            if (affixListBeanList == null) {
                affixListBeanList = new ArrayList<AffixDataBean.AffixListItemBean>();
            }
            adapter = new AffixAdapter<AffixDataBean.AffixListItemBean>(affixListBeanList);
        } else {

            mBinding.commonTitleBar.setCenterTextViewText(ResStringUtil.getString(R.string.task_bill_image));
            if (imageListBeansList == null) {
                imageListBeansList = new ArrayList<ImageDataBean.ImageListItemBean>();
            }
            adapter = new AffixAdapter<ImageDataBean.ImageListItemBean>(imageListBeansList);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBinding.rvAffix.setLayoutManager(manager);
        mBinding.rvAffix.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        downloadCallback = new TaskDownloadUtils.DownloadCallback() {
            @Override
            public void downloadSuccess(String filePath) {
                String sar = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length());
                TaskDownloadUtils.openFile(BillAffixListActivity.this, filePath);

            }

            @Override
            public void downloadOnProgress() {
            }

            @Override
            public void downloadFiled() {
                dismissLoading();
                ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_download_failed));
            }
        };

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only R.id.ll_item is registered as a child click view in AffixAdapter, so this
                // check is what selects the row tap.
                if (view.getId() == R.id.ll_item) {
                    if (isAffix) {
                        // A null attachment URL stops here with a toast, before isPicture or the
                        // contains call below receive it.
                        if (affixListBeanList.get(position).getDownloadUrl() == null) {
                            ToastUtils.showShort("附件url为空！");
                            return;
                        }
                        if (TaskDownloadUtils.isPicture(affixListBeanList.get(position).getDownloadUrl())) {
                            //图片
                            List<String> images = new ArrayList<>();
                            images.add(affixListBeanList.get(position).getDownloadUrl());
                            Intent intent = new Intent(BillAffixListActivity.this, CommImagePreviewActivity.class);
                            String[] sts = new String[images.size()];
                            images.toArray(sts);
                            intent.putExtra("urls", sts);
                            intent.putExtra("position", 0);
                            startActivity(intent);
                        } else {
                            //不是图片
                            final Intent intent = new Intent(BillAffixListActivity.this, KKfileViewActivity.class);
                            intent.putExtra("title", affixListBeanList.get(position).getF_NAME());
                            String downloadUrl = affixListBeanList.get(position).getDownloadUrl();
                            // The fullfilename parameter is appended only if it is absent, with a
                            // random UUID joined directly to the name. For example, a URL ending
                            // "?id=7" with the name "report.pdf" becomes
                            // "?id=7&fullfilename=<uuid>report.pdf", so the name's extension stays
                            // at the end.
                            String url = downloadUrl.contains("fullfilename") ? downloadUrl : downloadUrl + "&fullfilename=" + UUID.randomUUID().toString() + affixListBeanList.get(position).getF_NAME();
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                    } else {
                        // Image items branch on the URL first; the object ID is checked only when
                        // the URL is not a picture.
                        if (TaskDownloadUtils.isPicture(imageListBeansList.get(position).getDownloadUrl())) {
                            //图片
                            List<String> images = new ArrayList<>();
                            images.add(imageListBeansList.get(position).getDownloadUrl());
                            Intent intent = new Intent(BillAffixListActivity.this, CommImagePreviewActivity.class);
                            String[] sts = new String[images.size()];
                            images.toArray(sts);
                            intent.putExtra("urls", sts);
                            intent.putExtra("position", 0);
                            startActivity(intent);
                        } else {
                            //不是图片
                            String name_temp = imageListBeansList.get(position).getF_OBJECTID();
                            // A null object ID ends here with a toast, and no activity is started.
                            if(name_temp == null){
                                ToastUtils.showShort("未找到该文件");
                                return;
                            }
                            String fileName =  name_temp.replace("/", "")
                                    .replace(".","");
                            final Intent intent = new Intent(BillAffixListActivity.this, KKfileViewActivity.class);
                            intent.putExtra("title", imageListBeansList.get(position).getF_MC());
                            String downloadUrl = imageListBeansList.get(position).getDownloadUrl();
                            // Follows the same fullfilename rule as the attachment branch, using
                            // F_MC as the file name.
                            String url = downloadUrl.contains("fullfilename") ? downloadUrl : downloadUrl + "&fullfilename=" + UUID.randomUUID().toString() + imageListBeansList.get(position).getF_MC();
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                    }

                }
            }
        });
    }

    /**
     * Row adapter shared by both list types. Each row inflates task_item_affix, and only the
     * ll_item child reports clicks, to the listener set in initData.
     */
    public class AffixAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
        public AffixAdapter(@Nullable List<T> data) {
            super(R.layout.task_item_affix, data);
            addChildClickViewIds(R.id.ll_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            // Both values stay empty for item types other than the two handled below; attachment
            // items also keep imageUrl empty, because only image items compute one.
            String name = "";
            String imageUrl = "";
            if (item instanceof ImageDataBean.ImageListItemBean) {
                ImageDataBean.ImageListItemBean imagebean = (ImageDataBean.ImageListItemBean) item;
                name = imagebean.getF_MC();
                String objstr = imagebean.getF_OBJECTID();
                imageUrl = TaskImageAffixUtils.getImageUrl(imagebean, true);
            }
            if (item instanceof AffixDataBean.AffixListItemBean) {
                AffixDataBean.AffixListItemBean affixBean = (AffixDataBean.AffixListItemBean) item;
                name = affixBean.getF_NAME();
                String f_obj = affixBean.getF_GUID();
            }
            // The name is set before the extension check, so it is shown even when the early
            // return below leaves the icon unset.
            helper.setText(R.id.tv_name, name);
            // The icon follows the display name's extension, not the download URL, so it can
            // differ from the isPicture decision made on click.
            String suffix = FileUtils.getFileExtension(name);
            if (suffix == null) {
                return;
            }
            // 按文件扩展名选择图标，图片类型直接加载缩略图
            switch (suffix) {
                // String matching is case-sensitive: "photo.png" loads a thumbnail, while
                // "PHOTO.PNG" falls through to the default icon.
                case "bmp":
                case "jpg":
                case "jpeg":
                case "png": {
                    // Loads a rounded thumbnail from imageUrl, passing the image-type drawable for
                    // both drawable arguments; for attachment items imageUrl is the empty string.
                    GlideImageLoader.getInstance().displayRoundCornerImage(
                            getContext(),
                            (ImageView) helper.getView(R.id.iv_yx),
                            imageUrl.toString(),
                            R.drawable.filetype_imgaes, R.drawable.filetype_imgaes,4);
                    break;
                }
                // "wav" shares the video icon, while "mp3" below gets filetype_vudio.
                case "mp4":
                case "wav":
                    helper.setImageResource(R.id.iv_yx, R.drawable.filetype_video);
                    break;
                case "pdf":
                    helper.setImageResource(R.id.iv_yx, R.drawable.filetype_pdf);
                    break;
                case "txt":
                    helper.setImageResource(R.id.iv_yx, R.drawable.filetype_txt);
                    break;
                case "doc":
                case "docx":
                    helper.setImageResource(R.id.iv_yx, R.drawable.filetype_word);
                    break;
                case "ppt":
                case "pptx":
                    helper.setImageResource(R.id.iv_yx, R.drawable.filetype_ppt);
                    break;
                case "xls":
                case "xlt":
                case "xlsm":
                case "xlsx":
                    helper.setImageResource(R.id.iv_yx, R.drawable.filetype_excel);
                    break;
                case "mp3":
                    helper.setImageResource(R.id.iv_yx, R.drawable.filetype_vudio);
                    break;
                // Any extension not listed above, including upper-case forms of listed ones, gets
                // filetyle_none.
                default:
                    helper.setImageResource(R.id.iv_yx, R.drawable.filetyle_none);
            }
        }


    }
}
