/*
 * Covers the My tab. Each row either starts an activity, read back with
 * shadowOf(...).nextStartedActivity, or opens a dialog or sheet that is driven through its
 * buttons. Settings live in MMKV, and the paid state comes from the "subscribeData" file, which
 * SubscribeActivity reads when it resumes. A stored plan therefore only takes effect after that
 * screen has run, which is why close() deletes the file and runs the screen again.
 * AdsTestStart.start() is called before building so the MREC slot fills, and close() stops it.
 */
package com.calmeno.fphh.movie.ui.main.my

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.ads.MaxAdView
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.StubApi
import com.calmeno.fphh.movie.ui.browser.BrowserActivity
import com.calmeno.fphh.movie.ui.dialog.SelectDialogFragment
import com.calmeno.fphh.movie.ui.feedback.FeedbackActivity
import com.calmeno.fphh.movie.ui.game.WebGameActivity
import com.calmeno.fphh.movie.ui.main.MainActivity2
import com.calmeno.fphh.movie.ui.main.buildMain
import com.calmeno.fphh.movie.ui.main.selectTab
import com.calmeno.fphh.movie.ui.subscribe.SubscribeActivity
import com.calmeno.fphh.movie.ui.subscribe.SubscriptionPlan
import com.calmeno.fphh.movie.utils.saveDataByLocal
import com.sample.tmdb.setting2.AdsTestStart
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {
    @get:Rule
    val stub = StubApi()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var page: ActivityController<MainActivity2>

    /** Closes the main screen (MyAdsUtils' splash timer shows on the top screen) and drops any stored plan. */
    @After
    fun close() {
        // page is lateinit, so every test must have called myTab before this runs.
        page.pause().stop().destroy()
        app.deleteFile("subscribeData")
        // Running the subscription screen after the file is gone makes it read an absent plan, so
        // later tests start unpaid.
        Robolectric.buildActivity(SubscribeActivity::class.java).setup().pause().stop().destroy()
        AdsTestStart.stop()
    }

    /** The main screen with its My tab chosen. */
    private fun myTab(): MainActivity2 {
        page = buildMain()
        // Index 3 is the My tab.
        page.get().selectTab(3)
        return page.get()
    }

    /**
     * Clicks a row and takes the activity it started. nextStartedActivity removes that intent from
     * the queue, so each call sees only its own.
     */
    private fun MainActivity2.opens(row: Int): Intent {
        findViewById<View>(row).performClick()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun subtitleChoiceIsKeptVersionShowsMrecFillsAndEachRowOpensItsPage() {
        // Started before the screen is built so the ad container ends up holding a MaxAdView.
        AdsTestStart.start()
        val main = myTab()
        assertEquals("1.0.4", main.findViewById<TextView>(R.id.tvVersionName).text)
        // English is shown while favouriteSubtitle is unset.
        assertEquals("English", main.findViewById<TextView>(R.id.llFavouriteSubtitleText).text)
        assertTrue(main.findViewById<FrameLayout>(R.id.adContainer).getChildAt(0) is MaxAdView)

        main.findViewById<View>(R.id.llFavouriteSubtitle).performClick()
        // The sheet is added by a fragment transaction, so the looper must be idled before it
        // appears in the child manager.
        ShadowLooper.idleMainLooper()
        val my = main.supportFragmentManager.fragments.filterIsInstance<MyFragment>().single()
        val sheet = my.childFragmentManager.fragments.filterIsInstance<SelectDialogFragment>().single()
        val languages = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Laid out by hand so a holder exists at position 9.
        languages.measure(0, 0); languages.layout(0, 0, 1080, 2000)
        languages.findViewHolderForAdapterPosition(9)!!.itemView.performClick()
        // The choice is written to the default MMKV instance, and the row text follows it straight
        // away.
        assertEquals("French", MMKV.defaultMMKV().getString("favouriteSubtitle", null))
        assertEquals("French", main.findViewById<TextView>(R.id.llFavouriteSubtitleText).text)

        assertEquals(WebGameActivity::class.java.name, main.opens(R.id.llGame).component!!.className)
        val story = main.opens(R.id.llStory)
        assertEquals(BrowserActivity::class.java.name, story.component!!.className)
        assertEquals("https://stories.example/", story.getStringExtra("arg_url"))
        assertEquals(SubscribeActivity::class.java.name, main.opens(R.id.llSubscribe).component!!.className)
        assertEquals(FeedbackActivity::class.java.name, main.opens(R.id.llFeedback).component!!.className)
        // Share starts a chooser whose EXTRA_INTENT is the actual send intent.
        val share = main.opens(R.id.llShare).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text carries the app's own package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=${app.packageName}"))
        assertEquals("https://discord.gg/EXAMPLE_INVITE", main.opens(R.id.llJoinDiscord).dataString)
        assertEquals("https://t.me/+EXAMPLE_GROUP", main.opens(R.id.llJoinTelegramGroup).dataString)
        assertEquals(View.GONE, main.findViewById<View>(R.id.llLanguage).visibility)

        main.findViewById<View>(R.id.llUserGuide).performClick()
        val guide = ShadowDialog.getLatestDialog() as AlertDialog
        // The guide dialog's message is the user_guide_content string.
        assertEquals(app.getString(R.string.user_guide_content), guide.findViewById<TextView>(android.R.id.message)!!.text)
        guide.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The subscription screen started by the positive button is posted, so the looper is idled
        // before reading it.
        ShadowLooper.idleMainLooper()
        assertEquals(SubscribeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** A plan the test stores is read when the subscription screen resumes; the My page then shows its expiry. */
    @Test
    fun aPaidUserSeesTheExpiry() {
        // 86_400_000 ms is one day, so the plan is still valid when it is read.
        val plan = SubscriptionPlan(30, "month", 3.99, 30.0, 86, "https://pay.example/30", true)
        plan.expiredTime = System.currentTimeMillis() + 86_400_000
        saveDataByLocal("subscribeData", plan)
        // Resuming the subscription screen loads the saved plan before the My tab is built.
        Robolectric.buildActivity(SubscribeActivity::class.java).setup().pause().stop().destroy()
        val main = myTab()
        // Compared with SubscribeActivity's own formatted string rather than a fixed text, because
        // the expiry depends on the current time.
        assertEquals(SubscribeActivity.getSubscribeExpiredTimeString(), main.findViewById<TextView>(R.id.tvSubscribeExpiredTime).text)
    }
}
