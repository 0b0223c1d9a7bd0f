/*
 * Makes a new colour filter on every call, tinting drawing with the given colour by the given
 * blend mode; nothing is cached or shared.
 */
package unnamed

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter

/** Colour filters by blend mode (API 29+; callers check the level). */
object BlendModeFilters {
    fun create(color: Int, mode: BlendMode): ColorFilter = BlendModeColorFilter(color, mode)
}

/** Called before each [BlendModeFilters.create]; BlendModeColorFilter needs no set-up. */
object BlendModeSupport {
    fun prepare() {}
}
