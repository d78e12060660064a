/*
 * Models one team taking part in a match, as decoded from JSON: its identity, names, image,
 * shield, streak list, web and social links, accent colour, palette and two flags. Every field is
 * nullable, so a missing key becomes null. The companion builds two instances with no null fields.
 * In both, every string is empty, the streak list is empty and both flags are false; only the
 * palette differs between them.
 */
package com.weldaria.maker.repositories.remote.dto.players.match

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.ThumbnailsDto
import com.weldaria.maker.repositories.remote.dto.config.BaseColorPaletteDto
import com.squareup.moshi.Json

data class TeamMatchDto(
        @Json(name = "id") val id: String?,
        @Json(name = "teamMaster") val teamMaster: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "shortName") val shortName: String?,
        @Json(name = "nickname") val nickname: String?,
        @Json(name = "displayName") val displayName: String?,
        @Json(name = "slug") val slug: String?,
        @Json(name = "image") val image: ImageDto?,
        @Json(name = "shield") val shield: String?,
        @Json(name = "shieldUrl") val shieldUrl: String?,
        @Json(name = "streakGame") val streakGame: List<String>?,
        @Json(name = "ownTeam") val ownTeam: Boolean?,
        @Json(name = "webPageUrl") val webPageUrl: String?,
        @Json(name = "facebookUrl") val facebookUrl: String?,
        @Json(name = "twitterUrl") val twitterUrl: String?,
        @Json(name = "instagramUrl") val instagramUrl: String?,
        @Json(name = "colorAccent") val colorAccent: String?,
        @Json(name = "palette") val palette: BaseColorPaletteDto?,
        @Json(name = "isClickable") val isClickable: Boolean?

) {
    companion object {
        fun getEmptyMock(): TeamMatchDto {
            // Arguments are positional and must follow the constructor order: seven strings, the
            // image, two strings, the streak list, ownTeam, five strings, the palette and then
            // isClickable. Most are strings, so reordering the constructor would move values
            // silently.
            return TeamMatchDto(
                    "", "", "", "", "", "", "",
                    ImageDto("", "", "", "", ThumbnailsDto("", "")),
                    "", "", listOf(), false,
                    "", "", "", "", "",
                    BaseColorPaletteDto.emptyMock, false
            )
        }

        /**
         * Same as getEmptyMock except the palette, which comes from BaseColorPaletteDto.mock1
         * instead of the empty palette.
         */
        fun getTeamMatchDtoMock(): TeamMatchDto {
            return TeamMatchDto(
                    "", "", "", "", "", "", "",
                    ImageDto("", "", "", "", ThumbnailsDto("", "")),
                    "", "", listOf(), false,
                    "", "", "", "", "",
                    BaseColorPaletteDto.mock1, false
            )
        }
    }
}
