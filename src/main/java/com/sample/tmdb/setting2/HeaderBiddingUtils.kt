/*
 * Starts several ad SDKs from remote configuration and gives the app one entry point for creating,
 * checking and showing ads. init stores the Application, fetches and activates remote config,
 * parses the adUnits JSON into adsConfig and then calls initAdSdk, which it also calls again
 * whenever the launcher activity is created. initAdSdk always tries MaxAdSdk first; the other SDKs
 * start either at once or from Max's initialization callback. Each SDK's callback preloads its ad
 * formats through the shared helpers, using the first activity in ActivityUtils' list.
 */
package com.sample.tmdb.setting2

import android.app.Activity
import android.app.Application
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.calmeno.fphh.adsheader.adsdk.BigoAdSdk
import com.calmeno.fphh.adsheader.adsdk.H5WebAdSdk
import com.calmeno.fphh.adsheader.adsdk.MaxAdSdk
import com.calmeno.fphh.adsheader.adsdk.MtgAdSdk
import com.calmeno.fphh.adsheader.adsdk.TopOnAdSdk
import com.calmeno.fphh.adsheader.adsdk.VaCatAdSdk
import com.calmeno.fphh.adsheader.interstitial.InterstitialAdHelper
import com.calmeno.fphh.adsheader.listener.AdInitializeListener
import com.calmeno.fphh.adsheader.listener.AdShowListener
import com.calmeno.fphh.adsheader.mrec.MrecAd
import com.calmeno.fphh.adsheader.mrec.MrecAdHelper
import com.calmeno.fphh.adsheader.native_.NativeAd
import com.calmeno.fphh.adsheader.native_.NativeAdHelper
import com.calmeno.fphh.adsheader.report.RevReportHelper
import com.calmeno.fphh.adsheader.rewarded.RewardedAdHelper
import com.calmeno.fphh.adsheader.splash.SplashAdHelper
import com.calmeno.fphh.commo2.firebase.FBVal
import unnamed.HeadBiddingConfig
import unnamed.JsonUtils
import unnamed.RemoteConfigUtils

object HeaderBiddingUtils {
    /**
     * Set only in init; reading it earlier, as createMrec and createNativeAd do, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var app: Application
    /**
     * Stays null until a successful fetch parses to an object; every init method except initH5Ad
     * returns early while it or its key is null or empty.
     */
    internal var adsConfig: HeadBiddingConfig? = null
    fun init(app: Application) {
        this.app = app
        // The listener runs after the fetch attempt ends; on failure nothing is parsed and the
        // revenue configs are not updated.
        RemoteConfigUtils.getInstance().fetchAndActivate().addOnCompleteListener {
            if (it.isSuccessful) {
                RemoteConfigUtils.getInstance().getAll()
                parseRemoteConfig()

                // Each value falls back to an empty string when its key is absent.
                RevReportHelper.updateAdjConf(FBVal.getString("rev_adj", ""))
                RevReportHelper.updateFirConf(FBVal.getString("rev_fir", ""))
            }
        }
        // Retry the SDK setup whenever the launcher activity is created
        ActivityUtils.addActivityLifecycleCallbacks(object : Utils.ActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity) {
                super.onActivityCreated(activity)
                // getLauncherActivity returns a class name, so it is compared with the created
                // activity's class name; other activities are ignored.
                if (ActivityUtils.getLauncherActivity() == activity.javaClass.name) {
                    // A repeat call does not restart an SDK whose isInitialized is already true.
                    HeaderBiddingUtils.initAdSdk()
                }
            }
        })
    }

    // Without CMP consent the other SDKs are only started once Max has initialized
    @Synchronized
    internal fun initAdSdk() {
        if (MaxAdSdk.isCMPAgreed) {
            initMax()
            initOtherAdSdk()
        } else {
            // Example: no consent and an empty max_app_key means initMax returns and no SDK starts
            // at all.
            initMax()
        }
    }

    @Synchronized
    private fun initBigo() {
        val bigoAppId = adsConfig?.bigo_app_id
        if (bigoAppId.isNullOrEmpty()) return
        if (BigoAdSdk.isInitialized) return
        BigoAdSdk.init(app, bigoAppId, object : AdInitializeListener {
            override fun onSdkInitialized() {
                // With no activity in the list the callback returns and nothing is preloaded.
                val activity =
                    ActivityUtils.getActivityList().firstOrNull()
                        ?: return
                SplashAdHelper.loadBigoAd(activity, null)
                InterstitialAdHelper.loadBigoAd(activity, null)
                RewardedAdHelper.loadBigoAd(activity, null)
            }
        })
    }

    @Synchronized
    private fun initH5Ad() {
        // Needs no key from adsConfig, so it starts whenever initOtherAdSdk runs, even before
        // remote config has been parsed.
        if (H5WebAdSdk.isInitialized) return
        H5WebAdSdk.init(app, object : AdInitializeListener {
            override fun onSdkInitialized() {
                val activity =
                    ActivityUtils.getActivityList().firstOrNull()
                        ?: return
                InterstitialAdHelper.loadH5Ad(activity, null)
            }
        })
    }

    @Synchronized
    private fun initMax() {
        val maxAppKey = adsConfig?.max_app_key
        if (maxAppKey.isNullOrEmpty()) return
        if (MaxAdSdk.isInitialized) return
        MaxAdSdk.init(app, maxAppKey, object : AdInitializeListener {
            override fun onSdkInitialized() {
                val activity =
                    ActivityUtils.getActivityList().firstOrNull()
                // Unlike the other callbacks this one does not return when no activity exists;
                // only the loads are skipped.
                if (activity != null) {
                    SplashAdHelper.loadMaxAd(activity, null)
                    InterstitialAdHelper.loadMaxAd(activity, null)
                    RewardedAdHelper.loadMaxAd(activity, null)

                    // MREC and native ads load with the Application, not the activity.
                    MrecAdHelper.loadAds(app)
                    NativeAdHelper.loadAds(app)
                }
                // This is how the remaining SDKs start after Max when consent was not given; with
                // consent they were already started and each goes through its isInitialized check
                // again.
                HeaderBiddingUtils.initOtherAdSdk()
            }
        })
    }

    @Synchronized
    private fun initMtg() {
        val mtgAppId = adsConfig?.mtg_app_id
        val mtgAppKey = adsConfig?.mtg_app_key
        // Both the id and the key must be non-empty; either one missing skips MtgAdSdk entirely.
        if (mtgAppId.isNullOrEmpty() || mtgAppKey.isNullOrEmpty()) return
        if (MtgAdSdk.isInitialized) return
        MtgAdSdk.init(app, mtgAppId, mtgAppKey, object : AdInitializeListener {
            override fun onSdkInitialized() {
                val activity = ActivityUtils.getActivityList().firstOrNull() ?: return
                SplashAdHelper.loadMtgAd(activity, null)
                InterstitialAdHelper.loadMtgAd(activity, null)
                RewardedAdHelper.loadMtgAd(activity, null)
            }
        })
    }

    @Synchronized
    internal fun initOtherAdSdk() {
        // Each SDK is started on its own terms; one skipped for missing keys does not stop the
        // rest.
        initBigo()
        initMtg()
        initTopOn()
        initVaCat()
        initH5Ad()
    }

    @Synchronized
    private fun initTopOn() {
        val toponAppId = adsConfig?.topon_app_id
        val toponAppKey = adsConfig?.topon_app_key
        // Like Mtg, TopOn needs both values; one missing skips it.
        if (toponAppId.isNullOrEmpty() || toponAppKey.isNullOrEmpty()) return
        if (TopOnAdSdk.isInitialized) return
        TopOnAdSdk.init(app, toponAppId, toponAppKey, object : AdInitializeListener {
            override fun onSdkInitialized() {
                val activity = ActivityUtils.getActivityList().firstOrNull() ?: return
                SplashAdHelper.loadTopOnAd(activity, null)
                InterstitialAdHelper.loadTopOnAd(activity, null)
                RewardedAdHelper.loadTopOnAd(activity, null)
            }
        })
    }

    @Synchronized
    private fun initVaCat() {
        val vacatAppId = adsConfig?.vacat_app_id
        // VaCat only needs an app id and only preloads interstitials.
        if (vacatAppId.isNullOrEmpty()) return
        if (VaCatAdSdk.isInitialized) return
        VaCatAdSdk.init(app, vacatAppId, object : AdInitializeListener {
            override fun onSdkInitialized() {
                val activity =
                    ActivityUtils.getActivityList().firstOrNull()
                        ?: return
                InterstitialAdHelper.loadVaCatAd(activity, null)
            }
        })
    }

    private fun parseRemoteConfig() {
        try {
            // A read or parse exception is caught and logged, leaving adsConfig as it was, because
            // the assignment never happens.
            val text = FBVal.getString("adUnits", "{}")
            LogUtils.dTag("AdsHeaderBidding", "Online argument adUnits=$text")
            adsConfig = JsonUtils.fromJson(text, HeadBiddingConfig::class.java)
            // A null result still overwrites adsConfig with null and skips initAdSdk.
            if (adsConfig != null) {
                initAdSdk()
            }
        } catch (e: Exception) {
            LogUtils.eTag("AdsHeaderBidding", "Online adKeys parse error=$e")
        }
    }

    /**
     * Uses app, so init must have run before this is called.
     */
    fun createMrec(): MrecAd? {
        return MrecAdHelper.createMrec(app)
    }

    fun createNativeAd(): NativeAd? {
        return NativeAdHelper.createNativeAd(app)
    }

    /**
     * True while any full-screen format, whether interstitial, splash or rewarded, is on screen.
     */
    fun isPopAdDisplaying(): Boolean {
        return InterstitialAdHelper.isDisplaying || SplashAdHelper.isDisplaying() || RewardedAdHelper.isDisplaying
    }

    /**
     * Readiness is read straight from each helper; these checks are not synchronized.
     */
    fun isReadyByInterstitialAd() = InterstitialAdHelper.isReady


    fun isReadyByRewardedAd() = RewardedAdHelper.isReady

    fun isReadyBySplashAd() = SplashAdHelper.isReady

    /**
     * Holding the shared lock means a show waits for any SDK setup running on another thread.
     */
    @Synchronized
    fun showInterstitialAd(activity: Activity, adShowListener: AdShowListener? = null) {
        InterstitialAdHelper.showInterstitialAd(activity, adShowListener)
    }

    @Synchronized
    fun showRewardedAd(activity: Activity, adShowListener: AdShowListener? = null) {
        RewardedAdHelper.showRewardedAd(activity, adShowListener)
    }

    @Synchronized
    fun showSplashAd(activity: Activity, adShowListener: AdShowListener? = null) {
        SplashAdHelper.showAd(activity, adShowListener)
    }
}
