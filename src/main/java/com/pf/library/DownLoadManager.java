/*
 * Queues download items and runs them from one background dispatcher thread, with a semaphore
 * capping concurrent downloads at SEMAPHORE_SIZE. addTask enqueues an item and starts the
 * dispatcher on first use. The dispatcher wraps each item in a ProgressDownloader, keys it by URL
 * in map and calls download. Progress callbacks reach the item's own listener first and then any
 * listeners registered for that URL through addTaskListener. Completion or cancellation returns
 * the permit and clears both URL entries, and removeTask either drops a queued item or cancels a
 * running one.
 */
package com.pf.library;

import android.util.Log;

import com.pf.library.body.ProgressResponseBody;
import com.pf.library.entity.DownloadItem;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

/**
 * 管理下载线程，通过信号量控制从队列取啥item
 */

public final class DownLoadManager {

    private static final String TAG="DownLoadManager";  //打印TAG
    /**
     * Read when the singleton is constructed, so changing it afterwards does not change the permit
     * count.
     */
    public static int SEMAPHORE_SIZE = 2 ;
    private Thread dispatcherThread;
    private Semaphore semaphore= new Semaphore(SEMAPHORE_SIZE);
    /**
     * URL to the downloader for it, present from just before download starts until its done or
     * cancel callback.
     */
    public Map<String,ProgressDownloader> map = new ConcurrentHashMap<>(SEMAPHORE_SIZE);
    /**
     * Extra listeners per URL, kept apart from the items and dropped when that URL's download
     * finishes or is cancelled.
     */
    private Map<String,LinkedList<ProgressResponseBody.ProgressListener>> listenerMap = new ConcurrentHashMap<>();
    private final LinkedBlockingQueue<DownloadItem> queue = new LinkedBlockingQueue<>();
    private static DownLoadManager manager;  //单例

    private DownLoadManager() {


    }

    /**
     * Checks again inside the class lock, so two racing first calls create only one instance.
     */
    public static DownLoadManager getInstance(){

        if (manager == null) {

            synchronized (DownLoadManager.class) {
                if (manager == null) {
                    manager = new DownLoadManager();
                }
            }
        }
        return manager;
    }

    /**
     * Synchronized, so the duplicate check, the enqueue and starting the dispatcher happen as one
     * step relative to other addTask and removeTask calls.
     */
    public synchronized void addTask(DownloadItem item){

        if (isHasTask(item)) {
            Log.i(TAG , " 队列中已经有这个 item : " + item.toString());
            return;
        }

        queue.add(item);

        // The dispatcher loops for good, so later calls only enqueue.
        if (dispatcherThread == null) {

            dispatcherThread=new Thread(){

                @Override
                public void run() {
                    executeTask();
                }
            };

            dispatcherThread.start();
        }
    }

    /**
     *  根据ProgressDownloader 的 唯一标识 来判断
     * @param item item
     * @return boolean
     */
    public boolean isHasTask(DownloadItem item){

            Boolean flag = false;
            // The queue check uses DownloadItem equality, while the running check below compares
            // only the URL.
            flag = queue.contains(item);
            if (!flag) {  // 说明队列中没有了item , 如果正在下载这也是要有的！ 判断
                flag = map.containsKey(item.getUrl());
            }

            return flag ;
    }

    /**
     * 执行队列中的任务
     */
    private void executeTask(){

        DownloadItem item = null;

        try {
            // An InterruptedException from acquire or take leaves this loop and ends the thread.
            while(true){

                // A permit is held before the item leaves the queue, so at most SEMAPHORE_SIZE
                // downloads run and the permit comes back only in update with done or in cancle.
                semaphore.acquire();
                item=queue.take();
                // The anonymous listener needs an effectively final copy, because item is
                // reassigned on every iteration.
                final DownloadItem finalDownloadItem = item;

                ProgressDownloader downloader = new ProgressDownloader(item.getUrl() ,item.getDestination() ,item.getParams(), new ProgressResponseBody.ProgressListener() {

                    @Override
                    public void onPreExecute(long contentLength) {

                        ProgressResponseBody.ProgressListener progressListener = finalDownloadItem.getProgressListener();
                        if (progressListener!=null) {

                            progressListener.onPreExecute(contentLength);
                        }

                        //遍历列表，并执行任务
                        LinkedList<ProgressResponseBody.ProgressListener> listeners = listenerMap.get(finalDownloadItem.getUrl());
                        if (listeners!=null) {
                            // Iterating a copy taken under the list's lock lets listeners be added
                            // or removed from another thread, or from inside a callback, without
                            // disturbing this loop.
                            for (ProgressResponseBody.ProgressListener listener : snapshot(listeners)) {
                                listener.onPreExecute(contentLength);
                            }
                        }
                    }

                    @Override
                    public void update(long totalBytes, boolean done) {

                        //先取出监听列表，再在完成时清理
                        LinkedList<ProgressResponseBody.ProgressListener> listeners = listenerMap.get(finalDownloadItem.getUrl());

                        // Cleanup runs before anyone is notified, so a listener reacting to done
                        // can add the same URL again without isHasTask reporting it as still
                        // running.
                        if (done) {
                            semaphore.release();
                            map.remove(finalDownloadItem.getUrl());
                            listenerMap.remove(finalDownloadItem.getUrl());
                        }

                        ProgressResponseBody.ProgressListener progressListener = finalDownloadItem.getProgressListener();
                        if (progressListener!=null) {
                            progressListener.update(totalBytes,done);
                        }

                        //遍历列表，并执行任务
                        if (listeners!=null) {
                            for (ProgressResponseBody.ProgressListener listener : snapshot(listeners)) {
                                listener.update(totalBytes,done);
                            }
                        }

                    }

                    @Override
                    public void cancle() {

                        //先取出监听列表，再清理
                        LinkedList<ProgressResponseBody.ProgressListener> listeners = listenerMap.get(finalDownloadItem.getUrl());

                        // Cancellation frees the permit and both entries exactly as completion
                        // does.
                        semaphore.release();
                        map.remove(finalDownloadItem.getUrl());
                        listenerMap.remove(finalDownloadItem.getUrl());

                        ProgressResponseBody.ProgressListener progressListener = finalDownloadItem.getProgressListener();
                        if (progressListener!=null) {
                            progressListener.cancle();
                        }

                        //遍历列表，并执行任务
                        if (listeners!=null) {
                            for (ProgressResponseBody.ProgressListener listener : snapshot(listeners)) {
                                listener.cancle();
                            }
                        }

                    }
                });
                // Registered before download so that isHasTask and removeTask see the URL as
                // running.
                map.put(item.getUrl(),downloader);

                downloader.download();

            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     *  添加监听器到监听器列表
     * @param url  url
     * @param listener listener
     */
    public void addTaskListener(String url , ProgressResponseBody.ProgressListener listener) {
        LinkedList<ProgressResponseBody.ProgressListener> listteners = listenerMap.get(url);

        // A URL may get listeners before any task for it exists; a new list is created on first
        // registration.
        if (listteners == null) {
            listteners = new LinkedList<>();
        }
        // Locked so that snapshot never copies the list while it is changing.
        synchronized (listteners) {
            listteners.add(listener);
        }

        listenerMap.put(url,listteners);

    }

    /**
     * 移除监听器
     * @param url url
     * @param listener listener
     */
    public void removeTaskListener(String url , ProgressResponseBody.ProgressListener listener){

        LinkedList<ProgressResponseBody.ProgressListener> listteners = listenerMap.get(url);
        // This does nothing when the URL has no list, and an emptied list stays in the map until
        // that URL's download ends.
        if(listteners!=null){
            synchronized (listteners) {
                listteners.remove(listener);
            }
        }

    }

    private static LinkedList<ProgressResponseBody.ProgressListener> snapshot(LinkedList<ProgressResponseBody.ProgressListener> listeners) {
        // Uses the same lock as addTaskListener and removeTaskListener.
        synchronized (listeners) {
            return new LinkedList<>(listeners);
        }
    }

    /**
     * 从队列中 移除item 或者 取消下载
     * @param item item
     * @return boolean
     */
    public synchronized boolean removeTask(DownloadItem item){

        // A queued item is removed by equality and never starts. Otherwise a running download with
        // the same URL is cancelled, and true is returned as soon as cancellation is requested;
        // permit and map cleanup happen in the cancle callback above when it runs. Returns false
        // when the item is neither queued nor running.
        if (queue.contains(item)) {
            return queue.remove(item);
        }else {
            if (map.containsKey(item.getUrl())) {
                ProgressDownloader downloader = map.get(item.getUrl());
                downloader.cancle();
                return true;
            }
        }

        return false;
    }


}
