/*
 * Reads a text value from remote configuration, finding it by an encrypted key name and decrypting
 * the stored value, with a caller-supplied fallback. CipherHelper builds a symmetric key by
 * digesting a string derived from the app's package name. It encrypts text into prefixed lowercase
 * hex and turns hex back into text. decryptWithDefault runs the whole flow: encrypt the name, read
 * the remote string, then decrypt it. The key is recomputed on every access, so no cipher state is
 * kept between calls.
 */
package com.fennovio.webad

import android.text.TextUtils
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.ShortBufferException
import javax.crypto.spec.SecretKeySpec
import unnamed.RemoteConfigUtils
import unnamed.AesUtils

object SecureText {

    /**
     * Any exception from encrypting the name, the config lookup or decrypting is caught and turns
     * into defaultText, so callers never see a failure. An empty remote value also yields
     * defaultText.
     */
    @JvmStatic
    fun decryptWithDefault(name: String, defaultText: String): String {
        try {
            // The lookup key is the encrypted form of name, so remote entries must be stored under
            // names encrypted with the same package-derived key.
            var realStr: String = CipherHelper.encrypt(name)
            realStr = RemoteConfigUtils.getInstance().getString(realStr)
            // 加密后的文本转回原文
            return if (realStr.isEmpty()) {
                defaultText
            } else {
                CipherHelper.decrypt(realStr)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return defaultText
        }
    }

    object CipherHelper {
        /**
         * Charset used to turn both the key string and the plaintext into bytes before digesting
         * and encrypting.
         */
        @JvmField
        val CHARSET_NAME: String = StringFog.decrypt(byteArrayOf(), byteArrayOf())

        /**
         * Recomputed on each read by passing the package name through AesUtils.encryptMD5ToString
         * and upper-casing it with the default locale. A different package name therefore gives a
         * different key, and text encrypted under the old key cannot be read.
         */
        val key: String
            get() = AesUtils.encryptMD5ToString(com.blankj.utilcode.util.AppUtils.getAppPackageName()).uppercase(Locale.getDefault())

        /**
         * With this returning false, encrypt and decrypt always take the cipher path rather than
         * the pass-through branches.
         */
        fun isDisabled(): Boolean {
            return false
        }

        @Throws(
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        /**
         * Empty input returns "" before any cipher work. When the input starts with the marker
         * string, exactly three characters are dropped, and the remainder is parsed as hex.
         */
        fun decrypt(str: String): String {
            if (TextUtils.isEmpty(str)) {
                return ""
            }

            if (isDisabled()) {
                return str
            }

            var h = str
            if (h.startsWith(StringFog.decrypt(byteArrayOf(), byteArrayOf()))) {
                h = h.substring(3)
            }
            return decryptWithKey(key, h)
        }

        @Throws(
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class,
            ShortBufferException::class
        )
        /**
         * Puts a marker string in front of the hex ciphertext. decrypt strips a leading marker
         * before parsing hex, so output from this method can be passed back to decrypt.
         */
        fun encrypt(str: String): String {
            return if (isDisabled()) {
                str
            } else StringFog.decrypt(byteArrayOf(), byteArrayOf()) + encryptWithKey(key, str)
        }

        @Throws(
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class,
            ShortBufferException::class
        )
        /**
         * The key string is digested and the digest bytes become the secret key. Any key string
         * length works, because the key size is fixed by the digest.
         */
        fun encryptWithKey(key: String, text: String): String {
            val textBytes = text.toByteArray(Charset.forName(CHARSET_NAME))
            val secretBytes = MessageDigest.getInstance(StringFog.decrypt(byteArrayOf(), byteArrayOf())).digest(key.toByteArray(Charset.forName(CHARSET_NAME)))
            val skeySpec = SecretKeySpec(secretBytes, StringFog.decrypt(byteArrayOf(), byteArrayOf()))
            val cipher = Cipher.getInstance(StringFog.decrypt(byteArrayOf(), byteArrayOf()))
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec)

            // The buffer is sized by getOutputSize for the whole input. update fills the first
            // updateLen bytes, and doFinal writes the rest starting at that offset. toHex then
            // encodes the entire buffer.
            val doFinalBytes: ByteArray = ByteArray(cipher.getOutputSize(textBytes.size))
            val updateLen = cipher.update(textBytes, 0, textBytes.size, doFinalBytes, 0)
            cipher.doFinal(doFinalBytes, updateLen)

            return toHex(doFinalBytes)
        }

        @Throws(
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        /**
         * Mirrors encryptWithKey with the same digest and key derivation, then decrypts the
         * hex-decoded bytes in a single doFinal call and reads the result as UTF-8.
         */
        fun decryptWithKey(key: String, hex: String): String {
            val secretBytes = MessageDigest.getInstance(StringFog.decrypt(byteArrayOf(), byteArrayOf())).digest(key.toByteArray(Charset.forName(CHARSET_NAME)))
            val skeySpec = SecretKeySpec(secretBytes, StringFog.decrypt(byteArrayOf(), byteArrayOf()))
            val cipher = Cipher.getInstance(StringFog.decrypt(byteArrayOf(), byteArrayOf()))
            cipher.init(Cipher.DECRYPT_MODE, skeySpec)
            return String(cipher.doFinal(hexToBytes(hex)), charset("UTF-8"))
        }

        /**
         * Each byte is masked with 255 to get 0..255 and padded to two lowercase hex digits. For
         * example, byte -1 becomes "ff" and byte 10 becomes "0a". The output is always twice as
         * long as the input.
         */
        fun toHex(bytes: ByteArray): String {
            val sb = StringBuffer()
            for (b in bytes) {
                var hexString = Integer.toHexString(b.toInt() and 255)
                if (hexString.length == 1) {
                    hexString = "0" + hexString
                }
                sb.append(hexString)
            }
            return sb.toString()
        }

        /**
         * Reads two characters per byte, and length / 2 truncates, so an odd trailing character is
         * ignored: "0a1" gives the single byte 10. Both digit cases parse. Values 128..255 wrap to
         * negative bytes through toByte, so "ff" gives -1. A non-hex pair throws
         * NumberFormatException.
         */
        fun hexToBytes(str: String): ByteArray {
            val length: Int = str.length / 2
            val bytes: ByteArray = ByteArray(length)
            for (i in 0..<length) {
                val offset: Int = i * 2
                bytes[i] = Integer.valueOf(str.substring(offset, offset + 2), 16).toByte()
            }
            return bytes
        }
    }
}
