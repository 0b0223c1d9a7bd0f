/*
 * Records the wall-clock time, in milliseconds, of the most recent onResume call.
 */
package unnamed

/** Remembers when the main screen last came to the front. */
object AppStateTracker {
    private var lastResumeTime = 0L

    fun onResume() {
        lastResumeTime = System.currentTimeMillis()
    }
}
