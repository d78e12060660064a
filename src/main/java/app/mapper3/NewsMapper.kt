package app.mapper3

import app.rugby.stats.RugbyPageType
import com.weldaria.maker.repositories.remote.dto.GameWeekListDto
import gameweeks.GameWeekList
import com.weldaria.maker.repositories.remote.dto.events.NextEventsDto
import events.NextEvent
import model.NextEventsData
import ui.DtoMappers

/**
 * Small readers of match and table data shared by several screens: the match-status tests, the
 * number and name texts of standings rows, and the page type of a layout argument.
 */
object NewsMapper {
    private const val PRE_MATCH = "PreMatch"
    private const val POST_MATCH = "PostMatch"
    private val NOT_PLAYED = setOf("Postponed", "PostPoned", "Cancelled")

    fun isPreMatch(status: String): Boolean = status == PRE_MATCH

    fun isPostMatch(status: String): Boolean = status == POST_MATCH

    /** Any known status other than before, after, postponed or cancelled: the game is being played. */
    fun isLive(status: String): Boolean =
        status.isNotEmpty() && !isPreMatch(status) && !isPostMatch(status) && status !in NOT_PLAYED

    fun isMatchState(status: String): Boolean = isLive(status)

    /** Whether a period text has anything to show once blanks are trimmed. */
    fun cleanText(text: String): Boolean = text.isNotBlank()

    /** The spread hash of [key] that hash tables bucket by (0 for null). */
    fun hash(key: Any?): Int = 0x1b873593 * Integer.rotateLeft((key?.hashCode() ?: 0) * -0x3361d2af, 15)

    /** Points as a table shows them: "12" for whole numbers, "12.5" otherwise. */
    fun formatNumber(value: Float): String =
        if (value % 1f == 0f) value.toInt().toString() else value.toString()

    /** The rugby page type whose type string is [type]; a team page when none matches. */
    fun toRugbyPageType(type: String): RugbyPageType =
        RugbyPageType.entries.firstOrNull { it.type == type } ?: RugbyPageType.RUGBY_COMPETITION_TEAM

    /** An edition's gameweeks; a missing list is empty and a missing total is the list's size. */
    fun toGameWeekList(dto: GameWeekListDto): GameWeekList {
        val gameweeks = dto.data.orEmpty().map { DtoMappers.gameweekToModel(it) }
        return GameWeekList(total = dto.total ?: gameweeks.size, gameweeks = gameweeks)
    }

    /** A page of upcoming events; missing texts are empty and a missing total is the page's size. */
    fun toNextEvents(dto: NextEventsDto): NextEventsData {
        val events = dto.data.orEmpty().map {
            NextEvent(
                id = it.id.orEmpty(),
                title = it.title.orEmpty(),
                date = it.date.orEmpty(),
                type = it.type.orEmpty(),
                team = it.team.orEmpty(),
                location = it.location.orEmpty(),
                hour = it.hour.orEmpty(),
                timestamp = it.timestamp.orEmpty(),
                primary = it.primary.orEmpty(),
                secondary = it.secondary.orEmpty()
            )
        }
        return NextEventsData(total = dto.total ?: events.size, events = events)
    }
}
