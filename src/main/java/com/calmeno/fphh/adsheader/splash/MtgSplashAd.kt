/*
 * Wraps a Mintegral header-bidding splash ad. loadAd first runs a BidManager auction, and only a
 * bid that beats every ready splash in SplashAdHelper keeps its token and preloads an
 * MBSplashHandler, whose load callbacks come back to this object. Bid or load failures report
 * onLoaded(false) and schedule a backoff retry through a Timer, which calls loadAd again on the UI
 * thread. isReady needs both the handler's readiness for the stored token and an age under the
 * configured expiry, counted from loadedMillis. showAd reuses that handler and token, so it only
 * works after a successful load; the show callbacks forward to the AdShowListener and report
 * revenue on display.
 */
package com.calmeno.fphh.adsheader.splash

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashLoadListener
import com.mbridge.msdk.out.MBSplashShowListener
import com.mbridge.msdk.out.MBridgeIds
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

/**
 * The no-argument constructor is private, so instances come only from the secondary constructor,
 * which also fixes the source and format.
 */
class MtgSplashAd private constructor() : Ad(), MBSplashLoadListener, MBSplashShowListener {
    private var retryTimer: Timer? = null

    /**
     * Stays empty until a bid wins, and it is the key passed to the handler for isReady and show.
     */
    private var bidToken: String = ""
    private var mMBSplashHandler: MBSplashHandler? = null

    constructor(unitId: String, placementId: String) : this() {
        this.unitId = unitId
        this.placementId = placementId
        adSource = AdSource.MTG
        adFormat = AdFormat.SPLASH
    }

    private fun startRetryTimer() {
        // Exponential backoff: 2^attempt seconds, capped at 2^6
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt).toDouble()).toLong())
        // Cancelling the previous timer first keeps at most one retry pending from this object.
        retryTimer?.cancel()
        retryTimer = Timer()
        retryTimer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so loadAd is posted to the UI thread
                // with the activity and listener held at that time.
                HandlerUtils.runOnUiThread { loadAd(activity, adLoadListener) }
            }
        }, delayMillis)
    }

    override fun isReady(): Boolean {
        val adConfig = HeaderBiddingUtils.adsConfig
        val expiredSec = adConfig?.ad_expire_in_sec ?: 0
        // With ad_expire_in_sec 3600, the ad counts as fresh for 3,600,000 ms after
        // onLoadSuccessed. If the config is null, the limit is 0 and the ad is never ready.
        val isNotExpired = System.currentTimeMillis() - loadedMillis < (expiredSec * 1000L)
        return mMBSplashHandler?.isReady(bidToken) == true && isNotExpired
    }

    override fun isSupportZoomOut(ids: MBridgeIds?, support: Boolean) {

    }

    override fun loadAd(activity: Activity?, adLoadListener: AdLoadListener?) {
        super.loadAd(activity, adLoadListener)
        // When the SDK is not initialized, the method returns without calling the listener and
        // without scheduling a retry.
        if (!MtgAdSdk.isInitialized) return
        // A pending backoff retry is dropped so it cannot start a second auction alongside this
        // one.
        retryTimer?.cancel()
        val manager = BidManager(placementId, unitId)
        manager.setBidListener(object : BidListennning {
            override fun onFailed(error: String) {
                LogUtils.eTag(ADTAG, "${this@MtgSplashAd} Bid onFailed=$error")
                adLoadListener?.onLoaded(false)
                retryAttempt++
                startRetryTimer()
            }

            override fun onSuccessed(bidResponsed: BidResponsed) {
                retryAttempt = 0
                val price = bidResponsed.price
                // The price is read as per thousand impressions; a price of 2.5 gives a revenue of
                // 0.0025.
                val thisRevenue = price.toDouble() / 1000
                // Another ready splash ad already pays more: report the loss and stop
                for (ad in SplashAdHelper.splashAds.values) {
                    // The comparison is strict, so another ready ad with equal revenue does not
                    // make this bid lose.
                    if (ad != null && ad.isReady() && ad.revenue > thisRevenue) {
                        bidResponsed.sendLossNotice(
                            activity?.applicationContext, BidLossCode.bidPriceNotHighest()
                        )
                        // No retry is scheduled; the next load of the helper bids again.
                        adLoadListener?.onLoaded(false)
                        return
                    }
                }
                // Only a winning bid replaces the token, so a lost one leaves the loaded ad ready.
                bidToken = bidResponsed.bidToken
                revenue = thisRevenue
                bidResponsed.sendWinNotice(activity?.applicationContext)
                // Each winning bid gets a fresh handler, which replaces any earlier one; load
                // results arrive in onLoadSuccessed or onLoadFailed.
                mMBSplashHandler = MBSplashHandler(placementId, unitId)
                mMBSplashHandler?.setSplashLoadListener(this@MtgSplashAd)
                mMBSplashHandler?.preLoadByToken(bidToken)
                LogUtils.dTag(ADTAG, "${this@MtgSplashAd} Bid onSuccessed")
            }
        })
        manager.bid()
    }

    override fun onLoadSuccessed(ids: MBridgeIds?, reqType: Int) {
        retryAttempt = 0
        // This timestamp is what isReady's expiry check counts from.
        loadedMillis = System.currentTimeMillis()
        adLoadListener?.onLoaded(true)
        LogUtils.dTag(ADTAG, "$this onLoadSuccessed")
    }

    override fun onLoadFailed(ids: MBridgeIds?, error: String?, reqType: Int) {
        LogUtils.eTag("AdsHeaderBidding", "$this, onLoadFailed=$error")
        adLoadListener?.onLoaded(false)
        retryAttempt++
        startRetryTimer()
    }

    override fun showAd(activity: Activity, adShowListener: AdShowListener?) {
        super.showAd(activity, adShowListener)
        // The show listener is attached only here, just before show uses the token from the
        // winning bid.
        mMBSplashHandler?.setSplashShowListener(this)
        mMBSplashHandler?.show(activity, bidToken)
    }

    override fun onShowSuccessed(ids: MBridgeIds?) {
        isDisplaying = true
        adShowListener?.onDisplayed()
        // Revenue is reported to both Adjust and Firebase on each successful display, using the
        // price of the winning bid.
        RevReportHelper.reportToAdjByConf(this@MtgSplashAd, revenue)
        RevReportHelper.reportToFirByConf(this@MtgSplashAd,revenue)
    }

    override fun onShowFailed(ids: MBridgeIds?, error: String?) {
        // A show failure reports close with false, so the caller can move on as if the ad had
        // closed unwatched.
        adShowListener?.onClose(false)

    }

    override fun onDismiss(ids: MBridgeIds?, type: Int) {
        isDisplaying = false
        adShowListener?.onClose(true)

    }

    override fun onZoomOutPlayStart(ids: MBridgeIds?) {

    }

    override fun onZoomOutPlayFinish(ids: MBridgeIds?) {

    }

    override fun onAdTick(ids: MBridgeIds?, millisUntilFinished: Long) {

    }

    override fun onAdClicked(ids: MBridgeIds) {

    }

}
