/*
 * Shows a full-width prompt for when a login is needed: a theme-dependent icon, the caller's title
 * and subtitle, a register button, and a row that pairs a prompt with a bold, tappable login text.
 * It holds no state. It only forwards taps through the two callbacks, so the caller decides what
 * registering or logging in does.
 */
package football.mom

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.content.IconResourceUtils
import app.ui.components.ActionButton
import com.weldaria.maker.common.R

@Composable
fun QuaviLorLoginRequired(
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    title: String,
    subtitle: String,
) {
    Box(
        modifier = Modifier.fillMaxWidth()
            .padding(
                start = 24.dp,
                top = 48.dp,
                end = 24.dp,
                bottom = 24.dp
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The Column does not fill the width itself, but the register button's fillMaxWidth
        // stretches it to the Box's width, so CenterHorizontally centres the other children across
        // the whole screen width.
        Column(verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {

            // The icon is looked up by the name "award" together with AppTheme.variant, so a
            // different theme variant can show a different drawable.
            Image(
                painter = painterResource(
                    IconResourceUtils.getIconResourceId(
                        "award",
                        AppTheme.variant
                    )
                ),
                contentDescription = "",
            )

            // Title and subtitle come straight from the parameters, while the button and login
            // texts come from string resources.
            Text(
                text = title,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.titleText,
            )

            Text(
                text = subtitle,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.subtitleText,
            )

            // Padding comes before height in the chain, so the 48dp height applies inside the 16dp
            // vertical margins and the slot takes 80dp in total. The 24dp horizontal margin also
            // narrows the full-width button on each side.
            ActionButton(
                onClick = { onRegisterClick() },
                modifier = Modifier
                    .padding(
                        horizontal = 24.dp,
                        vertical = 16.dp,
                    )
                    .height(48.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    text = stringResource(R.string.register),
                    color = AppTheme.colors.textStrong,
                    style = AppTheme.typography.strongText
                )
            }

            // Only the second Text is clickable, so a tap on the prompt text does nothing.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.exclusive_login_p1),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodyText,
                )

                // Padding is applied before clickable, so the 4dp gap between the two texts is
                // outside the tap area of the login link.
                Text(
                    text = stringResource(R.string.exclusive_login_p2),
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .clickable {
                            onLoginClick()
                        },
                    color = AppTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodyText
                )
            }
        }
    }
}
