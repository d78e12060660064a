/*
 * Renders a team's current-performance card in Jetpack Compose: a header with a clickable
 * all-stats link, then stacked sections for league position or round, recent streak, win/draw/loss
 * counts, goals and possession, top scorer and best ball recoverer, separated by dividers. Every
 * value comes in through parameters, the composable keeps no state of its own, and taps go back
 * out through onClickHeaderButton and onPlayerClick. The theme mode picks which palette hex colour
 * is parsed. That colour, or a translucent fallback, both fills the goals/possession block and
 * decides its icon contrast colour. Each section shows a no-information message when its input is
 * missing, and the whole body becomes one warning view when position, streak and lastMatch are all
 * null.
 */
package app.ui.state

import unnamed.ContentColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.ColorContrast
import app.content.IconResourceUtils
import app.content.PlaceholderUtils
import app.content.model.CommonPlayer
import app.format.colorToHexString
import app.format.parseHexColor
import app.theme.AppTheme
import app.theme.ThemeMode
import app.teamstats.StreakStats
import app.ui.components.CustomCard
import app.ui.components.DividerColors
import ui.error.EmptyViewIcon
import ui.error.NoInfoAvailableMessage
import app.ui.stats.IconNumberTextStatsDrawer
import app.ui.stats.ImagePlayerSimpleStatDrawer
import app.ui.stats.StreakGamesDrawer
import app.ui.stats.WonsLossesDrawsDrawer
import ads.ui.ThemeColors
import com.weldaria.maker.common.R
import android.icu.text.RuleBasedNumberFormat as NumberFormatter
import android.icu.util.ULocale as LocaleUtils
import app.palette.Palette
import match.LastMatch
import teamstats.model.TeamStatsUIModel
import java.util.Locale
import kotlin.math.round

/**
 * Nullable inputs are resolved inside rather than by the caller: title and allStatsLabel default
 * to null so localized strings are used, and a non-empty round changes how position is presented.
 */
@Composable
fun FootballCurrentPerformanceDrawer(
    title: String? = null,
    allStatsLabel: String? = null,
    onClickHeaderButton: () -> Unit,
    position: Int? = null,
    streak: List<String>? = null,
    lastMatch: LastMatch? = null,
    palette: Palette?,
    topScorer: CommonPlayer?,
    bestRecoverer: CommonPlayer?,
    round: String? = null,
    accentColor: Color,
    onPlayerClick: (String) -> Unit,
    teamStats: TeamStatsUIModel?,
) {
    // A caller-supplied title wins; only null falls back to the resource string, so an empty
    // string is shown as empty.
    val headerTitle = title ?: stringResource(R.string.rugby_teamdetail_current_performance)
    val allStatsText = allStatsLabel ?: stringResource(R.string.rugby_teamdetail_all_stats)
    // League color for the current theme mode, falling back to a translucent default
    val leagueColor = when (AppTheme.themeMode) {
        // Any mode other than LIGHT reads darkColor; a null palette or a null hex field leaves
        // leagueColor null, which the next line handles.
        ThemeMode.LIGHT -> palette?.lightColor?.run { parseHexColor(this) }
        else -> palette?.darkColor?.run { parseHexColor(this) }
    }
    // Only the fallback is made translucent through copy(0.3f); a parsed league colour is used
    // unchanged.
    val colorWithTransparency = leagueColor ?: androidx.compose.foundation.a().copy(0.3f)

    CustomCard(
        modifier = Modifier.padding(AppTheme.spacing.medium),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.cardColors()),
        shape = RoundedCornerShape(AppTheme.shapes.card.cornerRadius()),
        false,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Weights 0.8 and 0.4 sum to 1.2, so the title gets 0.8/1.2, about two thirds of the
            // row width, and the all-stats link gets the remaining third.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.spacing.medium,
                        vertical = AppTheme.spacing.large,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = headerTitle,
                    modifier = Modifier.weight(0.8f),
                    color = AppTheme.colors.text().primary(),
                    style = AppTheme.typography.title,
                )
                // Only this text is clickable; tapping it calls onClickHeaderButton with no
                // arguments.
                Text(
                    text = allStatsText,
                    modifier = Modifier
                        .weight(0.4f)
                        .clickable(onClick = onClickHeaderButton),
                    color = AppTheme.colors.text().primary(),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.link,
                )
            }

            // This divider under the header is drawn in both the empty and the filled state.
            HorizontalDivider(
                thickness = 1.dp,
                color = DividerColors.color(),
            )

            // The body is replaced by one warning view only when position, streak and lastMatch
            // are all null. teamStats and the two players are ignored by this check, so with any
            // of the three present every section below is drawn, each with its own fallback.
            if (position == null && streak == null && lastMatch == null) {
                // The icon resource is looked up by name together with the theme's icon style, so
                // the drawable follows that style.
                val res = IconResourceUtils.getIconResourceId(
                    "warning_circle",
                    AppTheme.shapes.iconStyle,
                )
                EmptyViewIcon(
                    text = stringResource(R.string.rugby_teamdetail_no_information_available),
                    painter = painterResource(res),
                )
            } else {
                if (position != null) {
                    // Position here only triggers the block: when round is non-empty, its text
                    // replaces the number. Otherwise position goes through ICU
                    // RuleBasedNumberFormat with rule set 2, the ORDINAL constant, so in an
                    // English default locale 3 renders as "3rd".
                    Column(
                        modifier = Modifier
                            .padding(AppTheme.spacing.large)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // An empty round counts as absent, the same test the value text uses, so
                        // label and value switch together: a round label over the round name, or a
                        // position label over the formatted number.
                        val headerText = round
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { stringResource(R.string.round) }
                            ?: stringResource(R.string.position)

                        Text(
                            text = headerText,
                            color = ContentColor.current,
                            style = AppTheme.typography.label,
                        )

                        // Without a round name, the position is shown through the locale's number formatter
                        Text(
                            text = round
                                ?.takeIf { it.isNotEmpty() }
                                ?: NumberFormatter(
                                LocaleUtils.forLocale(Locale.getDefault()),
                                2,
                            ).format(position),
                            color = accentColor,
                            style = AppTheme.typography.headline,
                        )
                    }
                } else {
                    // A missing position still fills the slot with a titled no-information
                    // message, so the section order stays the same.
                    NoInfoAvailableMessage(
                        titleText = stringResource(R.string.position),
                        subtitleText = stringResource(R.string.rugby_teamdetail_no_information_available),
                    )
                }

                HorizontalDivider(
                    thickness = 1.dp,
                    color = DividerColors.color(),
                )

                // Null and empty lists are treated alike; a non-empty list is passed unchanged to
                // StreakGamesDrawer.
                if (streak == null || streak.isEmpty()) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppTheme.spacing.medium),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        NoInfoAvailableMessage(
                            titleText = stringResource(R.string.rugby_teamdetail_teams_streak),
                            subtitleText = stringResource(R.string.rugby_teamdetail_no_information_available),
                        )
                    }
                } else {
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = DividerColors.color(),
                    )

                    StreakGamesDrawer(
                        streaks = streak,
                        titleText = stringResource(R.string.rugby_teamdetail_streak),
                        titleStyle = AppTheme.typography.label,
                        titleColor = ContentColor.current,
                        textAlign = TextAlign.Center,
                    )
                }

                HorizontalDivider(
                    thickness = 1.dp,
                    color = DividerColors.color(),
                )


                // The if has no braces, so only this drawer depends on lastMatch and the divider
                // after it is always drawn. The counts come from teamStats, not lastMatch, and
                // each missing field becomes 0, so a non-null lastMatch with null teamStats shows
                // 0 won, 0 drawn, 0 lost.
                if(lastMatch != null)
                    WonsLossesDrawsDrawer(

                        stats = StreakStats(
                            won = teamStats?.won?.toInt()?:0,
                            drawn = teamStats?.drawn?.toInt()?:0,
                            lost = teamStats?.lost?.toInt()?:0
                        ),
                        wonColor = accentColor
                    )

                HorizontalDivider(
                    thickness = 1.dp,
                    color = DividerColors.color(),
                )



                // Despite the win/loss names, these hold the goals and possession labels, and
                // wins/loss below hold their values.
                val winLabel = stringResource(R.string.goals)
                val lossLabel = stringResource(R.string.possession)

                val wins = "${teamStats?.goals?.toInt() ?: 0}"
                // kotlin.math.round rounds ties to even before the Int conversion: 54.5 gives
                // "54%", 54.6 gives "55%", and a null possession or null teamStats gives "0%".
                val loss = "${round(teamStats?.possession ?: 0f).toInt()}%"

                // The same colorWithTransparency is both the background and, as a hex string, the
                // input for picking the icon colour by contrast, so the two must change together
                // to keep the contrast choice matching what is drawn.
                IconNumberTextStatsDrawer(
                    firstIcon = "soccer_ball",
                    secondIcon ="stadium",
                    firstText = winLabel,
                    secondText = lossLabel,
                    firstStat = wins,
                    secondStat = loss,
                    iconColor = ColorContrast.chooseContrastTextColor(
                        lightColor = AppTheme.colors.text().strong(),
                        baseTextColor = "TEXT_STRONG",
                        bgColor =
                            colorToHexString(colorWithTransparency))
                    ,
                    backgroundColor = colorWithTransparency )

                HorizontalDivider(
                    thickness = 1.dp,
                    color = DividerColors.color(),
                )

                // Tapping the row runs the handler built by BestScorerClick from this player and
                // onPlayerClick. A null goals value shows as an empty string. The key is
                // upper-cased with Locale.ROOT so it does not follow locale-specific casing rules.
                // An empty squad image falls back to imagePlayer.
                if (topScorer != null) {
                    ImagePlayerSimpleStatDrawer(
                        modifier = Modifier.clickable(
                            onClick = BestScorerClick(
                                topScorer,
                                onPlayerClick
                            )
                        ),
                        title = stringResource(R.string.football_top_scorer),
                        name = topScorer.name,
                        statValue = topScorer.goals ?: "",
                        statKey = stringResource(R.string.goals).uppercase(Locale.ROOT),
                        image = topScorer.imagePlayerSquad.takeIf { it.isNotEmpty() }
                            ?: topScorer.imagePlayer,
                        statValueColor = accentColor,
                        placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme()
                    )
                } else {
                    // Without a top scorer the slot keeps its title and shows the shared
                    // no-information subtitle.
                    NoInfoAvailableMessage(
                        titleText = stringResource(R.string.football_top_scorer),
                        subtitleText = stringResource(R.string.rugby_teamdetail_no_information_available),
                    )
                }

                HorizontalDivider(
                    thickness = 1.dp,
                    color = DividerColors.color(),
                )

                // Mirrors the top-scorer block with recoveries as the stat: null recoveries shows
                // as empty, and the squad image is used only when non-empty.
                if (bestRecoverer != null) {
                    ImagePlayerSimpleStatDrawer(
                        modifier = Modifier.clickable(
                            onClick = BestRecovererClick(
                                bestRecoverer,
                                onPlayerClick
                            )
                        ),
                        title = stringResource(R.string.football_best_ball_recoverer),
                        name = bestRecoverer.name,
                        statValue = bestRecoverer.recoveries ?: "",
                        statKey = stringResource(R.string.recoveries).uppercase(Locale.ROOT),
                        image = bestRecoverer.imagePlayerSquad.takeIf { it.isNotEmpty() }
                            ?: bestRecoverer.imagePlayer,
                        statValueColor = accentColor,
                        placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme()
                    )
                } else {
                    // Same fallback as for the top scorer, titled for the ball recoverer.
                    NoInfoAvailableMessage(
                        titleText = stringResource(R.string.football_best_ball_recoverer),
                        subtitleText = stringResource(R.string.rugby_teamdetail_no_information_available),
                    )
                }
            }
        }
    }
}
