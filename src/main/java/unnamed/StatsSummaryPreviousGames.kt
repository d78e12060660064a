/*
 * Renders one previous-match cell for a given team and works out the team's side by comparing
 * teamId with the local team's id, which picks both the play-as label and the opponent whose logo
 * is shown. In MATCH style it then shows a kickoff time, a live status label or the score. In
 * every other style it shows a round badge. The badge's text comes from matchResultForTeam, and
 * its colours are picked by comparing that text with the same three string resources, so the two
 * functions must keep using the same resource ids.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.model.WallpaperSize
import com.weldaria.maker.common.R
import app.theme.AppTheme
import app.format.resolveImageUrlForSize
import app.content.loadGifImage
import app.ui.stats.StatsStyle
import games.GamesItem
import games.ClassificationTeam as TeamItem
import football.ui.games.MatchStatus
import app.mapping3.DateUtils

/**
 * Cell of a previous match: play-as label, opponent logo and either the kickoff time,
 * the match status or the score, or a badge with the result for the team.
 */
@Composable
internal fun StatsSummaryPreviousGames(
    previousGamesItem: GamesItem,
    statsVariant: StatsStyle,
    teamId: String,
) {
    // Both vals are declared without a value, and each branch of the if below assigns them exactly
    // once.
    val team: TeamItem
    val resultForTeam: String
    // Any teamId that is not the local id, including one matching neither team, is treated as the
    // visitor.
    val playsAsLocal = teamId == previousGamesItem.localTeam.id

    // The logo shown is the opponent's
    if (playsAsLocal) {
        team = previousGamesItem.visitorTeam
        resultForTeam = stringResource(R.string.play_as_local)

    } else {
        team = previousGamesItem.localTeam
        resultForTeam = stringResource(R.string.play_as_visitor)
    }
    Text(
        text = resultForTeam,
        color = ContentColor(),
        style = AppTheme.typography.bodyMedium
    )
    VerticalSpacer(4.dp)
    Box(
        modifier = Modifier.size(32.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // An empty logo url skips resizing and uses fallbackLogo. A non-empty one is resolved at
        // MEDIUM size.
        val logoUrlResolved = team.logo.url.takeIf { it.isNotEmpty() }
            ?.let { resolveImageUrlForSize(team.logo, WallpaperSize.MEDIUM) }
            ?: team.fallbackLogo

        loadGifImage(
            url = logoUrlResolved,
            contentScale = ContentScale.FillBounds
        )
    }
    VerticalSpacer(8.dp)
    if (statsVariant == StatsStyle.MATCH) {
        val matchStatus = previousGamesItem.status
        // The scheduled check runs first, then live. Every other status falls through to the
        // score.
        if (MatchStatus.isScheduled(matchStatus.code)) {
            if (previousGamesItem.dateTime.isNotEmpty()) {
                // If parsing fails, the result becomes an empty string and the placeholder is
                // shown in the content colour. A missing dateTime shows the same placeholder in
                // the muted colour instead.
                val kickoffTime = DateUtils.parseIsoUtc(previousGamesItem.dateTime)?.let {
                    DateUtils.formatClockTime(it)
                }.orEmpty()
                Text(
                    text = kickoffTime.ifEmpty { "--:--" },
                    color = ContentColor(),
                    style = AppTheme.typography.bodySmall
                )
            } else {
                Text(
                    text = "--:--",
                    color = AppTheme.colors.neutral.muted,
                    style = AppTheme.typography.bodySmall
                )
            }
        } else if (MatchStatus.isLive(matchStatus.code)) {
            Text(
                text = MatchStatus.statusLabel(matchStatus.code),
                color = AppTheme.colors.loss.container,
                fontSize = 8.sp,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.labelMedium
            )
        } else {
            // The score is always local first, whichever side the team played.
            Text(
                text = "${previousGamesItem.localScore} - ${previousGamesItem.visitorScore}",
                color = ContentColor(),
                style = AppTheme.typography.bodySmall
            )
        }
    } else {
        Box(
            modifier = Modifier.size(20.dp).background(
                when (matchResultForTeam(previousGamesItem, teamId)) {
                    stringResource(R.string.victory_streak) -> AppTheme.colors.win.container
                    stringResource(R.string.draw_streak) -> AppTheme.colors.draw.container
                    stringResource(R.string.lose_streak) -> AppTheme.colors.loss.container
                    else -> AppTheme.colors.neutral.container
                },
                CircleShape
            ),
            contentAlignment = Alignment.Center
        ) {
            // matchResultForTeam is called again here for the text and colour. Each call reads the
            // same scores, so the text and background agree.
            Text(
                text = matchResultForTeam(previousGamesItem, teamId),
                color = when (matchResultForTeam(previousGamesItem, teamId)) {
                    stringResource(R.string.victory_streak) -> AppTheme.colors.win.content
                    stringResource(R.string.draw_streak) -> AppTheme.colors.draw.contentVariant
                    stringResource(R.string.lose_streak) -> AppTheme.colors.loss.content
                    else -> AppTheme.colors.neutral.onContainer
                },
                style = AppTheme.typography.labelMedium
            )
        }
    }
}

/**
 * This is composable only because stringResource must be read inside composition.
 */
@Composable
internal fun matchResultForTeam(game: GamesItem, teamId: String): String {
    val scoreA = game.localScore
    val scoreB = game.visitorScore

    // A tie is a draw before the team is looked up, e.g. 1-1 is a draw even for an id matching
    // neither team.
    if (scoreA == scoreB) {
        return stringResource(R.string.draw_streak)
    }

    // An id that is not the local one is scored as visitor, e.g. 2-1 then gives a loss.
    val isTeamA = game.localTeam.id == teamId

    return if (isTeamA) {
        // For example, local 3, visitor 1 with the team at home gives victory_streak.
        if (scoreA > scoreB) stringResource(R.string.victory_streak) else stringResource(R.string.lose_streak)
    } else {
        if (scoreB > scoreA) stringResource(R.string.victory_streak) else stringResource(R.string.lose_streak)
    }
}
