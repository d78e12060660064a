/*
 * Renders a centered prompt asking a guest to sign in before reacting: an image, then a title and
 * subtitle taken from remote reaction config with string-resource fallbacks, then the optional
 * sign-up button and login link. Both entry points run the same sequence. First, navigateToLogin
 * records an analytics event. Next comes the caller's callback: onRegisterClick for the button and
 * onConfirmation for the link. Last, the view model's guestUser flag is set to false.
 * navigateToLogin does not navigate by itself; moving to another screen is left to the callbacks
 * the caller passes in.
 */
package reactions

import analytics.AnalyticsEventBuilder
import app.analytics.AnalyticsHierarchy
import analytics.AnalyticsTracker
import analytics.EventDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.d_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.a_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.config.Config as AppConfig
import app.theme.AppTheme
import app.ui.components.ActionButton
import com.weldaria.maker.common.R
import tracking.Destination
import ui.error.ErrorSpacing

/**
 * Login prompt for reactions. The sign-up button and the login link appear only when
 * moreScreenConfig.showLogin is on; otherwise only the image and texts are shown.
 */
@Composable
fun ReactionLoginWarning(
    reactionsViewModel: ReactionsViewModel,
    config: AppConfig,
    telemetry: AnalyticsTracker,
    onConfirmation: () -> Unit,
    onRegisterClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ErrorSpacing.backgroundColor())
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 26.dp),
            contentAlignment = Alignment.Center
        ) {
            // contentDescription is null, so accessibility services treat the image as decorative;
            // only its height is fixed, at 56dp.
            Image(
                painter = painterResource(id = R.drawable.all_reactions),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .height(56.dp)
            )
        }

        // ifEmpty falls back to text_reactions only for a zero-length title, so a title such as "
        // " is shown as it is.
        val reactionsTitleConfig = config.reactionsConfig.exclusive.message.title
        val text = reactionsTitleConfig.ifEmpty { stringResource(R.string.text_reactions) }
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 8.dp),
            text = text,
            color = a_2.a(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleStyle
        )

        // This uses the same fallback rule as the title; an empty subtitle from reactionsConfig
        // becomes subtext_reactions.
        val reactionsSubTitleConfig = config.reactionsConfig.exclusive.message.subtitle
        val subText = reactionsSubTitleConfig.ifEmpty { stringResource(R.string.subtext_reactions) }
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            text = subText,
            color = d_2.a(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyStyle
        )
        if (config.moreScreenConfig.showLogin) {
            // The click sends tracking first, then calls onRegisterClick, and only afterwards
            // resets guestUser, so the callback still sees the flag's previous value.
            ActionButton(
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .height(48.dp)
                    .fillMaxWidth(),
                onClick = {
                    navigateToLogin(telemetry)
                    onRegisterClick()
                    reactionsViewModel.guestUser.value = false
                }
            ) {
                Text(text = stringResource(id = R.string.text_sing_up))
            }
            // The row places the two login texts side by side; only the second text reacts to
            // taps.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier
                        .padding(bottom = 32.dp),
                    text = stringResource(R.string.exclusive_login_p1),
                    color = d_2.a(),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodyStyle
                )
                // The link repeats the button's sequence but calls onConfirmation instead of
                // onRegisterClick, which lets the caller treat logging in differently from signing
                // up.
                Text(
                    modifier = Modifier
                        .padding(start = 4.dp, bottom = 32.dp)
                        .clickable {
                            navigateToLogin(telemetry)
                            onConfirmation()
                            reactionsViewModel.guestUser.value = false
                        },
                    text = stringResource(R.string.exclusive_login_p2),
                    color = a_2.a(),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.linkStyle
                )
            }
        }
    }
}

/**
 * Builds a HOME event with an "onboard" parameter and a LOGIN descriptor tagged "sign-up" and
 * "reaction", then hands both to the tracker; no navigation happens here.
 */
fun navigateToLogin(telemetry: AnalyticsTracker) {
    val event: AnalyticsHierarchy =
        AnalyticsEventBuilder(Destination.HOME).withParam("onboard", "")
    val desc: EventDescriptor =
        EventDescriptor(Destination.LOGIN, "sign-up", "reaction")
    telemetry.track(event, desc.build())
}
