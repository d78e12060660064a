/*
 * Declares Retrofit calls for photo galleries and file upload: paged gallery lists, one gallery by
 * id and a multipart upload. The gallery calls put the subscription key in the query; the upload
 * also sends an X-App header. Each suspends and returns the raw Response for the caller to check.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryListDto
import app.repository.FileServiceDto
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** Photo galleries. The not-sorted list leaves the order to the server (its stored order). */
interface MsAssetsApi {

    /**
     * page[number] and page[size] carry the paging, and each filter entry becomes its own query
     * parameter. A null Cache-Control value leaves that header out.
     */
    @GET("makerapp/msassets/api/app/v1/galleries")
    suspend fun getFilteredGalleriesNotSorted(
        @Header("Cache-Control") noCache: String?,
        @Query("subscription-key") xApp: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") limit: Int,
        @QueryMap filter: Map<String, String>
    ): Response<GalleryListDto>

    /**
     * The same endpoint as above, with an added sort parameter that the server orders the page by.
     */
    @GET("makerapp/msassets/api/app/v1/galleries")
    suspend fun getFilteredGalleries(
        @Header("Cache-Control") noCache: String?,
        @Query("subscription-key") xApp: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") limit: Int,
        @Query("sort") sort: String,
        @QueryMap filter: Map<String, String>
    ): Response<GalleryListDto>

    /**
     * id fills the path segment; a null Cache-Control value leaves that header out.
     */
    @GET("makerapp/msassets/api/app/v1/galleries/{id}")
    suspend fun getGalleryDetail(
        @Header("Cache-Control") noCache: String?,
        @Path("id") id: String,
        @Query("subscription-key") xApp: String
    ): Response<GalleryDto>

    /** Uploads a form's file (a "key" part and a "file" part); the answer names where it is stored. */
    @Multipart
    @POST("makerapp/msassets/api/app/v1/files")
    suspend fun sendFile(
        @Header("X-App") xApp: String,
        @Part key: MultipartBody.Part,
        @Part file: MultipartBody.Part,
        @Query("subscription-key") appId: String
    ): Response<FileServiceDto>
}
