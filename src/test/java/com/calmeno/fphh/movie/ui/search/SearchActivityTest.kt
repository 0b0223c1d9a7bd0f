/*
 * Tests SearchActivity's hot and popular words from the stub API, a typed word whose results
 * appear in a ResultFragment, and the search history shown as chips. enter() mimics typing a word
 * and pressing Enter, and history() reads the chip titles in order. The second test shows the
 * history persists across launches, newest first and with each word once.
 */
package com.calmeno.fphh.movie.ui.search

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.StubApi
import com.calmeno.fphh.movie.idleUntil
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.ui.detail.MovieDetailActivity
import com.calmeno.fphh.movie.ui.search.result.ResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @get:Rule
    val stub = StubApi()

    private fun SearchActivity.history(): List<String> {
        val chips = findViewById<ConstraintLayout>(R.id.constraintLayout)
        // Child 0 of the chip layout is skipped, so list entry i comes from child i + 1.
        return (1 until chips.childCount).map { chips.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }
    }

    private fun SearchActivity.enter(word: String) {
        val input = findViewById<EditText>(R.id.etInput)
        input.setText(word)
        // Both a down and an up Enter event are sent, as a real key press would produce.
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    @Test
    fun hotWordsThenAWordsResultsWithAdCellsBackAndATap() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val hot = activity.findViewById<LinearLayout>(R.id.llHotSearch)
        idleUntil { hot.childCount == 4 }
        assertEquals("Harbor", hot.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text)
        assertEquals(4, activity.findViewById<LinearLayout>(R.id.llPopularSearch).childCount)

        activity.enter("the")
        // The result fragment is registered under the tag "2".
        val result = activity.supportFragmentManager.findFragmentByTag("2") as ResultFragment
        val list = result.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.visibility == View.VISIBLE }
        assertFalse(result.isHidden)
        // six titles with "the", an MREC cell after every third
        val items = result.mAdapterHelper.contentAdapter.items.map { it as MovieEntity }
        // Six titles and two MREC cells: the ads sit at 3 and 7, each after three titles.
        assertEquals(listOf(false, false, false, true, false, false, false, true), items.map { it.isAd })
        assertTrue(items.filter { !it.isAd }.all { it.title.contains("the", ignoreCase = true) })

        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(MovieDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("Result", detail.getStringExtra("entrance"))

        activity.onBackPressedDispatcher.onBackPressed()
        // The first back hides the results and keeps the activity open; only the second back
        // finishes it.
        assertTrue(result.isHidden)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun historyKeepsEachWordOnceNewestFirstAcrossLaunches() {
        val first = Robolectric.buildActivity(SearchActivity::class.java).setup()
        val activity = first.get()
        val hot = activity.findViewById<LinearLayout>(R.id.llHotSearch)
        idleUntil { hot.childCount == 4 }
        // Tapping a hot word searches it, which adds it to the history.
        hot.getChildAt(0).performClick()
        activity.enter("night")
        activity.enter("moon")
        activity.enter("code")
        assertEquals(listOf("code", "moon", "night", "Harbor"), activity.history())

        // searching a word again moves it to the front; removing one drops only that one
        val chips = activity.findViewById<ConstraintLayout>(R.id.constraintLayout)
        // Child 3 is the third chip, "night"; tapping it searches that word again.
        chips.getChildAt(3).performClick()
        assertEquals(listOf("night", "code", "moon", "Harbor"), activity.history())
        // After the move, child 3 is "moon", and its remove button drops only that word.
        chips.getChildAt(3).findViewById<View>(R.id.btnRemove).performClick()
        assertEquals(listOf("night", "code", "Harbor"), activity.history())

        // The first activity is destroyed before a new one is built, so the history must come from
        // storage, not memory.
        first.pause().stop().destroy()
        val again = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        assertEquals(listOf("night", "code", "Harbor"), again.history())
    }
}
