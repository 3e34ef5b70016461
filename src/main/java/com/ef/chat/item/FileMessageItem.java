/*
 * Shows one file message in the chat list as a row with a type icon, file name, size, a status
 * text and a circular progress view, and opens the file detail screen when tapped. setIMStruct002
 * reloads the message from the message database, colours the texts by sender, and passes it to
 * dataChanged. dataChanged decodes the FileLoadingBean extra and the FileInfo body, decides
 * whether the file counts as local, may delete the local and temp copies, and picks the status
 * text and progress visibility from the bean state, the "progress" extra and
 * DownloadManager.downCalls. Several branches reset the bean and store it through
 * IMStruct002Util.updateMessage, so drawing a row can rewrite the stored message. onClick and
 * getPathOrUrl read mFileInfo and LocalFile, which only dataChanged sets, so a bind must come
 * before a tap.
 */
package com.ef.chat.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.activity.WeChatViewFileDetailActivity;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.chat.utils.IMStruct002Util;
import com.ef.common.http.imfiledownload.DownloadManager;
import com.ef.common.http.imfiledownload.FileInfo;
import com.ef.common.http.imfiledownload.FileLoadingBean;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.utils.GsonUtil;
import com.ef.utils.JfResourceUtil;
import com.ef.view.CircleProgressView;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.frame.ViewSize;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.ScreenUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;

import java.io.File;

/**
 * Description:File消息的ItemView
 */
public class FileMessageItem extends LinearLayout implements IMessageItem,View.OnClickListener {
    private TextView tvIsDown;
    private IMStruct002 mImStruct002;
    /**
     * Expected saved location of the file, from IMStruct002Util.getLocalFilePath; set in
     * dataChanged and read again by getPathOrUrl on tap.
     */
    private File LocalFile;
    private int loginUserId;                           //当前登录的用户id
    private TextView fileDescribe;
    private TextView fileSize;
    private ImageView filePicture;
    /**
     * Chooses which display branch dataChanged takes; it is recomputed on every bind, and
     * getPathOrUrl clears it when no local copy is found.
     */
    private boolean isLocalFile = false;               //判断文件是在本地还是服务器
    private CircleProgressView fileProgress;           //文件上传、下载进度圈
    /**
     * Time of the last handled tap, used by onClick to drop taps that come within 600 ms.
     */
    private long lastTime;
    private Context mContext;
    private FileInfo mFileInfo;
    private boolean isInUse;
    /**
     * Transfer state decoded from the message extra; dataChanged may replace or reset it and write
     * it back to the message.
     */
    private FileLoadingBean mFileLoadingBean;
    private LinearLayout messageItemLayout;
    public FileMessageItem(Context context) {
        super(context);
        mContext = context;
        // An empty property is mapped to "0" so Integer.valueOf can parse it; the id is cached
        // here for the colour choice in setIMStruct002.
        String chatUserId = EnvironmentVariable.getProperty("chatUserId","0");
        chatUserId = ("").equals(chatUserId)?"0":chatUserId;
        loginUserId = Integer.valueOf(chatUserId);
        initView(context);
    }

    /**
     * 初始化布局
     */
    private void initView(Context context) {
        this.setPadding(12, 5, 12, 5);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as the root attaches the layout to it and returns the root, so
        // messageItemLayout is this item itself and the layout params below size the whole item.
        messageItemLayout = (LinearLayout) inflater.inflate(R.layout.chat_item_message_file, this);
        tvIsDown = messageItemLayout.findViewById(R.id.tv_file_isdown);
        // Stays hidden until dataChanged finds a status worth showing.
        tvIsDown.setVisibility(View.INVISIBLE);
        fileDescribe = messageItemLayout.findViewById(R.id.tv_file_describe);
        fileSize = messageItemLayout.findViewById(R.id.tv_file_size);
        filePicture = messageItemLayout.findViewById(R.id.iv_file_picture);
        fileProgress = messageItemLayout.findViewById(R.id.pb_file_progress);

        //设置View显示的长度大小
        int width = ScreenUtils.getScreenWidth()*2/3 - 40;
        // Width is two thirds of the screen minus 40 px, for example 1080 px gives 720 - 40 = 680
        // px; height wraps the content.
        LinearLayout.LayoutParams params = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
        messageItemLayout.setLayoutParams(params);

        //监听点击事件
        this.setOnClickListener(this);
    }

    /**
     * 跳转到文件详情页面
     */
    @Override
    public void onClick(View view) {
        // A tap within 600 ms of the last one is ignored, and lastTime is still updated below, so
        // a steady run of quick taps keeps being ignored. The two early returns skip that update.
        if (System.currentTimeMillis() - lastTime > 600) {
            //如果没有FileId，就说明该文件在发送的时候出现了问题
            if(StringUtils.isEmpty(mFileInfo.getFileId())){
                ToastUtils.showShort(R.string.wechatview_fileid_fail_get);
                return;
            }
            //获取文件的地址为空，将返回
            if(StringUtils.isEmpty(getPathOrUrl(mImStruct002))){
                ToastUtils.showShort(R.string.wechatview_addr_fail_get);
                return;
            }
            // Only the message id is passed to the detail screen.
            WeChatViewFileDetailActivity.launch(mContext, mImStruct002.getMessageID());
        }
        lastTime = System.currentTimeMillis();
    }
    //供长按消息触发
    public void clickItem() {
        // Goes through onClick, so the same debounce and checks apply to a long press.
        onClick(this);
    }

    /**
     * 根据文件所属人是自己还是对方
     * 返回本地文件地址或者服务器地址
     */
    private String getPathOrUrl(IMStruct002 struct) {
        //判断是本地还是对方发送的file文件
        if (struct.getFromUserId() == Integer.parseInt(EnvironmentVariable.getProperty("chatUserId"))) {
            //local path
            if(new File(mFileInfo.getFileLocalPath()).exists())return mFileInfo.getFileLocalPath();
            // For the user's own file, the path from FileInfo is tried first and then LocalFile;
            // if neither exists, the local flag is cleared and the code falls through to the URL.
            if(LocalFile.exists())return LocalFile.getAbsolutePath();
            isLocalFile = false;
        }
        // For files from other users, the URL is always returned, even when a downloaded copy
        // exists.
        return mFileInfo.getUrl();
    }

    /**
     * 设置数据源
     */
    @Override
    public void setIMStruct002(IMStruct002 struct002) {
        // The message is read again from the database by its id, so the latest extras are shown;
        // the sender check below still uses the passed object.
        mImStruct002 = JFMessageManager.dbManager.queryForID(struct002.getMessageID());
        if (struct002.getFromUserId() == loginUserId) {
            //改变了文字的颜色
            fileDescribe.setTextColor(JfResourceUtil.getSkinColor(R.color.wechat_send_message_text_color));
            fileSize.setTextColor(JfResourceUtil.getSkinColor(R.color.wechat_send_message_text_color));
            tvIsDown.setTextColor(JfResourceUtil.getSkinColor(R.color.wechat_send_message_text_color));
        }else {
            fileDescribe.setTextColor(JfResourceUtil.getSkinColor(R.color.wechat_received_message_text_color));
            fileSize.setTextColor(JfResourceUtil.getSkinColor(R.color.file_item_size_text_color));
            tvIsDown.setTextColor(JfResourceUtil.getSkinColor(R.color.file_item_size_text_color));
        }
        // Any failure in dataChanged, such as a JSON parse error, is shown only as a generic
        // toast, and the views keep whatever was set before the failure.
        try {
            dataChanged(mImStruct002);
        } catch (Exception e) {
            ToastUtils.showShort(R.string.wechatview_operation_error);
        }
    }

    /**
     * 根据不同的下载情况设置界面的显示
     */
    private void dataChanged(final IMStruct002 struct) throws Exception {
        // The transfer state is kept in the message as a JSON string under the "FileLoadingBean"
        // extra.
        mFileLoadingBean = GsonUtil.gsonToBean((String) struct.getExtra("FileLoadingBean"), FileLoadingBean.class);
        if (mFileLoadingBean == null) {
            // A message without a stored bean gets a new one with state 1, and it is saved at once
            // so later binds read it back.
            mFileLoadingBean = new FileLoadingBean(1, 0, 0, 0, true);
            IMStruct002Util.updateMessage(struct, mFileLoadingBean);
        }
        // The file name, size, id, URL and local path all come from the JSON message body.
        mFileInfo = GsonUtil.gsonToBean(struct.getMessage(), FileInfo.class);
        // 1.文件是自己发送的
        if (struct.getFromUserId() == Integer.parseInt(EnvironmentVariable.getProperty("chatUserId"))) {
            // 检查本地文件是否存在
            if (!new File(mFileInfo.getFileLocalPath()).exists()) {
                // When the user's own file is gone from its recorded path but exists at the path
                // derived from the message, the bean is set to state 2 and saved, and the file
                // counts as local.
                if (new File(IMStruct002Util.getLocalFilePath(struct)).exists()) {
                    mFileLoadingBean.setState(2);
                    IMStruct002Util.updateMessage(struct, mFileLoadingBean);
                    isLocalFile = true;
                } else {
                    isLocalFile = false;
                }
            } else {   //该文件真实存在
                // An existing own file counts as local only when a "progress" extra is present. A
                // value of -1 hides the circle, 40 shows it at 40, and 100 sets it and then hides
                // it.
                if (struct.getExtra("progress") != null) {
                    // 消息的进度等于-1时隐藏进度圈
                    if ((int) struct.getExtra("progress") == -1) {
                        fileProgress.setVisibility(View.GONE);
                    } else {
                        fileProgress.setVisibility(View.VISIBLE);
                        fileProgress.setProgress((int) struct.getExtra("progress"));
                        if ((int) struct.getExtra("progress") == 100) {
                            fileProgress.setVisibility(View.GONE);
                        }
                    }
                    isLocalFile = true;
                } else {
                    isLocalFile = false;
                }
            }
        } else {
            // 文件是对方发送的
            fileProgress.setVisibility(View.GONE);
            // Received files always take the non-local branches below, and their status text is
            // made visible.
            isLocalFile = false;
            tvIsDown.setVisibility(View.VISIBLE);
        }
        LocalFile = new File(IMStruct002Util.getLocalFilePath(struct));
        // The temp copy lives in the message's temp directory under the same name as the final
        // file.
        File tempFile = new File(IMStruct002Util.getTempDirPath(struct) + "/" + LocalFile.getName());
        // A non-local file that exists while the bean records zero downloaded bytes is deleted
        // along with its temp copy. This runs before the checks below, so they see the files as
        // deleted.
        if (!isLocalFile && LocalFile.exists() && mFileLoadingBean.getDownloadSize() == 0) {
            FileUtils.delete(LocalFile);
            FileUtils.delete(tempFile);
        }
        //设置显示数据
        filePicture.setImageResource(IMStruct002Util.getFileIcon(mFileInfo.getFileName()));
        fileDescribe.setText(mFileInfo.getFileName());
        fileSize.setText(mFileInfo.getFileSize());
        // For local files the text depends on the circle: a progress of 0 shows the processing
        // text, any other value shows the cancel-upload text, and a hidden circle clears the text.
        if (isLocalFile) {
            if (fileProgress.getVisibility() == View.VISIBLE) {
                if ((int) struct.getExtra("progress") == 0) {
                    tvIsDown.setText(R.string.wechatview_processing);
                } else {
                    tvIsDown.setText(R.string.wechatview_cancle_upload);
                }
                tvIsDown.setVisibility(View.VISIBLE);
            } else {
                tvIsDown.setText("");
            }
        } else if (tempFile.exists()) {
            tvIsDown.setVisibility(View.VISIBLE);
            if (mFileLoadingBean.getState() == 5 && LocalFile.exists()) {
                tvIsDown.setText(R.string.wechatview_processing);
                fileProgress.setVisibility(View.GONE);
            } else {
                if (mFileLoadingBean.getState() == 4) {
                    fileProgress.setVisibility(View.VISIBLE);
                    tvIsDown.setText(R.string.wechatview_time_out);
                } else if (mFileLoadingBean.getState() == 0) {
                    // State 0 counts as a running download only while downCalls holds an entry
                    // under the file URL. Otherwise the bean is reset to state 1, the temp file is
                    // deleted and the message is saved.
                    if (DownloadManager.downCalls.containsKey(mFileInfo.getUrl())) {
                        tvIsDown.setText(R.string.wechatview_downloading);
                        fileProgress.setVisibility(View.VISIBLE);
                    } else {
                        //没有正在进行的下载，重置下载状态
                        fileProgress.setVisibility(View.GONE);
                        tvIsDown.setText("");
                        mFileLoadingBean.setState(1);
                        mFileLoadingBean.setProgress(0);
                        mFileLoadingBean.setDownloadSize(0);
                        mFileLoadingBean.setSize(0);
                        mFileLoadingBean.setDownloadOnGPRS(true);
                        FileUtils.delete(tempFile);
                        IMStruct002Util.updateMessage(struct, mFileLoadingBean);
                    }
                } else if (mFileLoadingBean.getState() == 3) {
                    // State 3 shows the wait text, and the circle shows only for progress strictly
                    // between 0 and 100. For example, 50 shows it, while 0 or 100 hides it.
                    tvIsDown.setText(R.string.wechatview_wait);
                    if (mFileLoadingBean.getProgress() > 0 && mFileLoadingBean.getProgress() < 100) {
                        fileProgress.setVisibility(View.VISIBLE);
                    } else {
                        fileProgress.setVisibility(View.GONE);
                    }
                } else if (mFileLoadingBean.getState() == 5){
                    fileProgress.setVisibility(View.GONE);
                    tvIsDown.setText(R.string.wechatview_processing);
                } else {
                    fileProgress.setVisibility(View.GONE);
                    tvIsDown.setText(R.string.wechatview_again);
                }
                // If setting the progress throws, only the circle is hidden, so the rest of the
                // bind still completes.
                try {
                    fileProgress.setProgress(mFileLoadingBean.getProgress());
                } catch (Exception e) {
                    fileProgress.setVisibility(View.GONE);
                }
            }
        } else if (mFileLoadingBean.getState() == 3) {
            if (mFileLoadingBean.getProgress() > 0 && mFileLoadingBean.getProgress() < 100) {
                fileProgress.setProgress(mFileLoadingBean.getProgress());
                fileProgress.setVisibility(View.VISIBLE);
            } else {
                fileProgress.setVisibility(View.GONE);
            }
            tvIsDown.setVisibility(View.VISIBLE);
            tvIsDown.setText(R.string.wechatview_wait);
        } else if ((mFileLoadingBean.getState() == 2 || mFileLoadingBean.getState() == 5) && LocalFile.exists()) {
            tvIsDown.setText("");
            fileProgress.setVisibility(View.GONE);
        } else if (mFileLoadingBean.getState() == 0) {
            fileProgress.setProgress(0);
            fileProgress.setVisibility(View.VISIBLE);
            tvIsDown.setVisibility(View.VISIBLE);
            tvIsDown.setText(R.string.wechatview_downloading);
        } else {
            //重置下载状态
            fileProgress.setVisibility(View.GONE);
            tvIsDown.setText("");
            mFileLoadingBean.setState(1);
            mFileLoadingBean.setProgress(0);
            mFileLoadingBean.setDownloadSize(0);
            mFileLoadingBean.setSize(0);
            mFileLoadingBean.setDownloadOnGPRS(true);
            FileUtils.delete(tempFile);
            IMStruct002Util.updateMessage(struct, mFileLoadingBean);
        }
    }

    @Override
    public boolean getIsInUse() {
        // Reported from isShown, which is true only while this view and all its ancestors are
        // visible and attached to a window.
        return isShown();
    }

    @Override
    public void setIsInUse(boolean isInUse) {
        this.isInUse = isInUse;
    }

    @Override
    public void prepareForReuse() {
        // Only the circle and the icon are reset here; the texts keep their old values until the
        // next setIMStruct002.
        fileProgress.setVisibility(View.GONE);
        //设置初始图片
        filePicture.setImageResource(R.drawable.loading_image_background);
    }

    /**
     * 返回 View
     */
    @Override
    public View messageView() {
        return this;
    }

    @Override
    public ViewSize messageViewSize() {
        // No fixed size is given for this item.
        return null;
    }
}
