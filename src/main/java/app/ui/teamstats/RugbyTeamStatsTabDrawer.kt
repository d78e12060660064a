/*
 * Draws a rugby team's statistics tab as one vertical Compose column of stacked cards, fed by one
 * RugbyStatsModel and an optional player list. The cards cover scoring counts with success-rate
 * bars, match results as a chart beside three bars, a total-points header over a ranked player
 * list, three success comparators, discipline rows, and three label-value stat cards. Data flows
 * one way, from the arguments into shared drawer helpers. The only event sent back is
 * onPlayerClick, called with a player's id when that player's row is tapped. Nothing is remembered
 * between recompositions, so each call rebuilds the whole tab from its arguments.
 */
package app.ui.teamstats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.a_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.media3.common.h_2
import app.content.model.CommonPlayer
import app.rugby.stats3.RugbyStatsModel
import app.theme.AppTheme
import app.ui.components.BarChart
import app.ui.components.CustomCard
import app.ui.components.DividerColors
import app.ui.stats.ColumnIconNumberTextStatDrawer
import app.ui.stats.HorizontalBarStatDrawer
import app.ui.stats.HorizontalComparatorBarStatDrawer
import app.ui.stats.PlayerStatPositionRow
import app.ui.stats.RowIconStatKeyDrawer
import app.ui.stats.CardStatsDrawer
import app.content.IconResourceUtils
import app.theme.LocalDesignSystem
import app.palette.Palette
import ads.ui.ThemeColors
import com.weldaria.maker.common.R
import java.util.Locale

/**
 * Keeps no remember state, so the tab changes only when the caller passes new teamStats, players
 * or accentColor. accentColor is the one highlight colour for every card. When players is null,
 * the points card shows only its total header and no rows.
 */
@Composable
fun drawTeamStatsTab(teamStats: RugbyStatsModel, palette: Palette?, title: String?,
                     players: List<CommonPlayer>?, accentColor: Color, onPlayerClick: (String) -> Unit) {

    // Children stack top to bottom in the order they are called below, so moving a card call here
    // moves it on screen. The bottom padding keeps the last card off the screen edge.
    Column(modifier = Modifier.padding(bottom = AppTheme.dimens.medium),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // Limited to one line with an ellipsis, so a long translated heading is cut off instead of
        // pushing the cards down.
        Text(
            text = stringResource(R.string.rugby_team_stats),
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.medium),
            color = a_2.a(),
            maxLines = 1, overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.bodyMedium
        )

        //Scored Card
        CustomCard(modifier = Modifier.padding(AppTheme.dimens.medium),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.surface()),
            shape = RoundedCornerShape(AppTheme.shapes.medium.value()),
            outlined = false) {

            // Medium padding on both axes sets the inner margin for every element of the Scored
            // card: the heading, the count row and the three bars.
            Column(
                modifier = Modifier.padding(horizontal = AppTheme.dimens.medium, vertical = AppTheme.dimens.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                // fillMaxWidth with a small start inset lines the heading up with the count row
                // below it.
                Text(
                    text = stringResource(R.string.Scored),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = AppTheme.dimens.small),
                    color = a_2.a(),
                    style = AppTheme.typography.labelLarge
                )



                //Row of stats
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.dimens.medium),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {


                    // First of four counts in a SpaceAround row, so the four columns share the
                    // width evenly and a fifth one would narrow them all. uppercase() without a
                    // locale uses the invariant locale, so language-specific casing rules are not
                    // applied to the keys.
                    ColumnIconNumberTextStatDrawer.drawStat(
                        icon = "try",
                        key = stringResource(R.string.rugby_tries).uppercase(),
                        value = teamStats.teamName,
                        color = accentColor,
                        secondaryColor = Color.Transparent,
                        valuesColor = a_2.a(),
                        keyFont = AppTheme.typography.titleMedium
                    )

                    // The icon is named by a plain string key, not a drawable id, so a misspelt
                    // key compiles without error.
                    ColumnIconNumberTextStatDrawer.drawStat(
                        icon = "conversion",
                        key = stringResource(R.string.team_conversions).uppercase(),
                        value = teamStats.teamCode,
                        color = accentColor,
                        secondaryColor = Color.Transparent,
                        valuesColor = a_2.a(),
                        keyFont = AppTheme.typography.titleMedium
                    )

                    // Same settings as its neighbours apart from icon, key and value. Changing
                    // colours or font here alone would make this column look different from the
                    // rest of the row.
                    ColumnIconNumberTextStatDrawer.drawStat(
                        icon = "penalty",
                        key = stringResource(R.string.rugby_teamdetail_penalties).uppercase(),
                        value = teamStats.teamLogo,
                        color = accentColor,
                        secondaryColor = Color.Transparent,
                        valuesColor = a_2.a(),
                        keyFont = AppTheme.typography.titleMedium
                    )

                    // Secondary colour is transparent for all four counts. Only the accent colour
                    // and the valuesColor text colour show.
                    ColumnIconNumberTextStatDrawer.drawStat(
                        icon = "drop_goal",
                        key = stringResource(R.string.rugby_drop_goals).uppercase(),
                        value = teamStats.teamColor,
                        color = accentColor,
                        secondaryColor = Color.Transparent,
                        valuesColor = a_2.a(),
                        keyFont = AppTheme.typography.titleMedium
                    )
                }

                // An empty Spacer with top padding takes that padding as its height. This leaves a
                // large gap between the count row and the success bars.
                Spacer(modifier = Modifier.padding(top = AppTheme.dimens.large))



                // The rate goes in as quantity and the display text as guide, with the percent
                // sign passed separately as guideSufix. The text and the sign therefore come from
                // two places and must be kept in step when either changes.
                HorizontalBarStatDrawer.drawHorizontalBar(
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.small),
                    title = stringResource(R.string.rugby_teamdetail_conversion_success),
                    quantity = teamStats.conversionSuccessRate,
                    guide = teamStats.conversionSuccessText,
                    guideSufix = "%",
                    color = accentColor
                )


                // Same shape as the conversion bar, so the three success bars line up under one
                // another with the same small top padding.
                HorizontalBarStatDrawer.drawHorizontalBar(
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.small),
                    title = stringResource(R.string.rugby_teamdetail_penalties_success),
                    quantity = teamStats.penaltiesSuccessRate,
                    guide = teamStats.penaltiesSuccessText,
                    guideSufix = "%",
                    color = accentColor
                )



                // Last bar in the Scored card. The card's own medium vertical padding follows it,
                // so no trailing spacer is needed.
                HorizontalBarStatDrawer.drawHorizontalBar(
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.small),
                    title = stringResource(R.string.rugby_teamdetail_drop_goals_success),
                    quantity = teamStats.dropGoalsSuccessRate,
                    guide = teamStats.dropGoalsSuccessText,
                    guideSufix = "%",
                    color = accentColor
                )

            }


        }



        //Matches Card
        CustomCard(modifier = Modifier.padding(AppTheme.dimens.medium),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.surface()),
            shape = RoundedCornerShape(AppTheme.shapes.medium.value()),
            outlined = false) {


            // Start and top padding use the same medium value as the row below, so the heading's
            // left edge lines up with the chart.
            Text(
                text = stringResource(R.string.matches),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = AppTheme.dimens.medium, top = AppTheme.dimens.medium),
                color = a_2.a(),
                style = AppTheme.typography.labelLarge
            )



            // SpaceEvenly with vertical centring keeps the chart and the bar column centred
            // against each other, whichever one is taller.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.medium),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // values and colors are matched by position: wins take the accent colour, losses
                // the loss colour, draws the draw colour. Both lists must stay the same length and
                // order. For example, 10 won, 3 lost and 2 drawn give values [10f, 3f, 2f] in
                // accent, loss and draw.
                BarChart(
                    textColor = h_2.e(),
                    value = teamStats.matchesPlayed.uppercase(),
                    valueStyle = AppTheme.typography.bodyMedium,
                    label = stringResource(R.string.played).uppercase(),
                    labelStyle = AppTheme.typography.bodyLarge,
                    values = listOf(
                        teamStats.matchesWons.toFloat(),
                        teamStats.matchesLosses.toFloat(),
                        teamStats.matchesDraws.toFloat()
                    ),
                    colors = listOf(accentColor, AppTheme.colors.results.loss, AppTheme.colors.results.draw))



                // This column is the only weighted child of the Row. The unweighted chart is
                // measured first, and this column then gets all the remaining width; the 0.6
                // factor has no effect unless another weighted child is added.
                Column(modifier = Modifier.padding(start = AppTheme.dimens.medium).weight(0.6f)) {

                    // Each of the three bars gets its own count as quantity and the same
                    // matchesPlayed as bonus, with showTotal set. All three therefore share one
                    // reference total: for example 10 of 15, 3 of 15 and 2 of 15.
                    HorizontalBarStatDrawer.drawHorizontalBar(
                        modifier = Modifier
                            .padding(top = AppTheme.dimens.small),
                        title = stringResource(R.string.rugby_teamdetail_wons),
                        quantity = teamStats.matchesWons.toFloat(),
                        bonus = teamStats.matchesPlayed.toFloat(),
                        guide = teamStats.matchesWons,
                        color = accentColor,
                        showTotal = true
                    )

                    // Uses the loss colour from the theme, the same one as the losses segment in
                    // the chart, so bar and chart segment match.
                    HorizontalBarStatDrawer.drawHorizontalBar(
                        modifier = Modifier
                            .padding(top = AppTheme.dimens.small),
                        title = stringResource(R.string.losses),
                        quantity = teamStats.matchesLosses.toFloat(),
                        bonus = teamStats.matchesPlayed.toFloat(),
                        guide = teamStats.matchesLosses,
                        color = AppTheme.colors.results.loss,
                        showTotal = true
                    )

                    // Uses the draw colour, matching the third chart segment. Changing one without
                    // the other breaks the visual pairing.
                    HorizontalBarStatDrawer.drawHorizontalBar(
                        modifier = Modifier
                            .padding(top = AppTheme.dimens.small),
                        title = stringResource(R.string.matches_drawn),
                        quantity = teamStats.matchesDraws.toFloat(),
                        bonus = teamStats.matchesPlayed.toFloat(),
                        guide = teamStats.matchesDraws,
                        color = AppTheme.colors.results.draw,
                        showTotal = true
                    )
                }
            }
        }



        //Total Player Points
        CustomCard(modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimens.medium),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.surface()),
            shape = RoundedCornerShape(AppTheme.shapes.medium.value()),
            outlined = false) {

            // A fixed 80.dp horizontal inset, not a theme dimension, narrows this column so the
            // total-points stat sits centred well inside the card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 80.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // No valuesColor is passed here, unlike the Scored counts, so the drawer's own
                // default applies to this value.
                ColumnIconNumberTextStatDrawer.drawStat(
                    icon = "star",
                    key = stringResource(R.string.team_total_points).uppercase(),
                    value = teamStats.totalPoints,
                    color = accentColor,
                    secondaryColor = Color.Transparent,
                    keyFont = AppTheme.typography.titleMedium
                )

                // Fixed gap between the total-points header and the player list below it.
                Spacer(modifier = Modifier.height(AppTheme.dimens.large))


            }
            // Holds one row per player, ranked by list position. The caller's order becomes the
            // numbering shown.
            Column(
                modifier = Modifier.padding(AppTheme.dimens.medium),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // 1) Itera la llista de jugadors de l’equip amb índex
                players?.forEachIndexed { index, player ->
                    // Posa l’HorizontalDivider a partir del segon element (index > 0)
                    if (index != 0) {
                        // Skipped for index 0, so n players give n-1 dividers, one between each
                        // pair: three players give two dividers, and one player gives none.
                        HorizontalDivider(
                            thickness = 1.dp,
                            color = LocalDesignSystem.current.borders.divider
                        )
                    }
                    // Two-level lookup, first "scoring" and then "points". Safe calls turn a
                    // missing stats map, a missing group or a missing key into null. For example,
                    // a player whose stats have no "scoring" group ends up with null here and
                    // shows "0".
                    val pointsValue = player.stats?.get("scoring")?.get("points")
                    // 3) Extraiem els punts del jugador de l’estadística “scoring”
                    //    Si no hi ha aquest estadístic, posem 0 per defecte

                    val points = if (pointsValue == null) {
                        "0"
                    } else {
                        // When the stored value is floating point, toInt drops the fraction, so
                        // 12.0 shows as "12" and 7.9 as "7".
                        pointsValue.toInt().toString()
                    }

                    // 4) Dibuixa la fila amb número, nom i estadístic
                    PlayerStatPositionRow(
                        number = (index + 1).toString(),
                        content = {
                            StatsTabItemContent(item = player)()
                        },
                        name = player.name,
                        subtitle = "$points ${stringResource(R.string.pts_table)}",
                        accent = accentColor,
                        onClick = { onPlayerClick(player.id) }
                    )
                }
            }
        }

        //Success Card
        CustomCard(modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimens.medium),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.surface()),
            shape = RoundedCornerShape(AppTheme.shapes.medium.value()),
            outlined = false) {

            // Medium padding on all sides sets the inner margin shared by the heading, the three
            // comparator rows and the dividers between them.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                // Only the first character is title-cased, using the device default locale.
                // "success" becomes "Success", a string that already starts with a capital is
                // unchanged, and an empty string stays empty.
                Text(
                    text = stringResource(R.string.success).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = AppTheme.dimens.small),
                    color = a_2.a(),
                    style = AppTheme.typography.labelLarge
                )


                // The comparator takes weight 0.7 and the unweighted percentage text is measured
                // first, so the bar fills whatever width the text leaves.
                Row(
                    modifier = Modifier.padding(horizontal = AppTheme.dimens.small, vertical = AppTheme.dimens.medium),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The second share is worked out as 100 minus the success rate, so the two
                    // parts always add up to 100. A rate of 82 gives 82 and 18; a rate above 100
                    // would give a negative second share.
                    HorizontalComparatorBarStatDrawer.drawHorizontalComparatorBarStat(
                        modifier = Modifier.weight(0.7f),
                        title = stringResource(R.string.rugby_teamdetail_tackles_success),
                        label1 = stringResource(R.string.rugby_teamdetail_tackles_done),
                        label2 = stringResource(R.string.rugby_teamdetail_missed_tackles),
                        quantity1 = teamStats.tacklesSuccessRate.toFloat(),
                        quantity2 = 100f - teamStats.tacklesSuccessRate.toFloat(),
                        guide1 = teamStats.tacklesDone,
                        guide2 = teamStats.tacklesSuccess,
                        color = accentColor
                    )

                    // Number and percent sign are two separate Texts so each can have its own
                    // style. Only small start padding is used here, while the lineout and scrum
                    // rows use medium.
                    Row(
                        modifier = Modifier.padding(
                            start = AppTheme.dimens.small,
                            top = AppTheme.dimens.medium
                        )
                    ) {

                        // orEmpty turns null into an empty string, so with no value only the "%"
                        // sign appears.
                        Text(
                            text = teamStats.lineoutsLost.orEmpty(),
                            color = a_2.a(),
                            style = AppTheme.typography.titleMedium
                        )

                        // The sign uses the smaller bodyMedium style. Its vertical padding moves
                        // it closer to the middle of the larger titleMedium number beside it.
                        Text(
                            text = "%",
                            modifier = Modifier.padding(vertical = AppTheme.dimens.extraSmall),
                            color = a_2.a(),
                            style = AppTheme.typography.bodyMedium
                        )

                    }
                }

                // Divider between comparator rows. It uses the shared DividerColors colour, not
                // the design-system divider used in the player list.
                HorizontalDivider(
                    thickness = 1.dp,
                    color = DividerColors.color()
                )


                Row(
                    modifier = Modifier.padding(horizontal = AppTheme.dimens.small, vertical = AppTheme.dimens.medium),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Both shares come ready-made from the model, not as 100 minus one value.
                    // Whether they add up to 100 depends on how RugbyStatsModel fills them.
                    HorizontalComparatorBarStatDrawer.drawHorizontalComparatorBarStat(
                        modifier = Modifier.weight(0.7f),
                        title = stringResource(R.string.rugby_teamdetail_lineout_success),
                        label1 = stringResource(R.string.rugby_lineouts_won),
                        label2 = stringResource(R.string.rugby_teamdetail_lineouts_lost),
                        quantity1 = teamStats.lineoutsWonRatio,
                        quantity2 = teamStats.lineoutsLostRatio,
                        guide1 = teamStats.lineoutsWonValue,
                        guide2 = teamStats.lineoutsLostValue,
                        color = accentColor
                    )

                    // Medium start padding, where the tackles row uses small, so this value sits a
                    // little further from its bar.
                    Row(
                        modifier = Modifier.padding(
                            start = AppTheme.dimens.medium,
                            top = AppTheme.dimens.medium
                        )
                    ) {

                        // Passed straight in without orEmpty, so this property must have a
                        // non-null type for the call to compile.
                        Text(
                            text = teamStats.lineoutSuccessPercentage,
                            color = a_2.a(),
                            style = AppTheme.typography.titleMedium
                        )

                        // Same sign style and padding as the other two percentage rows, keeping
                        // the three rows in line.
                        Text(
                            text = "%",
                            modifier = Modifier.padding(vertical = AppTheme.dimens.extraSmall),
                            color = a_2.a(),
                            style = AppTheme.typography.bodyMedium
                        )

                    }
                }

                // Second and last divider in the Success card. No divider follows the scrum row.
                HorizontalDivider(
                    thickness = 1.dp,
                    color = DividerColors.color()
                )


                Row(
                    modifier = Modifier.padding(horizontal = AppTheme.dimens.small, vertical = AppTheme.dimens.medium),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Like lineouts, both shares come from the model's won and lost ratios rather
                    // than being worked out here.
                    HorizontalComparatorBarStatDrawer.drawHorizontalComparatorBarStat(
                        modifier = Modifier.weight(0.7f),
                        title = stringResource(R.string.rugby_teamdetail_scrum_success),
                        label1 = stringResource(R.string.rugby_teamdetail_scrum_won),
                        label2 = stringResource(R.string.rugby_teamdetail_scrum_lost),
                        quantity1 = teamStats.scrumsWonRatio,
                        quantity2 = teamStats.scrumsLostRatio,
                        guide1 = teamStats.scrumsWonValue,
                        guide2 = teamStats.scrumsLostValue,
                        color = accentColor
                    )

                    // Same medium start and top padding as the lineout percentage, so these two
                    // values line up vertically.
                    Row(
                        modifier = Modifier.padding(
                            start = AppTheme.dimens.medium,
                            top = AppTheme.dimens.medium
                        )
                    ) {

                        // orEmpty means a null value leaves only the "%" sign in this row.
                        Text(
                            text = teamStats.scrumsWon.orEmpty(),
                            color = a_2.a(),
                            style = AppTheme.typography.titleMedium
                        )

                        // The last percent sign in the Success card, using the same style as the
                        // other two.
                        Text(
                            text = "%",
                            modifier = Modifier.padding(vertical = AppTheme.dimens.extraSmall),
                            color = a_2.a(),
                            style = AppTheme.typography.bodyMedium
                        )

                    }
                }
            }
        }




        //Discipline Card
        CustomCard(modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimens.medium),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.surface()),
            shape = RoundedCornerShape(AppTheme.shapes.medium.value()),
            outlined = false) {

            // Medium padding on all sides. Children are laid out from the top, starting with the
            // heading.
            Column(
                modifier = Modifier.padding(AppTheme.dimens.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                // Large bottom padding separates the heading from the first discipline row. The
                // rows below are separated by padded dividers instead.
                Text(
                    text = stringResource(R.string.discipline),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = AppTheme.dimens.large),
                    color = a_2.a(),
                    style = AppTheme.typography.labelLarge
                )

                // Uses a fixed drawable id, unlike the whistle row, whose icon is looked up at
                // runtime.
                RowIconStatKeyDrawer.drawRowIconStatKey(
                    iconResource = R.drawable.yellow_card,
                    value = teamStats.yellowCards,
                    textKey = stringResource(R.string.team_yellow_cards).uppercase()
                )


                // Medium vertical padding on the divider itself gives the spacing between the
                // yellow and red card rows.
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = AppTheme.dimens.medium),
                    thickness = 1.dp,
                    color = DividerColors.color()
                )


                // Same layout as the yellow-card row, differing only in icon, value and key.
                RowIconStatKeyDrawer.drawRowIconStatKey(
                    iconResource = R.drawable.red_card,
                    value = teamStats.redCards,
                    textKey = stringResource(R.string.team_red_cards).uppercase()
                )


                // Same padded divider as above, placed between the red-card row and the penalties
                // row.
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = AppTheme.dimens.medium),
                    thickness = 1.dp,
                    color = DividerColors.color()
                )

                // The whistle icon is looked up by name with the theme's icon style, so its
                // drawable depends on AppTheme.shapes.iconStyle. Only this row sets
                // textValueColor, showing its value in the penalty status colour.
                RowIconStatKeyDrawer.drawRowIconStatKey(
                    iconResource = IconResourceUtils.getIconResourceId("whistle", AppTheme.shapes.iconStyle),
                    value = teamStats.penaltiesConceded,
                    textKey = stringResource(R.string.rugby_penalties_conceded).uppercase(),
                    textValueColor = AppTheme.colors.status.penalty
                )
            }
        }




        // Items are built as a map keyed by localized label and then flattened to entries. mapOf
        // keeps insertion order, so rows appear in the order written. If two labels translate to
        // the same text, the later pair replaces the earlier one and a row is lost.
        CardStatsDrawer.drawCardStats(
            title = stringResource(R.string.rugby_teamdetail_field_control),
            extraValue = "",
            titleFont = AppTheme.typography.labelLarge,
            items = mapOf(Pair(stringResource(R.string.rugby_teamdetail_total_possessions), teamStats.conversions),
                Pair(stringResource(R.string.rugby_teamdetail_total_possessions_opposite_half), teamStats.penalties),
                Pair(stringResource(R.string.rugby_turnovers_won), teamStats.dropGoals)).entries.toList())




        // Four label-value pairs in a map, so the same ordering and duplicate-label rules apply as
        // in the field-control card.
        CardStatsDrawer.drawCardStats(
            title = stringResource(R.string.rugby_attack),
            extraValue = "",
            titleFont = AppTheme.typography.labelLarge,
            items = mapOf(Pair(stringResource(R.string.rugby_offloads), teamStats.tries),
                Pair(stringResource(R.string.rugby_clean_breaks), teamStats.triesConceded),
                Pair(stringResource(R.string.rugby_carries), teamStats.tackles),
                Pair(stringResource(R.string.rugby_defenders_beaten), teamStats.tacklesMissed)).entries.toList())


        // Last card in the tab, with two label-value pairs. It relies on the outer Column's bottom
        // padding for space at the end.
        CardStatsDrawer.drawCardStats(
            title = stringResource(R.string.rugby_kicking),
            extraValue = "",
            titleFont = AppTheme.typography.labelLarge,
            items = mapOf(Pair(stringResource(R.string.rugby_kicks_in_play), teamStats.lineouts),
                Pair(stringResource(R.string.rugby_teamdetail_metres_kicked), teamStats.lineoutsWon)).entries.toList())

    }
}
