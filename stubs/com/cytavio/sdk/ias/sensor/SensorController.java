// Stand-in for the native SDK's sensor sampler (a device component): it only records whether
// sampling is on.
package com.cytavio.sdk.ias.sensor;

public class SensorController {

    private static final SensorController INSTANCE = new SensorController();
    private boolean running;

    public static SensorController getInstance() {
        return INSTANCE;
    }

    public void startAllSensors() {
        running = true;
    }

    public void stopAllSensors() {
        running = false;
    }
}
