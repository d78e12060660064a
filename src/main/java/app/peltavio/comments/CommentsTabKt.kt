/*
 * Renders a match's commentary feed as a vertical column of Compose cards, one per rugby event.
 * drawComments walks the event list in order and branches on each event's type string to one of
 * six handler composables. Each handler maps fields of the RugbyEvent onto a shared comment-item
 * component. Theme values read from AppTheme supply icons, sizes, spacing and fallback colours.
 * The header title and subtitle are passed through as the home and away labels for score and
 * half-end cards.
 */
package app.peltavio.comments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.comments.CommentCardItem
import app.comments.CommentGeneralItemCommon
import app.comments.CommentMatchResultComponents
import app.comments.CommentPeriodDefaultItemCommon
import app.comments.CommentSubstitutionItemCommon
import score.CommentScoreItem
import app.content.model.WallpaperSize
import app.content.getIconResourceId
import app.format.resolveTextColor
import app.rugby.events.MissedKickType
import app.rugby.events.RugbyComment.PeriodDefaultComment
import app.rugby.events.RugbyComment.ScoreComment
import app.rugby.events.RugbyPeriodEvent
import app.rugby.position.Player2
import app.teamscore.TeamScoreData
import app.theme.AppTheme
import ui.pickplayer.RugbyPlayerUrlImage
import app.format.colorToHexString
import app.format.resolveImageUrlForSize
import app.utils.solidColor
import rugby.RugbyEvent
import rugby.RugbyEventType
import rugby.RugbyMatch
import rugby.player.image.PlayerImage

/**
 * Shows a yellow or red card entry, with both the icon and the heading string resource taken from
 * cardType. The minute is rendered with a trailing apostrophe, so minute 23 becomes "23'". The
 * image URL and the name come from the event's homeTeam and fall back to an empty string when
 * homeTeam or the field is null. The image is drawn at a fixed 48dp.
 */
@Composable
fun handleCardComment(
    comment: RugbyEvent,
    cardType: Player2.Card.CardType
) {
    CommentCardItem(
        icon = cardType.getIcon(),
        image = {
            RugbyPlayerUrlImage(
                data = PlayerImage.PlayerUrlImage(comment.homeTeam?.imageUrl ?: ""),
                modifier = Modifier.size(48.dp)
            )
        },
        title = "${comment.minute}'",
        subtitle = comment.team?.teamName() ?: "",
        heading = stringResource(cardType.getTitleResId()),
        name = comment.homeTeam?.name ?: ""
    )
}

/**
 * Shows a missed-kick entry. The icon resource is looked up from the kick type's title in the
 * theme's current icon set. A null team gives an empty iconUrl.
 */
@Composable
fun handleGeneralComment(
    comment: RugbyEvent,
    type: MissedKickType
) {
    CommentGeneralItemCommon(
        title = comment.player.displayName,
        time = "${comment.minute}'",
        iconUrl = comment.team?.teamName() ?: "",
        descriptionText = comment.description,
        iconRes = getIconResourceId(type.getTitle(), AppTheme.objectStyle.iconSet)
    )
}

/**
 * Shows the score line at the end of a half. Scores go through toString, so a score of 0 shows as
 * "0". Both name colours resolve the TEXT_STRONG token and use headerTextColor, converted to a hex
 * string, as the fallback, so the home and away names always share one colour. Null titles become
 * empty names.
 */
@Composable
fun handleMatchResult(
    comment: RugbyEvent,
    type: RugbyPeriodEvent,
    homeTitle: String?,
    awayTitle: String?,
    headerTextColor: Long
) {
    CommentMatchResultComponents(
        homeScore = comment.homeScore.toString(),
        awayScore = comment.awayScore.toString(),
        description = comment.description,
        typeRes = getIconResourceId(type.getIcon(), AppTheme.objectStyle.iconSet),
        homeName = homeTitle ?: "",
        awayName = awayTitle ?: "",
        homeColor = resolveTextColor(AppTheme.colors.text.tokens, "TEXT_STRONG", headerTextColor.colorToHexString()),
        awayColor = resolveTextColor(AppTheme.colors.text.tokens, "TEXT_STRONG", headerTextColor.colorToHexString())
    )
}

/**
 * Shows a period boundary, such as the start of a half or the end of the match, with the event's
 * description as the title. The icon comes from periodComment's PeriodType rather than from the
 * event. Text and icon resolve the same TEXT_STRONG token with the same fallback.
 */
@Composable
fun handlePeriodDefaultComment(
    comment: RugbyEvent,
    periodComment: PeriodDefaultComment
) {
    CommentPeriodDefaultItemCommon(
        iconRes = getIconResourceId(periodComment.type.getIcon(), AppTheme.objectStyle.iconSet),
        title = comment.description,
        // Fallback hex color comes from a shared helper
        textColor = resolveTextColor(AppTheme.colors.text.tokens, "TEXT_STRONG", androidx.compose.foundation.e.c(currentComposer, 0)),
        iconColor = resolveTextColor(AppTheme.colors.text.tokens, "TEXT_STRONG", androidx.compose.foundation.e.c(currentComposer, 0))
    )
}

/**
 * Shows a scoring event as a score card whose accent colour belongs to the scoring side. For
 * example, with colorsTeams = (homeColour, awayColour) and a home team id of 7, an event whose
 * team id is 7 gets homeColour, and one whose team id is 9 gets awayColour.
 */
@Composable
fun handleScoreComment(
    comment: RugbyEvent,
    scoreType: ScoreComment.ScoreType,
    homeTitle: String?,
    awayTitle: String?,
    colorsTeams: Pair<String, String>,
    match: RugbyMatch
) {
    // When both ids are null they compare equal, so the first (home) colour is chosen.
    val colorTeam = if(match.homeTeam?.id == comment.team?.id) colorsTeams.first else colorsTeams.second

    // If solidColor returns null for the chosen string, the card uses the theme's primary surface
    // colour instead. The image URL is resolved at LARGE size only when an image is present;
    // otherwise an empty URL is passed.
    CommentScoreItem(
        comment = ScoreComment(
            playerName = comment.homeTeam?.name ?: "",
            image = PlayerImage.PlayerUrlImage(comment.homeTeam?.image?.let { resolveImageUrlForSize(it, WallpaperSize.LARGE) } ?: ""),
            description = comment.description,
            scoreTime = "${comment.minute}'",
            type = scoreType,
            homeTeamScore = TeamScoreData(score = comment.homeScore.toString(), teamLogo = homeTitle ?: ""),
            awayTeamScore = TeamScoreData(score = comment.awayScore.toString(), teamLogo = awayTitle ?: "")
        ),
        color = colorTeam.solidColor() ?: AppTheme.colors.surface.primary
    )
}

/**
 * Shows a substitution. The event's awayTeam supplies the incoming name and image, and homeTeam
 * supplies the outgoing ones. Each image is resolved at LARGE size and drawn at the theme's
 * imageSize. teamLogo is passed as nullable here, unlike the other handlers, which fall back to
 * "".
 */
@Composable
fun handleSubstitution(
    comment: RugbyEvent
) {
    CommentSubstitutionItemCommon(
        substitutionTime = "${comment.minute}'",
        teamLogo = comment.team?.teamName(),
        playerNameIn = comment.awayTeam?.name ?: "",
        imageContentIn = {
            RugbyPlayerUrlImage(
                data = PlayerImage.PlayerUrlImage(comment.awayTeam?.image?.let { resolveImageUrlForSize(it, WallpaperSize.LARGE) } ?: ""),
                modifier = Modifier.size(AppTheme.dimens.imageSize)
            )
        },
        playerNameOut = comment.homeTeam?.name ?: "",
        imageContentOut = {
            RugbyPlayerUrlImage(
                data = PlayerImage.PlayerUrlImage(comment.homeTeam?.image?.let { resolveImageUrlForSize(it, WallpaperSize.LARGE) } ?: ""),
                modifier = Modifier.size(AppTheme.dimens.imageSize)
            )
        }
    )
}

/**
 * Draws every event in list order. colorsTeams and match are used only by score cards, and
 * headerTextColor only by half-end results.
 */
@Composable
fun drawComments(
    comments: List<RugbyEvent>,
    title: String?,
    subtitle: String?,
    colorsTeams: Pair<String, String>,
    match: RugbyMatch,
    headerTextColor: Long
) {
    // Items are separated by the theme's size20 spacing, and the whole column is padded by size10.
    Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.size20),
        modifier = Modifier.padding(AppTheme.spacings.size10),
        horizontalAlignment = Alignment.Start

    ) {
        // The when compares the event type's string against each known type. An event with a null
        // eventType, or with a type not listed, matches no branch and draws nothing, because the
        // when is a statement with no else.
        comments.forEach { comment ->
            when (comment.eventType?.type) {
                // All five scoring types share handleScoreComment and differ only in ScoreType: a
                // try is MAIN, and the other four are SECONDARY variants.
                RugbyEventType.TRY.type -> {
                    handleScoreComment(comment, ScoreComment.ScoreType.MAIN_TRY, title, subtitle, colorsTeams, match)
                }

                RugbyEventType.CONVERSION.type -> {
                    handleScoreComment(comment, ScoreComment.ScoreType.SECONDARY_CONVERSION, title, subtitle, colorsTeams, match)
                }

                RugbyEventType.PENALTY_GOAL.type -> {
                    handleScoreComment(comment, ScoreComment.ScoreType.SECONDARY_PENALTY,  title, subtitle, colorsTeams, match)
                }

                RugbyEventType.DROP_GOAL.type -> {
                    handleScoreComment(comment, ScoreComment.ScoreType.SECONDARY_DROP_GOAL , title, subtitle, colorsTeams, match)
                }

                RugbyEventType.PENALTY_TRY.type -> {
                    handleScoreComment(comment, ScoreComment.ScoreType.SECONDARY_PENALTY_TRY, title, subtitle, colorsTeams, match)
                }



                // Missed kicks are routed to the general item, each tagged with its MissedKickType
                // for icon lookup.
                RugbyEventType.MISSED_PENALTY.type -> {
                    handleGeneralComment(comment, MissedKickType.MISSED_PENALTY)
                }

                RugbyEventType.MISSED_CONVERSION.type -> {
                    handleGeneralComment(comment, MissedKickType.MISSED_CONVERSION)
                }

                RugbyEventType.MISSED_DROP_GOAL.type -> {
                    handleGeneralComment(comment, MissedKickType.MISSED_DROP_GOAL)
                }

                RugbyEventType.YELLOW.type -> {
                    handleCardComment(comment, Player2.Card.CardType.YELLOW_CARD)
                }

                RugbyEventType.RED.type -> {
                    handleCardComment(comment, Player2.Card.CardType.RED_CARD)
                }

                // Half-end events render the score line coloured from headerTextColor.
                RugbyEventType.FIRST_HALF_END.type -> {
                    handleMatchResult(comment, RugbyPeriodEvent.FIRST_HALF_ENDS, title, subtitle, headerTextColor)
                }

                RugbyEventType.SECOND_HALF_END.type -> {
                    handleMatchResult(comment, RugbyPeriodEvent.SECOND_HALF_ENDS, title, subtitle, headerTextColor)
                }

                // A match-end event is followed by a hairline divider in the theme's default line
                // colour.
                RugbyEventType.MATCH_END.type -> {
                    handlePeriodDefaultComment(comment, PeriodDefaultComment(type = PeriodDefaultComment.PeriodType.MATCH_ENDS))
                    HorizontalDivider(thickness = Dp.Hairline, color = AppTheme.colors.lines.colorDefault)
                }

                RugbyEventType.SUBSTITUTION.type -> {
                    handleSubstitution(comment)
                }

                // First-half start draws no divider, unlike second-half start and match end.
                RugbyEventType.FIRST_HALF_START.type -> {
                    handlePeriodDefaultComment(comment, PeriodDefaultComment(type = PeriodDefaultComment.PeriodType.FIRST_HALF_BEGINS))
                }

                RugbyEventType.SECOND_HALF_START.type -> {
                    handlePeriodDefaultComment(comment, PeriodDefaultComment(type = PeriodDefaultComment.PeriodType.SECOND_HALF_BEGINS))
                    HorizontalDivider(thickness = Dp.Hairline, color = AppTheme.colors.lines.colorDefault)
                }

            }
        }
    }
}
