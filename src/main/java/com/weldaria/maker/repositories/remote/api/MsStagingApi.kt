/*
 * Retrofit declaration for metadata lookup; the filter map becomes query parameters, and null keys
 * or values are rejected.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.metadata.MetadataListDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** Metadata collections (the entities content is tagged with). */
interface MsStagingApi {
    /**
     * The filter comes before the key here, so named arguments keep call sites clear.
     */
    @GET("makerapp/msstaging/api/app/v1/metadata")
    suspend fun getMetadatas(
        @Header("Cache-Control") cacheHeader: String?,
        @QueryMap filter: Map<String, String>,
        @Query("subscription-key") clientId: String
    ): Response<MetadataListDto>
}
