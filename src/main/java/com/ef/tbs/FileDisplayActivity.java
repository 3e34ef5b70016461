/*
 * Shows a file preview screen. A file may be local or remote, and remote files are downloaded into
 * a cache folder first. show() creates the cache folder and starts the activity with extras
 * "path", "showTitle" and an optional "fileName". onCreate builds the title bar, then wires the
 * SuperFileView2 listener and asks the view to show. When the view asks for the path, paths
 * starting with "http" are downloaded and displayed; others are displayed straight from disk. The
 * filePath field is shared: the intent sets it, a download replaces it, and both "open in another
 * app" actions read it. The download request is tagged with TAG and cancelled in onDestroy.
 */
package com.ef.tbs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.frame.baseui.EFActivity;
import com.ef.mobilemanager.R;
import com.ef.view.CommonTitleBar;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.PathUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.utilcode.util.FileIntentUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 文件预览界面
 *
 */
public class FileDisplayActivity extends EFActivity {

    /**
     * Also serves as the request tag, so onDestroy can cancel this screen's download.
     */
    private String  TAG = "FileDisplayActivity";
    private SuperFileView2 mSuperFileView;
    // 当前预览的文件路径
    private String filePath;
    /**
     * Stays null when no file name was passed, or when the title bar is hidden, because initTitle
     * returns before reading it.
     */
    private String mFileName;
    private QMUILoadingView qmuiLoadingview;
    private ImageView mRightImageView;
    private TextView mTitleBarText;

    /**
     * 文件预览方法，使用腾讯浏览服务解析文件
     */
    public static void show(Context context, String filePath) {
        // With no fileName, the title shows the default text and the download gets no name from
        // the extra.
        show(context,filePath,null);
    }

    public static void show(Context context,String filePath,String fileName) {
        show(context,filePath,fileName,true);
    }

    /**
     * The cache folder is created before launch so a later download has a target directory. An
     * empty fileName is left out of the extras entirely.
     */
    public static void show(Context context,String filePath,String fileName,boolean showTitle) {
        // 创建缓存目录
        FileUtils.createOrExistsDir(getCacheDirString());
        Intent intent = new Intent(context, FileDisplayActivity.class);
        Bundle bundle = new Bundle();
        // Stored as Serializable. init reads it back with getSerializableExtra and a String cast.
        bundle.putSerializable("path",filePath);
        bundle.putBoolean("showTitle",showTitle);
        if(!TextUtils.isEmpty(fileName)){
            bundle.putSerializable("fileName",fileName);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_display);
        // Must come before init. The callbacks wired in init read mRightImageView and
        // mTitleBarText, which are assigned here.
        initTitle();
        init();
    }

    private void initTitle() {
        CommonTitleBar commonTitleBar = findViewById(R.id.titleBar);
        boolean showTitle = getIntent().getBooleanExtra("showTitle", true);
        // Returning early leaves mRightImageView, mTitleBarText and mFileName null. That is why
        // later code checks them for null.
        if(!showTitle){
            commonTitleBar.setVisibility(View.GONE);
            return;
        }
        commonTitleBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        commonTitleBar.setRightImageResource(R.drawable.ef_right_menu);
        commonTitleBar.getRightImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopMenu(view);
            }
        });
        mRightImageView = commonTitleBar.getRightImageView();
        // Hidden until a file is actually shown, either from a local path or after a download
        // finishes.
        mRightImageView.setVisibility(View.GONE);
        try {
            // Layout params can be null before the view is attached. The resulting exception is
            // only logged, and the icon keeps its original height.
            ViewGroup.LayoutParams layoutParams = mRightImageView.getLayoutParams();
            layoutParams.height=ViewGroup.LayoutParams.MATCH_PARENT;
            mRightImageView.setLayoutParams(layoutParams);
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }
        mTitleBarText = commonTitleBar.getCenterTextView();
        mTitleBarText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        mFileName = (String) getIntent().getSerializableExtra("fileName");
        if (!TextUtils.isEmpty(mFileName)) {
            mTitleBarText.setText(mFileName);
            commonTitleBar.getCenterTextView().setEllipsize(TextUtils.TruncateAt.MIDDLE);
        } else {
            mTitleBarText.setText("文件预览");
        }
    }

    /**
     * 显示popMenu
     * @param view
     */
    public void showPopMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.tbs_menu_file, popupMenu.getMenu());

        //设置item的点击事件

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the three_app item acts. It opens the current filePath, which is the
                // downloaded copy once a download has finished. Returning true consumes every
                // click.
                if (item.getItemId() == R.id.three_app) {
                    FileIntentUtils.openFileByPath(FileDisplayActivity.this,filePath);
                }
                return true;
            }
        });

        //设置dismiss监听
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {

            }
        });

        //设置是否显示图标(要不然menu中定义的icon不显示)
        try {
            // PopupMenu hides item icons by default. Reflection on its private "mPopup" field
            // turns on setForceShowIcon. If the field or method is missing, the exception is
            // printed and the menu shows without icons.
            Field field = Class.forName(popupMenu.getClass().getName()).getDeclaredField("mPopup");
            field.setAccessible(true);
            Object mHelper = field.get(popupMenu);
            Class<?> mHelperClass = Class.forName(mHelper.getClass().getName());
            Method setForceIconMethod = mHelperClass.getMethod("setForceShowIcon", boolean.class);
            setForceIconMethod.invoke(mHelper, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        popupMenu.show();
    }

    public  void init() {
        mSuperFileView = findViewById(R.id.mSuperFileView);

        //initialize the loading view;
        qmuiLoadingview = findViewById(R.id.qmui_loadingview);
        qmuiLoadingview.setVisibility(View.GONE);

        mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView2 superFileView) {
                getFilePathAndShowFile(superFileView);
            }

            @Override
            public void onNotSupportFileType() {
                // Lets the user either dismiss the dialog or hand the same filePath to another
                // app.
                new QMUIDialog.MessageDialogBuilder(FileDisplayActivity.this)
                        .setTitle(com.ef.thirdpartycomps.R.string.common_text_hint)
                        .setMessage("不支持的文件格式")
                        .addAction(com.ef.thirdpartycomps.R.string.common_text_cancel, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("其它应用打开", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                FileIntentUtils.openFileByPath(FileDisplayActivity.this,filePath);
                            }
                        })
                        .show();
            }
        });
        //开始解析文件
        String receivePath = (String) getIntent().getSerializableExtra("path");
        // A missing or empty path shows a toast and leaves filePath null. In that case the view is
        // never asked to show.
        if (!TextUtils.isEmpty(receivePath)) {
            Log.i(TAG, "要打开的文件路径为:" + receivePath);
            this.filePath = receivePath;
            mSuperFileView.show();
        } else {
            ToastUtils.showLong("预览失败，文件不存在");
        }
    }

    /**
     * Relies on init having set filePath. A null path here would throw on startsWith.
     */
    private void getFilePathAndShowFile(SuperFileView2 superFileView) {

        // 获取文件的路径
        if (filePath.startsWith("http")) {
            //网络文件  先下载到本地
            downLoadFromNet(filePath, superFileView);
        } else {
            //本地文件显示
            if (mRightImageView != null) {
                mRightImageView.setVisibility(View.VISIBLE);
            }
            try {
                // A failure here is only printed. Unlike the download path, the user sees no
                // toast.
                superFileView.displayFile(new File(filePath));
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "FileDisplayActivity-->onDestroy");
        if (mSuperFileView != null) {
            mSuperFileView.onStopDisplay();
        }

        // Cancels any download still running, so its callbacks do not touch this destroyed screen.
        TCommonRequestManager.cannelRequest(TAG);
    }


    /**
     * 从服务器下载文件
     *
     * @param url 文件下载地址
     */
    private void downLoadFromNet(final String url,final SuperFileView2 superFileView) {
        //1.网络下载、存储路径、
        qmuiLoadingview.setVisibility(View.VISIBLE);

        // Saves into getCacheDirString(), named by the "fileName" extra, which is null when none
        // was passed. The callbacks then update the views and the filePath field.
        TCommonRequestManager.getInstance().downLoadFileNew(TAG, url,getIntent().getStringExtra("fileName"),getCacheDirString(), new BaseRequestManager.ReqProgressCallBack<File>() {
            @Override
            public void onReqSuccess(File result) {
                if (mRightImageView != null) {
                    mRightImageView.setVisibility(View.VISIBLE);
                }
                // The downloaded file's name replaces the title only when the caller gave no
                // fileName.
                if (StringUtils.isEmpty(mFileName) && mTitleBarText != null) {
                    mTitleBarText.setText(result.getName());
                }
                // From this point, "open in another app" uses the local copy instead of the URL.
                filePath = result.getAbsolutePath();
                try {
                    superFileView.displayFile(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLong("预览失败");
                }
                // Hidden after the display attempt, whether it succeeded or failed.
                qmuiLoadingview.setVisibility(View.GONE);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                qmuiLoadingview.setVisibility(View.GONE);
                // The only action is cancel. There is no retry.
                QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(FileDisplayActivity.this)
                        .setMessage("文件下载失败");
                dialog.addAction(com.ef.thirdpartycomps.R.string.common_text_cancel, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

            // Progress is ignored, so only the indeterminate loading view shows during a download.
            @Override
            public void onProgress(long progress, long total) {

            }
        });

    }

    /**
     * 获取文件下载目录
     */
    public static String getCacheDirString() {
        // Both the downloads and show() use this path: the directory from
        // PathUtils.getCachePathExternalFirst() with "TbsReaderTemp" appended.
        return PathUtils.getCachePathExternalFirst() + File.separator + "TbsReaderTemp";
    }
}
