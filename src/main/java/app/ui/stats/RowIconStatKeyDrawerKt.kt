/*
 * Draws one horizontal stat line made of an icon, a value with an optional unit, and a key label.
 * After the fixed 36dp icon, the outer Row splits the leftover width by weight between the value
 * group (0.85) and the key (1). For example, 185dp left over gives about 85dp and 100dp. A wrapper
 * object offers a shorter call that keeps most defaults and turns a null value into empty text.
 */
package app.ui.stats

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.LocalDesignSystem
import app.theme.LocalTypography
import app.theme.LocalSpacings

/**
 * Default colours and styles read composition locals, so they resolve from the theme active at
 * each call site.
 */
@Composable
fun RowIconStatKeyDrawer(
    modifier: Modifier = Modifier,
    vertical: Alignment.Vertical = Alignment.CenterVertically,
    @DrawableRes icon: Int,
    value: String,
    key: String,
    valueColor: Color = LocalDesignSystem.current.textColors().primary(),
    valueStyle: TextStyle = LocalTypography.current.valueText,
    keyColor: Color = LocalDesignSystem.current.textColors().primary(),
    keyStyle: TextStyle = LocalTypography.current.keyText,
    iconTint: androidx.compose.ui.graphics.Color? = null,
    textAlign: TextAlign = TextAlign.End,
    unit: String? = null,
    unitStyle: TextStyle = LocalTypography.current.unitText,
    unitColor: Color = LocalDesignSystem.current.textColors().primary(),
    unitAlign: TextAlign = TextAlign.Start
) {

    Row(
        modifier = modifier,
        verticalAlignment = vertical,
        horizontalArrangement = Arrangement.Start
    ) {
        // The 36dp size includes the end padding, so the visible icon is 36dp minus the spacing
        // value. The tint is applied only when iconTint is non-null.
        Image(
            painter = painterResource(icon),
            contentDescription = icon.toString(),
            modifier = Modifier
                .size(36.dp)
                .padding(end = LocalSpacings.current.size30),
            colorFilter = iconTint?.let { ColorFilter.tint(it) }
        )
        // The value and unit share this weighted slot with a 4dp gap between them, both packed to
        // the start.
        Row(modifier = Modifier.weight(0.85f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp, alignment = Alignment.Start)) {
            Text(
                text = value,
                color = valueColor,
                style = valueStyle,
                textAlign = textAlign
            )
            // Without a unit, the value sits alone in the weighted slot.
            if(unit!= null){
                Text(
                    text = unit,
                    color = unitColor,
                    style = unitStyle,
                    textAlign = unitAlign
                )
            }
        }
        // The key wraps to at most two lines, then cuts off with an ellipsis.
        Text(
            text = key,
            modifier = Modifier.weight(1f),
            color = keyColor,
            style = keyStyle,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis, //Adds the '...' at the end if text is too long
            maxLines = 2
        )
    }
}

/** The icon row in the form the rugby team stats call it. */
object RowIconStatKeyDrawer {

    /**
     * A null value renders as an empty string, so the icon and key still show.
     */
    @Composable
    fun drawRowIconStatKey(
        @DrawableRes iconResource: Int,
        value: String?,
        textKey: String,
        textValueColor: Color = LocalDesignSystem.current.textColors().primary(),
    ) = RowIconStatKeyDrawer(
        icon = iconResource,
        value = value.orEmpty(),
        key = textKey,
        valueColor = textValueColor,
    )
}
