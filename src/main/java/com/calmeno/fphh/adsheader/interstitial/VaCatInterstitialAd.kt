/*
 * Adapts an InterstitialAd for one unit ID to the shared Ad model, acting as both its load and its
 * show listener. The SDK's listener interfaces share names with the app's own listener types,
 * which is why loadAd and showAd spell the app types out in full. Loading goes through the static
 * InterstitialAd.load, and onAdLoaded stores the returned ad, its revenue and its load time. Load
 * failures raise retryAttempt and schedule a reload through retryTimer.
 */
package com.calmeno.fphh.adsheader.interstitial

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.sample.tmdb.setting2.Ad
import com.sample.tmdb.setting2.AdFormat
import com.sample.tmdb.setting2.AdSource
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.calmeno.fphh.adsheader.adsdk.VaCatAdSdk
import com.calmeno.fphh.adsheader.report.RevReportHelper
import com.syremex.sdk.api.AdError
import com.syremex.sdk.api.AdLoadListener
import com.syremex.sdk.api.AdShowListener
import com.syremex.sdk.api.InterstitialAd
import unnamed.HandlerUtils
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class VaCatInterstitialAd private constructor() : Ad(), AdLoadListener<InterstitialAd>,
  AdShowListener<InterstitialAd> {

  constructor(unitId: String) : this() {
    this.unitId = unitId
    adSource = AdSource.VA_CAT
    adFormat = AdFormat.INTERSTITIAL
  }

  private var mInterstitialAd: InterstitialAd? = null

  /**
   * Cancelling first keeps a single pending reload; for example, attempt 2 waits 4 seconds and
   * anything from 6 up waits 64.
   */
  private fun startRetryTimer() {
    // Exponential backoff: 2^attempt seconds, attempt capped at 6
    val delay = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())

    retryTimer?.cancel()

    retryTimer = Timer().apply {
      schedule(object : TimerTask() {
        override fun run() {
          HandlerUtils.runOnUiThread {
            // TimerTask has no loadAd of its own, so this calls the outer override, posted through
            // HandlerUtils.runOnUiThread with the inherited activity and listener.
            loadAd(activity, adLoadListener)
          }
        }
      }, delay)
    }
  }


  private var retryTimer: Timer? = null
  override fun isReady(): Boolean {
    val expired =
      System.currentTimeMillis() - loadedMillis < 1000L * (HeaderBiddingUtils.adsConfig?.ad_expire_in_sec
        ?: 0)

    // All three must hold: a stored ad, the SDK not marking it isExpired, and an age under
    // ad_expire_in_sec seconds. A missing config gives a limit of 0, which fails.
    return mInterstitialAd != null && !mInterstitialAd!!.isExpired && expired
  }

  override fun loadAd(
    activity: Activity?,
    adLoadListener: com.calmeno.fphh.adsheader.listener.AdLoadListener?
  ) {
    super.loadAd(activity, adLoadListener)
    // An uninitialized SDK means no load, no retry and no listener call.
    if (!VaCatAdSdk.isInitialized) {
      return
    }
    retryTimer?.cancel()

    // The obtained instance stays in the field until onAdLoaded overwrites it with the ad the SDK
    // returns.
    mInterstitialAd = InterstitialAd.obtain()
    InterstitialAd.load(unitId, this)
  }

  override fun showAd(
    activity: Activity,
    adShowListener: com.calmeno.fphh.adsheader.listener.AdShowListener?
  ) {
    super.showAd(activity, adShowListener)
    mInterstitialAd?.show(activity, this)
  }

  override fun onAdLoaded(ad: InterstitialAd) {
    retryAttempt = 0
    mInterstitialAd = ad

    // The price is per thousand impressions, as for the other sources, so it is divided by 1000 to
    // give revenue per show.
    revenue = ad.price / 1000

    loadedMillis = System.currentTimeMillis()
    adLoadListener?.onLoaded(true)

    LogUtils.dTag("AdsHeaderBidding", "Load success $this")
  }

  override fun onAdLoadFail(adError: AdError) {
    LogUtils.eTag("AdsHeaderBidding", "$this onAdLoadFail:${adError.message}")
    adLoadListener?.onLoaded(false)

    // The count rises before the timer reads it, so the first failure after a success waits 2
    // seconds.
    ++retryAttempt

    startRetryTimer()
  }

  override fun onAdClick(ad: InterstitialAd) {

  }

  override fun onAdShowed(ad: InterstitialAd) {
    isDisplaying = true
    adShowListener?.onDisplayed()

    // Every impression reports the revenue stored by the last onAdLoaded.
    RevReportHelper.reportToAdjByConf(this, revenue)
    RevReportHelper.reportToFirByConf(this, revenue)
  }

  override fun onAdClose(ad: InterstitialAd) {
    isDisplaying = false
    adShowListener?.onClose(true)
  }

  /**
   * Reports a failed show as onClose(false) and leaves isDisplaying untouched.
   */
  override fun onAdShowFail(ad: InterstitialAd, adError: AdError) {
    adShowListener?.onClose(false)
  }
}
