/*
 * Lets the user pick images and a password, then returns those images AES-encrypted, together with
 * an RSA-encrypted copy of the password, to the calling screen. On start it asynchronously fetches
 * the peer's keys using the toUserId from the intent, and sending is refused until both keys have
 * arrived. Picked images are tracked in two index-aligned lists: urls, which ends with an "add"
 * entry that opens the picker, and mPictureList. On send, images are compressed unless the raw
 * flag is set, then each is encrypted on an IO thread, and the result intent carries the encrypted
 * paths, the encrypted password and the raw flag.
 */
package com.ef.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.chat.adapter.SecretImageAdapter;
import com.ef.chat.input.SecretInputView;
import com.ef.chat.utils.AESSecretUtil;
import com.ef.chat.utils.RSAUtil;
import com.ef.common.http.OpenEthRequest;
import com.ef.common.photo.JFPicturePickPhotoWallActivity;
import com.ef.mobile.model.UriFileBean;
import com.ef.mobile.utils.SelectFileProcessor;
import com.ef.util.IMPathUtils;
import com.ef.util.ImageUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.FileIOUtils;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.KeyboardUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Description: 自定义的 密图 发送界面
 */
public class SecretImageActivity extends BaseChatActivity implements View.OnClickListener {
    /**
     * Passed to setResult as the result code, not as a request code, so the caller has to match it
     * against resultCode.
     */
    public static final int SECRET_IMAGE_RESULT_CODE = 1232;

    private TextView tvSend;
    private ImageView ivBack;
    private ImageView ivShowPassword;
    private EditText etPassword;
    /**
     * True while the password shows as clear text; each tap on the eye icon in onClick flips it.
     */
    private boolean isShowPassword = false;
    /**
     * The peer's RSA key, filled in by getUserPublicKey. The result's password is encrypted with
     * it, and it stays null until the request succeeds, which blocks sending.
     */
    private String RSAPublicKey;


    private String ethAddress;
    /**
     * Also filled in by getUserPublicKey; sending requires it to be non-null along with
     * RSAPublicKey.
     */
    private String publicKey;

    private GridView gridView;
    /**
     * Grid data: the picked file paths followed by one "add" entry kept last. With three picks it
     * is [p1, p2, p3, "add"], so index i here matches index i in mPictureList.
     */
    private List<String> urls = new ArrayList<>();
    private SecretImageAdapter adapter;

    /**
     * Kept so onDestroy can cancel a compression job that is still running.
     */
    private Disposable compressDisposable;
    /**
     * Kept so onDestroy can cancel an encryption job that is still running.
     */
    private Disposable encreptDisposable;

    /**
     * The picker's own beans, handed back to the picker as the preselected set so it reopens with
     * the current choice.
     */
    private LinkedList<UriFileBean> mPictureList = new LinkedList<UriFileBean>();
    /**
     * Set from the picker result; when true, compression is skipped and the flag is passed on in
     * the result.
     */
    private boolean isRawPic = false;

    /**
     * Set only after encryption succeeds, just before the result intent is built.
     */
    private String secretPwd;//加密之后的密码
    private int userId;
    /**
     * Upper limit on selections, passed to the picker.
     */
    private int maxNum = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ef.chat.R.layout.layout_wechat_activity_secret_image);
        //拿到接口中对方的userId
        StubObject stubObject = (StubObject) getIntent().getSerializableExtra("stubObject");
        // If the stub is missing, userId stays 0 and the key request below is still made with 0.
        if (stubObject != null) {
            userId = stubObject.getInt("toUserId",0);
        }
        // The key request is asynchronous, so a send tapped before it answers is stopped by the
        // null-key check in onClick.
        getUserPublicKey(userId);
        initView();
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are not accepted in the password. The text without spaces is written back, and
                // the cursor is moved to the end because setText resets the selection.
                if (etPassword.getText().toString().contains(" ")) {
                    ToastUtils.showShort(com.ef.thirdpartycomps.R.string.common_text_pwd_not_be_blanket);
                    etPassword.setText(etPassword.getText().toString().replace(" ", ""));
                    etPassword.setSelection(etPassword.getText().toString().length());
                }

            }
        });
    }


    /**
     * Calls finish 200 ms later on the main thread. Both callers hide the soft keyboard just
     * before calling this.
     */
    private void postDelayedFinish() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.ef.chat.R.id.iv_back) {
            KeyboardUtils.hideSoftInput(etPassword);
            postDelayedFinish();
        } else if (id == com.ef.chat.R.id.tv_send) {
            //发送
            if (etPassword.getText().toString().trim().equals("")) {
                // Reached when the trimmed password is empty; the field is cleared and focused so
                // the user can type again.
                ToastUtils.showShort(com.ef.thirdpartycomps.R.string.common_text_please_inputpwd);
                etPassword.setText("");
                etPassword.requestFocus();
                return;
            }
            // Both keys come from the request made in onCreate. If that request has not succeeded,
            // failures being ignored, sending stops here.
            if (publicKey == null || RSAPublicKey == null) {
                ToastUtil.showToast(this, getResources().getString(com.ef.mobilecomps.R.string.secret_activity_no_publickey));
                return;
            }
            // The check that at least one image is picked happens inside.
            sendSecretImg();
        } else if (id == com.ef.chat.R.id.iv_show_password) {
            // The flag tells whether the password is shown; each tap switches to the other state.
            if (!isShowPassword) {
                //显示密码
                ivShowPassword.setImageDrawable(getResources().getDrawable(com.ef.chat.R.drawable.icon_show_password));
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // The watcher strips spaces, so the trimmed length equals the full length and this
                // puts the cursor at the end after the transformation changes.
                etPassword.setSelection(etPassword.getText().toString().trim().length());
                isShowPassword = true;
            } else {
                //隐藏密码
                ivShowPassword.setImageDrawable(getResources().getDrawable(com.ef.chat.R.drawable.icon_hide_password));
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etPassword.setSelection(etPassword.getText().toString().trim().length());
                isShowPassword = false;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2897 is the request code used to launch the picker in initView; a cancelled pick leaves
        // the current selection as it is.
        if (requestCode == 2897 && resultCode == RESULT_OK) {
            ArrayList<UriFileBean> list = (ArrayList<UriFileBean>)data.getExtras().get("mSelectedPics");
            // The picked files are copied into private storage, and urls holds the returned
            // private paths.
            List<String> temp = SelectFileProcessor.copyPublicFileToPrivate(list, SelectFileProcessor.DIR_SELECT_IMAGE);
            urls.clear();
            urls.addAll(temp);
            // Re-adds the "add" entry so it is again the last grid item after the rebuild.
            urls.add("add");
            mPictureList.clear();
            // Replaced by the picker's latest beans so the next launch shows them as already
            // chosen.
            mPictureList.addAll(list);
            isRawPic = data.getExtras().getBoolean("isRawPic");
            adapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        tvSend = (TextView) findViewById(com.ef.chat.R.id.tv_send);
        tvSend.setOnClickListener(this);
        ivBack = (ImageView) findViewById(com.ef.chat.R.id.iv_back);
        ivBack.setOnClickListener(this);
        ivShowPassword = (ImageView) findViewById(com.ef.chat.R.id.iv_show_password);
        ivShowPassword.setOnClickListener(this);
        etPassword = (EditText) findViewById(com.ef.chat.R.id.et_password);
        gridView = (GridView) findViewById(com.ef.chat.R.id.gridView);
        // Starts with only the "add" entry, so an empty grid shows just the add tile at position
        // 0.
        urls.add("add");

        adapter = new SecretImageAdapter(this, urls);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Only the last tile, the "add" entry, opens the picker; taps on pictures do
                // nothing here.
                if (position == urls.size() - 1) {

                    Intent intent = new Intent(SecretImageActivity.this, JFPicturePickPhotoWallActivity.class);
                    intent.putExtra("keyBeforeSelecetedUriFiles", mPictureList);
                    intent.putExtra("maxNum", maxNum);
                    intent.putExtra("sendBtnName", getResources().getString(com.ef.thirdpartycomps.R.string.common_text_confirm));
                    startActivityForResult( intent, 2897);
                    overridePendingTransition(com.ef.mobilecomps.R.anim.push_bottom_in,com.ef.mobilecomps.R.anim.push_bottom_out);
                }
            }
        });
        adapter.setOnImgRemovedListener(new SecretImageAdapter.OnImgRemovedListener() {
            @Override
            public void onImgRemoved(int removedIndex) {
                // The same index is removed from both lists so they stay aligned; removedIndex has
                // to point at a picture, not at the "add" entry.
                urls.remove(removedIndex);
                mPictureList.remove(removedIndex);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the callbacks, so no result is set and no toast is shown after the
        // screen is gone.
        if (compressDisposable != null) {
            compressDisposable.dispose();
        }
        if (encreptDisposable != null) {
            encreptDisposable.dispose();
        }
    }

    private void sendSecretImg() {
        // An empty selection leaves urls holding just the "add" entry.
        if(mPictureList.size() == 0) {
            ToastUtil.showToast(AppContext.getInstance(),ResStringUtil.getString(com.ef.chat.R.string.wrchatview_image_not_null));
            return;
        }

        // Compression receives the full urls list and skips the "add" entry itself, while raw mode
        // cuts it off here: [p1, p2, "add"] gives subList(0, 2) = [p1, p2].
        if (!isRawPic) {
            //压缩，加密，返回图片
            compressImage(urls);
        } else {
            //加密，返回图片(去除"add")
            encryptImg(urls.subList(0, urls.size() - 1));
        }
    }

    //RXjava实现压缩功能
    private void compressImage(final List<String> imagePaths) {
        // The loop runs on an IO thread, and any exception thrown inside goes to the error
        // consumer below.
        compressDisposable = Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                List<String> compressedPathList = new ArrayList<>();
                // Stops one short of the end to skip the trailing "add" entry; for [p1, p2, "add"]
                // it handles indices 0 and 1.
                for (int i = 0; i < imagePaths.size() - 1; i++) {
                    String path = imagePaths.get(i);
                    File file = new File(path);
                    // GIFs pass through unchanged. Other images are re-saved within 1280 by 1280
                    // and referenced by their name with ".pic" appended in the chat image
                    // directory.
                    if (!ImageUtil.isGifFile(file)) {
                        //保存压缩图片
                        ImageUtil.saveNewImage(path, 1280, 1280);
                        compressedPathList.add(IMPathUtils.getChatImageDir() + ImageUtil.getFileName(path) + ".pic");
                    } else {
                        compressedPathList.add(path);
                    }
                }
                // Emits the whole list once, and the success consumer starts encryption with it.
                emitter.onNext(compressedPathList);
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        SecretInputView.showTcLoading(SecretImageActivity.this, ResStringUtil.getString(com.ef.chat.R.string.wrchatview_image_compression));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> list) throws Exception {
                        SecretInputView.dismissTcLoading();
                        // The compressed paths go straight into encryption, which shows its own
                        // loading dialog.
                        encryptImg(list);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        SecretInputView.dismissTcLoading();
                        ToastUtil.showToast(SecretImageActivity.this, ResStringUtil.getString(com.ef.chat.R.string.wrchatview_image_compression_fail));
                    }
                });
    }

    //RXjava实现加密图片功能
    private void encryptImg(final List<String> filePaths) {
        // Files are encrypted one by one on an IO thread. A RuntimeException from the single-file
        // overload ends in the error consumer, and no result is set.
        encreptDisposable = Observable.create(new ObservableOnSubscribe<ArrayList<String>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<String>> emitter) throws Exception {
                ArrayList<String> savedFilePathsList = new ArrayList<>();
                for (int i = 0; i < filePaths.size(); i++) {
                    String path = filePaths.get(i);
                    // Calls the String overload below, which writes the ciphertext to disk.
                    encryptImg(path);
                    // The path reported to the caller is the encrypt directory plus the source
                    // file's name.
                    String savedPath = IMPathUtils.getChatEncryptImageDir() + ImageUtil.getFileName(path);
                    savedFilePathsList.add(savedPath);
                }
                // One emission carries every path, in the same order as filePaths.
                emitter.onNext(savedFilePathsList);
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        SecretInputView.showTcLoading(SecretImageActivity.this, ResStringUtil.getString(com.ef.chat.R.string.wrchatview_image_encryption));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<String>>() {
                    @Override
                    public void accept(ArrayList<String> list) throws Exception {
                        SecretInputView.dismissTcLoading();
                        //密码要加密
                        secretPwd = RSAUtil.encryptByPublicKey(etPassword.getText().toString().trim(), RSAPublicKey);
                        Intent intent = new Intent();
                        intent.putExtra("encryptList", list);
                        intent.putExtra("password", secretPwd);
                        intent.putExtra("isRawPic", isRawPic);
                        // The caller receives the encrypted paths, the encrypted password and the
                        // raw flag through this intent.
                        setResult(SECRET_IMAGE_RESULT_CODE, intent);
                        SecretInputView.dismissTcLoading();
                        KeyboardUtils.hideSoftInput(etPassword);
                        postDelayedFinish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        SecretInputView.dismissTcLoading();
                        ToastUtil.showToast(SecretImageActivity.this, ResStringUtil.getString(com.ef.chat.R.string.wrchatview_image_encryption_fail));
                    }
                });
    }

    /**
     * Encrypts one file with AES keyed by the trimmed password. The output goes to the encrypt
     * directory under the same file name, replacing any earlier file there. A path with no file
     * behind it writes nothing, and a write failure is logged and thrown as a RuntimeException.
     */
    private void encryptImg(String filePath) {
        File file = new File(filePath);
        if (file.exists() || file.isFile()) {
            // The key is taken from the field's current text at the moment each file is encrypted,
            // read from the IO thread.
            AESSecretUtil aesSecretUtil = new AESSecretUtil(etPassword.getText().toString().trim());
            byte[] sourceByte = FileIOUtils.readFile2BytesByStream(file);
            byte[] encryptes = aesSecretUtil.encrypt(sourceByte);
            File encryptFile = new File(IMPathUtils.getChatEncryptImageDir() + FileUtils.getFileName(file));
            try {
                if (!encryptFile.exists()) {
                    encryptFile.createNewFile();
                }
                // A false return becomes an IOException so it takes the same log-and-rethrow path
                // as a failure to create the file.
                if (!FileIOUtils.writeFileFromBytesByStream(encryptFile.getAbsolutePath(), encryptes)) {
                    throw new IOException(encryptFile.getAbsolutePath());
                }
            } catch (IOException e) {
                LogUtils.e(e);
                throw new RuntimeException(e);
            }
        }
    }

    //获取对方的公钥
    private void getUserPublicKey(int userID) {
        // On success it fills all three key fields. Failure is ignored, which leaves them null, so
        // sends are blocked.
        OpenEthRequest.getUserEthByImUserId(this, userID, new OpenEthRequest.EthRequestListener() {
            @Override
            public void onSuccess(String address, String pubKey, String rsaPublicKey) {
                ethAddress = address;
                publicKey = pubKey;
                RSAPublicKey = rsaPublicKey;
            }

            @Override
            public void onFail(String error) {

            }

        });
    }

}
