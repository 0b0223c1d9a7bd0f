/*
 * Runs a search screen that keeps two fragments in one container and switches between them with
 * hide and show instead of replacing them. A keyword typed into the field, or any other value
 * written to the view model's keyword LiveData, reaches onSearch through one observer, which shows
 * the result fragment. The isShowResult flag records which fragment is visible, so back first
 * returns from results to the search fragment and only then finishes.
 */
package com.calmeno.fphh.movie.ui.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.calmeno.fphh.commo2.firebase.MyFirebaseAnalytics
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.ui.search.result.ResultFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.KeyboardUtil

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {

    private val viewModel: SearchViewModel by viewModels()

    private lateinit var btnBack: View
    private lateinit var etInput: EditText
    private lateinit var btnClear: View
    private lateinit var mSearchFragment: SearchFragment
    private lateinit var mResultFragment: ResultFragment
    private var isShowResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.zfilm_activity_search)
        // After recreation the fragment manager already holds both fragments under their tags.
        mSearchFragment = supportFragmentManager.findFragmentByTag("1") as SearchFragment? ?: SearchFragment.newInstance()
        mResultFragment = supportFragmentManager.findFragmentByTag("2") as ResultFragment? ?: ResultFragment.newInstance()
        btnBack = findViewById(R.id.btnBack)
        etInput = findViewById(R.id.etInput)
        btnClear = findViewById(R.id.btnClear)

        // Fragments are added only on a fresh start, because after recreation the restored ones
        // are already attached and adding them again would create duplicates.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, mSearchFragment,"1")
                .add(R.id.container, mResultFragment,"2")
                .hide(mResultFragment)
                .show(mSearchFragment)
                .commitNow()
        }
        btnBack.setOnClickListener {
            onBack()
        }
        btnClear.setOnClickListener {
            etInput.setText("")
        }
        // The key listener fires on both key down and key up, so acting only on ACTION_UP runs one
        // search per Enter press; returning false leaves the event to the EditText's own handling.
        etInput.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_UP) {
                val word = etInput.text.toString()
                // An empty field is ignored, but a whitespace-only string such as "  " still
                // counts as a keyword.
                if (word.isNotEmpty()) {
                    KeyboardUtil.hideKeyboard(view)
                    viewModel.mSearchWordLiveData.value = word
                }

            }

            return@setOnKeyListener false
        }
        // LiveData sends its latest value to a new observer, so after recreation the last keyword
        // is shown again through onSearch.
        viewModel.mSearchWordLiveData.observe(this) {
            onSearch(it!!)
        }
        // System back and the on-screen back button share onBack, so both follow the same two-step
        // order.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack()
                }
            }
        )
        MyFirebaseAnalytics.logEvent("Enter_Keyword")
    }

    private fun onBack() {
        if (isShowResult) {
            supportFragmentManager.beginTransaction()
                .hide(mResultFragment)
                .show(mSearchFragment)
                .show(mSearchFragment)
                .commitNow()
            isShowResult = false
            return
        }
        finish()
    }

    private fun onSearch(word: String) {
        // Moving the cursor to word.length places it at the end, for example index 3 for "cat".
        etInput.setText(word)
        etInput.setSelection(word.length)
        // commitNow applies the swap at once, so the result fragment is visible before the flag is
        // set and the event is logged.
        supportFragmentManager.beginTransaction()
            .hide(mSearchFragment)
            .show(mResultFragment)
            .commitNow()

        isShowResult = true
        val bundle = Bundle()
        bundle.putString("name", word)
        MyFirebaseAnalytics.logEvent("Search_Keyword", bundle)
    }
}
