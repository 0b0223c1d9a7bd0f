/*
 * Brings up the app's ad and analytics SDKs once per test JVM and gives each test a resumed
 * activity, plus helpers that wait on the main looper and read what was recorded. Adjust is
 * pointed at the loopback address, with a handler that only stores its packages in adjustPackages.
 * LogUtils console output tagged MyFirebaseAnalytics is collected into firebaseLogs. start must
 * run before a test's ad calls, and stop clears the system properties that start sets.
 */
package com.sample.tmdb.setting2

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import com.adjust.sdk.ActivityKind
import com.adjust.sdk.ActivityPackage
import com.adjust.sdk.AdjustFactory
import com.adjust.sdk.IActivityHandler
import com.adjust.sdk.IPackageHandler
import com.adjust.sdk.SessionParameters
import com.adjust.sdk.network.IActivityPackageSender
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.calmeno.fphh.adsheader.adsdk.BigoAdSdk
import com.calmeno.fphh.adsheader.adsdk.MaxAdSdk
import com.calmeno.fphh.adsheader.adsdk.MtgAdSdk
import com.calmeno.fphh.adsheader.adsdk.TopOnAdSdk
import com.calmeno.fphh.commo2.attribution.UserAttribution
import com.calmeno.fphh.commo2.firebase.FBVal
import com.calmeno.fphh.commo2.firebase.MyFirebaseAnalytics
import com.calmeno.fphh.movie.ads.MyRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tencent.mmkv.MMKV
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.json.JSONObject
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The ad and analytics start as InitUtils runs it, once per test JVM (the SDKs are process singletons), with the run
 * config files: remote config, MAX (its terms dialog answered "Continue"), then the other networks; Adjust with its
 * packages kept here instead of being sent; Firebase analytics.
 */
object AdsTestStart {
    /** What MyFirebaseAnalytics logged as it handed events to Firebase, oldest first. */
    private val firebaseLogs = CopyOnWriteArrayList<String>()
    /** Adjust packages the app produced, oldest first. */
    val adjustPackages = CopyOnWriteArrayList<ActivityPackage>()
    /** Which of Bigo, MTG, TopOn had started while MAX's start was still waiting. */
    var startedBeforeMax: List<Boolean>? = null
        /**
         * Set once, during the first start, just before MAX's dialog is answered.
         */
        private set

    /**
     * Takes the place of Adjust's package handler: addPackage only records the package and every
     * other hook does nothing, so no package is sent.
     */
    private val recorder = object : IPackageHandler {
        override fun init(handler: IActivityHandler?, context: android.content.Context?, offline: Boolean, sender: IActivityPackageSender?) {}
        override fun addPackage(pkg: ActivityPackage) { adjustPackages.add(pkg) }
        override fun sendFirstPackage() {}
        override fun pauseSending() {}
        override fun resumeSending() {}
        override fun updatePackages(parameters: SessionParameters?) {}
        override fun flush() {}
        override fun teardown() {}
    }

    /**
     * The run's remote config (config/remote-config.plain.json) without the VaCat app id (its loads, retried for the rest
     * of the JVM, would bind a service in later tests), with SPTime and HotTime of 1 s and PlayTime of 3 s, encrypted with
     * FBVal's code.
     */
    private val remoteConfigFile by lazy {
        val plain = JSONObject(File("config/remote-config.plain.json").readText())
        plain.getJSONObject("adUnits").remove("vacat_app_id")
        plain.put("SPTime", 1)
        plain.put("HotTime", 1)
        plain.put("PlayTime", 3)
        val encrypted = JSONObject()
        for (name in plain.keys()) {
            val value = plain.get(name)
            // Both the key and the value, turned to a string first, go through encryptByPName, so
            // numbers such as SPTime are stored as encrypted strings.
            encrypted.put(FBVal.RCEncryptUtil.encryptByPName(name), FBVal.RCEncryptUtil.encryptByPName(value.toString()))
        }
        // Written to a temp file that is removed at JVM exit; start points
        // FirebaseRemoteConfig.FILE_PROPERTY at its path.
        File.createTempFile("remote-config", ".json").apply { deleteOnExit(); writeText(encrypted.toString()) }
    }

    /**
     * Advances the main looper's clock by the given seconds and runs whatever falls due, so
     * delayed posts fire without real waiting.
     */
    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the main looper until the condition holds (background SDK threads post to it). */
    fun idleUntil(condition: () -> Boolean) {
        // At most 100 rounds of a 50 ms sleep and one looper second, about 5 s of real time; it
        // returns without failing when the condition never holds.
        repeat(100) {
            if (condition()) return
            Thread.sleep(50)
            idle()
        }
    }

    /**
     * Waits for a package of the given kind whose parameters pass match, then returns the first
     * such package's parameters, or null if none came.
     */
    fun adjustPackage(kind: ActivityKind, match: (Map<String, String>) -> Boolean): Map<String, String>? {
        idleUntil { adjustPackages.any { it.activityKind == kind && match(it.parameters) } }
        return adjustPackages.firstOrNull { it.activityKind == kind && match(it.parameters) }?.parameters
    }

    /** Where the current test's Firebase logs begin. */
    private var firebaseMark = 0

    /**
     * Looks only at log lines since firebaseMark and returns the newest one that carries the event
     * name's marker, or null.
     */
    fun firebaseEvent(name: String): String? =
        firebaseLogs.drop(firebaseMark).lastOrNull { it.contains("埋点事件上报: $name params=") }

    /** Points Adjust at this machine with its own hooks and keeps the packages it makes in [adjustPackages]. */
    private fun keepAdjustHere() {
        AdjustFactory.setPackageHandler(recorder)
        // The loopback address keeps every Adjust request on this machine.
        AdjustFactory.setBaseUrl("http://127.0.0.1:9")
        AdjustFactory.setGdprUrl("http://127.0.0.1:9")
        AdjustFactory.setSubscriptionUrl("http://127.0.0.1:9")
        AdjustFactory.setTryInstallReferrer(false)
    }

    /**
     * The host's part before the app's process starts, for a test with @LazyApplication(ON) that calls it before the
     * first RuntimeEnvironment.getApplication(): INTERNET and ACCESS_NETWORK_STATE granted to this process (as at
     * install), the advertising-id service unbindable, Adjust kept here, and the run's config files.
     */
    fun beforeAppStart() {
        val host = shadowOf(ShadowInstrumentation.getInstrumentation())
        ReflectionHelpers.callInstanceMethod<Unit>(host, "grantPermissions",
            ClassParameter.from(Array<String>::class.java, arrayOf(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)))
        ReflectionHelpers.callInstanceMethod<Unit>(host, "declareActionUnbindable", ClassParameter.from(String::class.java, ""))
        keepAdjustHere()
        // This remote config path is config/remote-config.json, whereas start uses the encrypted
        // temp file.
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, "config/remote-config.json")
        System.setProperty(adstub.AdNetworkSettings.FILE_PROPERTY, "config/ad-networks.json")
    }

    /** Starts everything on first use; later calls only tie the test's application in and give a resumed activity. */
    fun start(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // Permissions and the unbindable service are set again on every call, since each test gets
        // its own application.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // As on a device without Play services: the advertising-id service cannot be bound.
        shadowOf(app).declareActionUnbindable("")
        // Set on every call because stop clears them after each test.
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, remoteConfigFile.path)
        System.setProperty(adstub.AdNetworkSettings.FILE_PROPERTY, "config/ad-networks.json")
        Utils.init(app)
        LogUtils.getConfig().setLogSwitch(true).setConsoleSwitch(true)
            .setOnConsoleOutputListener { _, tag, content -> if (tag == "MyFirebaseAnalytics") firebaseLogs.add(content) }
        MMKV.initialize(app)
        // Marks where this test's Firebase logs begin, so firebaseEvent ignores events from
        // earlier tests.
        firebaseMark = firebaseLogs.size
        // MaxAdSdk.isInitialized stays true for the rest of the JVM, so the SDK start below runs
        // only on the first call.
        if (!MaxAdSdk.isInitialized) {
            keepAdjustHere()
            // Fetches the remote config, then what InitUtils starts with its values.
            HeaderBiddingUtils.init(app)
            UserAttribution.init(app, MyRemoteConfig.getADJUST_ID())
            MyFirebaseAnalytics.init(app, MyRemoteConfig.getTRACKING_ID())
            idle()
            // MAX's terms dialog comes up on the next resumed activity.
            Robolectric.buildActivity(Activity::class.java).setup()
            idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
            // Recorded while MAX still waits on its dialog, so it shows whether the other networks
            // started before MAX.
            startedBeforeMax = listOf(BigoAdSdk.isInitialized, MtgAdSdk.isInitialized, TopOnAdSdk.isInitialized)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleUntil { MaxAdSdk.isInitialized && BigoAdSdk.isInitialized && MtgAdSdk.isInitialized }
        }
        // Every call ends with a fresh resumed activity for the test.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        idle()
        return activity
    }

    /**
     * Clears the two system properties that start sets, so a later test that skips start does not
     * read them.
     */
    fun stop() {
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
        System.clearProperty(adstub.AdNetworkSettings.FILE_PROPERTY)
    }
}
