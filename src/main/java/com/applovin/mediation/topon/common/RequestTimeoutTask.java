package com.applovin.mediation.topon.common;

import com.anythink.core.basead.adx.api.ATAdxAdapterConfig;

import org.json.JSONObject;

/**
 * Timeout fallback: stores the default config in memory, answers the requester with isNew true,
 * then flushes the callbacks waiting on the placement id.
 */
class RequestTimeoutTask implements Runnable {

    final RequestTimeout requestTimeout;

    public RequestTimeoutTask(RequestTimeout requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    @Override
    public void run() {
        ATAdxAdapterConfig config = ATAdxAdapterConfig.parse((JSONObject) null);
        TopOnLog.errorWithTag(requestTimeout.topOnPlacementId,
                "requestAdapterConfig, request timeout, use default config: " + config);
        requestTimeout.manager.configMap.put(requestTimeout.topOnPlacementId, config);
        if (requestTimeout.callback != null) {
            requestTimeout.callback.onConfigReady(true, config);
        }

        // Flush
        requestTimeout.manager.flushCallbacks(requestTimeout.placementId, config);
    }
}
