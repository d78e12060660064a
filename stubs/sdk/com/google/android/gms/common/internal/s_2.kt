// A helper object of this project that its files name in play-services' common.internal package
// (not a class of play-services-basement): maps the server's image DTOs to the app's image model.
package com.google.android.gms.common.internal

import app.content.model.Image
import app.content.model.Thumbnails
import app.football.squad.TeamAlignment
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.ThumbnailsDto

object s_2 {

    /** The image, with "" for each absent text and empty thumbnails when none came. */
    fun l(dto: ImageDto): Image = Image(
        id = dto.id ?: "",
        identifierProcessed = dto.identifierProcessed ?: "",
        alt = dto.alt ?: "",
        url = dto.url ?: "",
        thumbnail = dto.thumbnails?.let { n(it) } ?: Thumbnails("", "")
    )

    /** The thumbnails: the large one as xlarge, the small one as xsmall. */
    fun n(dto: ThumbnailsDto): Thumbnails = Thumbnails(xlarge = dto.large ?: "", xsmall = dto.small ?: "")

    /** A form answer as it is sent: the text without surrounding blanks, "" for none. */
    fun f(value: String?): String = value.orEmpty().trim()

    /**
     * The formation [formation] ("433", as the match sends it and its label spells it out) as the
     * pitch draws it: the goalkeeper's place 1 on the first line, then one line per digit, numbered
     * on (2 to 5, 6 to 8, 9 to 11). Anything that is not a digit is left out, so an empty formation
     * has the goalkeeper alone.
     */
    fun k(formation: String): TeamAlignment {
        var next = 2
        val lines = formation.mapNotNull { it.digitToIntOrNull() }.map { count ->
            listOf(listOf((next until next + count).toList())).also { next += count }
        }
        return TeamAlignment(formation, listOf(listOf(listOf(listOf(1)))) + lines)
    }
}
