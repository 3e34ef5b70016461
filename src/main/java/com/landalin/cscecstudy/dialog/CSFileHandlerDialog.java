/*
 * Builds a bottom grid sheet with three actions for one local file: open, share, or open in
 * another app. "Open" chooses a viewer by file kind. Images go to an image pager, videos to a
 * player activity, and anything else to a document previewer. If the previewer reports failure,
 * the file is handed to the other-app route. The file and context are set once in the constructor,
 * and every action uses them.
 */
package com.landalin.cscecstudy.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ef.chat.activity.PlayerActivity;
import com.ef.chat.activity.ViewPagerActivity;
import com.ef.chat.utils.FileUtil;
import com.ef.tbs.DisplayFileWithTbsUtil;
import com.landalin.cscecstudy.utils.CStudyMediaFileUtils;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.ImageUtils;
import com.pf.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.utilcode.util.SystemShareUtils;

import java.io.File;

public class CSFileHandlerDialog extends QMUIBottomSheet.BottomGridSheetBuilder {


    /**
     * These values serve as the item tags passed to addItem, and the click handler reads them back
     * from the item view. They must stay final with constant initializers so they can be switch
     * case labels.
     */
    final int TAG_OPEN_FILE = 0;
    final int TAG_SHARE_FILE = 1;
    final int TAG_OTHER_OPEN_FILE = 2;
    private File file;
    private Context context;

    public CSFileHandlerDialog(Context context, File file) {
        super(context);
        this.file = file;
        this.context =context;
        init();
    }

    private void init() {

        this.addItem(R.drawable.cstudy_ic_open_file, "打开", TAG_OPEN_FILE, 0);
        this.addItem(R.drawable.cstudy_ic_share_file, "分享", TAG_SHARE_FILE, 0);
        this.addItem(R.drawable.cstudy_ic_other_open_file, "其他应用打开", TAG_OTHER_OPEN_FILE, 0);
        this.setAddCancelBtn(true);
        this.setOnSheetItemClickListener(new OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet builder, View itemView) {
                // The sheet is dismissed before the action runs, so it closes even when the action
                // fails or opens nothing.
                builder.dismiss();
                // The cast unboxes the view tag, which assumes the clicked item carries an Integer
                // tag, as the three items added above do.
                int tag = (int) itemView.getTag();
                switch (tag) {

                    case TAG_OPEN_FILE:
                        //检测图片
                        if(ImageUtils.isImage(file)){
                            //打开图片
                            ViewPagerActivity.showImageWall(context, new String[]{file.getAbsolutePath()},0,null);
                            return;
                        }
                        //检测视频
                        if(CStudyMediaFileUtils.isVideoFileType(file.getPath())) {
                            Intent intent = new Intent(context, PlayerActivity.class);
                            intent.putExtra("videoName", file.getName());
                            // getAbsoluteFile returns a File, so this extra is stored as a
                            // Serializable File object, not as a path String.
                            intent.putExtra("localFilePath", file.getAbsoluteFile());
                            context.startActivity(intent);
                            return;
                        }


                        //先使用内置或者x5打开文件
                        boolean flag = DisplayFileWithTbsUtil.previewFileByUrl(context,
                                file.getAbsolutePath(),
                                file.getName());

                        //检查到不支持的文件，直接使用其他方式打开
                        if(!flag){
                           // A false result means the previewer cannot show this file type, so the
                           // file goes to an external app instead.
                           otherOpenFile();
                        }

                        break;

                    case TAG_SHARE_FILE:
                        SystemShareUtils.shareFile(CSFileHandlerDialog.this.context,CSFileHandlerDialog.this.file.getAbsolutePath());
                        break;

                    case TAG_OTHER_OPEN_FILE:
                        otherOpenFile();
                        break;

                }

            }
        });
    }

    /**
     * Builds an open intent from the file path and starts it. Any exception, including no
     * installed app able to handle the intent, is caught and shown as a long toast instead of
     * crashing.
     */
    private void otherOpenFile() {

        try {
            Intent intent = FileUtil.openFile(file.getAbsolutePath());
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLong("未找到可以打开该文件的程序！");
        }
    }
}
