/*
 * Wraps an ATInterstitial for one unit ID in the shared Ad model and acts as its listener. loadAd
 * creates a new ATInterstitial and starts loading it. onInterstitialAdLoaded takes revenue from
 * the top ad's eCPM and stamps loadedMillis. A load failure raises retryAttempt and schedules a
 * delayed reload through retryTimer. The show and close callbacks toggle isDisplaying, forward to
 * the stored AdShowListener and report revenue on each impression.
 */
package com.calmeno.fphh.adsheader.interstitial

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.blankj.utilcode.util.LogUtils
import com.sample.tmdb.setting2.Ad
import com.sample.tmdb.setting2.AdFormat
import com.sample.tmdb.setting2.AdSource
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.calmeno.fphh.adsheader.adsdk.TopOnAdSdk
import com.calmeno.fphh.adsheader.listener.AdLoadListener
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.adsheader.report.RevReportHelper
import unnamed.HandlerUtils
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class TopOnInterstitialAd private constructor() : Ad(), ATInterstitialListener {
  constructor(unitId: String) : this() {
    this.unitId = unitId
    adSource = AdSource.TOPON
    adFormat = AdFormat.INTERSTITIAL
  }

  private var mInterstitialAd: ATInterstitial? = null

  /**
   * Only one reload is pending at a time: attempt 1 waits 2 seconds, attempt 4 waits 16, and 6 or
   * more waits 64.
   */
  private fun startRetryTimer() {
    // Exponential backoff: 2^attempt seconds, attempt capped at 6
    val delay = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())

    retryTimer?.cancel()

    retryTimer = Timer().apply {
      schedule(object : TimerTask() {
        override fun run() {
          // The reload is handed from the timer thread to HandlerUtils.runOnUiThread and reuses
          // the inherited activity and adLoadListener.
          HandlerUtils.runOnUiThread {
            this@TopOnInterstitialAd.loadAd(activity, adLoadListener)
          }
        }
      }, delay)
    }
  }


  private var retryTimer: Timer? = null


  /**
   * Needs both the SDK's own readiness and an age under ad_expire_in_sec seconds; the local named
   * expired is true while the ad is young enough. If adsConfig is missing, the limit is 0 and the
   * check fails.
   */
  override fun isReady(): Boolean {
    val expired =
      System.currentTimeMillis() - loadedMillis < 1000L * (HeaderBiddingUtils.adsConfig?.ad_expire_in_sec
        ?: 0)
    return mInterstitialAd?.isAdReady == true && expired
  }

  override fun loadAd(activity: Activity?, adLoadListener: AdLoadListener?) {
    super.loadAd(activity, adLoadListener)
    // Without SDK initialization nothing loads, no retry is scheduled and the listener is not
    // called.
    if (!TopOnAdSdk.isInitialized) {
      return
    }

    retryTimer?.cancel()

    // Each load builds a new ATInterstitial and drops the previous object along with anything it
    // had loaded.
    mInterstitialAd = ATInterstitial(activity, unitId)
    mInterstitialAd?.setAdListener(this)
    mInterstitialAd?.load()
  }

  override fun showAd(activity: Activity, adShowListener: AdShowListener?) {
    super.showAd(activity, adShowListener)
    mInterstitialAd?.show(activity)
  }

  override fun onInterstitialAdLoaded() {
    retryAttempt = 0
    val adStatus = mInterstitialAd?.checkAdStatus()


    val topAdInfo = adStatus?.getATTopAdInfo()

    // eCPM is per thousand impressions, so 12.0 becomes revenue 0.012. If either the status or the
    // top-ad info is missing, revenue falls back to 0.0.
    revenue = (topAdInfo?.ecpm ?: 0.0)/1000

    loadedMillis = System.currentTimeMillis()
    adLoadListener?.onLoaded(true)

    LogUtils.dTag("AdsHeaderBidding", "Load success $this")
  }

  override fun onInterstitialAdLoadFail(adError: AdError?) {
    LogUtils.eTag("AdsHeaderBidding", "$this onInterstitialAdLoadFail:${adError?.platformMSG}")
    adLoadListener?.onLoaded(false)

    // The count rises before the timer reads it, so the first failure after a success waits 2
    // seconds.
    ++retryAttempt

    startRetryTimer()
  }

  override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {

  }

  override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
    isDisplaying = true
    adShowListener?.onDisplayed()

    // The revenue from the last successful load is reported on every show.
    RevReportHelper.reportToAdjByConf(this, revenue)
    RevReportHelper.reportToFirByConf(this, revenue)
  }

  override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
    // This clears the flag set in onInterstitialAdShow; close always reports true here.
    isDisplaying = false
    adShowListener?.onClose(true)
  }

  override fun onInterstitialAdVideoStart(adInfo: ATAdInfo?) {

  }

  override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {

  }

  override fun onInterstitialAdVideoError(adError: AdError?) {

  }
}
