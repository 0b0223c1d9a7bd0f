/*
 * Holds a fixed list of twelve subtitle language names and reads a stored favorite list. getData
 * fetches a JSON string from the default MMKV store under "favorite" and uses Gson to parse it
 * into CoverVideoEntity objects.
 */
package com.calmeno.fphh.movie.ui.main.my

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calmeno.fphh.movie.model.CoverVideoEntity
import com.tencent.mmkv.MMKV
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class FavoriteViewModel @Inject constructor(@ApplicationContext context: Context) : ViewModel() {

    /**
     * MyFragment turns dialog indexes back into names through this list, so reordering it changes
     * which language each index picks.
     */
    val languageList = listOf(
        "Chinese",
        "Spanish",
        "English",
        "Bengali",
        "Arabic",
        "Portuguese",
        "Russian",
        "Japanese",
        "German",
        "French",
        "Hindi",
        "Urdu"
    )

    fun getData(): List<CoverVideoEntity> {
        val json = MMKV.defaultMMKV().getString("favorite", "")
        // A missing key returns the empty default, and null or empty text both give an empty list.
        // Malformed JSON is not caught here, so Gson's parse exception reaches the caller.
        if (json != null) {
            if (json.isNotEmpty()) {
                return Gson().fromJson(
                    json,
                    object : TypeToken<List<CoverVideoEntity>>() {}.type
                )
            }
        }
        return emptyList()
    }

}
