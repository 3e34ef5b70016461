/*
 * Shows a bottom sheet of actions for one image, given either as an http(s) URL or as a local file
 * path, and carries out the chosen action. The constructor builds and shows the sheet at once. A
 * click dismisses it and routes the item's tag through handleClick to one of three actions:
 * sharing inside the app, sharing through the system chooser, or saving through ImageUtil, whose
 * result comes back as a message to mHandler. For network images both share paths first download
 * the file with Glide and copy it into the image selection directory before handing it on.
 */
package com.ef.chat.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.ef.chat.activity.MobileShareActivity;
import com.ef.chat.struct.StructFactory;
import com.ef.chat.utils.IdentifyQrCodeManager;
import com.ef.mobile.utils.SelectFileProcessor;
import com.ef.util.ImageUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.ImageUtils;
import com.pf.utilcode.util.UriUtils;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.File;

public class ImageViewQmuiBottomDialog extends QMUIBottomSheet {
    private Context mContext;

    /**
     * Only scanQrcode uses this.
     */
    private IdentifyQrCodeManager identifyQrCodeManager = new IdentifyQrCodeManager();
    /**
     * Either a value starting with http or a local file path; both share methods choose their
     * branch on that prefix and call startsWith on it, so it must not be null.
     */
    private String imgUrl;

    public ImageViewQmuiBottomDialog(Context context, String imgUrl) {
        super(context);
        this.mContext = context;
        this.imgUrl = imgUrl;
        initView();
    }


    private void initView() {
        // The sheet shown on screen is a separate one built by this builder; the click listener
        // dismisses that sheet, while the other dismiss calls in this class act on this instance.
        BottomListSheetBuilder builder = new BottomListSheetBuilder(mContext);
        builder.setGravityCenter(false)
                .setSkinManager(QMUISkinManager.defaultInstance(this.getContext()))
                .setTitle("")
                .setAddCancelBtn(true)
                .setAllowDrag(true)
                .setNeedRightMark(false)
                .setOnSheetItemClickListener(new BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        handleClick(tag);
                    }
                });
        // addItem with only a label uses the label as the tag too, so handleClick can match
        // against the same localized strings; the labels here and the checks there must stay in
        // step.
        builder.addItem(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_share_to_friend));
        builder.addItem(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_share_to_other_app));
        builder.addItem(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.tab_menu_chat_save_image));

        builder.build().show();
    }


    /**
     * Compares the clicked tag with each label in turn; a tag that matches none does nothing.
     */
    private void handleClick(String text) {
        if (ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_share_to_friend).equals(text)) {
            shareAppInternal();
        } else if (ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_share_to_other_app).equals(text)) {
            shareSystem();
        } else if (ResStringUtil.getString(com.ef.thirdpartycomps.R.string.tab_menu_chat_save_image).equals(text)) {
            // Saving reports its outcome by sending a message to mHandler rather than by returning
            // it.
            ImageUtil.saveNetWorkImage(imgUrl,mHandler);
        }
    }


    /**
     * Bound to the main looper, so the toasts run on the UI thread whichever thread sends the
     * result. what 1 shows the saved-to message with the public Pictures directory path between
     * two strings, 2 shows the save-failed message and 3 the already-existed message; other codes
     * are ignored.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case 1: {
                    Toast.makeText(AppContext.getCurrentActivity(), ResStringUtil.getString(com.ef.chat.R.string.chat_photo_save_to) + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + ResStringUtil.getString(com.ef.chat.R.string.chat_under_catalog), Toast.LENGTH_SHORT).show();
                    break;
                }

                case 2: {
                    Toast.makeText(AppContext.getCurrentActivity(), ResStringUtil.getString(com.ef.chat.R.string.chat_photo_save_fail), Toast.LENGTH_SHORT).show();
                    break;
                }
                case 3: {
                    Toast.makeText(AppContext.getCurrentActivity(), ResStringUtil.getString(com.ef.chat.R.string.chat_photo_existed), Toast.LENGTH_SHORT).show();
                    break;
                }

            }
        }
    };

    /**
     * For http(s) values, Glide downloads the image as a file, which is copied under the image
     * selection directory and wrapped into an image struct for MobileShareActivity. Any other
     * value is treated as a local path and sent to MobileShareActivity as an ACTION_SEND intent
     * carrying a file Uri.
     */
    private void shareAppInternal() {
        if (imgUrl.startsWith("http")) {
            Glide.with(mContext)
                    .asFile().apply(new RequestOptions().dontAnimate()).load(imgUrl)
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<File> target, boolean b) {
                            ToastUtil.showToast(AppContext.getInstance()
                                    , ResStringUtil.getString(com.ef.thirdpartycomps.R.string.srl_footer_failed));
                            dismiss();
                            // Returning false lets Glide also pass the failure on to the target
                            // after the toast and the dismiss.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object o, Target<File> target, DataSource dataSource, boolean b) {
                            // Returning false lets the SimpleTarget below receive the downloaded
                            // file.
                            return false;
                        }
                    }).into(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(File resource, Transition<? super File> transition) {
                    ImageUtils.ImageType imageType = ImageUtils.getImageType(resource);
                    // An undetected type falls back to PNG, so the copy always gets an extension.
                    imageType = imageType == null ? ImageUtils.ImageType.TYPE_PNG : imageType;
                    // Keeps the cache file's own name and appends a dot and the type's value, e.g.
                    // a cache file f detected as JPEG becomes DIR_SELECT_IMAGE/f followed by a dot
                    // and the JPEG type's value.
                    String formatFileName = SelectFileProcessor.DIR_SELECT_IMAGE + "/" + resource.getName() + "." + imageType.getValue();

                    File png = new File(formatFileName);
                    // An existing copy is reused without copying again. Otherwise the copy runs,
                    // and the listener returning false keeps an existing destination from being
                    // replaced. If the copy fails, nothing is shared and the dialog is only
                    // dismissed.
                    if (png.exists() || FileUtils.copy(resource, png, new FileUtils.OnReplaceListener() {
                        @Override
                        public boolean onReplace(File srcFile, File destFile) {
                            return false;
                        }
                    })) {
                        // The scale string read from the copied file goes into the struct along
                        // with the original URL and the local path.
                        String scaleSize = ImageUtil.getPicScale(formatFileName);
                         MobileShareActivity.start(true,StructFactory.getInstance().createImageStruct(imgUrl, formatFileName, scaleSize, (byte) 0),"");
                    }
                    dismiss();
                }
            });

        }else {
            Intent intent = new Intent(mContext, MobileShareActivity.class);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            // 设置为读权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // 构造一条本地图片Uri
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imgUrl)));

              mContext.startActivity(intent);
        }
         // Runs right after the Glide request starts, so for network images the dialog closes
         // while the download is still running; the callbacks' own dismiss calls then repeat it.
         dismiss();
    }

    public void shareSystem() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*"); //设置分享内容的类型
        // Grants read permission on the Uri so the receiving app can open the image.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (imgUrl.startsWith("http")) {
            Glide.with(mContext)
                    .asFile().apply(new RequestOptions().dontAnimate()).load(imgUrl)
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<File> target, boolean b) {
                            ToastUtil.showToast(AppContext.getInstance()
                                    , ResStringUtil.getString(com.ef.thirdpartycomps.R.string.srl_footer_failed));
                            dismiss();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object o, Target<File> target, DataSource dataSource, boolean b) {
                            return false;
                        }
                    }).into(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(File resource, Transition<? super File> transition) {
                    ImageUtils.ImageType imageType = ImageUtils.getImageType(resource);
                    imageType = imageType == null ? ImageUtils.ImageType.TYPE_PNG : imageType;
                    String formatFileName = SelectFileProcessor.DIR_SELECT_IMAGE + "/" + resource.getName() + "." + imageType.getValue();

                    File png = new File(formatFileName);
                    // 下载的图片还未复制到分享目录时先复制过去
                    if (!png.exists()) {
                        if (!FileUtils.copy(resource, png, new FileUtils.OnReplaceListener() {
                            @Override
                            public boolean onReplace(File srcFile, File destFile) {
                                return false;
                            }
                        })) {
                            // A failed copy leaves nothing to share, so the dialog closes without
                            // starting the chooser.
                            dismiss();
                            return;
                        }
                    }
                    Uri contentUri = UriUtils.file2Uri(png);

                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri); //设置分享内容的uri
                    mContext.startActivity(Intent.createChooser(shareIntent, "")); //设置分享列表的标题，并且每次都显示分享列表
                    dismiss();
                }
            });
        } else {

            // Local paths skip the download and the copy and are shared from where they already
            // are.
            shareIntent.putExtra(Intent.EXTRA_STREAM,UriUtils.file2Uri(new File(imgUrl)));
            mContext.startActivity(Intent.createChooser(shareIntent, ""));
            dismiss();
        }

    }


    public void scanQrcode(final String filePath) {
        identifyQrCodeManager.scanImage(filePath, new IdentifyQrCodeManager.ScanCallBack() {
            @Override
            public void scanSuccess(String requestCodeQrc, String codeContent) {
                if (filePath.equals(requestCodeQrc)) {

                }
            }

            @Override
            public void scanFail() {
            }
        });
    }
}
