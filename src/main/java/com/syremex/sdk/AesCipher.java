/*
 * Encrypts and decrypts byte arrays with a symmetric cipher. Each call builds its own key spec,
 * Cipher instance and IV spec, so calls share no cipher state. Both methods take the raw key and
 * IV from the caller and pass every JCE exception on to it.
 */
package com.syremex.sdk;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCipher {

    public static final String algorithmName = StringFog.a(new byte[]{}, new byte[]{});

    public static final String modeName = StringFog.a(new byte[]{}, new byte[]{});

    public static final String transformationName = StringFog.a(new byte[]{}, new byte[]{});

    /**
     * The key length must suit algorithmName and the IV length must match the cipher's block size,
     * or init throws. Problems with the padding or length of data are thrown by doFinal.
     */
    public static byte[] decrypt(byte[] key, byte[] iv, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, algorithmName);
        Cipher cipher = Cipher.getInstance(modeName);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    /**
     * Same as decrypt but in ENCRYPT_MODE; to get data back, decrypt must be given the same key
     * and IV.
     */
    public static byte[] encrypt(byte[] key, byte[] iv, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, algorithmName);
        Cipher cipher = Cipher.getInstance(modeName);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

}
