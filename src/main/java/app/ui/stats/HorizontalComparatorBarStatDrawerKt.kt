/*
 * Draws a two-sided stat comparison as a column: an optional heading, a row of two value texts, a
 * thin bar whose filled part is statValue as a fraction of maxValue, and a row of two captions.
 * Colours and text styles that the caller omits come from the MakerTheme composition locals. The
 * object's wrapper maps rugby-style arguments onto the composable and clamps quantity1 to 0..100
 * against the default maxValue of 100, so the fill fraction it passes stays between 0 and 1. No
 * state is kept between recompositions.
 */
package app.ui.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.MakerTheme

/**
 * Omitted style arguments are read from MakerTheme locals at the call site, so the defaults follow
 * whatever theme surrounds the caller rather than fixed values.
 */
@Composable
fun HorizontalComparatorBarStatDrawer(
    modifier: Modifier = Modifier,
    title: String,
    titleColor: Color = MakerTheme.LocalDesignSystem.current.text().primary(),
    titleStyle: TextStyle = MakerTheme.LocalTypography.current.text10bUppercase,
    statTitle: String,
    statTitleColor: Color = MakerTheme.LocalDesignSystem.current.text().secondary(),
    statTitleStyle: TextStyle = MakerTheme.LocalTypography.current.body20,
    secondStatTitle: String,
    secondStatTitleColor: Color = MakerTheme.LocalDesignSystem.current.text().primary(),
    secondStatTitleStyle: TextStyle = MakerTheme.LocalTypography.current.body20,
    statValue: Float,
    maxValue: Float = 100f,
    statValueString: String,
    statSubtitle: String? = null,
    secondStatValueString: String,
    secondStatSubtitle: String? = null,
    statBarColor: Color = MakerTheme.LocalDesignSystem.current.accent().main(),
    backgroundBarColor: Color = MakerTheme.LocalDesignSystem.current.surface().muted(),
    statValueColor: Color = MakerTheme.LocalDesignSystem.current.text().secondary(),
    statValueStyle: TextStyle = MakerTheme.LocalTypography.current.text10bUppercase,
    statSubtitleColor: Color = MakerTheme.LocalDesignSystem.current.text().secondary(),
    statSubtitleStyle: TextStyle = MakerTheme.LocalTypography.current.text10bUppercase,
    secondStatValueColor: Color = MakerTheme.LocalDesignSystem.current.text().primary(),
    secondStatValueStyle: TextStyle = MakerTheme.LocalTypography.current.text10bUppercase,
    secondStatSubtitleColor: Color = MakerTheme.LocalDesignSystem.current.text().primary(),
    secondStatSubtitleStyle: TextStyle = MakerTheme.LocalTypography.current.text10bUppercase
) {
    // The caller's modifier applies only to this outer column; the inner rows and bar build their
    // own modifiers from scratch.
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // An empty title emits no Text at all, so the value row's top padding then starts at the
        // top of the column.
        if (title.isNotEmpty()) Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = titleColor,
            style = titleStyle
        )

        // Only the second value Text has weight(1f), so it takes all width left after the first
        // value and its subtitle, and its End alignment pushes that value to the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens().spacingSmall),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            //Stat
            Text(
                text = statValueString,
                color = statValueColor,
                textAlign = TextAlign.Start,
                style = statValueStyle
            )

            // Only null skips the subtitle; an empty string still adds a Text carrying 6.dp of end
            // padding.
            if (statSubtitle != null)
                Text(
                    text = statSubtitle,
                    modifier = Modifier.padding(end = 6.dp),
                    color = statSubtitleColor,
                    textAlign = TextAlign.Start,
                    style = statSubtitleStyle
                )

            //Second Stat
            Text(
                text = secondStatValueString,
                modifier = Modifier.weight(1f),
                color = secondStatValueColor,
                textAlign = TextAlign.End,
                style = secondStatValueStyle
            )

            // When present, this subtitle sits to the right of the weighted second value, so that
            // value's right-aligned text ends just before the subtitle.
            if (secondStatSubtitle != null)
                Text(
                    text = secondStatSubtitle,
                    modifier = Modifier.padding(end = 6.dp),
                    color = secondStatSubtitleColor,
                    textAlign = TextAlign.End,
                    style = secondStatSubtitleStyle
                )
        }

        //Bar
        Box {
            // The padding comes after the fixed 4.dp height and the background, so it neither
            // moves nor resizes the drawn track.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
                    .background(backgroundBarColor, RoundedCornerShape(4.dp))
                    .padding(top = AppTheme.dimens().spacingXSmall)
            )
            // Stacked in the same Box, the fill draws over the track from the start edge; for
            // example, 35 of 100 gives fraction 0.35, so 35% of the width. From the wrapper,
            // quantity1 of 130 is clamped to 100 and fills the bar, while -5 becomes 0 and leaves
            // it empty. Only the start corners are rounded, so the fill ends in a square edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth(statValue / maxValue)
                    .height(4.dp)
                    .background(
                        statBarColor, RoundedCornerShape(
                            topStart = 4.dp,
                            topEnd = 0.dp,
                            bottomStart = 4.dp,
                            bottomEnd = 0.dp
                        )
                    )
            )
        }
        // Both captions have weight(1f), so each gets an equal share of the row width. The first
        // aligns to the start and the second to the end, and a long caption wraps within its own
        // share instead of running into the other.
        Row(
            modifier = Modifier.padding(top = AppTheme.dimens().spacingXSmall),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            //Stat
            Text(
                text = statTitle,
                modifier = Modifier.weight(1f),
                color = statTitleColor,
                textAlign = TextAlign.Start,
                style = statTitleStyle
            )

            //Second stat
            Text(
                text = secondStatTitle,
                modifier = Modifier.weight(1f),
                color = secondStatTitleColor,
                textAlign = TextAlign.End,
                style = secondStatTitleStyle
            )
        }
    }
}

/** The comparator bar in the form the rugby team stats call it. */
object HorizontalComparatorBarStatDrawer {

    /**
     * [quantity1] is the share (out of 100) that fills the bar; [guide1] and [guide2] are the two
     * values under [label1] and [label2].
     */
    @Composable
    fun drawHorizontalComparatorBarStat(
        modifier: Modifier = Modifier,
        title: String,
        label1: String,
        label2: String,
        quantity1: Float,
        quantity2: Float,
        guide1: String,
        guide2: String,
        color: Color,
    ) = HorizontalComparatorBarStatDrawer(
        modifier = modifier,
        title = title,
        statTitle = label1,
        secondStatTitle = label2,
        statValue = quantity1.coerceIn(0f, 100f),
        statValueString = guide1,
        secondStatValueString = guide2,
        statBarColor = color,
    )
}
