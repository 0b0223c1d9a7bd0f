/*
 * Reads sizes from the system display metrics on every call. The peek truncates, so a 2401 px
 * screen gives 1920.
 */
package unnamed

import android.content.res.Resources

/** Screen sizes for bottom sheets and ad media: the peek is 80% of the screen's height. */
object PeekMetrics {
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun fullHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    fun peekHeight(): Int = (fullHeight() * 0.8).toInt()
}
