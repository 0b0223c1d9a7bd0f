/*
 * Pixel sizes come from Resources.getSystem rather than a Context, and sp also follows the user's
 * font scale.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue

/** Converts dp and sp to pixels with the display's metrics. */
object DensityUtils {
    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    /**
     * Rounds half up for positive sizes: at density 1.5, 3 dp is 4.5 px, plus 0.5 gives 5.0, which
     * truncates to 5.
     */
    fun dp2px(dp: Float): Int = (dpToPx(dp) + 0.5f).toInt()

    fun spToPx(sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics)

    fun sp2px(sp: Float): Int = (spToPx(sp) + 0.5f).toInt()
}
