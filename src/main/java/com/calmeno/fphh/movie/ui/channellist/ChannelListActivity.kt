/*
 * Hosts ChannelListFragment for one channel name passed as the "title" extra. It shows that name,
 * capitalized, as the screen title and logs a Click_Theme analytics event. The toolbar's up button
 * simply finishes the activity.
 */
package com.calmeno.fphh.movie.ui.channellist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.WindowCompat
import com.calmeno.fphh.commo2.firebase.MyFirebaseAnalytics
import com.calmeno.fphh.movie.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class ChannelListActivity : Hilt_ChannelListActivity() {
    companion object {
        /**
         * The same "title" extra feeds both the fragment argument and the screen title.
         */
        fun start(context: Context, title: String?) {
            val intent = Intent(context, ChannelListActivity::class.java)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.zfilm_activity_channel_list)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true);
        supportActionBar?.setHomeButtonEnabled(true);
        // After a recreation the fragment manager restores the existing fragment, so one is added
        // only on first creation; commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ChannelListFragment.newInstance(intent.getStringExtra("title")))
                .commitNow()
        }
        // Upper-cases just the first character, so "sports" becomes "Sports"; a missing extra
        // leaves the title null.
        title = intent.getStringExtra("title")?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

        // Logged on every onCreate, so a configuration change records the event again.
        val bundle = Bundle()
        bundle.putString("name", title.toString())
        MyFirebaseAnalytics.logEvent("Click_Theme", bundle)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
