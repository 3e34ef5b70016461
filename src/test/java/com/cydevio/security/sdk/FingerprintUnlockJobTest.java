package com.cydevio.security.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;

import com.cydevio.security.sdk.act.FingerOpenAct;
import com.cydevio.security.sdk.act.FingerVerifyAct;
import com.cydevio.security.sdk.act.GestureInitAct;
import com.cydevio.security.sdk.act.GestureVerifyAct;
import com.cydevio.security.sdk.exception.FingerType;
import com.cydevio.security.sdk.patternlocker.PatternLockerView;
import com.jaltatec.AppDriver;
import com.jaltatec.cydevio.SecurityJobsTest;

import androidx.test.platform.app.InstrumentationRegistry;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * Enabling fingerprint unlock: the safety settings (the activated device's 应用安全) open the fingerprint screen, which
 * signs with a key of the device's keystore; once the finger is accepted the protection mode
 * takes the fingerprint. Robolectric has no AndroidKeyStore: the test registers a small one of
 * its own (keys in memory), as the device's keystore would hold them.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintUnlockJobTest {

    @BeforeClass
    public static void keystore() {
        Security.addProvider(new DeviceKeyStore());
        // the JDK's EC provider finds no curves inside Robolectric's sandbox: keys and
        // signatures come from Bouncy Castle
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
    }

    @AfterClass
    public static void noKeystore() {
        Security.removeProvider("AndroidKeyStore");
        Security.removeProvider(BouncyCastleProvider.PROVIDER_NAME);
    }

    /** The device's fingerprint reader, with one finger enrolled and a secure lock screen. */
    private static ShadowFingerprintManager fingerprintReader() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingers = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingers.setIsHardwareDetected(true);
        fingers.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        return fingers;
    }

    @Test
    public void acceptedFingerTurnsOnFingerprintProtection() throws Exception {
        ShadowFingerprintManager fingers = fingerprintReader();
        AppDriver.startServer();
        Activity finger = SecurityJobsTest.turnOn(SecurityJobsTest.appSafe(SecurityJobsTest.activated()), "fingerCb");
        assertTrue(String.valueOf(finger), finger instanceof FingerOpenAct);
        fingers.authenticationSucceeds();
        AppDriver.run(300);

        assertTrue(finger.isFinishing());
        assertEquals(2, CydevioSDK.getInstance().protectTypeSetting());
    }

    /**
     * With gesture and fingerprint both on, the fingerprint screen's menu offers gesture login:
     * its 手势登录 opens the gesture screen in place of the fingerprint one.
     */
    @Test
    public void fingerprintMenusGestureLoginOpensTheGestureScreen() throws Exception {
        ShadowFingerprintManager fingers = fingerprintReader();
        AppDriver.startServer();
        Activity index = SecurityJobsTest.activated();
        Activity safe = SecurityJobsTest.appSafe(index);
        Activity gesture = SecurityJobsTest.turnOn(safe, "gestureCb");
        assertTrue(String.valueOf(gesture), gesture instanceof GestureInitAct);
        AppDriver.run(300);
        PatternLockerView pad = AppDriver.view(gesture, "patternLockerView");
        GestureLockTest.draw(pad, 0, 1, 2, 5);
        GestureLockTest.draw(pad, 0, 1, 2, 5);
        // back on the safety screen, as the system resumes it (Robolectric moves no lifecycle itself)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(safe);
        AppDriver.run(600); // the SDK's taps take one per 500 ms
        Activity finger = SecurityJobsTest.turnOn(safe, "fingerCb");
        assertTrue(String.valueOf(finger), finger instanceof FingerOpenAct);
        fingers.authenticationSucceeds();
        AppDriver.run(300);
        assertEquals(3, CydevioSDK.getInstance().protectTypeSetting());

        // the host app asks the SDK for the fingerprint check
        CydevioSDK.getInstance().openFingerAct(index, FingerType.VERIFY_FINGER);
        Activity verify = AppDriver.next(5_000);
        assertTrue(String.valueOf(verify), verify instanceof FingerVerifyAct);
        AppDriver.run(600); // the SDK's taps take one per 500 ms
        assertTrue(AppDriver.describe(verify), AppDriver.tapText(verify, "更多"));
        AppDriver.run(600);
        assertTrue(AppDriver.describe(verify), AppDriver.tapText(verify, "手势登录"));
        Activity shown = AppDriver.next(5_000);
        assertTrue(String.valueOf(shown), shown instanceof GestureVerifyAct);
        assertTrue(verify.isFinishing());
    }

    /** The device keystore's part the app uses: EC key pairs generated under an alias, kept in memory. */
    public static final class DeviceKeyStore extends java.security.Provider {
        static final Map<String, KeyPair> KEYS = new HashMap<>();

        DeviceKeyStore() {
            super("AndroidKeyStore", "1.0", "in-memory device keystore for tests");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyPairGenerator.EC", Generator.class.getName());
        }

        public static final class Generator extends KeyPairGeneratorSpi {
            private String alias;

            @Override
            public void initialize(int keysize, SecureRandom random) {
                throw new UnsupportedOperationException("a KeyGenParameterSpec names the key");
            }

            @Override
            public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
                alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            }

            @Override
            public KeyPair generateKeyPair() {
                try {
                    KeyPairGenerator ec = KeyPairGenerator.getInstance("EC", BouncyCastleProvider.PROVIDER_NAME);
                    ec.initialize(new ECGenParameterSpec("secp256r1"));
                    KeyPair pair = ec.generateKeyPair();
                    KEYS.put(alias, pair);
                    return pair;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        public static final class Store extends KeyStoreSpi {
            @Override
            public Key engineGetKey(String alias, char[] password) {
                return KEYS.containsKey(alias) ? KEYS.get(alias).getPrivate() : null;
            }

            @Override
            public Certificate engineGetCertificate(String alias) {
                final PublicKey key = KEYS.containsKey(alias) ? KEYS.get(alias).getPublic() : null;
                return key == null ? null : new Certificate("X.509") {
                    @Override
                    public byte[] getEncoded() {
                        return key.getEncoded();
                    }

                    @Override
                    public void verify(PublicKey k) {
                    }

                    @Override
                    public void verify(PublicKey k, String p) {
                    }

                    @Override
                    public String toString() {
                        return "certificate of " + alias;
                    }

                    @Override
                    public PublicKey getPublicKey() {
                        return key;
                    }
                };
            }

            @Override
            public boolean engineIsKeyEntry(String alias) {
                return KEYS.containsKey(alias);
            }

            @Override
            public boolean engineContainsAlias(String alias) {
                return KEYS.containsKey(alias);
            }

            @Override
            public Enumeration<String> engineAliases() {
                return Collections.enumeration(KEYS.keySet());
            }

            @Override
            public int engineSize() {
                return KEYS.size();
            }

            @Override
            public void engineLoad(InputStream stream, char[] password) {
            }

            @Override
            public Certificate[] engineGetCertificateChain(String alias) {
                return new Certificate[]{engineGetCertificate(alias)};
            }

            @Override
            public Date engineGetCreationDate(String alias) {
                return new Date();
            }

            @Override
            public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void engineSetCertificateEntry(String alias, Certificate cert) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void engineDeleteEntry(String alias) {
                KEYS.remove(alias);
            }

            @Override
            public boolean engineIsCertificateEntry(String alias) {
                return false;
            }

            @Override
            public String engineGetCertificateAlias(Certificate cert) {
                return null;
            }

            @Override
            public void engineStore(OutputStream stream, char[] password) {
            }
        }
    }
}
