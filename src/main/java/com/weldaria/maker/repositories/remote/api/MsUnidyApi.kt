/*
 * Retrofit declaration whose only input is the Authorization header, so the token alone selects
 * the profile.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.profile.unidy.FanMeUserUnidyDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

/** The Unidy sign-in service: the signed-in fan's profile. */
interface MsUnidyApi {
    /**
     * Sends no subscription-key or X-Platform header.
     */
    @GET("makerapp/msunidy/api/app/v1/userinfo")
    suspend fun getFan(@Header("Authorization") authorization: String): Response<FanMeUserUnidyDto>
}
