/*
 * Asks the input method service to hide the keyboard for the window this view belongs to, found by
 * its window token; flag 0 adds no conditions.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Soft keyboard helpers. */
object KeyboardUtil {
    /** Hides the soft keyboard that [view]'s window is showing. */
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
