/*
 * Runs the main screen: a four-tab bottom bar over a ViewPager2, an exit dialog on back,
 * notification setup, and opening a movie detail from a launch intent. onCreate sets up
 * edge-to-edge drawing before setContentView, then builds the tabs, subscribes to notifications,
 * registers the back handler and checks the intent. The tabs list sets the page count, the
 * offscreen limit and each tab's icon and label, so its order must match the positions in
 * createFragment and in the analytics switch. A movie passed as a JSON "movie" extra opens its
 * detail screen, both on a fresh create and through onNewIntent.
 */
package com.calmeno.fphh.movie.ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.messaging.FirebaseMessaging
import com.calmeno.fphh.commo2.firebase.MyFirebaseAnalytics
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.databinding.ZfilmActivityMainBinding
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.ui.detail.MovieDetailActivity
import com.calmeno.fphh.movie.ui.game.WebGameActivity
import com.calmeno.fphh.movie.ui.main.history.HistoryFragment
import com.app.movie.ui.main.home.HomeFragment
import com.calmeno.fphh.movie.ui.main.hot.HotMoviesFragment
import com.calmeno.fphh.movie.ui.main.my.MyFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppStateTracker
import unnamed.DensityUtils
import unnamed.JsonUtils

@AndroidEntryPoint
class MainActivity2 : Hilt_MainActivity2() {

    private lateinit var binding: ZfilmActivityMainBinding

    /**
     * The order here fixes the positions: 0 Home, 1 Hot, 2 History, 3 My.
     */
    private val tabs by lazy {
        arrayListOf(
            TabItem("Home", R.mipmap.ic_main_tab_home, R.mipmap.ic_main_tab_home),
            TabItem("Hot", R.mipmap.ic_main_tab_hot, R.mipmap.ic_main_tab_hot),
            TabItem("History", R.mipmap.ic_main_tab_history, R.mipmap.ic_main_tab_history),
            TabItem("My", R.mipmap.ic_main_tab_my, R.mipmap.ic_main_tab_my),
        )
    }
    /**
     * Registered as a field so it exists before the activity starts; the result is ignored, so the
     * screen acts the same whether the permission is granted or denied.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
        }

    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // Already granted
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * A missing or empty extra does nothing; otherwise the JSON is decoded into a MovieEntity and
     * the detail screen opens with the source "Feature".
     */
    private fun checkNotice(intent: Intent?) {
        val json = intent?.getStringExtra("movie")
        if (!json.isNullOrEmpty()) {
            val movie = JsonUtils.fromJson(json, MovieEntity::class.java)
            MovieDetailActivity.startActivity(this, movie!!, "Feature")
        }
    }

    /**
     * show() both creates and displays the dialog, so its window exists by the next line and can
     * be resized to 280 by 380 dp, turned into pixels by DensityUtils.
     */
    private fun exit() {
        val builder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.zfilm_dialog_exit, null)
        builder.setView(view)
        val dialog = builder.show()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.let { window ->
            window.attributes?.let { params ->
                params.height = DensityUtils.dp2px(380f)
                params.width = DensityUtils.dp2px(280f)
                // The changed params are assigned back to the window so the new size takes effect.
                window.attributes = params
            }
        }

        view.findViewById<View>(R.id.ivPlay).setOnClickListener {
            dialog.dismiss()
            // This screen is not finished, so leaving the game returns here.
            startActivity(Intent(this, WebGameActivity::class.java))
        }
        view.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            dialog.dismiss()
            finish()
        }
        view.findViewById<View>(R.id.btnCancel).setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun initNotification() {
        // The topic subscription runs on every onCreate, and the permission request follows it.
        FirebaseMessaging.getInstance().subscribeToTopic("all")
        askNotificationPermission()
    }

    private fun initStatusBar() {
        // The app draws under both system bars, which is why the tab bar gets bottom padding from
        // the insets in initTabs.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    private fun initTabs() {
        // Swiping is off, so pages change only through tab taps; an offscreen limit equal to the
        // tab count keeps all four fragments alive.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = tabs.size
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // The else branch cannot be reached while getItemCount returns tabs.size, which is
                // 4.
                return when (position) {
                    0 -> HomeFragment.newInstance()
                    1 -> HotMoviesFragment.newInstance()
                    2 -> HistoryFragment.newInstance()
                    3 -> MyFragment.newInstance()
                    else -> Fragment()
                }
            }

            override fun getItemCount(): Int {
                return tabs.size
            }
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<ImageView>(R.id.ivIcon)?.apply {
                    alpha = 1.0f
                }
                // Position 0 (Home) logs nothing.
                when (tab?.position) {
                    1 -> MyFirebaseAnalytics.logEvent("Click_Discover")
                    2 -> MyFirebaseAnalytics.logEvent("Click_History")
                    3 -> MyFirebaseAnalytics.logEvent("Click_More")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<ImageView>(R.id.ivIcon)?.apply {
                    alpha = 0.4f
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // The arguments turn on auto-refresh and turn off smooth scrolling, so a tap jumps
        // straight to its page. Each tab starts at alpha 0.5; a tab goes to 1.0 when selected and
        // to 0.4 once unselected, so a tab that has never been selected stays at 0.5.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false) { tab, position ->
            tab.setCustomView(R.layout.zfilm_item_main_bottombar_tab)
            tab.customView?.findViewById<ImageView>(R.id.ivIcon)
                ?.setImageResource(tabs[position].imageResNormal)
            tab.customView?.findViewById<ImageView>(R.id.ivIcon)?.alpha = 0.5f
            tab.customView?.findViewById<TextView>(R.id.tvTitle)?.text = tabs[position].text
        }.attach()
        ViewCompat.setOnApplyWindowInsetsListener(binding.tabLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The bottom padding equals the system-bar inset, which lifts the tabs above the
            // navigation bar; the insets are returned unconsumed so other views still receive
            // them.
            v.setPadding(0, 0, 0, systemBars.bottom)
            insets
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZfilmActivityMainBinding.inflate(layoutInflater)
        initStatusBar()
        setContentView(binding.root)
        initTabs()
        initNotification()
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exit()
            }
        })
        // A recreated screen (rotation, restore) has already opened its notice's title.
        if (savedInstanceState == null) checkNotice(intent)
    }

    /**
     * The activity's stored intent is not replaced here; only the new intent's movie is opened.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkNotice(intent)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including returns from the detail and game screens.
        AppStateTracker.onResume()
    }

}
