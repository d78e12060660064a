/*
 * Picks the colour for one element of a rugby match card. textColorRugbyMatch switches on the
 * requested ColorRole; each role with its own pair in MatchColor.matchColors takes the Live member
 * only when the game has status text and the card is mini, and passes the choice through
 * colorToLong. Any other role falls back to the live content colour or the primary text colour of
 * MakerTheme under the same test. Only one branch runs, so hasStatusText is evaluated once per
 * call.
 */
package app.rugby.matchcolor

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.mapper3.NewsMapper
import app.theme.MakerTheme
import matchcolors.ColorRole
import app.theme.colors.MatchColor
import rugby.RugbyGamesItem

/**
 * Passes the period's short name to NewsMapper.cleanText and returns that Boolean as is; a null
 * period or shortName sends an empty string instead.
 */
fun RugbyGamesItem.hasStatusText(): Boolean {
    return NewsMapper.cleanText(
        period?.shortName ?: ""
    )
}


@Composable
fun textColorRugbyMatch(
    gameItem: RugbyGamesItem,
    matchElementType: ColorRole,
    isMiniCard: Boolean
): Color {
    // Example: with isMiniCard false every role gets its plain colour whatever the status, and
    // only a mini card of a game with status text gets a Live variant.
    return when (matchElementType) {

        ColorRole.CARD_BACKGROUND, ColorRole.CARD_BACKGROUND_MINI ->
            colorToLong(
                if (gameItem.hasStatusText() && isMiniCard)
                    MatchColor.matchColors.cardBackgroundLive
                else
                    MatchColor.matchColors.cardBackground
            )

        ColorRole.COMPETITION_TEXT ->
            colorToLong(
                if (gameItem.hasStatusText() && isMiniCard)
                    MatchColor.matchColors.competitionTextLive
                else
                    MatchColor.matchColors.competitionText
            )

        ColorRole.VENUE_TEXT ->
            colorToLong(
                if (gameItem.hasStatusText() && isMiniCard)
                    MatchColor.matchColors.venueTextLive
                else
                    MatchColor.matchColors.venueText
            )

        ColorRole.SCORE_TEXT ->
            colorToLong(
                if (gameItem.hasStatusText() && isMiniCard)
                    MatchColor.matchColors.scoreTextLive
                else
                    MatchColor.matchColors.scoreText
            )

        ColorRole.SCORE_BACKGROUND ->
            colorToLong(
                if (gameItem.hasStatusText() && isMiniCard)
                    MatchColor.matchColors.scoreBackgroundLive
                else
                    MatchColor.matchColors.scoreBackground
            )

        ColorRole.TEAM_TEXT ->
            colorToLong(
                if (gameItem.hasStatusText() && isMiniCard)
                    MatchColor.matchColors.teamTextLive
                else
                    MatchColor.matchColors.teamText
            )

        else ->
            if (gameItem.hasStatusText() && isMiniCard)
                MakerTheme.colors.live.content
            else
                MakerTheme.colors.text.primary
    }
}
