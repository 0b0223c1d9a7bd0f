// Stand-in for MMKV (com.tencent:mmkv): the served library is Android native code that cannot load on a JVM.
// A persistent key-value store in the app's files, with the members the app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashSet;
import java.util.Set;

public class MMKV {
    private static MMKV defaultInstance;
    private final SharedPreferences store;

    private MMKV(SharedPreferences store) {
        this.store = store;
    }

    /** Opens the default store in the app's files; returns its name. */
    public static synchronized String initialize(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new MMKV(context.getApplicationContext().getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        // Always returns the fixed store name, whereas MMKV's initialize returns the path of its
        // root folder; the store here is an Android SharedPreferences file, not MMKV's own
        // memory-mapped files.
        return "mmkv.default";
    }

    public static MMKV defaultMMKV() {
        if (defaultInstance == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return defaultInstance;
    }

    public String getString(String key, String defValue) {
        return store.getString(key, defValue);
    }

    public MMKV putString(String key, String value) {
        store.edit().putString(key, value).commit();
        return this;
    }

    public int getInt(String key, int defValue) {
        return store.getInt(key, defValue);
    }

    public MMKV putInt(String key, int value) {
        store.edit().putInt(key, value).commit();
        return this;
    }

    public long getLong(String key, long defValue) {
        return store.getLong(key, defValue);
    }

    public MMKV putLong(String key, long value) {
        store.edit().putLong(key, value).commit();
        return this;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return store.getBoolean(key, defValue);
    }

    public MMKV putBoolean(String key, boolean value) {
        store.edit().putBoolean(key, value).commit();
        return this;
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return decodeStringSet(key, defValues, HashSet.class);
    }

    /** The values come back in the order they were stored, in a new instance of cls. */
    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue, Class<? extends Set> cls) {
        String stored = store.getString(key, null);
        if (stored == null) {
            return defaultValue;
        }
        try {
            Set<String> values = cls.getDeclaredConstructor().newInstance();
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                values.add(array.getString(i));
            }
            return values;
        } catch (ReflectiveOperationException | JSONException e) {
            return defaultValue;
        }
    }

    /** Kept as a JSON array in the set's iteration order. */
    public MMKV putStringSet(String key, Set<String> values) {
        store.edit().putString(key, values == null ? null : new JSONArray(values).toString()).commit();
        return this;
    }
}
