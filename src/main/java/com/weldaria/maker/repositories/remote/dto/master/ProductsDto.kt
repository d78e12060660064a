/*
 * Product configuration decoded by Moshi from JSON. It combines plain string identifiers and keys
 * with nested sections: the language and draft language lists, gamePlays, login, avet and
 * melmetix. Every property and list element is nullable, so consumers must handle absent values at
 * each level.
 */
package com.weldaria.maker.repositories.remote.dto.master

import com.weldaria.maker.repositories.remote.dto.languages.LanguageDto
import com.weldaria.maker.repositories.remote.dto.quavilor.MelmeTixDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelAvetDto
import com.squareup.moshi.Json

data class ProductsDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "subscription") val subscription: String?,
    @Json(name = "gtm") val gtm: String?,
    @Json(name = "gam360") val gam360: String?,
    @Json(name = "dspWebId") val dspWebId: String?,
    @Json(name = "datalayerId") val datalayerId: String?,
    @Json(name = "recaptcha") val recaptcha: String?,
    @Json(name = "avet") val avet: RalriVelAvetDto?,
    @Json(name = "languages") val languages: List<LanguageDto?>?,
    @Json(name = "draftLanguages") val draftLanguages: List<LanguageDto?>?,
    @Json(name = "gamePlays") val gamePlays: GamePlaysDto?,
    @Json(name = "melmetix") val melmetix: MelmeTixDto?,
    @Json(name = "login") val login: LoginDto?,
    @Json(name = "sportClientType") val sportClientType: String?
)
