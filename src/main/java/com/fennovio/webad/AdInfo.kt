/*
 * Describes one ad, with its id, name, size, ratio, timeout, type and two untyped lists, all fixed
 * at construction. The constructor is internal, so code outside the module creates instances
 * through Builder, whose unset fields fall back to empty strings, zero and empty lists. equals and
 * hashCode both use all nine properties, so AdInfo values holding the same data match as set
 * members or map keys.
 */
package com.fennovio.webad

class AdInfo internal constructor(
    val adId: String,
    val adName: String,
    val width: Int,
    val height: Int,
    val ratio: Double,
    val timeoutMs: Int,
    val adType: String,
    val urls: List<*>,
    val extras: List<*>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AdInfo) return false

        if (adId != other.adId) return false
        if (adName != other.adName) return false
        if (width != other.width) return false
        if (height != other.height) return false
        // The ratio is compared with compareTo rather than !=, so NaN equals NaN and 0.0 differs
        // from -0.0. This agrees with the bit-based hash below.
        if (ratio.compareTo(other.ratio) != 0) return false
        if (timeoutMs != other.timeoutMs) return false
        if (adType != other.adType) return false
        if (urls != other.urls) return false
        if (extras != other.extras) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adId.hashCode()
        result = 31 * result + adName.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        // Folds the 64-bit pattern of ratio into 32 bits by xoring its high and low halves. For
        // example, a ratio of 0.0 has all bits zero and contributes 0.
        val m = (java.lang.Double.doubleToLongBits(ratio) xor (java.lang.Double.doubleToLongBits(ratio) ushr 32)).toInt()
        result = 31 * result + m
        result = 31 * result + timeoutMs
        result = 31 * result + adType.hashCode()
        // The lists are stored as passed, so changing a list's contents after build also changes
        // this hash and the result of equals.
        result = 31 * result + urls.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return (StringFog.a(byteArrayOf(), byteArrayOf()) + adId + StringFog.a(byteArrayOf(), byteArrayOf()) + adName +
                StringFog.a(byteArrayOf(), byteArrayOf()) + width + StringFog.a(byteArrayOf(), byteArrayOf()) + height +
                StringFog.a(byteArrayOf(), byteArrayOf()) + ratio + StringFog.a(byteArrayOf(), byteArrayOf()) + timeoutMs +
                StringFog.a(byteArrayOf(), byteArrayOf()) + adType + StringFog.a(byteArrayOf(), byteArrayOf()) + urls +
                StringFog.a(byteArrayOf(), byteArrayOf()) + extras + ")")
    }

    /**
     * Setters return Unit, so calls cannot be chained. Each build call creates a separate AdInfo
     * from the current values, and every such AdInfo shares the same list references.
     */
    class Builder {
        private var adId: String = ""
        private var adName: String = ""
        private var width = 0
        private var height = 0
        private var ratio = 0.0
        private var timeoutMs = 0
        private var adType: String = ""
        private var urls: List<*> = listOf<Any>()
        private var extras: List<*> = listOf<Any>()

        fun setHeight(height: Int) {
            this.height = height
        }

        fun setAdId(adId: String) {
            this.adId = adId
        }

        fun setAdName(adName: String) {
            this.adName = adName
        }

        fun setRatio(ratio: Double) {
            this.ratio = ratio
        }

        fun getHeight(): Int {
            return this.height
        }

        fun setWidth(width: Int) {
            this.width = width
        }

        fun setAdType(adType: String) {
            this.adType = adType
        }

        fun setTimeoutMs(timeoutMs: Int) {
            this.timeoutMs = timeoutMs
        }

        fun getRatio(): Double {
            return this.ratio
        }

        fun setUrls(urls: List<*>) {
            this.urls = urls
        }

        fun setExtras(extras: List<*>) {
            this.extras = extras
        }

        fun build(): AdInfo {
            return AdInfo(this.adId, this.adName, this.width, this.height, this.ratio, this.timeoutMs, this.adType, this.urls, this.extras)
        }

        fun getAdName(): String {
            return this.adName
        }

        fun getWidth(): Int {
            return this.width
        }
    }
}
