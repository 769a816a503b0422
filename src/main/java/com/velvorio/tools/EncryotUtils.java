package com.velvorio.tools;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the server's public key, for passwords sent to the server. "RSA/ECB/NoPadding" is what
 * Cipher.getInstance("RSA") gives on Android; the same text and key always give the same result.
 */
public class EncryotUtils {

    /** Encrypts data with the Base64 X.509 public key and returns the result as Base64. */
    public static String encryptByPublicKey(String data, String publicKey) throws Exception {
        // The key text is Base64 of X.509-encoded key bytes.
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // Text is encoded as UTF-8 before encrypting; NO_WRAP keeps the result on one line.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
