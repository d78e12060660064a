/*
 * Builds display strings for teams and players by falling back through their name fields whenever
 * one is empty. It also picks the colors for match card elements. For colors, a match counts as
 * live when its period type is active. Each color role then reads either its active or its normal
 * color from the current match color palette.
 */
package data.format

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.football.squad.Player as Player2
import app.football.squad.Team
import app.theme.MakerTheme
import football.ui.games.isActive
import games.GamesItem
import matchcolors.ColorRole
import matchcolors.MatchColorsLocal
import playerdetail.DetailPlayer

/**
 * Tries name, then nickname, then shortName; a team with "" name and nickname but shortName "ABC"
 * yields "ABC", and all three empty yields "".
 */
fun Team.displayName(): String = name.ifEmpty {
    nickname.ifEmpty { shortName.ifEmpty { "" } }
}

/**
 * Order differs from displayName: nickname first, then shortName, and name last.
 */
fun Team.alternateName(): String = nickname.ifEmpty {
    shortName.ifEmpty { name }
}

fun DetailPlayer.displayTitle(): String = nickname.ifEmpty { name }

/**
 * A null playerName or a null nickname returns "" at once; playerName.name is used only when the
 * nickname is present but empty.
 */
fun Player2.teamName(): String {
    val playerName = playerName ?: return ""
    val nickname = playerName.nickname ?: return ""
    return nickname.ifEmpty { playerName.name }
}

fun Player2.shortTeamName(): String = nickname.ifEmpty { name }

fun GamesItem.hasMatchStatus(): Boolean = period.type.isActive()

/**
 * Resolves the color of a match element, using the active variant when the match status is active and [isBow] is set.
 */
@Composable
fun textColorMatch(
    gamesItem: GamesItem,
    matchElementType: ColorRole,
    isBow: Boolean = true
): Color = when (matchElementType) {
    // The active variant is used only when both the match is live and isBow is true. Roles without
    // their own branch fall back to theme content colors instead of palette entries.
    ColorRole.CARD_BACKGROUND,
    ColorRole.CARD_BACKGROUND_MINI -> if (gamesItem.hasMatchStatus() && isBow) MatchColorsLocal.current.cardBackgroundActive else MatchColorsLocal.current.cardBackground
    ColorRole.COMPETITION_TEXT -> if (gamesItem.hasMatchStatus() && isBow) MatchColorsLocal.current.competitionTextActive else MatchColorsLocal.current.competitionText
    ColorRole.VENUE_TEXT -> if (gamesItem.hasMatchStatus() && isBow) MatchColorsLocal.current.venueTextActive else MatchColorsLocal.current.venueText
    ColorRole.SCORE_TEXT -> if (gamesItem.hasMatchStatus() && isBow) MatchColorsLocal.current.scoreTextActive else MatchColorsLocal.current.scoreText
    ColorRole.SCORE_BACKGROUND -> if (gamesItem.hasMatchStatus() && isBow) MatchColorsLocal.current.scoreBackgroundActive else MatchColorsLocal.current.scoreBackground
    ColorRole.TEAM_TEXT -> if (gamesItem.hasMatchStatus() && isBow) MatchColorsLocal.current.teamTextActive else MatchColorsLocal.current.teamText
    else ->  if (gamesItem.hasMatchStatus() && isBow) MakerTheme.colors.matchColors().content() else MakerTheme.colors.content().onContent()
}
