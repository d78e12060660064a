/*
 * Renders a single-line, 40 dp tall action button whose colors come either from the app theme's
 * primary button palette or from the match colors provided through MatchColorsLocal. The same
 * source supplies both the background and the text color, so the text's contrast is checked
 * against the background that is actually drawn.
 */
package app.rugby.ticketdialog

import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.chooseContrastTextColor as contrastColor
import app.format.colorToHexString
import app.theme.AppTheme
import matchcolors.MatchColorsLocal
import app.ui.components.ActionButton

@Composable
fun DisplayMatchButton(
    modifier: Modifier,
    text: String,
    useThemeColors: Boolean = false,
    onClickButton: () -> Unit,
) {
    // When useThemeColors is false, MatchColorsLocal.current must supply buttonBackground, and
    // buttonText below; a null value makes the !! throw during composition.
    val botonColores =
        if (useThemeColors)
            ButtonDefaults.buttonColors(
                containerColor = AppTheme.colors.primaryButton.background
            )
        else
            ButtonDefaults.buttonColors(
                containerColor = MatchColorsLocal.current.buttonBackground!!
            )
    // The height is chained after the caller's modifier, so it adds to whatever constraints the
    // caller set, and text that does not fit is cut to one ellipsized line.
    val modifierHeight =
        modifier
            .height(40.dp)
    ActionButton(
        onClick = onClickButton,
        modifier = modifierHeight,
        colors = botonColores,
        content = {
            Text(
                text = text,
                // Text color adjusted for contrast against the button background
                color =
                    if (useThemeColors)
                        contrastColor(
                            AppTheme.colors.primaryButton.text,
                            "TEXT_STRONG",
                            colorToHexString(AppTheme.colors.primaryButton.background),
                        )
                    else
                        contrastColor(
                            MatchColorsLocal.current.buttonText!!,
                            "TEXT_STRONG",
                            colorToHexString(MatchColorsLocal.current.buttonBackground!!),
                        ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    )
}
