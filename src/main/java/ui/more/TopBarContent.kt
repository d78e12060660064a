/*
 * Draws the More screen's top bar with a profile image that shows the fan's first initial and
 * name. On each composition the fan is read from the session inside runBlocking, which holds the
 * composing thread until the read returns.
 */
package ui.more

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.content.ColorContrast
import app.format.colorToHexString
import app.theme.AppTheme
import app.ui.components.ImageProfileDrawer
import app.ui.topbar.TopBar
import app.ui.topbar.TopBarScreen
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

internal class TopBarContent(
    private val viewModel: MoreViewModel,
    private val textColor: Long
) {
    @Composable
    operator fun invoke() {
        // A missing fan or a missing name gives an empty string.
        val name = runBlocking(EmptyCoroutineContext) { viewModel.session.fan?.name } ?: ""
        // Initials are only the first character; for example, "Sam" gives "S" and an empty name
        // gives "".
        val initials = if (name.isNotEmpty()) {
            name[0].toString()
        } else {
            ""
        }

        // The bar's own text colour is computed here for contrast against the primary colour as
        // hex, while the constructor's textColor goes only to the profile image. The drawImage
        // lambda reads the fan again, so firstName can differ from the name used for initials.
        TopBar(
            colors = AppTheme.colors,
            screenTitle = TopBarScreen.MORESCREEN,
            textColor = ColorContrast.chooseContrastTextColor(
                lightColor = AppTheme.tokens().palette.background,
                baseTextColor = "TEXT_STRONG",
                bgColor = colorToHexString(AppTheme.tokens().palette.primary)
            ),
            drawImage = {
                val account = runBlocking(EmptyCoroutineContext) { viewModel.session.fan }
                ImageProfileDrawer(
                    initials = initials,
                    fontSize = 14.sp,
                    firstName = account?.name ?: "",
                    textColor = textColor
                )
            }
        )
    }
}
