/*
 * Keeps adapter configs fetched through ATAdxAPI in memory and in ConfigStore, and makes sure
 * concurrent callers for one placement share a single request. The private constructor starts a
 * handler thread and loads the stored configs. After that, checkToRequestAdapterConfig does one of
 * three things: it starts a request, answers from memory, or queues the callback.
 * requestAdapterConfig posts a timeout task on the handler and calls ATAdxAPI. The listener acts
 * only once, guarded by a shared done flag: it stores the result, answers the requester, and calls
 * flushCallbacks. flushCallbacks clears the pending mark and drains the queue for that placement
 * while holding the pendingPlacements lock.
 */
package com.applovin.mediation.topon.common;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.anythink.core.basead.adx.api.ATAdxAPI;
import com.anythink.core.basead.adx.api.ATAdxAdapterConfig;
import com.anythink.core.basead.adx.api.ATAdxAdapterConfigListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Process-wide cache of adapter configs keyed by TopOn placement id, backed by the ConfigStore
 * section "to_adx_adapter_config". Callers waiting on a request in flight are queued by placement
 * id.
 */
public class AdxConfigManager {
    /**
     * Uses double-checked locking on the volatile field, so only one instance is built. Only the
     * Context from the first call is used to load stored configs; contexts passed in later calls
     * are ignored.
     */
    public static AdxConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdxConfigManager.class) {
                if (instance == null) {
                    instance = new AdxConfigManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * isNew is true when the config comes from a request outcome: a success, the config parsed
     * from null on failure, or a flush. It is false when an existing in-memory config is handed
     * back.
     */
    public interface ConfigCallback {
        void onConfigReady(boolean isNew, ATAdxAdapterConfig result);
    }

    private static volatile AdxConfigManager instance;

    /**
     * Package-private so the timeout task in this package can write its fallback config here,
     * keyed by the TopOn placement id like the listener writes.
     */
    Map<String, ATAdxAdapterConfig> configMap = new ConcurrentHashMap<>();

    private Map<String, JSONArray> jsonConfigMap = new ConcurrentHashMap<>();
    /**
     * Marks placements with a request in flight. The list itself is the lock for queueing and
     * flushing. Each request adds one entry and each flush removes one.
     */
    private List<String> pendingPlacements = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Callbacks that wait for the next flush of a placement. A list stays in the map after it is
     * drained, empty.
     */
    private Map<String, List<ConfigCallback>> callbacksByPlacement = new ConcurrentHashMap<>();
    /**
     * Delay in milliseconds before the posted timeout task runs.
     */
    private final int timeoutMs = 5000;
    private HandlerThread thread;
    /**
     * Bound to the dedicated HandlerThread. Here it only schedules and cancels the request
     * timeout.
     */
    private Handler handler;

    /**
     * Returns null both when there is no entry and when the entry has expired. An expired entry
     * stays in configMap, so peekConfig still returns it.
     */
    public ATAdxAdapterConfig getCachedConfig(String placementId) {
        ATAdxAdapterConfig adapterConfig = configMap.get(placementId);
        TopOnLog.infoWithTag(placementId, "getAdapterConfig, adapterConfig in memory: " + adapterConfig);
        if (adapterConfig != null) {
            if (adapterConfig.isExpired()) {
                TopOnLog.errorWithTag(placementId, "getAdapterConfig, adapterConfig  isExpired = true");
                return null;
            } else {
                return adapterConfig;
            }
        } else {
            TopOnLog.errorWithTag(placementId, "getAdapterConfig, adapterConfig = null");
            return null;
        }
    }

    /**
     * Only String values are parsed as JSON. Entries that fail to parse, have expired, or are
     * default configs are skipped. Each entry has its own try block, so one bad entry does not
     * stop the rest from loading.
     */
    public void loadLocalConfigs(Context context) {
        try {
            Map<String, Object> configSection = ConfigStore.load(context, "to_adx_adapter_config");
            if (configSection != null) {
                Set<Map.Entry<String, Object>> entrySet = configSection.entrySet();
                Iterator<Map.Entry<String, Object>> iterator = entrySet.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    String entryKey = entry.getKey();
                    Object entryValue = entry.getValue();
                    if (entryValue instanceof String) {
                        TopOnLog.error("read adapter config, placementId: " + entryKey + ", " + entryValue);
                        try {
                            ATAdxAdapterConfig result = ATAdxAdapterConfig.parse(new JSONObject((String) entryValue));
                            if (result != null && !result.isExpired() && !result.isDefault()) {
                                TopOnLog.error("parse adapter config to record in memory, placementId: " + entryKey + ", " + result);
                                configMap.put(entryKey, result);
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Three outcomes: with shouldRequest, mark the placement pending and request; with a config in
     * memory and nothing pending, answer at once with isNew false; otherwise queue the callback
     * until a request for this placement id flushes. Pending marks and queues use
     * placementInfo.getPlacementId(), not topOnPlacementId.
     */
    public void checkToRequestAdapterConfig(Context context, String topOnPlacementId, String adxPlacementId, boolean shouldRequest, ATAdxAdapterConfig adapterConfigInMemory, PlacementInfo placementInfo, ConfigCallback callback) {
        String placementId = placementInfo.getPlacementId();
        if (shouldRequest) {
            TopOnLog.infoWithTag(topOnPlacementId, "checkToRequestAdapterConfig, start to request adapter config");
            // The placement is marked before the request starts. Any caller arriving meanwhile
            // with shouldRequest false therefore queues instead of using the older config in
            // memory.
            pendingPlacements.add(placementId);
            requestAdapterConfig(context, topOnPlacementId, adxPlacementId, placementInfo, adapterConfigInMemory, callback);
        } else if (adapterConfigInMemory != null && !pendingPlacements.contains(placementId)) {
            TopOnLog.infoWithTag(topOnPlacementId, "checkToRequestAdapterConfig, use adapter config in memory");
            // Fast path without the lock. The same check is repeated under the lock below, because
            // a flush can run in between.
            callback.onConfigReady(false, adapterConfigInMemory);
        } else {
            TopOnLog.infoWithTag(topOnPlacementId, "checkToRequestAdapterConfig, waiting request adapter config, adapterConfigInMemory: " + adapterConfigInMemory);
            synchronized (pendingPlacements) {
                // A flush that ran since the check above drained the queue already: answer as it
                // would have been answered after it.
                if (adapterConfigInMemory != null && !pendingPlacements.contains(placementId)) {
                    callback.onConfigReady(false, adapterConfigInMemory);
                    return;
                }
                List<ConfigCallback> list = callbacksByPlacement.get(placementId);
                // A new synchronized list is created on first use. A null callback is not added,
                // but the list is still put into the map.
                if (list == null) {
                    list = Collections.synchronizedList(new ArrayList<ConfigCallback>());
                }
                if (callback != null) {
                    list.add(callback);
                }
                callbacksByPlacement.put(placementId, list);
            }
        }
    }

    /**
     * Unlike getCachedConfig, this does not check expiry and writes no log.
     */
    public ATAdxAdapterConfig peekConfig(String placementId) {
        return configMap.get(placementId);
    }

    /**
     * Does not mark the placement as pending itself. checkToRequestAdapterConfig does that before
     * calling here, and the flush at the end removes the mark.
     */
    public void requestAdapterConfig(Context context, final String topOnPlacementId, String adxPlacementId, PlacementInfo placementInfo, final ATAdxAdapterConfig adapterConfigInMemory, final ConfigCallback callback) {
        final String placementId = placementInfo.getPlacementId();

        Map<String, Object> map = new HashMap<>();
        //Waterfall
        JSONObject waterfallJson = WaterfallUtils.getWaterfallInfo(placementInfo).toJson();
        // The waterfall description of this placement is sent to ATAdxAPI under the key
        // key_a_wf_info.
        map.put("key_a_wf_info", waterfallJson);

        // A one-element array lets the anonymous listener flip the flag. The same array is handed
        // to the timeout task.
        final boolean[] done = new boolean[]{false};
        final Runnable timeoutTask = new RequestTimeout(this, done, topOnPlacementId, callback, placementId);
        // The timeout is posted before the API call, so it is scheduled even if the listener never
        // fires.
        handler.postDelayed(timeoutTask, timeoutMs);

        ATAdxAPI.getAdxAdapterConfig(context, adxPlacementId, map, new ATAdxAdapterConfigListener() {
            @Override
            public void onLoadSuccess(ATAdxAdapterConfig result) {
                // Once one outcome has been handled, any later success or failure callback is
                // ignored.
                if (done[0]) {
                    return;
                }
                done[0] = true;
                // Cancels the pending timeout so the fallback does not run after a real result.
                handler.removeCallbacks(timeoutTask);

                JSONObject obj = result.getOriginJSONObject();
                TopOnLog.infoWithTag(topOnPlacementId, "requestAdapterConfig, onLoadSuccess: " + obj);

                String objJsonString = obj.toString();
                TopOnLog.infoWithTag(topOnPlacementId, "requestAdapterConfig, save to local: " + objJsonString);
                // Saved under the TopOn placement id, which lets loadLocalConfigs restore it on
                // the next start.
                ConfigStore.save(context, "to_adx_adapter_config", topOnPlacementId, objJsonString);

                configMap.put(topOnPlacementId, result);
                if (callback != null) {
                    // The requester is answered before the queued callbacks are flushed.
                    callback.onConfigReady(true, result);
                }

                // Flush
                flushCallbacks(placementId, result);
            }

            @Override
            public void onLoadFailed(String error) {
                if (done[0]) {
                    return;
                }
                done[0] = true;
                handler.removeCallbacks(timeoutTask);

                // The config parsed from null is kept in memory only and never saved, so it is
                // gone after a restart.
                ATAdxAdapterConfig adapterConfig = ATAdxAdapterConfig.parse((JSONObject) null);
                TopOnLog.errorWithTag(topOnPlacementId, "requestAdapterConfig, onLoadFailed: " + error + ", use default config: " + adapterConfig);

                configMap.put(topOnPlacementId, adapterConfig);
                if (callback != null) {
                    callback.onConfigReady(true, adapterConfig);
                }

                //Flush
                flushCallbacks(placementId, adapterConfig);
            }
        });
    }

    /**
     * Runs under the same lock as the queueing branch of checkToRequestAdapterConfig, so a
     * callback cannot be queued halfway through a drain. The callbacks run while the lock is held,
     * and each one is removed right after it is invoked.
     */
    void flushCallbacks(String placementId, ATAdxAdapterConfig adapterConfig) {
        synchronized (pendingPlacements) {
            pendingPlacements.remove(placementId);
            List<ConfigCallback> list = callbacksByPlacement.get(placementId);
            if (list != null && list.size() > 0) {
                Iterator<ConfigCallback> iterator = list.iterator();
                while (iterator.hasNext()) {
                    ConfigCallback item = iterator.next();
                    if (item != null) {
                        item.onConfigReady(true, adapterConfig);
                    }
                    iterator.remove();
                }
            }
        }
    }

    private AdxConfigManager(Context context) {
        // The thread is started and the handler created before any request, because
        // requestAdapterConfig posts to the handler at once.
        thread = new HandlerThread("adx_adapter_config");
        thread.start();
        handler = new Handler(thread.getLooper());
        // Stored configs are read synchronously on the thread that first calls getInstance.
        loadLocalConfigs(context);
    }

    public JSONArray getJsonConfig(String placementId) {
        return jsonConfigMap.get(placementId);
    }
}
