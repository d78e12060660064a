/*
 * Describes one team as the remote API returns it, mapping each JSON key to a property through
 * Moshi's Json annotation, which is imported here under an alias. Every property is nullable, so a
 * payload that lacks a key can still decode. The companion supplies a ready-made instance for
 * callers that need a team without a server response.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.config.BaseColorPaletteDto
import com.squareup.moshi.Json as JsonName

/**
 * Each annotation's key matches its property name, so renaming a property leaves the JSON key
 * unchanged unless the annotation is edited too.
 */
data class TeamGamesDto(
    @JsonName(name = "id")
    val id: String?,
    @JsonName(name = "teamMaster")
    val teamMaster: String?,
    @JsonName(name = "name")
    val name: String?,
    @JsonName(name = "shortName")
    val shortName: String?,
    @JsonName(name = "nickname")
    val nickname: String?,
    @JsonName(name = "displayName")
    val displayName: String?,
    @JsonName(name = "slug")
    val slug: String?,
    @JsonName(name = "image")
    val image: ImageDto?,
    @JsonName(name = "shield")
    val shield: String?,
    @JsonName(name = "streakGame")
    val streakGame: List<String>?,
    @JsonName(name = "ownTeam")
    val ownTeam: Boolean?,
    @JsonName(name = "webPageUrl")
    val webPageUrl: String?,
    @JsonName(name = "facebookUrl")
    val facebookUrl: String?,
    @JsonName(name = "twitterUrl")
    val twitterUrl: String?,
    @JsonName(name = "instagramUrl")
    val instagramUrl: String?,
    @JsonName(name = "colorAccent")
    val colorAccent: String?,
    @JsonName(name = "palette")
    val palette: BaseColorPaletteDto?,
    @JsonName(name = "isClickable")
    val isClickable: Boolean?
) {
    companion object {
        /**
         * The value comes from a custom getter rather than an initializer, so each read builds a
         * new instance. It holds blank strings, an empty streak list, ownTeam false and
         * isClickable true.
         */
        val emptyMock: TeamGamesDto
            get() = TeamGamesDto(
                id = "",
                teamMaster = "",
                name = "",
                shortName = "",
                nickname = "",
                displayName = "",
                slug = "",
                image = ImageDto.emptyMock,
                shield = "",
                streakGame = listOf(),
                ownTeam = false,
                webPageUrl = "",
                facebookUrl = "",
                twitterUrl = "",
                instagramUrl = "",
                colorAccent = "",
                palette = BaseColorPaletteDto.emptyMock,
                isClickable = true
            )
    }
}
