/*
 * Requests one interstitial ad through EncryptedHttpClient, saves its content to a file under the
 * app's files directory and reports the outcome to the builder's listener. load parses price and
 * content from the JSON reply and writes the wrapped content to a timestamped file. It then uses
 * HandlerUtils.runOnUiThread to put a CachedAd into AdCache and notify the listener. An empty
 * reply or any exception reports onAdLoadFail instead.
 */
package com.syremex.sdk

import com.syremex.sdk.api.AdError
import com.syremex.sdk.api.AdLoadListener
import com.syremex.sdk.api.AdLoadTask
import com.syremex.sdk.api.AdType
import com.syremex.sdk.api.BaseAdLoadTask
import org.json.JSONObject
import unnamed.HandlerUtils
import java.io.File

class InterstitialAdLoadTask(val builder: Builder) : BaseAdLoadTask(builder.listener) {

    override fun load() {
        try {
            val params = CommonParams.INSTANCE.getCommonParams()
            // Three request fields with fixed values are set on the shared parameter map before
            // posting.
            params[StringFog.a(byteArrayOf(), byteArrayOf())] = 3
            params[StringFog.a(byteArrayOf(), byteArrayOf())] = 320
            params[StringFog.a(byteArrayOf(), byteArrayOf())] = 480
            val result = EncryptedHttpClient.postEncrypted(StringFog.a(byteArrayOf(), byteArrayOf()), params)
            // An empty reply counts as a failure, so no file is written and nothing is cached.
            if (result.isEmpty()) {
                HandlerUtils.runOnUiThread { reportFailure(this) }
                return
            }
            val json = JSONObject(result)
            // A missing price falls back to 0.0, and a missing content field falls back to an
            // empty string, which is still written to the file.
            val price = json.optDouble(StringFog.a(byteArrayOf(), byteArrayOf()), 0.0)
            val content = json.optString(StringFog.a(byteArrayOf(), byteArrayOf()))
            val cacheDir = File(com.blankj.utilcode.util.Utils.getApp().filesDir, StringFog.a(byteArrayOf(), byteArrayOf()))
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            // The millisecond timestamp gives each load its own file, so earlier cached files are
            // kept.
            val cacheFile = File(cacheDir, StringFog.a(byteArrayOf(), byteArrayOf()) + System.currentTimeMillis() + StringFog.a(byteArrayOf(), byteArrayOf()))
            cacheFile.writeText(wrapContent(content))

            HandlerUtils.runOnUiThread { reportLoaded(this, price, cacheFile) }
        } catch (e: Exception) {
            HandlerUtils.runOnUiThread { reportFailureFallback(this) }
        }
    }

    /**
     * 内容中不含指定标记时，在其前后拼接固定片段并去除公共缩进。
     *
     * @param content 返回的内容
     * @return 处理后的内容
     */
    fun wrapContent(content: String): String {
        // trimIndent also drops a blank first or last line of the joined text.
        return if (!content.contains(StringFog.a(byteArrayOf(), byteArrayOf()))) {
            (StringFog.a(byteArrayOf(), byteArrayOf()) + content + StringFog.a(byteArrayOf(), byteArrayOf())).trimIndent()
        } else {
            content
        }
    }

    /**
     * 广告请求失败
     *
     * @param loadTask 广告请求
     */
    private fun reportFailure(loadTask: InterstitialAdLoadTask) {
        loadTask.builder.listener?.onAdLoadFail(AdError(-1, StringFog.a(byteArrayOf(), byteArrayOf())))
    }

    /**
     * 返回已经获取的广告，缓存
     * @param loadTask 广告请求
     * @param cacheFile 缓存文件
     */
    private fun reportLoaded(loadTask: InterstitialAdLoadTask, price: Double, cacheFile: File) {
        // A null ad unit id is stored as an empty string, and the ad enters AdCache before the
        // listener is called.
        val cachedAd = CachedAd(loadTask.builder.adUnitId ?: "", price, cacheFile)
        AdCache.put(AdType.INTERSTITIAL, cachedAd)
        loadTask.builder.listener?.onAdLoaded(cachedAd)
    }

    private fun reportFailureFallback(loadTask: InterstitialAdLoadTask) {
        loadTask.builder.listener?.onAdLoadFail(AdError(-1, StringFog.a(byteArrayOf(), byteArrayOf())))
    }

    class Builder : AdLoadTask.Builder {

        var adUnitId: String? = null
            private set
        var listener: AdLoadListener<CachedAd>? = null
            private set

        override fun withAdUnitId(adUnitId: String): Builder {
            this.adUnitId = adUnitId
            return this
        }

        override fun withAdLoadListener(listener: AdLoadListener<CachedAd>?): Builder {
            this.listener = listener 
            return this
        }

        override fun build(): InterstitialAdLoadTask {
            return InterstitialAdLoadTask(this)
        }
    }
}
