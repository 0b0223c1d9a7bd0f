/*
 * The call counts as successful only when status is exactly 200; the default of 0 fails.
 */
package unnamed

/**
 * Answer of the feedback call, in the status envelope of HttpResponse.
 */
class FeedbackResponse(val status: Int = 0) {
    fun isSuccess(): Boolean = status == 200
}
