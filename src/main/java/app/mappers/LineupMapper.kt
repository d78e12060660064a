/*
 * Each side's list is mapped player by player through toLineupPlayer, so the order stays as the
 * server sent it and one rule set covers both teams.
 */
package app.mappers

import app.content.model.Image
import app.content.model.Thumbnails
import app.lineup.CompetitionState
import app.lineup.LineupPlayer
import app.lineup.LineupPlayerInfo
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.players.LineupDto
import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupItemDto

/** Maps the content server's match line-ups onto the football line-up model; missing fields are empty. */
object LineupMapper {

    /**
     * A null home or away list becomes an empty line-up rather than failing, and a null display
     * type becomes "".
     */
    fun toDomain(dto: LineupDto): CompetitionState = CompetitionState(
        homeLineup = dto.homeTeam.orEmpty().map { toLineupPlayer(it) },
        awayLineup = dto.awayTeam.orEmpty().map { toLineupPlayer(it) },
        playerDisplayType = dto.playerDisplayType.orEmpty(),
    )

    /**
     * The id comes from the nested player, else the item's own id; fullName joins first and last
     * name with one space and drops null or blank parts, so "Ana" with a blank last name gives
     * "Ana".
     */
    private fun toLineupPlayer(item: LineupItemDto): LineupPlayer {
        val player = item.player
        // Flags count only when exactly true, so a null captain or isClickable reads as false; a
        // missing formation place or shirt number becomes 0.
        return LineupPlayer(
            info = LineupPlayerInfo(
                id = player?.id ?: item.id.orEmpty(),
                name = player?.name.orEmpty(),
                shortName = player?.nickname.orEmpty(),
                fullName = listOfNotNull(player?.firstName, player?.lastName).filter { it.isNotBlank() }.joinToString(" "),
                image = player?.image?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails()),
                fallbackImageUrl = player?.imageMainUrl.orEmpty(),
                captain = item.captain == true,
                enabled = player?.isClickable == true,
            ),
            position = item.formationPlace ?: 0,
            shirtNumber = item.shirtNumber ?: 0,
            hidden = item.starting == true,
        )
    }
}
