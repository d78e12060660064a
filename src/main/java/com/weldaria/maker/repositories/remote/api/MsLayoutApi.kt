/*
 * Declares the Retrofit endpoints under the msLayout path for banners, adverts, layouts, pages,
 * social networks, venues, forms and the hero carousel. Each method is a suspend call that returns
 * a Retrofit Response, so an HTTP error status comes back as a non-successful Response rather than
 * an exception, while a connection failure is thrown to the caller. Every call sends the
 * subscription key as a query parameter. Most calls also accept a nullable Cache-Control header,
 * which Retrofit leaves out of the request when the value is null. The paths have no leading
 * slash, so they are resolved against the base URL set on the Retrofit instance.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.ad.AdDataTotalDto
import com.weldaria.maker.repositories.remote.dto.banner.BannerDto
import com.weldaria.maker.repositories.remote.dto.config.SocialNetworkListDto
import com.weldaria.maker.repositories.remote.dto.form.FormAnswerDto
import com.weldaria.maker.repositories.remote.dto.form.FormToSendDto
import com.weldaria.maker.repositories.remote.dto.hero.HeroConfigDto
import com.weldaria.maker.repositories.remote.dto.page.LayoutDto
import com.weldaria.maker.repositories.remote.dto.page.PageConfigDto
import com.weldaria.maker.repositories.remote.dto.page.PageConfigInfoDto
import com.weldaria.maker.repositories.remote.dto.page.PasswordAccessControlDto
import com.weldaria.maker.repositories.remote.dto.stadium.StadiumDataDto
import com.weldaria.maker.repositories.remote.dto.stadium.StadiumFAQSListDto
import com.weldaria.maker.repositories.remote.dto.stadium.VenuesListDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime, and callers must invoke these methods from a
 * coroutine because each one suspends.
 */
interface MsLayoutApi {

    /**
     * Retrofit URL-encodes both path values before substituting them, so each value stays within
     * its own path segment.
     */
    @GET("makerapp/msLayout/api/app/v1/banners/{id}/country/{country}")
    suspend fun getBanner(
        @Header("Cache-Control") cache : String?,
        @Path("id") id: String,
        @Path("country") country: String,
        @Query("subscription-key") sk: String
    ): Response<BannerDto>


    /**
     * Adverts are chosen by audience and by country, both given as path segments, and the whole
     * advert payload decodes into one object.
     */
    @GET("makerapp/msLayout/api/app/v1/adverts/audience/{audience}/country/{country}")
    suspend fun getAdvert(
        @Header("Cache-Control") cache : String?,
        @Path("audience") audience: String,
        @Path("country") country: String,
        @Query("subscription-key") sk: String
    ): Response<AdDataTotalDto>


    @GET("makerapp/msLayout/api/app/v1/layouts/{layoutId}")
    suspend fun getLayoutById(
        @Header("Cache-Control") cache : String?,
        @Path("layoutId") layoutId: String,
        @Query("subscription-key") sk: String
    ): Response<LayoutDto>

    /**
     * Lists the layouts of one type, whereas getLayoutById fetches a single layout by its id.
     */
    @GET("makerapp/msLayout/api/app/v1/layouts/by-type/{type}")
    suspend fun getLayouts(
        @Header("Cache-Control") cache : String?,
        @Path("type") type: String,
        @Query("subscription-key") sk: String
    ): Response<PageConfigInfoDto>



    /**
     * getPage, getPagePreview, getPageWithPassword and getHiddenPage all decode into
     * PageConfigDto, so one mapping path can handle the result of any of them.
     */
    @GET("makerapp/msLayout/api/app/v1/pages/{id}")
    suspend fun getPage(
        @Header("Cache-Control") cache : String?,
        @Path("id") pageId: String,
        @Query("subscription-key") sk: String
    ): Response<PageConfigDto>


    /**
     * Addresses the same page as getPage, with an extra hash segment; for example, pageId p1 and
     * hashId abc give pages/p1/preview/abc.
     */
    @GET("makerapp/msLayout/api/app/v1/pages/{id}/preview/{hash}")
    suspend fun getPagePreview(
        @Header("Cache-Control") cache : String?,
        @Path("id") pageId: String,
        @Path("hash") hashId: String,
        @Query("subscription-key") sk: String
    ): Response<PageConfigDto>


    /**
     * Uses POST, so the password access data travels in the request body and not in the URL; a
     * refused request shows up as a non-successful Response.
     */
    @POST("makerapp/msLayout/api/app/v1/pages/{id}/restricted")
    suspend fun getPageWithPassword(
        @Header("Cache-Control") cache : String?,
        @Path("id") id: String,
        @Body passwordAccessControl: PasswordAccessControlDto,
        @Query("subscription-key") sk: String
    ): Response<PageConfigDto>

    /** A page that no menu links to; it is reached through the section that holds it. */
    @GET("makerapp/msLayout/api/app/v1/pages/{id}/sections/{sectionId}")
    suspend fun getHiddenPage(
        @Header("Cache-Control") cache : String?,
        @Path("id") pageId: String,
        @Path("sectionId") sectionId: String,
        @Query("subscription-key") sk: String
    ): Response<PageConfigDto>

    /**
     * Takes no identifier, so only the cache header and the key vary between calls.
     */
    @GET("makerapp/msLayout/api/app/v1/social-networks")
    suspend fun getSocialNetworks(
        @Header("Cache-Control") cache : String?,
        @Query("subscription-key") sk: String
    ): Response<SocialNetworkListDto>

    /**
     * Paged through the page[number] and page[size] query parameters, both required as non-null
     * Ints.
     */
    @GET("makerapp/msLayout/api/app/v1/venues/{id}/faqs")
    suspend fun getVenueFAQS(
        @Header("Cache-Control") cache : String?,
        @Path("id") id: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @Query("subscription-key") sk: String,
    ): Response<StadiumFAQSListDto>


    /**
     * Fetches every venue in a single call, with no paging parameters.
     */
    @GET("makerapp/msLayout/api/app/v1/venues/all")
    suspend fun getVenuesList(
        @Header("Cache-Control") cache : String?,
        @Query("subscription-key") sk: String,
    ): Response<VenuesListDto>

    /**
     * Returns the detail of a single venue by id; that venue's FAQs come separately from
     * getVenueFAQS.
     */
    @GET("makerapp/msLayout/api/app/v1/venues/{id}")
    suspend fun getVenue(
        @Header("Cache-Control") cache : String?,
        @Path("id") id: String,
        @Query("subscription-key") sk: String,
    ): Response<StadiumDataDto>

    /**
     * Unlike the read calls, this one takes no Cache-Control parameter; the answers are serialized
     * as the body, and the server's reply decodes into FormAnswerDto.
     */
    @POST("makerapp/msLayout/api/app/v1/forms/{id}/form-responses")
    suspend fun sendFormAPI(
        @Path("id") id: String,
        @Body body: FormToSendDto,
        @Query("subscription-key") sk: String
    ): Response<FormAnswerDto>

    /** The hero carousel's items, in the order they are shown. */
    @GET("makerapp/msLayout/api/app/v1/hero")
    suspend fun getHeroConfig(
        @Query("subscription-key") sk: String
    ): Response<HeroConfigDto>
}
