/*
 * Retrofit declarations for the content service. Each call is a suspend function returning
 * Response, so HTTP error statuses come back as values to inspect, while network failures are
 * thrown. Every call sends the subscription-key query parameter. All calls except getCategories
 * and getRelatedContent take a Cache-Control header, which Retrofit leaves out when the value is
 * null. News, videos and magazines share the paging pair, a sort value and a filter map. Retrofit
 * expands the map into one query parameter per entry and rejects a null key or value.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.deeplink.DeeplinkDto
import com.weldaria.maker.repositories.remote.dto.magazine.MagazinesDto
import com.weldaria.maker.repositories.remote.dto.news.NewsDtoList
import com.weldaria.maker.repositories.remote.dto.category.CategoryDtoList
import com.weldaria.maker.repositories.remote.dto.relatedcontent.RelatedContentInfoDto
import com.weldaria.maker.repositories.remote.dto.search.SearchDto
import com.weldaria.maker.repositories.remote.dto.video.VideoListDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Content lists (news, videos, magazines), search and deep links. Filters arrive as
 * filter[field][condition]=value pairs (see encodeQueryMap); paging is page[number]/page[size].
 */
interface MsContentApi {

    /**
     * One page of news. page and perpage are both Int, so swapping them at a call site still
     * compiles but requests the wrong page or size.
     */
    @GET("makerapp/mscontent/api/app/v1/news")
    suspend fun getFilteredNews(
        @Header("Cache-Control") cacheHeader: String?,
        @Query("subscription-key") appId: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") perpage: Int,
        @Query("sort") orderBy: String,
        @QueryMap filter: Map<String, String>
    ): Response<NewsDtoList>

    /** The content categories (of news, videos, galleries and magazines) that match the filter. */
    @GET("makerapp/mscontent/api/app/v1/categories")
    suspend fun getCategories(
        @Query("subscription-key") appId: String,
        @QueryMap filter: Map<String, String>
    ): Response<CategoryDtoList>

    /**
     * Here sort comes before the paging pair, unlike in news and magazines, so named arguments
     * keep call sites from mixing up the order.
     */
    @GET("makerapp/mscontent/api/app/v1/videos")
    suspend fun getFilteredVideos(
        @Header("Cache-Control") cacheHeader: String?,
        @Query("subscription-key") appId: String,
        @Query("sort") orderBy: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") perpage: Int,
        @QueryMap filter: Map<String, String>
    ): Response<VideoListDto>

    /**
     * Same parameter order as getFilteredNews; only the path and the MagazinesDto body differ.
     */
    @GET("makerapp/mscontent/api/app/v1/magazines")
    suspend fun getMagazines(
        @Header("Cache-Control") cacheHeader: String?,
        @Query("subscription-key") appId: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") perpage: Int,
        @Query("sort") orderBy: String,
        @QueryMap filter: Map<String, String>
    ): Response<MagazinesDto>

    /** A null page or size leaves that parameter out, and the server's defaults apply. */
    @GET("makerapp/mscontent/api/app/v1/search")
    suspend fun getSearch(
        @Header("Cache-Control") cacheHeader: String?,
        @Query("subscription-key") appId: String,
        @Query("page[number]") page: Int?,
        @Query("page[size]") perpage: Int?,
        @QueryMap filter: Map<String, String>
    ): Response<SearchDto>

    /**
     * linkSource and url go out as plain query parameters, and Retrofit URL-encodes them. The
     * caller should pass url unencoded, or it is encoded twice.
     */
    @GET("makerapp/mscontent/api/app/v1/deeplink-generator")
    suspend fun getDeeplinkGenerator(
        @Header("Cache-Control") cacheHeader: String?,
        @Query("subscription-key") appId: String,
        @Query("linkSource") linkSource: String,
        @Query("url") url: String
    ): Response<DeeplinkDto>

    /** The content (news, videos, galleries) tagged with the document [documentId], newest first. */
    @GET("makerapp/mscontent/api/app/v1/related-content")
    suspend fun getRelatedContent(
        @Query("subscription-key") appId: String,
        @Query("documentId") documentId: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") perpage: Int
    ): Response<RelatedContentInfoDto>
}
