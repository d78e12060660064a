package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.video.VideoListDto
import config.RepositoryConfig
import retrofit2.HttpException

/** Videos from the content service, newest first. A failed status or an empty body throws HttpException. */
class VideosRepository(
    config: RepositoryConfig,
    private val api: MsContentApi,
) : AnalyticsBridge(config) {

    /** The first [currentPage] videos that match the encoded filters [params]; [fetchAll] skips caches. */
    suspend fun getVideos(params: Map<String, String>, currentPage: Int, fetchAll: Boolean): VideoListDto {
        val response = api.getFilteredVideos(noCacheHeader(fetchAll), getAppId(), "-publishedAt", 1, currentPage, params)
        val body = response.body()
        if (response.isSuccessful && body != null) return body
        throw HttpException(response)
    }
}
