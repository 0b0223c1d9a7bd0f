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

    @JvmStatic
    fun decryptWithDefault(t: String, defaultText: String): String {
        try {
            var realStr: String = CipherHelper.encrypt(t)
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
        @JvmField
        val CHARSET_NAME: String = StringFog.decrypt(byteArrayOf(), byteArrayOf())

        val key: String
            get() = AesUtils.encryptMD5ToString(com.blankj.utilcode.util.AppUtils.getAppPackageName()).uppercase(Locale.getDefault())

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
            val k: String = key
            return decryptWithKey(k, h)
        }

        @Throws(
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class,
            ShortBufferException::class
        )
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
        fun encryptWithKey(str: String, str2: String): String {
            val keyBytes = str2.toByteArray(Charset.forName(CHARSET_NAME))
            val secretBytes = MessageDigest.getInstance(StringFog.decrypt(byteArrayOf(), byteArrayOf())).digest(str.toByteArray(Charset.forName(CHARSET_NAME)))
            val skeySpec = SecretKeySpec(secretBytes, StringFog.decrypt(byteArrayOf(), byteArrayOf()))
            val cipher = Cipher.getInstance(StringFog.decrypt(byteArrayOf(), byteArrayOf()))
            cipher.init(1, skeySpec)

            val doFinalBytes: ByteArray = ByteArray(cipher.getOutputSize(keyBytes.size))
            val updateLen = cipher.update(keyBytes, 0, keyBytes.size, doFinalBytes, 0)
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
        fun decryptWithKey(str: String, str2: String): String {
            val secretBytes = MessageDigest.getInstance(StringFog.decrypt(byteArrayOf(), byteArrayOf())).digest(str.toByteArray(Charset.forName(CHARSET_NAME)))
            val skeySpec = SecretKeySpec(secretBytes, StringFog.decrypt(byteArrayOf(), byteArrayOf()))
            val cipher = Cipher.getInstance(StringFog.decrypt(byteArrayOf(), byteArrayOf()))
            cipher.init(2, skeySpec)
            return String(cipher.doFinal(hexToBytes(str2)), charset("UTF-8"))
        }

        fun toHex(bArr: ByteArray): String {
            val sb = StringBuffer()
            for (b in bArr) {
                var hexString = Integer.toHexString(b.toInt() and 255)
                if (hexString.length == 1) {
                    hexString = "0" + hexString
                }
                sb.append(hexString)
            }
            return sb.toString()
        }

        fun hexToBytes(str: String): ByteArray {
            val length: Int = str.length / 2
            val bArr: ByteArray = ByteArray(length)
            for (i in 0..<length) {
                val i2: Int = i * 2
                bArr[i] = Integer.valueOf(str.substring(i2, i2 + 2), 16).toByte()
            }
            return bArr
        }
    }
}
