/*
 * Shows the profile screen for a user who is not logged in. At the top is a 16:9 header image,
 * darkened by a vertical gradient, with a short text over its bottom edge. Below it is a 96 dp bar
 * holding a log-in button. The button's colours depend on the session's login provider from the
 * view model: the LOGIN_ALLIANCE key gets a fixed green container with black text, and any other
 * value, including null, gets the palette's primary colours. A click calls onClickLogIn and then
 * sets a remembered flag, which triggers a single analytics event.
 */
package profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import analytics.EventDescriptor
import app.theme.AppColors
import app.content.ColorContrast
import app.content.ImageLoader
import app.content.LoginProvider
import app.format.colorToHexString
import tracking.Destination
import app.theme.AppTheme
import app.ui.components.ActionButton
import com.weldaria.maker.common.R

@Composable
fun ProfileNotLoggedScreen(modifier: Modifier,
                           image: String,
                           text: String,
                           viewModel: AccountProfileViewModel = hiltViewModel(),
                           onBack: () -> Unit,
                           onClickLogIn: () -> Unit,
                           telemetry: AnalyticsTracker
) {
    // Only the button's click sets this flag to true, and nothing sets it back. The tracking
    // effect below therefore enters composition at most once while this remembered state lives.
    val logInAlpha2 = remember { mutableStateOf(false) }

    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start)
    {
        // The image, the gradient and the text are children in this order, so each later child
        // draws on top of the earlier ones.
        Box(modifier = Modifier.fillMaxWidth()
            .aspectRatio(16f / 9f),
            contentAlignment = Alignment.TopStart)
        {
            ImageLoader.loadGifImage(
                url = image,
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(16f / 9f),
                contentScale = ContentScale.Crop,
                placeholder = R.drawable.placeholder_login,
                alignment = Alignment.TopCenter
            )
            // matchParentSize gives the overlay the image box's size without taking part in
            // measuring it. The gradient runs from 20% to 90% black, starting 10 px down, so the
            // bottom where the text sits is darkest.
            Box(modifier = Modifier.matchParentSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Black.copy(alpha = 0.2f),
                            Color.Black.copy(alpha = 0.9f),
                        ),
                        startY = 10.0f
                    )
                ))
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomStart
            )
            {
                // Only an empty string falls back to the welcome resource; text made only of
                // spaces is shown as it is.
                val logInText = text.ifEmpty {
                    stringResource(R.string.welcomeClub)
                }

                // The text is capped at two lines with an ellipsis so it stays inside the header.
                // The !! throws if the palette's onBackground is null.
                Text(
                    text = logInText,
                    modifier = Modifier.padding(
                        start = AppTheme.spacing().horizontalPadding,
                        end = AppTheme.spacing().horizontalPadding,
                        bottom = AppTheme.spacing().verticalPadding
                    ),
                    style = AppTheme.typography().bodyLarge,
                    maxLines = 2,
                    color = AppColors.palette().onBackground!!,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(96.dp)
            .background(AppColors.palette().surface),
            contentAlignment = Alignment.TopStart)
        {
            // The safe calls give null when the session has no products or no login; null does not
            // match the LOGIN_ALLIANCE key, so it takes the palette branches.
            val logInAlpha = viewModel.session.products?.login?.provider

            val containerColor = if (logInAlpha == LoginProvider.LOGIN_ALLIANCE.key) {
                Color(0xFF3DF4B4)
            } else {
                AppColors.palette().primary!!
            }

            val contentColor = if (logInAlpha == LoginProvider.LOGIN_ALLIANCE.key) {
                Color.Black
            } else {
                AppColors.palette().onPrimary!!
            }
            ActionButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 24.dp)
                    .height(48.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = containerColor,
                    contentColor = contentColor
                ),
                onClick = {
                    onClickLogIn.invoke()
                    logInAlpha2.value = true
                },
            ) {
                //Log in button
                val textColor =
                    if (viewModel.session.products?.login?.provider != LoginProvider.LOGIN_ALLIANCE.key) {
                        // Text colour chosen for strong contrast against the primary colour
                        val primaryHex = colorToHexString(AppColors.palette().primary!!)
                        // The label colour is worked out apart from contentColor. For non-alliance
                        // providers, ColorContrast gets onPrimary, the "TEXT_STRONG" level and the
                        // primary colour as hex; otherwise the label is black, as in the alliance
                        // branch.
                        ColorContrast.chooseContrastTextColor(AppColors.palette().onPrimary!!,
                            "TEXT_STRONG",
                            primaryHex)
                    }
                else
                    Color.Black

                Text(
                    text = stringResource(R.string.log_in),
                    color = textColor
                )
            }
        }
    }


    if (logInAlpha2.value) {
        // Keyed on Unit, this block runs once on entering composition, so further clicks, which
        // leave the flag true, send nothing more.
        LaunchedEffect(Unit) {
            val screen = Destination.LOGIN
            // The event is built from the LOGIN destination, named onboard with an empty detail,
            // and paired with data that has the same category, action sign-up and name header.
            telemetry.track(
                AnalyticsEventBuilder(screen)
                    .build(
                        name = "onboard",
                        detail = "",
                    ),
                EventDescriptor(
                    category = screen,
                    action = "sign-up",
                    name = "header"
                ).toEventData()
            )
        }
    }
}
