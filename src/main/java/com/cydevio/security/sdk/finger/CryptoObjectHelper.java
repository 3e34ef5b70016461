/*
 * Builds fingerprint CryptoObjects backed by keys in the Android keystore: an AES/CBC/PKCS7 cipher
 * from a symmetric key, or a SHA256withECDSA signature from an EC key pair. Both kinds of key are
 * generated with user authentication required. Each builder fetches its key and creates it when
 * absent. On the first init failure it sets the static isCatchException flag and retries once,
 * which forces the key to be regenerated before the second attempt. The flag is shared by both
 * paths, so a failure on one makes the next lookup on the other regenerate its key too.
 */
package com.cydevio.security.sdk.finger;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.spec.ECGenParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public class CryptoObjectHelper {

    /**
     * Loaded once in the constructor; every key lookup and existence check goes through it.
     */
    private final KeyStore _keystore;

    private static final String ENCRYPTION_PADDING = KeyProperties.ENCRYPTION_PADDING_PKCS7;
    private static final String BLOCK_MODE = KeyProperties.BLOCK_MODE_CBC;
    private static final String KEYSTORE_NAME = "AndroidKeyStore";
    private static final String KEY_NAME = "fingerprint_authentication_key_asym";
    private static final String SYM_KEY_NAME = "fingerprint_authentication_key_sym";
    private static final String KEY_ALGORITHM = "AES";
    private static final String TRANSFORMATION = KEY_ALGORITHM + "/" + BLOCK_MODE + "/" + ENCRYPTION_PADDING;

    /**
     * True while a failed init is being retried, so the key getters regenerate their key; set back
     * to false after any successful init. Static, so every instance and both the cipher and
     * signature paths share it.
     */
    private static boolean isCatchException = false;

    public CryptoObjectHelper() throws Exception {
        _keystore = KeyStore.getInstance(KEYSTORE_NAME);
        // The Android keystore must be loaded before it can be queried; it takes no stream or
        // password, hence null.
        _keystore.load(null);
    }

    public FingerprintManagerCompat.CryptoObject buildCryptoObject() throws Exception {
        // Passing true allows one retry with a freshly generated key.
        Cipher cipher = createCipher(true);
        return new FingerprintManagerCompat.CryptoObject(cipher);
    }

    /**
     * Creates a cipher initialized with the keystore key; on failure the key is
     * regenerated and creation is retried once.
     */
    private Cipher createCipher(boolean retry) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        try {
            Key key = GetKey();
            cipher.init(Cipher.ENCRYPT_MODE | Cipher.WRAP_MODE, key);
            // Cleared on success so later lookups reuse the stored key instead of regenerating it.
            isCatchException = false;
        } catch (Exception e) {
            e.printStackTrace();
            if (retry) {
                // Set before the recursive call so GetKey regenerates the key; the retry passes
                // false, so a second failure is thrown instead of recursing again.
                isCatchException = true;
                cipher = createCipher(false);
            } else {
                throw new Exception("Could not create the cipher for fingerprint authentication.", e);
            }
        }
        return cipher;
    }

    /**
     * Gets the secret key, generating it if it is missing or the last attempt failed.
     */
    private Key GetKey() throws Exception {
        Key secretKey = null;
        // A new key is generated after a failed init or when no entry exists yet; generating under
        // the same alias replaces the existing entry.
        if (isCatchException || !_keystore.isKeyEntry(SYM_KEY_NAME)) {
            CreateKey();
        }
        // Android keystore entries take no password, so null is passed.
        secretKey = _keystore.getKey(SYM_KEY_NAME, null);
        return secretKey;
    }

    @TargetApi(23)
    private void CreateKey() throws Exception {
        // KeyGenParameterSpec exists only from API 23, so no key is generated below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyGenerator kg = KeyGenerator.getInstance(KEY_ALGORITHM, KEYSTORE_NAME);
            // The key serves encrypt and decrypt in CBC with PKCS7 padding and can only be used
            // after the user authenticates.
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(SYM_KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(BLOCK_MODE)
                    .setEncryptionPaddings(ENCRYPTION_PADDING)
                    .setUserAuthenticationRequired(true)
                    ;

            kg.init(builder.build());
            kg.generateKey();
        }
    }

    public FingerprintManagerCompat.CryptoObject buildCryptoObjectAsym()throws Exception{
        // FingerprintUiHelper.startListening uses this signature-based variant.
        Signature signature = createSignature(true);
        return new FingerprintManagerCompat.CryptoObject(signature);
    }

    /**
     * Creates a Signature that's initialized for signing; on failure the key pair is
     * regenerated and creation is retried once.
     */
    private Signature createSignature(boolean retry) throws Exception {
        // Must match the SHA-256 digest and EC key pair made by createKeyPair.
        Signature signature = Signature.getInstance("SHA256withECDSA");
        try {
            PrivateKey pk = getPriKey();
            signature.initSign(pk);
            isCatchException = false;
        } catch (Exception e) {
            e.printStackTrace();
            if (retry) {
                // Same retry rule as createCipher: the flag forces getPriKey to regenerate the
                // pair once.
                isCatchException = true;
                signature = createSignature(false);
            } else {
                throw new Exception("Could not create the Signature for fingerprint authentication.", e);
            }
        }
        return signature;
    }

    /**
     * Gets the private key, generating the key pair if it is missing or the last attempt failed.
     */
    private PrivateKey getPriKey() throws Exception {
        PrivateKey pk = null;
        // Same rule as GetKey: the pair is regenerated after a failed init or when the alias has
        // no entry.
        if (isCatchException || !_keystore.isKeyEntry(KEY_NAME)) {
            createKeyPair(KEY_NAME);
        }
        // The keystore hands back only the private key here; getPubKey reads the public half from
        // the entry's certificate.
        pk = (PrivateKey) _keystore.getKey(KEY_NAME, null);
        return pk;
    }

    public String getPubKey(){
        PublicKey bytes = null;
        String pubKey = null;
        try {
            // The public key comes from the certificate the keystore stores alongside the pair.
            if (_keystore.isKeyEntry(KEY_NAME)) {
                Certificate certificate = _keystore.getCertificate(KEY_NAME);
                bytes = certificate.getPublicKey();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // NO_WRAP gives one line with no breaks. For a secp256r1 key the X.509 encoding is 91
        // bytes, which becomes 124 Base64 characters (31 groups of 3 bytes, 4 characters each).
        pubKey = Base64.encodeToString(bytes.getEncoded(), Base64.NO_WRAP);
        return pubKey;
    }

    /**
     * Static and alias-driven, so any alias can be used; this class itself only passes KEY_NAME.
     */
    public static void createKeyPair(String keypairAlias)throws Exception{
        KeyPairGenerator kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC,KEYSTORE_NAME);
        // P-256 curve, SHA-256 digest, sign and verify purposes, usable only after user
        // authentication.
        kpg.initialize(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new KeyGenParameterSpec.Builder(keypairAlias,
                KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                .setUserAuthenticationRequired(true)
                .build() : null);
        kpg.generateKeyPair();
    }
}
