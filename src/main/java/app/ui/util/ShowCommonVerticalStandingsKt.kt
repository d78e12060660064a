/*
 * Renders a vertical standings table for football-style or rugby-style modules. The items are
 * split into groups, and each group gets an optional title, a header row of column labels and one
 * drawn row per team, followed by a legend of caption colours and abbreviations.
 * ShowCommonVerticalStandings picks both the column labels and each team's values from the same
 * moduleType, so the header built by createHeaderTable and the value list passed to
 * StandingsItemDrawer line up column by column. createHeaderTable only draws its cells when it
 * receives exactly seven labels, which both supported module families supply. createLegend then
 * collects one entry per distinct caption colour and writes the label strings below it. All
 * colours come from LocalStandingsColors, whose used fields must be non-null.
 */
package app.ui.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.content.model.CommonCaption
import app.content.model.CommonStandingsItem
import app.domain.grid.ModuleType
import app.domain.grid.GridConfig
import app.mapping.formatFloatOrFraction
import app.theme.AppTheme
import app.theme.LocalTypography
import app.theme.LocalSpacings
import app.theme.classification.LocalClassificationColor as LocalStandingsColors
import app.standings.ui.GroupTitleName
import app.standings.ui.StandingsItemDrawer
import app.football.squad.NameFormat

import com.weldaria.maker.common.R

import java.util.Locale

/**
 * groupBy keeps the order in which groups first appear in standingsItems, and items with no group
 * fall under the empty name, which draws no title. For module types other than the four listed,
 * the header bar has no cells, each row receives an empty value list and the legend has no label
 * line.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ShowCommonVerticalStandings(
    modifier:        Modifier           = Modifier,
    standingsItems:  List<CommonStandingsItem>,
    gridConfig:      GridConfig,
    teamId:          String,
    rowHeight:       Dp                 = 47.dp,
    showLegend:      Boolean,
    moduleType:      ModuleType,
    onClickTeam:     (String) -> Unit
) {
    // --- Agrupar por grupo de la tabla
    val groupValues = standingsItems.groupBy { it.group?.name ?: "" }

    // --- Definir etiquetas Tabla en funcion del tipo de modulo
    var labelString = listOf<Pair<String, Int>>()

    // Pintar todas las tarjetas agrupadas por grupo
    groupValues.forEach { (groupName, items) ->
        Spacer(modifier = Modifier.height(AppTheme.spacings.size40))

        // Each group is its own column with the surface background, so several groups appear as
        // separate blocks, each with a size40 gap above it.
        Column(
            modifier = modifier.background(color = AppTheme.colors.surface.primary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // --- Título del grupo si no esta vacío
            if (groupName.isNotEmpty() && items.isNotEmpty()) {
                // A list produced by groupBy is never empty, so in practice only the group name
                // decides whether the title is shown.
                GroupTitleName(title = groupName, gridConfig = gridConfig)
            }

            // --- Definir etiquetas Tabla en funcion del tipo de modulo
            when(moduleType){
                ModuleType.MODULE_CLASSIFICATION,
                ModuleType.MODULE_CLASSIFICATION_COMPETITION-> {
                    // Seven labels: the club column plus six stats, with points first. The key
                    // "pts" at index 1 lets createHeaderTable uppercase this cell.
                    labelString = listOf(
                        Pair(first = "club", second = R.string.club),
                        Pair(first = "pts",  second = R.string.pts_table),
                        Pair(first = "pj",   second = R.string.pj_table),
                        Pair(first = "pg",   second = R.string.pg_table),
                        Pair(first = "pe",   second = R.string.pe_table),
                        Pair(first = "pp",   second = R.string.pp_table),
                        Pair(first = "difference", second = R.string.goal_difference_table))
                }
                ModuleType.MODULE_RUGBY_STANDINGS,
                ModuleType.MODULE_RUGBY_COMPETITION_STANDINGS->{
                    // Rugby order puts points last, at index 6, which is the other position
                    // createHeaderTable checks for "pts".
                    labelString = listOf(
                        Pair(first = "club", second = R.string.club),
                        Pair(first = "pj",   second = R.string.rugby_pj_table),
                        Pair(first = "pg",   second = R.string.rugby_pg_table),
                        Pair(first = "pp",   second = R.string.rugby_pp_table),
                        Pair(first = "pe",   second = R.string.rugby_pe_table),
                        Pair(first = "diff", second = R.string.rugby_diff_table),
                        Pair(first = "pts",  second = R.string.rugby_pts_table)
                    )
                }
                else->{}
            }

            // --- Cabecera de la tabla
            createHeaderTable(labelString)

            // The !! requires the standings colours to define divider; a null value throws during
            // composition.
            HorizontalDivider(color = LocalStandingsColors.current.divider!!)

            // --- Items de la tabla de clasificación
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalArrangement   = Arrangement.spacedBy(2.dp)
            ) {
                // Fields that are null fall back to empty strings or 0, so the row shows blank
                // cells rather than failing.
                items.forEach {
                    // The caption supplies the colour of the row marker; with no caption, color is
                    // an empty string.
                    val caption: CommonCaption? = it.caption
                    val team = it.team
                    val internalId = team?.id ?: ""
                    val refTeam = team?.getNameFor(NameFormat.SHORT) ?: ""
                    val color = caption?.color.orEmpty()
                    // posStr is empty when the item has no position.
                    val posStr = it.position?.toString() ?: ""
                    val prevPos = it.previousPosition ?: 0
                    val curPos  = it.position ?: 0
                    // A smaller position number ranks higher. For example, previous 5 and current
                    // 3 gives moveUp true and moveDown false, and equal positions set neither.
                    val moveUp   = prevPos > curPos
                    val moveDown = prevPos < curPos
                    val logoUrl  = team?.getLogoUrl() ?: ""

                    val points         = it.points
                    val drawnGames     = it.drawn
                    val lostGames      = it.lost
                    val wonGames       = it.won
                    val gameplayed     = it.played
                    val differential   = it.differential
                    val goalDifference = it.goalDifference

                    // The order of these pairs must match the labels after "club" in labelString
                    // for the same module type.
                    var teamStats =  listOf<Pair<String,String>>()

                    // --- Datos de la tabla en función del tipo de modulo
                    when (moduleType) {
                        ModuleType.MODULE_CLASSIFICATION,
                        ModuleType.MODULE_CLASSIFICATION_COMPETITION -> {
                            // Football order is points, played, won, drawn, lost and goal
                            // difference, matching pts, pj, pg, pe, pp and difference. Points goes
                            // through formatFloatOrFraction, while the counts use toString.
                            teamStats = listOf(
                                Pair(first = "points",   second = points?.formatFloatOrFraction() ?: ""),
                                Pair(first = "played",   second = gameplayed?.toString() ?: ""),
                                Pair(first = "won",      second = wonGames?.toString() ?: ""),
                                Pair(first = "drawn",    second = drawnGames?.toString() ?: ""),
                                Pair(first = "lost",     second = lostGames?.toString() ?: ""),
                                Pair(first = "goalDifference", second = goalDifference?.toString() ?: ""))
                        }
                        ModuleType.MODULE_RUGBY_STANDINGS,
                        ModuleType.MODULE_RUGBY_COMPETITION_STANDINGS -> {
                            // Rugby order is played, won, lost, drawn, differential and points,
                            // matching pj, pg, pp, pe, diff and pts. Rugby reads differential
                            // rather than goalDifference.
                            teamStats = listOf(
                                Pair(first = "played",        second = gameplayed?.toString() ?: ""),
                                Pair(first = "won",           second = wonGames?.toString() ?: ""),
                                Pair(first = "lost",          second = lostGames?.toString() ?: ""),
                                Pair(first = "drawn",         second = drawnGames?.toString() ?: ""),
                                Pair(first = "differential",  second = differential?.toString() ?: ""),
                                Pair(first = "points",        second = points?.formatFloatOrFraction() ?: ""))
                        }
                        else -> {}
                    }

                    // The screen-level teamId is passed to every row next to that row's own
                    // itemTeamId. The click handler is built per item.
                    StandingsItemDrawer(
                        height       = rowHeight,
                        itemTeamId   = internalId,
                        itemTeamName = refTeam,
                        itemPosition = posStr,
                        itemCaptionColor = color,
                        positionUp   = moveUp,
                        positionDown = moveDown,
                        itemTeamImage = logoUrl,
                        teamId       = teamId,
                        valuesCell   = teamStats,
                        onClick      = TeamSelectedHandler(it, onClickTeam)
                    )

                    // Every row, including the last of a group, is followed by a rowDivider line,
                    // which must be non-null.
                    HorizontalDivider(color = LocalStandingsColors.current.rowDivider!!)
                }
            }
        }
    }
    // Pintar la leyenda debajo
    if (groupValues.size > 1) {
        // The extra gap before the legend appears only when more than one group was drawn.
        Spacer(Modifier.height(LocalSpacings.current.size40))
    }

    // Leyenda
    if (groupValues.isNotEmpty()) {
        // Legend labels are built only when there is at least one item; with an empty list,
        // nothing follows the groups.
        var legendStr = listOf<String>()
        
        when(moduleType){
            ModuleType.MODULE_CLASSIFICATION,
            ModuleType.MODULE_CLASSIFICATION_COMPETITION-> {
                // The football legend has five entries, for played, won, drawn, lost and goal
                // difference, and none for points.
                legendStr = listOf(stringResource(R.string.games_played_legend),
                    stringResource(R.string.won_games_legend),
                    stringResource(R.string.drawn_games_legend),
                    stringResource(R.string.lose_games_legend),
                    stringResource(R.string.goal_difference_legend))
            }
            ModuleType.MODULE_RUGBY_STANDINGS,
            ModuleType.MODULE_RUGBY_COMPETITION_STANDINGS -> {
                // The points abbreviation is read once because its legend entry is uppercased with
                // the default locale, like the rugby "pts" header cell.
                val rugbyPoints = stringResource(R.string.rugby_pts_table)

                // Each rugby entry joins an abbreviation and its description with ": ", in the
                // same order as the header columns.
                legendStr = listOf(stringResource(R.string.rugby_pj_table) + ": " + stringResource(R.string.rugby_pj_label_table),
                    stringResource(R.string.rugby_pg_table) + ": " + stringResource(R.string.rugby_pg_label_table),
                    stringResource(R.string.rugby_pp_table) + ": " + stringResource(R.string.rugby_pp_label_table),
                    stringResource(R.string.rugby_pe_table) + ": " + stringResource(R.string.rugby_pe_label_table),
                    stringResource(R.string.rugby_diff_table) + ": " + stringResource(R.string.rugby_diff_label_table),
                    rugbyPoints.uppercase(Locale.getDefault()) + ": " + stringResource(R.string.rugby_pts_label_table))
            }
            else->{}
        }
        // showLegend is passed through rather than checked here, so createLegend decides whether
        // anything is drawn.
        createLegend(standingsItems, legendStr, showLegend)
    }
}

/**
 * One header cell: a single line with 7dp padding. The explicit 14sp overrides the font size of
 * the given style while keeping its other attributes.
 */
@Composable
fun TableElementHeader(
    str: String,
    style: TextStyle,
    modifier: Modifier = Modifier
) {
    Text(
        text = str,
        modifier = modifier.padding(7.dp),
        color = LocalStandingsColors.current.headerText!!,
        fontSize = 14.sp,
        maxLines = 1,
        style = style
    )
}

/**
 * Draws a header bar 47dp high. Its background is drawn for any input, but the cells appear only
 * for exactly seven labels; any other size leaves an empty bar.
 */
@Composable
fun createHeaderTable(headerString: List<Pair<String, Int>>){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = LocalStandingsColors.current.headerBackground!!)
            .height(47.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Indices 0 to 6 are read below, so this check also keeps each list access in range.
        if (headerString.size == 7) {

            // The club column takes weight 4 of the 9.6 total (4 + 1.1 + 0.9 + 0.8 + 0.8 + 1.0 +
            // 1.0), roughly 42% of the shared width. It is also indented 25dp.
            TableElementHeader(
                str = stringResource(headerString[0].second),
                style = AppTheme.typography.title40,
                modifier = Modifier
                    .weight(4f)
                    .padding(start = 25.dp))

            // Football puts "pts" here, so it is uppercased with the default locale; rugby's "pj"
            // label in this slot is used as written.
            TableElementHeader(
                str = if (headerString[1].first == "pts") stringResource(
                    headerString[1].second).uppercase(Locale.getDefault()) else stringResource(headerString[1].second),
                style = AppTheme.typography.body20,
                modifier = Modifier.weight(1.1f))

            TableElementHeader(
                str = stringResource(headerString[2].second),
                style = AppTheme.typography.body20,
                modifier = Modifier.weight(0.9f))

            TableElementHeader(
                str = stringResource(headerString[3].second),
                style = AppTheme.typography.body20,
                modifier = Modifier.weight(0.8f))

            TableElementHeader(
                str = stringResource(headerString[4].second),
                style = AppTheme.typography.body20,
                modifier = Modifier.weight(0.8f))

            TableElementHeader(
                str = stringResource(headerString[5].second),
                style = AppTheme.typography.body20,
                modifier = Modifier.weight(1.0f))

            // The last column uses title50 and is uppercased when it holds rugby's "pts" label.
            TableElementHeader(
                str = if (headerString[6].first == "pts") stringResource(
                    headerString[6].second).uppercase(Locale.getDefault()) else stringResource(headerString[6].second),
                style = AppTheme.typography.title50,
                modifier = Modifier.weight(1.0f))
        }
    }
}

/**
 * Draws nothing when showLegend is false. Otherwise, the first line shows one coloured bar and
 * caption name per distinct colour, and the second line wraps the given labels.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun createLegend(
    list: List<CommonStandingsItem>,
    labels: List<String>,
    showLegend: Boolean
) {
    if (showLegend) {
        // --- Render de la leyenda
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = LocalStandingsColors.current.legendBackground!!)
                .padding(all = LocalSpacings.current.size40)
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                // Primera linea de la leyenda
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

                    /** key:   nombre del caption
                     *  value: color correspondiente a la clave **/
                    val listLegend: MutableMap<String, String> = mutableMapOf()

                    // Builds the map from captions in item order. mutableMapOf keeps insertion
                    // order, so legend entries appear in the order their colours first occur.
                    list.forEach {
                        // While the map is still empty, any item whose caption lacks a name or
                        // colour is skipped, and the next item is tried as the first entry.
                        if (listLegend.isEmpty()) {
                            val key = it.caption?.name ?: ""
                            val value = it.caption?.color ?: ""
                            if(key.isNotEmpty() && value.isNotEmpty()){
                                listLegend[key] = value
                            }

                        } else {
                            val color = it.caption?.color ?: ""
                            // Deduplication is by colour, not by name: two captions with the same
                            // colour give one entry named after the first. A later caption with a
                            // known name but a new colour replaces that name's colour in its
                            // existing slot.
                            if (!listLegend.containsValue(color)) {
                                val key = it.caption?.name ?: ""
                                val value = it.caption?.color ?: ""
                                if(key.isNotEmpty() && value.isNotEmpty()){
                                    listLegend[key] = value
                                }
                            }
                        }
                    }

                    listLegend.forEach {
                        val legendValue = it.key
                        val hexColor = it.value

                        // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                        // IllegalArgumentException on strings it cannot read, so caption colours
                        // must be in such a form.
                        Box(
                            modifier = Modifier
                                .background(color = Color(android.graphics.Color.parseColor(hexColor)))
                                .height(20.dp)
                                .width(2.dp)
                        )
                        // Padding of size20 on each side separates each name from its bar and from
                        // the next bar.
                        elementLegend(
                            str = legendValue,
                            modifier = Modifier.padding(
                                start  = AppTheme.spacings.size20,
                                top    = 0.dp,
                                end    = AppTheme.spacings.size20,
                                bottom = 0.dp,
                            )
                        )
                    }
                }

                // Segunda linea de la leyenda
                if (labels.isNotEmpty()) {
                    // FlowRow wraps the labels onto further lines when they do not fit the width.
                    FlowRow(modifier = Modifier.padding(top = LocalSpacings.current.size20)) {
                        labels.forEach {
                            elementLegend(
                                str = it,
                                modifier = Modifier.padding(
                                    start  = 0.dp,
                                    top    = AppTheme.spacings.size20,
                                    end    = AppTheme.spacings.size40,
                                    bottom = 0.dp,
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * A legend text line using the legendText colour and body10. maxLines defaults to unlimited, and
 * legendText must be non-null.
 */
@Composable
fun elementLegend(
    str: String,
    maxLines: Int = Int.MAX_VALUE,
    modifier: Modifier
) {
    Text(text=str, modifier = modifier,
        color = LocalStandingsColors.current.legendText!!,
        maxLines = maxLines,
        style = LocalTypography.current.body10)
}
