/*
 * Returns a composable lambda rather than drawing directly, so callers can hand it on as slot
 * content; AppTheme dimensions, colours and typography are read only when the lambda runs inside
 * composition. The lambda fills its space with the given colour, adds top and end padding from
 * theme spacing, and stacks two text lines. Both lines get their colour from the same
 * chooseContrastTextColor call and differ only in text and style.
 */
package app.ui.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.content.chooseContrastTextColor
import app.format.colorToHexString
import app.theme.AppTheme

// Right-aligned label and value stacked on a filled background; text colour contrasts with the background.
internal fun statRowContent(
    backgroundColor: Color,
    label: String,
    value: String
): @Composable () -> Unit = {
    val endPadding = AppTheme.dimens.horizontalSpacing
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .padding(top = AppTheme.dimens.verticalSpacing, end = endPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because fillMaxWidth makes the Text span the whole column, TextAlign.End places the
        // label at the end edge even though the Column aligns children to Start.
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            color = chooseContrastTextColor(
                bgColor = AppTheme.colors.textPalette().strong(),
                contrastColor = "TEXT_STRONG",
                defaultFgColor = colorToHexString(backgroundColor)
            ),
            textAlign = TextAlign.End,
            style = AppTheme.typography.labelStyle
        )

        // The value line repeats the label's colour arguments, so both lines always share one
        // colour; only valueStyle sets it apart.
        Text(
            text = value,
            modifier = Modifier.fillMaxWidth(),
            color = chooseContrastTextColor(
                bgColor = AppTheme.colors.textPalette().strong(),
                contrastColor = "TEXT_STRONG",
                defaultFgColor = colorToHexString(backgroundColor)
            ),
            textAlign = TextAlign.End,
            style = AppTheme.typography.valueStyle
        )
    }
}
