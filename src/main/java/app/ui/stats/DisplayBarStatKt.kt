/*
 * Draws a two-sided comparison stat: an optional title with side labels, the left and right values
 * formatted by unit, optional secondary figures, and a pair of bars whose fill shows each side's
 * share of the combined total. DisplayBarStat builds everything in one Column of three stacked
 * sections (labels, values, bars), and the two displayBarStat overloads only map their own
 * parameter names onto it. Nothing is drawn unless both main values pass isFiniteFloat, and the
 * secondary figures appear only when both secondaries pass it too. In each pair the strictly
 * larger side gets the highlighted typography and color, so equal values both stay regular.
 */
package app.ui.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.format.parseHexColor
import app.mapping.formatNumberWithDecimals
import app.content.isFiniteFloat
import app.theme.AppTheme

/**
 * The *Res parameters are string resource ids read through stringResource, unit picks the suffix
 * and scaling of the main values, and colors holds hex strings for the left and right bar fills.
 */
@Composable
fun DisplayBarStat(
    modifier: Modifier = androidx.compose.ui.Modifier,
    titleRes: Int?,                    // titre, ou null
    leftLabelRes: Int? = null,         // libellé gauche, ou null
    rightLabelRes: Int? = null,        // libellé droit, ou null
    leftValue: Float?,                 // nullable
    rightValue: Float?,                // nullable
    leftSecondary: Float? = null,      // ou null
    rightSecondary: Float? = null,     // ou null
    unit: StatUnit = StatUnit.NONE,
    colors: Pair<String, String>? = null
) {
    // Returning here emits no composable at all, not even the top spacer, so the caller's slot
    // takes no space; the later leftValue!! and rightValue!! calls depend on this check having
    // passed.
    if (!isFiniteFloat(leftValue) || !isFiniteFloat(rightValue)) return

    // Both flags use the same test: showCompare gates the side labels in the title row and
    // showUnreliability gates the secondary figures, so neither side's label or secondary is ever
    // shown alone.
    val showCompare = isFiniteFloat(leftSecondary) && isFiniteFloat(rightSecondary)
    val showUnreliability = isFiniteFloat(leftSecondary) && isFiniteFloat(rightSecondary)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Emitted whenever the stat is drawn, even with no title, keeping the gap above each stat
        // the same.
        Spacer(Modifier.size(AppTheme.spacing.blockSpacing))
        // == 1. Titre et libellés (optionnels) ==
        if (titleRes != null && leftLabelRes != null && rightLabelRes != null) {
            // With labels shown the weights are 0.5, 1 and 0.5, so the title takes half the width
            // and each label a quarter; without them the title's weight is alone and it spans the
            // full row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Labels are dropped when the secondaries are missing, since each label only
                // captions a secondary figure in the row below.
                if (showCompare) {
                    Text(
                        text = stringResource(leftLabelRes),
                        modifier = Modifier.weight(0.5f).fillMaxWidth(),
                        style = AppTheme.typography.statLabel,
                        color = LocalContentColor.current,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Text(
                    text = stringResource(titleRes),
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    style = AppTheme.typography.statTitle,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                if (showCompare) {
                    Text(
                        text = stringResource(rightLabelRes),
                        modifier = Modifier.weight(0.5f).fillMaxWidth(),
                        style = AppTheme.typography.statLabel,
                        color = LocalContentColor.current,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        } else if (titleRes != null) {
            // Reached when a title exists but at least one label id is null; labels are then never
            // shown, even if secondaries are, and with no titleRes the whole section is skipped.
            Text(
                text = stringResource(titleRes),
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.statTitle,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // == 2. Valeurs gauche et droite, valeurs secondaires (optionnelles) ==
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.spacing.rowPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left half: the secondary sits at the outer edge (Start) and the main value is
            // End-aligned toward the center gap, mirroring the right half.
            Row(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showUnreliability) {
                    // The !! calls rely on showUnreliability having confirmed both secondaries;
                    // highlighting needs strictly greater, so 4 against 4 leaves both regular.
                    Text(
                        text = formatNumberWithDecimals(leftSecondary!!, false, 3),
                        style = if (leftSecondary > rightSecondary!!) AppTheme.typography.statValueHighlighted else AppTheme.typography.statValue,
                        color = if (leftSecondary > rightSecondary) AppTheme.colors.statText.highlighted else AppTheme.colors.statText.regular,
                        textAlign = TextAlign.Start,
                        modifier = Modifier.weight(1f).fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // Fixed 10dp gap between the secondary and main value, emitted even when the
                // secondary is hidden.
                Spacer(Modifier.width(10.dp))
                // The same unit switch is repeated for the right value below, so a new StatUnit
                // case must be added in both places.
                Text(
                    text = when (unit) {
                        StatUnit.PERCENTAGE -> formatNumberWithDecimals(leftValue!!, false, 3) + "%"
                        StatUnit.SPEED -> formatNumberWithDecimals(leftValue!!, false, 3) + " km/h"
                        // Distance values arrive in meters and are shown in kilometers.
                        StatUnit.DISTANCE -> {
                            // For example 2500 becomes 2.5 before formatting and gets the " km"
                            // suffix.
                            val km = leftValue!! / 1000
                            formatNumberWithDecimals(km, false, 3) + " km"
                        }

                        else -> formatNumberWithDecimals(leftValue!!, false, 3)
                    },
                    style = if (leftValue!! > rightValue!!) AppTheme.typography.statValueHighlighted else AppTheme.typography.statValue,
                    color = if (leftValue > rightValue) AppTheme.colors.statText.highlighted else AppTheme.colors.statText.regular,
                    textAlign = TextAlign.End,
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // columnGap is also used between the two bar tracks, so each value half sits directly
            // above its bar.
            Spacer(Modifier.width(AppTheme.spacing.columnGap))
            Row(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Right half mirrors the left: main value Start-aligned toward the center,
                // secondary pushed to the outer edge.
                Text(
                    text = when (unit) {
                        StatUnit.PERCENTAGE -> formatNumberWithDecimals(rightValue!!, false, 3) + "%"
                        StatUnit.SPEED -> formatNumberWithDecimals(rightValue!!, false, 3) + " km/h"
                        StatUnit.DISTANCE -> {
                            val km = rightValue!! / 1000
                            formatNumberWithDecimals(km, false, 3) + " km"
                        }

                        else -> formatNumberWithDecimals(rightValue!!, false, 3)
                    },
                    style = if (rightValue!! > leftValue!!) AppTheme.typography.statValueHighlighted else AppTheme.typography.statValue,
                    color = if (rightValue > leftValue) AppTheme.colors.statText.highlighted else AppTheme.colors.statText.regular,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // Kept outside the showUnreliability check, like its left counterpart, so the main
                // values keep the same offset from the center.
                Spacer(Modifier.width(10.dp))
                // rightSecondary is highlighted only when strictly greater than leftSecondary, the
                // reverse of the left-side test.
                if (showUnreliability) {
                    Text(
                        text = formatNumberWithDecimals(rightSecondary!!, false, 3),
                        textAlign = TextAlign.End,
                        style = if (rightSecondary > leftSecondary!!) AppTheme.typography.statValueHighlighted else AppTheme.typography.statValue,
                        color = if (rightSecondary > leftSecondary) AppTheme.colors.statText.highlighted else AppTheme.colors.statText.regular,
                        modifier = Modifier.weight(1f).fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
        // == 3. Barre illustrative proportionnelle ==
        Row(
            modifier = Modifier.height(6.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left track: a spacer weighted by the right share comes first, so the filled box sits
            // against the center gap and grows outward; with leftValue 30 and rightValue 10 the
            // spacer gets 0.25 and the box 0.75.
            Row(
                modifier = Modifier.weight(1f).fillMaxHeight().clip(RoundedCornerShape(50))
                    .background(AppTheme.colors.bar.track),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top

            ) {
                // La barre gauche est alignée à droite : l'espace vide prend la part de droite
                Spacer(
                    Modifier.weight(
                        if (rightValue == 0f) 0.01f
                        else rightValue!! / (if (rightValue == 0f && leftValue == 0f) 0.01f else leftValue!! + rightValue!!)
                    )
                )
                // A zero value gets weight 0.01 instead of zero and a transparent fill, so the
                // track looks empty; with leftValue 0 and rightValue 5 the spacer takes weight 1
                // against 0.01. The fill color comes from colors.first, falling back to the
                // theme's left comparison color when colors is null or the parse yields null.
                Box(
                    modifier = Modifier.fillMaxHeight()
                        .weight(
                            if (leftValue == 0f) 0.01f
                            else leftValue!! / (if (rightValue == 0f && leftValue == 0f) 0.01f else leftValue!! + rightValue!!)
                        )
                        .clip(RoundedCornerShape(50))
                        .background(
                            if (leftValue == 0f) Color.Transparent
                            else colors?.first?.parseHexColor() ?: AppTheme.colors.comparison.left
                        )
                )
            }
            // Matches the columnGap of the value row so the two tracks line up under their value
            // halves.
            Spacer(Modifier.width(AppTheme.spacing.columnGap))
            // Right track: the box comes before its spacer, so the fill starts at the center gap
            // and grows outward, mirroring the left track.
            Row(
                modifier = Modifier.weight(1f).fillMaxHeight().clip(RoundedCornerShape(50))
                    .background(AppTheme.colors.bar.track),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Same share as the left track's spacer; with leftValue 30 and rightValue 10 the
                // box takes 0.25 of the track, and a zero value gets 0.01 with a transparent fill.
                Box(
                    modifier = Modifier.fillMaxHeight()
                        .weight(
                            if (rightValue == 0f) 0.01f
                            else rightValue!! / (if (rightValue == 0f && leftValue == 0f) 0.01f else leftValue!! + rightValue!!)
                        )
                        .clip(RoundedCornerShape(50))
                        .background(
                            if (rightValue == 0f) Color.Transparent
                            else colors?.second?.parseHexColor() ?: AppTheme.colors.comparison.right
                        )
                )
                // Weighted by the left share, so the box and spacer weights in each track always
                // add to the same proportions as the left track, keeping both bars on one scale.
                Spacer(
                    Modifier.weight(
                        if (leftValue == 0f) 0.01f
                        else leftValue!! / (if (rightValue == 0f && leftValue == 0f) 0.01f else leftValue!! + rightValue!!)
                    )
                )
            }
        }
    }
}

/** The bar stat in the form the head-to-head bars call it: totals with their per-match captions. */
@Composable
fun displayBarStat(
    statName: Int,
    captionOne: Int,
    captionTwo: Int,
    firstTeamTotal: Float,
    secondTeamTotal: Float,
    firstTeamCaptionValues: Float?,
    secondTeamCaptionValues: Float?,
    barColors: Pair<String, String>,
) = DisplayBarStat(
    titleRes = statName,
    leftLabelRes = captionOne,
    rightLabelRes = captionTwo,
    leftValue = firstTeamTotal,
    rightValue = secondTeamTotal,
    leftSecondary = firstTeamCaptionValues,
    rightSecondary = secondTeamCaptionValues,
    colors = barColors,
)

/** The bar stat in the form the discipline section calls it: home and away values with averages. */
@Composable
fun displayBarStat(
    labelStat: Int,
    labelAverage: Int,
    labelTab: Int,
    homeValue: Float?,
    awayValue: Float?,
    firstValueAverage: Float?,
    awayValueAverage: Float?,
    colors: Pair<String, String>,
) = DisplayBarStat(
    titleRes = labelStat,
    leftLabelRes = labelAverage,
    rightLabelRes = labelTab,
    leftValue = homeValue,
    rightValue = awayValue,
    leftSecondary = firstValueAverage,
    rightSecondary = awayValueAverage,
    colors = colors,
)
