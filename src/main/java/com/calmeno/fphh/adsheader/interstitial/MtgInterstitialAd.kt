/*
 * Loads an interstitial in two stages: a BidManager bid comes first, and only if its price beats
 * every ready interstitial in InterstitialAdHelper does an MBBidNewInterstitialHandler load the
 * creative from the bid token. The class is its own NewInterstitialListener, so load results,
 * display and close come back through the callbacks below. Those callbacks update revenue,
 * loadedMillis, isDisplaying and retryAttempt and forward to the stored listeners. A failed bid or
 * a failed resource load raises retryAttempt and schedules a delayed reload through retryTimer; a
 * successful campaign load resets the count.
 */
package com.calmeno.fphh.adsheader.interstitial

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.sample.tmdb.setting2.Ad
import com.sample.tmdb.setting2.AdFormat
import com.sample.tmdb.setting2.AdSource
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.calmeno.fphh.adsheader.adsdk.MtgAdSdk
import com.calmeno.fphh.adsheader.listener.AdLoadListener
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.adsheader.report.RevReportHelper
import unnamed.HandlerUtils
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class MtgInterstitialAd private constructor() : Ad(), NewInterstitialListener {
  constructor(unitId: String, placementId: String) : this() {
    this.unitId = unitId
    this.placementId = placementId
    adSource = AdSource.MTG
    adFormat = AdFormat.INTERSTITIAL
  }

  private var mbBidNewInterstitialHandler: MBBidNewInterstitialHandler? = null

  /**
   * Any pending retry is cancelled first, so at most one reload is queued. For example,
   * retryAttempt 3 gives 8 seconds, and any attempt from 6 up gives 64 seconds.
   */
  private fun startRetryTimer() {
    // Exponential backoff: 2^attempt seconds, attempt capped at 6
    val delay = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())

    retryTimer?.cancel()

    retryTimer = Timer().apply {
      schedule(object : TimerTask() {
        override fun run() {
          // TimerTask.run executes on the Timer's background thread, so the reload goes through
          // HandlerUtils.runOnUiThread and reuses the inherited activity and adLoadListener
          // properties.
          HandlerUtils.runOnUiThread {
            this@MtgInterstitialAd.loadAd(activity, adLoadListener)
          }
        }
      }, delay)
    }
  }

  private var retryTimer: Timer? = null

  /**
   * True only when the handler reports a ready bid and fewer than ad_expire_in_sec seconds have
   * passed since loadedMillis. The local named expired is true while the ad is still inside that
   * window: with a 3600 s limit and a load 600 s ago, 600000 < 3600000. With no adsConfig the
   * limit is 0, and a non-negative elapsed time never passes.
   */
  override fun isReady(): Boolean {
    val expired =
      System.currentTimeMillis() - loadedMillis < 1000L * (HeaderBiddingUtils.adsConfig?.ad_expire_in_sec
        ?: 0)

    return mbBidNewInterstitialHandler?.isBidReady == true && expired
  }

  /**
   * If the SDK isn't initialized, this returns without calling the listener or scheduling a retry,
   * so the caller gets no answer for this attempt.
   */
  override fun loadAd(activity: Activity?, adLoadListener: AdLoadListener?) {
    super.loadAd(activity, adLoadListener)
    if (!MtgAdSdk.isInitialized) {
      return
    }
    // Cancelling here stops a pending retry from starting a second load on top of this one.
    retryTimer?.cancel()

    // Each load uses a new BidManager; bid() at the end starts the request, and the answer arrives
    // in one of the two callbacks.
    val bidManager = BidManager(placementId, unitId)
    bidManager.setBidListener(object : BidListennning {
      override fun onFailed(error: String) {
        LogUtils.eTag("AdsHeaderBidding", "${this@MtgInterstitialAd} onFailed :$error")
        adLoadListener?.onLoaded(false)
        // The count rises before the timer reads it, so the first failure after a success has
        // reset it to 0 waits 2 seconds.
        ++retryAttempt
        startRetryTimer()
      }

      override fun onSuccessed(bidResponsed: BidResponsed) {
        retryAttempt = 0

        val bidToken = bidResponsed.bidToken
        // The price is per thousand impressions, so a price of 2.5 gives revenue 0.0025 per show.
        val newRevenue = bidResponsed.price!!.toDouble() / 1000

        // Report a loss if another ready interstitial already pays more
        for (ad in InterstitialAdHelper.interstitialAds.values) {
          if (ad != null && ad.isReady() && ad.revenue > newRevenue) {
            bidResponsed.sendLossNotice(
              activity?.applicationContext,
              BidLossCode.bidPriceNotHighest()
            )
            adLoadListener?.onLoaded(false)
            return
          }
        }
        // Revenue is set only after winning the comparison; this is the value the reports in
        // onAdShow send.
        revenue =newRevenue

        bidResponsed.sendWinNotice(activity?.applicationContext)

        // A new handler replaces the previous one for each winning bid. loadFromBid fetches this
        // token's creative, and the outcome returns through onLoadCampaignSuccess or
        // onResourceLoadFail.
        mbBidNewInterstitialHandler =
          MBBidNewInterstitialHandler(activity, placementId, unitId)
        mbBidNewInterstitialHandler?.setInterstitialVideoListener(this@MtgInterstitialAd)
        mbBidNewInterstitialHandler?.loadFromBid(bidToken)

        // Success here means only that the bid was won; the listener gets true later, from
        // onLoadCampaignSuccess.
        LogUtils.dTag(ADTAG, "${this@MtgInterstitialAd} Bid onSuccessed")
      }
    })
    bidManager.bid()
  }

  override fun showAd(activity: Activity, adShowListener: AdShowListener?) {
    super.showAd(activity, adShowListener)

    // Does nothing until a bid has been won, because the handler is still null.
    mbBidNewInterstitialHandler?.showFromBid()
  }

  override fun onVideoComplete(ids: MBridgeIds) {

  }

  override fun onAdClose(ids: MBridgeIds, info: RewardInfo) {
    isDisplaying = false
    adShowListener?.onClose(true)
  }

  override fun onAdShow(ids: MBridgeIds) {
    isDisplaying = true
    adShowListener?.onDisplayed()

    // Revenue is reported on every impression, using the value stored when the bid won.
    RevReportHelper.reportToAdjByConf(this, revenue)
    RevReportHelper.reportToFirByConf(this, revenue)
  }

  override fun onAdClicked(ids: MBridgeIds) {

  }

  override fun onResourceLoadSuccess(ids: MBridgeIds) {

  }

  /**
   * The creative failed to load after a won bid; this uses the same backoff as a failed bid.
   */
  override fun onResourceLoadFail(ids: MBridgeIds, errorMsg: String) {
    LogUtils.eTag("AdsHeaderBidding", "onResourceLoadFail $this onError:${errorMsg}")
    adLoadListener?.onLoaded(false)

    ++retryAttempt

    startRetryTimer()
  }

  /**
   * Unlike onAdClose, this leaves isDisplaying unchanged.
   */
  override fun onShowFail(ids: MBridgeIds, errorMsg: String) {
    adShowListener?.onClose(false)
  }

  override fun onLoadCampaignSuccess(ids: MBridgeIds) {
    retryAttempt = 0

    // loadedMillis starts the freshness window that isReady checks.
    loadedMillis = System.currentTimeMillis()
    adLoadListener?.onLoaded(true)

    LogUtils.dTag("AdsHeaderBidding", "Load success $this")
  }

  override fun onEndcardShow(ids: MBridgeIds) {

  }

  override fun onAdCloseWithNIReward(ids: MBridgeIds, info: RewardInfo) {

  }
}
