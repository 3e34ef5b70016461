package com.ef.tbs;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.PathUtils;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * Shows a document with Tencent's file reader (TbsReaderView). show() asks the listener for the
 * file; the listener answers with displayFile(), which opens the file when the reader supports
 * its extension and calls onNotSupportFileType() otherwise.
 */
public class SuperFileView2 extends FrameLayout implements TbsReaderView.ReaderCallback {

    private static final String TAG = "SuperFileView2";

    private TbsReaderView mTbsReaderView;
    private OnGetFilePathListener mOnGetFilePathListener;

    public SuperFileView2(Context context) {
        this(context, null);
    }

    public SuperFileView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        mOnGetFilePathListener = listener;
    }

    /** Starts a preview: the listener gets this view and calls displayFile with the file. */
    public void show() {
        if (mOnGetFilePathListener != null) {
            mOnGetFilePathListener.onGetFilePath(this);
        }
    }

    public void displayFile(File file) {
        if (file == null || !file.exists()) {
            Log.e(TAG, "文件不存在: " + file);
            return;
        }
        String ext = FileUtils.getFileExtension(file);
        if (mTbsReaderView == null) {
            mTbsReaderView = new TbsReaderView(getContext(), this);
            addView(mTbsReaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mTbsReaderView.preOpen(ext.toLowerCase(), false)) {
            Bundle bundle = new Bundle();
            bundle.putString(TbsReaderView.KEY_FILE_PATH, file.getAbsolutePath());
            bundle.putString(TbsReaderView.KEY_TEMP_PATH, PathUtils.getInternalAppCachePath());
            mTbsReaderView.openFile(bundle);
        } else if (mOnGetFilePathListener != null) {
            mOnGetFilePathListener.onNotSupportFileType();
        }
    }

    /** Closes the reader; called when the screen showing it goes away. */
    public void onStopDisplay() {
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView2 superFileView2);

        void onNotSupportFileType();
    }
}
