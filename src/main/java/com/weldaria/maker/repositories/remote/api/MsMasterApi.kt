/*
 * Declares Retrofit endpoints under the msmaster path for countries, the ISO country code and
 * subscription products. Each suspend call returns a Response and sends the subscription key
 * alongside any path value.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.config.CountriesDPDto
import com.weldaria.maker.repositories.remote.dto.config.IsoCodeDto
import com.weldaria.maker.repositories.remote.dto.master.ProductsDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MsMasterApi {
    @GET("makerapp/msmaster/api/app/v1/countries")
    suspend fun getCountries(
        @Query("subscription-key") sk: String
    ): Response<CountriesDPDto>

    @GET("makerapp/msmaster/api/app/v1/iso-code")
    suspend fun getIsoCodeLocation(
        @Query("subscription-key") sk: String
    ): Response<IsoCodeDto>

    /**
     * The subscription path segment and the subscription-key query parameter are separate
     * arguments, and both must be supplied.
     */
    @GET("makerapp/msmaster/api/app/v1/products/{subscription}")
    suspend fun getProducts(
        @Path("subscription") subscription: String,
        @Query("subscription-key") sk: String
    ): Response<ProductsDto>
}
