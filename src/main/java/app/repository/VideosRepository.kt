package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import com.weldaria.maker.repositories.remote.dto.page.PresetDto
import com.weldaria.maker.repositories.remote.dto.toQueryMap
import com.weldaria.maker.repositories.remote.dto.video.VideoDto
import com.weldaria.maker.repositories.remote.dto.video.VideoListDto
import config.RepositoryConfig
import retrofit2.HttpException

/** Videos from the content service, newest first. A failed status or an empty body throws HttpException. */
class VideosRepository(
    config: RepositoryConfig,
    val api: MsContentApi,
) : AnalyticsBridge(config) {

    /** The first [currentPage] videos that match the encoded filters [params]; [fetchAll] skips caches. */
    suspend fun getVideos(params: Map<String, String>, currentPage: Int, fetchAll: Boolean): VideoListDto {
        val response = api.getFilteredVideos(noCacheHeader(fetchAll), getAppId(), "-publishedAt", 1, currentPage, params)
        val body = response.body()
        if (response.isSuccessful && body != null) return body
        throw HttpException(response)
    }

    /** The videos a module's [videoRequest] selects, as many as its limit. */
    suspend fun fetchFilteredVideos(videoRequest: PresetDto, noCache: Boolean): VideoListDto =
        getVideos(videoRequest.toQueryMap(), videoRequest.limit?.toInt() ?: DEFAULT_LIMIT, noCache)

    suspend fun fetchLatestVideos(queryMap: Map<String, String>, limit: Int?, noCache: Boolean): VideoListDto =
        getVideos(queryMap, limit ?: DEFAULT_LIMIT, noCache)

    /** The newest video other than [contentId]. */
    suspend fun fetchNextVideo(contentId: String, withTracks: Boolean): VideoListDto =
        getVideos(encodeQueryMap(listOf(FilterDto("id", "ne", contentId))), 1, withTracks)

    /** Videos of [categoryId] that share a metadata collection with [metadata], without [contentId]. */
    suspend fun fetchRelatedVideos(categoryId: String, contentId: String, metadata: List<MetadataDto>, withTracks: Boolean): VideoListDto {
        val filters = arrayListOf(FilterDto("id", "ne", contentId))
        if (categoryId.isNotEmpty()) filters.add(FilterDto("categories", "in", categoryId))
        metadata.mapNotNull { it.id }.takeIf { it.isNotEmpty() }?.let { filters.add(FilterDto("metadataCollection", "in", it.joinToString(","))) }
        return getVideos(encodeQueryMap(filters), DEFAULT_LIMIT, withTracks)
    }

    /** The video [id]; an unknown id throws NoSuchElementException. */
    suspend fun getVideoDetail(id: String, noCache: Boolean): VideoDto =
        getVideos(encodeQueryMap(listOf(FilterDto("id", "eq", id))), 1, noCache).data.first()

    /** The highlight videos of the metadata collection [id]. */
    suspend fun getVideosHighlights(id: String): VideoListDto =
        getVideos(encodeQueryMap(listOf(FilterDto("metadataCollection", "in", id), FilterDto("isHighlight", "eq", "true"))), DEFAULT_LIMIT, true)

    private companion object {
        const val DEFAULT_LIMIT = 10
    }
}
