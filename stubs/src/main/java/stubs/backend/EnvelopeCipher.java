// Stand-in backend (stubs/): the server half of ApiClient's encrypted envelope. Requests come as
// {"c": RSA(AES key), "a": IV, "b": AES-CTR(envelope)} (guest-secured; "c" empty on secured calls,
// whose AES key is the session token), replies as {"y": AES-CTR(payload), "z": IV}.
package stubs.backend;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class EnvelopeCipher {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final PrivateKey privateKey;

    EnvelopeCipher() throws Exception {
        String pem;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                EnvelopeCipher.class.getResourceAsStream("/stubs/private_key.txt"), StandardCharsets.UTF_8))) {
            pem = reader.lines().filter(l -> !l.startsWith("#")).collect(Collectors.joining());
        }
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
    }

    /** The AES key (base64) that the client RSA-encrypted into "c". */
    String unwrapKey(String c) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(rsa.doFinal(Base64.getDecoder().decode(c)), StandardCharsets.UTF_8);
    }

    static String decrypt(String b, String key, String iv) throws Exception {
        return new String(aes(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.getDecoder().decode(b)), StandardCharsets.UTF_8);
    }

    static String encrypt(String plain, String key, String iv) throws Exception {
        return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    static String newIv() {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        return Base64.getEncoder().encodeToString(iv);
    }

    /** A session token is also the AES-128 key of the user's secured calls, so it is 16 random bytes. */
    static String newToken() {
        byte[] key = new byte[16];
        RANDOM.nextBytes(key);
        return Base64.getEncoder().encodeToString(key);
    }

    private static Cipher aes(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(mode, new SecretKeySpec(Base64.getDecoder().decode(key), "AES"),
                new IvParameterSpec(Base64.getDecoder().decode(iv)));
        return cipher;
    }
}
