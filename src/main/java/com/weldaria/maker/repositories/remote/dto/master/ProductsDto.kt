package com.weldaria.maker.repositories.remote.dto.master

import com.weldaria.maker.repositories.remote.dto.languages.LanguageDto
import com.weldaria.maker.repositories.remote.dto.quavilor.MelmeTixDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelAvetDto
import com.squareup.moshi.Json as k_2

/**
 * Name strings here are camelCase, unlike the snake_case ones in LoginDto and DspDto, so keep each
 * exactly as written. Both language lists allow a null list and null entries, and every other
 * property may be null.
 */
data class ProductsDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "subscription") val subscription: String?,
    @k_2(name = "gtm") val gtm: String?,
    @k_2(name = "gam360") val gam360: String?,
    @k_2(name = "dspWebId") val dspWebId: String?,
    @k_2(name = "datalayerId") val datalayerId: String?,
    @k_2(name = "recaptcha") val recaptcha: String?,
    @k_2(name = "avet") val avet: RalriVelAvetDto?,
    @k_2(name = "languages") val languages: List<LanguageDto?>?,
    @k_2(name = "draftLanguages") val draftLanguages: List<LanguageDto?>?,
    @k_2(name = "gamePlays") val gamePlays: GamePlaysDto?,
    @k_2(name = "melmetix") val melmetix: MelmeTixDto?,
    @k_2(name = "login") val login: LoginDto?,
    @k_2(name = "sportClientType") val sportClientType: String?
)
