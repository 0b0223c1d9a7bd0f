/*
 * Reads the favorites list, stored as JSON under the "favorite" key in the default MMKV store, and
 * returns an empty list when nothing is stored.
 */
package com.calmeno.fphh.movie.ui.main.history

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calmeno.fphh.movie.model.CoverVideoEntity
import com.tencent.mmkv.MMKV

class FavoriteViewModel(context: Context) : ViewModel() {
    fun getData(): List<CoverVideoEntity> {
        val data = MMKV.defaultMMKV().getString("favorite", "")
        // The TypeToken keeps the generic element type, so Gson builds CoverVideoEntity objects.
        return if (data != null && data.isNotEmpty()) Gson().fromJson<List<CoverVideoEntity>>(
            data,
            object : TypeToken<List<CoverVideoEntity>>() {}.type
        ) else emptyList()
    }
}
