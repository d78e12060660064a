/*
 * Draws the password field's eye icon from a boolean MutableState. Its drawable, opacity and tint
 * all follow that state, and reading the state's value during composition means any write to it,
 * such as the one PasswordVisibilityToggle makes, recomposes the icon.
 */
package dranolin.signin

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.content.IconResourceUtils
import app.theme.MakerTheme

/**
 * Eye icon showing whether the password is visible.
 */
internal class PasswordIconContent(
    private val visibleState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // When visible, the icon is "eye_visibility"; when hidden, it is "eye_visibility_off".
        // Both are resolved for the current theme's object style variant.
        val painter = if (visibleState.value) {
            painterResource(
                id = IconResourceUtils.getIconResourceId("eye_visibility", MakerTheme.objectStyle.variant)
            )
        } else {
            painterResource(
                id = IconResourceUtils.getIconResourceId("eye_visibility_off", MakerTheme.objectStyle.variant)
            )
        }
        // Alpha is 1.0 when visible and 0.6 when hidden, while the tint stays the same in both
        // states.
        Image(
            painter = painter,
            contentDescription = "toggle_password_image",
            alpha = if (visibleState.value) 1.0f else 0.6f,
            colorFilter = ColorFilter.tint(Color(0xFFC9C5CE)),
        )
    }
}
