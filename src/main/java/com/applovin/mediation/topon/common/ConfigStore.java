package com.applovin.mediation.topon.common;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Persisted key-value store in the app's files: one SharedPreferences file per section.
 */
class ConfigStore {
    static Map<String, Object> load(Context context, String section) {
        return new HashMap<String, Object>(context.getSharedPreferences(section, Context.MODE_PRIVATE).getAll());
    }

    static void save(Context context, String section, String key, String value) {
        context.getSharedPreferences(section, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
