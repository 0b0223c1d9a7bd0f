/*
 * Holds one app-private SharedPreferences file for reading and writing string and int values by
 * key; init must run first, because the lateinit prefs throws UninitializedPropertyAccessException
 * until it is set.
 */
package com.fennovio.webad

import android.content.Context
import android.content.SharedPreferences

object SharedPrefs {

    private val prefsName = StringFog.decrypt(byteArrayOf(), byteArrayOf())
    lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun putString(key: String, value: String) {
        // apply updates memory at once and writes to disk in the background, so write failures are
        // not reported.
        prefs.edit().putString(key, value).apply()
    }

    fun getString(key: String, defaultValue: String): String {
        // The platform getString result can be null, so the elvis returns defaultValue in that
        // case too.
        return prefs.getString(key, defaultValue) ?: defaultValue
    }

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return prefs.getInt(key, defaultValue)
    }
}
