/*
 * Loads a Mintegral rewarded video in two steps, a bid and then a load. loadAd asks BidManager for
 * a bid. A winning bid stores its token and price, sends the win notice and loads the video from
 * that token through MBBidRewardVideoHandler, which reports back to this object. A bid is dropped
 * with a loss notice when another ready rewarded ad in RewardedAdHelper already has higher
 * revenue. Bid failures and video load failures both raise retryAttempt and schedule the same
 * exponential backoff reload. Revenue is reported when the ad is shown, using the bid price, and
 * showAd reuses the stored token.
 */
package com.calmeno.fphh.adsheader.rewarded

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener
import com.sample.tmdb.setting2.Ad
import com.sample.tmdb.setting2.AdFormat
import com.sample.tmdb.setting2.AdSource
import com.sample.tmdb.setting2.HeaderBiddingUtils
import com.calmeno.fphh.adsheader.adsdk.MtgAdSdk
import com.calmeno.fphh.adsheader.listener.AdLoadListener
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.adsheader.report.RevReportHelper
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import unnamed.HandlerUtils

class MtgRewardAd private constructor() : Ad(), RewardVideoListener {

    private var mMBBidRewardVideoHandler: MBBidRewardVideoHandler? = null
    /**
     * Token of the last winning bid. The same value loads the video and later shows it, so both
     * calls refer to the same bid.
     */
    private var mBidToken = ""

    constructor(unitId: String, placementId: String) : this() {
        this.unitId = unitId
        this.placementId = placementId
        this.adSource = AdSource.MTG
        this.adFormat = AdFormat.REWARDED
    }

    private var retryTimer: Timer? = null

    // Exponential backoff: 2^attempt seconds, capped at 2^6
    private fun startRetryTimer() {
        // Example: attempt 2 waits 4 s, and attempt 9 is capped at 2^6 = 64 s.
        val delay = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt).toDouble()).toLong())
        retryTimer?.cancel()
        retryTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    HandlerUtils.runOnUiThread { loadAd(activity, adLoadListener) }
                }
            }, delay)
        }
    }

    override fun isReady(): Boolean {
        val expireAfter = (HeaderBiddingUtils.adsConfig?.ad_expire_in_sec ?: 0) * 1000L
        val expire = System.currentTimeMillis() - loadedMillis >= expireAfter
        // Readiness comes from the handler's isBidReady. Expiry works as in MaxRewardAd: a missing
        // config gives a 0 ms window, so the ad counts as expired.
        return mMBBidRewardVideoHandler != null && mMBBidRewardVideoHandler!!.isBidReady && !expire
    }

    override fun loadAd(activity: Activity?, adLoadListener: AdLoadListener?) {
        super.loadAd(activity, adLoadListener)
        // An uninitialised SDK ends the call with no listener callback and no retry.
        if (!MtgAdSdk.isInitialized) {
            return
        }
        retryTimer?.cancel()
        BidManager(placementId, unitId).apply {
            setBidListener(object : BidListennning {
                override fun onFailed(error: String) {
                    // this@MtgRewardAd is needed because a plain this here refers to the anonymous
                    // BidListennning object.
                    LogUtils.eTag(ADTAG, "${this@MtgRewardAd} Bid onFailed")
                    adLoadListener?.onLoaded(false)
                    retryAttempt++
                    startRetryTimer()
                }

                override fun onSuccessed(response: BidResponsed) {
                    // The count resets when the bid succeeds, before the video loads, so a later
                    // video failure starts the backoff again at 2 s.
                    retryAttempt = 0
                    // Example: a price of 2500 becomes 2.5. That value is compared with other ads'
                    // revenue and later reported.
                    val bidPriceUsd = (response.price.toDouble() / 1000)
                    // Another ready rewarded ad already pays more than this bid
                    val outbid = RewardedAdHelper.rewardedAds.values.any { ad ->
                        ad?.isReady() == true && ad.revenue > bidPriceUsd
                    }
                    // A lost bid reports the loss and fails the load without scheduling a retry.
                    // Equal revenue does not count as a loss.
                    if (outbid) {
                        // When activity is null, the notice gets a null context.
                        response.sendLossNotice(activity?.applicationContext, BidLossCode.bidPriceNotHighest())
                        adLoadListener?.onLoaded(false)
                        return
                    }
                    // Only a winning bid overwrites the token and revenue, so a lost bid keeps the
                    // loaded ad as it was.
                    mBidToken = response.bidToken
                    revenue = bidPriceUsd
                    response.sendWinNotice(activity?.applicationContext)
                    // Each winning bid replaces the handler field with a new handler that is tied
                    // to the new token.
                    mMBBidRewardVideoHandler = MBBidRewardVideoHandler(placementId, unitId).apply {
                        setRewardVideoListener(this@MtgRewardAd)
                        loadFromBid(mBidToken)
                    }
                    LogUtils.dTag(ADTAG, "${this@MtgRewardAd} Bid onSuccessed")
                }
            })
            bid()
        }
    }

    override fun showAd(activity: Activity, adShowListener: AdShowListener?) {
        super.showAd(activity, adShowListener)
        // Does nothing until a bid has won, because the handler is still null.
        mMBBidRewardVideoHandler?.showFromBid(mBidToken)
    }

    /**
     * This callback marks the ad as loaded and starts the expiry clock. onVideoLoadSuccess does
     * not.
     */
    override fun onLoadSuccess(ids: MBridgeIds?) {
        retryAttempt = 0
        loadedMillis = System.currentTimeMillis()
        adLoadListener?.onLoaded(true)
        LogUtils.dTag(ADTAG, "$this onLoadSuccessed")

    }

    override fun onVideoLoadSuccess(ids: MBridgeIds?) {
    }

    override fun onVideoLoadFail(ids: MBridgeIds?, errorMsg: String?) {
        LogUtils.eTag("AdsHeaderBidding", "$this onVideoLoadFail=$errorMsg")
        adLoadListener?.onLoaded(false)
        retryAttempt++
        startRetryTimer()
    }

    override fun onAdShow(ids: MBridgeIds) {
        isDisplaying = true
        adShowListener?.onDisplayed()
        // The reported revenue is the bid price converted in onSuccessed, sent on each show
        // callback.
        RevReportHelper.reportToAdjByConf(this, revenue)
        RevReportHelper.reportToFirByConf(this, revenue)
    }

    override fun onAdClose(ids: MBridgeIds, info: RewardInfo) {
        isDisplaying = false
        adShowListener?.onClose(true)
    }

    override fun onVideoComplete(ids: MBridgeIds) {
    }

    override fun onShowFail(ids: MBridgeIds, errorMsg: String) {
        // A failed show is passed on as onClose(false), the same signal MaxRewardAd sends when
        // display fails.
        adShowListener?.onClose(false)
    }

    override fun onVideoAdClicked(ids: MBridgeIds?) {
    }

    override fun onEndcardShow(ids: MBridgeIds) {
    }
}
