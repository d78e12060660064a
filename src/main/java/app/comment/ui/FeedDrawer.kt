/*
 * Renders a match's commentary as a feed of cards, one card per comment in list order. FeedDrawer
 * is the entry point: it shows an empty-state message unless both a match and at least one comment
 * exist, and otherwise hands the non-null values to FeedDetail. FeedDetail reads each comment's
 * type string and picks a card composable in a when block. Penalty events switch to a shootout
 * layout when their period is a shootout. The caller supplies the colors: primaryColor and
 * secondaryColor tint goal cards by team, and colorResult is the background against which period
 * and result cards choose a contrasting text color.
 */
package app.comment.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.comments.CommentCardItem
import app.comments.CommentGeneralItem
import app.comments.CommentGoalItem
import app.comments.CommentMatchResultItem
import app.comments.CommentPeriodDefaultItem
import app.comments.CommentSubstitutionItem
import app.comments.RenderPenaltyShootOut
import app.content.ColorContrast
import app.content.GifContainer
import app.content.getPlaceholderPlayerByTheme
import app.content.model.WallpaperSize
import app.domain.match.CommentType
import app.domain.match.CommentsMatch
import app.domain.match.MatchDetail
import app.domain.match.getIconResByType
import app.format.colorToHexString
import app.format.resolveImageUrlForSize
import app.theme.AppTheme
import app.theme.AppTheme as Theme
import app.theme.ThemeMode
import app.ui.components.DividerColors
import ui.error.EmptyView
import com.weldaria.maker.common.R

/**
 * Gate that decides between the empty state and the feed. Because match defaults to null, a caller
 * that omits it always gets the empty view, whatever comments holds.
 */
@Composable
fun FeedDrawer(
    match: MatchDetail? = null,
    comments: CommentsMatch?,
    primaryColor: Color?,
    secondaryColor: Color?,
    teamSelected: String?,
    colorResult: Long,
    isSwipeToTeamEnable: Boolean
) {
    // The safe call makes a null comments object and a null or empty data list all count as empty.
    // For example, comments = null gives null data, and isNullOrEmpty is true. So the else branch
    // is reached only when comments and its data are non-null, and the !! below cannot throw.
    if (comments?.data.isNullOrEmpty() || match == null) {
        // The early return stops here, so nothing else is emitted alongside the empty message.
        EmptyView((stringResource(R.string.empty_content_msg)))
        return
    } else {
        // FeedDetail does no null or emptiness checks of its own, which is why it takes non-null
        // match and comments from this gate.
        FeedDetail(
            match = match,
            comments = comments!!,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            teamSelected = teamSelected,
            colorResult = colorResult,
            isSwipeToTeamEnabled = isSwipeToTeamEnable
        )
    }
}

/**
 * Emits the cards directly into the caller's layout, with no list or scroll container here. An
 * empty data list therefore produces only the leading spacer.
 */
@Composable
fun FeedDetail(
    match: MatchDetail,
    comments: CommentsMatch,
    primaryColor: Color?,
    secondaryColor: Color?,
    teamSelected: String?,
    colorResult: Long,
    isSwipeToTeamEnabled: Boolean
) {
    // A Spacer with no size but 8.dp padding on top and bottom takes 16.dp of vertical space
    // before the first card.
    Spacer(
        modifier = Modifier.padding(vertical = 8.dp)
    )
    // Cards are emitted in the order of comments.data. A single comment can emit two nodes: a
    // period card followed by a divider.
    comments.data.forEach { comment ->
        // Decide which team color to use
        val commentColor = if (match.homeTeam.id == comment.team?.id) {
            // A null team color falls back to the theme's surface border color, so commentColor
            // itself is never null.
            primaryColor ?: Theme.colors.surface.border
        } else {
            secondaryColor ?: Theme.colors.surface.border
        }
        // Branches compare this raw string against each CommentType's type value, not against the
        // enum itself.
        val typeComment = comment.type.type
        val awayTeam = match.awayTeam
        val homeTeam = match.homeTeam
        val awayTeamScore = comment.awayScore
        val homeTeamScore = comment.homeScore
        val commentTeam = comment.team
        val relatedPlayer = comment.relatedPlayer

        // With swipe-to-team off, every comment is visible. With it on, only comments whose team
        // id equals the selected one are visible, so comments without a team are hidden. Only the
        // goal, own-goal and non-shootout penalty goal cards pass this value on.
        val isVisible = !isSwipeToTeamEnabled || (teamSelected != null && teamSelected == commentTeam?.id)

        // A when without a subject runs only the first branch whose condition holds, so a type
        // listed in two branches takes the earlier one. Visibility example with swipe on and
        // teamSelected "12": a goal by team "12" is visible, while a goal by any other team or
        // with no team is hidden.
        when {
            // Goals and own goals share one card. The category text is the same goal string for
            // both; they differ only in iconColor and in the icon from getIconResByType.
            typeComment == CommentType.GOL.type || typeComment == CommentType.OWN_GOAL.type -> {
                // Arguments are passed as the card names them. comment.content goes to playerName,
                // and the related player's display name goes to comment.
                CommentGoalItem(
                    textTime = comment.time,
                    textHScore = homeTeamScore.toString(),
                    hAcronym = homeTeam.getShortDisplayName(),
                    textAScore = awayTeamScore.toString(),
                    aAcronym = awayTeam.getShortDisplayName(),
                    playerUrl = relatedPlayer.avatarIcon.ifEmpty {
                        resolveImageUrlForSize(
                            relatedPlayer.imagePath,
                            WallpaperSize.SMALL
                        )
                    },
                    playerName = comment.content,
                    comment = relatedPlayer.displayName.takeIf { it.isNotEmpty() } ?: relatedPlayer.fullName,
                    categoryIcon = getIconResByType(typeComment) {},
                    categoryText = stringResource(id = R.string.football_goal),
                    carBgColor = commentColor,
                    iconColor = if (typeComment == CommentType.OWN_GOAL.type) {
                        // Own goals get a fixed icon color chosen by theme mode: one value for
                        // LIGHT, and the other for every other mode.
                        if (Theme.currentTheme == ThemeMode.LIGHT) Color(0xFFDC304C) else Color(0xFFE45E74)
                    } else {
                        // For regular goals the icon color depends on the card background. The
                        // team color is turned into a hex string and ColorContrast chooses a text
                        // color against it.
                        ColorContrast.chooseContrastTextColor(
                            lightColor = Theme.colors.text.strong,
                            baseTextColor = "TEXT_STRONG",
                            bgColor = colorToHexString(Color(commentColor.value))
                        )
                    },
                    isVisible = isVisible
                )
            }
            // Penalty goals take one of two layouts depending on the comment's period. The period
            // type is compared against CommentType.SHOOTOUT's string.
            typeComment == CommentType.PENALTY_GOAL.type -> {
                if (comment.period.periodType == CommentType.SHOOTOUT.type) {
                    // The shootout row puts the home penalty score in scoreCross and the away
                    // penalty score in scoreCircle. The team's short name, or an empty string,
                    // goes to colorBackgroundCross, and the comment type's title goes to
                    // teamAcronym.
                    RenderPenaltyShootOut(
                        scoreCross = comment.homePenaltyScore.toString(),
                        colorBackgroundCross = commentTeam?.getShortDisplayName() ?: "",
                        scoreCircle = comment.awayPenaltyScore.toString(),
                        playerUrl = relatedPlayer.avatarIcon.ifEmpty {
                            resolveImageUrlForSize(
                                relatedPlayer.imagePath,
                                WallpaperSize.SMALL
                            )
                        },
                        playerFirstAcronym = comment.content,
                        playerSecondAcronym = relatedPlayer.displayName.takeIf { it.isNotEmpty() } ?: relatedPlayer.fullName,
                        teamAcronym = comment.type.title,
                        statusIcon = R.drawable.player_in_bg,
                        placeholderId = getPlaceholderPlayerByTheme(),
                        isVisible = (homeTeam.id == commentTeam?.id),
                    )
                } else {
                    // Unlike the goal branch above, this card gets no iconColor. Its visibility
                    // follows the same rule as the goal branch above.
                    CommentGoalItem(
                        textTime = comment.time,
                        textHScore = homeTeamScore.toString(),
                        hAcronym = homeTeam.getShortDisplayName(),
                        textAScore = awayTeamScore.toString(),
                        aAcronym = awayTeam.getShortDisplayName(),
                        playerUrl = relatedPlayer.avatarIcon.ifEmpty {
                            resolveImageUrlForSize(
                                relatedPlayer.imagePath,
                                WallpaperSize.SMALL
                            )
                        },
                        playerName = comment.content,
                        comment = relatedPlayer.displayName.takeIf { it.isNotEmpty() } ?: relatedPlayer.fullName,
                        categoryIcon = getIconResByType(typeComment) {},
                        categoryText = stringResource(id = R.string.football_goal),
                        carBgColor = commentColor,
                        isVisible = isVisible
                    )
                }
            }
            // Woodwork hits, saved penalties and missed penalties share this branch. Inside a
            // shootout they become shootout rows; in open play they become general commentary
            // cards.
            typeComment == CommentType.POST.type || typeComment == CommentType.PENALTY_SAVED.type || typeComment == CommentType.PENALTY_MISS.type -> {
                if (comment.period.periodType == CommentType.SHOOTOUT.type) {
                    // Same layout and visibility rule as the scored shootout penalty; only the
                    // status icon differs.
                    RenderPenaltyShootOut(
                        scoreCross = comment.homePenaltyScore.toString(),
                        colorBackgroundCross = commentTeam?.getShortDisplayName() ?: "",
                        scoreCircle = comment.awayPenaltyScore.toString(),
                        playerUrl = relatedPlayer.avatarIcon.ifEmpty {
                            resolveImageUrlForSize(
                                relatedPlayer.imagePath,
                                WallpaperSize.SMALL
                            )
                        },
                        playerFirstAcronym = comment.content,
                        playerSecondAcronym = relatedPlayer.displayName.takeIf { it.isNotEmpty() } ?: relatedPlayer.fullName,
                        teamAcronym = comment.type.title,
                        statusIcon = R.drawable.close_red_circle,
                        placeholderId = getPlaceholderPlayerByTheme(),
                        isVisible = (homeTeam.id == commentTeam?.id),
                    )
                } else {
                    // Outside a shootout these events show no score, just the text, icon, time and
                    // team short name. The short name becomes an empty string when the comment has
                    // no team.
                    CommentGeneralItem(
                        content = comment.content,
                        categoryIcon = getIconResByType(typeComment) {},
                        time = comment.time,
                        teamId = commentTeam?.getShortDisplayName() ?: "",
                        title = comment.type.title,
                        modifier = Modifier.padding(
                            horizontal = AppTheme.margin.m,
                            vertical = AppTheme.margin.s
                        )
                    )
                }
            }
            // Period-ending markers show the running score from the comment. END_PENALTY_SHOOTOUT
            // is matched here, so this result card is what it renders.
            typeComment == CommentType.END_PENALTY_SHOOTOUT.type ||
                    typeComment == CommentType.END_EXTRA_FIRST_HALF.type ||
                    typeComment == CommentType.END_EXTRA_SECOND_HALF.type ||
                    typeComment == CommentType.END_FIRST_HALF.type ||
                    typeComment == CommentType.END_SECOND_HALF.type -> {
                // Text color and icon tint are computed the same way against colorResult, which
                // Color(Long) reads as a packed ARGB value. The team slots named logo receive
                // short display names.
                CommentMatchResultItem(
                    homeTeamScore = homeTeamScore.toString(),
                    awayTeamScore = awayTeamScore.toString(),
                    content = comment.content,
                    periodIconRes = getIconResByType(typeComment) {},
                    homeTeamLogo = match.homeTeam.getShortDisplayName(),
                    awayTeamLogo = match.awayTeam.getShortDisplayName(),
                    textColor = ColorContrast.chooseContrastTextColor(
                        AppTheme.getMakerTheme().text.strong,
                        baseTextColor = "TEXT_STRONG",
                        bgColor = colorToHexString(Color(colorResult))
                    ),
                    iconTint = ColorContrast.chooseContrastTextColor(
                        AppTheme.getMakerTheme().text.strong,
                        baseTextColor = "TEXT_STRONG",
                        bgColor = colorToHexString(Color(colorResult))
                    ),
                    homeTeamDetail = if (CommentType.END_PENALTY_SHOOTOUT.type == typeComment) comment.homePenaltyScore.toString() else null,
                    awayTeamDetail = if (CommentType.END_PENALTY_SHOOTOUT.type == typeComment) comment.awayPenaltyScore.toString() else null

                )
            }
            // Period starts use the period card. The only difference between the two inner
            // branches is whether a divider follows.
            typeComment == CommentType.START.type -> {
                if (comment.period.periodType == CommentType.EXTRAFIRSTHALF.type || comment.period.periodType == CommentType.EXTRASECONDHALF.type) {
                    // Starts of either extra-time half get the card with no divider. Both
                    // carBgColor and iconColor receive the contrast color chosen against
                    // colorResult.
                    CommentPeriodDefaultItem(
                        content = comment.content,
                        categoryIcon = getIconResByType(typeComment) {},
                        carBgColor = ColorContrast.chooseContrastTextColor(
                            AppTheme.getMakerTheme().text.strong,
                            baseTextColor = "TEXT_STRONG",
                            bgColor = colorToHexString(Color(colorResult))
                        ),
                        iconColor = ColorContrast.chooseContrastTextColor(
                            AppTheme.getMakerTheme().text.strong,
                            baseTextColor = "TEXT_STRONG",
                            bgColor = colorToHexString(Color(colorResult))
                        )
                    )
                } else {
                    // Every other period start, such as the first or second half, gets the same
                    // card followed by a divider.
                    CommentPeriodDefaultItem(
                        content = comment.content,
                        categoryIcon = getIconResByType(typeComment) {},
                        carBgColor = ColorContrast.chooseContrastTextColor(
                            AppTheme.getMakerTheme().text.strong,
                            baseTextColor = "TEXT_STRONG",
                            bgColor = colorToHexString(Color(colorResult))
                        ),
                        iconColor = ColorContrast.chooseContrastTextColor(
                            AppTheme.getMakerTheme().text.strong,
                            baseTextColor = "TEXT_STRONG",
                            bgColor = colorToHexString(Color(colorResult))
                        )
                    )
                    // The hairline divider takes its color from DividerColors, separating this
                    // start from the cards emitted after it.
                    HorizontalDivider(
                        thickness = Dp.Hairline,
                        color = DividerColors.getColor()
                    )
                }
            }
            // Match-phase markers and the lineup all get the period card and divider.
            // END_PENALTY_SHOOTOUT is also listed here, but it is claimed by the earlier
            // result-card branch first.
            typeComment == CommentType.END_MATCH.type || typeComment == CommentType.END_PRE_MATCH.type || typeComment == CommentType.END_FIRST_EXTENSION_STOP.type || typeComment == CommentType.END_FIRST_HALF_STOP.type || typeComment == CommentType.END_PENALTY_SHOOTOUT.type || typeComment == CommentType.END_SECOND_EXTENSION_STOP.type || typeComment == CommentType.LINEUP.type -> {
                CommentPeriodDefaultItem(
                    content = comment.content,
                    categoryIcon = getIconResByType(typeComment) {},
                    carBgColor = ColorContrast.chooseContrastTextColor(
                        AppTheme.getMakerTheme().text.strong,
                        baseTextColor = "TEXT_STRONG",
                        bgColor = colorToHexString(Color(colorResult))
                    ),
                    iconColor = ColorContrast.chooseContrastTextColor(
                        AppTheme.getMakerTheme().text.strong,
                        baseTextColor = "TEXT_STRONG",
                        bgColor = colorToHexString(Color(colorResult))
                    )
                )
                HorizontalDivider(
                    thickness = Dp.Hairline,
                    color = DividerColors.getColor()
                )
            }
            // relatedPlayerSecondary fills the incoming-player slots and relatedPlayer fills the
            // outgoing ones. Each name prefers displayName and falls back to fullName when
            // displayName is empty.
            typeComment == CommentType.SUBSTITUTION.type -> {
                CommentSubstitutionItem(
                    modifier = Modifier.padding(
                        horizontal = AppTheme.margin.m,
                        vertical = AppTheme.margin.s
                    ),
                    time = comment.time,
                    teamId = commentTeam?.getShortDisplayName(),
                    playerInName = comment.relatedPlayerSecondary.displayName.takeIf { it.isNotEmpty() } ?: comment.relatedPlayerSecondary.fullName,
                    playerInImage = {
                        GifContainer(
                            imgUrl = comment.relatedPlayerSecondary.avatarIcon.ifEmpty { resolveImageUrlForSize(comment.relatedPlayerSecondary.imagePath, WallpaperSize.SMALL) },
                            modifier = Modifier
                                .clip(RoundedCornerShape(percent = 100))
                                .size(52.dp),
                            contentScale = ContentScale.Crop,
                            inputIndex = getPlaceholderPlayerByTheme(),
                            alignment = Alignment.TopCenter
                        )
                    },
                    playerOutName = relatedPlayer.displayName.takeIf { it.isNotEmpty() } ?: relatedPlayer.fullName,
                    playerOutImage = {
                        GifContainer(
                            imgUrl = comment.relatedPlayer.avatarIcon.ifEmpty { resolveImageUrlForSize(comment.relatedPlayer.imagePath, WallpaperSize.SMALL) },
                            modifier = Modifier
                                .clip(RoundedCornerShape(percent = 100))
                                .size(52.dp),
                            contentScale = ContentScale.Crop,
                            inputIndex = getPlaceholderPlayerByTheme(),
                            alignment = Alignment.TopCenter
                        )
                    }
                )
            }
            // Yellow, second yellow and red cards share one card. The icon from getIconResByType
            // and the type title are what tell them apart.
            typeComment == CommentType.YELLOW_CARD.type || typeComment == CommentType.SECOND_YELLOW_CARD.type || typeComment == CommentType.RED_CARD.type -> {
                CommentCardItem(
                    modifier = Modifier.padding(
                        horizontal = AppTheme.margin.m,
                        vertical = AppTheme.margin.s
                    ),
                    title = comment.type.title,
                    categoryIcon = getIconResByType(typeComment) {},
                    playerImage = {
                        GifContainer(
                            imgUrl = comment.relatedPlayer.avatarIcon.ifEmpty { resolveImageUrlForSize(comment.relatedPlayer.imagePath, WallpaperSize.SMALL) },
                            modifier = Modifier
                                .clip(RoundedCornerShape(percent = 100))
                                .size(52.dp),
                            contentScale = ContentScale.Crop,
                            inputIndex = getPlaceholderPlayerByTheme(),
                            alignment = Alignment.TopCenter
                        )
                    },
                    time = comment.time,
                    content = commentTeam?.getShortDisplayName(),
                    playerName = relatedPlayer.displayName.takeIf { it.isNotEmpty() } ?: relatedPlayer.fullName
                )
            }
            // Plain commentary uses the general card. teamId may be null here, whereas the else
            // branch below passes an empty string instead.
            typeComment == CommentType.DEFAULT.type -> {
                CommentGeneralItem(
                    categoryIcon = getIconResByType(typeComment) {},
                    content = comment.content,
                    time = comment.time,
                    teamId = commentTeam?.getShortDisplayName(),
                    title = comment.type.title,
                    modifier = Modifier.padding(
                        horizontal = AppTheme.margin.m,
                        vertical = AppTheme.margin.s
                    )
                )
            }
            else -> {
                // Any type string not matched above, including unknown ones, renders as a general
                // card with its type title, so no comment is silently dropped.
                CommentGeneralItem(
                    categoryIcon = getIconResByType(typeComment) {},
                    content = comment.content,
                    time = comment.time,
                    teamId = commentTeam?.getShortDisplayName() ?: "",
                    title = comment.type.title,
                    modifier = Modifier.padding(
                        horizontal = AppTheme.margin.m,
                        vertical = AppTheme.margin.s
                    )
                )
            }
        }
    }
}
