/*
 * Loads an RSA public key from a PEM text asset and encrypts strings with it. getPublicKey strips
 * the BEGIN and END marker lines, Base64-decodes the body into X.509 DER bytes and builds the key
 * with KeyFactory. rsaEncrypt then applies RSA with PKCS#1 v1.5 padding and returns NO_WRAP
 * Base64.
 */
package crypto;

import android.content.Context;
import android.util.Base64;

import com.obbeza.presto.deals.utils.AssetReader;
import com.obbeza.presto.deals.utils.Logger;

import java.security.Key;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaCipher {
    private static PublicKey parsePublicKey(String publicKeyPem) {
        return buildPublicKey(Base64.decode(publicKeyPem, Base64.NO_WRAP));
    }

    private static PublicKey buildPublicKey(byte[] publicKeyDerBytes) {
        PublicKey publicKey = null;
        try {
            final X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyDerBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            publicKey = keyFactory.generatePublic(keySpec);
        } catch (Exception e) {
            Logger.e(e);
        }
        // Invalid key bytes are logged and yield null, and passing that null to rsaEncrypt makes
        // cipher init fail.
        return publicKey;
    }

    public static PublicKey getPublicKey(Context context, String fileName) {
        return parsePublicKey(AssetReader.getFileStringFromAssets(context, fileName)
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replaceAll("-----END PUBLIC KEY-----", ""));
    }

    /**
     * Encrypting a plaintext with the provided RSA key and returning a base64 encoded string
     */
    public static String rsaEncrypt(String pleinText, Key key)
            throws Exception {
        	Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 v1.5 padding limits input to the modulus size minus 11 bytes, e.g. 245 bytes for
        // a 2048-bit key; longer input makes doFinal throw.
        byte[] encodedBytes = c.doFinal(pleinText.getBytes());
        return Base64.encodeToString(encodedBytes, Base64.NO_WRAP);
    }
}
