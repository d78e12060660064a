/*
 * Draws a full-screen dark overlay that asks the user to register or log in, but only when
 * config.exclusiveContent.enabled is true; otherwise it composes nothing. The overlay stacks a
 * lock icon, a title, a body text, a register button and a login link. The title and body come
 * from config and fall back to string resources when empty. The register button and the login link
 * each wrap their caller's callback in a small action object. That object first calls
 * navigateToLogin to report an analytics event and then runs the callback, so both paths send the
 * same event before navigating.
 */
package app.content

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import analytics.EventDescriptor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import app.config.Config as AppConfig
import app.theme.AppTheme
import androidx.compose.material3.Button as AppButton
import tracking.Destination

@Suppress("FunctionName")
@Composable
fun displayExclusiveContentWarning(
    config: AppConfig, onLoginClick: () -> Unit, 
    onRegisterClick: () -> Unit, 
    telemetry: AnalyticsTracker
) {
    val showWarning = remember { mutableStateOf(false) }
    // Black at 90% opacity, so the screen behind shows only faintly through the overlay.
    val semiTransparentOverlay = Color.Black.copy(alpha = 0.9F)

    // Full-screen overlay asking the user to register or log in
    if (config.exclusiveContent.enabled) {
        // fillMaxSize makes the overlay cover the whole parent, keeping the content behind it out
        // of reach.
        Surface(
            modifier = Modifier.fillMaxSize(), 
            color = semiTransparentOverlay
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally, 
                verticalArrangement = Arrangement.Center, 
                modifier = Modifier.padding(horizontal = 32.dp)
            ) {
                // The icon resource is looked up by the name "lock" together with the current
                // theme's icon variant, so the drawn icon follows the theme.
                Icon(
                    painter = painterResource(id = IconResourceUtils.getIconResourceId("lock", AppTheme.icons().variant)), 
                    contentDescription = "lock", 
                    tint = Color.White, 
                    modifier = Modifier.size(42.dp)
                )
                
                // Only an empty title falls back to the resource string; a title made only of
                // spaces counts as set and is shown as it is.
                val title = if (config.exclusiveMessage.title.isEmpty()) {
                    stringResource(R.string.exclusive_title)
                } else {
                    config.exclusiveMessage.title
                }
                
                Text(
                    title, 
                    color = Color.White, 
                    style = AppTheme.typography().title, 
                    textAlign = TextAlign.Center, 
                    modifier = Modifier.padding(top = 19.dp)
                )
                
                // The body falls back to the resource text under the same empty-only rule as the
                // title.
                val body = if (config.exclusiveMessage.text.isEmpty()) {
                    stringResource(R.string.exclusive_text)
                } else {
                    config.exclusiveMessage.text
                }
                
                Text(
                    body, 
                    color = Color.White, 
                    style = AppTheme.typography().body, 
                    textAlign = TextAlign.Center, 
                    modifier = Modifier.padding(top = 16.dp)
                )
                
                // RegisterClickAction reports through navigateToLogin before it calls
                // onRegisterClick, so the event is sent even if the callback throws.
                AppButton(
                    onClick = RegisterClickAction(telemetry, onRegisterClick), 
                    colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = AppTheme.colors().content().text()), 
                    modifier = Modifier.padding(top = 32.dp)
                ) {
                    Text(
                        text = stringResource(R.string.exclusive_register)
                    )
                }
                
                // The prompt and the link sit side by side, with 6 dp of end padding on the prompt
                // keeping them apart.
                Row(
                    verticalAlignment = Alignment.Top, 
                    modifier = Modifier.padding(top = 16.dp)
                ) {
                    Text(
                        text = stringResource(R.string.exclusive_login_p1), 
                        color = Color.White, 
                        style = AppTheme.typography().prompt, 
                        modifier = Modifier.padding(end = 6.dp)
                    )
                    // Only this second text is clickable; tapping it sends the same event as the
                    // register button and then calls onLoginClick.
                    Text(
                        text = stringResource(R.string.exclusive_login_p2), 
                        color = Color.White, 
                        style = AppTheme.typography().link,
                        textDecoration = TextDecoration.Underline,
                        modifier = Modifier.clickable(onClick = LoginLinkAction(telemetry, onLoginClick))
                    )
                }
            }
        }
    }
}

// Reports the sign-up event raised from the exclusive content warning
fun navigateToLogin(telemetry: AnalyticsTracker) {
    // Sends a screen event built for Destination.HOME with "onboard", paired with a descriptor for
    // Destination.LOGIN, "sign-up" and "exclusive-content"; both buttons send this identical pair.
    telemetry.track(
        AnalyticsEventBuilder(Destination.HOME).build("onboard", ""),
        EventDescriptor(Destination.LOGIN, "sign-up", "exclusive-content").build()
    )
}
