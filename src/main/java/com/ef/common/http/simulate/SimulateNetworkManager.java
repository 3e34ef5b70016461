package com.ef.common.http.simulate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Settings of the network simulation: when enabled, downloads from the listed URLs are slowed
 * to the given speed (KB/s) by {@link SimulateNetworkInterceptor}, for the limited APK download.
 */
public class SimulateNetworkManager {

    /** Simulation type: limit the download speed. */
    public static final int TYPE_LIMIT_SPEED = 300;

    private static final SimulateNetworkManager INSTANCE = new SimulateNetworkManager();

    private volatile boolean simulationEnable;
    private volatile int simulationRequestSpeed;
    private volatile int simulationType;
    private final List<String> urlList = new CopyOnWriteArrayList<>();

    public static SimulateNetworkManager getInstance() {
        return INSTANCE;
    }

    public void setSimulationEnable(boolean enable) {
        simulationEnable = enable;
    }

    public void setSimulationRequestSpeed(int speedKBps) {
        simulationRequestSpeed = speedKBps;
    }

    public void setSimulationType(int type) {
        simulationType = type;
    }

    public void addUrlList(List<String> urls) {
        urlList.addAll(urls);
    }

    /** The speed (KB/s) to hold the download of this URL to, or 0 for none. */
    int limitFor(String url) {
        if (!simulationEnable || simulationType != TYPE_LIMIT_SPEED || simulationRequestSpeed <= 0) {
            return 0;
        }
        for (String listed : urlList) {
            if (url.startsWith(listed)) {
                return simulationRequestSpeed;
            }
        }
        return 0;
    }
}
