/*
 * Wraps AES in CTR mode with no padding behind string-in, string-out calls. The public encryption
 * and decryption methods turn Base64 key and IV strings into a SecretKeySpec and an
 * IvParameterSpec, then pass them to a private helper that builds a fresh Cipher for each call.
 * Ciphertext travels as NO_WRAP Base64 and plaintext as UTF-8, so a value from aesEncryption
 * decrypts with aesDecryption given the same key and IV strings. Two helpers produce a Base64
 * 128-bit key and 16 random IV bytes; the IV comes back raw, so callers Base64-encode it before
 * passing it in.
 */
package crypto;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A class containing AES cipher methods to encrypt and decrypt
 * <p>
 * Keys, IVs and ciphertexts are base64 encoded strings.
 */
public class AesCipher {


    private static String decryptAes(String encryptedParam, SecretKey aesKey, IvParameterSpec ivSpec)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // CTR makes AES a stream cipher, so the ciphertext is exactly as long as the plaintext
        // bytes and no padding check runs during decryption.
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");

        cipher.init(Cipher.DECRYPT_MODE, aesKey, ivSpec);

        //encrypted param
        byte[] encrypted = Base64Codec.decodeFromByte(encryptedParam.getBytes(StandardCharsets.UTF_8));

        //get plaintext
        byte[] plainText = cipher.doFinal(encrypted);
        return new String(plainText, StandardCharsets.UTF_8);
    }

    public static String aesDecryption(String paramKey, String cipherKey, String ivValue)
            throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException, NoSuchProviderException, IOException {
        // A decoded key of 16, 24 or 32 bytes selects AES-128, -192 or -256; any other length
        // makes cipher.init throw InvalidKeyException.
        return decryptAes(paramKey, toAesKey(cipherKey), toIvSpec(ivValue));
    }

    public static String aesEncryption(String params, String aesKeyString, String aesIvString)
            throws IOException,
            NoSuchPaddingException, InvalidKeyException,
            NoSuchAlgorithmException, IllegalBlockSizeException,
            BadPaddingException, InvalidAlgorithmParameterException, NoSuchProviderException {
        return encryptAes(params, toAesKey(aesKeyString), toIvSpec(aesIvString));
    }

    private static String encryptAes(String plainText, SecretKey aesKey, IvParameterSpec ivSpec)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");

        cipher.init(Cipher.ENCRYPT_MODE, aesKey, ivSpec);

        // plaintext
        byte[] plainTextBytes = plainText.getBytes(StandardCharsets.UTF_8);

        //get ciphertext
        byte[] encrypted = cipher.doFinal(plainTextBytes);
        //base64Encode text
        return Base64Codec.encodeToString(encrypted);
    }

    /**
     * The decoded IV must be 16 bytes, one AES block, or cipher.init throws
     * InvalidAlgorithmParameterException.
     */
    private static IvParameterSpec toIvSpec(String paramValue) {

        byte[] iv = Base64Codec.decodeFromString(paramValue);
        return new IvParameterSpec(iv);
    }

    private static SecretKey toAesKey(String cipherKey) {

        //decode the base64 key bytes
        byte[] base64Bytes = Base64Codec.decodeFromString(cipherKey);

        //create AES secret key object to be used by cipher
        return new SecretKeySpec(base64Bytes, 0, base64Bytes.length, "AES");
    }

    /**
     * Returns a 128-bit key as a 24-character Base64 string, since 16 bytes encode to 24
     * characters with padding. Any failure is printed and yields the empty string instead of an
     * exception.
     */
    public static String generateAesKey() {
        String encodedKey = "";
        KeyGenerator aesKeyGen;
        try {
            aesKeyGen = KeyGenerator.getInstance("AES");
            aesKeyGen.init(128);
            encodedKey = Base64.encodeToString(aesKeyGen.generateKey().getEncoded(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodedKey;
    }

    /**
     * Sixteen bytes match the AES block size that CTR mode needs for its IV.
     */
    public static byte[] generateIV() {
        SecureRandom secureRandom = new SecureRandom();
        byte[] iv = new byte[16];
        secureRandom.nextBytes(iv);
        return iv;
    }
}
