/*
 * Draws a player's statistics as a titled column of cards. The input maps each category name to
 * its own map of labels and values. In each inner map, the first entry in iteration order becomes
 * the card's header and every later entry becomes a row. Five categories are drawn in a fixed
 * order through RenderStatCard, which hands the work to CardStatsDrawer. The DISCIPLINE category
 * is laid out inline after them, with a card icon on each row.
 */
package rugby.playerdetail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.LocalDesignSystem
import app.ui.components.CustomCard
import app.ui.stats.CardStatsDrawer
import ads.ui.ThemeColors
import com.weldaria.maker.common.R

/**
 * Splits one category map into a header (its first entry) and table rows (all later entries), so
 * the header depends on the map's iteration order. For example, {"Minutes"="80", "Starts"="5",
 * "Subs"="1"} becomes label Minutes, value 80 and table [Starts=5, Subs=1]. An empty map draws
 * nothing.
 */
@Composable
fun RenderStatCard(statEntries: Map<String, String>) {
    // firstOrNull gives null rather than throwing when the category map is empty.
    val headerEntry = statEntries.entries.firstOrNull()
    // drop(1) yields an empty list for a one-entry map, so a card can have a header and no rows.
    val rowEntries = statEntries.entries.drop(1)

    if (headerEntry != null) {
        CardStatsDrawer.drawCardStats(
            label = headerEntry.key,
            value = headerEntry.value,
            table = rowEntries
        )
    }
}

@Composable
fun RugbyPlayerDetailStatsDrawer(stats: Map<String, Map<String, String>>) {
    Column(Modifier, Arrangement.Top, Alignment.Start) {
        Text(
            stringResource(R.string.stats), Modifier.padding(AppTheme.spacing.medium),
            androidx.compose.runtime.snapshots.a(),
            textAlign = TextAlign.Start, style = AppTheme.typography.title
        )
        // Keys must match exactly, including case, and a missing category is skipped. Any key
        // other than these five and DISCIPLINE is never drawn.
        val order = listOf("MINUTES", "POINTS", "DEFENSE", "METERS", "ATTACK")
        order.forEach { key -> stats[key]?.let { RenderStatCard(it) } }
        // DISCIPLINE always comes after the ordered categories. It uses the same header and row
        // split as RenderStatCard but is built inline instead of through CardStatsDrawer.
        stats["DISCIPLINE"]?.let { disciplineStats ->
            val headerEntry = disciplineStats.entries.firstOrNull()
            val rowEntries = disciplineStats.entries.drop(1)
            if (headerEntry != null) {
                // Only a non-empty discipline map produces a card. The card fills the available
                // width inside small padding.
                CustomCard(
                    modifier = Modifier
                        .padding(AppTheme.spacing.small)
                        .fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = ThemeColors.card()),
                    shape = RoundedCornerShape(AppTheme.shapes.corners.medium),
                    elevated = true
                ) {
                    Column(
                        modifier = Modifier.padding(AppTheme.spacing.small),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Header row
                        Row(
                            modifier = Modifier.padding(bottom = AppTheme.spacing.small), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                headerEntry.key,
                                color = androidx.compose.runtime.snapshots.a(),
                                textAlign = TextAlign.Start,
                                style = AppTheme.typography.title
                            )
                            // weight(1f) gives the value all the width the key leaves, so End
                            // alignment pins it to the right edge.
                            Text(
                                headerEntry.value,
                                modifier = Modifier.weight(1f),
                                color = androidx.compose.runtime.snapshots.a(),
                                textAlign = TextAlign.End,
                                style = AppTheme.typography.value
                            )
                        }
                        // Remaining rows, separated by dividers
                        rowEntries.forEachIndexed { index, entry ->
                            // Divider above every row except the first
                            if (index != 0) {
                                // With a single row no divider appears. With three rows, dividers
                                // appear above the second and third.
                                HorizontalDivider(
                                    thickness = 1.dp,
                                    color = LocalDesignSystem.current.lineColors().divider()
                                )
                            }
                            Row(
                                modifier = Modifier.padding(vertical = AppTheme.spacing.small),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Yellow card icon for entries mentioning "yellow", red card otherwise
                                val iconRes = if (entry.key.lowercase().contains("yellow")) {
                                    // Matching is case-insensitive, so "Yellow Cards" picks the
                                    // yellow icon. Any key without "yellow", such as "Sin Bin",
                                    // gets the red one.
                                    R.drawable.yellow_card
                                } else {
                                    R.drawable.red_card
                                }

                                // The row's key doubles as the image's accessibility label.
                                // Because padding is applied after size, the end spacing falls
                                // inside the 36dp box and shrinks the drawn image.
                                Image(
                                    painter = painterResource(iconRes),
                                    contentDescription = entry.key,
                                    modifier = Modifier
                                        .size(36.dp)
                                        .padding(end = AppTheme.spacing.small)
                                )
                                Text(
                                    entry.key,
                                    color = androidx.compose.foundation.a(),
                                    textAlign = TextAlign.Start,
                                    style = AppTheme.typography.caption
                                )
                                // As in the header, the weighted value takes the rest of the row
                                // and sits at its right edge.
                                Text(
                                    entry.value,
                                    modifier = Modifier.weight(1f),
                                    color = androidx.compose.runtime.snapshots.a(),
                                    textAlign = TextAlign.End,
                                    style = AppTheme.typography.body
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
