/*
 * Backs a movie and TV list screen with filters. It keeps four option lists (movie genres, movie
 * countries, TV genres, TV countries) in LiveData. Each list is seeded from local storage at
 * construction and replaced by its fetch method, which prepends an "all" entry and saves the
 * result back. getFilterList builds the filter rows for the current type, and getListApi writes
 * the four selected values into the request before calling the TV or movie endpoint.
 */
package com.calmeno.fphh.movie.ui.main.home.movies

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.calmeno.fphh.movie.R
import com.calmeno.fphh.movie.baselist.BaseListViewModel
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.model.TripleEntity
import com.calmeno.fphh.movie.utils.loadDataByLocal
import com.calmeno.fphh.movie.utils.saveDataByLocal
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MoviesViewModel : BaseListViewModel<MovieEntity>() {
    val movieGenreLiveData = MutableLiveData<List<TripleEntity>>()           //电影分类Live数据
    val movieCountryLiveData = MutableLiveData<List<TripleEntity>>()         //电影国家Live数据

    val tvGenreLiveData = MutableLiveData<List<TripleEntity>>()             //电视分类Live数据
    val tvCountryLiveData = MutableLiveData<List<TripleEntity>>()           //电视国家Live数据

    //年
    private val yearList by lazy {
        // Built lazily, so the string resource is read on first use. Only the leading entry starts
        // selected and carries an empty value; every other entry uses the year as both label and
        // value.
        listOf(
            TripleEntity(Utils.getApp().getString(R.string.all_year), "", true),
            TripleEntity("2023", "2023", false),
            TripleEntity("2022", "2022", false),
            TripleEntity("2021", "2021", false),
            TripleEntity("2020", "2020", false),
            TripleEntity("2019", "2019", false),
            TripleEntity("2018", "2018", false),
            TripleEntity("2017", "2017", false),
            TripleEntity("2016", "2016", false),
            TripleEntity("2015", "2015", false),
            TripleEntity("2014", "2014", false),
            TripleEntity("2013", "2013", false),
            TripleEntity("2012", "2012", false),
            TripleEntity("2011", "2011", false),
            TripleEntity("2010", "2010", false),
        )
    }

    //评分
    private val ratingList by lazy {
        // Labels such as "9 +" map to the bare number "9" as the value sent with the request.
        listOf(
            TripleEntity(Utils.getApp().getString(R.string.all_rating), "", true),
            TripleEntity("9 +", "9", false),
            TripleEntity("8 +", "8", false),
            TripleEntity("7 +", "7", false),
            TripleEntity("6 +", "6", false),
            TripleEntity("5 +", "5", false),
            TripleEntity("4 +", "4", false),
            TripleEntity("3 +", "3", false),
            TripleEntity("2 +", "2", false),
            TripleEntity("1 +", "1", false),
        )
    }

    //选中数据
    var genre = ""             //类型
    /**
     * These selections are written into the params on every getListApi call, even while they are
     * still empty strings.
     */
    var country = ""           //地区
    var releaseYear = ""       //年
    var rating = ""            //评分

    /**
     * Holding each fetch's Job lets a repeated call cancel the earlier one, so an older response
     * cannot overwrite a newer list.
     */
    private var movieGenreJob: Job? = null
    private var movieCountryJob: Job? = null
    private var tvGenreJob: Job? = null
    private var tvCountryJob: Job? = null

    //当前类型 0是电影，1是电视
    var type = 0

    init {
        LogUtils.i("MoviesViewModel:init$this")
        // Runs synchronously during construction and sets LiveData values directly, so the
        // ViewModel must be created on the main thread. A null from storage becomes an empty list.
        movieGenreLiveData.value =
            loadDataByLocal("movieGenreLiveData") as List<TripleEntity>? ?: listOf()
        movieCountryLiveData.value =
            loadDataByLocal("movieCountryLiveData") as List<TripleEntity>? ?: listOf()
        tvGenreLiveData.value =
            loadDataByLocal("tvGenreLiveData") as List<TripleEntity>? ?: listOf()
        tvCountryLiveData.value =
            loadDataByLocal("tvCountryLiveData") as List<TripleEntity>? ?: listOf()
    }

    fun getFilterList(): List<List<TripleEntity>> {
        val list = arrayListOf<List<TripleEntity>>()
        // Type 0 yields four rows (genre, country, year, rating), and type 1 yields the TV
        // equivalents. Type 2 yields three rows, reusing the movie country list. Any other type
        // yields only the year and rating rows.
        when (type) {
            0 -> {
                list.add(movieGenreLiveData.value.orEmpty())
                list.add(movieCountryLiveData.value.orEmpty())
            }

            1 -> {
                list.add(tvGenreLiveData.value.orEmpty())
                list.add(tvCountryLiveData.value.orEmpty())
            }

            2 -> {
                list.add(movieCountryLiveData.value.orEmpty())
            }
        }
        list.add(yearList)
        list.add(ratingList)
        return list
    }

    override suspend fun getListApi(params: ArrayMap<String, String>): List<MovieEntity> {
        params["genre"] = genre
        params["country"] = country
        params["release_year"] = releaseYear
        params["rating"] = rating
        // Only type 1 goes to the TV endpoint. Types 0, 2 and any other value all query movies.
        return if (type == 1) {
            apiService.tvList(params).data.items
        } else {
            apiService.movieList(params).data.items
        }
    }

    //获取电影分类
    fun getMovieGenre() {
        // Cancels an in-flight genre request before starting a new one.
        movieGenreJob?.cancel()
        movieGenreJob = viewModelScope.launch {
            val list = try {
                apiService.movieGenre()
            } catch (e: Exception) {
                // A failed request ends the coroutine quietly and leaves the previously cached or
                // loaded list in place.
                return@launch
            }

            try {
                val newList = list.map { TripleEntity(it.genre_lang, it.genre, false) }
                    .toMutableList()
                // The "all" entry is inserted at index 0 and starts selected. For example, two
                // genres from the API give a three-entry list with "all" first.
                newList.add(0, TripleEntity(Utils.getApp().getString(R.string.all_genre), "", true))
                // viewModelScope runs on the main dispatcher, so assigning value directly is
                // allowed here. Storage is written only after the LiveData update succeeds.
                movieGenreLiveData.value = newList
                saveDataByLocal("movieGenreLiveData", newList)
            } catch (e: Exception) {
            }
        }
    }

    //获取电影国家
    fun getMovieCountry() {
        movieCountryJob?.cancel()
        movieCountryJob = viewModelScope.launch {
            val list = try {
                apiService.movieCountry()
            } catch (e: Exception) {
                return@launch
            }

            try {
                // Countries arrive as plain strings, so each one is used as both its label and its
                // value.
                val newList = list.map { TripleEntity(it, it, false) }.toMutableList()
                newList.add(0, TripleEntity(Utils.getApp().getString(R.string.all_country), "", true))
                movieCountryLiveData.value = newList
                saveDataByLocal("movieCountryLiveData", newList)
            } catch (e: Exception) {
            }
        }
    }

    //获取电视分类
    fun getTvGenre() {
        tvGenreJob?.cancel()
        tvGenreJob = viewModelScope.launch {
            val list = try {
                apiService.tvGenre()
            } catch (e: Exception) {
                return@launch
            }

            try {
                val newList =
                    list.map { TripleEntity(it.genre_lang, it.genre, false) }.toMutableList()
                newList.add(0, TripleEntity(Utils.getApp().getString(R.string.all_genre), "", true))
                tvGenreLiveData.value = newList
                saveDataByLocal("tvGenreLiveData", newList)
            } catch (e: Exception) {
            }
        }
    }

    //获取电视地区
    fun getTvCountry() {
        // Follows the same cancel, fetch, prepend and save sequence as the other three fetches,
        // with its own Job and storage key.
        tvCountryJob?.cancel()
        tvCountryJob = viewModelScope.launch {
            val list = try {
                apiService.tvCountry()
            }catch (e:Exception){
                return@launch
            }

            try{
                // Any exception while building or saving the list is swallowed, so the LiveData
                // may update even when saving fails.
                val newList = list.map { TripleEntity(it, it, false) }.toMutableList()
                newList.add(0, TripleEntity(Utils.getApp().getString(R.string.all_country), "", true))
                tvCountryLiveData.value = newList
                saveDataByLocal("tvCountryLiveData", newList)
            }catch (e:Exception){

            }
        }
    }
}
