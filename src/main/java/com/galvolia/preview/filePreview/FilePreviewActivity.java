/*
 * Previews one file described by a FilePreviewBean, downloading it first when its path starts with
 * "http". start passes the bean in the intent, and onCreate reads it, binds the views and calls
 * downloadFile. After a remote file is fetched with progress shown, the bean's fileUrl becomes the
 * local absolute path. openFile then places either PdfPreviewFragment or FileDisplayFragment into
 * fragment_container. The menu, the retry button and the open-in-other-app button all read fileUrl
 * from the same bean, so they act on whatever path the last download or openFile left there.
 */
package com.galvolia.preview.filePreview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.ef.base.PmBaseActivity;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.common.component.share.SystemShareHelper;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.utils.FileUtils;
import com.ef.view.CircleProgressView;
import com.ef.view.CommonTitleBar;
import com.galvolia.preview.DocsPreviewUtils;
import com.galvolia.preview.R;
import com.galvolia.preview.pdf.PdfConstants;
import com.galvolia.preview.pdf.PdfPreviewFragment;
import com.galvolia.preview.tbs.FileDisplayFragment;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.PathUtils;
import com.utilcode.util.FileIntentUtils;

import java.io.File;
import java.lang.reflect.Field;

public class FilePreviewActivity extends PmBaseActivity {
    private CommonTitleBar commonTitleBar;
    private LinearLayout defaultContainer;
    private ImageView ivFileIcon;
    private TextView tvFileName;
    private TextView tvAction;
    private TextView tvThreeApp;
    private CircleProgressView fileProgress;

    private FrameLayout fragmentContainer;

    /**
     * Shared by every handler; its fileUrl changes from a remote URL to a local path during
     * downloadFile and openFile.
     */
    private FilePreviewBean filePreviewBean;

    public static void start(Context context, FilePreviewBean bean){
        Intent intent = new Intent(context, FilePreviewActivity.class);
        // The extra key must match the one read in onCreate, and the bean must be Serializable.
        intent.putExtra("filePreviewBean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);
        setContentView(R.layout.docs_activity_file_preview);
        filePreviewBean = (FilePreviewBean) getIntent().getSerializableExtra("filePreviewBean");
        // Views are bound before downloadFile because it updates the progress and button views at
        // once.
        initView();
        downloadFile();
    }

    protected void initView() {

        commonTitleBar = findViewById(R.id.common_title_bar);
        defaultContainer = findViewById(R.id.default_container);
        ivFileIcon = findViewById(R.id.iv_file_icon);
        tvFileName = findViewById(R.id.tv_file_name);
        tvAction = findViewById(R.id.tv_action);
        tvThreeApp = findViewById(R.id.tv_three_app);
        fileProgress = findViewById(R.id.pb_file_progress);
        fragmentContainer = findViewById(R.id.fragment_container);

        commonTitleBar.setCenterTextViewText(filePreviewBean.getFileName());
        tvFileName.setText(filePreviewBean.getFileName());

        commonTitleBar.setRightImageResource(com.ef.mobilemanager.R.drawable.ef_right_menu);
        commonTitleBar.getRightImageView().setOnClickListener(this::showPopMenu);
        // Only onReqSuccess makes the menu icon visible, so the icon stays hidden for a path that
        // needs no download.
        commonTitleBar.getRightImageView().setVisibility(View.GONE);

        tvAction.setVisibility(View.VISIBLE);
        tvThreeApp.setVisibility(View.GONE);
        tvAction.setOnClickListener(v -> {
            downloadFile();
        });

        ivFileIcon.setImageResource(FileUtils.getFileIcon(filePreviewBean.getFileName()));

        tvThreeApp.setOnClickListener(v->{
            // Uses fileUrl at click time, which after a successful download is the local file.
            FileIntentUtils.openFileByPath(this,filePreviewBean.getFileUrl());
        });
    }

    public void showPopMenu(View v) {
        PopupMenu menu = new PopupMenu(this, v);

        MenuInflater inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.file_preview_menu_file, menu.getMenu());

        menu.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.three_app) {
                FileIntentUtils.openFileByPath(this,filePreviewBean.getFileUrl());
            }else  if (menuItem.getItemId() == R.id.three_share) {// 分享
                SystemShareHelper.shareOneFile(this,filePreviewBean.getFileUrl());
            }
            else  if (menuItem.getItemId() == R.id.see_detail) {// 查看详情
                new BottomDialogFileDetailFragment.Builder()
                        .setData(filePreviewBean.getExtraData())
                        .builder()
                        .show(getSupportFragmentManager(), "BottomDialogFileDetailFragment");
            }
            return true;
        });


        // PopupMenu keeps its popup helper in a private field "mPopup"; calling
        // setForceShowIcon(true) on it by reflection makes the menu draw item icons. Any failure
        // is caught, and the menu still shows without icons.
        try {
            Field field = Class.forName(menu.getClass().getName()).getDeclaredField("mPopup");
            field.setAccessible(true);
            Object popup = field.get(menu);
            Class.forName(popup.getClass().getName())
                    .getMethod("setForceShowIcon", new Class[]{boolean.class})
                    .invoke(popup, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        menu.show();

        // The details item is hidden when there is no extra data, so the bottom sheet never opens
        // with an empty list.
        if(filePreviewBean.getExtraData() ==null || filePreviewBean.getExtraData().size()==0){
            menu.getMenu().findItem(R.id.see_detail).setVisible(false);
        }
    }

    protected void downloadFile(){
        // Matches both http and https URLs; anything else is treated as a local or cache-relative
        // path.
        if(filePreviewBean.getFileUrl().startsWith("http")){//网络文件
            fileProgress.setVisibility(View.VISIBLE);
            tvAction.setText("下载中...");
            // Disabled while downloading so a second tap cannot start another request.
            tvAction.setEnabled(false);
            TCommonRequestManager
                    .getInstance()
                    .downLoadFileNew( "previewDownLoad",
                            filePreviewBean.getFileUrl(),
                            filePreviewBean.getFileName(),
                            PathUtils.getExternalAppDownloadPath(),
                            new BaseRequestManager.ReqProgressCallBack<File>() {
                                @Override
                                public void onProgress(long total, long current) {
                                    // Turns the byte counts into a rounded-up percentage: current
                                    // 1 of total 3 gives 33.3, which becomes 34, and 512 of 2048
                                    // gives 25.
                                    fileProgress.setProgress((int) Math.ceil(current  * 1.0F/ total * 100));
                                }

                                @Override
                                public void onReqSuccess(File result) {
                                    // Callbacks may arrive after the activity is finishing or
                                    // destroyed; returning early keeps them from touching its
                                    // views.
                                    if (!ActivityUtils.isActivityAlive(FilePreviewActivity.this)) {
                                        return;
                                    }
                                    //下载成功
                                    fileProgress.setVisibility(View.GONE);
                                    tvAction.setText("下载");
                                    tvAction.setEnabled(true);


                                    commonTitleBar.getRightImageView().setVisibility(View.VISIBLE);

                                    // Replaces the URL with the downloaded file's path, so
                                    // openFile, sharing and opening in another app use the local
                                    // copy.
                                    filePreviewBean.setFileUrl(result.getAbsolutePath());

                                    openFile();

                                    tvAction.setVisibility(View.GONE);
                                    tvThreeApp.setVisibility(View.VISIBLE);

                                }

                                @Override
                                public void onReqFailed(String errorMsg) {
                                    if (!ActivityUtils.isActivityAlive(FilePreviewActivity.this)) {
                                        return;
                                    }
                                    //下载失败
                                    tvAction.setText("下载");
                                    tvAction.setEnabled(true);
                                    fileProgress.setVisibility(View.GONE);

                                    tvThreeApp.setVisibility(View.GONE);
                                }
                            });

        }else {

            // A local path is opened directly with no download, so the progress view and the
            // download button are hidden.
            openFile();
            fileProgress.setVisibility(View.GONE);
            tvAction.setVisibility(View.GONE);
            tvThreeApp.setVisibility(View.VISIBLE);
        }



    }

    private void openFile() {
        // A path that does not exist as given is treated as relative to the app's web cache:
        // "a.pdf" becomes EXTERNAL_ROOT + "/cache/web/a.pdf". The rewritten path stays in the
        // bean.
        if (!com.pf.utilcode.util.FileUtils.isFileExists(filePreviewBean.getFileUrl())){
            filePreviewBean.setFileUrl(GlobalAppPathManager.EXTERNAL_ROOT+"/cache/web/"+filePreviewBean.getFileUrl());
        }

        try {
            // A PDF goes to PdfPreviewFragment only when the PDF viewer component is present. A
            // non-PDF file, or an exception from either check, falls through to
            // FileDisplayFragment.
            if (DocsPreviewUtils.isPdf(filePreviewBean.getFileUrl()) && DocsPreviewUtils.pdfViewComponentExist()) {
                showPdfFragment(filePreviewBean.getFileUrl());
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        showTbsFragment();
    }

    /**
     * Swaps the placeholder layout for the fragment container and shows the PDF from its local
     * path, starting at page 0.
     */
    protected void showPdfFragment(String filePath) {
        defaultContainer.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);

        PdfPreviewFragment fragment = PdfPreviewFragment.newInstance(PdfConstants.SOURCE_TYPE_FILE, filePath, 0);

        // commitAllowingStateLoss lets this run from a download callback that arrives after the
        // state was saved, though the replacement can then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    protected void showTbsFragment(){
        defaultContainer.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);

        FileDisplayFragment fragment = FileDisplayFragment.newInstance(filePreviewBean);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }
}
