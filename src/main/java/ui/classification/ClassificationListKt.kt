/*
 * Draws a standings table in Compose: a header row of column titles, then one row per
 * classification item with a divider under each, then an optional legend built from the same
 * items. ShowClassificationList drives this in order, calling createHeaderTable, then
 * ClassificationItemDrawer for each item, then createLegend. Every colour comes from
 * ClassificationColorLocal and is force-unwrapped, so the theme must supply each one or
 * composition throws. The same isCompact flag goes to the header and to each row.
 */
package ui.classification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.classification.ClassificationColorLocal
import com.weldaria.maker.common.R
import classification.ClassificationInfo
import classification.ClassificationItem
import app.theme.MakerTheme

/**
 * Items are drawn in the order of classificationInfo.data, with no sorting here. teamId and
 * onClickTeamStatSingle are passed unchanged to each row.
 */
@Composable
fun ShowClassificationList(classificationInfo: ClassificationInfo, teamId: String, showLegend:Boolean, onClickTeamStatSingle: (String,String,String) -> Unit, isCompact: Boolean = false) {

    Column(
        verticalArrangement =  Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        createHeaderTable(isCompact)

        // A null divider colour throws a NullPointerException while composing, before any row is
        // drawn.
        val dividerColor = ClassificationColorLocal.current.divider!!
        Divider(color = dividerColor)

        Column(
            verticalArrangement =  Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxHeight()
        ) {

            // A plain Column: accompanist's FlowColumn measures its children without a width bound, so
            // the rows' fillMaxWidth and weights collapsed to zero width.
            Column(modifier = Modifier.fillMaxWidth()) {

                // With an empty data list the header, its divider and the legend are still drawn.
                // The legend then has no colour entries, only the fixed abbreviation rows.
                for (item in classificationInfo.data) {

                    // The 47.dp passed here is the same value as the header row height in
                    // createHeaderTable.
                    ClassificationItemDrawer(
                        item = item,
                        47.dp,
                        teamId, onClickTeamStatSingle, isCompact
                    )

                    // A divider follows every row, including the last, so the legend always sits
                    // below a divider.
                    val rowDivider = ClassificationColorLocal.current.rowDivider!!
                    Divider(color = rowDivider)

                }
                // The legend is placed after the last row inside the same Column. It is built
                // from the same items, so it only shows colours that appear in the table.
                createLegend(classificationInfo.data,showLegend)
            }
        }
    }

}

/**
 * The caller's modifier comes first and the 7.dp padding is appended after it. A weight from the
 * caller therefore sizes the cell, and the padding is taken inside that space.
 */
@Composable
fun TableElementHeader(text: String, textStyle: TextStyle, modifier: Modifier = Modifier) {
    val headerText = ClassificationColorLocal.current.headerText!!

    Text(
        text = text,
        modifier = modifier.padding(7.dp),
        color = headerText,
        fontSize = 14.sp,
        maxLines = 1,
        style = textStyle
    )
}

/**
 * Builds the 47.dp header row. Its cells share the width by weight, with the club column widened
 * or narrowed by isCompact.
 */
@Composable
fun createHeaderTable(isCompact: Boolean){

    val headerBackground = ClassificationColorLocal.current.headerBackground

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(headerBackground!!)
            .height(47.dp),
        horizontalArrangement =  Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {

        // The other six columns weigh 1.1 + 5 × 0.9 = 5.6. Non-compact, the club column gets 4 /
        // 9.6 ≈ 41.7% of the width; compact, it gets 2.5 / 8.1 ≈ 30.9%.
        TableElementHeader(text = stringResource(R.string.club), textStyle = MakerTheme.LocalTypography.current.title40, modifier = Modifier
            .weight(if (isCompact) 2.5f else 4f)
            .padding(start = 25.dp))
        TableElementHeader(text = stringResource(R.string.pts_table), textStyle = MakerTheme.LocalTypography.current.title50, modifier = Modifier.weight(1.1f))
        TableElementHeader(text = stringResource(R.string.pj_table), textStyle = MakerTheme.LocalTypography.current.body20, modifier = Modifier.weight(0.9f))
        TableElementHeader(text = stringResource(R.string.pg_table), textStyle = MakerTheme.LocalTypography.current.body20, modifier = Modifier.weight(0.9f))
        TableElementHeader(text = stringResource(R.string.pe_table), textStyle = MakerTheme.LocalTypography.current.body20, modifier = Modifier.weight(0.9f))
        TableElementHeader(text = stringResource(R.string.pp_table), textStyle = MakerTheme.LocalTypography.current.body20, modifier = Modifier.weight(0.9f))
        TableElementHeader(text = stringResource(R.string.goal_difference_table), textStyle = MakerTheme.LocalTypography.current.body20, modifier = Modifier.weight(0.9f))


    }

}


/**
 * Nothing is drawn when showLegend is false. Otherwise the legend has a row of colour keys taken
 * from the items, followed by fixed rows of abbreviation explanations.
 */
@Composable
fun createLegend(classificationInfoDataSorted: List<ClassificationItem>, showLegend:Boolean){

    if(showLegend) {
        val legendBackgroundColor = ClassificationColorLocal.current.legendBackground

        val spacing = MakerTheme.LocalSpacings.current
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(legendBackgroundColor!!)
                .padding(spacing.size30),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // One label per distinct legend colour, in list order
                    var legendDynamic = emptyMap<Any, Any>().toMutableMap()

                    for (classificationItem: ClassificationItem in classificationInfoDataSorted) {

                        // When the map is still empty, the first item with both name and colour
                        // set is added here. The check below then finds that colour already
                        // present, so the item is not added a second time.
                        if (legendDynamic.isEmpty()) {
                            if (classificationItem.caption.name.isNotEmpty() && classificationItem.caption.color.isNotEmpty()) {
                                legendDynamic[classificationItem.caption.name] =
                                    classificationItem.caption.color
                            }
                        }


                        // Only the first caption seen for each colour is kept. For example, (A,
                        // red), (B, red), (C, blue) gives {A: red, C: blue}. An item with a new
                        // colour but a name already present overwrites that name's colour in its
                        // original position, so (A, red), (A, blue) gives {A: blue}.
                        if (!legendDynamic.containsValue(classificationItem.caption.color)) {
                            if (classificationItem.caption.name.isNotEmpty() && classificationItem.caption.color.isNotEmpty()) {

                                legendDynamic[classificationItem.caption.name] =
                                    classificationItem.caption.color

                            }
                        }


                    }

                    // Each entry draws a 2.dp × 20.dp colour bar followed by its label. parseColor
                    // throws IllegalArgumentException for a string it cannot read; that bar is
                    // then transparent and the label is still shown.
                    for ((label, color) in legendDynamic) {

                        Box(
                            modifier = Modifier
                                .background(try { Color(android.graphics.Color.parseColor(color as String)) } catch (e: IllegalArgumentException) { Color.Transparent })
                                .height(20.dp)
                                .width(2.dp)
                        )

                        elementLegend(
                            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                            text = label.toString()
                        )

                    }
                }
                // The fixed abbreviation rows are laid out two per row for played/won and
                // drawn/lost, then goal difference alone, each row 8.dp below the one before.
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    elementLegend(
                        modifier = Modifier.padding(end = 16.dp),
                        text = stringResource(R.string.games_played_legend)
                    )

                    elementLegend(
                        modifier = Modifier.padding(end = 16.dp),
                        text = stringResource(R.string.won_games_legend)
                    )
                }
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    elementLegend(
                        modifier = Modifier.padding(end = 16.dp),
                        text = stringResource(R.string.drawn_games_legend)
                    )

                    elementLegend(
                        modifier = Modifier.padding(end = 16.dp),
                        text = stringResource(R.string.lose_games_legend)
                    )
                }
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    elementLegend(
                        modifier = Modifier.padding(end = 16.dp),
                        text = stringResource(R.string.goal_difference_legend)
                    )

                }

            }
        }
    }

}


/**
 * Draws a single line in body10 with the theme's legend text colour. All spacing comes from the
 * caller's modifier.
 */
@Composable
fun elementLegend(text: String, modifier: Modifier){

    val legendText = ClassificationColorLocal.current.legendText!!

    Text(
        text = text,
        modifier = modifier,
        color = legendText,
        maxLines = 1,
        style = MakerTheme.LocalTypography.current.body10
    )

}
