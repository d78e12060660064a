package app.peltavio.comments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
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
import app.format.getButtonColorStyle
import app.format.resolveTextColor
import app.rugby.events.MissedKickType
import app.rugby.events.RugbyComment.PeriodComment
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

@Composable
fun handleCardComment(
    comment: RugbyEvent,
    cardType: Player2.Card.CardType
) {
    // The minute is shown with a trailing apostrophe, e.g. 23 becomes "23'".
    CommentCardItem(
        icon = cardType.getIcon(),
        image = {
            RugbyPlayerUrlImage(
                image = PlayerImage.PlayerUrlImage(comment.homeTeam?.imageUrl ?: ""),
                size = 48.dp
            )
        },
        title = "${comment.minute}'",
        subtitle = comment.team?.teamName() ?: "",
        heading = stringResource(cardType.getTitleResId()),
        name = comment.homeTeam?.name ?: ""
    )
}

@Composable
fun handleGeneralComment(
    comment: RugbyEvent,
    type: MissedKickType
) {
    // The player's display name is the title and the minute is the subtitle, the reverse of the
    // card and substitution items.
    CommentGeneralItemCommon(
        title = comment.player.displayName,
        subtitle = "${comment.minute}'",
        teamName = comment.team?.teamName() ?: "",
        description = comment.description,
        imageUrl = type.getTitle().getButtonColorStyle(AppTheme.objectStyle.iconSet)
    )
}

@Composable
fun handleMatchResult(
    comment: RugbyEvent,
    type: RugbyPeriodEvent,
    homeTitle: String?,
    awayTitle: String?,
    headerTextColor: Long
) {
    // Both sides resolve from the same header color, so the home and away names always share one
    // text color.
    CommentMatchResultComponents(
        homeScore = comment.homeScore.toString(),
        awayScore = comment.awayScore.toString(),
        description = comment.description,
        typeRes = type.getIcon().getButtonColorStyle(AppTheme.objectStyle.iconSet),
        homeName = homeTitle ?: "",
        awayName = awayTitle ?: "",
        homeColor = resolveTextColor(AppTheme.colors.text.tokens, "TEXT_STRONG", headerTextColor.colorToHexString()),
        awayColor = resolveTextColor(AppTheme.colors.text.tokens, "TEXT_STRONG", headerTextColor.colorToHexString())
    )
}

@Composable
fun handlePeriodDefaultComment(
    comment: RugbyEvent,
    periodComment: PeriodComment
) {
    CommentPeriodDefaultItemCommon(
        typeRes = periodComment.type.getIcon().getButtonColorStyle(AppTheme.objectStyle.iconSet),
        description = comment.description,
        // Fallback hex color comes from a shared helper
        color = resolveTextColor(AppTheme.colors.text.tokens, "TEXT_STRONG", androidx.compose.foundation.e.c(currentComposer, 0)),
        secondaryColor = resolveTextColor(AppTheme.colors.text.tokens, "TEXT_STRONG", androidx.compose.foundation.e.c(currentComposer, 0))
    )
}

@Composable
fun handleScoreComment(
    comment: RugbyEvent,
    scoreType: ScoreComment.ScoreType,
    homeTitle: String?,
    awayTitle: String?,
    colorsTeams: Pair<String, String>,
    match: RugbyMatch
) {
    // The card takes the first color only when the event's team id equals the match's home team
    // id. Two null ids also compare equal, so that case gets the first color too.
    val colorTeam = if(match.homeTeam?.id == comment.team?.id) colorsTeams.first else colorsTeams.second

    CommentScoreItem(
        comment = ScoreComment(
            player = comment.homeTeam?.name ?: "",
            playerImage = PlayerImage.PlayerUrlImage(comment.homeTeam?.image?.let { resolveImageUrlForSize(it, WallpaperSize.LARGE) } ?: ""),
            description = comment.description,
            minute = "${comment.minute}'",
            scoreType = scoreType,
            homeScore = TeamScoreData(score = comment.homeScore.toString(), logoUrl = homeTitle ?: ""),
            awayScore = TeamScoreData(score = comment.awayScore.toString(), logoUrl = awayTitle ?: "")
        ),
        backgroundColor = colorTeam.solidColor() ?: AppTheme.colors.surface.primary.colorDefault
    )
}

@Composable
fun handleSubstitution(
    comment: RugbyEvent
) {
    // The subtitle is passed through as is and may be null, unlike the other fields, which fall
    // back to empty strings.
    CommentSubstitutionItemCommon(
        title = "${comment.minute}'",
        subtitle = comment.team?.teamName(),
        teamName = comment.awayTeam?.name ?: "",
        leading = {
            RugbyPlayerUrlImage(
                image = PlayerImage.PlayerUrlImage(comment.awayTeam?.image?.let { resolveImageUrlForSize(it, WallpaperSize.LARGE) } ?: ""),
                size = AppTheme.spacings.imageSize
            )
        },
        header = comment.homeTeam?.name ?: "",
        trailing = {
            RugbyPlayerUrlImage(
                image = PlayerImage.PlayerUrlImage(comment.homeTeam?.image?.let { resolveImageUrlForSize(it, WallpaperSize.LARGE) } ?: ""),
                size = AppTheme.spacings.imageSize
            )
        }
    )
}

@Composable
fun drawComments(
    comments: List<RugbyEvent>,
    title: String?,
    subtitle: String?,
    colorsTeams: Pair<String, String>,
    match: RugbyMatch,
    headerTextColor: Long
) {
    Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.size20),
        modifier = Modifier.padding(AppTheme.spacings.size10),
        horizontalAlignment = Alignment.Start

    ) {
        comments.forEach { comment ->
            when (comment.eventType?.code) {
                RugbyEventType.TRY.code -> {
                    // All five scoring events share one score card, and only the score type passed
                    // in differs.
                    handleScoreComment(comment, ScoreComment.ScoreType.MAIN_TRY, title, subtitle, colorsTeams, match)
                }

                RugbyEventType.CONVERSION.code -> {
                    handleScoreComment(comment, ScoreComment.ScoreType.SECONDARY_CONVERSION, title, subtitle, colorsTeams, match)
                }

                RugbyEventType.PENALTY_GOAL.code -> {
                    handleScoreComment(comment, ScoreComment.ScoreType.SECONDARY_PENALTY,  title, subtitle, colorsTeams, match)
                }

                RugbyEventType.DROP_GOAL.code -> {
                    handleScoreComment(comment, ScoreComment.ScoreType.SECONDARY_DROP_GOAL , title, subtitle, colorsTeams, match)
                }

                RugbyEventType.PENALTY_TRY.code -> {
                    handleScoreComment(comment, ScoreComment.ScoreType.SECONDARY_PENALTY_TRY, title, subtitle, colorsTeams, match)
                }



                // Missed kicks go to the general item, with the event code mapped onto the
                // matching kick type.
                RugbyEventType.MISSED_PENALTY.code -> {
                    handleGeneralComment(comment, MissedKickType.MISSED_PENALTY)
                }

                RugbyEventType.MISSED_CONVERSION.code -> {
                    handleGeneralComment(comment, MissedKickType.MISSED_CONVERSION)
                }

                RugbyEventType.MISSED_DROP_GOAL.code -> {
                    handleGeneralComment(comment, MissedKickType.MISSED_DROP_GOAL)
                }

                RugbyEventType.YELLOW.code -> {
                    handleCardComment(comment, Player2.Card.CardType.YELLOW_CARD)
                }

                RugbyEventType.RED.code -> {
                    handleCardComment(comment, Player2.Card.CardType.RED_CARD)
                }

                RugbyEventType.FIRST_HALF_END.code -> {
                    // Half ends show the running home and away scores, while match end below shows
                    // only period text.
                    handleMatchResult(comment, RugbyPeriodEvent.FIRST_HALF_ENDS, title, subtitle, headerTextColor)
                }

                RugbyEventType.SECOND_HALF_END.code -> {
                    handleMatchResult(comment, RugbyPeriodEvent.SECOND_HALF_ENDS, title, subtitle, headerTextColor)
                }

                RugbyEventType.MATCH_END.code -> {
                    // The match-end and second-half-start items are each followed by a hairline
                    // divider that closes that section of the feed.
                    handlePeriodDefaultComment(comment, PeriodComment(type = PeriodComment.PeriodType.MATCH_ENDS))
                    HorizontalDivider(thickness = Dp.Hairline, color = AppTheme.colors.lines.colorDefault)
                }

                RugbyEventType.SUBSTITUTION.code -> {
                    handleSubstitution(comment)
                }

                RugbyEventType.FIRST_HALF_START.code -> {
                    handlePeriodDefaultComment(comment, PeriodComment(type = PeriodComment.PeriodType.FIRST_HALF_BEGINS))
                }

                RugbyEventType.SECOND_HALF_START.code -> {
                    handlePeriodDefaultComment(comment, PeriodComment(type = PeriodComment.PeriodType.SECOND_HALF_BEGINS))
                    HorizontalDivider(thickness = Dp.Hairline, color = AppTheme.colors.lines.colorDefault)
                }

            }
        }
    }
}
