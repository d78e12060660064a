/*
 * Builds the team statistics screen in Jetpack Compose from one TeamStatsUIModel. The public entry
 * point shows an empty view when the model is null. Otherwise it shows a title followed by a fixed
 * vertical sequence of cards. Each card function reads fields straight from the model, formats
 * them with UiTextHelper.formatNumber or with round plus a percent sign, and hands them to shared
 * stat drawers such as HorizontalBarStatDrawer, BarChart and CardStatsDrawer. The team colour
 * arrives as a hex string and is parsed at each use, falling back to theme chart or team colours
 * when absent. No state is kept, so every card recomposes from its arguments alone.
 */
package app.ui.stats2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.weldaria.maker.common.R
import app.ui.components.BarChart
import app.ui.components.CustomCard as StatCard
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.content.chooseContrastTextColor
import app.content.isFiniteFloat
import ui.error.EmptyView
import app.format.colorToHexString
import app.format.parseHexColor
import kotlin.math.round
import app.mapping.UiTextHelper
import app.content.model.CommonPlayer
import app.ui.stats.CardStatsDrawer
import app.ui.stats.ColumnIconNumberTextStatDrawer
import app.ui.stats.FieldDataStats
import app.ui.stats.HorizontalBarStatDrawer
import app.ui.stats.PlayerStatPositionRow
import app.ui.stats.RowIconStatKeyDrawer
import app.ui.stats.RowStatsValueText
import statviews.drawHorizontalComparatorBarStat
import teamstats.model.TeamStatsUIModel
import app.theme.AppTheme as Theme

/**
 * Entry point for the section. It takes both the raw colorCode string and an already resolved
 * teamColor. teamColor only drives the title's text colour, while every card below receives
 * colorCode or a Color parsed from it. onPlayerClick receives the id of a tapped player row.
 */
@Composable
fun TeamDetailGarroZaDrawer(
    modifier: Modifier,
    colorCode: String?,
    teamStat: TeamStatsUIModel?,
    teamColor: Color,
    injuredAndSusPlayer: List<CommonPlayer>?,
    onPlayerClick: (String) -> Unit
) {
    // A null model short-circuits the whole section to EmptyView through the elvis operator. A
    // non-null model renders everything inside one full-width Column, so the call order here is
    // the on-screen order from top to bottom.
    teamStat?.let { stats ->
        Column(modifier = modifier.fillMaxWidth()) {
            // The title colour comes from chooseContrastTextColor, which is given the neutral
            // surface colour, the "TEXT_STRONG" key and the team colour converted to a hex string.
            // The result therefore depends on the team colour as well as the surface, rather than
            // being a fixed theme text colour.
            Text(
                text = stringResource(R.string.football_team_stats),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Theme.spacing.m),
                textAlign = TextAlign.Start,
                style = Theme.typography.titleLarge,
                color = chooseContrastTextColor(
                    Theme.colors.neutral().surface(),
                    "TEXT_STRONG",
                    colorToHexString(teamColor)
                )
            )

            // The goals-scored, goals-conceded and matches cards take the unparsed colorCode and
            // parse it themselves. Each falls back to a chart or icon colour from the theme when
            // colorCode is null.
            TeamGoalsStats(stats = stats, colorCode = colorCode)
            TeamGoalsConceded(stats = stats, colorCode = colorCode)
            TeamMatchesStats(stats = stats, colorCode = colorCode)

            // isNullOrEmpty rejects both null and empty lists. This matters because TeamTopScorer
            // reads the first player directly, so an empty list would have no element 0. When the
            // list is empty the card is skipped entirely. The list given as injuredAndSusPlayer is
            // what appears in the top scorers card.
            if (!injuredAndSusPlayer.isNullOrEmpty()) {
                TeamTopScorer(
                    players = injuredAndSusPlayer,
                    onItemClicked = onPlayerClick,
                    teamColor = colorCode?.let { parseHexColor(it) },
                )
            }
            // The attack and discipline cards use only theme colours, so they take no colour
            // argument.
            TeamAttackStats(stats)
            TeamStatsDiscipline(stats)
            // From here on, colorCode is parsed once per call and passed in as a nullable Color. A
            // null colorCode yields null, and each card then substitutes its own theme default.
            TeamStatsPossession(stats, colorCode?.let { parseHexColor(it) })
            TeamStatsDefense(stats, colorCode?.let { parseHexColor(it) })
            TeamStatsDistribution(stats, colorCode?.let { parseHexColor(it) })
        }
    } ?: EmptyView()
}

/**
 * Draws a ranked list of players beside a large picture of the first one. players is nullable, yet
 * the list is indexed at position 0, so callers must pass a non-empty list, as the entry point
 * does. teamColor tints the position numbers and falls back to the neutral highlight colour.
 */
@Composable
private fun TeamTopScorer(players: List<CommonPlayer>?, onItemClicked: (String) -> Unit, teamColor: Color?) {

    StatCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Theme.spacing.m),
        colors = CardDefaults.cardColors(containerColor = Theme.colors.neutral().card()),
        shape = RoundedCornerShape(Theme.shapes.radius.large()),
        outlined = false
    ) {

        // With a null list the card itself is still drawn, just with nothing inside it.
        players?.let { p ->

            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .padding(top = Theme.spacing.m),
            ) {
                // The enclosing Row uses IntrinsicSize.Min height, so the picture on the right,
                // which uses fillMaxHeight, stretches to the height of this list column rather
                // than to its own image size. The 0.6 and 0.4 weights split the width between the
                // list and the picture.
                Column(
                    modifier = Modifier
                        .weight(0.6f)
                        .padding(start = Theme.spacing.m, end = Theme.spacing.m, bottom = Theme.spacing.xs),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The heading is uppercased at runtime from the string resource, so the
                    // resource text itself need not be stored in capitals.
                    Text(
                        text = stringResource(id = R.string.top_scorers).uppercase(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = Theme.spacing.l),
                        textAlign = TextAlign.Start,
                        style = Theme.typography.labelSmall,
                        color = Theme.colors.neutral().text()
                    )
                    // Rank numbers are one-based. Index 0 shows "1" in the larger titleLarge
                    // style, and every later row uses bodyLarge; for example, index 2 shows "3" in
                    // bodyLarge. This makes the leader stand out.
                    p.forEachIndexed { index, player ->
                        val numberStyle = if (index == 0) {
                            Theme.typography.titleLarge
                        } else {
                            Theme.typography.bodyLarge
                        }
                        // Each row loads the player's image with a theme-based placeholder. Its
                        // title is the nickname, or the name when the nickname is an empty string.
                        // Its subtitle is the goals count, a space and the localized goals label.
                        // Tapping the row passes player.id to onItemClicked.
                        PlayerStatPositionRow(
                            position = (index + 1).toString(),
                            leadingContent = {
                                ImageLoader.loadGifImage(
                                    url = player.imagePlayer,
                                    placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme()
                                )
                            },
                            title = player.nickname.ifEmpty { player.name },
                            subtitle = "${player.goals} ${stringResource(id = R.string.goals)}",
                            positionStyle = numberStyle,
                            color = teamColor ?: Theme.colors.neutral().highlight(),
                            onClick = { onItemClicked(player.id) }
                        )
                        // A divider goes between rows but not after the last one. With three
                        // players, dividers follow indexes 0 and 1 only.
                        if (index != p.size - 1)
                            HorizontalDivider(thickness = 1.dp, color = Theme.colors.neutral().divider())
                    }
                }

                // The first scorer's picture fills the right side of the card
                ImageLoader.loadGifImage(
                    url = p[0].imagePlayer,
                    contentScale = ContentScale.FillHeight,
                    placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme(),
                    alignment = Alignment.TopStart,
                    modifier = Modifier
                        .weight(0.4f)
                        .fillMaxHeight()
                )

            }

        }
    }

}

/**
 * Attack card showing six labelled values through CardStatsDrawer with an empty subtitle. Most
 * values are formatted with UiTextHelper.formatNumber, while assists and offsides are passed from
 * the model as they are. Shot accuracy is rounded before formatting and then gets a percent sign,
 * so 47.6 becomes round(47.6) = 48.0 first.
 */
@Composable
private fun TeamAttackStats(
    stats: TeamStatsUIModel
) {
    // mapOf keeps insertion order, so the rows appear in the order they are listed here.
    // entries.toList() turns the map into the list of label-value pairs that the drawer takes.
    CardStatsDrawer.drawCardStats(
        title = stringResource(R.string.attack),
        subtitle = "",
        titleStyle = Theme.typography.titleMedium,
        // Rows go through a map, so rows with the same label collapse into one
        items = mapOf(
            stringResource(R.string.total_shots) to UiTextHelper.formatNumber(stats.totalShots),
            stringResource(R.string.shots_on_target) to UiTextHelper.formatNumber(stats.shotsOnTarget),
            stringResource(R.string.shot_accuracy) to UiTextHelper.formatNumber(round(stats.shootingAccuracy)) + "%",
            stringResource(R.string.football_successful_dribbles) to UiTextHelper.formatNumber(stats.successfulDribbles),
            stringResource(R.string.football_goal_assists) to stats.assists,
            stringResource(R.string.offsides) to stats.offsides,
        ).entries.toList()
    )
}

/**
 * Matches card: a BarChart of wins, losses and draws beside three horizontal bars for the same
 * counts. The played total is the sum of the three fields. It is recomputed for the chart label
 * and again for every bar's max.
 */
@Composable
private fun TeamMatchesStats(stats: TeamStatsUIModel, colorCode: String?) {
    StatCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Theme.spacing.m),
        colors = CardDefaults.cardColors(containerColor = Theme.colors.neutral().card()),
        shape = RoundedCornerShape(Theme.shapes.radius.large()),
        outlined = false
    ) {
        Column {
            Text(
                text = stringResource(id = R.string.matches),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Theme.spacing.m),
                textAlign = TextAlign.Start,
                style = Theme.typography.titleMedium,
                color = Theme.colors.neutral().text()
            )

            // SpaceEvenly spreads the chart and the weighted bar column across the card width with
            // equal gaps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Theme.spacing.m),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // values and colors line up by position: won gets the team colour (or chart
                // primary), lost gets the secondary colour and drawn gets the tertiary colour. The
                // bars on the right use the same pairing. The centre label truncates the sum with
                // toInt, so 10 wins, 5 losses and 3 draws show "18".
                BarChart(
                    values = listOf(stats.won, stats.lost, stats.drawn),
                    colors = listOf(
                        colorCode?.let { parseHexColor(it) } ?: Theme.colors.chart().primary(),
                        Theme.colors.chart().secondary(),
                        Theme.colors.chart().tertiary(),
                    ),
                    value = (stats.won + stats.lost + stats.drawn).toInt().toString(),
                    valueStyle = Theme.typography.titleLarge,
                    label = stringResource(id = R.string.played).uppercase(),
                    labelStyle = Theme.typography.labelSmall,
                    textColor = Theme.colors.neutral().subtitle(),
                    animated = false
                )

                // Weight 0.6 lets the bar column take the width left over after the chart, which
                // is given no weight of its own.
                Column(
                    modifier = Modifier
                        .padding(start = Theme.spacing.m)
                        .weight(0.6f)
                ) {

                    // Each bar gets its count as value and the played total as max. For example,
                    // 10 wins out of 18 played is passed as value 10 with max 18. The text beside
                    // the bar is the formatted count, not a percentage.
                    HorizontalBarStatDrawer(
                        label = stringResource(R.string.ch_stats_wins),
                        value = stats.won,
                        max = stats.won + stats.lost + stats.drawn,
                        valueText = UiTextHelper.formatNumber(stats.won),
                        modifier = Modifier.padding(top = Theme.spacing.xs),
                        color = colorCode?.let { parseHexColor(it) } ?: Theme.colors.chart().primary(),
                        startTextStyle = true
                    )
                    HorizontalBarStatDrawer(
                        label = stringResource(R.string.loses),
                        value = stats.lost,
                        max = stats.won + stats.lost + stats.drawn,
                        valueText = UiTextHelper.formatNumber(stats.lost),
                        modifier = Modifier.padding(top = Theme.spacing.xs),
                        color = Theme.colors.chart().secondary(),
                        startTextStyle = true
                    )
                    HorizontalBarStatDrawer(
                        label = stringResource(R.string.draw),
                        value = stats.drawn,
                        max = stats.won + stats.lost + stats.drawn,
                        valueText = UiTextHelper.formatNumber(stats.drawn),
                        modifier = Modifier.padding(top = Theme.spacing.xs),
                        color = Theme.colors.chart().tertiary(),
                        startTextStyle = true
                    )
                }
            }
        }
    }

}

/**
 * Goals scored card: a large goal total with a ball icon, two bars splitting the total into home
 * and away goals, and a two-cell row for headed and penalty goals.
 */
@Composable
private fun TeamGoalsStats(stats: TeamStatsUIModel, colorCode: String?) {
    StatCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Theme.spacing.m),
        colors = CardDefaults.cardColors(containerColor = Theme.colors.neutral().card()),
        shape = RoundedCornerShape(Theme.shapes.radius.large()),
        outlined = false
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Theme.spacing.xs),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.goals_scored),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Theme.spacing.m),
                textAlign = TextAlign.Start,
                style = Theme.typography.titleMedium,
                color = Theme.colors.neutral().text()
            )

            // Bottom alignment lines up the foot of the large goal figure with the foot of the bar
            // column beside it.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom
            ) {
                // The icon is named by the string "soccer_ball". It is tinted with the team colour
                // when colorCode is given, and with the neutral icon colour otherwise.
                ColumnIconNumberTextStatDrawer.drawStat(
                    modifier = Modifier
                        .padding(horizontal = Theme.spacing.s),
                    icon = "soccer_ball",
                    text = stringResource(R.string.goals).uppercase(),
                    value = UiTextHelper.formatNumber(stats.goals),
                    iconColor = colorCode?.let { parseHexColor(it) } ?: Theme.colors.neutral().icon(),
                    description = null,
                    textColor = Theme.colors.neutral().text(),
                    valueStyle = Theme.typography.displaySmall
                )
                Column(
                    modifier = Modifier
                        .padding(start = Theme.spacing.l, end = Theme.spacing.m)
                ) {
                    // Both bars use stats.goals as max. With 20 goals, 12 of them at home, the
                    // home bar gets value 12 against max 20, and the away bar gets its own count
                    // against the same 20.
                    HorizontalBarStatDrawer(
                        label = stringResource(R.string.home_goals),
                        value = stats.homeGoals,
                        max = stats.goals,
                        valueText = UiTextHelper.formatNumber(stats.homeGoals),
                        modifier = Modifier
                            .padding(top = Theme.spacing.xs),
                        color = colorCode?.let { parseHexColor(it) } ?: Theme.colors.chart().primary(),
                        startTextStyle = true
                    )
                    HorizontalBarStatDrawer(
                        label = stringResource(R.string.away_goals),
                        value = stats.awayGoals,
                        max = stats.goals,
                        valueText = UiTextHelper.formatNumber(stats.awayGoals),
                        modifier = Modifier.padding(top = Theme.spacing.xs),
                        color = Theme.colors.chart().secondary(),
                        startTextStyle = true
                    )
                }
            }

            // IntrinsicSize.Min height lets the VerticalDivider between the two equally weighted
            // cells span exactly the taller cell instead of the whole available height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Theme.spacing.xxl, bottom = Theme.spacing.m)
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Center
            ) {
                // headedGoals and penaltyGoals are passed as text directly, without formatNumber,
                // unlike the numeric fields above.
                RowStatsValueText(
                    modifier = Modifier
                        .weight(0.5f)
                        .padding(horizontal = Theme.spacing.m),
                    text = stats.headedGoals,
                    textHeader = stringResource(R.string.football_header_goals)
                )
                VerticalDivider(thickness = 1.dp, color = Theme.colors.neutral().divider())
                RowStatsValueText(
                    modifier = Modifier
                        .weight(0.5f)
                        .padding(horizontal = Theme.spacing.m),
                    text = stats.penaltyGoals,
                    textHeader = stringResource(R.string.penalty_goals_scored)
                )
            }
        }
    }
}

/**
 * Conceded goals card. It shows the conceded count and own goals side by side, then the conceded
 * count again as a large coloured figure. Below that, two bars split the goals by whether they
 * were shot from inside or outside the box. The card's children are placed directly in StatCard,
 * without a wrapping Column.
 */
@Composable
private fun TeamGoalsConceded(stats: TeamStatsUIModel, colorCode: String?) {

    StatCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Theme.spacing.m),
        colors = CardDefaults.cardColors(containerColor = Theme.colors.neutral().card()),
        shape = RoundedCornerShape(Theme.shapes.radius.large()),
        outlined = false
    ) {

        Text(
            text = stringResource(id = R.string.conceded_goals),
            modifier = Modifier
                .fillMaxWidth()
                .padding(Theme.spacing.m),
            textAlign = TextAlign.Start,
            style = Theme.typography.titleMedium,
            color = Theme.colors.neutral().text()
        )

        // Top alignment, combined with IntrinsicSize.Min height, starts both cells on the same
        // line while the divider spans the taller of the two.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // goalsConceded is passed through exactly as it comes from the model, while ownGoals
            // goes through formatNumber.
            RowStatsValueText(
                text = stats.goalsConceded,
                textHeader = stringResource(R.string.conceded_goals),
                modifier = Modifier
                    .weight(0.5f)
                    .padding(horizontal = Theme.spacing.m)
            )
            VerticalDivider(thickness = 1.dp, color = Theme.colors.neutral().divider())
            RowStatsValueText(
                modifier = Modifier
                    .weight(0.5f)
                    .padding(horizontal = Theme.spacing.m),
                text = UiTextHelper.formatNumber(stats.ownGoals),
                textHeader = stringResource(R.string.own_goal)
            )
        }

        // ConstraintLayout pins the label to the start and the big value to the end, both centred
        // vertically on the parent. As a result, the label sits level with the middle of the
        // taller value text whatever their sizes.
        ConstraintLayout(
            modifier = Modifier
                .padding(top = Theme.spacing.xxxl)
                .fillMaxWidth()
        ) {
            val (labelRef, valueRef) = createRefs()
            Text(
                text = stringResource(R.string.conceded_goals),
                style = Theme.typography.bodyMedium,
                color = Theme.colors.neutral().text(),
                modifier = Modifier.constrainAs(labelRef) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                }
            )
            // The value uses the parsed team colour when colorCode is present and the chart
            // primary colour otherwise, matching the first bar below.
            Text(
                text = stats.goalsConceded,
                style = Theme.typography.displaySmall,
                color = colorCode?.let { parseHexColor(it) } ?: Theme.colors.chart().primary(),
                modifier = Modifier.constrainAs(valueRef) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                }
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Theme.spacing.m),
        ) {
            // Both bars share the max insideBox + outsideBox. The two calls write the sum in
            // opposite order, but the values are equal. For example, 4 goals from outside and 11
            // from inside give value 4 and value 11, each against max 15.
            HorizontalBarStatDrawer(
                label = stringResource(R.string.football_outside_box),
                value = stats.outsideBox,
                max = stats.insideBox + stats.outsideBox,
                valueText = UiTextHelper.formatNumber(stats.outsideBox),
                modifier = Modifier.padding(top = Theme.spacing.xs),
                color = colorCode?.let { parseHexColor(it) } ?: Theme.colors.chart().primary(),
                startTextStyle = true
            )
            HorizontalBarStatDrawer(
                label = stringResource(R.string.football_inside_box),
                value = stats.insideBox,
                max = stats.outsideBox + stats.insideBox,
                valueText = UiTextHelper.formatNumber(stats.insideBox),
                modifier = Modifier.padding(top = Theme.spacing.xs),
                color = Theme.colors.chart().secondary(),
                startTextStyle = true
            )
        }
    }
}

/**
 * Defense card. It has two comparator rows, one for all duels and one for aerial duels, each
 * followed by its formatted total. A CardStatsDrawer list of blocked shots, recoveries, tackle
 * success and fouls committed follows. teamColor colours the comparator bars and falls back to the
 * team tertiary theme colour.
 */
@Composable
private fun TeamStatsDefense(stats: TeamStatsUIModel, teamColor: Color?) {
    StatCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Theme.spacing.m),
        colors = CardDefaults.cardColors(containerColor = Theme.colors.neutral().card()),
        shape = RoundedCornerShape(Theme.shapes.radius.small()),
        outlined = false
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Theme.spacing.m),
        ) {
            Text(
                text = stringResource(R.string.defense),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Theme.spacing.xs),
                style = Theme.typography.titleMedium,
                color = Theme.colors.neutral().text()
            )

            Row(
                modifier = Modifier
                    .padding(horizontal = Theme.spacing.xs, vertical = Theme.spacing.m),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The comparator takes the won count as value and the duel total as total, plus
                // formatted won and lost counts for its two labels. Weight 0.7 leaves the rest of
                // the row to the total figure drawn beside it.
                drawHorizontalComparatorBarStat(
                    modifier = Modifier
                        .weight(0.7f),
                    title = stringResource(id = R.string.duels),
                    firstLabel = stringResource(R.string.matches_won),
                    secondLabel = stringResource(R.string.matches_lost),
                    value = stats.duelsWon,
                    total = stats.duelsTotal,
                    valueText = UiTextHelper.formatNumber(stats.duelsWon),
                    secondValueText = UiTextHelper.formatNumber(stats.duelsLost),
                    color = teamColor ?: Theme.colors.team().tertiary()
                )

                Row(
                    modifier = Modifier
                        .padding(start = Theme.spacing.xs, top = Theme.spacing.m),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The duel total is shown again in display size to the right of the
                    // comparator.
                    Text(
                        text = UiTextHelper.formatNumber(stats.duelsTotal),
                        style = Theme.typography.displaySmall,
                        color = Theme.colors.neutral().text()
                    )

                    Text(
                        text = "",
                        modifier = Modifier
                            .padding(vertical = Theme.spacing.xxs),
                        style = Theme.typography.titleLarge,
                        color = Theme.colors.neutral().text()
                    )
                }
            }

            // A divider separates the general duels row from the aerial duels row.
            HorizontalDivider(thickness = 1.dp, color = Theme.colors.neutral().divider())
            Row(
                modifier = Modifier
                    .padding(horizontal = Theme.spacing.xs, vertical = Theme.spacing.m),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                drawHorizontalComparatorBarStat(
                    modifier = Modifier
                        .weight(0.7f),
                    title = stringResource(id = R.string.football_aerial_duels),
                    firstLabel = stringResource(R.string.matches_won),
                    secondLabel = stringResource(R.string.matches_lost),
                    value = stats.aerialDuelsWon,
                    total = stats.aerialDuelsTotal,
                    valueText = UiTextHelper.formatNumber(stats.aerialDuelsWon),
                    secondValueText = UiTextHelper.formatNumber(stats.aerialDuelsLost),
                    color = teamColor ?: Theme.colors.team().tertiary()
                )

                Row(
                    modifier = Modifier
                        .padding(start = Theme.spacing.m, top = Theme.spacing.m),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = UiTextHelper.formatNumber(stats.aerialDuelsTotal),
                        style = Theme.typography.displaySmall,
                        color = Theme.colors.neutral().text()
                    )

                    Text(
                        text = "",
                        modifier = Modifier
                            .padding(vertical = Theme.spacing.xxs),
                        style = Theme.typography.titleLarge,
                        color = Theme.colors.neutral().text()
                    )
                }
            }
        }

        // Tackle success is rounded and given a percent sign, while fouls committed is passed
        // unformatted. As in the attack card, mapOf keeps the listed order for the rows.
        val statsDistribution = mapOf(
            stringResource(R.string.blocked_shots_stats) to UiTextHelper.formatNumber(stats.blockedShots),
            stringResource(R.string.recoveries) to UiTextHelper.formatNumber(stats.recoveries),
            stringResource(R.string.football_tackle_success) to UiTextHelper.formatNumber(round(stats.tackleSuccess)) + "%",
            stringResource(R.string.fouls_committed) to stats.foulsCommitted
        ).entries.toList()

        // Title and subtitle are passed as empty strings, because the card's heading is already
        // drawn at the top of the Column above.
        CardStatsDrawer.drawCardStats(
            title = "",
            subtitle = "",
            titleStyle = Theme.typography.titleMedium,
            items = statsDistribution
        )
    }
}

/**
 * Possession card, which is public unlike the other cards. It shows a pitch graphic split between
 * the team's share and the rest, a horizontal bar of the same share out of 100, and the
 * possession-lost count.
 */
@Composable
fun TeamStatsPossession(stats: TeamStatsUIModel, teamColor: Color?) {
    StatCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Theme.spacing.m),
        colors = CardDefaults.cardColors(containerColor = Theme.colors.neutral().card()),
        shape = RoundedCornerShape(Theme.shapes.radius.small()),
        outlined = false
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Theme.spacing.m),
        ) {
            Text(
                text = stringResource(R.string.possession),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Theme.spacing.m),
                style = Theme.typography.titleMedium,
                color = Theme.colors.neutral().text()
            )

            // The second share is 100 minus the first, so 58.3 gives 41.7, and a non-finite value
            // gives 0 and 100. The colours go in as hex strings: the team colour, or the theme
            // team primary, for the first share, and gray for the second.
            FieldDataStats(
                image = R.drawable.ic_football_field,
                title = stringResource(R.string.possession),
                // A non-finite possession is drawn as 0 for the team
                percentage = if (isFiniteFloat(stats.possession)) stats.possession else 0f,
                secondPercentage = 100f - (if (isFiniteFloat(stats.possession)) stats.possession else 0f),
                colors = Pair(
                    teamColor?.let { colorToHexString(it) }
                        ?: colorToHexString(Theme.colors.team().primary()),
                    colorToHexString(Color.Gray)
                ),
                height = 150.dp,
                showLegend = false,
                padding = 0.dp
            )
            // The bar rounds possession before use, and its max is the fixed 100. For example,
            // 58.3 becomes value 58.0, and the text shows the formatted rounded value plus a
            // percent sign.
            HorizontalBarStatDrawer(
                label = stringResource(id = R.string.possession),
                value = round(stats.possession),
                max = 100f,
                valueText = UiTextHelper.formatNumber(round(stats.possession)) + "%",
                modifier = Modifier.padding(top = Theme.spacing.xs),
                color = teamColor ?: Theme.colors.chart().primary(),
                startTextStyle = true
            )
            // The label keeps its own width, and the count takes the rest of the row with weight 1
            // and end alignment, which pushes the number to the right edge.
            Row(
                modifier = Modifier
                    .padding(vertical = Theme.spacing.m),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.football_possession_lost),
                    textAlign = TextAlign.Start,
                    style = Theme.typography.bodyMedium,
                    color = Theme.colors.neutral().textSecondary()
                )
                Text(
                    text = UiTextHelper.formatNumber(stats.possessionLost),
                    modifier = Modifier.weight(1f),
                    style = Theme.typography.bodyLarge,
                    textAlign = TextAlign.End,
                    color = Theme.colors.neutral().text()
                )
            }
        }
    }
}

/**
 * Distribution card. It shows a BarChart of successful against unsuccessful passes, labelled with
 * the success rate, and bars for both counts out of totalPasses. A list of pass accuracy in the
 * opponent half, key passes, crosses completed and corners taken follows.
 */
@Composable
private fun TeamStatsDistribution(stats: TeamStatsUIModel, teamColor: Color?) {
    StatCard(
        modifier = Modifier
            .padding(Theme.spacing.m),
        colors = CardDefaults.cardColors(containerColor = Theme.colors.neutral().card()),
        shape = RoundedCornerShape(Theme.shapes.radius.small()),
        outlined = false
    ) {
        Text(
            text = stringResource(R.string.distribution),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Theme.spacing.m, top = Theme.spacing.m),
            style = Theme.typography.titleMedium,
            color = Theme.colors.neutral().text()
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Theme.spacing.m),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // The centre label is the success rate, computed as successfulPasses / totalPasses *
            // 100, then rounded and converted with toInt. For example, 320 successful passes out
            // of 400 gives 80.0, shown as "80%". The values list holds the successful and
            // unsuccessful counts in that order, matching the first two colours.
            BarChart(
                values = listOf(stats.successfulPasses, stats.unsuccessfulPasses),
                colors = listOf(
                    teamColor ?: Theme.colors.chart().primary(),
                    Theme.colors.chart().secondary(),
                    Theme.colors.chart().tertiary(),
                ),
                value = "${round(stats.successfulPasses / stats.totalPasses * 100).toInt()}%",
                valueStyle = Theme.typography.titleLarge,
                textColor = Theme.colors.neutral().subtitle(),
                label = stringResource(id = R.string.success).uppercase(),
                labelStyle = Theme.typography.labelSmall,
                animated = false
            )
            Column(
                modifier = Modifier
                    .padding(start = Theme.spacing.m)
                    .weight(0.6f)
            ) {
                // Both bars use totalPasses as max. In the example above, with 80 unsuccessful
                // passes, the bars get value 320 and value 80, each against 400.
                HorizontalBarStatDrawer(
                    label = stringResource(R.string.football_successful_passes),
                    value = stats.successfulPasses,
                    max = stats.totalPasses,
                    valueText = UiTextHelper.formatNumber(stats.successfulPasses),
                    modifier = Modifier.padding(top = Theme.spacing.xs),
                    color = teamColor ?: Theme.colors.chart().primary(),
                    startTextStyle = true
                )
                HorizontalBarStatDrawer(
                    label = stringResource(R.string.football_unsuccessful_passes),
                    value = stats.unsuccessfulPasses,
                    max = stats.totalPasses,
                    valueText = UiTextHelper.formatNumber(stats.unsuccessfulPasses),
                    modifier = Modifier.padding(top = Theme.spacing.xs),
                    color = Theme.colors.chart().secondary(),
                    startTextStyle = true
                )
            }
        }

        // Only pass accuracy in the opponent half gets rounding and a percent sign. Key passes
        // goes in as the model value without formatNumber, while crosses completed and corners
        // taken are formatted.
        val statsDistribution = mapOf(
            stringResource(R.string.football_pass_accuracy_opponent_half) to (UiTextHelper.formatNumber(round(stats.passAccuracyOpponentHalf)) + "%"),
            stringResource(R.string.football_key_passes) to stats.keyPasses,
            stringResource(R.string.football_crosses_completed) to UiTextHelper.formatNumber(stats.crossesCompleted),
            stringResource(R.string.corners_taken) to UiTextHelper.formatNumber(stats.cornersTaken)
        ).entries.toList()

        CardStatsDrawer.drawCardStats(
            title = "",
            subtitle = "",
            titleStyle = Theme.typography.titleMedium,
            items = statsDistribution
        )
    }
}

/**
 * Discipline card: yellow and red card counts in two icon rows separated by a divider. The keys
 * are uppercased and the values are aligned to the end.
 */
@Composable
private fun TeamStatsDiscipline(stats: TeamStatsUIModel) {

    StatCard(
        modifier = Modifier
            .padding(Theme.spacing.m),
        colors = CardDefaults.cardColors(containerColor = Theme.colors.neutral().card()),
        shape = RoundedCornerShape(Theme.shapes.radius.small()),
        outlined = false
    ) {
        Column(
            modifier = Modifier
                .padding(Theme.spacing.m)
        ) {
            Text(
                text = stringResource(R.string.discipline),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Theme.spacing.xl),
                style = Theme.typography.titleMedium,
                color = Theme.colors.neutral().text()
            )

            // The count is passed straight from the model. The icon here is a drawable resource
            // id, unlike the icon-name string used in the goals card.
            RowIconStatKeyDrawer(
                icon = R.drawable.yellow_card,
                key = stringResource(id = R.string.team_yellow_cards).uppercase(),
                value = stats.yellowCards,
                textAlign = TextAlign.End
            )
            HorizontalDivider(
                modifier = Modifier
                    .padding(vertical = Theme.spacing.m),
                thickness = 1.dp,
                color = Theme.colors.neutral().divider()
            )
            RowIconStatKeyDrawer(
                icon = R.drawable.red_card,
                key = stringResource(id = R.string.team_red_cards).uppercase(),
                value = stats.redCards,
                textAlign = TextAlign.End
            )
        }
    }
}
