/*
 * Loads what the movie detail screen shows and publishes it through LiveData: play info, related
 * movies, TV episode lists and subtitles. Play info comes from the repository. Its m3u8 file is
 * then fetched over a private OkHttp client and split into quality entries before success is
 * posted. Failed play info lookups move through the urls in lines, while episode and subtitle
 * loads retry the same target, each under a counter that its ByTry entry point resets. Each
 * request cancels the job before it and, for direct HTTP loads, the OkHttp call too. cancelAll
 * stops every one.
 */
package com.calmeno.fphh.movie.ui.detail

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.calmeno.fphh.movie.model.EpisodeItemEntity
import com.calmeno.fphh.movie.model.MovieEntity
import com.calmeno.fphh.movie.model.PlayInfoEntity
import com.calmeno.fphh.movie.model.QualityInfo
import com.calmeno.fphh.movie.model.SubtitleItemEntity
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

class MovieDetailViewModel2 : ViewModel() {
    /**
     * Must be assigned before any request method runs, since each launched coroutine reads it
     * straight away.
     */
    lateinit var repository: MovieDetailRepository2
    val playInfoLiveData = MutableLiveData<Result<PlayInfoEntity>>()
    /**
     * Attempts left for the current play info search, counting the one in progress. Each failure
     * takes one, and the search stops when it reaches zero.
     */
    private var tryRequestPlayInfoCount = 0

    private var playInfoJob: Job? = null
    private var relatedMovieJob: Job? = null
    private var qualityJob: Job? = null
    private var tvEpisodeListJob: Job? = null
    private var subtitleJob: Job? = null
    /**
     * Kept next to the jobs because cancelling a job does not interrupt a blocking execute().
     * Cancelling the call makes execute() fail at once.
     */
    private var qualityCall: Call? = null
    private var subtitleCall: Call? = null
    /**
     * Runs on the main dispatcher, so LiveData is set with value here. A successful lookup with a
     * play file hands off to requestQualityByM3u8, which posts the result. An empty play file only
     * raises a toast and posts nothing.
     */
    private fun requestPlayInfo(url: String) {
        try {
            playInfoJob?.cancel()
            playInfoJob = viewModelScope.launch {
                val result = repository.requestPlayInfo(url)
                if (result.isSuccess) {
                    val playInfo = result.getOrThrow()
                    val m3u8Url = playInfo.getPlayFile.file
                    if (m3u8Url.isEmpty()) {
                        toastLiveData.value = "Play url is empty!!!"
                    } else {
                        requestQualityByM3u8(m3u8Url, playInfo)
                    }
                }
                result.exceptionOrNull()?.let { e ->
                    if (e !is CancellationException) {
                        // Three lines give a count of 3, so failures on the first and second
                        // attempt move on, and the third ends the search.
                        tryRequestPlayInfoCount--
                        if (tryRequestPlayInfoCount > 0) {
                            val lastLine = lines.indexOf(url) + 1
                            val currentIndex = lastLine % lines.size
                            requestPlayInfo(lines[currentIndex])
                            // The call above cancels playInfoJob, which is this coroutine, but no
                            // suspension point follows, so this assignment still runs.
                            toastLiveData.value =
                                "Line$lastLine fail, Try Line${currentIndex + 1}"
                        } else {
                            toastLiveData.value = "All lines play error!!!"
                            playInfoLiveData.value = Result.failure(e)

                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each timeout is 20 seconds, and callTimeout bounds the whole call, including redirects and
     * reading the body.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient().newBuilder()
        .callTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .connectTimeout(20, TimeUnit.SECONDS).build()

    private fun requestQualityByM3u8(m3u8Url: String, playInfo: PlayInfoEntity) {
        LogUtils.i("原始m3u8Url=：$m3u8Url")
        qualityJob?.cancel()
        qualityCall?.cancel()
        qualityJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val request = Request.Builder().get().url(m3u8Url)
                // A null header value is sent as an empty string. The fixed User-Agent is used
                // only when the play info has no headers at all.
                if (playInfo.headers.isNotEmpty()) {
                    for (key in playInfo.headers.keys) {
                        request.addHeader(key, playInfo.headers[key] ?: "")
                    }
                } else {
                    request.addHeader(
                        "User-Agent",
                        "chrome"
                    )
                }
                qualityCall = okHttpClient.newCall(request.build())
                // Blocks the IO thread. Storing the call first lets a newer request or cancelAll
                // abort it.
                val response = qualityCall!!.execute()
                if (!response.isSuccessful) {
                    response.close()
                    throw RuntimeException("获取3m3u8内容失败")
                }
                val content = response.body?.string()
                // Dot does not cross newlines, so each match runs from the first "http" on a line
                // to the last "m3u8" on that line.
                val regex = Regex("http.*.m3u8")
                val urls = regex.findAll(content!!).toList()
                LogUtils.dTag("xxx", "获取到的m3u8内容= $content")
                urls.forEach {
                    LogUtils.dTag("xxx", "解析到的播放地址：${it.value}")
                }
                if (urls.isEmpty()) {
                    throw RuntimeException("根据m3u8没有解析到地址")
                }
                val url1080 = urls.find { it.value.contains("1080/") }
                val url720 = urls.find { it.value.contains("720/") }
                val url480 = urls.find { it.value.contains("480/") }
                val url360 = urls.find { it.value.contains("360/") }

                // Entries are added from highest to lowest resolution, so the first entry is
                // always the best one found.
                val qualityInfoList = arrayListOf<QualityInfo>()
                url1080?.also {
                    qualityInfoList.add(QualityInfo("1080", it.value, playInfo.headers))
                }
                url720?.also {
                    qualityInfoList.add(QualityInfo("720", it.value, playInfo.headers))
                }
                url480?.also {
                    qualityInfoList.add(QualityInfo("480", it.value, playInfo.headers))
                }
                url360?.also {
                    qualityInfoList.add(QualityInfo("360", it.value, playInfo.headers))
                }
                if (qualityInfoList.isEmpty()) {
                    throw RuntimeException("no quality info")
                }
                playInfo.qualityPlayInfo = qualityInfoList
            } catch (e: Exception) {
                LogUtils.dTag("xxx", e)
                // The fallback is one "1080" entry pointing at the raw m3u8 url, with the play
                // file's own headers rather than playInfo.headers.
                val fallbackList = listOf(
                    QualityInfo("1080", m3u8Url, playInfo.getPlayFile.headers)
                )
                playInfo.qualityPlayInfo = fallbackList
            } finally {
                // This posts success, on the IO thread, hence postValue. A failed quality lookup
                // still plays through the fallback set in the catch block; a lookup cancelled by a
                // newer request or cancelAll posts nothing.
                if (isActive) playInfoLiveData.postValue(Result.success(playInfo))
            }

        }
    }

    val relatedMovieLiveData = MutableLiveData<List<MovieEntity>>()
    /**
     * Only success updates the LiveData. A failure is dropped, and observers keep the previous
     * list.
     */
    fun requestRelatedMovie(genreList: List<String>) {
        relatedMovieJob?.cancel()
        relatedMovieJob = viewModelScope.launch {
            val result = repository.requestRelatedMovie(genreList)
            if (result.isSuccess) {
                relatedMovieLiveData.value = result.getOrThrow()
            }
        }
    }

    val tvEpisodeListLiveData = MutableLiveData<Map<String, List<EpisodeItemEntity>>>()
    /**
     * After the retries run out, nothing is posted and no toast is raised, so observers see no
     * change.
     */
    private fun requestTvEpisodeList(movieId: String) {
        tvEpisodeListJob?.cancel()
        tvEpisodeListJob = viewModelScope.launch {
            val result = repository.requestTvEpisodeList(movieId)
            if (result.isSuccess) {
                tvEpisodeListLiveData.value = result.getOrThrow()
            }
            result.exceptionOrNull()?.let {
                // The budget is checked before the decrement, so a count of 2 gives up to two
                // retries. A request cancelled by a newer one or cancelAll is not retried.
                if (requestTvEpisodeListCount > 0 && it !is CancellationException) {
                    requestTvEpisodeList(movieId)
                }
                requestTvEpisodeListCount--
            }
        }
    }

    val subtitleContentLiveData = MutableLiveData<List<SubtitleItemEntity>>()
    private var requestSubtitleCount = 0
    fun requestSubtitleContent(subtitleUrl: String) {
        Log.d("xxx", "字幕url: $subtitleUrl")
        subtitleJob?.cancel()
        subtitleCall?.cancel()
        subtitleJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val request = Request.Builder().get().url(subtitleUrl)
                subtitleCall = okHttpClient.newCall(request.build())
                val response = subtitleCall!!.execute()
                // Reading the body closes the response, so it is read before the status check.
                val content = response.body?.string()
                if (!response.isSuccessful) {
                    throw RuntimeException("获取字幕失败了")
                }
                // The format is chosen by the url's ending, so a url with a query string after the
                // extension matches neither branch and posts nothing.
                if (subtitleUrl.endsWith(".srt")) {
                    //有的srt其实是ass，需要分割处理
                    if (content?.startsWith("[Script Info]") == true) {
                        val items = SubtitleItemEntity.parseAss(content)
                        subtitleContentLiveData.postValue(items)
                    } else {
                        val items = SubtitleItemEntity.parseSrt(content)
                        subtitleContentLiveData.postValue(items)
                    }
                }
                // Neither this branch nor the srt branch sends headers, unlike the quality
                // request.
                if (subtitleUrl.endsWith(".vtt")) {
                    val items = SubtitleItemEntity.parseVTT(content)
                    subtitleContentLiveData.postValue(items)
                }
            } catch (e: Exception) {
                // The budget is checked before the decrement, as for the episode list. A count of
                // 2 allows up to two retries. A load cancelled by a newer request or cancelAll is
                // not retried.
                if (requestSubtitleCount > 0 && isActive) {
                    requestSubtitleContent(subtitleUrl)
                }
                requestSubtitleCount--
                LogUtils.i("获取字幕失败$e")
            }
        }
    }

    /**
     * Set only with value from coroutines on the main dispatcher.
     */
    val toastLiveData = MutableLiveData<String>()
    /**
     * Nulling the references turns the cancel calls of a later request into no-ops. The retry
     * counters are left as they are until the next ByTry call resets them.
     */
    fun cancelAll() {
        playInfoJob?.cancel()
        relatedMovieJob?.cancel()
        qualityJob?.cancel()
        tvEpisodeListJob?.cancel()
        subtitleJob?.cancel()
        qualityCall?.cancel()
        subtitleCall?.cancel()
        playInfoJob = null
        relatedMovieJob = null
        qualityJob = null
        tvEpisodeListJob = null
        subtitleJob = null
        qualityCall = null
        subtitleCall = null
    }

    /**
     * The budget is the number of lines, but never fewer than 3. With a single line, the same url
     * is tried three times, because the rotation wraps to index 0.
     */
    fun requestPlayInfoByTry(url: String) {
        tryRequestPlayInfoCount = lines.size
        if (tryRequestPlayInfoCount < 3) {
            tryRequestPlayInfoCount = 3
        }
        requestPlayInfo(url)
    }

    private var requestTvEpisodeListCount = 0
    /**
     * The argument is passed on as the movie id. The budget of 2 allows up to three attempts in
     * all.
     */
    fun requestTvEpisodeListByTry(url: String) {
        requestTvEpisodeListCount = 2
        requestTvEpisodeList(url)
    }

    fun requestSubtitleContentByTry(url: String) {
        requestSubtitleCount = 2
        requestSubtitleContent(url)
    }

    /**
     * Must be filled before requestPlayInfoByTry, which sizes the budget from it and rotates
     * through it on failure.
     */
    var lines = listOf<String>()

}
