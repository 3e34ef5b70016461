package com.landalin.gb28181Lib;

/**
 * Java side of the native device. Its native methods resolve against the library that
 * GB28181Publisher loads.
 */
public class Gb28181Device {

    /**
     * 设置设备信息
     * @param config
     */
    public native void initConfig(Gb28181DeviceConfig config);
    /**
     * 注册设备
     * @return
     */
    public native int gb28181Start(String logPath);
    /**
     * 设备注销
     */
    public native void gb28181Stop();

    /**
     * 推送视频数据
     * @param data 视频数据
     * @param data_len 数据长度
     */
    public native void sendVideoData(byte[] data,int data_len);

    /**
     * 推送音频数据
     * @param data 音频数据
     * @param data_len 数据长度
     */
    public native void sendAudioData(byte[] data,int data_len);

    /**
     * 收到G711a音频数据
     * @param data 音频数据
     * @param data_len 数据长度
     */
    public void onCallDecodeG711a(byte[] data,int data_len){
        // Invoked with received G711a data. The data is dropped when no listener is set.
        if(decodeG711aListener!=null){
            decodeG711aListener.onCallDecodeG711a(data,data_len);
        }
    }

    private OnCallDecodeG711aListener decodeG711aListener;
    public interface OnCallDecodeG711aListener{
        void onCallDecodeG711a(byte[] data,int data_len);
    }

    public void setOnCallDecodeG711aListener(OnCallDecodeG711aListener decodeG711aListener){
        this.decodeG711aListener = decodeG711aListener;
    }
}
