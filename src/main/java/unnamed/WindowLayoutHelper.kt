/*
 * Only writes the field; the cutout mode takes effect once these params are applied to a window.
 */
package unnamed

import android.view.WindowManager

/** Window attributes that exist only on newer API levels (callers check the level). */
object WindowLayoutHelper {
    fun setCutoutMode(params: WindowManager.LayoutParams, mode: Int) {
        params.layoutInDisplayCutoutMode = mode
    }
}
