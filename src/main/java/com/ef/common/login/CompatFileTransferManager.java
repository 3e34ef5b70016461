/*
 * Moves the app's old external data folder into the private app root so older files stay reachable
 * when the device supports partitioned storage. checkNeedTransfer decides whether a move is
 * needed: the platform must support partitioned storage and the old folder from getHistoryRootDirs
 * must still exist. The callback form moves the files on an io thread behind a loading dialog and
 * reports the outcome on the main thread. The form without arguments checks first, then moves
 * synchronously on the calling thread and drops the result.
 */
package com.ef.common.login;

import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.mobilecomps.R;
import com.ef.util.EnvSupportManager;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.utils.ResStringUtil;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * Description: android/data
 * externalFilesDir迁移 到 私有目录下
 * 兼容文件迁移
 */
public class CompatFileTransferManager {


    /**
     * Receives the result of the asynchronous move on the main thread: true once the move reports
     * success, false on any error.
     */
    public interface TransferCallback{
        void onFinish(boolean isSuccess);
    }

    /**
     * 检查是否需要文件迁移
     * 1.版本支持分区存储，才需要迁移，否则不需要迁移
     * 2.文件存在：Android/data仍然存在当前应用的私有目录
     */
    public static boolean checkNeedTransfer(){
        // Both conditions must hold: without partitioned storage nothing is moved, and once the
        // old folder is gone the check stays false.
        if(EnvSupportManager.supportPartitionStorage()
                &&FileUtils.isFileExists(GlobalAppPathManager.getHistoryRootDirs())){
            return true;
        }
        return false;
    }

    /**
     * 兼容文件迁移
     */
    public static void compatFilesTransfer(TransferCallback transferCallback) {
        LogUtils.e("迁移Android文件到私有目录");
        // The move itself is not guarded by checkNeedTransfer here, so callers should check first;
        // a false result from move becomes an error and goes to the error consumer.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                //转移历史文件
                boolean isSuccess = FileUtils.move(GlobalAppPathManager.getHistoryRootDirs(),
                        GlobalAppPathManager.APP_ROOT,
                        new FileUtils.OnReplaceListener() {
                            @Override
                            public boolean onReplace(File srcFile, File destFile) {
                                // Answers true for every clash between a source file and an
                                // existing file under APP_ROOT, so each conflict is decided the
                                // same way and the move is never stopped by one.
                                return true;
                            }
                        });
                if (isSuccess) {
                    emitter.onNext(1);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Throwable());
                }
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Because this sits after subscribeOn, it runs on the thread that calls
                    // compatFilesTransfer, so the dialog is shown from the caller's thread and
                    // uses whatever activity is on top at that moment.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        //显示加载提示
                        LoadingDataUtilBlack.show(ActivityUtils.getTopActivity(),
                                ResStringUtil.getString(R.string.ospmobilelib_tab_res_updating));

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The dialog is dismissed before the callback runs, so the callback may
                        // safely show its own UI.
                        LoadingDataUtilBlack.dismiss();
                        if (transferCallback != null) {
                            transferCallback.onFinish(true);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Both a failed move and an exception thrown inside move end up here, and
                        // the callback gets false.
                        LogUtils.e(throwable);
                        LoadingDataUtilBlack.dismiss();
                        if (transferCallback != null) {
                            transferCallback.onFinish(false);
                        }
                    }
                });
    }

    /**
     * Blocks the calling thread for the whole move and shows no dialog; the move result is not
     * checked, so a partial move goes unreported.
     */
    public static void compatFilesTransfer(){
        if(checkNeedTransfer()){
            //转移历史文件
            FileUtils.move(GlobalAppPathManager.getHistoryRootDirs(),
                    GlobalAppPathManager.APP_ROOT,
                    new FileUtils.OnReplaceListener() {
                        @Override
                        public boolean onReplace(File srcFile, File destFile) {
                            return true;
                        }
                    });
        }
    }


}
