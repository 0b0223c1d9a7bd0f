/*
 * Collects a free-text suggestion and submits it through FeedbackViewModel. Submitting rejects
 * empty text with a toast; otherwise it shows the non-cancelable dialog, calls feedback, and waits
 * for resultLiveData. An emission there dismisses the dialog, shows a thank-you toast and closes
 * the activity. The toolbar's home button also closes it.
 */
package com.calmeno.fphh.movie.ui.feedback

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import com.blankj.utilcode.util.ToastUtils
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.databinding.ZfilmActivityFeedbackBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.LoadingDialog

@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity() {
    private lateinit var binding: ZfilmActivityFeedbackBinding

    /**
     * Created on first use and not cancelable, so it stays up until the result observer dismisses
     * it.
     */
    private val dialog: LoadingDialog by lazy { LoadingDialog(this).apply { setCancelable(false) } }

    private val viewModel: FeedbackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZfilmActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Content is laid out under the system bars instead of being inset from them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        viewModel.resultLiveData.observe(this) {
            dialog.dismiss()
            ToastUtils.showShort("Thanks for the feedback")
            finish()
        }

        binding.btnSubmit.setOnClickListener {
            val input = binding.etInput.text.toString()
            // Only an empty string is rejected; input of two spaces is not empty and gets sent.
            if (input.isEmpty()) {
                ToastUtils.showShort("Please enter suggestions")
                return@setOnClickListener
            }

            dialog.show()
            viewModel.feedback(input)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
