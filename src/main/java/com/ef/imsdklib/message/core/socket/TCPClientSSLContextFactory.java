/*
 * Builds a client TLS SSLContext from two BKS stores in the app's assets: the client key store
 * supplies the key managers that present the client certificate, and the CA store supplies the
 * trust managers. Call init before getClientContext, which returns null until init succeeds and
 * stays null when either asset name is empty. Any failure while opening or loading a store is
 * rethrown as a RuntimeException.
 */
package com.ef.imsdklib.message.core.socket;

import android.text.TextUtils;

import com.ef.imsdklib.message.common.IMContext;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class TCPClientSSLContextFactory {

    private static final String KEY_STORE_TYPE = "BKS";
    private static final String TRUST_KEY_STORE_TYPE = "BKS";
    private static final String PROTOCOL = "TLS";

    private SSLContext clientContext;

    private String clientKeyStore = "client.bks";  //客户端密钥库路径

    /**
     * Used both to open the client store and to unlock its private keys in the key manager
     * factory.
     */
    private String clientKeyStorePassword = "KEYSTORE_PASSWORD";  //确保两边密码一致

    private String clientTrustKeyStore = "ca.bks";  //客户端密钥验证信任库路径

    /**
     * Used only to load the trust store; the trust manager factory takes no key password.
     */
    private String clientTrustKeyStorePassword = "KEYSTORE_PASSWORD";  //确保两边密码一致

    public void init() {
        try {
            if (TextUtils.isEmpty(clientKeyStore) || TextUtils.isEmpty(clientTrustKeyStore)) {
                return;
            }

            KeyManagerFactory kmf;
            try (InputStream clientKeyStoreIntputStream = IMContext.getInstance().getApplicationContext().getAssets().open(clientKeyStore);) {
                KeyStore clientKeyStore = KeyStore.getInstance(KEY_STORE_TYPE);
                clientKeyStore.load(clientKeyStoreIntputStream, clientKeyStorePassword.toCharArray());
                kmf = KeyManagerFactory.getInstance("X509");
                kmf.init(clientKeyStore, clientKeyStorePassword.toCharArray());
            }

            TrustManagerFactory tmf;
            try (InputStream clientTrustKeyStoreIntputStream = IMContext.getInstance().getApplicationContext().getAssets().open(clientTrustKeyStore);) {
                KeyStore clientTrustKeyStore = KeyStore.getInstance(TRUST_KEY_STORE_TYPE);
                clientTrustKeyStore.load(clientTrustKeyStoreIntputStream, clientTrustKeyStorePassword.toCharArray());
                tmf = TrustManagerFactory.getInstance("X509");
                tmf.init(clientTrustKeyStore);
            }
            SSLContext client = SSLContext.getInstance(PROTOCOL);
            // A null SecureRandom lets the provider use its default source of randomness.
            client.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            clientContext = client;
        } catch (Exception e) {
            throw new RuntimeException("Failed to initialize the server-side SSLContext", e);
        }
    }


    public SSLContext getClientContext() {
        return clientContext;
    }
}
