/*
 * Draws a full-width message card: an optional close icon sits above a centred block holding an
 * icon, a title and a subtitle, and optionally a register button with a login link beneath it. The
 * composable keeps no state of its own, and every user action goes back to the caller through the
 * click lambdas. What appears depends only on showCloseButton, showRegisterButton and the config
 * flag. So the same function serves both as a plain notice and as a sign-up prompt.
 */
package predictions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.config.Config as AppConfig
import app.content.IconResourceUtils
import app.theme.AppTheme
import ads.ui.ThemeColors
import buttons.PrimaryButton
import com.weldaria.maker.common.R

/**
 * Callers pass ready-made title and subtitle text and a drawable id for the header icon.
 * onLoginClick and onCloseClick default to no-ops, but onRegisterClick must always be given, even
 * though its button may never show, for example when config.moreScreenConfig.enabled is false.
 */
@Composable
fun PredictionsGenericWarning(
    showRegisterButton: Boolean,
    config: AppConfig,
    iconResId: Int,
    title: String,
    subtitle: String,
    showCloseButton: Boolean = false,
    onLoginClick: () -> Unit = {},
    onRegisterClick: () -> Unit,
    onCloseClick: () -> Unit = {},
) {
    // The outer column stacks the optional close row on top of the card, with both stretched to
    // full width and packed at the top.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The close row is left out entirely when showCloseButton is false, which is the default,
        // so the card then starts at the top edge.
        if (showCloseButton) {
            Box(
                modifier = Modifier
                    .padding(end = AppTheme.dimensions.small, bottom = AppTheme.dimensions.small)
                    .fillMaxWidth(),
                contentAlignment = Alignment.BottomEnd,
            ) {
                // The icon is looked up by the name close, with the theme's iconTheme value as
                // fallback. It is drawn as a square of the large dimension and tinted with the
                // primary colour, and the image itself is the tap target for onCloseClick.
                Image(
                    painter = painterResource(
                        id = IconResourceUtils.getIconResourceId(
                            iconName = "close",
                            defaultValue = AppTheme.styles.iconTheme,
                        ),
                    ),
                    contentDescription = "Close",
                    modifier = Modifier
                        .width(AppTheme.dimensions.large)
                        .height(AppTheme.dimensions.large)
                        .clickable { onCloseClick() },
                    colorFilter = ColorFilter.tint(
                        color = AppTheme.colors.current.primary,
                    ),
                )
            }
        }
        // The card centres its children in both directions and pads them by 16dp at the sides and
        // 32dp above and below.
        Column(
            modifier = androidx.compose.runtime.snapshots.d_2.b(AppTheme.styles.shapes, Modifier.fillMaxWidth())
                .background(ThemeColors.background())
                .padding(horizontal = 16.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Image header
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // A null contentDescription leaves this fixed 56dp header icon unannounced by
                // accessibility services.
                Image(
                    painter = painterResource(id = iconResId),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(56.dp)
                        .width(56.dp),
                    colorFilter = ColorFilter.tint(
                        color = androidx.core.content.a_2.a(),
                    ),
                )
            }

            // Title
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 8.dp),
                color = androidx.compose.runtime.snapshots.a_2.a(),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title,
            )

            // Subtitle
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                color = androidx.compose.foundation.d_2.a(),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.subtitle,
            )

            // Register prompt, shown only when enabled in the config
            if (showRegisterButton && config.moreScreenConfig.enabled) {
                // Register button
                PrimaryButton(
                    onClick = onRegisterClick,
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 16.dp)
                        .height(48.dp)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(AppTheme.styles.shapes.cornerRadius),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = androidx.compose.foundation.b_2.a(),
                        contentColor = androidx.compose.foundation.c_2.a(),
                    ),
                ) {
                    // The label comes from the register string resource, and the button's corners
                    // use the theme's cornerRadius.
                    Text(text = stringResource(R.string.register))
                }

                // The row has no width modifier, so it is only as wide as its two texts, and the
                // card's horizontal centring places the pair in the middle.
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // Both texts carry the same 32dp bottom padding, so with top alignment their
                    // tops line up and the row ends the card with even spacing.
                    Text(
                        text = stringResource(R.string.exclusive_login_p1),
                        modifier = Modifier.padding(bottom = 32.dp),
                        color = androidx.compose.foundation.d_2.a(),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.subtitle,
                    )

                    // Only this second part reacts to taps, calling onLoginClick. The 4dp start
                    // padding keeps it apart from the first part, and it uses the link style.
                    Text(
                        text = stringResource(R.string.exclusive_login_p2),
                        modifier = Modifier
                            .padding(start = 4.dp, bottom = 32.dp)
                            .clickable { onLoginClick() },
                        color = androidx.compose.runtime.snapshots.a_2.a(),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.link,
                    )
                }
            }
        }
    }
}
