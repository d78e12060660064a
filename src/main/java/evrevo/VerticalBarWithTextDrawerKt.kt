/*
 * Renders one bar as a bordered column with its label at the top, while the modifier the caller
 * passes in sets its size and fill.
 */
package evrevo

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.content.chooseContrastTextColor
import app.format.colorToHexString
import app.theme.AppTheme
import app.ui.components.AppText

@Composable
fun VerticalBarWithTextDrawer(modifier: Modifier, text: String, barColor: Color, borderColor: Color) {
    // Text color is picked so that it stays readable on the bar's background
    val barTextColor = chooseContrastTextColor(AppTheme.colors.text.tokens, "TEXT_STRONG", colorToHexString(barColor))
    // The border is chained after the caller's modifier, so it outlines the area that modifier has
    // already sized and filled.
    Column(modifier = modifier.border(1.dp, borderColor), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // fillMaxWidth lets the centered alignment center the label across the bar's full width.
        AppText(text = text, modifier = Modifier.Companion.padding(top = AppTheme.spacing.extraSmall).fillMaxWidth(), textAlign = TextAlign.Center, style = AppTheme.typography.labelMedium, color = barTextColor)
    }
}
