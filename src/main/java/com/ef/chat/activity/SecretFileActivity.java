/*
 * Lets the user pick files, type a password and send the files encrypted, handing the results back
 * to the calling screen. On create it reads the target user id from the "stubObject" extra and
 * asynchronously fetches that user's RSA public key. Picked files are copied into private storage
 * and kept in fileItemList, which the RecyclerView adapter shows and lets the user delete from.
 * Send runs checks for a password, at least one file and a fetched key. It then AES-encrypts each
 * file with the password on an IO thread and RSA-encrypts the password with the fetched key on the
 * main thread. The encrypted paths and the encrypted password go back with
 * SECRET_FILE_RESULT_CODE.
 */
package com.ef.chat.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.xml.StubObject;
import com.ef.chat.R;
import com.ef.chat.input.SecretInputView;
import com.ef.chat.model.SecretFileBean;
import com.ef.chat.utils.AESSecretUtil;
import com.ef.chat.utils.FileTypeIconUtil;
import com.ef.chat.utils.FileUtil;
import com.ef.chat.utils.RSAUtil;
import com.ef.common.http.OpenEthRequest;
import com.ef.mobile.imagepicker.AndroidFilePicker;
import com.ef.mobile.model.UriFileBean;
import com.ef.mobile.utils.SelectFileProcessor;
import com.ef.mobile.utils.UriFileProcessor;
import com.ef.utils.ResStringUtil;
import com.ef.view.recycleviewhelper.CommonAdapter;
import com.ef.view.recycleviewhelper.base.ViewHolder;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.ConvertUtils;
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
import java.util.Hashtable;

public class SecretFileActivity extends BaseChatActivity implements View.OnClickListener {

    /**
     * This is a custom result code, so the caller must compare resultCode against it rather than
     * RESULT_OK.
     */
    public static final int SECRET_FILE_RESULT_CODE = 2515;
    private RecyclerView mRecyclerView;
    private EditText mEtPassword;
    private ImageView mIvBack, mIvShowPassword;
    private TextView mTvSend, mTvFileTime;
    private LinearLayout mSelectButton;
    private ImageView mIvDeleteFile;
    private Hashtable mHashtable;
    private String mToUserId;
    private StubObject mStubObject;
    private Bundle mBundle;
    private CommonAdapter<SecretFileBean> commonAdapter;

    private ArrayList<SecretFileBean> fileItemList;
    // 标识是否显示密码
    private boolean showPassword = false;
    /**
     * Set only by the key request's onSuccess. Until then it is null, and tv_send refuses to send.
     */
    private String RSAPublicKey;//RSA公钥
    /**
     * Despite its name, this receives the etnId value from the key lookup.
     */
    private String publicKey;
    /**
     * Kept so onDestroy can dispose a running encryption.
     */
    private Disposable encreptDisposable;
    /**
     * RSA-encrypted form of the password, set in the send subscriber and returned as the
     * "password" extra.
     */
    private String secretPwd;
    private String passwordString;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wechat_activity_secret_file);
        initView();
        initData();
        // The list is created after initView, because adapterLoadData binds it to mRecyclerView.
        // The adapter keeps this reference, so later add and remove calls show up after
        // notifyDataSetChanged.
        fileItemList = new ArrayList<>();
        adapterLoadData(fileItemList);
        AndroidFilePicker.getInstance().injectFragment(this);
    }

    private void initData() {
        mBundle = getIntent().getExtras();
        // The intent must carry a StubObject under "stubObject" whose table holds a numeric
        // "toUserId", or the lookups below throw.
        mStubObject = (StubObject) mBundle.getSerializable("stubObject");
        mHashtable = mStubObject.getStubTable();
        mToUserId = (String) mHashtable.get("toUserId");

        //获取RSA公钥
        OpenEthRequest.getUserEthByImUserId(
                SecretFileActivity.this,
                Integer.valueOf(mToUserId),
                new OpenEthRequest.EthRequestListener() {
                    @Override
                    public void onSuccess(String imUserId, String etnId, String RSAPublicKey) {
                        publicKey = etnId;
                        SecretFileActivity.this.RSAPublicKey = RSAPublicKey;

                    }

                    @Override
                    public void onFail(String msg) {
                        // On failure RSAPublicKey stays null, so every send attempt is blocked
                        // until the screen is reopened.
                        ToastUtil.showToast(
                                SecretFileActivity.this,
                                ResStringUtil.getString(R.string.wrchatview_get_key_fail));
                    }
                });
    }


    private void initView() {

        mRecyclerView = findViewById(R.id.recyclerview_secret_file);
        mIvBack = findViewById(R.id.iv_back);
        mTvSend = findViewById(R.id.tv_send);
        mEtPassword = findViewById(R.id.et_password);
        mIvShowPassword = findViewById(R.id.iv_show_password);
        mSelectButton = findViewById(R.id.bt_select_pic);
        mIvDeleteFile = findViewById(R.id.iv_delete_file);
        mTvFileTime = findViewById(R.id.tv_file_time);

        mIvBack.setOnClickListener(this);
        mTvSend.setOnClickListener(this);
        mIvShowPassword.setOnClickListener(this);
        mSelectButton.setOnClickListener(this);

        mIvShowPassword.setImageResource(R.drawable.icon_hide_password);

        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 判断输入字节是否包含空格
                if (mEtPassword.getText().toString().contains(" ")) {
                    ToastUtils.showShort(com.ef.thirdpartycomps.R.string.common_text_pwd_not_be_blanket);
                    // setText fires this watcher again, but the second pass finds no space, so it
                    // does not loop. For example, "ab c" becomes "abc" with the cursor moved to 3.
                    mEtPassword.setText(mEtPassword.getText().toString().replace(" ", ""));
                    mEtPassword.setSelection(mEtPassword.getText().toString().length());
                }

            }
        });
    }

    private void postDelayedFinish() {
        // Both callers hide the soft keyboard first, and the 200 ms delay gives that time to take
        // effect before the screen closes.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            KeyboardUtils.hideSoftInput(mEtPassword);
            postDelayedFinish();
        } else if (i == R.id.tv_send) {
            // Checks run in order (password, files, key), and the first one that fails shows its
            // toast and stops the send.
            String password = mEtPassword.getText().toString().trim();
            if (password.equals("")) {
                ToastUtils.showShort(com.ef.thirdpartycomps.R.string.common_text_please_inputpwd);
                mEtPassword.setText("");
                mEtPassword.requestFocus();
                return;
            }
            if (fileItemList.size() == 0) {
                ToastUtil.showToast(SecretFileActivity.this,
                        ResStringUtil.getString(R.string.wrchatview_please_add_secret_file));
                return;
            }

            if (RSAPublicKey == null || "".equals(RSAPublicKey)) {
                ToastUtil.showToast(SecretFileActivity.this,
                        getResources().getString(com.ef.mobilecomps.R.string.secret_activity_no_publickey));
                return;
            }

            sendMessage(password);

        } else if (i == R.id.iv_show_password) {
            // Each branch swaps the icon and the transformation and flips showPassword. It then
            // puts the cursor back at the end of the text.
            if (!showPassword) {
                mIvShowPassword.setImageResource(R.drawable.icon_show_password);
                mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                showPassword = !showPassword;
                mEtPassword.setSelection(mEtPassword.getText().toString().trim().length());
            } else {
                mIvShowPassword.setImageResource(R.drawable.icon_hide_password);
                mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                showPassword = !showPassword;
                mEtPassword.setSelection(mEtPassword.getText().toString().trim().length());
            }

        } else if (i == R.id.bt_select_pic) {
            //打开文件选择器
            AndroidFilePicker.getInstance().nativePickFile(this, new AndroidFilePicker.OnNativeFilePickCompleteListener() {
                @Override
                public void onNativePickComplete(Uri uri) {
                    try {
                        //解析uri得到文件名和大小
                        UriFileBean uriFileBean = UriFileProcessor.getUriFileBeanByUri(uri);
                        if (uriFileBean == null) {
                            ToastUtil.showToast(R.string.wechatview_file_select_fail);
                            return;
                        }
                        // The file is copied into private storage, and later encryption reads that
                        // copy rather than the Uri.
                        String copyFilePath = SelectFileProcessor.copyPublicFileToPrivate(uri, SelectFileProcessor.DIR_SELECT_FILE, uriFileBean.getFileName());
                        if (copyFilePath == null) {
                            ToastUtil.showToast(R.string.File_does_not_exist);
                            return;
                        }
                        // Formats the byte count as a readable size with two decimal places, for
                        // display only.
                        String fileSizeContentString = ConvertUtils.byte2FitMemorySize(uriFileBean.getFileSize(), 2);
                        SecretFileBean fileBean = new SecretFileBean();
                        fileBean.fileName = uriFileBean.getFileName();
                        fileBean.filePath = copyFilePath;
                        fileBean.fileSize = fileSizeContentString;
                        fileBean.fileType = FileUtils.getFileExtension(uriFileBean.getFileName());
                        fileItemList.add(fileBean);
                        commonAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        LogUtils.e(e);
                        ToastUtil.showToast(R.string.wechatview_file_select_fail);
                    }

                }
            });
        }
    }

    private void adapterLoadData(ArrayList<SecretFileBean> fileItemList) {
        commonAdapter = new CommonAdapter<SecretFileBean>(this, R.layout.item_secret_file, fileItemList) {
            @Override
            protected void convert(ViewHolder holder, SecretFileBean response, int position) {
                ImageView fileAvatar = (ImageView) holder.getView(R.id.iv_file_avatar);
                TextView fileNameTv = (TextView) holder.getView(R.id.tv_file_name);
                TextView fileSizeTv = (TextView) holder.getView(R.id.tv_file_size);
                TextView fileTime = (TextView) holder.getView(R.id.tv_file_time);

                FileTypeIconUtil.setFileIconByFilePath(fileAvatar, response.filePath);
                fileNameTv.setText(response.fileName);
                fileSizeTv.setText(response.fileSize);
                fileTime.setText("");


                ImageView ivDeleteFile = (ImageView) holder.getView(R.id.iv_delete_file);
                ivDeleteFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured when the row is bound. notifyDataSetChanged rebinds
                        // every row, so each delete listener gets its current index after a
                        // removal.
                        fileItemList.remove(position);
                        commonAdapter.notifyDataSetChanged();
                    }
                });

            }
        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(commonAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Encrypts every listed file on an IO thread and delivers, on the main thread, the list of
     * output paths, each being FileUtil.encryptFilePath plus the source file name. The loading
     * dialog is shown on subscribe and dismissed on both success and error; only success sets a
     * result and closes the screen.
     */
    private void sendMessage(final String pwd) {

        //遍历文件列表 获取路径
        encreptDisposable = Observable.create(new ObservableOnSubscribe<ArrayList<String>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<String>> emitter) throws Exception {
                ArrayList<String> strings = new ArrayList<>();
                for (SecretFileBean fileBean : fileItemList) {
                    String filePath = fileBean.filePath;
                    encryptFile(filePath, pwd);
                    strings.add(FileUtil.encryptFilePath + FileUtils.getFileName(filePath));
                }
                emitter.onNext(strings);
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        SecretInputView.showTcLoading(SecretFileActivity.this,
                                ResStringUtil.getString(R.string.wrchatview_file_encryption));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<String>>() {
                    @Override
                    public void accept(ArrayList<String> encryptList) throws Exception {
                        SecretInputView.dismissTcLoading();
                        boolean flag = true;
                        try {
                            // The password is RSA-encrypted only after all files are done. If this
                            // fails, a toast is shown, no result is set and the screen stays open.
                            secretPwd = RSAUtil.encryptByPublicKey(pwd, RSAPublicKey);

                        } catch (Exception e) {
                            LogUtils.e(e);
                            ToastUtil.showToast(SecretFileActivity.this, ResStringUtil.getString(R.string.wrchatview_password_fail));
                            flag = false;
                        }
                        if (flag) {
                            //将处理好之后的文件数据传回上一个页面
                            Intent intent = new Intent();
                            // The caller receives "encryptList" as an ArrayList of paths and
                            // "password" in RSA-encrypted form only.
                            intent.putExtra("encryptList", encryptList);
                            intent.putExtra("password", secretPwd);
                            setResult(SecretFileActivity.SECRET_FILE_RESULT_CODE, intent);
                            SecretInputView.dismissTcLoading();
                            KeyboardUtils.hideSoftInput(mEtPassword);
                            postDelayedFinish();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An encryption error hides the loading dialog and shows a toast. No
                        // result is set and the screen stays open.
                        SecretInputView.dismissTcLoading();
                        ToastUtil.showToast(
                                SecretFileActivity.this,
                                ResStringUtil.getString(R.string.wrchatview_file_encryption_fail));
                    }
                });


    }


    /**
     * 加密文件
     * @param filePath 文件
     */
    private void encryptFile(String filePath, String encryptKEY) {
        // Returns without writing anything when this check passes, which leaves nothing at the
        // output path for this file.
        File encryptFile = new File(filePath);
        if (!encryptFile.exists() && !encryptFile.isFile()) {
            return;
        }

        // The user's password is the AES key input. The whole file is read into memory and
        // encrypted in one call, so memory use grows with file size.
        AESSecretUtil secretUtil = new AESSecretUtil(encryptKEY);
        //字节流读取数据并加密
        byte[] encrypt = secretUtil.encrypt(FileIOUtils.readFile2BytesByStream(encryptFile));
        //加密文件
        File file = new File(FileUtil.encryptFilePath + FileUtils.getFileName(encryptFile));
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // A false return is turned into an IOException so it takes the same path as a failure
            // to create the file.
            if (!FileIOUtils.writeFileFromBytesByStream(file.getAbsolutePath(), encrypt)) {
                throw new IOException(file.getAbsolutePath());
            }
        } catch (IOException e) {
            // Write errors are logged and rethrown, so the whole send fails.
            LogUtils.e(e);
            // Thrown inside Observable.create, this stops the loop in sendMessage, so files after
            // the failing one are not encrypted.
            throw new RuntimeException(e);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null if send was never pressed. Disposing keeps a late result from reaching
        // callbacks of a destroyed activity.
        if (encreptDisposable != null) {
            encreptDisposable.dispose();
        }
    }
}
