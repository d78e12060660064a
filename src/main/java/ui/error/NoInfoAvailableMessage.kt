/*
 * Renders a full-width column holding a title line stacked above a subtitle line, both centered
 * horizontally.
 */
package ui.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.LocalDesignSystem
import app.theme.LocalTypography
import app.theme.LocalSpacings

/**
 * Color and style defaults come from theme composition locals read at the call site, so callers
 * need only the two strings and can override any default on its own.
 */
@Composable
fun NoInfoAvailableMessage(
    titleText: String,
    titleColor: Color = LocalDesignSystem.current.textPrimary,
    titleStyle: TextStyle = LocalTypography.current.title60,
    subtitleText: String,
    subtitleColor: Color = LocalDesignSystem.current.textColors().secondary(),
    subtitleStyle: TextStyle = LocalTypography.current.body20,
) {
    // Padding is applied after fillMaxWidth, so the text is inset on every side within the full
    // width, and Top arrangement keeps both lines at the top.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalSpacings.current.size40),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = titleText,
            color = titleColor,
            style = titleStyle
        )
        // No spacer separates the subtitle from the title.
        Text(
            text = subtitleText,
            color = subtitleColor,
            style = subtitleStyle
        )
    }
}
