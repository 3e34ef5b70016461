// Stand-in for the antivirus engine's scan callback (the engine can't be had here).
package com.cydevio.sdk.antivirus;

public interface AntiScanCallback {

    /** @param result JSON array of the threats found ({"name","pkg","des"}); "[]" when clean */
    void onScanFinished(int virusCount, String result);
}
