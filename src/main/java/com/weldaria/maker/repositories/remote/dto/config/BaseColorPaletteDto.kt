/*
 * Moshi-mapped ten-step colour scale, keyed color10 through color100, each step a colour string or
 * null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class BaseColorPaletteDto(
    @Json(name = "color10") val color10: String?,
    @Json(name = "color20") val color20: String?,
    @Json(name = "color30") val color30: String?,
    @Json(name = "color40") val color40: String?,
    @Json(name = "color50") val color50: String?,
    @Json(name = "color60") val color60: String?,
    @Json(name = "color70") val color70: String?,
    @Json(name = "color80") val color80: String?,
    @Json(name = "color90") val color90: String?,
    @Json(name = "color100") val color100: String?
) {
    companion object {
        /**
         * mock1 is a getter, so each read builds a new instance with ten fixed hex colours.
         */
        val mock1 get() = BaseColorPaletteDto("#E6ECF7", "#C2D0EB", "#9AB1DD", "#7292CF", "#4A73C1", "#2A5AB5", "#0B3D91", "#093378", "#07285F", "#051D46")

        /**
         * emptyMock fills every step with an empty string rather than null.
         */
        val emptyMock get() = BaseColorPaletteDto("", "", "", "", "", "", "", "", "", "")
    }
}
