/*
 * Keeps token bytes encrypted in the "user" preference store with an AES-CTR key held in the
 * Android keystore under the alias PRESTO. storeToken creates the key on first use and lets the
 * cipher pick a fresh IV. It then writes that IV and the ciphertext to preferences, and
 * retrieveToken reads both back and decrypts with the same key, so a name must be stored before it
 * can be retrieved. The shared keyStore field is loaded by whichever method runs first. A separate
 * helper returns a lowercase hex MD5 digest.
 */
package crypto;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.obbeza.presto.deals.utils.PreferenceUtils;

import java.security.Key;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;

public class TokenStore {
    /**
     * Loaded on first use and shared by all calls; loadKey reuses it once initKeyStore or an
     * earlier loadKey has set it.
     */
    private static KeyStore keyStore;

    /**
     * Loads the Android keystore and generates the AES key if it does not exist yet.
     */
    private static void initKeyStore(Context context) throws Exception {

        keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        KeyGenerator keyGenerator;
        // The key is generated only when the alias is absent, so later calls keep the existing key
        // and tokens stored earlier stay decryptable.
        if (!keyStore.containsAlias("PRESTO")) {
            keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // Randomized encryption is required, so the keystore rejects a caller-supplied IV in
            // encrypt mode; encryptToken therefore lets init choose the IV and reads it back.
            keyGenerator.init(
                    new KeyGenParameterSpec.Builder("PRESTO", KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_CTR)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            .setRandomizedEncryptionRequired(true)
                            .build());
            keyGenerator.generateKey();
        }
    }

    private static Key loadKey(Context context) throws Exception {
        if (keyStore == null) {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
        }
        return keyStore.getKey("PRESTO", null);
    }

    /**
     * Encrypts the token with the keystore key and saves it in the preferences under the given name.
     */
    public static void storeToken(Context context, byte[] token, String keyName) throws Exception {
        initKeyStore(context);
        Key key = loadKey(context);
        String ciphertextBase64 = encryptToken(context, key, keyName, token);
        PreferenceUtils.put(context, "user", keyName, ciphertextBase64);
    }

    /**
     * With generated IV and it's saved in the preferences.
     */
    private static String encryptToken(Context context, Key key, String keyName, byte[] token)
            throws Exception {
        //encrypt token for storage
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        // No IV is passed, so the keystore generates a random one; getIV then returns it, and it
        // must be saved because decryption cannot work without it.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        String ivBase64 = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP);
        //store the IV in the preferences
        String fixIvKey = "session_token".equalsIgnoreCase(keyName) ? "fixedIv" : "fixedIv" + keyName;
        // The IV entry for session_token, in any letter case, is fixedIv; for any other name it is
        // fixedIv followed by that name, e.g. fixedIvrefresh for refresh. retrieveToken builds the
        // same key.
        PreferenceUtils.put(context, "user", fixIvKey, ivBase64);
        byte[] encryptedBytes = cipher.doFinal(token);
        return Base64Codec.encodeToString(encryptedBytes);
    }

    public static String retrieveToken(Context context, String keyName) throws Exception {
        //storedData for encoded encrypted token and fixed iv
        String ciphertextBase64 = PreferenceUtils.getString(context, "user", keyName, null);
        // A missing preference comes back as null, which Base64Codec logs and turns into an empty
        // array.
        byte[] ciphertext = Base64Codec.decodeFromString(ciphertextBase64);
        //get the keystore key and IV
        Key key = loadKey(context);
        String fixIvKey = "session_token".equalsIgnoreCase(keyName) ? "fixedIv" : "fixedIv" + keyName;
        String ivBase64 = PreferenceUtils.getString(context, "user", fixIvKey, null);
        byte[] iv = Base64Codec.decodeFromString(ivBase64);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        // A missing or wrongly sized stored IV makes init throw here.
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        byte[] plaintext = cipher.doFinal(ciphertext);
        // The recovered bytes are returned as NO_WRAP Base64, the encoding of the exact byte array
        // given to storeToken.
        return Base64Codec.encodeToString(plaintext);
    }

    /**
     * Only the ciphertext entry is removed; the IV entry under its fixedIv key stays in
     * preferences.
     */
    public static void removeToken(Context context, String keyName) {
        PreferenceUtils.remove(context, "user", keyName);
    }

    public static String md5Hash(String text) throws java.security.NoSuchAlgorithmException {
        MessageDigest m = java.security.MessageDigest
                .getInstance("MD5");
        m.update(text.getBytes());
        byte[] digest = m.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte aMessageDigest : digest) {
            // Each byte is masked to 0-255 and raised by 0x100 so toString always gives three hex
            // digits; dropping the first keeps a zero-padded pair, e.g. 0x0a gives 10a and then
            // 0a, for 32 characters in total.
            hexString.append(Integer.toString((aMessageDigest & 0xff) + 0x100, 16)
                    .substring(1));
        }
        return hexString.toString();
    }

}
