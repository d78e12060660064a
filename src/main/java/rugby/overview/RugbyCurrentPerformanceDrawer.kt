/*
 * Renders a card that summarises a rugby team's current form. It shows a header row with a title
 * and a tappable action, and then either one empty-state view or a stack of sections separated by
 * dividers. The sections are position or round, recent streak, won/drawn/lost counts, tries and
 * points, the top points scorer and the best conversion rate. A team colour taken from the palette
 * tints the tries and points icons, and valueColor colours the headline numbers. User taps leave
 * only through the two callbacks: onClickHeaderButton for the header action and onPlayerClick with
 * a player id.
 */
package rugby.overview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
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
import app.content.model.CommonPlayer
import app.content.model.CommonStandingsItem
import app.format.colorToHexString
import app.format.parseHexColor
import app.teamstats.StreakStats
import app.theme.AppTheme
import app.theme.ThemeMode
import app.ui.components.CustomCard
import app.ui.components.DividerColors
import app.ui.stats.IconNumberTextStatsDrawer
import app.ui.stats.ImagePlayerSimpleStatDrawer
import app.ui.stats.StreakGamesDrawer
import app.ui.stats.WonsLossesDrawsDrawer
import ads.ui.ThemeColors
import com.weldaria.maker.common.R
import android.icu.text.RuleBasedNumberFormat as NumberFormatter
import android.icu.util.ULocale
import app.palette.Palette
import ui.error.EmptyViewIcon
import ui.error.NoInfoAvailableMessage
import java.util.Locale

/**
 * Stateless composable: everything shown comes from the parameters, so the caller must recompose
 * with new arguments to change what is displayed. Tries and points are drawn exactly as passed,
 * but the scorer's points are read from the player's own stats map.
 */
@Composable
fun RugbyCurrentPerformanceDrawer(
    title: String? = null,
    buttonText: String? = null,
    onClickHeaderButton: () -> Unit,
    position: Int? = null,
    streak: List<String>? = null,
    standings: CommonStandingsItem? = null,
    tries: String,
    points: String,
    palette: Palette?,
    highestScorer: CommonPlayer?,
    bestConversion: CommonPlayer?,
    bestConversionRate: String?,
    roundText: String? = null,
    valueColor: Color,
    onPlayerClick: (String) -> Unit
) {

    // Team colour for the current theme, or a faded content colour when none is set
    val primaryColor = if (AppTheme.themeMode() == ThemeMode.LIGHT) {
        // The chain yields null when the palette is null or the chosen hex string is null, so the
        // elvis fallback applies in either theme.
        palette?.lightColor?.parseHexColor()
    } else {
        palette?.darkColor?.parseHexColor()
    } ?: LocalContentColor.current.copy(alpha = 0.30f)


    CustomCard(
        modifier = Modifier.padding(AppTheme.dimens().contentPadding),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.surface()),
        shape = RoundedCornerShape(AppTheme.shapes().card.cornerRadius()),
        false,

        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = AppTheme.dimens().contentPadding,
                            vertical = AppTheme.dimens().sectionPadding
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weights 0.8 and 0.4 split the row 2:1. The title gets 0.8/1.2, two
                    // thirds of the width, and the action gets the remaining third.
                    Text(
                        text = title ?:
                        stringResource(id = R.string.rugby_teamdetail_current_performance),
                        modifier = Modifier
                            .weight(0.8f),
                        style = AppTheme.typography().sectionTitle,
                        color = AppTheme.colors().content().textPrimary(),
                    )
                    Text(
                        text = buttonText ?:
                        stringResource(id = R.string.rugby_teamdetail_all_stats),
                        modifier = Modifier
                            .weight(0.4f)
                            .clickable {
                                // Only the action text is clickable. The title and the rest of the
                                // card do not react to taps.
                                onClickHeaderButton()
                            },
                        color = AppTheme.colors().content().textPrimary(),
                        style = AppTheme.typography().action,
                        textAlign = TextAlign.Center
                    )
                }
                HorizontalDivider(
                    thickness = 1.dp,
                    color = DividerColors.color()
                )

                // The empty icon replaces the whole body only when position, streak and standings
                // are all null. Tries, points and player data are not checked, so if they are
                // present and those three are null, they are still hidden.
                if(position == null && streak == null && standings == null){
                    EmptyViewIcon(
                        text = stringResource(R.string.rugby_teamdetail_no_information_available),
                        painter = painterResource(IconResourceUtils.getIconResourceId("info",AppTheme.shapes().iconStyle)),
                    )
                }else{

            // let returns the Column's Unit result, which is never null, so the run branch below
            // runs only when position itself is null.
            position?.let {
                Column(
                    modifier = Modifier
                        .padding(AppTheme.dimens().sectionPadding)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A non-empty roundText switches the label from position to round. It also
                    // replaces the number below with that text.
                    Text(
                        text = stringResource(
                            id = if (roundText.isNullOrEmpty()) R.string.position else
                                R.string.round,
                        ),
                        style = AppTheme.typography().label,
                        color = LocalContentColor.current
                    )

                    // The ruleset argument 2 matches ICU's ORDINAL constant. In an English default
                    // locale, position 3 is therefore shown as "3rd" rather than "3".
                    Text(
                        text = if (roundText.isNullOrEmpty())
                            NumberFormatter(ULocale.forLocale(Locale.getDefault()), 2).format(it) else roundText,
                        style = AppTheme.typography().valueLarge,
                        color = valueColor
                    )
                }
            }?:run{
                // When position is null, this titled placeholder keeps the section's slot, so the
                // card layout still has its position section.
                NoInfoAvailableMessage(
                    titleText = stringResource(R.string.position),
                    subtitleText = stringResource(R.string.rugby_teamdetail_no_information_available)
                )
            }

            HorizontalDivider(
                thickness = 1.dp,
                color = DividerColors.color()
            )

            // The streak list is handed to StreakGamesDrawer unchanged. Ordering and item meaning
            // are left to that drawer.
            streak?.let {
                HorizontalDivider(
                    thickness = 1.dp,
                    color = DividerColors.color()
                )
                StreakGamesDrawer(
                    streaks = it,
                    titleStyle = AppTheme.typography().label,
                    titleText = stringResource(R.string.rugby_teamdetail_streak),
                    titleColor = LocalContentColor.current,
                    textAlign = TextAlign.Center
                )
            }?:run{
                // The placeholder is wrapped in a full-width centred column with content padding,
                // so its text lines up with the centred streak drawer it replaces.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppTheme.dimens().contentPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    NoInfoAvailableMessage(
                        titleText = stringResource(R.string.rugby_teamdetail_teams_streak),
                        subtitleText = stringResource(R.string.rugby_teamdetail_no_information_available)
                    )
                }
            }

            HorizontalDivider(
                thickness = 1.dp,
                color = DividerColors.color()
            )

            // Null counts become 0. For example, won 5, drawn null and lost 2 is drawn as 5/0/2.
            // When standings is null, nothing is drawn here, and unlike the other sections no
            // placeholder appears.
            standings?.let {
                WonsLossesDrawsDrawer(
                    wonColor = valueColor,
                    stats = StreakStats(
                        won = it.won ?: 0,
                        drawn = it.drawn ?: 0,
                        lost = it.lost ?: 0
                    )
                )

            }

            HorizontalDivider(
                thickness = 1.dp,
                color = DividerColors.color()
            )
                    // The icons' colour is resolved from the TEXT_STRONG token of the current
                    // content tokens, picked against the team colour passed as hex. The icons'
                    // rounded background uses the team colour directly.
                    IconNumberTextStatsDrawer(
                    firstIcon = "try",
                    secondIcon = "star",
                    firstText = stringResource(R.string.rugby_tries),
                    secondText = stringResource(R.string.rugby_points),
                    firstStat = tries,
                    secondStat = points,
                    iconColor =  ColorContrast.chooseContrastTextColor((
                            AppTheme.colors().content().tokens()),
                        "TEXT_STRONG", colorToHexString(primaryColor)
                    ) ,
                    backgroundColor = primaryColor
                )

                HorizontalDivider(
                    thickness = 1.dp,
                    color = DividerColors.color()
                )

            // Tapping the scorer row calls onPlayerClick with that player's id. The caller decides
            // where the id leads.
            highestScorer?.let{
                // The stat value is stats["scoring"]["points"], converted with toInt and then back
                // to a string. If the stats map, the category or the key is missing, a dash is
                // shown. The image uses the squad picture unless it is an empty string, in which
                // case the general player picture is used.
                ImagePlayerSimpleStatDrawer(
                    modifier = Modifier.clickable {
                        onPlayerClick(it.id)
                    },
                    title =  stringResource(R.string.rugby_teamdetail_highest_scorer),
                    name = it.name,
                    statValue = it.stats?.get("scoring")?.get("points")?.toInt()?.toString() ?: "-",
                    statKey = stringResource(R.string.rugby_pts_table).uppercase(),
                    image = if (it.imagePlayerSquad.isEmpty()) it.imagePlayer else it.imagePlayerSquad,
                    statValueColor = valueColor
                )
            }?:run{
                NoInfoAvailableMessage(
                    titleText = stringResource(R.string.rugby_teamdetail_highest_scorer),
                    subtitleText = stringResource(R.string.rugby_teamdetail_no_information_available)
                )
            }

            HorizontalDivider(
                thickness = 1.dp,
                color = DividerColors.color()
            )

            // The rate comes from the separate bestConversionRate parameter, not from the player
            // object. The caller must keep the two in step.
            bestConversion?.let{
                // The rate text is shown verbatim with a percent sign appended, so "85" becomes
                // "85%". Any rounding must happen before it is passed in.
                ImagePlayerSimpleStatDrawer(
                    modifier = Modifier.clickable {
                        onPlayerClick(it.id)
                    },
                    title =  stringResource(R.string.rugby_teamdetail_best_conversion_rate),
                    name = it.name,
                    statValue =  "$bestConversionRate%",
                    statKey = stringResource(R.string.success).uppercase(),
                    image = if (it.imagePlayerSquad.isEmpty()) it.imagePlayer else it.imagePlayerSquad,
                    statValueColor = valueColor
                )
            }?:run{
                // The conversion placeholder appears whenever bestConversion is null, even if
                // bestConversionRate has a value. That rate is then not shown.
                NoInfoAvailableMessage(
                    titleText = stringResource(R.string.rugby_teamdetail_best_conversion_rate),
                    subtitleText = stringResource(R.string.rugby_teamdetail_no_information_available)
                )
            }

                }

        }
        })
}
