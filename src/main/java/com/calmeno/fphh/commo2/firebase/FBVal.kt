/*
 * Reads remote-config values whose names and contents are stored AES-encrypted. Each getter
 * encrypts the requested name with encryptByPName, fetches the string stored under that encrypted
 * name, then decrypts it and converts it to the requested type. Empty data and any exception along
 * the way yield the caller's default. The AES key comes from the app's package name, so stored
 * entries must have been encrypted under the same package name.
 */
package com.calmeno.fphh.commo2.firebase

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import java.security.MessageDigest
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.JvmStatic
import unnamed.AesUtils
import unnamed.RemoteConfigUtils

object FBVal {
    object RCEncryptUtil {
        const val DEFAULT_CODING = "utf-8"

        /**
         * Writes each byte as two lowercase hex digits, padding single digits, so byte 10 becomes
         * "0a" and the output is twice the input length.
         */
        private fun parseByte2HexStr(buf: ByteArray): String {
            val sb = StringBuffer()
            for (i in buf.indices) {
                var hex = Integer.toHexString(buf[i].toInt() and 0xFF)
                if (hex.length == 1) {
                    hex = '0'.toString() + hex
                }
                sb.append(hex)
            }
            return sb.toString()
        }

        @Throws(Exception::class)
        fun encrypt(key: String, content: String): String {
            val raw = key.toByteArray(charset("utf-8"))
            // The MD5 digest of the key string is 16 bytes, which gives a 128-bit AES key.
            val secretKey =
                SecretKeySpec(MessageDigest.getInstance("MD5").digest(raw), "AES")
            // With no IV, the same key and content always give the same ciphertext, which lets an
            // encrypted name serve as a stable lookup name.
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding") //"算法/模式/补码方式"
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            // getOutputSize includes padding, so a 5-byte input gets a 16-byte buffer and 32 hex
            // characters; update writes from offset 0 and doFinal continues at the count update
            // returns.
            val byteResult = ByteArray(cipher.getOutputSize(content.toByteArray(charset("utf-8")).size))
            cipher.doFinal(byteResult, cipher.update(content.toByteArray(charset("utf-8")), 0, content.toByteArray(charset("utf-8")).size, byteResult, 0));
            return parseByte2HexStr(byteResult)
        }

        @Throws(Exception::class)
        fun decrypt(key: String, encrypted: String): String {
            val raw = key.toByteArray(charset("utf-8"))
            val secretKey =
                SecretKeySpec(MessageDigest.getInstance("MD5").digest(raw), "AES")
            // Plain "AES" uses the provider's default mode and padding, which have to match what
            // produced the ciphertext for decryption to succeed.
            val cipher = Cipher.getInstance("AES")
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            val byteResult = cipher.doFinal(toByte(encrypted))
            return String(byteResult, Charsets.UTF_8)
        }

        /**
         * Recomputed on every access as the uppercased MD5 hex of AppUtils.getAppPackageName().
         */
        private val key: String
            get() = AesUtils.encryptMD5ToString(AppUtils.getAppPackageName()).uppercase(Locale.getDefault())

        @Throws(Exception::class)
        fun encryptByPName(content: String): String {
            // Since isHCGChannel returns false, every name gets the "ccb" prefix before its hex
            // ciphertext.
            return if (!isHCGChannel()) "ccb" + encrypt(key, content)
            else content
        }

        @Throws(Exception::class)
        fun decryptByPName(encrypted: String): String {
            if (TextUtils.isEmpty(encrypted)) {
                return ""
            }
            return if (isHCGChannel()) {
                encrypted
            } else {
                // The "ccb" prefix is stripped when present so only the hex ciphertext reaches
                // decrypt.
                if (encrypted.startsWith("ccb")) {
                    decrypt(key, encrypted.substring(3))
                } else {
                    decrypt(key, encrypted)
                }
            }
        }

        fun isHCGChannel(): Boolean {
            return false
        }

        /**
         * Parses two hex characters per byte; a trailing odd character is dropped and non-hex text
         * throws NumberFormatException, which the getters catch. The result is never null.
         */
        fun toByte(hexString: String): ByteArray? {
            val len = hexString.length / 2
            val result = ByteArray(len)
            for (i in 0 until len)
                result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).toByte()
            return result
        }
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        try {
            val encryptedKey = RCEncryptUtil.encryptByPName(key)
            val data = RemoteConfigUtils.getInstance().getString(encryptedKey)
            return if (data.isNotEmpty()) {
                RCEncryptUtil.decryptByPName(data)
            } else defaultValue
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return defaultValue
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long {
        try {
            val encryptedKey = RCEncryptUtil.encryptByPName(key)
            val data = RemoteConfigUtils.getInstance().getString(encryptedKey)
            return if (data.isNotEmpty()) {
                // A decrypted value that is not a valid Long throws and falls back to
                // defaultValue.
                RCEncryptUtil.decryptByPName(data).toLong()
            } else defaultValue
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return defaultValue
    }

    @JvmStatic
    fun getDouble(key: String, defaultValue: Double): Double {
        try {
            val encryptedKey = RCEncryptUtil.encryptByPName(key)
            val data = RemoteConfigUtils.getInstance().getString(encryptedKey)
            return if (data.isNotEmpty()) {
                RCEncryptUtil.decryptByPName(data).toDouble()
            } else defaultValue
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return defaultValue
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        try {
            val encryptedKey = RCEncryptUtil.encryptByPName(key)
            val data = RemoteConfigUtils.getInstance().getString(encryptedKey)
            return if (data.isNotEmpty()) {
                // toBoolean never throws: "true" in any letter case gives true and any other
                // decrypted text gives false, not the default.
                RCEncryptUtil.decryptByPName(data).toBoolean()
            } else defaultValue
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return defaultValue
    }
}
