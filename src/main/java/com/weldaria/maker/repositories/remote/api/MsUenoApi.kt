package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.profile.ueno.AccessTokenDto
import com.weldaria.maker.repositories.remote.dto.profile.ueno.DataFanMeUserUenoDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/** The Ueno sign-in service; its address comes from the product's login settings. */
interface MsUenoApi {
    @POST
    suspend fun getUenoUser(
        @Header("X-User-Id") userId: String,
        @Body accessToken: AccessTokenDto,
        @Url baseUrl: String
    ): Response<DataFanMeUserUenoDto>
}
