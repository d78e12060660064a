/*
 * Draws one stat as a centred column: an icon inside a box, then the stat value, then its label.
 * The top-level composable does all the layout. The object's drawStat overloads only map their own
 * parameters onto it, each supplying a different set of colours and styles. Unset colour and style
 * defaults are read from the design-system and typography composition locals when the caller
 * composes.
 */
package app.ui.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.IconResourceUtils
import app.theme.LocalBrandConfig
import app.theme.LocalDesignSystem
import app.theme.LocalTypography
import app.theme.LocalSpacings

/**
 * A null color drops both the icon's background and its bottom gap. A non-null color sets the
 * background, and the gap then comes from LocalSpacings.
 */
@Composable
fun ColumnIconNumberTextStatDrawer(
    modifier: Modifier = Modifier,
    icon: String,
    text: String,
    stat: String,
    iconTint: Color = LocalDesignSystem.current.p().f(),
    color: Color? = LocalDesignSystem.current.p().a(),
    textColor: Color = LocalDesignSystem.current.l().m(),
    statColor: Color = LocalDesignSystem.current.l().n(),
    textStyle: TextStyle = LocalTypography.current.body20,
    statStyle: TextStyle = LocalTypography.current.body10
) {
    // Padding is applied before background, so the bottom gap lies outside the coloured area and
    // stays uncoloured.
    val containerModifier = Modifier
        .padding(bottom = if (color != null) LocalSpacings.current.b else 0.dp)
        .background(color ?: Color.Transparent)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The box holds only the icon, so the background and gap from containerModifier wrap just
        // the icon and not the texts below it.
        Box (modifier = containerModifier, contentAlignment = Alignment.TopStart) {
            // The drawable id is resolved from the icon string together with the brand config's d
            // value. The 8.dp padding sits inside the box, so any background extends 8.dp around
            // the glyph.
            Icon(
                painter = painterResource(IconResourceUtils.getIconResourceId(icon, LocalBrandConfig.current.d)),
                contentDescription = "firstIcon",
                modifier = Modifier.padding(8.dp),
                tint = iconTint
            )
        }
        // The value is placed above its label and uses statColor and statStyle.
        Text(
            text = stat,
            color = statColor,
            style = statStyle,
            textAlign = TextAlign.Center
        )
        // The label comes last, with its own colour and style, and is centred under the value.
        Text(
            text = text,
            color = textColor,
            style = textStyle,
            textAlign = TextAlign.Center
        )
    }
}

/** The icon stat in the forms the team stats screens call it. */
object ColumnIconNumberTextStatDrawer {

    /**
     * A non-null description is appended after a space, so text "Goals" with description "scored"
     * shows "Goals scored". A null description shows text unchanged. Because color is not passed,
     * the composable's default background still applies.
     */
    @Composable
    fun drawStat(
        modifier: Modifier = Modifier,
        icon: String,
        text: String,
        value: String,
        iconColor: Color,
        description: String?,
        textColor: Color,
        valueStyle: TextStyle,
    ) = ColumnIconNumberTextStatDrawer(
        modifier = modifier,
        icon = icon,
        text = description?.let { "$text $it" } ?: text,
        stat = value,
        iconTint = iconColor,
        textColor = textColor,
        statStyle = valueStyle,
    )

    /** [secondaryColor] fills the icon's background; [valuesColor] colours the value. */
    @Composable
    fun drawStat(
        modifier: Modifier = Modifier,
        icon: String,
        key: String,
        value: String?,
        color: Color,
        secondaryColor: Color?,
        valuesColor: Color = LocalDesignSystem.current.l().n(),
        keyFont: TextStyle,
    ) = ColumnIconNumberTextStatDrawer(
        modifier = modifier,
        icon = icon,
        text = key,
        stat = value.orEmpty(),
        iconTint = color,
        color = secondaryColor,
        statColor = valuesColor,
        textStyle = keyFont,
    )
}
