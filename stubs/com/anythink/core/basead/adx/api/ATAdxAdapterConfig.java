// Stand-in for TopOn's ATAdxAdapterConfig (com.anythink.core.basead.adx.api, SDK not served). A config is the JSON
// ATAdxAPI answered with: "ttl" (seconds, 0 or absent = never expires) counted from "update_time" (ms) that ATAdxAPI
// stamps on it. parse(null) gives the default config, which has no JSON and never expires.
package com.anythink.core.basead.adx.api;

import org.json.JSONObject;

public class ATAdxAdapterConfig {
    private final JSONObject origin;

    private ATAdxAdapterConfig(JSONObject origin) {
        this.origin = origin;
    }

    public static ATAdxAdapterConfig parse(JSONObject json) {
        return new ATAdxAdapterConfig(json);
    }

    public boolean isDefault() {
        return origin == null;
    }

    public boolean isExpired() {
        if (origin == null || origin.optLong("ttl") <= 0) {
            return false;
        }
        return System.currentTimeMillis() > origin.optLong("update_time") + origin.optLong("ttl") * 1000;
    }

    public JSONObject getOriginJSONObject() {
        return origin;
    }

    @Override
    public String toString() {
        return "ATAdxAdapterConfig{" + (origin == null ? "default" : origin.toString()) + "}";
    }
}
