/*
 * Lets the activity component inject dependencies into a FeedbackActivity instance.
 */
package com.calmeno.fphh.movie.ui.feedback;

public interface FeedbackActivity_GeneratedInjector {
    void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
