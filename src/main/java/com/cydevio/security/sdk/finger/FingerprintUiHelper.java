/*
 * Checks whether fingerprint authentication can run on the device and drives authentication
 * through FingerprintManagerCompat, passing the outcome to a registered Callback. getInstance must
 * be called first: it stores the context and lazily creates the static FingerprintManagerCompat
 * and KeyguardManager that the other methods use. startListening builds a signature CryptoObject
 * and starts authentication with this object as the system callback. stopListening cancels that
 * session and marks the cancellation as self-made, so the resulting error is not reported. A
 * Callback must be set before listening, because the success, failure and error handlers call it
 * directly.
 */
package com.cydevio.security.sdk.finger;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

/**
 * Singleton helper that checks fingerprint support and runs fingerprint authentication.
 */
public class FingerprintUiHelper extends FingerprintManagerCompat.AuthenticationCallback {

    private static final String TAG = "xdsd_" + FingerprintUiHelper.class.getSimpleName();

    /**
     * Result codes of isSupportFingerPrint. Checks run in the order of codes 1, 2, 3, and the
     * first failing check decides the code.
     */
    public static final int FINGER_SUPPORT = 0;//支持指纹
    public static final int ERROR_DEVICES_FINGER_SUPPORT = 1;//设备不支持指纹
    public static final int ERROR_ENROLL_FINGER = 2;//该设备没有登记指纹
    public static final int ERROR_KEYGUARD_SECURE = 3;//该设备没有设置屏幕锁

    /**
     * Static, so each getInstance call replaces the stored context with its own.
     */
    private static Context mContext;
    private static FingerprintManagerCompat mFingerprintManagerCompat;
    private static KeyguardManager mKeyguardManager;
    /**
     * Created eagerly; getInstance always returns this same object.
     */
    private static FingerprintUiHelper instance = new FingerprintUiHelper();
    /**
     * Counts retries of startListening after an exception; it goes back to 0 only when
     * authenticate is reached without throwing.
     */
    private int exceptionCount;

    private FingerprintUiHelper() {
    }

    public static FingerprintUiHelper getInstance(Context mContext) {
        FingerprintUiHelper.mContext = mContext;
        // The managers are built only on the first call, from that call's context; later contexts
        // do not rebuild them.
        if (mFingerprintManagerCompat == null) {
            mFingerprintManagerCompat = FingerprintManagerCompat.from(mContext);
        }
        if (mKeyguardManager == null) {
            mKeyguardManager = (KeyguardManager) FingerprintUiHelper.mContext.getSystemService(Context.KEYGUARD_SERVICE);
        }
        return instance;
    }

    /**
     * 判断指纹验证是否可用
     * : Android 6.0
     */
    public boolean isFingerprintAuthAvailable() {
        // Needs both detected fingerprint hardware and API 23 or higher.
        return mFingerprintManagerCompat.isHardwareDetected()
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 判断屏幕锁是否开启
     */
    private boolean isKeyguardSecure() {
        return mKeyguardManager.isKeyguardSecure();
    }

    /**
     * Whether the user has enrolled at least one fingerprint.
     */
    public boolean hasEnrolledFingerprints() {
        return mFingerprintManagerCompat.hasEnrolledFingerprints();
    }

    //判断是不是支持指纹，返回FINGER_SUPPORT表示支持指纹
    public int isSupportFingerPrint() {

        // Any exception from the checks is reported as no device support. Example: hardware
        // present and fingerprints enrolled but no screen lock gives ERROR_KEYGUARD_SECURE (3).
        try {
            //判断设备的是否支持指纹
            if (!isFingerprintAuthAvailable()) {
                return ERROR_DEVICES_FINGER_SUPPORT;
            }

            //判断是否有设置指纹
            if (!hasEnrolledFingerprints()) {
                return ERROR_ENROLL_FINGER;
            }

            if(!isKeyguardSecure()){
                return ERROR_KEYGUARD_SECURE;
            }

        } catch (Exception e) {
            return ERROR_DEVICES_FINGER_SUPPORT;
        }
        return FINGER_SUPPORT;
    }

    private CancellationSignal mCancellationSignal;

    public void startListening() {
        // Returns without starting a session or firing any callback when unsupported.
        if (!isFingerprintAuthAvailable()) {
            return;
        }

        // Each attempt gets a new signal for stopListening to cancel, and the flag is cleared so
        // errors from this session reach the callback.
        mCancellationSignal = new CancellationSignal();
        mSelfCancelled = false;
        try {
            FingerprintManagerCompat.CryptoObject cryptoObject = new CryptoObjectHelper().buildCryptoObjectAsym();
            // No flags and a null handler; results arrive in this class's overridden callback
            // methods.
            mFingerprintManagerCompat.authenticate(cryptoObject, 0, mCancellationSignal, this, null);
            exceptionCount = 0;
        } catch (Exception e) {
            e.printStackTrace();
            // retry once
            if (exceptionCount < 1) {
                // Only one retry: the nested call sees exceptionCount at 1 and does not recurse
                // again if it also fails.
                exceptionCount++;
                startListening();
            }
        }
    }

    public void stopListening() {
        if (mCancellationSignal != null) {
            // Set before cancel so the cancellation error that follows is not forwarded by
            // onAuthenticationError.
            mSelfCancelled = true;
            mCancellationSignal.cancel();
            // Clearing the signal makes a second stopListening call do nothing.
            mCancellationSignal = null;
        }
    }

    private boolean mSelfCancelled;

    private Callback callback;

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        super.onAuthenticationError(errMsgId, errString);
        // Only errors from sessions not cancelled through stopListening reach the callback.
        if (!mSelfCancelled) {
            callback.onError(errMsgId, errString);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // Help messages are not passed on to the Callback.
        super.onAuthenticationHelp(helpMsgId, helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        callback.onAuthenticated();
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        // Reports one unrecognised finger; the system keeps listening, unlike after an error.
        callback.onAuthenticationFailed();
    }

    /**
     * 注册回调接口
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void unRegisteCallback() {
        this.callback = null;
    }

    /**
     * Receives the outcome of a session started by startListening.
     */
    public interface Callback {

        void onAuthenticated();

        void onError(int errMsgId, CharSequence errString);

        void onAuthenticationFailed();
    }
}
