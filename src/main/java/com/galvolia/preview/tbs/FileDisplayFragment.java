/*
 * Previews a local file inside a fragment through a SuperFileView2 view. newInstance stores a
 * FilePreviewBean in the argument bundle, and onCreateView reads it back before init wires a
 * listener and asks the view to show. On a path callback, the bean's URL becomes a File passed to
 * displayFile; on an unsupported type, a dialog offers another app. onDestroy stops the display.
 */
package com.galvolia.preview.tbs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvolia.preview.R;
import com.ef.tbs.SuperFileView2;
import com.galvolia.preview.filePreview.FilePreviewBean;
import com.pf.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.utilcode.util.FileIntentUtils;

import java.io.File;

public class FileDisplayFragment extends Fragment {

    private View view;

    private SuperFileView2 mSuperFileView;

    private QMUILoadingView efLoadingView;

    private FilePreviewBean filePreviewBean;

    /**
     * 实例化
     */
    public static FileDisplayFragment newInstance(FilePreviewBean filePreviewBean) {
        Bundle bundle = new Bundle();
        // The key must match the one read in onCreateView, and the bean must be Serializable to
        // travel in the Bundle.
        bundle.putSerializable("filePreviewBean", filePreviewBean);
        FileDisplayFragment fileDisplayFragment = new FileDisplayFragment();
        fileDisplayFragment.setArguments(bundle);

        return fileDisplayFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.docs_fragment_file_display, container, false);

        // getArguments() is non-null only when the fragment was created through newInstance; the
        // bean must be read before init, which uses it.
        filePreviewBean = (FilePreviewBean) getArguments().getSerializable("filePreviewBean");

        init();
        return view;
    }

    public void init() {

        mSuperFileView = view.findViewById(R.id.mSuperFileView);
        efLoadingView = view.findViewById(R.id.loadingview);

        // The loading view is hidden at once, and nothing here shows it again.
        efLoadingView.setVisibility(View.GONE);

        // The listener is registered before show() is called below.
        mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView2 mSuperFileView2) {
                getFilePathAndShowFile(mSuperFileView2);
            }

            @Override
            public void onNotSupportFileType() {
                //提示不支持的文件类型
                new AlertDialog.Builder(getContext())
                        .setTitle(com.ef.thirdpartycomps.R.string.common_text_hint)
                        .setMessage("不支持的文件格式")
                        .setNegativeButton(com.ef.thirdpartycomps.R.string.common_text_cancel, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("其他应用打开", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //打开其他应用
                                FileIntentUtils.openFileByPath(getContext(), filePreviewBean.getFileUrl());
                            }
                        })
                        .show();
            }
        });


        // A null or empty URL never reaches show(); the user only gets a long toast.
        if (!TextUtils.isEmpty(filePreviewBean.getFileUrl())) {
            mSuperFileView.show();
        } else {
            ToastUtils.showLong("预览失败，文件不存在");
        }

    }

    private void getFilePathAndShowFile(SuperFileView2 mSuperFileView2) {
        try {
            // The URL is used as a local file system path; any exception while building or
            // displaying the file is printed and swallowed, so the user sees no message.
            File file = new File(filePreviewBean.getFileUrl());

            mSuperFileView2.displayFile(file);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is still null if onCreateView never ran.
        if (mSuperFileView != null) {
            mSuperFileView.onStopDisplay();
        }
    }


}
