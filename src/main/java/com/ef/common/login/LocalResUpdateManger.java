/*
 * Decides whether the app's local resource folder must be rebuilt and rebuilds it from the APK's
 * assets. checkNeedUpdate triggers on an incomplete profile, on a debug build that ships already
 * unpacked resources, or on a missing marker for the configured resource version. updateLocalRes
 * first renames the current res folder to res_back, then either copies the unpacked assets
 * synchronously on a debug build or unzips res.zip on an io thread. On success the backup is
 * deleted; on failure the new folder is deleted and res_back is renamed back to res.
 */
package com.ef.common.login;

import android.content.res.AssetManager;

import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.mobilecomps.R;
import com.ef.model.event.RefreshViewEvent;
import com.ef.util.BeforeLoginCheckUtils;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.pf.resmanager.ResFileManager;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ResourceUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class LocalResUpdateManger {

    /**
     * Reports whether the resource folder was rebuilt. On the debug path it runs on the caller's
     * thread; on the unzip path it runs on the main thread.
     */
    public interface ResUpdateCallback{
        void updateFinish(boolean isSuccess);
    }



    /**
     * Name of the backup folder. Restore and delete both build its path as APP_ROOT plus this
     * name, so RES_DIR has to sit directly inside APP_ROOT for the rename back to work.
     */
    public static final String RES_BACK_NAME="res_back";


    /**
     * 检测是否需要更新，
     * 1 资源文件不完整，则更新
     * 2 debug包内有已解压的res资源文件，则更新
     * 3 包内res版本和已经下载的资源版本不同，则更新版本
     */
    public static boolean checkNeedUpdate() {
        //1.通用信息不完整
        if(!BeforeLoginCheckUtils.checkProfileisFull()){
            // An incomplete profile always forces an update, whatever the stored version is.
            return true;
        }
        //2.包内debug包 有解压的res资源文件
        if(AppUtils.isAppDebug()&&hasUnzipResInAssets()){
            // A debug build that ships already unpacked resources always copies them again on
            // every check.
            return true;
        }
        //3.包内配置版本号 和已经下载的版本号 不一致，则true，更新版本
        String downResVersionPath=GlobalAppPathManager.UNZIP_DIR+"/"
                +EnvironmentVariable.getProperty("res_version");
        File unzipresFile= new File(downResVersionPath);
        if(!unzipresFile.exists()){
            return true;
        }

        return false;
    }

    /**
     * 更新本地资源文件
     */
    public static void updateLocalRes(ResUpdateCallback resUpdateCallback) {
        LogUtils.e("更新本地资源文件");
        try {
            //debug模式下直接拷贝assets中已解压的资源文件
            if (AppUtils.isAppDebug()&&hasUnzipResInAssets()) {
                String resDirNew = GlobalAppPathManager.RES_DIR;
                //res文件存在就改名备份
                if (FileUtils.createOrExistsDir(resDirNew)) {
                    // Renames inside the same parent folder, leaving APP_ROOT/res_back.
                    FileUtils.rename(resDirNew, RES_BACK_NAME);
                }
                // Copies the whole assets res tree into APP_ROOT/res, which takes the place of the
                // folder just renamed away.
                ResourceUtils.copyFileFromAssets("res",
                        GlobalAppPathManager.APP_ROOT + "/res");
                //删除原有的备份文件夹
                FileUtils.delete(GlobalAppPathManager.APP_ROOT+File.separator+RES_BACK_NAME);

                LogUtils.e("拷贝资源文件成功，新资源文件已经生效");
                if (resUpdateCallback != null) {
                    resUpdateCallback.updateFinish(true);
                }
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.e("asset已经解压的资源文件拷贝失败");
            //恢复备份文件夹
            FileUtils.delete(GlobalAppPathManager.RES_DIR);
            FileUtils.rename(GlobalAppPathManager.APP_ROOT+File.separator+RES_BACK_NAME,
                    "res");
            if (resUpdateCallback != null) {
                resUpdateCallback.updateFinish(false);
            }
            return;
        }


        // Runs the backup and unzip on an io thread. An exception thrown by the rename or the
        // unzip reaches the error consumer, which restores the backup.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                String resDir = GlobalAppPathManager.RES_DIR;
                if (FileUtils.createOrExistsDir(resDir)) {
                    FileUtils.rename(resDir, RES_BACK_NAME);
                }
                // Unpacks the res.zip asset into APP_ROOT. It needs the current top activity as
                // the context for reading assets.
                ResFileManager.unZipAssetsToSDUsingAnt(ActivityUtils.getTopActivity(), "res.zip",
                        GlobalAppPathManager.APP_ROOT, true);
                emitter.onNext(1);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Because this sits after subscribeOn, it runs on the thread that subscribes,
                    // which is the caller of updateLocalRes.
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
                        LoadingDataUtilBlack.dismiss();
                        if(resUpdateCallback!=null){
                            resUpdateCallback.updateFinish(true);
                        }
                        // Tells the bottom-tab screen to redraw so it picks up the new resources.
                        // It is posted after the callback has run and before the backup is
                        // deleted.
                        EventBus.getDefault().post(new RefreshViewEvent(RefreshViewEvent.VIEW_TABOTTOMACTIVITY));
                        //删除原有的备份文件夹
                        FileUtils.delete(GlobalAppPathManager.APP_ROOT+File.separator+RES_BACK_NAME);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                        LoadingDataUtilBlack.dismiss();
                        if(resUpdateCallback!=null){
                            resUpdateCallback.updateFinish(false);
                        }
                        // Shows an unpacking-failed toast with the application context, so it
                        // still works if no activity is on top.
                        ToastUtil.showToast(AppContext.getInstance(),
                                ResStringUtil.getString(R.string.ospmobilelib_tab_unpacking_resources_failed));
                        //恢复备份文件夹
                        FileUtils.delete(GlobalAppPathManager.RES_DIR);
                        FileUtils.rename(GlobalAppPathManager.APP_ROOT+File.separator+RES_BACK_NAME,
                                "res");
                    }
                });

    }



    /**
     * 该assets路径下的res文件，是否是debug模式下，已经解压的资源文件目录
     */
    private static boolean hasUnzipResInAssets(){
        // Stays false on any exception from the asset listing, so a listing failure is treated the
        // same as having no unpacked resources.
        boolean hasNoExposed = false;
        try {
            AssetManager assetManager = AppContext.getInstance().getAssets();
            //先获取要拷贝的文件夹下的所有文件
            String[] files = assetManager.list("res");
            // Matches only when assets/res holds exactly one entry named unzip_res. A res folder
            // that holds res.zip or several entries does not count.
            if (files!=null&&files.length==1&&"unzip_res".equals(files[0])) {
                LogUtils.e("当前应用为debug模式，assets目录下包含已经解压的资源文件目录！！");
                hasNoExposed=true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNoExposed;
    }
}
