/*
 * Holds an unchangeable event code and message that is handed to AdEventListener. The companion
 * defines codes for ad shown, show failure, close and click.
 */
package com.fennovio.webad

import androidx.annotation.Keep

@Keep
class AdEventCode(code: Int, message: String) {
    private val code: Int
    private val message: String

    init {
        this.code = code
        this.message = message
    }

    fun getCode(): Int {
        return code
    }

    fun getMessage(): String {
        return message
    }

    /**
     * Builds the text by placing the code and message between strings returned by StringFog.a.
     */
    override fun toString(): String {
        return StringFog.a(byteArrayOf(), byteArrayOf()) + code + StringFog.a(byteArrayOf(), byteArrayOf()) + message +
                StringFog.a(byteArrayOf(), byteArrayOf())
    }

    @Keep
    companion object {
        const val CODE_AD_SHOWN: Int = 1000
        const val CODE_AD_SHOW_FAIL: Int = 1001
        const val CODE_AD_CLOSE: Int = 1002
        const val CODE_AD_CLICK: Int = 1003
    }
}
