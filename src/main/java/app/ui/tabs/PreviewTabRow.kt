package app.ui.tabs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * A row of the [tabs] a grid draws, on [backgroundColor] (transparent when null), its titles in
 * [style] and [textColor], over a line in [indicatorColor] (none when null).
 */
@Composable
fun PreviewTabRow(
    style: TextStyle,
    backgroundColor: Color?,
    textColor: Color?,
    indicatorColor: Color?,
    tabs: @Composable () -> Unit,
) {
    Surface(
        color = backgroundColor ?: Color.Transparent,
        contentColor = textColor ?: LocalContentColor.current,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            CompositionLocalProvider(LocalTextStyle provides style) {
                Row(modifier = Modifier.fillMaxWidth()) { tabs() }
            }
            if (indicatorColor != null) HorizontalDivider(thickness = 2.dp, color = indicatorColor)
        }
    }
}
