/*
 * Draws a bordered, clickable placeholder with a plus-circle icon above a centered label, and
 * calls onClickSelector on each tap. The brand tokens from AppTheme supply both the border's
 * corner radius and the icon style, so the frame and the icon follow the same brand. A non-null
 * color tints both the icon and the label; when it is null, each falls back to its own default.
 */
package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.IconResourceUtils
import app.theme.AppTheme
import unnamed.LabelDefaults

@Composable
fun EmptySelectorView(
    modifier: Modifier = Modifier,
    labelText: String,
    color: Color? = null,
    onClickSelector: () -> Unit
) {
    val tokens = AppTheme.brand

    // The caller's modifier goes through d_2.b with the dimension tokens first, and the border and
    // click handler are chained after it, so the tappable area is the bordered box itself.
    val boxModifier = androidx.compose.runtime.snapshots.d_2.b(tokens.dimens, modifier)
        .border(
            width = 1.dp,
            color = SearchViewModel.borderColor(),
            shape = RoundedCornerShape(tokens.dimens.cornerRadius)
        )
        .clickable { onClickSelector() }

    Box(
        modifier = boxModifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The icon is looked up by name, with tokens.iconStyle passed as defaultValue. When
            // color is null, its tint comes from a_2.a() while the label uses
            // LabelDefaults.color(), which are two separate defaults.
            Icon(
                painter = painterResource(
                    id = IconResourceUtils.getIconResourceId(iconName = "plus_circle", defaultValue = tokens.iconStyle)
                ),
                contentDescription = "plus_circle",
                tint = color ?: androidx.core.content.a_2.a(),
                modifier = Modifier.size(40.dp)
            )

            Spacer(modifier = Modifier.size(16.dp))

            Text(
                text = labelText,
                color = color ?: LabelDefaults.color(),
                style = AppTheme.typography.label,
                textAlign = TextAlign.Center
            )

        }
    }
}
