package com.weldaria.maker.repositories.remote.dto.players.match

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.ThumbnailsDto
import com.weldaria.maker.repositories.remote.dto.config.BaseColorPaletteDto
import com.squareup.moshi.Json as k_2

/**
 * Every property is nullable, including the flags ownTeam and isClickable, so null must be handled
 * apart from false.
 */
data class TeamMatchDto(
        @k_2(name = "id") val id: String?,
        @k_2(name = "teamMaster") val teamMaster: String?,
        @k_2(name = "name") val name: String?,
        @k_2(name = "shortName") val shortName: String?,
        @k_2(name = "nickname") val nickname: String?,
        @k_2(name = "displayName") val displayName: String?,
        @k_2(name = "slug") val slug: String?,
        @k_2(name = "image") val image: ImageDto?,
        @k_2(name = "shield") val shield: String?,
        @k_2(name = "shieldUrl") val shieldUrl: String?,
        @k_2(name = "streakGame") val streakGame: List<String>?,
        @k_2(name = "ownTeam") val ownTeam: Boolean?,
        @k_2(name = "webPageUrl") val webPageUrl: String?,
        @k_2(name = "facebookUrl") val facebookUrl: String?,
        @k_2(name = "twitterUrl") val twitterUrl: String?,
        @k_2(name = "instagramUrl") val instagramUrl: String?,
        @k_2(name = "colorAccent") val colorAccent: String?,
        @k_2(name = "palette") val palette: BaseColorPaletteDto?,
        @k_2(name = "isClickable") val isClickable: Boolean?

) {
    companion object {
        /**
         * Fills every String with "", streakGame with an empty list and both flags with false, so
         * nothing is null.
         */
        fun getEmptyMock(): TeamMatchDto {
            // Arguments are positional, so reordering the constructor's String parameters would
            // still compile.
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
