package com.applovin.mediation.topon.common;

/**
 * The timeout of one config request: unless the request already completed, marks it done (so a late answer is
 * ignored) and falls back to the default config through RequestTimeoutTask.
 */
class RequestTimeout implements Runnable {
    final AdxConfigManager manager;
    final boolean[] done;
    final String topOnPlacementId;
    final AdxConfigManager.ConfigCallback callback;
    final String placementId;

    RequestTimeout(AdxConfigManager manager, boolean[] done, String topOnPlacementId,
                   AdxConfigManager.ConfigCallback callback, String placementId) {
        this.manager = manager;
        this.done = done;
        this.topOnPlacementId = topOnPlacementId;
        this.callback = callback;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        if (done[0]) {
            return;
        }
        done[0] = true;
        new RequestTimeoutTask(this).run();
    }
}
