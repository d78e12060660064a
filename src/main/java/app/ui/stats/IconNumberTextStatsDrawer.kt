/*
 * Draws two statistics side by side, each as a column with an icon in a rounded tinted box, a
 * large stat value and a smaller caption under it, split by a thin vertical divider. The caller
 * passes the icon names and strings for each side. Colors and text styles default to values read
 * from the theme's composition locals, so they come from the surrounding theme at each composition
 * unless overridden. Both columns take the same colors and styles, so the two sides differ only in
 * their content.
 */
package app.ui.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.IconResourceUtils
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.components.DividerColors

/**
 * Each icon name is turned into a drawable resource id through IconResourceUtils, together with
 * the theme's icon set, and then loaded with painterResource during composition.
 */
@Composable
fun IconNumberTextStatsDrawer(
    modifier: Modifier = Modifier,
    firstIcon: String,
    secondIcon: String,
    firstText: String,
    secondText: String,
    firstStat: String,
    secondStat: String,
    iconColor: Color = MakerTheme.LocalDesignSystem.current.p().f(),
    backgroundColor: Color = MakerTheme.LocalDesignSystem.current.p().a(),
    textColor: Color = MakerTheme.LocalDesignSystem.current.l().m(),
    statColor: Color = MakerTheme.LocalDesignSystem.current.l().n(),
    textStyle: TextStyle = MakerTheme.LocalTypography.current.body20,
    statStyle: TextStyle = MakerTheme.LocalTypography.current.title40
) {

    // Minimum intrinsic height makes the Row only as tall as its taller column, so the divider,
    // which fills the available height, matches the content instead of stretching further.
    Row(modifier = modifier
        .height(IntrinsicSize.Min)
        .padding(vertical = AppTheme.spacing.f)
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        // The equal weights split the width left after the 1dp divider evenly between the two
        // columns; for example, a 361dp row gives each column 180dp.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding comes before background in the modifier chain, so the bottom gap sits
            // outside the colored rounded shape and keeps it apart from the stat text.
            Box (
                modifier = Modifier
                    .padding(bottom = AppTheme.spacing.b)
                    .background(backgroundColor, RoundedCornerShape(24.dp)),
                contentAlignment = Alignment.TopStart) {
                // The icon's 8dp padding sits inside the box, so the tinted background shows as a
                // margin around the glyph.
                Icon(
                    painter = painterResource(
                        IconResourceUtils.getIconResourceId(
                            firstIcon,
                            AppTheme.iconSet.d
                        )
                    ),
                    contentDescription = "firstIcon",
                    modifier = Modifier.padding(8.dp),
                    tint = iconColor
                )
            }

            // The stat value sits above its caption, and both are centered under the icon.
            Text(text = firstStat, color = statColor, textAlign = TextAlign.Center, style = statStyle)
            Text(text = firstText, color = textColor, textAlign = TextAlign.Center, style = textStyle)
        }
        VerticalDivider(
            thickness = 1.dp,
            color = DividerColors.color
        )
        // This column mirrors the first one with the second set of inputs, so any change to one
        // column's layout needs the same change here to keep the two sides aligned.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box (
                modifier = Modifier
                    .padding(bottom = AppTheme.spacing.b)
                    .background(backgroundColor, RoundedCornerShape(24.dp)),
                contentAlignment = Alignment.TopStart) {
                Icon(
                    painter = painterResource(
                        IconResourceUtils.getIconResourceId(
                            secondIcon,
                            AppTheme.iconSet.d
                        )
                    ),
                    contentDescription = "secondIcon",
                    modifier = Modifier.padding(8.dp),
                    tint = iconColor
                )

            }

            Text(text = secondStat, color = statColor, textAlign = TextAlign.Center, style = statStyle)
            Text(text = secondText, color = textColor, textAlign = TextAlign.Center, style = textStyle)
        }
    }
}
